package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.bean.CreditRecordInfo;

public interface CreditRecordContract {
    interface CreditRecordView{
        void setCreditListData(CreditRecordInfo creditRecordInfo);
    }
    interface CreditRecordPresenter{
        /**
         * Takes whose records to read (seeComment, role and id) together with the page number.
         */
        void ObtionMeCreditRecord(int seeComment, int page, String role, String id);
    }
}
