/*
 * Shows a list of HR companies to pick from, in a mode chosen by the list_resource extra. In
 * CHOOSE_LIST mode, the checked partner companies are returned to the caller. In CHOOSE_RESOURCE
 * mode, a searchable, paged library is shown, and the pids of its checked entries go to the
 * presenter after a confirmation dialog. The roleId extra, hw or ht, decides which presenter calls
 * are made, and the library loader receives 0 for hw and 1 for ht. The search handler, the
 * load-more and refresh listeners and the two setup methods share type, roleId, page and the
 * search text. setHrCompanyResouceData and setCurrentHrCompanyData take the loaded lists and
 * replace the list's adapter.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.example.x.hotelmanagement.PartnerHrCompanyLibraryAdapter;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.ChooseHrCompanyListAdapter;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;
import com.example.x.hotelmanagement.bean.HrCompanyListInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.ChooseHrCompanyListContract;
import com.example.x.hotelmanagement.presenter.ChooseHrCompanyListPresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrPresentActivity;
import com.example.x.hotelmanagement.weight.ActionAddPartnerDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseHrCompanyListActivity extends BaseActivity implements ChooseHrCompanyListContract.ChooseHrCompanyListView {
    private static final String TAG = "ChooseHrCompanyListActi";
    @BindView(R.id.edt_search) EditText edtSearch;
    @BindView(R.id.text_title) TextView textTitle;
    @BindView(R.id.button_backward) ImageView buttonBackward;
    @BindView(R.id.title_more) ImageView titleMore;
    @BindView(R.id.smartRefreshLayout) public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list_hrCompany) ListView listHrCompany;
    @BindView(R.id.btn_addTo) Button btnAddTo;
    /**
     * Current library page. A new search or refresh sets it back to 1, and each load-more adds 1
     * before its request.
     */
    public int page = 1;
    /**
     * Holds the list_resource extra, or -1 if it is absent. It is compared with CHOOSE_RESOURCE
     * and CHOOSE_LIST to pick which data to load.
     */
    private int type;
    private int status;
    /**
     * Partner companies shown in dispatch mode. Its positions line up with the adapter's mChecked
     * flags.
     */
    List<BindHrCompanyInfo.DataBean.ResultBean> listItemID = new ArrayList<>();
    /**
     * Checked partner companies, collected again on each tap of btnAddTo and returned to the
     * caller.
     */
    List<BindHrCompanyInfo.DataBean.ResultBean> returnList = new ArrayList<>();
    /**
     * Rows currently shown from the library. Each setHrCompanyResouceData call replaces it rather
     * than appending to it.
     */
    List<HrCompanyListInfo.DataBean.ResultBean> libraryList = new ArrayList<>();
    /**
     * Library entries picked on each tap of btnAddTo; their pids fill set.
     */
    List<HrCompanyListInfo.DataBean.ResultBean> returnLibraryList = new ArrayList<>();
    private ChooseHrCompanyListPresenterImp chooseHrCompanyListPresenterImp;
    private ChooseHrCompanyListAdapter cooparetionhrCompanyadapter;
    private PartnerHrCompanyLibraryAdapter adapter;
    public ActionAddPartnerDialog dialog;
    private LoadingDialog loadingDialog;
    /**
     * The code acts only on the values hw and ht; for any other role no request is made.
     */
    public String roleId;
    @Override
    public int getContentViewId() {
        return R.layout.activity_choosehrcompanylist;


    }

    @Override
    public void initView() {
        // Binding must come first, because setTitle and the later setup steps use the bound
        // fields.
        ButterKnife.bind(this);
        setTitle();
        Intent intent = getIntent();
        type = intent.getIntExtra("list_resource", -1);
        roleId = intent.getStringExtra("roleId");
        status =intent.getIntExtra("status",-1);
        initSmartRefreshLayout();
        chooseHrCompanyListPresenterImp = new ChooseHrCompanyListPresenterImp(this);
        chooseHrCompanyListPresenterImp.showCompleteActivity(type);
        // Load-more is wired here for both modes. Pull-to-refresh is installed only by
        // showResourcelibraryView through swipeRefrshOrLoad.
        swipeLoad();
        initEdit();

    }
    private void initSmartRefreshLayout() {
        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);  //刷新时，是否禁止内容的一切手势操作
        smartRefreshLayout.setFooterHeight(50);
        // The cast expects the layout's header to be a MaterialHeader; any other header type
        // throws ClassCastException.
        MaterialHeader header = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        header.setColorSchemeColors(getResources().getColor(R.color.title_background));

    }
    /**
     * The back arrow calls finish without setting a result, so the caller receives
     * RESULT_CANCELED.
     */
    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    private void initEdit() {
            edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    /**判断是否是“搜索”键*/
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        String key = v.getText().toString().trim();
                        if(type==ConstantCode.CHOOSE_RESOURCE){
                            showProgress(true);
                            // A search in library mode restarts at page 1 with the trimmed text.
                            // For example, roleId hw sends (1, 0, key) and ht sends (1, 1, key).
                            page = 1;
                            if(roleId.equals("hw")){
                                chooseHrCompanyListPresenterImp.LoadWorker_HrCompanyResouceData(page,0,key);

                            }else if(roleId.equals("ht")){
                                chooseHrCompanyListPresenterImp.LoadWorker_HrCompanyResouceData(page,1,key);
                            }
                        }
                        if(type==ConstantCode.CHOOSE_LIST){
                            showProgress(true);
                            // The partner list is requested as page 1 on every search.
                            chooseHrCompanyListPresenterImp.ObtionCooparetionHrCompany(1,key);
                        }
                        // Returning true consumes the search action; any other IME action returns
                        // false and keeps its default handling.
                        return true;
                    }
                    return false;
                }
            });
    }




    @Override
    public void initData() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();


    }

    @Override
    public void showNetError(int errorCode, String errorMsg) {

    }

    @Override
    public void showIsSuccess(boolean isSuccess) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {
        // Creates the dialog that showProgress shows and hides, so showProgress needs this to have
        // run first.
        loadingDialog = new LoadingDialog.Builder(this).setCancelable(true).setShowMessage(false).build();

    }

    @Override
    public void showDispatchListView() {
        textTitle.setText("选择人力公司");
        btnAddTo.setText("确定指派");
        // In dispatch mode only the ht role requests the partner list.
        if(roleId.equals("ht")){
            showProgress(true);
            chooseHrCompanyListPresenterImp.ObtionCooparetionHrCompany(1,edtSearch.getText().toString().trim());
        }
        btnAddTo.setOnClickListener(new View.OnClickListener() {
            private BindHrCompanyInfo.DataBean.ResultBean resultBean;

            @Override
            public void onClick(View v) {
                // Cleared first so that repeated taps do not pile up earlier selections.
                returnList.clear();

                /**获取选中的人力公司*/
                for(int i=0;i<cooparetionhrCompanyadapter.mChecked.size();i++){
                    if(cooparetionhrCompanyadapter.mChecked.get(i)==true){
                        returnList.add(listItemID.get(i));
                    }
                }
                if(returnList.size()==0){
                    ToastUtils.showShort(ChooseHrCompanyListActivity.this,"请选择人力公司");
                }else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The cast works because returnList is an ArrayList, which is Serializable.
                    bundle.putSerializable("bundle", ( Serializable ) returnList);//Serializable序列化
                    intent.putExtras(bundle);
                    // The caller reads the selection under the key "bundle".
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void showResourcelibraryView() {
        textTitle.setText("人力公司资源库");
        btnAddTo.setText("立即添加");
        // Loads the page held in page with the current search text, passing 0 for hw and 1 for ht.
        if(roleId.equals("hw")){
            chooseHrCompanyListPresenterImp.LoadWorker_HrCompanyResouceData(page,0,edtSearch.getText().toString().trim());

        }
        if(roleId.equals("ht")){
            chooseHrCompanyListPresenterImp.LoadWorker_HrCompanyResouceData(page,1,edtSearch.getText().toString().trim());
        }

        btnAddTo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                returnLibraryList.clear();
                // adapter stays null until the first library data arrives, so a tap before then
                // only shows the prompt.
                if(adapter == null){
                    ToastUtils.showShort(ChooseHrCompanyListActivity.this,"请选择人力公司");
                    return;
                }
                adapter.map.size();
                for (int i = 0; i < adapter.map.size();i++){
                    Set<Integer> keySet = adapter.map.keySet();
                    // Each key of adapter.map is used as a position in libraryList, the list the
                    // adapter was built from.
                    for (int index:keySet){
                        returnLibraryList.add(libraryList.get(index));
                    }
                }
                // If nothing is picked, a toast is shown and the dialog is never built.
                if(returnLibraryList.size()==0){
                    ToastUtils.showShort(ChooseHrCompanyListActivity.this,"请选择人力公司");
                }else {
                    Log.e(TAG, "onClick: "+returnLibraryList.size() );
                    dialog = new ActionAddPartnerDialog(ChooseHrCompanyListActivity.this).Builder();
                    dialog.setTitle("提示").setContent("是否添加所选择的人力公司，如确认则必须同意签订劳务协议。")
                            .setPromptClickListener(new ActionAddPartnerDialog.OnPromptClickListener() {//设置点击事件
                                @Override
                                public void onCancelClickListener() {
                                    /**取消*/
                                    dialog.Dismiss();
                                }

                                @Override
                                public void onAgreeClickListener() {
                                    /**同意*/
                                       set.clear();
                                       for(HrCompanyListInfo.DataBean.ResultBean hrCompanyListInfo : returnLibraryList){
                                           // set is cleared on each agree tap; the HashSet drops
                                           // duplicate pids.
                                           set.add(hrCompanyListInfo.getPid());
                                       }
                                    // hw shows progress and sends the pid set to
                                    // ObtionAddHrCompany; ht sends the same set to
                                    // ObtionHotelHrCompany.
                                    if(roleId.equals("hw")){
                                        showProgress(true);
                                        chooseHrCompanyListPresenterImp.ObtionAddHrCompany(set);
                                    }else if(roleId.equals("ht")){
                                        chooseHrCompanyListPresenterImp.ObtionHotelHrCompany(set);
                                    }
                                    Log.e(TAG, "onAgreeClickListener: "+"成功" );
                                }

                                @Override
                                public void onSeeAgreentClickListener() {
                                      /**查看协议*/
                                      Intent intent = new Intent(ChooseHrCompanyListActivity.this,AgreementActivity.class);
                                      intent.putExtra("agreement",4);
                                      startActivity(intent);
                                }
                            });
                }

            }
        });
        // Resets page to 1 when the listener is installed and again on each refresh.
        swipeRefrshOrLoad();

    }
    /**
     * Shared with the dialog listener, which rebuilds it from returnLibraryList before each add
     * request.
     */
    private HashSet<String> set = new HashSet<>();
    @Override
    public void setHrCompanyResouceData(final List<HrCompanyListInfo.DataBean.ResultBean> list) {
        showProgress(false);
        // Each call builds a new adapter over list. A load-more result therefore replaces the rows
        // shown instead of adding to them, and checks held in the old adapter's map are dropped.
        libraryList = list;
        adapter = new PartnerHrCompanyLibraryAdapter(this,list);
        listHrCompany.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listHrCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the captured list, so a click indexes the same rows this adapter displays.
                HrCompanyListInfo.DataBean.ResultBean resultBean = list.get(position);
                Intent intent = new Intent(ChooseHrCompanyListActivity.this, HrPresentActivity.class);
                intent.putExtra("show_data",ConstantCode.SHOW_ADDPARTNER);
                // The detail screen receives the company's pid together with roleId and the
                // SHOW_ADDPARTNER flag.
                intent.putExtra("hrcompanyId",resultBean.getPid());
                intent.putExtra("roleId",roleId);
                startActivity(intent);

            }
        });
    }

    @Override
    public void setCurrentHrCompanyData(List<BindHrCompanyInfo.DataBean.ResultBean> list) {
        showProgress(false);
        // Kept so that btnAddTo can map the adapter's mChecked positions back to these companies.
        this.listItemID = list;
        // Ends a pull-to-refresh animation if one is running.
        smartRefreshLayout.finishRefresh();
        cooparetionhrCompanyadapter = new ChooseHrCompanyListAdapter(this, list);
        listHrCompany.setAdapter(cooparetionhrCompanyadapter);
        cooparetionhrCompanyadapter.notifyDataSetChanged();

    }

    /**
     * 下拉刷新做的准备工作
     */
    private void swipeRefrshOrLoad() {
        page = 1;
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Refresh hands off to the presenter's ObtionNetWork with page already back at 1.
                chooseHrCompanyListPresenterImp.ObtionNetWork();

            }
        });
    }

    /**
     * 上拉加载
     */
    private void swipeLoad() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page goes up before the request, for example from 1 to 2 on the first pull-up.
                page++;
                if(type==ConstantCode.CHOOSE_RESOURCE){
                    if(roleId.equals("hw")){
                        chooseHrCompanyListPresenterImp.LoadWorker_HrCompanyResouceData(page,0,edtSearch.getText().toString().trim());
                    }if(roleId.equals("ht")){
                        chooseHrCompanyListPresenterImp.LoadWorker_HrCompanyResouceData(page,1,edtSearch.getText().toString().trim());
                    }
                }else {
                    if(roleId.equals("ht")){
                        chooseHrCompanyListPresenterImp.ObtionCooparetionHrCompany(1,edtSearch.getText().toString().trim());
                    }

                }

            }
        });
    }
    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            // Hiding checks isShowing first, so dismiss is called only on a visible dialog.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
