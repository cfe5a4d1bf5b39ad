package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.bean.CreditRecordInfo;

public interface HwCreditRecordContract {

    interface HwCreditRecordView {
        void setCommentListData(CreditRecordInfo creditRecordInfo);
    }

    interface HwCreditRecordPresenter {
        /**
         * page is a primitive int, while type and id are Strings.
         */
        void obtionCommentListData(int page, String type, String id);
    }
}
