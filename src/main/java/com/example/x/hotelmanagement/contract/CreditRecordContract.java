package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.bean.CreditRecordInfo;

public interface CreditRecordContract {
    interface CreditRecordView{
        void setCreditListData(CreditRecordInfo creditRecordInfo);
    }
    interface CreditRecordPresenter{
        /**
         * Takes paging and a date range together, with dates passed as strings.
         */
        void ObtionMeCreditRecord(int page, int pageSize, String startDate, String endDate);
    }
}
