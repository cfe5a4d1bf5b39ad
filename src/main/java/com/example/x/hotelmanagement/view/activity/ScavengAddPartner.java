/*
 * Reads a scanned QR code and turns it into a request to add a partner, according to the role and
 * flag in the launching intent. dealDecode removes a marker from the scanned text to get an id and
 * stores it in hrId, workerId or hotelId. It then checks which kind of partner the code names and
 * asks the server for the current user's existing partners. The callback compares the stored id
 * with that list. It then shows a duplicate notice or opens the matching detail screen, and in
 * both cases it finishes this activity. onCreate must fill roleId, flag and dataBean before any
 * decode, because every branch reads them.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;
import com.example.x.hotelmanagement.bean.HotelBindingWorker;
import com.example.x.hotelmanagement.bean.HrCompanyBindingWorker;
import com.example.x.hotelmanagement.bean.HrCompanyCooparetionHotel;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_BindingPartnerAndDataResource;
import com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.StatusBarUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotalPresentActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwPresentActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrPresentActivity;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.google.zxing.client.android.AutoScannerView;
import com.google.zxing.client.android.BaseCaptureActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ScavengAddPartner extends BaseCaptureActivity {
    /**
     * Role code from the intent. dealDecode acts only on "ht", "hw" and "hr", and a scan under any
     * other value does nothing.
     */
    private String roleId;
    private int id;
    private String workerId;
    private String hrId;
    private SharedUtils sharedUtils;
    /**
     * The logged-in user's info, parsed in onCreate from the shared "userInfo" entry. It supplies
     * the company id or worker id that the queries filter on.
     */
    private MeInfo.DataBean dataBean;
    private String hotelId;
    private static final String TAG = "ScavengAddPartner";
    /**
     * Holds -1 when the intent has no "flag" extra. For the "ht" and "hr" roles, 1 or 2 picks the
     * expected partner kind, so -1 makes those scans do nothing.
     */
    private int flag;
    @BindView(R.id.preview_view)
    SurfaceView surfaceView;
    @BindView(R.id.autoscanner_view)
    AutoScannerView autoscannerView;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcodescan);
        StatusBarUtils.with(this).init();
        // Binding has to come before setTitle, which writes to textTitle and buttonBackward.
        ButterKnife.bind(this);
        setTitle();
        //接收
        Intent intent = getIntent();
        // Read here once, but used only later, when a code is decoded.
        roleId = intent.getStringExtra("roleId");
        flag = intent.getIntExtra("flag", -1);
        Log.e(TAG, "onCreate: " + roleId);
        sharedUtils = BaseApplication.sharedUtils;
        String userInfo = sharedUtils.getShared_info("userInfo", this);
        // If the stored JSON lacks the company or workerId fields, the getters used in dealDecode
        // return null.
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    /**
     *  标题栏操作
     */
    private void setTitle() {
        //标题栏
        textTitle.setText("扫码添加");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gives the scanner overlay the camera manager held by BaseCaptureActivity. This runs
        // after super.onResume on every return to the foreground.
        autoscannerView.setCameraManager(cameraManager);
    }

    /**
     * Shared failure handler for the query callbacks. It logs the error and shows a toast, and the
     * activity stays open.
     */
    private void showQueryError(Throwable e) {
        Log.e(TAG, "query failed: " + e);
        ToastUtils.showShort(ScavengAddPartner.this, "查询失败，请检查网络后重试");
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Falls back to a direct lookup for calls made while the bound field is still null.
        return surfaceView == null ? (SurfaceView) findViewById(R.id.preview_view) : surfaceView;
    }
    @Override
    public void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        // Beeps and vibrates on every decode, before the code is checked.
        playBeepSoundAndVibrate(true,true);
        Log.e(TAG, "dealDecode: " + rawResult.getText().toString());
        if (roleId.equals("ht")) {
            if (flag == 1){
                String result = rawResult.getText().toString();
                // Example: the text "abcWGBhr" gives hrId "abc". Removing "WGB" gives "abchr",
                // which ends with "hr", so the query runs. "WGBhrabc" gives "hrabc", which fails
                // the check and shows the toast.
                hrId = result.replaceAll("WGBhr","");
                String oldWorkId = result.replaceAll("WGB", "");
                if (oldWorkId.endsWith("hr")) {
                    // Queries the partners of the user's own company. The check against hrId
                    // happens in the callback.
                    ObtionHotelPartnerHrCompany(dataBean.getCompany().getId());
                } else {
                    ToastUtils.showShort(this, "请扫正确的人力公司的二维码");
                }
            }
           // Checked separately from flag 1, but flag holds one value, so at most one branch runs.
           if(flag == 2){
               String result = rawResult.getText().toString();
               // Same stripping as above, with the "WGBworker" marker and a "worker" suffix check.
               workerId = result.replaceAll("WGBworker","");
               String oldWorkId = result.replaceAll("WGB", "");
               if (oldWorkId.endsWith("worker")) {
                   obtionHotelPartnerWorker(dataBean.getCompany().getId());
               } else {
                   ToastUtils.showShort(this, "请扫正确的小时工的二维码");
               }
           }

        }
        // This role ignores flag and always expects a staffing-company code. It reuses hrId and,
        // through ObtionWorkerBindHrCompany, the same CheckBindHrList check.
        if (roleId.equals("hw")){
            String result = rawResult.getText().toString();
            hrId = result.replaceAll("WGBhr","");
            String oldWorkId = result.replaceAll("WGB", "");
            if (oldWorkId.endsWith("hr")) {
                // Filters by the worker id from user info rather than a company id.
                ObtionWorkerBindHrCompany(dataBean.getWorkerId().toString());
            } else {
                ToastUtils.showShort(this, "请扫正确的人力公司的二维码");
            }
        }
       if (roleId.equals("hr")){
           if (flag == 1) {
               String result = rawResult.getText().toString();
               workerId = result.replaceAll("WGBworker", "");
               String oldWorkId = result.replaceAll("WGB", "");
               if (oldWorkId.endsWith("worker")) {
                   ObtionHrCompanyBindingWorker(dataBean.getCompany().getId());
               } else {
                   ToastUtils.showShort(this, "请扫正确的小时工的二维码");
               }
           }
           if (flag == 2) {
               String result = rawResult.getText().toString();
               // Only the "WGBhotel" marker is removed, and the "hotel" suffix test below decides
               // whether the code is accepted.
               hotelId = result.replaceAll("WGBhotel", "");
               String oldWorkId = result.replaceAll("WGB", "");
               if (oldWorkId.endsWith("hotel")) {
                   ObtionHrCompanyPartnerHotel(dataBean.getCompany().getId());
               } else {
                   ToastUtils.showShort(this, "请扫正确的用人单位的二维码");
               }
           }
       }
    }

    /**根据酒店id获取关联人力公司列表
     *
     * @param id  酒店id
     */
    public void ObtionHotelPartnerHrCompany(String id){
        // Builds a paged query: the selector carries the company id and a status value, and the
        // paginator asks for page 1.
        Service_QureyBindCompany qureyCooparetionCompany = new Service_QureyBindCompany();
        Service_QureyBindCompany.Paginator paginator = new Service_QureyBindCompany.Paginator();
        Service_QureyBindCompany.T t = new Service_QureyBindCompany.T();
        t.setId(id);
        t.setStatus(50);
        paginator.setPage(1);
        // The duplicate check only sees entries returned on this single page, so up to 9999 are
        // compared.
        paginator.setPageSize(9999);
        qureyCooparetionCompany.setPaginator(paginator);
        qureyCooparetionCompany.setSelector(t);
        RetrofitHelper.getInstance(this).getHotelCooparetionHrCompany(qureyCooparetionCompany).subscribe(new Subscriber<BindHrCompanyInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showQueryError(e);
            }

            @Override
            public void onNext(BindHrCompanyInfo bindHrCompanyInfo) {
                // Shared with the "hw" role's query, so both paths compare against hrId using the
                // same pid field.
                CheckBindHrList(bindHrCompanyInfo);
            }
        });
    }

    /**
     * 查询是否已绑定该人力公司

     */
    private void CheckBindHrList(BindHrCompanyInfo bindHrCompanyInfo) {
        List<String> hrIdList = new ArrayList<String>();
        // getData() and getResult() are used without a null check, so the response must carry a
        // result list.
        List<BindHrCompanyInfo.DataBean.ResultBean> result = bindHrCompanyInfo.getData().getResult();
        for (BindHrCompanyInfo.DataBean.ResultBean resultBean:result) {
            hrIdList.add(resultBean.getPid());
        }
        // Ids are compared as strings, so they must match exactly. The text left after stripping
        // the marker must equal a stored pid.
        if (hrIdList.contains(hrId)){
            ToastUtils.showShort(this, "您已添加该人力公司");
            ScavengAddPartner.this.finish();
        }else {
            Intent intent = new Intent(ScavengAddPartner.this, HrPresentActivity.class);
            // The role passed in is forwarded, so the "ht" and "hw" paths both open
            // HrPresentActivity, which can tell them apart.
            intent.putExtra("show_data",ConstantCode.SHOW_ADDPARTNER);
            intent.putExtra("hrcompanyId", hrId);
            intent.putExtra("roleId",roleId);
            startActivity(intent);
            // Finishing after startActivity takes the scanner off the back stack, so going back
            // from the detail screen skips it.
            ScavengAddPartner.this.finish();
        }
    }

    /**
     * 查询酒店关联的小时工列表

     */
    public void obtionHotelPartnerWorker(String id){
        Service_QureyBindCompany qureyCooparetionCompany = new Service_QureyBindCompany();
        Service_QureyBindCompany.Paginator paginator = new Service_QureyBindCompany.Paginator();
        Service_QureyBindCompany.T t = new Service_QureyBindCompany.T();
        // Unlike the staffing-company query, this sets hotelId and no status, so bound workers of
        // any status are returned.
        t.setHotelId(id);
        paginator.setPage(1);
        paginator.setPageSize(9999);
        qureyCooparetionCompany.setPaginator(paginator);
        qureyCooparetionCompany.setSelector(t);
        RetrofitHelper.getInstance(this).getHotelCooparetionWorker(qureyCooparetionCompany).subscribe(new Subscriber<HotelBindingWorker>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showQueryError(e);
            }

            @Override
            public void onNext(HotelBindingWorker hotelBindingWorker) {
                CheckBindWorkerList(hotelBindingWorker);
            }
        });
    }

    /**
     * 查询是否已绑定该小时工

     */
    private void CheckBindWorkerList(HotelBindingWorker hotelBindingWorker) {
        List<String> workerIdList = new ArrayList<String>();
        List<HotelBindingWorker.DataBean.ResultBean> result = hotelBindingWorker.getData().getResult();
        for (HotelBindingWorker.DataBean.ResultBean resultBean:result) {
            // Compares the nested user's workerId, while the log prints the separate userId field.
            workerIdList.add(resultBean.getUser().getWorkerId());
            Log.e(TAG, "checkHrCompanyBindingWorker: "+ resultBean.getUserId());
        }
        if (workerIdList.contains(workerId)){
            ToastUtils.showShort(this, "您已添加该小时工");
            ScavengAddPartner.this.finish();
        }else {
            Intent intent = new Intent(ScavengAddPartner.this, HwPresentActivity.class);
            // The role is fixed to "ht" here, not taken from roleId, because only the hotel path
            // reaches this check.
            intent.putExtra("roleId", "ht");
            intent.putExtra("workerId", workerId);
            intent.putExtra("affair_rubric", ConstantCode.AFFAIR_PARTNER);
            startActivity(intent);
            ScavengAddPartner.this.finish();
        }
    }

    /**
     * Lists the staffing companies bound to the given worker id, filtered by status value 1, for
     * the "hw" role.
     */
    public void ObtionWorkerBindHrCompany(String id){
        Service_QureyBindCompany qureyBindHrCompany = new Service_QureyBindCompany();
        Service_QureyBindCompany.Paginator paginator = new Service_QureyBindCompany.Paginator();
        Service_QureyBindCompany.T t = new Service_QureyBindCompany.T();
        t.setWorkerId(id);
        t.setStatus(1);
        paginator.setPage(1);
        // Only the first 15 bound companies are fetched, so a binding beyond them is not seen as a
        // duplicate.
        paginator.setPageSize(15);
        qureyBindHrCompany.setPaginator(paginator);
        qureyBindHrCompany.setSelector(t);
        RetrofitHelper.getInstance(this).QueryBindHrCompaby(qureyBindHrCompany).subscribe(new Subscriber<BindHrCompanyInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showQueryError(e);
            }

            @Override
            public void onNext(BindHrCompanyInfo bindHrCompanyInfo) {
                CheckBindHrList(bindHrCompanyInfo);
            }
        });
    }

    /**
     *  获取已绑定到人力公司的小时工列表
     */
    public void ObtionHrCompanyBindingWorker(String hrCompanyId){
        Service_BindingPartnerAndDataResource bindingPartner = new Service_BindingPartnerAndDataResource();
        Service_BindingPartnerAndDataResource.Paginator paginator = new Service_BindingPartnerAndDataResource.Paginator();
        paginator.setPage(1);
        // The duplicate check covers at most the first 200 bound workers.
        paginator.setPageSize(200);
        Service_BindingPartnerAndDataResource.T t = new Service_BindingPartnerAndDataResource.T();
        // Filters by hrId, whereas the hotel query for the same company uses setId.
        t.setHrId(hrCompanyId);
        bindingPartner.setPaginator(paginator);
        bindingPartner.setSelector(t);
        RetrofitHelper.getInstance(this).getHrCompanyBindingpartner(bindingPartner).subscribe(new Subscriber<HrCompanyBindingWorker>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showQueryError(e);
            }

            @Override
            public void onNext(HrCompanyBindingWorker hrCompanyBindingWorker) {
                // This is a separate copy of CheckBindWorkerList because the response type differs
                // and the role sent on is "hr".
                checkHrCompanyBindingWorker(hrCompanyBindingWorker);
            }
        });
    }

    /**
     * 查询是否已绑定该小时工

     */
    private void checkHrCompanyBindingWorker(HrCompanyBindingWorker hrCompanyBindingWorker) {
        // Holds worker ids, compared with workerId.
        List<String> workerIdList = new ArrayList<String>();
        List<HrCompanyBindingWorker.DataBean.ResultBean> result = hrCompanyBindingWorker.getData().getResult();
        for (HrCompanyBindingWorker.DataBean.ResultBean resultBean:result) {
            // As in the hotel check, the nested user's workerId is what gets compared with the
            // scanned workerId.
            workerIdList.add(resultBean.getUser().getWorkerId());
            Log.e(TAG, "checkHrCompanyBindingWorker: "+ resultBean.getUserId());
        }
        if (workerIdList.contains(workerId)){
            ToastUtils.showShort(this, "您已添加该小时工");
            ScavengAddPartner.this.finish();
        }else {
            Intent intent = new Intent(ScavengAddPartner.this, HwPresentActivity.class);
            // The role is fixed to "hr", since this check runs only from the "hr" branch with flag
            // 1.
            intent.putExtra("roleId", "hr");
            intent.putExtra("workerId", workerId);
            intent.putExtra("affair_rubric", ConstantCode.AFFAIR_PARTNER);
            startActivity(intent);
            ScavengAddPartner.this.finish();
        }
    }

    /**
     * 请求人力公司绑定的用人单位列表

     */
    private void ObtionHrCompanyPartnerHotel(String hrCompanyId) {
        Service_BindingPartnerAndDataResource bindingPartner = new Service_BindingPartnerAndDataResource();
        Service_BindingPartnerAndDataResource.Paginator paginator = new Service_BindingPartnerAndDataResource.Paginator();
        paginator.setPage(1);
        // Only the first 30 partner hotels are fetched for the duplicate check.
        paginator.setPageSize(30);
        Service_BindingPartnerAndDataResource.T t = new Service_BindingPartnerAndDataResource.T();
        t.setId(hrCompanyId);
        // Uses the same status value 50 as the hotel side's staffing-company query.
        t.setStatus(50);
        bindingPartner.setPaginator(paginator);
        bindingPartner.setSelector(t);
        RetrofitHelper.getInstance(this).getHrCompanyCooparetionHotel(bindingPartner).subscribe(new Subscriber<HrCompanyCooparetionHotel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HrCompanyCooparetionHotel hrCompanyCooparetionHotel) {
                checkHrCompanyPartnerHotel(hrCompanyCooparetionHotel);
            }
        });
    }

    /**
     * 查询是否已绑定该用人单位

     */
    private void checkHrCompanyPartnerHotel(HrCompanyCooparetionHotel hrCompanyCooparetionHotel) {
        List<String> hotelIdList = new ArrayList<String>();
        List<HrCompanyCooparetionHotel.DataBean.ResultBean> result = hrCompanyCooparetionHotel.getData().getResult();
        for (HrCompanyCooparetionHotel.DataBean.ResultBean resultBean:result) {
            // The pid of each cooperation record is what gets matched against the scanned hotelId.
            hotelIdList.add(resultBean.getPid());
        }
        if (hotelIdList.contains(hotelId)){
            ToastUtils.showShort(this, "您已添加该用人单位，请勿重复添加");
            ScavengAddPartner.this.finish();
        }else {
            // Opens the hotel detail screen in partner mode with the scanned id. The role is fixed
            // to "hr", the only role that reaches here.
            Intent intent = new Intent(ScavengAddPartner.this, HotalPresentActivity.class);
            intent.putExtra("affair_rubric",ConstantCode.AFFAIR_PARTNER);
            intent.putExtra("hotelId", hotelId);
            intent.putExtra("roleId","hr");
            startActivity(intent);
            ScavengAddPartner.this.finish();
        }
    }
}
