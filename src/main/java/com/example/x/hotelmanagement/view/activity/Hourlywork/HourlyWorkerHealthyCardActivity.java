/*
 * Lets a worker view and replace a health certificate photo, then saves it through a two-step
 * network call. initView reads the worker id and any existing photo address from the launching
 * Intent and sets up the click handlers. Each picker menu loads the chosen image into
 * healthyViewer: one uploads it at once, and the other stores it in the file field for the submit
 * button. uploadHealthyCard posts the image, and only a successful reply passes the returned data
 * and the worker id to modifyHealthyCard, which updates the profile and shows the server's
 * message. The loading dialog wraps the upload step and must be built by initLoadDialog before any
 * upload starts.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.awen.photo.photopick.bean.PhotoResultBean;
import com.awen.photo.photopick.controller.PhotoPickConfig;
import com.bumptech.glide.Glide;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.ModifyPersonalInfo;
import com.example.x.hotelmanagement.bean.UpLoadImageInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyPersonal;
import com.example.x.hotelmanagement.bean.service_bean.Service_uploadImage;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.PicChooseHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.ActionSheetDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;

import java.io.File;

import rx.Subscriber;

public class HourlyWorkerHealthyCardActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "HourlyWorkerHealthyCard";

    /**
     * Built in initLoadDialog and shown only around the image upload request. showProgress
     * dereferences it, so it must not still be null when an upload begins.
     */
    private LoadingDialog loadingDialog;
    /**
     * 标题
     */
    @BindView(R.id.text_title)
    TextView textTitle;
    /**
     * 后退按钮
     */
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    /**
     * 更多操作按钮
     */
    @BindView(R.id.title_more)
    ImageView titleMore;
    /**
     * 健康证照片
     */
    @BindView(R.id.healthyViewer)
    ImageView healthyViewer;
    /**
     * 健康证指导
     */
    @BindView(R.id.tv_healthyCard)
    TextView tvHealthyCard;
    /**
     * 提交按钮
     */
    @BindView(R.id.btn_sub)
    Button btnSub;

    /**
     * 拍摄照片请求码
     */
    private static final int REQUEST_TAKE_CAMERA = 102;
    /**
     * 编辑图片请求码
     */
    private static final int REQUEST_CROP = 103;
    /**
     * 从相册选择图片请求码
     */
    private static final int REQUEST_SELECT_PHOTO = 101;
    /**
     * 选择的图片文件
     */
    private File file;
    /**
     * worker id
     */
    private String id;
    /**
     * Existing health certificate image passed in as the "card" extra. When it is non-null, it is
     * loaded into healthyViewer on open and tapping the photo is disabled.
     */
    private String card;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hourlyworker_healthycard;
    }

    @Override
    public void initView() {
        // Binds the @BindView fields to the layout views. They are null until this runs, so
        // setTitle and the listener setup below depend on it coming first.
        ButterKnife.bind(this);
        setTitle();
        Intent intent = getIntent();
        // Either extra may be absent. A null id is passed unchanged to modifyHealthyCard.
        id = intent.getStringExtra("id");
        card = intent.getStringExtra("card");
        healthyViewer.setOnClickListener(this);
        if (card != null) {
            GlideEngine.getGlide(HourlyWorkerHealthyCardActivity.this).loadSquareImage(Glide.with(HourlyWorkerHealthyCardActivity.this), card, healthyViewer);
            // Must follow setOnClickListener, which makes the view clickable again. In this order,
            // an existing photo can only be replaced through the title_more menu.
            healthyViewer.setClickable(false);
        }
        // Drawable alpha runs from 0 to 255, so 50 leaves the hint background about 20% opaque (50
        // / 255 ≈ 0.196).
        tvHealthyCard.getBackground().setAlpha(50);
        btnSub.setOnClickListener(this);
    }

    /**
     * Sets the header text and makes the back and more buttons visible, routing taps on both to
     * onClick.
     */
    private void setTitle() {
        textTitle.setText("健康证");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(this);
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {
        // Cancelable dialog with no message text; showProgress uses this instance.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * Pass true before a request and false when it ends. Hiding acts only while the dialog is
     * showing, so a repeated false call does nothing.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // Handles taps from the back button, the more button, the photo view and submit. Any other
        // view id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.button_backward://结束该界面
                finish();
                break;
            // Menu from the title bar. A photo chosen here is uploaded straight away instead of
            // waiting for submit.
            case R.id.title_more:
                new ActionSheetDialog(this).builder()
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                            }
                        })
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {//从手机相册选择

                                // Gallery only, with no camera tile and no cropping; at most one
                                // image may be picked.
                                new PhotoPickConfig.Builder(HourlyWorkerHealthyCardActivity.this)
                                        .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)//选择多张
                                        .maxPickSize(1)//最大数量
                                        .showCamera(false)//显示相机
                                        .clipPhoto(false)//裁剪
                                        .spanCount(4)//每排显示个数
                                        .showGif(true)//显示gif
                                        .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {//选择回调
                                            @Override
                                            public void onResult(PhotoResultBean photoResultBean) {
                                                Log.e(TAG, "onResult: " + photoResultBean.getPhotoLists().size());
                                                // Each returned path replaces the preview and starts
                                                // its own upload. The local file shadows the field,
                                                // so this pick does not change what submit sends.
                                                for (String path : photoResultBean.getPhotoLists()) {
                                                    Log.e(TAG, "onResult: " + path);
                                                    GlideEngine.getGlide(HourlyWorkerHealthyCardActivity.this).loadSquareImage(Glide.with(HourlyWorkerHealthyCardActivity.this), path, healthyViewer);
                                                    File file = new File(path);
                                                    uploadHealthyCard(file);
                                                }
                                            }
                                        })
                                        .build();
                            }
                        })
                        .addSheetItem("保存图片", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                            }
                        })
                        .show();
                break;
            // Reached only while the view is clickable, that is, when no card extra was passed in.
            case R.id.healthyViewer://健康照片
                new ActionSheetDialog(this).builder()
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {//从手机相册选择

                                // Unlike the title menu, this picker offers the camera and
                                // cropping, and the result is kept for submit instead of being
                                // uploaded.
                                new PhotoPickConfig.Builder(HourlyWorkerHealthyCardActivity.this)
                                        .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)//选择多张
                                        .maxPickSize(1)//最大数量
                                        .showCamera(true)//显示相机
                                        .clipPhoto(true)//裁剪
                                        .spanCount(4)//每排显示个数
                                        .showGif(true)//显示gif
                                        .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {//选择回调
                                            @Override
                                            public void onResult(PhotoResultBean photoResultBean) {
                                                Log.e(TAG, "onResult: " + photoResultBean.getPhotoLists().size());
                                                for (String path : photoResultBean.getPhotoLists()) {
                                                    Log.e(TAG, "onResult: " + path);
                                                    GlideEngine.getGlide(HourlyWorkerHealthyCardActivity.this).loadSquareImage(Glide.with(HourlyWorkerHealthyCardActivity.this), path, healthyViewer);
                                                    // Overwrites the field, so if several paths come
                                                    // back, the last one is what submit uploads.
                                                    file = new File(path);
                                                }
                                            }
                                        })
                                        .build();
                            }
                        })
                        .addSheetItem("保存图片", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                            }
                        })
                        .show();

                break;
            case R.id.btn_sub://提交按钮
                // Only the photo-view picker sets file. Without a pick there, submit shows a
                // prompt and sends nothing.
                if (file != null) {
                    uploadHealthyCard(file);
                } else {
                    ToastUtils.showShort(this, "请选择您的健康证");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + requestCode);
        switch (requestCode) {
            case REQUEST_TAKE_CAMERA://拍照完毕回调
                // Camera and gallery results take the same path, handing the returned Intent to
                // the crop step.
                PicChooseHelper.getInstance(HourlyWorkerHealthyCardActivity.this).startCrop(data, PicChooseHelper.CropType.Cover);
                break;
            case REQUEST_SELECT_PHOTO://返回选择照片
                PicChooseHelper.getInstance(HourlyWorkerHealthyCardActivity.this).startCrop(data, PicChooseHelper.CropType.Cover);
                break;

            case REQUEST_CROP://编辑完成后回调

                // Only the preview changes when the crop is ready. The file field is left as it
                // was, so submit still sends the last picked file.
                PicChooseHelper.getInstance(HourlyWorkerHealthyCardActivity.this).onActivityResult(requestCode, resultCode, data,
                        PicChooseHelper.CropType.Cover, new PicChooseHelper.OnPicReadyListener() {
                            @Override
                            public void onReady(Uri outUri) {//显示裁剪后的图片
                                GlideEngine.getGlide(HourlyWorkerHealthyCardActivity.this).loadSquareImage(Glide.with(HourlyWorkerHealthyCardActivity.this), outUri, healthyViewer);
                            }
                        });
                break;
        }
    }

    /**
     * 上传健康证到服务器
     */
    private void uploadHealthyCard(File file) {
        // Step one of two: the image is uploaded first, and the data the server returns becomes
        // the health card value saved in step two.
        Service_uploadImage upload = new Service_uploadImage();
        upload.setFile(file);
        showProgress(true);
        // The dialog is hidden in onError and onNext, not in onCompleted, so it closes on a reply
        // or a failure.
        RetrofitHelper.getInstance(HourlyWorkerHealthyCardActivity.this).getUploadImage(upload).subscribe(new Subscriber<UpLoadImageInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showProgress(false);
                Log.e(TAG, "onError: " + e.getMessage());
                ToastUtils.showShort(HourlyWorkerHealthyCardActivity.this, "修改失败");
            }

            @Override
            public void onNext(UpLoadImageInfo upLoadImageInfo) {
                showProgress(false);
                // Only a successful upload goes on to the profile update. A failed one ends here
                // with the same toast as a network error.
                if (upLoadImageInfo.isSuccess()) {
                    modifyHealthyCard(id, upLoadImageInfo.getData());
                }else {
                    ToastUtils.showShort(HourlyWorkerHealthyCardActivity.this,"修改失败");
                }
            }
        });
    }

    /**
     * 修改个人资料服务器端
     *
     * @param id       worker id
     * @param healthy 健康证路径
     */
    private void modifyHealthyCard(String id, String healthy) {
        // Step two writes the uploaded image value to the worker's profile. No loading dialog is
        // shown for this request.
        Service_ModifyPersonal bean = new Service_ModifyPersonal();
        bean.setHealthCard(healthy);
        // The user type is fixed, so this screen updates worker records only; the id is whatever
        // the Intent supplied.
        bean.setUserType("worker");
        bean.setId(id);
        RetrofitHelper.getInstance(HourlyWorkerHealthyCardActivity.this).getModifyPersonal(bean).subscribe(new Subscriber<ModifyPersonalInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Update errors are logged and the user sees a failure message.
                Log.e(TAG, "onError: " + e.getMessage());
                ToastUtils.showShort(HourlyWorkerHealthyCardActivity.this, "修改失败");
            }

            @Override
            public void onNext(ModifyPersonalInfo modifyPersonalInfo) {
                // The isSuccess flag is only logged; the server's message below is shown whether
                // the update succeeded or not.
                Log.e(TAG, "onNext: " + modifyPersonalInfo.isSuccess());
                ToastUtils.showShort(HourlyWorkerHealthyCardActivity.this, modifyPersonalInfo.getMessage());
            }
        });
    }
}
