/*
 * Shows a titled date-range row with a start-date box and an end-date box inflated from item_date,
 * with the row height fixed in code. A tap on either box is forwarded to the start or end listener
 * stored through the setters. Each listener is read at click time, so it can be registered at any
 * point after construction. XML attributes supply the title, the initial start text, and whether
 * the end box and the view t are shown.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;

public class DateItem extends FrameLayout {
    private LayoutInflater inflater;
    private TextView tv_date_type;
    private TextView tv_start_date;
    private TextView tv_end_date;
    private RelativeLayout rl_start;
    private RelativeLayout rl_end;
    private TextView t;
    private OnDateStartClickListener datelistener;
    private OnDateEndClickListener endlistener;

    private RelativeLayout ll;

    public DateItem(@NonNull Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initView();
    }

    public DateItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        // initView must run before the attributes are read, since they set text and visibility on
        // views it finds.
        initView();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DateItem);
        String date_title = ta.getString(R.styleable.DateItem_date_title);
        if (!TextUtils.isEmpty(date_title)) {
            tv_date_type.setText(date_title);
        }


        String date_start_content = ta.getString(R.styleable.DateItem_date_start_content);
        if (!TextUtils.isEmpty(date_start_content)) {
            tv_start_date.setText(date_start_content);
        }

        // Defaults to VISIBLE (101). Any other value, not only 102, hides both the end box and t;
        // INVISIBLE rather than GONE keeps their space in the row.
        int visible_end = ta.getInt(R.styleable.DateItem_visible_end, VISIBLE_END.VISIBLE.getValue());
        ta.recycle();
        if (visible_end == VISIBLE_END.VISIBLE.getValue()) {
            t.setVisibility(View.VISIBLE);
            rl_end.setVisibility(View.VISIBLE);
        } else {
            t.setVisibility(View.INVISIBLE);
            rl_end.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        View view = inflater.inflate(R.layout.item_date, null);
        ll = (RelativeLayout) view.findViewById(R.id.ll);
        // The height comes from the y120 dimension and is applied to the inner ll, because the
        // view is inflated with no parent.
        int height = getResources().getDimensionPixelOffset(R.dimen.y120);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        ll.setLayoutParams(layoutParams);
        tv_date_type = (TextView) view.findViewById(R.id.tv_date_type);
        tv_start_date = (TextView) view.findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) view.findViewById(R.id.tv_end_date);
        rl_start = (RelativeLayout) view.findViewById(R.id.rl_start_date);
        rl_end = (RelativeLayout) view.findViewById(R.id.rl_end_date);
        t = (TextView) view.findViewById(R.id.t);

        rl_start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing until setDateStartClick has stored a listener; the end box
                // follows the same rule with setDateEndClick.
                if (datelistener != null) {
                    datelistener.onDateStartClickListener();
                }
            }
        });
        rl_end.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (endlistener != null) {
                    endlistener.onDateEndClickListener();
                }
            }
        });
        addView(view);
    }

    /**
     * Null or empty values are ignored and the previous text stays. setEndDate follows the same
     * rule.
     */
    public void setStartDate(String start_date) {
        if (!TextUtils.isEmpty(start_date)) {
            tv_start_date.setText(start_date);
        }
    }

    public void setEndDate(String end_date) {
        if (!TextUtils.isEmpty(end_date)) {
            tv_end_date.setText(end_date);
        }
    }


    public void setDateStartClick(OnDateStartClickListener listener) {
        this.datelistener = listener;
    }


    public interface OnDateStartClickListener {
        void onDateStartClickListener();
    }

    /**
     * Returns the bound start TextView itself, so callers can read or restyle it beyond what the
     * setters allow.
     */
    public TextView getStartDataView() {
        return tv_start_date;
    }

    public TextView getEndDataView(){
        return tv_end_date;
    }

    public void setDateEndClick(OnDateEndClickListener listener) {
        this.endlistener = listener;
    }


    public interface OnDateEndClickListener {
        void onDateEndClickListener();
    }

    /**
     * Codes for the visible_end attribute. getValue is private but still reachable from the
     * enclosing DateItem.
     */
    public enum VISIBLE_END {
        VISIBLE(101),
        INVISIBLE(102);

        VISIBLE_END(int value) {
            this.value = value;
        }

        private int value;

        private int getValue() {
            return value;
        }
    }
}
