/*
 * An hourly worker view that shows an int unread count, paired with a presenter extending
 * BasePresenter that has switchFragment and obtionUnReadNum.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;

public interface HourlyWorkerConstact {
    interface HourlyWorkView{
        void showUnReadNum(int unreaCount);
    }

    interface HourlyWorkPresenter extends BasePresenter{
        void switchFragment(int id,String fragmentTag);
        void obtionUnReadNum();
    }

}
