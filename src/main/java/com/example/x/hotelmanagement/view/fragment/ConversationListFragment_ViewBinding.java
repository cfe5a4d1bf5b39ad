/*
 * Binds ConversationListFragment's nine view fields, including its EaseConversationList,
 * SmartRefreshLayout and search widgets, from a root view the caller passes in, and clears them in
 * unbind. There is no one-argument constructor, so the caller must supply the view tree to search.
 * Each lookup fails if the id is absent or the view has another type. unbind may run only once per
 * instance.
 */
package com.example.x.hotelmanagement.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConversationListFragment_ViewBinding implements Unbinder {
  private ConversationListFragment target;

  @UiThread
  public ConversationListFragment_ViewBinding(ConversationListFragment target, View source) {
    // Stored so unbind can null this fragment's fields later.
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    // The field name differs from its id: list_im is bound to conversationListView and must be an
    // EaseConversationList.
    target.conversationListView = Utils.findRequiredViewAsType(source, R.id.list_im, "field 'conversationListView'", EaseConversationList.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.errorItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_error_item, "field 'errorItemContainer'", FrameLayout.class);
    target.tvUnRead = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnRead'", TextView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    // The search box under id query must be an EditText, and its clear button, search_clear, must
    // be an ImageButton.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.clearSearch = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'clearSearch'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListFragment target = this.target;
    // A null target means unbind already ran; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field releases the views so they can be freed while the fragment object
    // still exists.
    target.textTitle = null;
    target.tvPrompt = null;
    target.conversationListView = null;
    target.smartRefreshLayout = null;
    target.errorItemContainer = null;
    target.tvUnRead = null;
    target.rlNotice = null;
    target.query = null;
    target.clearSearch = null;
  }
}
