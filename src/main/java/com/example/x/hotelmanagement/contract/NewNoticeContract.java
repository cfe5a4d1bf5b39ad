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
         * Strings. Type is boxed and may be null.
         */
        void ReleaseNotice(List<String> images, long startDate, long endDate, Integer Type);

        void ChooseStartDate();

        void ChooseEndDate();
    }
}
