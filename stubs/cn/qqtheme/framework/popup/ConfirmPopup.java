// Stand-in for AndroidPicker's ConfirmPopup (cn.qqtheme.framework, not served): show() opens an
// android.app.AlertDialog holding a title line and the picker's wheels. The positive button
// (android:id/button1) shows the submit text and calls onSubmit(); the negative button
// (android:id/button2) shows the cancel text and calls the onCancelListener. Either button, an
// outside touch or back closes the dialog, and the OnDismissListener runs after every close.
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ConfirmPopup {

    public interface onCancelListener {
        void onCancelListener();
    }

    protected final Activity activity;
    private String titleText;
    private String cancelText = "取消";
    private String submitText = "确定";
    private boolean canceledOnTouchOutside = true;
    private int gravity = Gravity.BOTTOM;
    private onCancelListener onCancelListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private TextView titleView;

    public ConfirmPopup(Activity activity) {
        this.activity = activity;
    }

    /** 中间的滚轮部分 */
    protected abstract View makeCenterView();

    /** 点击确定 */
    protected abstract void onSubmit();

    public void setTitleText(String text) {
        titleText = text;
        if (titleView != null) {
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setCancelText(String text) {
        cancelText = text;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOnCancelListener(onCancelListener listener) {
        this.onCancelListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    // 以下为外观设置，不影响取值
    public void setCancelTextColor(int color) {
    }

    public void setSubmitTextColor(int color) {
    }

    public void setTopPadding(int topPadding) {
    }

    public void setHeight(int height) {
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(titleText);
        titleView.setVisibility(titleText == null ? View.GONE : View.VISIBLE);
        root.addView(titleView);
        root.addView(makeCenterView());
        // The submit and cancel buttons sit in the AlertDialog's button bar under the wheels,
        // while AndroidPicker's ConfirmPopup puts cancel, title and submit in a header bar above
        // them.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(root)
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onCancelListener != null) {
                            onCancelListener.onCancelListener();
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnDismissListener(onDismissListener);
        dialog.getWindow().setGravity(gravity);
        dialog.show();
    }
}
