/*
 * Completes the crop step without an external cropper. startCrop copies the picked image into a
 * file in the app cache, then delivers that file's Uri to the activity's onActivityResult as a
 * successful REQUEST_CROP result. The activity is expected to pass that call on to
 * onActivityResult here, which hands the Uri to the listener. Delivery is posted to the main
 * looper, so it runs later on the UI thread, outside the caller's current call.
 */
package com.example.x.hotelmanagement.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * 图片裁剪帮助类。
 * 本机没有裁剪应用：startCrop把选中的图片复制到缓存目录，
 * 并以REQUEST_CROP把该文件的Uri作为"裁剪结果"交回Activity的onActivityResult。
 */
public class PicChooseHelper {

    private static final String TAG = "PicChooseHelper";
    /**
     * 裁剪结果的请求码，与调用方的REQUEST_CROP一致
     */
    public static final int REQUEST_CROP = 103;

    public enum CropType {
        Avatar, Cover
    }

    public interface OnPicReadyListener {
        void onReady(Uri outUri);
    }

    private final Activity activity;

    private PicChooseHelper(Activity activity) {
        this.activity = activity;
    }

    public static PicChooseHelper getInstance(Activity activity) {
        return new PicChooseHelper(activity);
    }

    /**
     * 对拍照/相册返回的图片进行"裁剪"
     */
    public void startCrop(Intent data, CropType type) {
        if (data == null || data.getData() == null) {
            return;
        }
        // The type and timestamp in the name keep avatar and cover results from overwriting each
        // other.
        File out = new File(activity.getCacheDir(), "crop_" + type.name() + "_" + System.currentTimeMillis() + ".jpg");
        try {
            copy(data.getData(), out);
        } catch (IOException e) {
            Log.e(TAG, "startCrop: " + e.getMessage());
            // A copy failure is logged and no result is delivered, so the caller's listener is
            // never called.
            return;
        }
        final Intent result = new Intent().setData(Uri.fromFile(out));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliverResult(result);
            }
        });
    }

    /**
     * 处理裁剪结果，成功时回调裁剪后图片的Uri
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, CropType type, OnPicReadyListener listener) {
        // Any other request code, a cancelled result or a result without a Uri is ignored.
        if (requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            listener.onReady(data.getData());
        }
    }

    private void copy(Uri src, File out) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(src);
        if (in == null) {
            throw new IOException("无法读取 " + src);
        }
        OutputStream os;
        try {
            os = new FileOutputStream(out);
        } catch (IOException e) {
            // Closes the input if the output file cannot be opened, because the finally block
            // below has not been entered yet.
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } finally {
            in.close();
            os.close();
        }
    }

    //相当于裁剪页面返回RESULT_OK
    private void deliverResult(Intent result) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            // onActivityResult is protected on Activity, hence setAccessible. invoke still
            // dispatches to the subclass override, so the activity's own handler runs.
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, REQUEST_CROP, Activity.RESULT_OK, result);
        } catch (Exception e) {
            Log.e(TAG, "deliverResult: " + e.getMessage());
        }
    }
}
