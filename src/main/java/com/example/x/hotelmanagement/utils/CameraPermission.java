/*
 * Launches photo capture or gallery picking from an Activity through one shared instance.
 * UseCamera requests the CAMERA permission when it is denied, then starts the capture without
 * waiting for the answer. The capture writes to a timestamped JPEG under external storage, shared
 * through a FileProvider URI. The File is returned so the caller can read the photo once the
 * result comes back. The request codes tag each started request, so the Activity's result
 * callbacks can tell capture, permission and album results apart.
 */
package com.example.x.hotelmanagement.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * des:相机权限
 */
public class CameraPermission {

    /**
     * Request codes passed to startActivityForResult and requestPermissions; they come back to the
     * calling Activity with the result.
     */
    private static final int REQUEST_CAREMA = 1;
    private static final int REQUEST_GET_PERMISSION = 2;
    private static final int REQUEST_PHOTO=3;
    private static CameraPermission camera;
    private Activity context;
    /**
     * Target of the latest capture; each useCamera call replaces it, so only the newest path is
     * kept.
     */
    private File file;


    private CameraPermission(Activity context) {
        this.context = context;
    }

    /**
     * One instance is shared; each call points it at the Activity passed, which later calls
     * replace.
     */
    public static CameraPermission getInstance(Activity context) {
        if (camera == null) {
            synchronized (CameraPermission.class) {
                if (camera == null) {
                    camera = new CameraPermission(context);
                }
            }
        }
        // Runs on every call, not just on creation, so intents always start from the Activity most
        // recently passed in.
        camera.context = context;
        return camera;
    }

    public File UseCamera() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, REQUEST_GET_PERMISSION);
        }
        useCamera(context);
        // The file is only a target at this point; the camera app writes the photo into it only
        // after the capture Activity returns.
        return file;
    }
    private void useCamera(final Activity context){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //当前SD卡下的拍照图片
            file=new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/test/"+ System.currentTimeMillis()+".jpg");
            //创建所在目录
            file.getParentFile().mkdirs();
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority.
            Uri imageUri = FileProvider.getUriForFile(context,"com.example.x.hotelmanagement.fileprovider",file);
            // Lets the camera app that receives the intent open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
        context.startActivityForResult(intent,REQUEST_CAREMA);

    }
    public void UseAlbum(){
        Intent intent=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.startActivityForResult(intent,REQUEST_PHOTO);
    }
}
