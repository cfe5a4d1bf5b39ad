/*
 * Screen for adding a partner by hand, whose visible rows and labels depend on a role id passed in
 * by the caller. initView binds the views, sets up the title bar, reads the role id from the
 * intent and hands it to a presenter created with this activity as its view. The rows come into
 * view only when one of the three show methods of the contract interface is called on this
 * activity. Each show method makes rows visible and, for two of the variants, relabels the name
 * and phone rows.
 */
package com.example.x.hotelmanagement.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.contract.ManualAddPartnerContract;
import com.example.x.hotelmanagement.presenter.ManualAddPartnerPresenterImp;

public class ManualAddPartnerActivity extends BaseActivity implements ManualAddPartnerContract.ManualAddPartnerView {


    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.partner_name)
    TextView partnerName;
    @BindView(R.id.edt_name)
    AutoCompleteTextView edtName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.partner_head)
    TextView partnerHead;
    @BindView(R.id.edt_head)
    EditText edtHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.partner_phone)
    TextView partnerPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.img_singleframe)
    ImageView imgSingleframe;
    @BindView(R.id.ll_contract)
    LinearLayout llContract;
    /**
     * Taken from the "roleId" intent extra and passed unchanged to the presenter; it is null when
     * the extra is absent.
     */
    private String roleId;
    private ManualAddPartnerPresenterImp manualAddPartnerPresenterImp;

    @Override
    public int getContentViewId() {
        return R.layout.activity_manualaddpartner;
    }

    @Override
    public void initView() {
        // Binding must come before setTitle, which reads buttonBackward, textTitle and titleMore;
        // unbound fields would be null there.
        ButterKnife.bind(this);
        setTitle();
        roleId=getIntent().getStringExtra("roleId");
        // The presenter receives this activity as its view, so its callbacks land on the show
        // methods below; it must exist before showCompleteActivity is called on the next line.
        manualAddPartnerPresenterImp=new ManualAddPartnerPresenterImp(this);
        manualAddPartnerPresenterImp.showCompleteActivity(roleId);

    }
    /*
    设置title
     */
    private void setTitle(){
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("手动添加");
        titleMore.setVisibility(View.VISIBLE);
        // The back arrow just finishes the activity, returning to whatever screen is beneath it in
        // the back stack.
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showAddPartnerHourlyWorkreView() {
        // The hourly worker variant leaves the head row hidden and keeps the name and phone labels
        // and hints the layout defines.
        rlName.setVisibility(View.VISIBLE);
        rlPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddPartnerHotelView() {
        // Shows all three rows and relabels name and phone for an employing unit and the phone of
        // its person in charge.
        rlName.setVisibility(View.VISIBLE);
        rlHead.setVisibility(View.VISIBLE);
        rlPhone.setVisibility(View.VISIBLE);
        partnerName.setText("用人单位名称");
        edtName.setHint("请输入用人单位名称");
        partnerPhone.setText("负责人电话");
        edtPhone.setHint("请输入负责人电话");
    }

    @Override
    public void showAddPartnerHrCompanyView() {
        // Same rows as the hotel variant; only the name label and hint differ, naming a company
        // instead of an employing unit.
        rlName.setVisibility(View.VISIBLE);
        rlHead.setVisibility(View.VISIBLE);
        rlPhone.setVisibility(View.VISIBLE);
        partnerName.setText("公司名称");
        edtName.setHint("请输入公司名称");
        partnerPhone.setText("负责人电话");
        edtPhone.setHint("请输入负责人电话");
    }
}
