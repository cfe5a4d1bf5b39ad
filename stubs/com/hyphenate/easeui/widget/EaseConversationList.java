// Stand-in for EaseUI's EaseConversationList: a ListView of conversations, one two-line row each
// (peer name; last message and unread count), filtered by peer name. The name is the peer id unless
// the host sets a NameProvider (EaseUI's user-profile lookup).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationList extends ListView {
    private List<EMConversation> conversations = new ArrayList<>();
    private final List<EMConversation> shown = new ArrayList<>();
    private String query = "";
    private NameProvider nameProvider;

    /** Display name of a peer, e.g. a cached nick; null or empty falls back to the peer id. */
    public interface NameProvider {
        String getName(String username);
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            EMConversation conversation = getItem(position);
            EMMessage last = conversation.getLastMessage();
            String text = last != null && last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "";
            if (conversation.getUnreadMsgCount() > 0) {
                text = "[" + conversation.getUnreadMsgCount() + "条未读] " + text;
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(nameOf(conversation));
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(text);
            return convertView;
        }
    };

    public EaseConversationList(Context context) {
        this(context, null);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(List<EMConversation> conversationList) {
        conversations = conversationList;
        setAdapter(adapter);
        refresh();
    }

    public EMConversation getItem(int position) {
        return shown.get(position);
    }

    /** Re-reads the list given to init (the caller may have changed it) and redraws. */
    public void refresh() {
        shown.clear();
        for (EMConversation conversation : conversations) {
            if (nameOf(conversation).contains(query)) {
                shown.add(conversation);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setNameProvider(NameProvider nameProvider) {
        this.nameProvider = nameProvider;
    }

    private String nameOf(EMConversation conversation) {
        String name = nameProvider == null ? null : nameProvider.getName(conversation.conversationId());
        return name == null || name.isEmpty() ? conversation.conversationId() : name;
    }

    public void filter(CharSequence str) {
        query = str == null ? "" : str.toString();
        refresh();
    }
}
