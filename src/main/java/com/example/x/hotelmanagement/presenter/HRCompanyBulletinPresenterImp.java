/*
 * Drives the HR company's bulletin screen for a fragment. It loads hotel-published bulletins page
 * by page, the company's service types and its partner hotels over Retrofit, and runs a year-month
 * date picker for the search filter. The constructor reads the logged-in user from shared storage
 * once, and the company id in that user feeds both the service-type and partner-hotel requests.
 * Each request subscribes with an RxJava Subscriber and hands the parsed result to the fragment
 * through its view contract, or shows a network-error toast on failure. The picker and its dismiss
 * handler share two flags that decide how the date filter's arrow icon and label look afterwards.
 */
package com.example.x.hotelmanagement.presenter;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.popup.ConfirmPopup;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.HeadOfTheShopInfo;
import com.example.x.hotelmanagement.bean.HrCompanyCooparetionHotel;
import com.example.x.hotelmanagement.bean.HrCompanyNoticeInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_BindingPartnerAndDataResource;
import com.example.x.hotelmanagement.contract.HRCompanyBulletinContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.fragment.hrCompany.HRCompanyBulletinFragment;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class HRCompanyBulletinPresenterImp implements HRCompanyBulletinContract.HRCompanyBulletinPresenter {
    private static final String TAG = "HRCompanyBulletinPresen";

    /**
     * Held as the concrete fragment as well as the view contract, because the date dialog sets its
     * imgTaskDateIcon and tvTaskDate fields and the error path calls showProgress.
     */
    public HRCompanyBulletinFragment mFragment;

    private SharedUtils sharedUtils = BaseApplication.sharedUtils;
    private HRCompanyBulletinContract.HRCompanyBulletinView hrCompanyBulletinView;
    /**
     * Set when a year-month is picked and cleared on every dismiss, so it only records a pick made
     * during the current dialog session.
     */
    private boolean dateflag;
    /**
     * Copied from the caller's argument each time the dialog opens and cleared by the reset
     * button; unlike dateflag it is kept across dismissals.
     */
    private boolean taskDateFlag;
    /**
     * Logged-in user parsed in the constructor; later requests read the company id from it, so the
     * stored userInfo must contain a company.
     */
    private final MeInfo.DataBean dataBean;

    public HRCompanyBulletinPresenterImp(HRCompanyBulletinFragment fragment) {
        mFragment = fragment;
        hrCompanyBulletinView = fragment;
        String userInfo = sharedUtils.getShared_info("userInfo", mFragment.getActivity());
        dataBean = new Gson().fromJson(userInfo, MeInfo.DataBean.class);
    }

    @Override
    public void ObtionBulletinData(String date, String serviceId, String hotelName, Integer page, Integer pageSize) {
        // The body has two parts: selector holds the filters and paginator the page, e.g. page 2
        // with pageSize 10 sends selector {date, service, hotelName, type} and paginator {page: 2,
        // pageSize: 10}.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> selector = new HashMap<>();
        Map<String, Object> paginator = new HashMap<>();

        selector.put("date", date);
        selector.put("service", serviceId);
        selector.put("hotelName", hotelName);
        //酒店发布的用人公告
        selector.put("type", "1");
        paginator.put("page", page);
        paginator.put("pageSize", pageSize);
        map.put("selector", selector);
        map.put("paginator", paginator);

        RetrofitHelper.getInstance(mFragment.getActivity()).queryBulletin(map)
                .subscribe(new Subscriber<HeadOfTheShopInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress indicator is closed here because on failure no list reaches
                        // the view to close it.
                        mFragment.showProgress(false);
                        showRequestError();
                    }

                    @Override
                    public void onNext(HeadOfTheShopInfo headOfTheShopInfo) {
                        // The same answer is read as the bulletin's bean; setBulletinListData closes the dialog.
                        Gson gson = new Gson();
                        // Round-trips through JSON, so fields whose serialized names match are
                        // copied into HrCompanyNoticeInfo and fields missing from the source keep
                        // Gson defaults.
                        HrCompanyNoticeInfo info = gson.fromJson(gson.toJson(headOfTheShopInfo), HrCompanyNoticeInfo.class);
                        hrCompanyBulletinView.setBulletinListData(info.getData().getResult());
                    }
                });
    }

    @Override
    public void ObtionHasServiceType() {
        // Its id selects the company whose service types are fetched; only the serviceType part of
        // the reply is passed on.
        String companyId = dataBean.getCompany().getId();

        RetrofitHelper.getInstance(mFragment.getActivity())
                .QueryHrCompanyInformation(companyId)
                .subscribe(new Subscriber<QueryCompanyInformation>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showRequestError();
                    }

                    @Override
                    public void onNext(QueryCompanyInformation queryCompanyInformation) {
                        hrCompanyBulletinView.setServiceTypeData(queryCompanyInformation.getData().getServiceType());
                    }
                });
    }

    @Override
    public void ObtionHrCompanyPartnerHotel() {


        // Uses a typed request body instead of a map; the paginator asks for page 1 with 30 rows,
        // so one call returns at most the first 30 partner hotels.
        Service_BindingPartnerAndDataResource bindingPartner = new Service_BindingPartnerAndDataResource();
        Service_BindingPartnerAndDataResource.Paginator paginator = new Service_BindingPartnerAndDataResource.Paginator();
        paginator.setPage(1);
        paginator.setPageSize(30);

        Service_BindingPartnerAndDataResource.T t = new Service_BindingPartnerAndDataResource.T();
        t.setId(dataBean.getCompany().getId());
        // The selector filters by this company's id and status 50, both sent as given.
        t.setStatus(50);

        bindingPartner.setPaginator(paginator);
        bindingPartner.setSelector(t);

        RetrofitHelper.getInstance(mFragment.getActivity()).getHrCompanyCooparetionHotel(bindingPartner)
                .subscribe(new Subscriber<HrCompanyCooparetionHotel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showRequestError();
                    }

                    @Override
                    public void onNext(HrCompanyCooparetionHotel hrCompanyCooparetionHotel) {
                        hrCompanyBulletinView.checkHrCompanyPartnerHotel(hrCompanyCooparetionHotel);
                    }


                });
    }

    @Override
    public void ObtionSearchDateDialog(boolean searchTaskDate) {

        // Remembered for the dismiss handler: a true value keeps the active icon even when nothing
        // new is picked.
        taskDateFlag = searchTaskDate;

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so in March it returns 2 and mMonth becomes 3, matching
        // the picker's one-based months.
        int mMonth = c.get(Calendar.MONTH) + 1;
        DatePicker picker = new DatePicker(mFragment.getActivity(), DatePicker.YEAR_MONTH);
        picker.setGravity(Gravity.BOTTOM);
        // Selectable range runs from 2016-10-14 to December 31 of the current year, and the wheels
        // open on the current year and month.
        picker.setRangeStart(2016, 10, 14);
        picker.setRangeEnd(mYear, 12, 31);
        picker.setSelectedItem(mYear, mMonth);
        // The cancel button is relabelled "重置" and its listener below clears the date filter
        // rather than only closing.
        picker.setCancelText("重置");
        picker.setCanceledOnTouchOutside(true);
        picker.setTextColor(mFragment.getActivity().getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(mFragment.getActivity().getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(mFragment.getActivity().getResources().getColor(R.color.title_background));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                dateflag = true;
                // Joins the picker's year and month strings with a hyphen as given, without
                // reformatting.
                hrCompanyBulletinView.setSearchDate(year + "-" + month);

            }
        });
        picker.setOnCancelListener(new ConfirmPopup.onCancelListener() {
            @Override
            public void onCancelListener() {
                hrCompanyBulletinView.ResetDate();
                // Clearing the flag means a dismissal after a reset takes the gray branch below
                // unless a date was also picked.
                taskDateFlag = false;
            }
        });
        picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Either a pick in this session or an already active task date keeps the green
                // down-arrow; otherwise the label turns black and the arrow gray.
                if (dateflag || taskDateFlag) {
                    mFragment.imgTaskDateIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
                    // Reset on both branches so the next dialog starts with no pick.
                    dateflag = false;
                } else {
                    mFragment.tvTaskDate.setTextColor(Color.BLACK);
                    mFragment.imgTaskDateIcon.setImageResource(R.mipmap.icon_triangle_gray);
                    dateflag = false;
                }
            }
        });
        picker.show();


    }

    private void showRequestError() {
        // The fragment may be detached when a late response fails; without an activity there is no
        // context for the toast, so it is skipped.
        if (mFragment.getActivity() != null) {
            ToastUtils.showShort(mFragment.getActivity(), "网络错误");
        }
    }


}
