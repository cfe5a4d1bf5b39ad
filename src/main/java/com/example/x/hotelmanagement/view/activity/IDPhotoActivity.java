/*
 * Shows one document photo (business licence, labour dispatch certificate or handheld ID card,
 * chosen by the "idphoto_type" extra), lets the user pick a replacement image, and saves it in two
 * network steps. getIntentInfo reads the launch extras and picks a mode. In view mode the existing
 * image is shown, submit is hidden and title_more offers a replacement. In pick mode the image
 * area itself opens the picker. A picked photo is kept in file, imgUrl and businessCard and
 * reveals submit; uploadPhoto then sends the file, and modifyPhoto writes the returned server path
 * to the profile according to roleId.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.PicChooseHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.ActionSheetDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;

import java.io.File;
import java.util.ArrayList;

import rx.Subscriber;

public class IDPhotoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 图片路径
     */
    private String path;
    /**
     * Built in initLoadDialog; showProgress assumes that has already run.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_idphoto;
    }


    /**
     * 证件类型 1：营业执照   2：劳务派遣证   3：手持身份证
     */
    private int idphototype;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.title_more)
    ImageView titleMore;
    /**
     * The last picked image on disk; it stays null until a photo is picked, and only the submit
     * button uploads it.
     */
    private File file;
    /**
     * Path of the image shown for this document type: first the "URL" extra, then a picked local
     * path, then the server path once saving succeeds. The viewer click listeners read this field
     * at click time, so they follow these changes.
     */
    private String imgUrl;
    private ArrayList<String> imgList;
    @BindView(R.id.businessViewer)
    ImageView businessViewer;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.btn_sub)
    Button btnSub;
    /**
     * Compared with "hr", "ht" and "hw" to choose the view branch and the fields modifyPhoto
     * sends. It is dereferenced with equals, so the caller must supply it whenever those
     * comparisons run.
     */
    private String roleId;
    /**
     * -1 when the extra is absent, which sends the screen into pick mode.
     */
    private int isUpload;
    /**
     * Record id sent with each profile update that matches a role branch.
     */
    private String id;
    /**
     * Business licence image for the "ht" role: first the extra, then kept in step with imgUrl
     * after each pick and each successful save.
     */
    private String businessCard;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        getIntentInfo();
        // Drawable alpha runs from 0 to 255, so 50 leaves the label background at about 20%
        // opacity (50 / 255 ≈ 0.196) over the image.
        tvBusiness.getBackground().setAlpha(50);

    }

    /**
     * 获取Intent传递过来的信息
     */
    private void getIntentInfo() {
        Intent intent = getIntent();
        // -1 is the fallback when the extra is missing, so the branches that compare with the
        // literal 1 are skipped.
        idphototype = intent.getIntExtra("idphoto_type", -1);
        isUpload = intent.getIntExtra("isUpload", -1); //1为已上传
        businessCard = intent.getStringExtra("businessCard");
        roleId = intent.getStringExtra("roleId");
        id = intent.getStringExtra("id");
        // View mode shows an existing document. Replacement goes through title_more, and the
        // submit button stays hidden until a new photo is picked.
        if (isUpload == ConstantCode.UPLOAD) {
            businessViewer.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (idphototype == ConstantCode.HOLDIDCARD) {
                imgUrl = intent.getStringExtra("URL");
                GlideEngine.getGlide(this).loadSquareImage(Glide.with(this), imgUrl, businessViewer);
                titleMore.setVisibility(View.VISIBLE);
                titleMore.setOnClickListener(this);
                btnSub.setVisibility(View.INVISIBLE);
                // Only a non-empty URL gets a tap listener here. Unlike the other types, the
                // handheld-ID branch sets no listener on the image when the URL is empty.
                if (!TextUtils.isEmpty(imgUrl)) {
                    businessViewer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A fresh one-item list is built on each tap from imgUrl as it is at
                            // click time, not as it was at setup.
                            imgList = new ArrayList<>();
                            imgList.add(imgUrl);
                            PhotoPagerConfig photoPagerConfig = new PhotoPagerConfig.Builder(IDPhotoActivity.this)
                                    .setBigImageUrls(imgList)
                                    .setOpenDownAnimate(true)
                                    .build();
                        }
                    });
                }
            }
            // Same as the handheld-ID branch, except that an empty URL falls back to this
            // activity's picker sheet.
            if (idphototype == ConstantCode.DISPATCHCARD) {
                imgUrl = intent.getStringExtra("URL");
                GlideEngine.getGlide(this).loadSquareImage(Glide.with(this), imgUrl, businessViewer);
                titleMore.setVisibility(View.VISIBLE);
                titleMore.setOnClickListener(this);
                btnSub.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(imgUrl)) {
                    businessViewer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            imgList = new ArrayList<>();
                            imgList.add(imgUrl);
                            PhotoPagerConfig photoPagerConfig = new PhotoPagerConfig.Builder(IDPhotoActivity.this)
                                    .setBigImageUrls(imgList)
                                    .setOpenDownAnimate(true)
                                    .build();
                        }
                    });
                } else {
                    businessViewer.setOnClickListener(this);
                }
            }
            // For the business licence, "hr" uses the "URL" extra like the other types. "ht" uses
            // the "businessCard" extra and only checks it for null, so an empty string still takes
            // the viewer path.
            if (idphototype == 1) {
                if (roleId.equals("hr")) {
                    imgUrl = intent.getStringExtra("URL");
                    GlideEngine.getGlide(this).loadSquareImage(Glide.with(this), imgUrl, businessViewer);
                    titleMore.setVisibility(View.VISIBLE);
                    titleMore.setOnClickListener(this);
                    btnSub.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        businessViewer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                imgList = new ArrayList<>();
                                imgList.add(imgUrl);
                                PhotoPagerConfig photoPagerConfig = new PhotoPagerConfig.Builder(IDPhotoActivity.this)
                                        .setBigImageUrls(imgList)
                                        .setOpenDownAnimate(true)
                                        .build();
                            }
                        });
                    } else {
                        businessViewer.setOnClickListener(this);
                    }
                }
                if (roleId.equals("ht")) {
                    titleMore.setVisibility(View.VISIBLE);
                    titleMore.setOnClickListener(this);
                    // Submit is GONE here rather than INVISIBLE, so it also gives up its layout
                    // space until a photo is picked.
                    if (businessCard != null) {
                        GlideEngine.getGlide(this).loadSquareImage(Glide.with(this), businessCard, businessViewer);
                        btnSub.setVisibility(View.GONE);
                        businessViewer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                imgList = new ArrayList<>();
                                imgList.add(businessCard);
                                PhotoPagerConfig photoPagerConfig = new PhotoPagerConfig.Builder(IDPhotoActivity.this)
                                        .setBigImageUrls(imgList)
                                        .setOpenDownAnimate(true)
                                        .build();
                            }
                        });
                    } else {
                        businessViewer.setOnClickListener(this);
                    }
                }
            }
        } else {
            // Pick mode: CENTER_CROP fills the empty frame, and the picker callbacks switch to
            // FIT_CENTER once an image is loaded.
            businessViewer.setScaleType(ImageView.ScaleType.CENTER_CROP);
            businessViewer.setOnClickListener(this);
        }

        // Runs after both branches, so the title and label match idphototype in either mode.
        setTitle(idphototype);
        btnSub.setOnClickListener(this);
    }

    @Override
    public void setTitle(int idphototype) {

        // Each matching branch writes the same text to the title bar and to the overlay label; a
        // type that matches none keeps the layout's own text.
        if (idphototype == 1) {
            textTitle.setText("营业执照");
            tvBusiness.setText("营业执照");
        }
        if (idphototype == ConstantCode.DISPATCHCARD) {
            textTitle.setText("劳务派遣证");
            tvBusiness.setText("劳务派遣证");
        }
        if (idphototype == ConstantCode.HOLDIDCARD) {
            textTitle.setText("手持身份证");
            tvBusiness.setText("手持身份证");
        }
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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
        // Cancelable, so a back press can dismiss it while a request is still running; no message
        // text is shown.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * Showing is unconditional, while hiding only dismisses a dialog that is currently showing, so
     * a repeated hide does nothing.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.businessViewer:
                // Picker sheet for the image itself. Its gallery item opens the photo picker
                // limited to one photo, with a camera tile, GIFs and no clipping.
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this)
                        .builder()
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                PhotoPickConfig photoPickConfig =
                                        new PhotoPickConfig.Builder(IDPhotoActivity.this)
                                                .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                                                .maxPickSize(1)
                                                .showCamera(true)
                                                .clipPhoto(false)
                                                .spanCount(4)
                                                .showGif(true)
                                                .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                                                    @Override
                                                    public void onResult(PhotoResultBean photoResultBean) {
                                                        // Each result path replaces the shown image and
                                                        // overwrites file, imgUrl and businessCard, so if
                                                        // several paths come back the last one wins. Showing
                                                        // submit is what lets the new file be uploaded.
                                                        for (String path : photoResultBean.getPhotoLists()) {
                                                            businessViewer.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                            GlideEngine.getGlide(IDPhotoActivity.this).loadSquareImage(Glide.with(IDPhotoActivity.this), path, businessViewer);
                                                            file = new File(path);
                                                            btnSub.setVisibility(View.VISIBLE);
                                                            imgUrl = path;
                                                            businessCard = path;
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
                        });
                actionSheetDialog.show();

                break;
            case R.id.button_backward:
                finish();
                break;
            // The same picker, reached from the title bar in view mode to replace an existing
            // document.
            case R.id.title_more:
                ActionSheetDialog actionSheetDialog1 = new ActionSheetDialog(this)
                        .builder()
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                PhotoPickConfig photoPickConfig =
                                        new PhotoPickConfig.Builder(IDPhotoActivity.this)
                                                .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                                                .maxPickSize(1) //这里你可以对选择的图片数量进行控制
                                                .showCamera(true)
                                                .clipPhoto(false)
                                                .spanCount(4)
                                                .showGif(true)
                                                .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                                                    @Override
                                                    public void onResult(PhotoResultBean photoResultBean) {
                                                        for (String path : photoResultBean.getPhotoLists()) {
                                                            businessViewer.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                            GlideEngine.getGlide(IDPhotoActivity.this).loadSquareImage(Glide.with(IDPhotoActivity.this), path, businessViewer);
                                                            file = new File(path);
                                                            imgUrl = path;
                                                            businessCard = path;
                                                            btnSub.setVisibility(View.VISIBLE);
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
                        });
                actionSheetDialog1.show();

                break;
            case R.id.btn_sub:
                // Pressing submit before any pick does nothing, because file is still null.
                if (file != null) {
                    uploadPhoto(file);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request codes matched in onActivityResult: gallery and camera results are routed to
     * cropping, and the crop result goes to the image view.
     */
    private final static int REQUEST_SELECT_PHOTO = 101;
    private final static int REQUEST_TAKE_CAMERA = 102;

    private final static int REQUEST_CROP = 103;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SELECT_PHOTO:
                // Gallery and camera results both start a crop with the Avatar type; the cropped
                // result then comes back under REQUEST_CROP.
                PicChooseHelper.getInstance(this).startCrop(data, PicChooseHelper.CropType.Avatar);
                break;
            case REQUEST_TAKE_CAMERA:
                PicChooseHelper.getInstance(this).startCrop(data, PicChooseHelper.CropType.Avatar);
                break;
            case REQUEST_CROP:
                // The cropped output is only displayed; file, imgUrl and businessCard keep their
                // previous values.
                PicChooseHelper.getInstance(this).onActivityResult(requestCode, resultCode, data, PicChooseHelper.CropType.Cover,
                        new PicChooseHelper.OnPicReadyListener() {
                            @Override
                            public void onReady(Uri outUri) {
                                GlideEngine.getGlide(IDPhotoActivity.this).loadSquareImage(Glide.with(IDPhotoActivity.this), outUri, businessViewer);
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void uploadPhoto(File file) {
        // First of the two save steps: the upload returns the stored image path, which modifyPhoto
        // then writes into the profile. The dialog covers only this upload.
        if (file != null) {
            showProgress(true);
            Service_uploadImage service_uploadImage = new Service_uploadImage();
            service_uploadImage.setFile(file);
            RetrofitHelper.getInstance(this).getUploadImage(service_uploadImage).subscribe(new Subscriber<UpLoadImageInfo>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed upload just closes the dialog and shows no message.
                    showProgress(false);
                }

                @Override
                public void onNext(UpLoadImageInfo upLoadImageInfo) {
                    showProgress(false);
                    // The dialog closes before the reply is checked; a reply with isSuccess false
                    // ends the save without the second request.
                    if (upLoadImageInfo.isSuccess()) {
                        // Stored in the path field as well as passed on.
                        path = upLoadImageInfo.getData();
                        modifyPhoto(path);
                    }
                }
            });
        } else {
            ToastUtils.showShort(IDPhotoActivity.this, "请选择您需要上传的文件");
        }
    }

    /**
     * 修改用户信息
     *
     * @param path
     */
    private void modifyPhoto(String path) {
        Service_ModifyPersonal modifyPersonal = new Service_ModifyPersonal();
        // The request is filled by role and type. "hr" with type 1 sets the company business
        // licence, and "hr" with the dispatch type sets the company dispatch card, both as user
        // type "hr". Any role or type combination not matched below sends the request with no
        // fields or id set.
        if (roleId.equals("hr") && idphototype == 1) {

            Service_ModifyPersonal.company company = new Service_ModifyPersonal.company();
            company.setBusinessLicense(path);
            modifyPersonal.setUserType("hr");
            modifyPersonal.setCompany(company);
            modifyPersonal.setId(id);
        }
        if (roleId.equals("hr") && idphototype == ConstantCode.DISPATCHCARD) {
            Service_ModifyPersonal.company company = new Service_ModifyPersonal.company();
            company.setLaborDispatchCard(path);
            modifyPersonal.setUserType("hr");
            modifyPersonal.setCompany(company);
            modifyPersonal.setId(id);
        }
        // Role code "ht" is sent as user type "hotel" and always sets the business licence field,
        // whatever idphototype is.
        if (roleId.equals("ht")) {
            Service_ModifyPersonal.company company = new Service_ModifyPersonal.company();
            company.setBusinessLicense(path);
            modifyPersonal.setUserType("hotel");
            modifyPersonal.setCompany(company);
            modifyPersonal.setId(id);
        }
        // Role code "hw" is sent as user type "worker"; the path goes into the top-level handheld
        // identity field, whatever idphototype is.
        if (roleId.equals("hw")) {
            modifyPersonal.setUserType("worker");
            modifyPersonal.setHandheldIdentity(path);
            modifyPersonal.setId(id);
        }

        RetrofitHelper.getInstance(this).getModifyPersonal(modifyPersonal).subscribe(new Subscriber<ModifyPersonalInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only a failed profile update is reported to the user; a failed upload is not.
                ToastUtils.showShort(IDPhotoActivity.this, "保存失败，请重试");
            }

            @Override
            public void onNext(ModifyPersonalInfo modifyPersonalInfo) {
                // The server message is shown for any reply. imgUrl and businessCard then switch
                // to the server path, so later taps on the image use it.
                ToastUtils.showShort(IDPhotoActivity.this, modifyPersonalInfo.getMessage());
                imgUrl = path;
                businessCard = path;
            }
        });
    }
}
