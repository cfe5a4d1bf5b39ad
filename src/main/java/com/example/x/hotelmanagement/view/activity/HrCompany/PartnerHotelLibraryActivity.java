/*
 * Shows a searchable list of companies and lets the user tick some of them and ask to be bound to
 * them after accepting a service agreement. The stored "userInfo" JSON is parsed into dataBean in
 * initView. That profile decides the observer id and type sent with each list query and supplies
 * the worker id for the worker bind. The list loads on the automatic first refresh, on pull to
 * refresh, on the keyboard search key and on onRestart, and each successful load goes through
 * setHotelResourceData. That method installs a fresh adapter and re-registers the row and
 * add-button listeners. The roleId extra picks the path: "hw" sends a worker bind request, and any
 * other value sends an HR company bind request.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.ChoosePartnerHotelAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.ApplyBind;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.HrCompanyListInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_ApplyBind;
import com.example.x.hotelmanagement.bean.service_bean.Service_CompanyList;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.AgreementActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.HotalPresentActivity;
import com.example.x.hotelmanagement.weight.ActionAddPartnerDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 合作公司资源库
 */
public class PartnerHotelLibraryActivity extends BaseActivity {


    private static final String TAG = "PartnerHotelLibraryActi";
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.list_hotel)
    ListView listHotel;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_addTo)
    Button btnAddTo;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds the rows ticked at the moment of the last add-button tap; it is cleared at the start
     * of each tap, so it never mixes selections from different taps.
     */
    private List<HrCompanyListInfo.DataBean.ResultBean> hotelList = new ArrayList<>();

    /**
     * Pids of the ticked rows sent with a bind request; being a set, two rows with the same pid
     * become one entry, and it is cleared before each refill.
     */
    private HashSet<String> set = new HashSet<>();
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Read from the launching intent and compared with "hw" in the row click and add-button
     * handlers.
     */
    private String roleId;
    /**
     * Built in initLoadDialog; showProgress dereferences it without a null check, so it must exist
     * before any bind request starts.
     */
    private LoadingDialog loadingDialog;

    /**
     * The confirmation dialog most recently built by an add-button tap; both bind callbacks
     * dismiss whatever this field refers to when the response arrives.
     */
    private ActionAddPartnerDialog dialog;

    /**
     * Logged-in user's profile; the list query reads its user type, company id and worker id, and
     * the worker bind reads its worker id.
     */
    MeInfo.DataBean dataBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_partnerhotellibrary;
    }

    @Override
    public void initView() {

        String userInfo =sharedUtils.getShared_info("userInfo",this);
        // Parsed before initSmartRefreshLayout runs, because the automatic refresh started there
        // calls ObtionHotelResourceData, which reads dataBean.
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);

        // Must run before setTitle, initSmartRefreshLayout and initEdit, which all use the bound
        // views.
        ButterKnife.bind(this);
        setTitle();
        roleId = getIntent().getStringExtra("roleId");

        initSmartRefreshLayout();

        initEdit();
    }

    /**
     * Configures the pull-to-refresh container so that each refresh reloads page 1 with the
     * current search text; load-more is turned off, so no page after the first is ever requested.
     */
    private void initSmartRefreshLayout() {
        // Starts the first load without any user gesture, through the refresh listener set below.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        // The cast throws ClassCastException if the layout's refresh header is not a
        // MaterialHeader.
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Empty search text is passed on as an empty name rather than null.
                String trim = edtSearch.getText().toString().trim();
                ObtionHotelResourceData(1, trim);
            }
        });
    }

    private void initEdit() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Other editor actions, such as done or next, return false so the system handles
                // them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {


                    // The search key trims the text first, as a pull refresh does.
                    String trim = edtSearch.getText().toString().trim();
                    ObtionHotelResourceData(1, trim);
                    handled=true;
                }


                return handled;
            }

        });

        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The cursor is visible only while the field has focus.
                if (hasFocus) {
                    edtSearch.setCursorVisible(true);
                } else {
                    edtSearch.setCursorVisible(false);
                }
            }
        });

    }

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("用人单位资源库");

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
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * Hiding dismisses only when the dialog is showing, so a second hide call, or a hide after the
     * user cancelled it with back, does nothing.
     */
    private void showProgress(boolean isShow) {

        if (isShow) {
            loadingDialog.show();
            Log.e(TAG, "showProgress: " + loadingDialog.isShowing());
            Log.e(TAG, "showProgress: " + isShow);
        } else {
            Log.e(TAG, "showProgress: " + loadingDialog.isShowing());
            if (loadingDialog.isShowing() ){
                loadingDialog.dismiss();
            }

        }
    }

    /**
     * 列表显示合作公司
     *
     * @param list
     */
    private void setHotelResourceData(final List<HrCompanyListInfo.DataBean.ResultBean> list) {
        // Ends the spinner for a successful load; the error and unsuccessful-response paths in
        // ObtionHotelResourceData end it themselves.
        smartRefreshLayout.finishRefresh();
        // A new adapter is made for every load, and the add button below reads this adapter's map,
        // so ticks made on an earlier list are dropped after any refresh.
        final ChoosePartnerHotelAdapter adapter = new ChoosePartnerHotelAdapter(PartnerHotelLibraryActivity.this, list);
        listHotel.setAdapter(adapter);

        listHotel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both branches open the detail screen with affair_rubric 4, the row's pid and the
                // roleId, which the detail screen needs.
                if (roleId.equals("hw")) {
                    Intent intent = new Intent(PartnerHotelLibraryActivity.this, HotalPresentActivity.class);
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_PARTNER);
                    intent.putExtra("hotelId", list.get(position).getPid());
                    intent.putExtra("roleId", "hw");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PartnerHotelLibraryActivity.this, HotalPresentActivity.class);
                    intent.putExtra("affair_rubric", ConstantCode.AFFAIR_PARTNER);
                    intent.putExtra("hotelId", list.get(position).getPid());
                    intent.putExtra("roleId", roleId);
                    startActivity(intent);
                }
            }
        });


        btnAddTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hotelList.clear();
                // adapter.map goes from row position to checked flag, and only true entries are
                // collected; for example {0:true, 2:false, 3:true} puts rows 0 and 3 into
                // hotelList.
                for (Integer position : adapter.map.keySet()) {


                    // 取value的值
                    if (adapter.map.get(position)) {
                      HrCompanyListInfo.DataBean.ResultBean resultBean = list.get(position);

                        hotelList.add(resultBean);
                    }

                }

                // With nothing ticked, only a toast is shown and no confirmation dialog is built.
                if (hotelList.size() == 0) {
                    ToastUtils.showShort(PartnerHotelLibraryActivity.this, "请选择用人单位");
                } else {

                    // The "hw" path names the labour service agreement and calls
                    // obtionWorkerAddHotel; any other role names the HR service agreement and
                    // calls ObtionHrCompanyAddHotel.
                    if (roleId.equals("hw")) {


                        // Each tap builds a new dialog and replaces the field, so later callbacks
                        // dismiss the latest one.
                        dialog = new ActionAddPartnerDialog(PartnerHotelLibraryActivity.this).Builder();
                        dialog.setTitle("提示").setContent("是否添加所选择的用人单位,如确认则必须同意签订劳务服务协议").setAgreementName("劳务服务协议").setPromptClickListener(new ActionAddPartnerDialog.OnPromptClickListener() {
                            @Override
                            public void onCancelClickListener() {

                                dialog.Dismiss();
                            }

                            @Override
                            public void onAgreeClickListener() {
                                // Cleared so that pids from an earlier confirmation are not sent
                                // again.
                                set.clear();
                                for (HrCompanyListInfo.DataBean.ResultBean info : hotelList) {
                                    set.add(info.getPid());
                                }


                                // The loading dialog opened here is closed in onNext or onError of
                                // the bind request, together with the prompt dialog.
                                showProgress(true);
                                obtionWorkerAddHotel(set);
                            }

                            @Override
                            public void onSeeAgreentClickListener() {

                                Intent intent = new Intent(PartnerHotelLibraryActivity.this, AgreementActivity.class);
                                // The agreement screen receives 4 on this path and 3 on the other
                                // path.
                                intent.putExtra("agreement", 4);
                                startActivity(intent);
                            }
                        });


                    } else {


                        dialog = new ActionAddPartnerDialog(PartnerHotelLibraryActivity.this).Builder();
                        dialog.setTitle("提示").setContent("是否添加所选择的用人单位,如确认则必须同意签订人力资源服务协议").setAgreementName("人力资源服务协议").setPromptClickListener(new ActionAddPartnerDialog.OnPromptClickListener() {
                            @Override
                            public void onCancelClickListener() {


                                dialog.Dismiss();

                            }

                            @Override
                            public void onAgreeClickListener() {


                                set.clear();
                                for (HrCompanyListInfo.DataBean.ResultBean info : hotelList) {
                                    set.add(info.getPid());
                                }


                                showProgress(true);
                                // The loading dialog opened just above is closed in onNext or
                                // onError of the HR bind request, which also dismisses the prompt.
                                ObtionHrCompanyAddHotel(set);
                            }

                            @Override
                            public void onSeeAgreentClickListener() {

                                Intent intent = new Intent(PartnerHotelLibraryActivity.this, AgreementActivity.class);
                                intent.putExtra("agreement", 3);
                                startActivity(intent);

                            }
                        });

                    }
                }
            }
        });
    }


    @Override
    protected void onRestart() {
        // Reloads with the current search text when the user comes back, for example from the
        // detail or agreement screen; the rebuilt adapter clears any ticks.
        super.onRestart();


        String trim = edtSearch.getText().toString().trim();
        ObtionHotelResourceData(1, trim);
    }


    /**
     * 获取合作公司数据
     *
     * @param page
     * @param name
     */
    private void ObtionHotelResourceData(int page, String name) {

        // Builds one page query, page given and 50 rows per page, whose selector names the
        // observer and filters by company type 1, status 1 and the given name.
        Service_CompanyList CompanyList = new Service_CompanyList();

        Service_CompanyList.Paginator paginator = new Service_CompanyList.Paginator();
        Service_CompanyList.T t = new Service_CompanyList.T();
        paginator.setPage(page);

        paginator.setPageSize(50);
        // An "hr" user observes as its company id with type 2; any other user type observes as its
        // worker id with type 0.
        if (dataBean.getUserType().equals("hr")) {
            t.setObserverId(dataBean.getCompany().getId().toString());
            t.setObservertype(2);
        }else {
            t.setObserverId(dataBean.getWorkerId());
            t.setObservertype(0);
        }

        t.setCompanyType(1);
        t.setStatus(1);
        t.setName(name);
        CompanyList.setPaginator(paginator);
        CompanyList.setSelector(t);


        // A successful response replaces the list, while an unsuccessful one only stops the
        // spinner and keeps the rows already shown; a network error also shows a load-failed
        // toast.
        RetrofitHelper.getInstance(this).getHotelList(CompanyList).subscribe(new Subscriber<HrCompanyListInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                Log.e(TAG, "onError: " + e.getMessage());
                smartRefreshLayout.finishRefresh();
                ToastUtils.showShort(PartnerHotelLibraryActivity.this, "加载失败");
            }

            @Override
            public void onNext(HrCompanyListInfo hrCompanyListInfo) {
                if (hrCompanyListInfo.isSuccess()) {
                    setHotelResourceData(hrCompanyListInfo.getData().getResult());
                } else {
                    smartRefreshLayout.finishRefresh();
                }
            }


        });
    }


    /**
     * 添加合作公司
     *
     * @param set
     */
    private void ObtionHrCompanyAddHotel(HashSet<String> set) {

        // Builds the HR company bind request: the HR id, the ticked pids and bind type 2.
        Service_ApplyBind applyBind = new Service_ApplyBind();
        // The profile is read and parsed again here instead of using the dataBean field; only its
        // company id is used.
        String userInfo = BaseApplication.sharedUtils.getShared_info("userInfo", this);
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
        applyBind.setHrId(dataBean.getCompany().getId());
        applyBind.setSet(set);
        applyBind.setBindType(2);

        // Success and failure both close the loading dialog and the confirmation dialog; onNext
        // shows the server's message whatever it reports, and the list is not reloaded afterwards.
        RetrofitHelper.getInstance(this).getHrCompanyAddHotel(applyBind).subscribe(new Subscriber<ApplyBind>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                Log.e(TAG, "onError: " + e.getMessage());
                showProgress(false);
                ToastUtils.showShort(PartnerHotelLibraryActivity.this, "添加失败");
                dialog.Dismiss();
            }

            @Override
            public void onNext(ApplyBind applyBind) {
                Log.e(TAG, "onNext: " + applyBind.getMessage());
                showProgress(false);
                ToastUtils.showShort(PartnerHotelLibraryActivity.this, applyBind.getMessage());
                dialog.Dismiss();


            }
        });
    }


    /**
     * 添加用人单位
     *
     * @param set
     */
    private void obtionWorkerAddHotel(HashSet<String> set) {

        // The request body is a plain map with the keys "workerId" and "set", the worker id coming
        // from the profile parsed in initView.
        Map<String, Object> map = new HashMap<>();


        map.put("workerId", dataBean.getWorkerId());
        map.put("set", set);

        // As with the HR bind, onNext shows the server message without checking for success, and
        // both callbacks close the loading dialog and the prompt.
        RetrofitHelper.getInstance(this).workerApplyBindHotel(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                showProgress(false);
                ToastUtils.showShort(PartnerHotelLibraryActivity.this, "添加失败");
                dialog.Dismiss();
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                Log.e(TAG, "onNext: " + currencyBean.getMessage());
                showProgress(false);
                ToastUtils.showShort(PartnerHotelLibraryActivity.this, currencyBean.getMessage());
                dialog.Dismiss();

            }
        });
    }
}
