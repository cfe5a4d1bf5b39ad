/*
 * Builds one task-detail row with a title, content text, a tappable icon and a separator, sized by
 * a row type. The XML constructor reads type_height first, because initView needs it to size the
 * row, then applies the title, content, end-line and icon attributes. The one-argument constructor
 * uses the DETAILS height. Clicks on the icon reach the listener set through setOnDetailsClick,
 * and the setters and getters give code access to the same views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;

/**
 * 酒店的任务列表的ITEM
 */

public class TaskDetailsItem extends FrameLayout {
    private static final String TAG = "TaskDetailsItem";
    private LayoutInflater inflater;
    private TextView hw_task_title;
    private TextView hw_task_content;
    private ImageView hw_task_img;
    private View task_seperater;
    /**
     * This is read when the icon is clicked; while it is null, the click is ignored.
     */
    private OnDetailsClickListener listener;

    public interface OnDetailsClickListener{
        void setOnClickListener();
    }

    /**
     * These values are compared with the integer from the type_height attribute, and they only
     * pick the row height.
     */
    public enum ITEM_TYPE {
        DETAILS(101),
        PRESENT(102),
        SUPPLEMENT(103);

        private int value;

        ITEM_TYPE(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    public TaskDetailsItem(@NonNull Context context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        // Without attributes the row uses the DETAILS height, y115.
        initView(ITEM_TYPE.DETAILS.getValue());
    }

    public TaskDetailsItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.inflater = LayoutInflater.from(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TaskDetailsItem);
        // A missing attribute means DETAILS, 101. The type is read before initView because the
        // height is fixed there and never changed later.
        int type_height = typedArray.getInt(R.styleable.TaskDetailsItem_type_height, ITEM_TYPE.DETAILS.getValue());

        initView(type_height);

        String task_title = typedArray.getString(R.styleable.TaskDetailsItem_task_title);
        if (!TextUtils.isEmpty(task_title)) {
            hw_task_title.setText(task_title);
        }

        String task_content = typedArray.getString(R.styleable.TaskDetailsItem_task_content);
        if (!TextUtils.isEmpty(task_content)) {
            hw_task_content.setText(task_content);
        }

        boolean task_isendline = typedArray.getBoolean(R.styleable.TaskDetailsItem_task_isendline, false);
        if (task_isendline) {
            // INVISIBLE keeps the separator's space, whereas setInEnd hides it with GONE.
            task_seperater.setVisibility(INVISIBLE);
        }else{
            task_seperater.setVisibility(VISIBLE);
        }

        boolean task_isshowback = typedArray.getBoolean(R.styleable.TaskDetailsItem_task_isshowback, false);
        if (task_isshowback) {
            // The icon is hidden by default here with INVISIBLE, while setIsShowBack(false) later
            // uses GONE.
            hw_task_img.setVisibility(VISIBLE);
        }else{
            hw_task_img.setVisibility(INVISIBLE);
        }
        typedArray.recycle();
    }

    private void initView(int type_height) {
        View view = inflater.inflate(R.layout.item_taskdetails, null);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
        hw_task_title = (TextView) view.findViewById(R.id.hw_task_title);
        hw_task_content = (TextView) view.findViewById(R.id.hw_task_content);
        hw_task_img = (ImageView) view.findViewById(R.id.hw_task_img);
        task_seperater = view.findViewById(R.id.task_seperater);
        hw_task_img.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.setOnClickListener();
                }
            }
        });
        // Type 102, for example, gives the y150 height. A value that matches none of the three
        // types leaves the height at 0.
        int height = 0;
        if (type_height == ITEM_TYPE.DETAILS.getValue()) {
            height = getResources().getDimensionPixelOffset(R.dimen.y115);
        } else if (type_height == ITEM_TYPE.PRESENT.getValue()) {
            height = getResources().getDimensionPixelOffset(R.dimen.y150);
        } else if (type_height == ITEM_TYPE.SUPPLEMENT.getValue()) {
            height = getResources().getDimensionPixelOffset(R.dimen.y75);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        rl.setLayoutParams(layoutParams);
        addView(view);
    }


    /**
     * 设置标题
     */
    public void setTaskTitle(String taskTitle) {
        // A null or empty title is ignored, so the current text stays.
        if(!TextUtils.isEmpty(taskTitle)){
            hw_task_title.setText(taskTitle);
        }
    }

    /**
     * 设置内容
     */
    public void setTaskContent(String taskContent) {
        if(!TextUtils.isEmpty(taskContent)){
            hw_task_content.setText(taskContent);
        }
    }

    /**
     * 设置标题的颜色
     */
     public void setTaskTitleColor(int resouceId){
         // The argument goes straight to setTextColor, which takes a color value, not a resource
         // id. 0 picks the text_black resource color instead.
         if(0 == resouceId){
             hw_task_title.setTextColor(getResources().getColor(R.color.text_black));
         }else{
             hw_task_title.setTextColor(resouceId);
         }
     }

    /**
     * 是否显示图片
     */
    public void setIsShowBack(boolean isback) {
        if (isback) {
            hw_task_img.setVisibility(VISIBLE);
        } else {
            hw_task_img.setVisibility(GONE);
        }
    }

    /**
     * 设置没有线或是只有线
     */
    public void setInEnd(boolean endLine) {
        if (endLine) {
            // true removes the separator with GONE, so the row keeps no gap for it; false shows it
            // again.
            task_seperater.setVisibility(GONE);
        } else {
            task_seperater.setVisibility(VISIBLE);
        }
    }

    public String getTaskContent(){
        // Returns the content as it is shown now, which is the layout's text if no content was
        // ever set.
        return hw_task_content.getText().toString();
    }

    /**
     * 获取taskcontent的View
     */
    public TextView getContentView(){
       // Returns the live TextView, so callers can change it directly without the empty check in
       // setTaskContent.
       return hw_task_content;
    }

    /**
     * 点击事件的监听
     */
    public void setOnDetailsClick(OnDetailsClickListener listener){
        // Replaces any earlier listener; passing null turns the clicks off.
        this.listener = listener;
    }
}
