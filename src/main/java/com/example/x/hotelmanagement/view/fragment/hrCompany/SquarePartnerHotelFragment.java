/*
 * Supplies the partner-hotel tab as a fragment that inflates fragment_square_partnerhotel against
 * its container without attaching it. Its setup, data and finish hooks are empty, so the tab shows
 * only the static layout.
 */
package com.example.x.hotelmanagement.view.fragment.hrCompany;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseFragment;

/**
 * 合作酒店 标签fragment
 */

public class SquarePartnerHotelFragment extends BaseFragment {
    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_square_partnerhotel, container, false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onFinish() {

    }
}
