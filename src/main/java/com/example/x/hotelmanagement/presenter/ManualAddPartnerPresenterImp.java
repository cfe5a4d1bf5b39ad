/*
 * Chooses which add-partner form the activity shows from a role code: "hw" picks the hourly worker
 * form, "ht" the hotel form and "hr" the HR company form. Any other code, null included, shows
 * nothing. The activity must implement the view interface, because the constructor casts it.
 */
package com.example.x.hotelmanagement.presenter;

import android.app.Activity;

import com.example.x.hotelmanagement.contract.ManualAddPartnerContract;

public class ManualAddPartnerPresenterImp implements ManualAddPartnerContract.ManualAddPartnerPresent{

    private Activity activity;
    private ManualAddPartnerContract.ManualAddPartnerView manualAddPartnerView;

    public ManualAddPartnerPresenterImp(Activity activity) {
        this.activity = activity;
        // Throws ClassCastException if the activity does not implement ManualAddPartnerView.
        manualAddPartnerView = (ManualAddPartnerContract.ManualAddPartnerView)activity;

    }

    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void showCompleteActivity(String AddPartnerRoleId) {

        // The constant is compared first, so a null id just fails every test.
        if("hw".equals(AddPartnerRoleId)){
            //小时工
            manualAddPartnerView.showAddPartnerHourlyWorkreView();
        }
        if("ht".equals(AddPartnerRoleId)){
            //酒店
            manualAddPartnerView.showAddPartnerHotelView();
        }
        if("hr".equals(AddPartnerRoleId)){
            //人才公司
            manualAddPartnerView.showAddPartnerHrCompanyView();
        }
    }

}
