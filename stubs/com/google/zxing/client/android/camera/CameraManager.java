// Stand-in for the ZXing capture UI's CameraManager: there is no camera; the host is the scanner.
package com.google.zxing.client.android.camera;

import android.content.Context;

public class CameraManager {
    public CameraManager(Context context) {
    }
}
