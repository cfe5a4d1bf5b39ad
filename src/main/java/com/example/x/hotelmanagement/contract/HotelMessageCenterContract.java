/*
 * A message-center view with worker, HR company and system notice views, paired with a presenter
 * extending BasePresenter that has switchFragment, taking an int id and a String tag, and one show
 * method per view.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;

public interface HotelMessageCenterContract {
    interface HotelMessageCenterView{
        void NoticeWorkerView();
        void NoticeHrCompanyView();
        void NoticeSystem();
    }

    interface HotelMessageCenterPresenter extends BasePresenter{
        void switchFragment(int id, String fragmentTag);
        void showWorkerNotice();
        void showHrCompanyNotice();
        void showSystemNotice();
    }

}
