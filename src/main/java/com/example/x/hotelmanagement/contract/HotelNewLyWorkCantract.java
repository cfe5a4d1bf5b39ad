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
         * position and year describe the chosen settlement cycle.
         */
        void ShowSettlementCycle(int position, int year);
        /**
         * Start date, end date and day count are shown together, so changing either end updates
         * all three.
         */
        void ShowWorkStartDate(String startDate, String endDate, String numberOfDay);
        void ShowWorkEndDate(String startDate, String endDate, String numberOfDay);
        void ShowWorkStartTime(String startTime, String endTime);
        void ShowWorkEndTime(String startTime, String endTime);
    }
    interface HotelNewLyWorkPresenter extends BasePresenter{
        /**
         * Start and end dates are passed as parallel lists.
         */
        void setSettlementCycle(ArrayList<String> dateStart, ArrayList<String> dateEnd);
        void ReleaseTask(Service_ReleaseTask service_releaseTask);
        void setWorkStartDate();
        void setWorkEndDate();
        void setWorkStartTime();
        void setWorkEndTime();
        void getLocalStoreageInfo();
    }
}
