/*
 * Shows a paged, pull-to-refresh list of staffing-company sign-ups for the notice whose id is kept
 * in shared preferences, and lets the user select rows and accept or refuse them as one batch.
 * Each load goes through obtionNewSignUpSituation. setNoticeNewSignUpListData then merges the
 * result, choosing by whether the refresh layout is refreshing, loading more or neither, and
 * finishFailedLoad rolls back failures. Selection lives on each row plus the shared counter index
 * and the flag isSelectAll. The select-all button, row taps and the post-submit cleanup keep these
 * in step and mirror them in the count label and the button enabled state. A batch goes from
 * handleSelectedSignUps through a confirmation dialog to handlerSignUpApply, which drops the
 * handled rows and refreshes on success.
 */
package com.example.x.hotelmanagement.view.fragment.hotel.releasenotice.signupmanage;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.ht_adapter.HotelNewSignUpAdapter;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.HrPeopelNumBean;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.NoticeSignUpSituationInfo;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.AgreementActivity;
import com.example.x.hotelmanagement.weight.ActionAddPartnerDialog;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class HotelNewSignUpManageFragment extends BaseFragment implements View.OnClickListener, HotelNewSignUpAdapter.onSelectClickListener {

    private static final String TAG = "HotelNewSignUpManageFra";
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.list_notice)
    ListView listNotice;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.text_select_number)
    TextView textSelectNumber;
    @BindView(R.id.btn_select_all)
    Button btnSelectAll;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    private SharedUtils sharedUtils = BaseApplication.sharedUtils;

    private HotelNewSignUpAdapter adapter;
    /**
     * Backing rows handed to the adapter; cleared only when a pull-to-refresh result arrives, and
     * appended to on every other successful load.
     */
    private List<NoticeSignUpSituationInfo.DataBean.ResultBean> list = new ArrayList<>();
    /**
     * 1-based page to request. Load-more increments it before the request and finishFailedLoad
     * decrements it on failure, so a failed page 3 leaves it at 2 and the next pull asks for 3
     * again.
     */
    private int page = 1;
    /**
     * Gates onItemSelectClickListener; it is not reassigned in this class.
     */
    private boolean editorStatus = true;
    /**
     * Whether every row is selected; picks the branch selectAllMain takes and matches the
     * select-all button label.
     */
    private boolean isSelectAll = false;
    /**
     * Number of selected rows, shown in textSelectNumber and used to enable the refuse and agree
     * buttons; it must be reset whenever rows are cleared or removed.
     */
    private int index = 0;
    /**
     * Payload of the last batch, rebuilt on each handleSelectedSignUps call and read later by the
     * dialog's agree callback.
     */
    private List<HrPeopelNumBean> noticePidList = new ArrayList<>();
    private LoadingDialog loadingDialog;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_hotel_newsignupmanager, null);
    }

    @Override
    public void initView() {

        initSmartRefreshLayout();
        initLoadDialog();
        adapter = new HotelNewSignUpAdapter(getActivity(), list, "hr");
        listNotice.setAdapter(adapter);
        // The blocking dialog covers the first page and is dismissed by setNoticeNewSignUpListData
        // or finishFailedLoad.
        showProgress(true);
        obtionNewSignUpSituation(page);
        btnSelectAll.setOnClickListener(this);
        adapter.setOnItemSelectClickListener(this);
        btnRefuse.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
    }

    private void initSmartRefreshLayout() {
        //取消自动加载
        smartRefreshLayout.setEnableAutoLoadMore(false);

        smartRefreshLayout.setPrimaryColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setEnableLoadMore(true);
        //内容超过一屏显示惯性滚动
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        //下拉的时候不可以上拉
        smartRefreshLayout.setDisableContentWhenRefresh(true);
        //拖动的时候listview 跟着拖动
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        //越过边界的时候进行上拉
        smartRefreshLayout.setEnableOverScrollDrag(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        //刷新圆圈的颜色
        MaterialHeader refreshHeader = (MaterialHeader) smartRefreshLayout.getRefreshHeader();
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.title_background));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and clears the no-more-data state that an
                // earlier load-more may have set.
                page = 1;
                obtionNewSignUpSituation(page);
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance before requesting; finishFailedLoad undoes this if the page fails.
                page++;
                obtionNewSignUpSituation(page);
            }
        });
    }

    private void initLoadDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity()).setCancelable(false).setShowMessage(false).build();
    }

    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            // Several success and failure paths call showProgress(false), so dismiss only when the
            // dialog is actually showing.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    private void finishFailedLoad() {
        showProgress(false);
        // Only a failed load-more rolls the page counter back; a failed refresh or first load
        // keeps page as it is, and finishRefresh closes any pending refresh header.
        if (smartRefreshLayout.isLoading()) {
            page--;
            smartRefreshLayout.finishLoadMore();
        }
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * 获取新的报名公司
     */
    private void obtionNewSignUpSituation(int page) {
        String userInfo_json = sharedUtils.getShared_info("userInfo", getActivity());
        MeInfo.DataBean dataBean = new Gson().fromJson(userInfo_json, MeInfo.DataBean.class);
        String noticeId = sharedUtils.getShared_info("noticeId", getActivity());
        // The request body nests two maps: paginator with the page and a fixed page size of 10,
        // and selector with the notice id and the fixed type 2 and status 0 filters.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> paginator = new HashMap<>();
        paginator.put("page", page);
        paginator.put("pageSize", 10);
        Map<String, Object> selector = new HashMap<>();
        selector.put("noticeId", noticeId);
        selector.put("type", 2);
        selector.put("status", 0);
        map.put("paginator", paginator);
        map.put("selector", selector);
        RetrofitHelper.getInstance(getActivity()).getNoticeSignUpSituation(map)
                .subscribe(new Subscriber<NoticeSignUpSituationInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors take the same rollback path as an unsuccessful
                        // response.
                        finishFailedLoad();
                    }

                    @Override
                    public void onNext(NoticeSignUpSituationInfo noticeSignUpSituationInfo) {
                        if (noticeSignUpSituationInfo.isSuccess()) {
                            // The response's extra part is posted on the default EventBus before
                            // the rows are applied, on every successful page including load-more
                            // pages.
                            EventBus.getDefault().post(noticeSignUpSituationInfo.getExtra());
                            setNoticeNewSignUpListData(noticeSignUpSituationInfo.getData().getResult());
                        } else {
                            finishFailedLoad();
                        }
                    }
                });
    }

    /**
     * 把获取到的新的报名公司信息填充到listview；
     */
    private void setNoticeNewSignUpListData(List<NoticeSignUpSituationInfo.DataBean.ResultBean> dataBeanList) {
        showProgress(false);
        // The branch follows the layout state: load-more appends, refresh replaces, and neither
        // (the first load) appends to the empty list.
        if (smartRefreshLayout.isLoading()) {
            if (list.size() != 0 && dataBeanList.size() != 0) {
                int size1 = list.size();
                NoticeSignUpSituationInfo.DataBean.ResultBean resultBean = list.get(size1 - 1);
                String pid1 = resultBean.getPid();
                int size = dataBeanList.size();
                NoticeSignUpSituationInfo.DataBean.ResultBean resultBean1 = dataBeanList.get(size - 1);
                String pid = resultBean1.getPid();
                // End of data is detected by comparing last pids. If the list ends in pid A and
                // the fetched page also ends in A, the page counts as a repeat and nothing is
                // appended; a page ending in B is appended.
                if (pid1.equals(pid)) {
                    //没有更多数据了
                    smartRefreshLayout.finishLoadMore();
                    ToastUtils.showShort(getActivity(), "没有更多数据");
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();//设置没有更多的数据了
                } else {
                    list.addAll(dataBeanList);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishLoadMore();
                }
            } else {
                // An empty page, or an empty list before it, also ends paging.
                smartRefreshLayout.finishLoadMore();
                ToastUtils.showShort(getActivity(), "没有更多数据");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();//设置没有更多的数据了
            }
        } else {
            if (smartRefreshLayout.isRefreshing()) {
                // A refresh replaces every row, so the selection count, the select-all flag and
                // its label are reset too, and setBtnBackground(0) disables both action buttons.
                list.clear();
                index = 0;
                isSelectAll = false;
                btnSelectAll.setText("全选");
                setBtnBackground(index);
                textSelectNumber.setText("已选择 " + String.valueOf(index));
                smartRefreshLayout.finishRefresh();
            }
            list.addAll(dataBeanList);
            adapter.notifyDataSetChanged();
            // An empty result swaps the list for the prompt text and turns off load-more until the
            // next refresh calls setNoMoreData(false).
            if (list.size() == 0) {
                listNotice.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.VISIBLE);
                tvPrompt.setText("您当前没有新报名的人力公司");
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                listNotice.setVisibility(View.VISIBLE);
                tvPrompt.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refuse:
                handleSelectedSignUps(1);
                break;
            case R.id.btn_agree:
                handleSelectedSignUps(0);
                break;
            case R.id.btn_select_all:
                selectAllMain();
                break;
            default:
                break;
        }
    }

    /**
     * 全选或取消全选列表中的所有条目
     */
    private void selectAllMain() {
        if (adapter != null) {
            if (!isSelectAll) {
                // Selecting all marks every adapter row and sets index to the row count, so with 7
                // rows the label reads 7 and both action buttons are enabled.
                int size = adapter.getMyList().size();
                for (int i = 0; i < size; i++) {
                    NoticeSignUpSituationInfo.DataBean.ResultBean resultBean = adapter.getMyList().get(i);
                    resultBean.setSelect(true);
                }
                index = adapter.getMyList().size();
                btnRefuse.setEnabled(true);
                btnAgree.setEnabled(true);
                btnSelectAll.setText("取消全选");
                isSelectAll = true;
            } else {
                int size = adapter.getMyList().size();
                for (int i = 0; i < size; i++) {
                    NoticeSignUpSituationInfo.DataBean.ResultBean resultBean = adapter.getMyList().get(i);
                    resultBean.setSelect(false);
                }
                // Deselecting all resets the count to 0, which disables both buttons.
                index = 0;
                btnRefuse.setEnabled(false);
                btnAgree.setEnabled(false);
                btnSelectAll.setText("全选");
                isSelectAll = false;
            }
            // Redraw after the flags change so the row check marks match the new state.
            adapter.notifyDataSetChanged();
            setBtnBackground(index);
            textSelectNumber.setText("已选择 " + String.valueOf(index));
        }
    }

    /**
     * 根据选中的数量设置按钮是否可用
     */
    private void setBtnBackground(int i) {
        if (i != 0) {
            btnRefuse.setEnabled(true);
            btnAgree.setEnabled(true);
        } else {
            btnRefuse.setEnabled(false);
            btnAgree.setEnabled(false);
        }
    }

    @Override
    public void onItemSelectClickListener(int position) {
        // Toggles one row and keeps index and isSelectAll consistent with it.
        if (editorStatus) {
            NoticeSignUpSituationInfo.DataBean.ResultBean resultBean = list.get(position);
            if (!resultBean.isSelect()) {
                index = index + 1;
                resultBean.setSelect(true);
                // Selecting the last unselected row switches to the all-selected state. With 3
                // rows, the third selection makes index 3 equal list.size(), and the button then
                // offers to cancel select-all.
                if (index == list.size()) {
                    isSelectAll = true;
                    btnSelectAll.setText("取消全选");
                }
            } else {
                resultBean.setSelect(false);
                index = index - 1;
                // Any deselection means not all rows are selected any more.
                isSelectAll = false;
                btnSelectAll.setText("全选");
            }
            setBtnBackground(index);
            textSelectNumber.setText("已选择 " + String.valueOf(index));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * @param status 如果是0表示的是接受报名，1表示拒绝报名；
     */
    private void handleSelectedSignUps(final int status) {
        // With nothing selected, neither the dialog nor a request is made.
        if (index != 0) {
            noticePidList.clear();
            int size = adapter.getMyList().size();
            // Rows are walked from last to first, so noticePidList holds the selected sign-ups in
            // reverse list order. Each entry carries the row pid as enroll id and the row's chosen
            // worker count.
            for (int j = size; j > 0; j--) {
                NoticeSignUpSituationInfo.DataBean.ResultBean resultBean = adapter.getMyList().get(j - 1);
                if (resultBean.isSelect()) {
                    HrPeopelNumBean hrPeopelNumBean = new HrPeopelNumBean();
                    hrPeopelNumBean.setEnrollId(resultBean.getPid());
                    hrPeopelNumBean.setAllotWorkers(resultBean.getSelectNum());
                    noticePidList.add(hrPeopelNumBean);
                }
            }
            // If any selected row has a null or zero worker count, a toast rejects the whole batch
            // and nothing is sent; this check runs for refuse as well as agree.
            for (HrPeopelNumBean hrPeopelNumBean1 : noticePidList) {
                Integer allotWorkers = hrPeopelNumBean1.getAllotWorkers();
                Log.e(TAG, "deleteVideo: " + allotWorkers);
                if (allotWorkers == null || allotWorkers == 0) {
                    ToastUtils.showShort(getActivity(), "在您选择的列表中有派遣人数为0的人力公司，请选择派遣人数");
                    return;
                }
            }
            // The request is sent only from the dialog's agree callback; cancelling leaves the
            // selection untouched.
            final ActionAddPartnerDialog dialog = new ActionAddPartnerDialog(getActivity()).Builder();
            dialog.setTitle("提示")
                    .setContent("是否确认与所选的人力公司进行合作绑定，如需确认则必须同意签订劳务协议")
                    .setAgreementName("劳务服务协议")
                    .setPromptClickListener(new ActionAddPartnerDialog.OnPromptClickListener() {
                        @Override
                        public void onCancelClickListener() {
                            dialog.Dismiss();
                        }

                        @Override
                        public void onAgreeClickListener() {
                            dialog.Dismiss();
                            //请求服务器   status是区分是接受还是拒绝
                            showProgress(true);
                            // Passes the noticePidList field built just above as the payload.
                            handlerSignUpApply(noticePidList, status);

                        }

                        @Override
                        public void onSeeAgreentClickListener() {
                            // Opens the agreement screen with agreement extra 5 and leaves the
                            // dialog open.
                            Intent intent = new Intent(getActivity(), AgreementActivity.class);
                            intent.putExtra("agreement", 5);
                            startActivity(intent);

                        }
                    });
        } else {
            btnRefuse.setEnabled(false);
        }
    }

    /**
     * 处理人力公司报名信息（接受或者拒绝）
     */
    private void handlerSignUpApply(List<HrPeopelNumBean> noticePidList, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("param", noticePidList);
        map.put("status", status);
        RetrofitHelper.getInstance(getActivity()).handlerSignUpApply(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error only the progress dialog is dismissed; rows and selection stay as they
                // were, so the user can submit again.
                showProgress(false);
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                showProgress(false);
                // Selected rows are removed locally once any response arrives, whether or not it
                // reports success. Walking backwards keeps each removal from shifting the indices
                // still to be visited.
                int size = adapter.getMyList().size();
                for (int j = size; j > 0; j--) {
                    NoticeSignUpSituationInfo.DataBean.ResultBean resultBean = adapter.getMyList().get(j - 1);
                    if (resultBean.isSelect()) {
                        adapter.getMyList().remove(resultBean);
                        index = index - 1;
                    }
                }
                // index is forced to 0 because every selected row has just been removed.
                index = 0;
                textSelectNumber.setText("已选择 " + String.valueOf(index));
                setBtnBackground(index);
                adapter.notifyDataSetChanged();
                ToastUtils.showShort(getActivity(), currencyBean.getMessage());
                if (currencyBean.isSuccess()) {
                    // On success a programmatic refresh reloads page 1 through onRefresh, and the
                    // refresh branch also resets the select-all state.
                    smartRefreshLayout.autoRefresh();
                }
            }
        });
    }
}
