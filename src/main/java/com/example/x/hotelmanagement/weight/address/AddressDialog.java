/*
 * Shows an AddressPickerView in a Dialog pinned to the bottom-left of the screen and passes the
 * picker's confirm event on to a caller-supplied listener. The constructor only caches the default
 * Display. builder() creates and shows the dialog, so it must run before show(). The listener can
 * be set before or after builder(), because it is read when the confirm button is tapped.
 */
package com.example.x.hotelmanagement.weight.address;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.utils.ToastUtils;

/**
 * 自定义地址选择器
 */

public class AddressDialog {
    private Context context;
    private Dialog dialog;
    private Display display;
    private OnAddressPickerSureListener mOnAddressPickerSureListener;
    private static final String TAG ="AddressDialog";

    public AddressDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay(); // 获取屏幕宽、高
    }

    @SuppressWarnings("deprecation")
    public AddressDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_address, null);
        final AddressPickerView addressPickerView = (AddressPickerView) view.findViewById(R.id.apvAddress);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.dialogWindowAnim);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Full display width and a third of its height, e.g. a 1920-pixel-tall display gives 1920
        // × 0.33 = 633.6, truncated to 633.
        lp.width = display.getWidth(); // 宽度
        lp.height = (int) (display.getHeight() * 0.33); // 高度
        dialogWindow.setAttributes(lp);
        dialog.show();
        //设置监听事件
        addressPickerView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
            @Override
            public void onSureClick(String address, String province, String city, String county, int leavl) {
                ToastUtils.showShort(context,address);
                Log.e(TAG, "onSureClick: "+province+"-"+city+"-"+county );
                // The toast always appears, but the dialog closes only when a listener is set.
                if (mOnAddressPickerSureListener != null) {
                    mOnAddressPickerSureListener.onSureClick(address,province,city,county,leavl);
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Needs builder() to have run, since that is where dialog is assigned.
     */
    public void show() {
        dialog.show();
    }

    /**
     * 设置监听事件
     */
    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        mOnAddressPickerSureListener = listener;
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String province, String city,String county, int leavl);
    }
}
