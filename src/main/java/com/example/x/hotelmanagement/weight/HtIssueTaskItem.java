/*
 * Lays out a title-and-value row from item_htissuetask, with an optional details arrow, a divider
 * and a clickable value. initView binds the views, routes taps on the content text to the listener
 * stored by setOnSeeHRCompanyClickListener, and fixes the row height. The attribute constructor
 * then applies the title, content, divider and arrow settings. Hiding the arrow also replaces the
 * content's layout params, so the text sits against the right edge with a space_10 margin.
 */
package com.example.x.hotelmanagement.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;

public class HtIssueTaskItem extends FrameLayout {

    private LayoutInflater inflater;
    private TextView tv_title;
    private TextView tv_content;
    private View division;
    private ImageView img_details;
    private LinearLayout ll;
    /**
     * Read at click time; while it is null, taps on the content are ignored.
     */
    private OnSeeHRCompanyClickListener listener;

    public HtIssueTaskItem(@NonNull Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView();
    }

    public HtIssueTaskItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initView();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HtIssueTaskItem);
        // Defaults to true, so the arrow is shown unless the attribute turns it off.
        boolean issue_img_details_isshow = ta.getBoolean(R.styleable.HtIssueTaskItem_issue_img_details_isshow, true);
        if (!issue_img_details_isshow) {
            img_details.setVisibility(View.GONE);
            // New RelativeLayout params replace whatever the layout set on tv_content, which
            // requires its parent to be a RelativeLayout. The rule and margin pin the text to the
            // right edge now that the arrow is gone.
            RelativeLayout.LayoutParams content_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            content_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            content_params.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_10), 0);
            tv_content.setLayoutParams(content_params);

        }

        boolean issue_isendline = ta.getBoolean(R.styleable.HtIssueTaskItem_issue_isendline, false);
        if (issue_isendline) {
            division.setVisibility(View.GONE);
        }
        String issue_title = ta.getString(R.styleable.HtIssueTaskItem_issue_title);
        if (!TextUtils.isEmpty(issue_title)) {
            tv_title.setText(issue_title);
        }

        String issue_content = ta.getString(R.styleable.HtIssueTaskItem_issue_content);
        if (!TextUtils.isEmpty(issue_content)) {
            tv_content.setText(issue_content);
        }
        ta.recycle();
    }

    private void initView() {
        View view = inflater.inflate(R.layout.item_htissuetask, null);
        ll = (LinearLayout) view.findViewById(R.id.ll);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        img_details = (ImageView) view.findViewById(R.id.img_details);
        division = view.findViewById(R.id.tv_division);
        tv_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSeeHRCompanyClikcListener();
                }
            }
        });
        int height = getResources().getDimensionPixelOffset(R.dimen.y120);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        ll.setLayoutParams(layoutParams);
        addView(view);
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }


    /**
     * The text is set in both branches, even when it is null or empty. The title_background colour
     * is applied only when content is non-empty and choiceColor is true; any other call keeps the
     * colour already on the view. For example, ("8", true) colours the text, while ("", true) and
     * ("8", false) leave the colour unchanged.
     */
    public void setContent(String content, boolean choiceColor) {
        if (!TextUtils.isEmpty(content) && choiceColor) {
            tv_content.setText(content);
            tv_content.setTextColor(getResources().getColor(R.color.title_background));
        } else {
            tv_content.setText(content);
        }
    }

    /**
     * Only the false branch touches tv_content's params, repeating the constructor's right-aligned
     * layout. Passing true shows the arrow without changing the content's params.
     */
    public void setDetailsIsShow(boolean isShow) {
        if (isShow) {
            img_details.setVisibility(View.VISIBLE);
        } else {
            img_details.setVisibility(View.GONE);
            RelativeLayout.LayoutParams content_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            content_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            content_params.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_10), 0);
            tv_content.setLayoutParams(content_params);
        }
    }

    public void setOnSeeHRCompanyClickListener(OnSeeHRCompanyClickListener listener) {
        this.listener = listener;
    }

    public interface OnSeeHRCompanyClickListener {
        void onSeeHRCompanyClikcListener();
    }
}
