/*
 * Shows the HR companies linked to the current account and lets the user add more. The role id
 * from the launching intent picks which presenter query runs: "hw" for worker bindings, "ht" for
 * hotel cooperation. The query runs at start, on pull-to-refresh and on every restart. The
 * presenter answers through setHrCompanyResouceData, which stores the list, hides the loading
 * dialog, rebuilds the adapter and switches between the empty layout and the list. Both add
 * buttons open a two-item action sheet: scanning, which first checks runtime permissions, or
 * picking from a list screen. Tapping a row opens a detail screen filled from that row's fields.
 */
package com.example.x.hotelmanagement.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.PartnerHrCompanyAdapter;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.PartnerContract;
import com.example.x.hotelmanagement.presenter.PartnerPresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrPresentActivity;
import com.example.x.hotelmanagement.weight.ActionSheetDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the partner contract: the presenter is built with this activity and
 * pushes results back through the PartnerView callbacks below.
 */
public class PartnerActivity extends BaseActivity implements PartnerContract.PartnerView {
    private static final String TAG = "PartnerActivity";
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.btn_addTo)
    public Button btnAddTo;
    @BindView(R.id.list_hrCompany)
    AbsListView listHrCompany;

    /**
     * Latest list delivered by the presenter; it stays null until the first result arrives, so
     * until then the add button ignores taps.
     */
    private List<BindHrCompanyInfo.DataBean.ResultBean> list;

    /**
     * Read from the "roleId" intent extra in initView; only "hw" and "ht" trigger a query, and any
     * other value sends no request at all.
     */
    public String roleId;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_notPartner)
    LinearLayout llNotPartner;
    @BindView(R.id.ll_havaPartner)
    LinearLayout llHavaPartner;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * Built in initView with this activity as its view; it also supplies the cached id that every
     * query sends.
     */
    private PartnerPresenterImp partnerPresenterImp;
    private LoadingDialog loadingDialog;
    /**
     * Cached id from the presenter, passed unchanged to both queries.
     */
    private String id;
    /**
     * Marks a pending scan: getCameraPermissions sets it to 1 before asking for permissions, and
     * onRequestPermissionsResult clears it after the first grant.
     */
    private int id1;
    /**
     * Current and maximum number of bound HR companies; the add button's limit check unboxes the
     * maximum, and a tap before it is set does nothing.
     */
    public Integer workerBindingHrCompanyNum;
    public Integer workerbindTotalHrCompanyNum;


    @Override
    public int getContentViewId() {
        return R.layout.activity_hwpartner;
    }

    /**
     * Order matters here: views must be bound before setTitle and the refresh setup touch them,
     * and the presenter and id must exist before the first query. showProgress uses loadingDialog,
     * so initLoadDialog must have run before this point.
     */
    @Override
    public void initView() {
       ButterKnife.bind(this);
        setTitle();
        roleId=getIntent().getStringExtra("roleId");
        partnerPresenterImp=new PartnerPresenterImp(this);
         id=partnerPresenterImp.getLocalCacheId();
        initSmartRefreshLayout();
        showProgress(true);
        // At most one of the two queries runs, chosen by role; either one answers through
        // setHrCompanyResouceData.
        if(roleId.equals("hw")){
            partnerPresenterImp.OptionWorkerBindHrCompaby(id);
        }

        if(roleId.equals("ht")){
            partnerPresenterImp.OptionHotelCooparetionHrCompany(id);
        }

        // Wires btnAddTo only after the first query is sent; taps before the result arrives return
        // early because list is still null.
        initIntent();

    }

    /**
     * Shows the back arrow, which only closes this screen, and sets the title text.
     */
    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("合作伙伴");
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

    /**
     * Sets up pull-to-refresh only, with load-more turned off. The header is cast to
     * MaterialHeader, so the layout must declare that header type or the cast throws
     * ClassCastException.
     */
    private void initSmartRefreshLayout() {

        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));

        // A pull reruns the role's query; when the result arrives, setHrCompanyResouceData sees
        // isRefreshing() still true and ends the refresh animation there.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(roleId.equals("hw")){
                    partnerPresenterImp.OptionWorkerBindHrCompaby(id);
                }

                if(roleId.equals("ht")){
                    partnerPresenterImp.OptionHotelCooparetionHrCompany(id);
                }
                smartRefreshLayout.setNoMoreData(false);

            }
        });

    }
    /**
     * The limit check compares the shown list size with the maximum. For example, with 3 companies
     * shown and a maximum of 3, 3 >= 3 shows the limit toast and no sheet opens; with 2 shown, the
     * sheet opens.
     */
    private void initIntent() {

        btnAddTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list == null || workerbindTotalHrCompanyNum == null) {
                    return;
                }
                if (list.size() >=workerbindTotalHrCompanyNum) {

                    ToastUtils.showShort(PartnerActivity.this,"最多只能绑定"+workerbindTotalHrCompanyNum+"家人力公司");
                } else {
                    // Before the sheet opens, the button is recoloured to the title background
                    // with white text.
                    btnAddTo.setBackgroundResource(R.color.title_background);
                    btnAddTo.setTextColor(getResources().getColor(R.color.white));
                    new ActionSheetDialog(PartnerActivity.this).builder()
                            .addSheetItem("扫码添加", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    getCameraPermissions();
                                }
                            }).addSheetItem("从人力资源库选择添加", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Sends the choose-resource mode, the role and both the
                                    // current and maximum counts as extras.
                                    Intent intent=new Intent(PartnerActivity.this,ChooseHrCompanyListActivity.class);
                                    intent.putExtra("list_resource",ConstantCode.CHOOSE_RESOURCE);
                                    intent.putExtra("roleId",roleId);
                                    intent.putExtra("bindingNum",workerBindingHrCompanyNum);
                                    intent.putExtra("bindTotalNum",workerbindTotalHrCompanyNum);
                                    startActivity(intent);

                                }
                            }).show();

                }
            }
        });
    }



    /**
     * Reloads each time the user returns to this screen, for example after adding a company on the
     * scan or list screen, so the list shows the new binding; setHrCompanyResouceData hides the
     * dialog again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        showProgress(true);
        if(roleId.equals("hw")){
            partnerPresenterImp.OptionWorkerBindHrCompaby(id);
        }
        if(roleId.equals("ht")){
            partnerPresenterImp.OptionHotelCooparetionHrCompany(id);
        }
    }

    @Override
    public void initLoadDialog() {
        // A cancelable dialog with no message; it must exist before any showProgress call.
        loadingDialog = new LoadingDialog.Builder(this).setCancelable(true).setShowMessage(false).build();
    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Hiding dismisses only a showing dialog, so repeated hide calls have no effect.
     */
    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void showNetError(int errorCode, String errorMsg) {

    }

    @Override
    public void showIsSuccess(boolean isSuccess) {

    }

    /**
     * Both branches rebuild the adapter and pick the empty layout or the list by size. The
     * refreshing branch also stops the refresh animation. The other branch, taken on the initial
     * and restart loads, also wires btnAdd for the empty state and the row click listener.
     */
    @Override
    public void setHrCompanyResouceData(final List<BindHrCompanyInfo.DataBean.ResultBean> list) {
        // Kept so the add limit check and row clicks both use this latest list.
        this.list=list;
        showProgress(false);
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
            PartnerHrCompanyAdapter adapter=new PartnerHrCompanyAdapter(PartnerActivity.this,list);
            listHrCompany.setAdapter(adapter);
            if(list.size()==0){
                llNotPartner.setVisibility(View.VISIBLE);
                listHrCompany.setVisibility(View.GONE);
            }
            else {
                llNotPartner.setVisibility(View.GONE);
                listHrCompany.setVisibility(View.VISIBLE);
            }

        } else {
            PartnerHrCompanyAdapter adapter=new PartnerHrCompanyAdapter(PartnerActivity.this,list);
            listHrCompany.setAdapter(adapter);
            if(list.size()==0){
                llNotPartner.setVisibility(View.VISIBLE);
                listHrCompany.setVisibility(View.GONE);
                // btnAdd sits in the empty layout; its sheet matches btnAddTo's but has no limit
                // check and sends no count extras to the list screen.
                btnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        btnAddTo.setBackgroundResource(R.color.title_background);
                        btnAddTo.setTextColor(getResources().getColor(R.color.white));
                        new ActionSheetDialog(PartnerActivity.this).builder()

                                .addSheetItem("扫码添加", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        getCameraPermissions();
                                    }
                                }).addSheetItem("从人力资源库选择添加", ActionSheetDialog.SheetItemColor.Green, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent=new Intent(PartnerActivity.this,ChooseHrCompanyListActivity.class);
                                        intent.putExtra("list_resource",ConstantCode.CHOOSE_RESOURCE);
                                        intent.putExtra("roleId",roleId);
                                        startActivity(intent);

                                    }
                                }).show();
                    }
                });

            }
            else {
                llNotPartner.setVisibility(View.GONE);
                listHrCompany.setVisibility(View.VISIBLE);
            }

            // Registered only outside a refresh; the listener stays on the list view when later
            // results swap the adapter.
            listHrCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads from the list of the latest setHrCompanyResouceData call, including
                    // pull-to-refresh results.
                    BindHrCompanyInfo.DataBean.ResultBean resultBean = PartnerActivity.this.list.get(position);
                    Intent intent=new Intent(PartnerActivity.this,HrPresentActivity.class);
                    // Opens the detail screen in its unbind display mode for this row's pid.
                    intent.putExtra("show_data",ConstantCode.SHOW_UNBIND);
                    intent.putExtra("hrcompanyId",resultBean.getPid());
                    // The status comes from a different field per role: getStatus for workers and
                    // getRelationStatus for hotels.
                    if(roleId.equals("hw")){
                        intent.putExtra("status",resultBean.getStatus());
                    }
                    if(roleId.equals("ht")){
                        intent.putExtra("status",resultBean.getRelationStatus());
                    }

                    intent.putExtra("roleId",roleId);


                    //不是必传状态
                    //时薪的展示
                    if(!TextUtils.isEmpty(resultBean.getHour())){
                        // An empty hour is left out, so the detail screen receives no "hour" extra
                        // in that case.
                        intent.putExtra("hour",resultBean.getHour());
                    }

                    //添加电子合同的时候要上传的数据
                    intent.putExtra("agreement",PartnerActivity.this.list.get(position).getBindProtocol());
                    startActivity(intent);
                }
            });
        }
    }



    /**
     * Below Android 6.0, permissions are granted at install, so the scan screen opens directly.
     * Otherwise only the denied permissions among the five are collected. If none are denied, the
     * scan screen opens at once. If some are, id1 is set and only the missing ones are requested,
     * and the scan screen opens from onRequestPermissionsResult.
     */
    private void getCameraPermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Intent enterPriseIntent = new Intent(PartnerActivity.this, ScavengAddPartner.class);
            enterPriseIntent.putExtra("roleId", roleId);
            startActivity(enterPriseIntent);


        } else {
            //6.0才用动态权限
            //先判断是否有权限
            //检测是否拥有权限
            //申请的权限
            String[] perms = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    , Manifest.permission.VIBRATE, Manifest.permission.ACCESS_FINE_LOCATION};
            ArrayList<String> permList = new ArrayList<String>();
            for (String permission : perms) {
                int permResult = ContextCompat.checkSelfPermission(PartnerActivity.this, permission);
                // For example, with storage, camera and vibrate already granted but location
                // denied, permList ends up holding only ACCESS_FINE_LOCATION.
                if (PackageManager.PERMISSION_DENIED == permResult) {
                    //无权限
                    //只有没有权限的才添加，过滤掉已有的权限
                    permList.add(permission);
                }
            }
            if (permList.size() == 0) {
                //有权限的
                Intent enterPriseIntent = new Intent(PartnerActivity.this, ScavengAddPartner.class);
                enterPriseIntent.putExtra("roleId", roleId);
                startActivity(enterPriseIntent);



            } else {
                // Records a pending scan so the result callback knows to open the scan screen.
                id1 = 1;
                String[] applyPermissions = permList.toArray(new String[permList.size()]);
                ActivityCompat.requestPermissions(PartnerActivity.this, applyPermissions, REQUEST_2WEIMA_CODE);

            }
        }
    }

    /**
     * Request code that ties the permission result back to this scan request.
     */
    private static final int REQUEST_2WEIMA_CODE = 1; //扫一扫的权限请求码
    /**
     * Walks every result and shows a toast for each grant or denial. The first grant opens the
     * scan screen and clears id1, so one grant is enough: camera granted with location denied
     * still opens it. An empty result array, as when the request is interrupted, does nothing and
     * leaves id1 set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_2WEIMA_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                Log.e(TAG, "onRequestPermissionsResult: "+grantResults );
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort(PartnerActivity.this, permissions[i] + "权限申请成功了");
                    Toast.makeText(this, permissions[i] + "权限申请成功了", Toast.LENGTH_SHORT).show();
                    if (id1 == 1) {
                        // Reset so the scan screen opens once, not once per granted permission.
                        id1 = 0;
                        //扫一扫跳转
                        Intent enterPriseIntent = new Intent(PartnerActivity.this, ScavengAddPartner.class);
                        enterPriseIntent.putExtra("roleId", roleId);
                        startActivity(enterPriseIntent);

                    } else if (id1 == 2) {
                        //扫二维码的跳转
                        Intent enterPriseIntent = new Intent(PartnerActivity.this, ScavengAddPartner.class);
                        enterPriseIntent.putExtra("roleId", roleId);
                        startActivity(enterPriseIntent);


                    }

                } else {

                    ToastUtils.showShort(PartnerActivity.this, permissions[i] + "权限没有申请成功，为了您的体验，请下次通过该权限");
                }


            }


        }


    }

}
