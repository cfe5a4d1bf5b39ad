/*
 * Switches a container in the hosting activity between an hourly-work partner tab and a hotel
 * partner tab. Each fragment is created lazily on its first request and added under its tag; later
 * requests only show it again, so its state survives switching. switchFragment first hides
 * whatever exists in a separate committed transaction, then adds or shows the requested tab. The
 * activity passed in must implement the partner view interface, because the constructor casts it.
 */
package com.example.x.hotelmanagement.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.example.x.hotelmanagement.contract.HrPartnerContract;
import com.example.x.hotelmanagement.view.fragment.PartnerHotelFragment;
import com.example.x.hotelmanagement.view.fragment.PartnerHourlyWorkFragment;

public class HrPartnerPresenterImp implements HrPartnerContract.HrPartnerPresenter {
    private PartnerHourlyWorkFragment partnerHourlyWorkFragment;
    private PartnerHotelFragment partnerHotelFragment;
    private Activity activity;
    private HrPartnerContract.HrPartnerView hrPartnerView;
    private FragmentManager fm;

    public HrPartnerPresenterImp(FragmentActivity activity) {
        this.activity = activity;
        // The cast fails with ClassCastException if the activity does not implement the view
        // interface.
        this.hrPartnerView = (HrPartnerContract.HrPartnerView) activity;
        this.fm = activity.getSupportFragmentManager();
    }

    @Override
    public void switchFragment(int containId, String tag) {
        // Hiding runs in its own transaction before the new one is built, so only the requested
        // tab stays visible.
        resetFragmnent();
        FragmentTransaction ft = this.fm.beginTransaction();

        // Only "tabHourlyWork" and "tabHotel" are handled; any other tag leaves both fragments
        // hidden and nothing shown.
        if ("tabHourlyWork".equals(tag)) {
            // The first request creates and adds the fragment under the same tag; later requests
            // reuse the instance with show().
            if (this.partnerHourlyWorkFragment == null) {
                this.partnerHourlyWorkFragment = createHourlyWork();
                ft.add(containId, this.partnerHourlyWorkFragment, "tabHourlyWork");
            } else {
                ft.show(this.partnerHourlyWorkFragment);
            }
            ft.commit();
        }

        if ("tabHotel".equals(tag)) {
            if (this.partnerHotelFragment == null) {
                this.partnerHotelFragment = createHotel();
                ft.add(containId, this.partnerHotelFragment, "tabHotel");
            } else {
                ft.show(this.partnerHotelFragment);
            }
            ft.commit();
        }


    }

    @Override
    public void showHourlyWorkPartner() {
        // Delegates to the view, which decides how to present the hourly-work partners.
        hrPartnerView.PartnerHourlyWork();
    }

    @Override
    public void showHotelPartner() {

        // Delegates to the view, which decides how to present the hotel partners.
        hrPartnerView.PartnerHotel();
    }

    @Override
    public void ObtionNetWork() {

    }

    /**
     * Fragments not yet created are skipped; the transaction is committed even when it hides
     * nothing.
     */
    void resetFragmnent() {
        FragmentTransaction ft = this.fm.beginTransaction();
        if (this.partnerHourlyWorkFragment != null) {
            ft.hide(this.partnerHourlyWorkFragment);
        }
        if (this.partnerHotelFragment != null) {
            ft.hide(this.partnerHotelFragment);
        }
        ft.commit();
    }

    /**
     * Returns the existing instance when there is one, so each presenter holds at most one
     * fragment of each kind.
     */
    PartnerHourlyWorkFragment createHourlyWork() {
        if (this.partnerHourlyWorkFragment == null) {
            this.partnerHourlyWorkFragment = new PartnerHourlyWorkFragment();
        }
        return this.partnerHourlyWorkFragment;
    }

    PartnerHotelFragment createHotel() {
        if (this.partnerHotelFragment == null) {
            this.partnerHotelFragment = new PartnerHotelFragment();
        }
        return this.partnerHotelFragment;
    }
}
