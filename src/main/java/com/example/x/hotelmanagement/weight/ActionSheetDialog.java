/*
 * Bottom sheet menu built on a plain Dialog. builder inflates the sheet layout, makes the cancel
 * view dismiss, and pins the window full-width at the screen bottom with a transparent background.
 * addSheetItem appends one TextView per call and show displays the dialog, so builder must come
 * before either. Each item records its index when created and reports it back after closing the
 * menu.
 */
package com.example.x.hotelmanagement.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;

/**
 * 底部弹出的选择菜单
 */

public class ActionSheetDialog {
    /** 条目的id，供按id查找 */
    private static final int[] ITEM_IDS = {R.id.sheet_item_0, R.id.sheet_item_1, R.id.sheet_item_2,
            R.id.sheet_item_3, R.id.sheet_item_4, R.id.sheet_item_5};
    private Context context;
    private Dialog dialog;
    private LinearLayout ll_sheet_items;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // Inflated without a parent, because the dialog's window supplies the layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet, null);
        ll_sheet_items = (LinearLayout) view.findViewById(R.id.ll_sheet_items);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        // Must be requested before setContentView, as the platform requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own shapes show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set after setContentView so that the window spans the screen width and wraps its content
        // height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * 按添加的顺序排列，点击后关闭菜单并回调该条目的序号（从0开始）
     */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The index is the current child count: the first item gets 0, the second 1, and so on.
        final int which = ll_sheet_items.getChildCount();
        TextView item = new TextView(context);
        // Only the first six items get a fixed id from ITEM_IDS. A seventh and any later item keep
        // no id.
        if (which < ITEM_IDS.length) {
            item.setId(ITEM_IDS[which]);
        }
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // A null color falls back to Blue, and the enum's hex string is parsed, so Red gives
        // #FD4A2E.
        item.setTextColor(Color.parseColor((color == null ? SheetItemColor.Blue : color).getName()));
        item.setBackgroundColor(Color.WHITE);
        // Converts 50dp to pixels for the current screen, giving 100 px at density 2.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        // 条目之间留1px，露出背景作分隔线
        lp.topMargin = which == 0 ? 0 : 1;
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports the captured index. The listener passed to
                // addSheetItem must be non-null.
                dialog.dismiss();
                listener.onClick(which);
            }
        });
        ll_sheet_items.addView(item, lp);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public enum SheetItemColor {
        /**
         * Each constant holds the hex color string that addSheetItem parses for the item text.
         */
        Blue("#037BFF"), Red("#FD4A2E"), Green("#2BB673");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
