/*
 * Builder collects two flags, and build creates a title-less LoadingDialog from dialog_loading
 * with a transparent window background. build shows or hides the message view according to
 * showMessage. Back-key cancelling follows setCancelable, which defaults to true, while touches
 * outside never cancel. build does not show the dialog; the caller must call show.
 */
package com.example.x.hotelmanagement.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.example.x.hotelmanagement.R;

/**
 * 加载中对话框
 */

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private boolean cancelable = true;
        private boolean showMessage = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 能否用返回键取消；点击对话框外部始终不会取消
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 是否在进度圈下面显示"加载中..."
         */
        public Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        public LoadingDialog build() {
            LoadingDialog dialog = new LoadingDialog(context);
            // Must be requested before setContentView, which the platform requires.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(context, R.layout.dialog_loading, null);
            // Uses GONE rather than INVISIBLE, so a hidden message takes no space under the
            // spinner.
            view.findViewById(R.id.tv_message).setVisibility(showMessage ? View.VISIBLE : View.GONE);
            dialog.setContentView(view);
            // A transparent background removes the default dialog frame, so only the layout's
            // content is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
