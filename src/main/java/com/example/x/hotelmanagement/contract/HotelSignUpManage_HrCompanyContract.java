/*
 * A sign-up management view with new, agreed and refused views, paired with a presenter that has
 * switchFragment, taking an int id and a String tag, and one show method per view.
 */
package com.example.x.hotelmanagement.contract;

public interface HotelSignUpManage_HrCompanyContract {
    interface HotelSignUpManage_HrCompanyView{
        void newSignUpManagerView();
        void alreadyAgreeView();
        void alreadyRefuseView();
    }

    interface HotelSignUpManage_HrCompanyPresenter{
        void switchFragment(int id, String fragmentTag);
        void showNewSignUpManager();
        void showAlreadyAgree();
        void showAlreadyRefuse();
    }

}
