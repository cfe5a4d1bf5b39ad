// Stand-in for the ZXing capture UI's BaseCaptureActivity: no camera or decoder; the host is the
// camera and hands decoded text in through deliverScan(text).
package com.google.zxing.client.android;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;

public abstract class BaseCaptureActivity extends AppCompatActivity {
    protected CameraManager cameraManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraManager = new CameraManager(getApplication());
    }

    public abstract SurfaceView getSurfaceView();

    public abstract void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    /** No sound or vibration here. */
    public void playBeepSoundAndVibrate(boolean playBeep, boolean vibrate) {
    }

    /** Host hook: a QR code with this text was scanned. */
    public void deliverScan(String text) {
        dealDecode(new Result(text, null, null, BarcodeFormat.QR_CODE), null, 1f);
    }
}
