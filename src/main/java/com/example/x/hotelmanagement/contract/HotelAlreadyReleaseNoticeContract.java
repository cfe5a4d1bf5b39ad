/*
 * A view with worker and HR company notice views, paired with a presenter extending BasePresenter
 * that has switchFragment, taking an int id and a String tag, and one show method per view.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;

public interface HotelAlreadyReleaseNoticeContract {
    interface HotelAlreadyReleaseNoticeView{
        void NoticeWorkerView();
        void NoticeHrCompanyView();
    }

    interface HotelAlreadyReleaseNoticePresenter extends BasePresenter{
        void switchFragment(int id, String fragmentTag);
        void showWorkerNotice();
        void showHrCompanyNotice();
    }

}
