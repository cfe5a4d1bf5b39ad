/*
 * Shows a worker's ID card front and back images and lets the worker add a photo for any side that
 * is not yet on record. initView reads the extras "id", "IdcardFront" and "IdcardBack". A side
 * that already has a URL is shown and opens a full-screen pager when tapped. An empty side sends
 * taps to onClick, which opens an action sheet and then a photo picker that stores the chosen
 * file. Submitting checks that each side is either picked or on record and asks for confirmation.
 * Each picked file then goes through uploadIDCard and, on success, through modifyIDCard as its own
 * request; front and back are never sent together.
 */
package com.example.x.hotelmanagement.view.activity.Hourlywork;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.awen.photo.photopick.bean.PhotoResultBean;
import com.awen.photo.photopick.controller.PhotoPagerConfig;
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
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.ActionPromptDialog;
import com.example.x.hotelmanagement.weight.ActionSheetDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;

import java.io.File;
import java.util.ArrayList;

import rx.Subscriber;

public class HourlyWorkerIDCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind through HourlyWorkerIDCardActivity_ViewBinding,
     * which looks each one up by the id given here and sets it back to null on unbind.
     */
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.IDCard_frontViewer)
    ImageView IDCardFrontViewer;
    @BindView(R.id.IDCard_backViewer)
    ImageView IDCardBackViewer;
    @BindView(R.id.btn_sub)
    Button btnSub;
    @BindView(R.id.tv_IDCard_front)
    TextView tvIDCardFront;
    @BindView(R.id.IDCard_back)
    TextView tvIDCardBack;

    private static final int REQUEST_SELECT_PHOTO = 101;
    private static final int REQUEST_TAKE_CAMERA = 102;
    private static final int REQUEST_CROP = 103;

    /**
     * User id taken from the "id" extra; it goes into every modify request.
     */
    private String id;
    /**
     * Image URLs already on record, read from the intent. A null or empty value means that side
     * can still be picked and is required by the submit check.
     */
    private String idcardFront,idcardBack;
    /**
     * Local photos picked on this screen; submitting needs each side picked here or already on
     * record.
     */
    private File frontFile,backFile;
    /**
     * Server paths returned by the upload; each is set in onNext just before it is passed to
     * modifyIDCard.
     */
    private String frontPath,backPath;
    private ActionPromptDialog dialog;
    private int number;//判断是哪张

    /**
     * Assigned only in initLoadDialog; showProgress dereferences it, so it must be built before
     * any upload starts.
     */
    private LoadingDialog loadingDialog;


    @Override
    public int getContentViewId() {
        return R.layout.activity_hourlyworker_idcard;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        Intent intent = getIntent();
        // A missing extra gives null, which the TextUtils.isEmpty checks below treat the same as
        // an empty string.
        id = intent.getStringExtra("id");
        idcardFront = intent.getStringExtra("IdcardFront");
        idcardBack = intent.getStringExtra("IdcardBack");

        if (!TextUtils.isEmpty(idcardFront)){
            // A side on record gets a pager listener instead of this activity's onClick, so this
            // screen never offers the picker for it.
            GlideEngine.getGlide(HourlyWorkerIDCardActivity.this).loadSquareImage(Glide.with(this),idcardFront,IDCardFrontViewer);
            final ArrayList<String> imgList = new ArrayList<>();
            imgList.add(idcardFront);
            IDCardFrontViewer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PhotoPagerConfig.Builder(HourlyWorkerIDCardActivity.this)
                            .setBigImageUrls(imgList)
                            .setOpenDownAnimate(true)
                            .build();
                }
            });
            // Hidden only when both sides already have an image, so a partly filled record keeps
            // the submit button for the empty side that can still be picked.
            if (!TextUtils.isEmpty(idcardBack)){
                btnSub.setVisibility(View.GONE);
            }
        }else {
            //添加身份证照片
            IDCardFrontViewer.setOnClickListener(this);
        }

        // Mirrors the front block for the back side and uses the same rule for hiding the submit
        // button.
        if (!TextUtils.isEmpty(idcardBack)){
            GlideEngine.getGlide(HourlyWorkerIDCardActivity.this).loadSquareImage(Glide.with(this),idcardBack,IDCardBackViewer);
            final ArrayList<String> imgList = new ArrayList<>();
            imgList.add(idcardBack);
            IDCardBackViewer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PhotoPagerConfig.Builder(HourlyWorkerIDCardActivity.this)
                            .setBigImageUrls(imgList)
                            .setOpenDownAnimate(true)
                            .build();
                }
            });
            if (!TextUtils.isEmpty(idcardFront)){
                btnSub.setVisibility(View.GONE);
            }
        }else {
            IDCardBackViewer.setOnClickListener(this);
        }
        // The alpha range is 0 to 255, so 50 leaves the label backgrounds about 20% opaque over
        // the images.
        tvIDCardFront.getBackground().setAlpha(50);
        tvIDCardBack.getBackground().setAlpha(50);
        // The listener is attached even when the button was hidden above.
        btnSub.setOnClickListener(this);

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
        // Cancelable, so the user can dismiss the spinner with back while a request is still
        // running.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }
    /**
     * Hiding only acts when the dialog is showing, so an extra hide call after an error or a
     * second upload does nothing.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
                loadingDialog.cancel();
            }
        }
    }

    private void setTitle() {
        textTitle.setText("身份证");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Only an empty viewer, the submit button and the back arrow reach this method; viewers
        // with a recorded image use the pager listeners set in initView.
        switch (v.getId()){
            case R.id.IDCard_frontViewer:
                number = 1;
                new ActionSheetDialog(this)
                        .builder()
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Multi-pick mode is capped at one photo. The camera tile is
                                // offered, cropping is off, the grid has 4 columns and GIFs are
                                // listed.
                                new PhotoPickConfig.Builder(HourlyWorkerIDCardActivity.this)
                                        .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                                        .maxPickSize(1)
                                        .showCamera(true)
                                        .clipPhoto(false)
                                        .spanCount(4)
                                        .showGif(true)
                                        .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                                            @Override
                                            public void onResult(PhotoResultBean photoResultBean) {//获取图片
                                                // With maxPickSize 1 the list normally holds one
                                                // path. If it held more, each would be drawn in turn
                                                // and the last would stay in frontFile.
                                                for (String path : photoResultBean.getPhotoLists()) {
                                                    GlideEngine.getGlide(HourlyWorkerIDCardActivity.this).loadSquareImage(Glide.with(HourlyWorkerIDCardActivity.this),path,IDCardFrontViewer);
                                                    // A new pick replaces any earlier one, so only the
                                                    // most recent pick before confirming is uploaded.
                                                    frontFile = new File(path);
                                                }
                                            }
                                        }).build();
                            }
                        })
                        .addSheetItem("保存图片", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                            }
                        })
                        .show();
                break;
            case R.id.IDCard_backViewer:
                // Same flow as the front viewer, but it targets IDCardBackViewer and backFile.
                number = 2;
                new ActionSheetDialog(this)
                        .builder()
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new PhotoPickConfig.Builder(HourlyWorkerIDCardActivity.this)
                                        .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                                        .maxPickSize(1)
                                        .showCamera(true)
                                        .clipPhoto(false)
                                        .spanCount(4)
                                        .showGif(true)
                                        .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                                            @Override
                                            public void onResult(PhotoResultBean photoResultBean) {//获取图片
                                                for (String path : photoResultBean.getPhotoLists()) {
                                                    GlideEngine.getGlide(HourlyWorkerIDCardActivity.this).loadSquareImage(Glide.with(HourlyWorkerIDCardActivity.this),path,IDCardBackViewer);
                                                    backFile = new File(path);
                                                }
                                            }
                                        }).build();
                            }
                        })
                        .addSheetItem("保存图片", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                            }
                        })
                        .show();
                break;
            case R.id.btn_sub:
                // Front is checked before back. For example, with nothing on record and only the
                // back picked, the front toast appears and nothing is sent.
                if (frontFile == null && TextUtils.isEmpty(idcardFront)){
                    ToastUtils.showShort(this,"请上传身份证正面照");
                }else if (backFile == null && TextUtils.isEmpty(idcardBack)){
                    ToastUtils.showShort(this,"请上传身份证背面照");
                }else{
                    // The prompt warns that submitted photos cannot be changed afterwards. Nothing
                    // is uploaded until the user agrees.
                    dialog = new ActionPromptDialog(this).Builder();
                    dialog.setContent("请确认提交的证件照是否真实有效，证件照一经提交则无法进行修改")
                            .setTitle("提示")
                            .setPromptClickListener(null,null, new ActionPromptDialog.OnPromptClickListener() {

                                @Override
                                public void onCancelClickListener() {
                                    // Only cancel dismisses the prompt; the agree path below
                                    // leaves it to the dialog itself.
                                    dialog.Dismiss();
                                }

                                // Only sides picked on this screen are uploaded. For example, with
                                // the front on record and the back picked, only
                                // uploadIDCard(backFile, 2) runs. With both picked, two
                                // independent upload and modify chains start.
                                @Override
                                public void onAgreeClickListener() {
                                    //开始上传图片
                                    if (frontFile != null){
                                        uploadIDCard(frontFile,1);
                                    }
                                    if (backFile != null){
                                        uploadIDCard(backFile,2);
                                    }
                                }
                            });

                }

                break;
            case R.id.button_backward:
                finish();
                break;
        }
    }

    /**
     * 上传图片
     */
    private void uploadIDCard(File file,final int num) {
        // num is 1 for the front and 2 for the back; it decides which field modifyIDCard fills.
        // The shared spinner is shown for every upload.
        showProgress(true);
        Service_uploadImage upLoadImage = new Service_uploadImage();
        upLoadImage.setFile(file);
        RetrofitHelper.getInstance(this).getUploadImage(upLoadImage)
                .subscribe(new Subscriber<UpLoadImageInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed upload the modify request is never sent, and the picked file
                        // stays set so the user can submit again.
                        showProgress(false);
                        ToastUtils.showShort(HourlyWorkerIDCardActivity.this,"图片上传失败");
                    }

                    @Override
                    public void onNext(UpLoadImageInfo upLoadImageInfo) {
                        // The response's getData value is taken as the stored image path and
                        // passed on with the same num.
                        showProgress(false);
                        if (num == 1){
                            frontPath = upLoadImageInfo.getData();
                            modifyIDCard(frontPath,num);
                        }
                        if (num == 2){
                            backPath = upLoadImageInfo.getData();
                            modifyIDCard(backPath,num);
                        }

                    }
                });
    }

    /**
     * Sends a "worker" profile update for id with only the one ID card field that matches num set.
     * A front and back submit therefore produce two separate modify calls.
     */
    private void modifyIDCard(String path,int num) {
        Service_ModifyPersonal modify = new Service_ModifyPersonal();
        modify.setUserType("worker");
        modify.setId(id);
        if (num == 1){
            modify.setIdCardFront(path);
        }
        if (num == 2){
            modify.setIdCardBack(path);
        }
        RetrofitHelper.getInstance(this).getModifyPersonal(modify)
                .subscribe(new Subscriber<ModifyPersonalInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // frontFile and backFile are never cleared, whether the request fails or
                        // succeeds, so another submit uploads the same files again.
                        ToastUtils.showShort(HourlyWorkerIDCardActivity.this,"提交失败");
                    }

                    @Override
                    public void onNext(ModifyPersonalInfo modifyPersonalInfo) {
                        // Shows the server's message; the screen's images, fields and button
                        // visibility are left unchanged.
                        ToastUtils.showShort(HourlyWorkerIDCardActivity.this,modifyPersonalInfo.getMessage());
                    }
                });
    }
}
