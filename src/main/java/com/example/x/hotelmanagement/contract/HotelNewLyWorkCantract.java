package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_ReleaseTask;

import java.util.ArrayList;
import java.util.List;

public interface HotelNewLyWorkCantract {
    interface HotelNewLyWorkView{
        void initSpinnerData(List<QueryHotelInformation.DataBean.ServiceTypeBean> list);
        /**
         * The two indices are the choices made in the two settlement-cycle lists.
         */
        void ShowSettlementCycle(int selectedFirstIndex, int selectedSecondIndex);
        /**
         * Each date arrives as year, month and day Strings.
         */
        void ShowWorkStartDate(String year, String month, String day);
        void ShowWorkEndDate(String year, String month, String day);
        void ShowWorkStartTime(String hour, String minute);
        void ShowWorkEndTime(String hour, String minute);
    }
    interface HotelNewLyWorkPresenter extends BasePresenter{
        /**
         * The two lists fill the two columns of the settlement-cycle picker.
         */
        void setSettlementCycle(ArrayList<String> firstData, ArrayList<String> secondData);
        void ReleaseTask(Service_ReleaseTask service_releaseTask);
        void setWorkStartDate();
        void setWorkEndDate();
        void setWorkStartTime();
        void setWorkEndTime();
        void getLocalStoreageInfo();
    }
}
