/*
 * A hotel view that shows an int unread count, paired with a presenter extending BasePresenter
 * that has switchFragment and obtionUnReadNum.
 */
package com.example.x.hotelmanagement.contract;

import com.example.x.hotelmanagement.base.BasePresenter;

public interface HotelContarct {
    interface HotelView{
        void showUnReadNum(int unReadNum);
    }
    interface HotelPresenter extends BasePresenter{
        void switchFragment(int id,String fragmentTag);
        void obtionUnReadNum();
    }
}
