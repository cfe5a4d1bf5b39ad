/*
 * Declares the new demand form. The presenter loads stored info, opens date, time,
 * settlement-cycle and text dialogs, and releases a Service_ReleaseTask. The view fills the
 * service-type spinner and shows the chosen values.
 */
package com.example.x.hotelmanagement.contract;

import android.widget.TextView;

import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.bean.service_bean.Service_ReleaseTask;

import java.util.ArrayList;
import java.util.List;

public interface NewDemandContract {

    interface NewDemandView {
        void initSpinnerData(List<QueryHotelInformation.DataBean.ServiceTypeBean> serviceTypeBeans);

        /**
         * Receives two int indexes, one per option list, as does the worker variant below.
         */
        void selectHrCompanySettlementCycle(int selectedFirstIndex, int selectedSecondIndex);

        void selectWorkerSettlementCycle(int selectedFirstIndex, int selectedSecondIndex);

        /**
         * Dates arrive as year, month and day Strings, and times as hour and minute Strings.
         */
        void showWorkStartDate(String year, String month, String day);

        void showWorkStartTime(String hour, String Minute);

        void showWorkEndDate(String year, String month, String day);

        void showWorkEndTime(String hour, String Minute);
    }

    interface NewDemandPresenter {
        void getLocalStoreageInfo();

        void setWorkDate(int tag);

        void setWorkTime(int tag);

        /**
         * Takes an Android TextView, so this presenter works with a widget directly.
         */
        void showDialog(String textTitle, String hint, TextView textView);

        void releaseDemand(Service_ReleaseTask service_releaseTask);

        /**
         * Takes two option lists and an int tag; the view has two settlement-cycle callbacks, one
         * for the HR company and one for the worker.
         */
        void setSettlementCycle(ArrayList<String> opationOne, ArrayList<String> opationTwo, int tag);

    }
}
