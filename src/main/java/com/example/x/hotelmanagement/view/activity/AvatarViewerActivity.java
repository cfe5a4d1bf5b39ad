/*
 * Shows the image for the current role, either a worker avatar or a company logo, and lets the
 * user replace it. initView registers the activity on the default EventBus and reads the roleId,
 * logo and id extras. It then displays the logo, sets the title and menu, and creates the
 * presenter. Choosing a photo from the action sheet, or finishing a crop in onActivityResult,
 * shows the new image at once and hands the file to the presenter's uploadAvatar. A later
 * EventBusFinishBean that reports success supplies a path, which getFinishView passes to
 * ModifyPhoto together with roleId and id. onFinish unregisters from EventBus.
 */
package com.example.x.hotelmanagement.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.awen.photo.photopick.bean.PhotoResultBean;
import com.awen.photo.photopick.controller.PhotoPickConfig;
import com.bumptech.glide.Glide;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.contract.AvatarViewerContract;
import com.example.x.hotelmanagement.presenter.AvatarViewPresenterImp;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.PicChooseHelper;
import com.example.x.hotelmanagement.weight.ActionSheetDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

public class AvatarViewerActivity extends BaseActivity implements AvatarViewerContract.AvatarViewerView {
    private static final String TAG = "AvatarViewerActivity";
    /**
     * Request codes matched in onActivityResult: a camera or gallery result leads to cropping, and
     * a crop result leads to display and upload.
     */
    private static final int REQUEST_SELECT_PHOTO = 101;
    private static final int REQUEST_TAKE_CAMERA = 102;
    private static final int REQUEST_CROP = 103;
    @BindView(R.id.avatarViewer)
    ImageView avatarViewer;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.title_more)
    ImageView titleMore;//选择图片
    private LoadingDialog loadingDialog;
    private AvatarViewPresenterImp avatarViewPresenterImp;
    /**
     * Set and registered only once, guarded by the null check in initView, and unregistered in
     * onFinish so events stop reaching a finished activity.
     */
    private EventBus eventBus;
    private File file;
    private String roleId;
    private String id;

    /**
     * Records the success value of the last EventBusFinishBean; the photo callback only logs it.
     */
    private boolean flag;
    /**
     * The path carried by a successful event, passed to ModifyPhoto.
     */
    private String path;
    /**
     * The presenter's locally cached profile data, read once in initView.
     */
    private MeInfo.DataBean dataBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_avatarviewer;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        if (eventBus == null) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }

        Intent intent = getIntent();
        // roleId must be present: setTitle calls roleId.equals, so a missing extra throws
        // NullPointerException.
        roleId = intent.getStringExtra("roleId");
        String logo = intent.getStringExtra("logo");
        id = intent.getStringExtra("id");
        // A null logo is skipped here, and setAvatar also ignores an empty string, so the image
        // keeps its layout default.
        if (logo != null) {
            setAvatar(logo);
        }
        setTitle(roleId);
        avatarViewPresenterImp = new AvatarViewPresenterImp(this);
        dataBean = avatarViewPresenterImp.getLocalcache();
    }


    private void setTitle(String roleId) {
        // Only "hw", "ht" and "hr" set a title; any other role keeps the layout's title, but the
        // back and menu buttons are still wired.
        if (roleId.equals("hw")) {
            textTitle.setText("头像");
        }
        if (roleId.equals("ht")) {
            textTitle.setText("用人单位Logo");
        }
        if (roleId.equals("hr")) {
            textTitle.setText("公司Logo");
        }
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleMore.setVisibility(View.VISIBLE);
        titleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ActionSheetDialog(AvatarViewerActivity.this)
                        .builder()
                        .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Green,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The picker is set up to return at most one photo:
                                        // multi-pick mode limited to one item, with a camera tile,
                                        // no clipping, four columns and GIFs shown.
                                        new PhotoPickConfig.Builder(AvatarViewerActivity.this)
                                                .pickMode(PhotoPickConfig.MODE_MULTIP_PICK)
                                                .maxPickSize(1)
                                                .showCamera(true)
                                                .clipPhoto(false)
                                                .spanCount(4)
                                                .showGif(true)
                                                .setOnPhotoResultCallback(new PhotoPickConfig.Builder.OnPhotoResultCallback() {
                                                    @Override
                                                    public void onResult(PhotoResultBean photoList) {
                                                        Log.e(TAG, "onResult: " + photoList.getPhotoLists().size());
                                                        // Each returned path is shown as a square image and
                                                        // uploaded; with a limit of one, normally a single
                                                        // path arrives.
                                                        for (String path : photoList.getPhotoLists()
                                                                ) {
                                                            Log.e(TAG, "onResult: " + path);
                                                            GlideEngine.getGlide(AvatarViewerActivity.this)
                                                                    .loadSquareImage(Glide.with(AvatarViewerActivity.this),
                                                                            path, avatarViewer);
                                                            // The upload reply is not awaited here; the form
                                                            // change is requested from getFinishView when a
                                                            // successful EventBusFinishBean arrives.
                                                            avatarViewPresenterImp.uploadAvatar(new File(path));
                                                            Log.e(TAG, "onResult: " + flag);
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
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }


    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_CAMERA:
                    // Camera and gallery results are treated the same way, and both start an
                    // Avatar crop through PicChooseHelper.
                    PicChooseHelper.getInstance(this).startCrop(data, PicChooseHelper.CropType.Avatar);
                    break;
                case REQUEST_SELECT_PHOTO:
                    PicChooseHelper.getInstance(this).startCrop(data, PicChooseHelper.CropType.Avatar);
                    break;
                case REQUEST_CROP:
                    // The helper reports the cropped image as a Uri through onReady, which shows
                    // it and uploads it.
                    PicChooseHelper.getInstance(this).onActivityResult(requestCode, resultCode, data, PicChooseHelper.CropType.Cover, new PicChooseHelper.OnPicReadyListener() {
                        @Override
                        public void onReady(Uri outUri) {
                            File path = null;
                            try {
                                // new File(URI) accepts only an absolute file-scheme URI; a
                                // malformed string is caught below and only printed, so nothing is
                                // shown or uploaded.
                                path = new File(new URI(outUri.toString()));
                                Log.e(TAG, "onReady: " + path.getAbsolutePath());
                                GlideEngine.getGlide(AvatarViewerActivity.this).loadSquareImage(Glide.with(AvatarViewerActivity.this),
                                        path, avatarViewer);
                                avatarViewPresenterImp.uploadAvatar(path);
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void showProgress(boolean isShow) {
        // Hiding does nothing unless the dialog is showing; otherwise it dismisses and then
        // cancels it.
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
    public void showNetError(int status, String msg) {

    }

    @Override
    public void showIsSuccess(boolean isSuccess) {

    }

    @Override
    public void setAvatar(final String url) {
        // A null or empty URL is ignored, leaving the current image in place.
        if (!TextUtils.isEmpty(url)) {
            GlideEngine.getGlide(this).loadSquareImage(Glide.with(this),
                    url, avatarViewer);
        }
    }

    /**
     * Delivered on the main thread. Only a successful event triggers ModifyPhoto, which receives
     * roleId and id from the intent, the fixed field name "logo" and the path from the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getFinishView(EventBusFinishBean finishBean) {
        flag = finishBean.isSuccess();
        if (finishBean.isSuccess()) {
            path = finishBean.getPath();
            avatarViewPresenterImp.ModifyPhoto(roleId, id, "logo", path);
        }
    }

}
