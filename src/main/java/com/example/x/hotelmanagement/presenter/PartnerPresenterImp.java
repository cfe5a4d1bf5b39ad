/*
 * Loads the HR companies shown on the partner screen through two queries that share one result
 * list. One query lists the companies a worker is bound to; the other lists the companies
 * cooperating with a hotel. Each sends a selector holding an id and a status, together with a
 * paginator asking for page 1 with up to 100 rows, and hands the resulting list to the view.
 * getLocalCacheId picks the id to query with from the cached user info: a worker id first,
 * otherwise a company id. On a network error, both queries close the progress and any running
 * pull-to-refresh, then show a toast.
 */
package com.example.x.hotelmanagement.presenter;

import android.util.Log;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;
import com.example.x.hotelmanagement.bean.HotelCooperationHrCompany;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany;
import com.example.x.hotelmanagement.contract.PartnerContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.PartnerActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class PartnerPresenterImp implements PartnerContract.PartnerPresenter {
    private static final String TAG = "PartnerPresenterImp";
    /**
     * One list backs both queries. Each successful response clears it before refilling, so the
     * two result sets are never mixed.
     */
    private List<BindHrCompanyInfo.DataBean.ResultBean> workerBindHrCopany;
    /**
     * mActivity and partnerView refer to the same activity: the first reaches its public fields
     * and widgets, the second its view contract.
     */
    private PartnerActivity mActivity;
    private PartnerContract.PartnerView partnerView;

    private SharedUtils sharedUtils= BaseApplication.sharedUtils;
    private List<HotelCooperationHrCompany.DataBean.ResultBean> hotelCooparetionHrCompanyList;
    public PartnerPresenterImp(PartnerActivity activity) {
        workerBindHrCopany = new ArrayList<>();
        hotelCooparetionHrCompanyList = new ArrayList<>();
        this.mActivity=activity;
        this.partnerView=activity;
    }

    @Override
    public void ObtionNetWork() {
    }

    @Override
    public String getLocalCacheId() {
        // The user info is read again from shared preferences on each call, so it reflects the
        // latest saved "userInfo" JSON.
        String userInfo = sharedUtils.getShared_info("userInfo", mActivity);
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo,MeInfo.DataBean.class);
        String id=null;
        // A worker id that is present and non-empty wins. Otherwise the company id is used, and
        // null is returned when neither is set. For example, a user with no worker id and company
        // id c1 gets c1.
        if (dataBean.getWorkerId()!=null&&!dataBean.getWorkerId().toString().equals("")){
            id = dataBean.getWorkerId().toString();
        }else{
            if (dataBean.getCompany().getId()!=null&&!dataBean.getCompany().getId().equals("")){
                id = dataBean.getCompany().getId();
            }
        }
        return id;

    }

    @Override
    public void OptionWorkerBindHrCompaby(String workerId) {
        Log.e(TAG,"OptionBindHrCompaby: "+workerId);
        com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany service_qureyBindHrCompany = new com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany();
        com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany.Paginator paginator =new   com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany.Paginator();
        com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany.T t = new com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany.T();
        t.setWorkerId(workerId);
        //1表示为绑定
        t.setStatus(1);
        // Only page 1 at 100 rows per page is requested, so at most 100 bound companies reach the
        // view.
        paginator.setPage(1);
        paginator.setPageSize(100);
        service_qureyBindHrCompany.setPaginator(paginator);
        service_qureyBindHrCompany.setSelector(t);
        RetrofitHelper.getInstance(mActivity).QueryBindHrCompaby(service_qureyBindHrCompany)
                .subscribe(new Subscriber<BindHrCompanyInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG,"onError: "+e.getMessage());
                mActivity.showProgress(false);
                // The refresh layout is finished only while a pull is in progress, so an error
                // from a plain load leaves it alone.
                if (mActivity.smartRefreshLayout.isRefreshing()){
                    mActivity.smartRefreshLayout.finishRefresh();
                }
                ToastUtils.showShort(mActivity,"网络错误");
            }

            @Override
            public void onNext(BindHrCompanyInfo bindHrCompanyInfo) {
                Log.e(TAG,"onNext: "+bindHrCompanyInfo.isSuccess());
                // The list and the bind counts are replaced only when isSuccess is true; the view
                // gets the list either way, so a failed reply keeps the last list and still closes
                // the progress.
                if (bindHrCompanyInfo.isSuccess()){
                    // Clearing first stops the list from also holding rows left over from the
                    // hotel query or an earlier load.
                    workerBindHrCopany.clear();
                    mActivity.workerBindingHrCompanyNum = bindHrCompanyInfo.getExtra().getBindNum();
                    mActivity.workerbindTotalHrCompanyNum = bindHrCompanyInfo.getExtra().getBindTotalNum();
                    workerBindHrCopany.addAll(bindHrCompanyInfo.getData().getResult());
                }
                partnerView.setHrCompanyResouceData(workerBindHrCopany);
            }
        });
    }

    @Override
    public void OptionHotelCooparetionHrCompany(String hotelId) {
        com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany service_qureyBindHrCompany = new com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany();
        com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany.Paginator paginator =new   com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany.Paginator();
        com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany.T t = new com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany.T();
        // Here the selector filters by hotel id rather than by worker id.
        t.setId(hotelId);
        //50的时候为合作中的HR
        t.setStatus(50);
        paginator.setPage(1);
        paginator.setPageSize(100);
        service_qureyBindHrCompany.setPaginator(paginator);
        service_qureyBindHrCompany.setSelector(t);
        // This reply has the same BindHrCompanyInfo type as the worker query, so both fill and
        // show the same list.
        RetrofitHelper.getInstance(mActivity).getHotelCooparetionHrCompany(service_qureyBindHrCompany)
                .subscribe(new Subscriber<BindHrCompanyInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mActivity.showProgress(false);
                if (mActivity.smartRefreshLayout.isRefreshing()){
                    mActivity.smartRefreshLayout.finishRefresh();
                }
                ToastUtils.showShort(mActivity,"网络错误");
            }

            @Override
            public void onNext(BindHrCompanyInfo bindHrCompanyInfo) {

                // The counts and the add-button state are updated only for the "ht" role and a
                // successful reply. Other roles just get the list.
                if (mActivity.roleId.equals("ht") && bindHrCompanyInfo.isSuccess()) {
                    mActivity.workerBindingHrCompanyNum = bindHrCompanyInfo.getExtra().getBindNum();
                    mActivity.workerbindTotalHrCompanyNum = bindHrCompanyInfo.getExtra().getBindTotalNum();

                    // When the returned list already holds as many companies as bindTotalNum, the
                    // add button is greyed out and made unclickable. For example, a total of 3
                    // with 3 rows disables it, while 2 rows leave it as it was. Nothing in this
                    // class turns it back on.
                    if (bindHrCompanyInfo.getData().getResult().size()==bindHrCompanyInfo.getExtra().getBindTotalNum()){
                        mActivity.btnAddTo.setBackgroundResource(R.color.actionsheet_gray);
                        mActivity.btnAddTo.setTextColor(mActivity.getResources().getColor(R.color.alertdialog_line));
                        mActivity.btnAddTo.setClickable(false);
                    }

                }
                // The list is replaced only when isSuccess is true; the view gets it either way,
                // so a failed reply keeps the last list and still closes the progress.
                if (bindHrCompanyInfo.isSuccess()){
                    workerBindHrCopany.clear();
                    workerBindHrCopany.addAll(bindHrCompanyInfo.getData().getResult());
                }
                partnerView.setHrCompanyResouceData(workerBindHrCopany);
            }
        });
    }
}
