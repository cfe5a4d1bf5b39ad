package com.example.x.hotelmanagement.contract;

import java.util.List;

public interface NewNoticeContract {

    interface NewNoticeView {

        void setStartDate(String year, String month, String day);

        void setEndData(String year, String month, String day);
    }

    interface NewNoticePresenter {
        /**
         * Dates are passed as long values, while the view's setters take year, month and day as
         * Strings. peopleNum is boxed and may be null.
         */
        void ReleaseNotice(List<String> pidList, long startDate, long endDate, Integer peopleNum);

        void ChooseStartDate();

        void ChooseEndDate();
    }
}
