/*
 * Drives the bulletin list screen of a fragment: it fetches bulletin pages filtered by date,
 * service, hotel name and type, fetches the service types of the signed-in company, and runs a
 * year-month picker for the date filter. The constructor parses the stored "userInfo" JSON once
 * into a profile whose company id the service-type request later uses. Network results reach the
 * view only through each subscriber's onNext. The picker's three listeners share the two boolean
 * flags, which decide how the dismiss handler restyles the fragment's task-date text and arrow
 * icon.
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
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.contract.HrCompanyReleaseSquareContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.fragment.hrCompany.HrCompanyReleaseSquareFragment;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

// 招聘广场发布者
public class HrCompanyReleaseSquarePresenterImp implements HrCompanyReleaseSquareContract.HrCompanyReleaseSquarePresenter {
    /**
     * Held as the concrete fragment for getActivity() and for direct access to its public views;
     * the same object is also kept as the view interface below.
     */
    private HrCompanyReleaseSquareFragment hrCompanyReleaseSquareFragment;
    private HrCompanyReleaseSquareContract.HrCompanyReleaseSquareView hrCompanyReleaseSquareView;
    /**
     * Field initializers run before the constructor body, so this is already set when the
     * constructor reads the stored profile.
     */
    SharedUtils sharedUtils = BaseApplication.sharedUtils;
    /**
     * Parsed once at construction; ObtionHasServiceType needs its company to be present to read
     * the id.
     */
    private final MeInfo.DataBean dataBean;
    /**
     * True only between a date being picked and the next dismiss, which clears it in both
     * branches.
     */
    private boolean dateflag;
    /**
     * Copied from the caller when the picker opens and cleared by the reset button, so it keeps
     * the highlighted style on dismiss even when nothing new was picked.
     */
    private boolean taskDateFlag;

    public HrCompanyReleaseSquarePresenterImp(HrCompanyReleaseSquareFragment fragment) {
        this.hrCompanyReleaseSquareFragment = fragment;
        this.hrCompanyReleaseSquareView = fragment;
        // Needs the fragment to be attached, because getActivity() supplies the context for the
        // stored lookup.
        String account = sharedUtils.getShared_info("userInfo", fragment.getActivity());
        Gson gson = new Gson();
        dataBean = gson.fromJson(account, MeInfo.DataBean.class);
    }


    // 获取 Bulletin 数据
    @Override
    public void ObtionBulletinData(String date, String serviceId, final String hotelName,Integer page,Integer pageSize,String type) {
        // Builds the body {"selector":{date, service, hotelName, type}, "paginator":{pageSize,
        // page}}; null arguments are stored as map values as given.
        final Map<String, Object> map = new HashMap<>();
        Map<String, Object> selector = new HashMap<>();
        selector.put("date",date);
        selector.put("service",serviceId);
        selector.put("hotelName",hotelName);
        selector.put("type", type);
        Map<String,Object> paginator = new HashMap<>();
        paginator.put("pageSize",pageSize);
        paginator.put("page",page);
        map.put("selector",selector);
        map.put("paginator",paginator);
        RetrofitHelper.getInstance(hrCompanyReleaseSquareFragment.getActivity()).queryBulletin(map)
                .subscribe(new Subscriber<HeadOfTheShopInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(HeadOfTheShopInfo headOfTheShopInfo) {
                        // Only the result list is handed on, not the whole response.
                        hrCompanyReleaseSquareView.setBulletinListData(headOfTheShopInfo.getData().getResult());
                    }
                });
    }

    /**
     * 选取任务日期
     * @param searchTaskDate
     */
    @Override
    public void ObtionSearchDateDialog(boolean searchTaskDate) {
        taskDateFlag =  searchTaskDate;
        Calendar c=Calendar.getInstance();
        int mYear=c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1–12 month the picker expects, e.g.
        // March is 2 and becomes 3.
        int mMonth=c.get(Calendar.MONTH)+1;
        DatePicker picker = new DatePicker(hrCompanyReleaseSquareFragment.getActivity(),DatePicker.YEAR_MONTH);
        picker.setGravity(Gravity.BOTTOM);
        picker.setRangeStart(2016, 10, 14);
        // The end is December of the current year, so later months of this year can also be
        // chosen.
        picker.setRangeEnd(mYear, 12, 31);
        picker.setSelectedItem(mYear,mMonth);

        // The cancel button is relabelled "reset" because its listener clears the chosen date
        // rather than only closing.
        picker.setCancelText("重置");
        picker.setCanceledOnTouchOutside(true);
        picker.setTextColor(hrCompanyReleaseSquareFragment.getActivity().getResources().getColor(R.color.title_background));
        picker.setCancelTextColor(hrCompanyReleaseSquareFragment.getActivity().getResources().getColor(R.color.title_background));
        picker.setSubmitTextColor(hrCompanyReleaseSquareFragment.getActivity().getResources().getColor(R.color.title_background));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                dateflag = true;
                // Year and month are joined with a hyphen in year-month order before going to the
                // view.
                hrCompanyReleaseSquareView.setSearchDate(year + "-" + month);
            }
        });
        picker.setOnCancelListener(new ConfirmPopup.onCancelListener() {
            @Override
            public void onCancelListener() {
                hrCompanyReleaseSquareView.ResetDate();
                // Clearing this lets the dismiss handler take the gray branch when no date was
                // picked.
                taskDateFlag = false;
            }
        });
        picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Picked a date, or opened with searchTaskDate true and not reset, gives the green
                // arrow; otherwise the text turns black and the arrow gray.
                if(dateflag || taskDateFlag){
                    hrCompanyReleaseSquareFragment.imgTaskdateIcon.setImageResource(R.mipmap.icon_triangle_green_xia);
                    dateflag = false;
                }else{
                    hrCompanyReleaseSquareFragment.tvTaskDate.setTextColor(Color.BLACK);
                    hrCompanyReleaseSquareFragment.imgTaskdateIcon.setImageResource(R.mipmap.icon_triangle_gray);
                    dateflag = false;
                }

            }
        });
        picker.show();
    }

    /**
     *  获取服务商自身所包含的服务类型名称
     */
    @Override
    public void ObtionHasServiceType() {
        // The company id comes from the profile parsed in the constructor.
        RetrofitHelper.getInstance(hrCompanyReleaseSquareFragment.getActivity()).QueryHrCompanyInformation(dataBean.getCompany().getId())
                .subscribe(new Subscriber<QueryCompanyInformation>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(QueryCompanyInformation queryCompanyInformation) {
                        // Passes the service-type data from the response straight to the view.
                        hrCompanyReleaseSquareView.setServiceTypeData(queryCompanyInformation.getData().getServiceType());
                    }
                });

    }
}
