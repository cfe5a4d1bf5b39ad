/*
 * Shows the service agreement screen from a fixed layout; every lifecycle hook of the base
 * activity is left empty, so the screen loads no data and handles no input.
 */
package com.example.x.hotelmanagement.view.activity;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;

public class ServiceAgreementActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_service_agreement;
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

    @Override
    public void verifyVersionCode() {

    }

    @Override
    public void initLoadDialog() {

    }
}
