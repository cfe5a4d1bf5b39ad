/*
 * The presenter fetches an unread count and switches fragments by position and a String, while the
 * view receives the count as an int.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;

public interface HrCompanyContract {

    interface HrCompanyView {

        void showUnReadNum(int unReadNum);
    }

    interface HrCompanyPresenter extends BasePresenter {
        void obtionUnReadNum();

        void switchFragment(int position, String num);
    }
}
