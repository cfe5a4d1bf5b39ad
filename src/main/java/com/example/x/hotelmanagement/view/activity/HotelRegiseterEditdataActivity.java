/*
 * Edit-profile screen shown after hotel registration. It sets the title, lets the user pick an
 * area whose text appears on the chooser button, and offers skip and enter buttons. Both buttons
 * store an empty "isRorL" value, open HotelActivity and close this screen. The contract's view
 * callbacks and the base hooks are empty here.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.contract.HotelRegisterEditDataContract;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelActivity;
import com.example.x.hotelmanagement.weight.address.AddressDialog;

public class HotelRegiseterEditdataActivity extends BaseActivity implements HotelRegisterEditDataContract.HotelRegisterEditDataView, View.OnClickListener {


    private static final String TAG = "HotelRegiseterEditdataA";
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;


    @BindView(R.id.btn_skip)
    TextView btnSkip;
    @BindView(R.id.btn_chooseArea)
    TextView btnChooseArea;
    @BindView(R.id.enter)
    Button enter;

    /**
     * Assigned at the end of initView. The listeners use it only when clicked, which is after it
     * has been set.
     */
    private SharedUtils sharedUtils;


    @Override
    public int getContentViewId() {
        return R.layout.activity_hotel_register_editdata;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        // Only registers the skip and enter listeners. Nothing in it runs until a button is
        // clicked.
        initIntent();


        btnChooseArea.setOnClickListener(this);

        sharedUtils=new SharedUtils();
    }

    private void setTitle() {
        textTitle.setText("编辑资料");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initIntent() {
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores an empty string under "isRorL" before leaving, the same as enter does.
                sharedUtils.saveShared_info("isRorL","",HotelRegiseterEditdataActivity.this);

                Intent intent = new Intent(HotelRegiseterEditdataActivity.this, HotelActivity.class);
                startActivity(intent);
                // finish removes this screen, so Back from HotelActivity does not return here.
                finish();
            }
        });
        // Behaves the same as skip: it saves nothing from the chosen area.
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharedUtils.saveShared_info("isRorL","",HotelRegiseterEditdataActivity.this);

                Intent intent1 = new Intent(HotelRegiseterEditdataActivity.this, HotelActivity.class);
                startActivity(intent1);
                finish();
            }
        });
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

    /**
     * The contract callbacks below are no-ops, so a presenter result has no visible effect on this
     * screen.
     */
    @Override
    public void showProgress(boolean isShow) {

    }

    @Override
    public void showNetError(int errorCode, String errorMsg) {

    }

    @Override
    public void showIsSuccess(boolean isSuccess) {

    }

    @Override
    public void onClick(View view) {
        // btn_chooseArea is the only view handled here.
        switch (view.getId()) {
            case R.id.btn_chooseArea:

                // A new picker dialog is built on every click.
                AddressDialog addressDialog = new AddressDialog(this).builder();
                addressDialog.show();

                // Only the address text is used. The province, city and district codes and the
                // level are ignored.
                addressDialog.setOnAddressPickerSure(new AddressDialog.OnAddressPickerSureListener() {
                    @Override
                    public void onSureClick(String address, String provinceCode, String cityCode, String districtCode, int leavl) {
                        btnChooseArea.setText(address);
                    }
                });
                break;
        }

    }
}
