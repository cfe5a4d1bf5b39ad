/*
 * Builds the hotel's "mine" screen. getContentViewId inflates the layout into rootView, which
 * initView then searches. initView creates the presenter, sets up the header and gives all seven
 * menu items the presenter as their click listener. initData asks the presenter for the profile,
 * and the answer arrives in setProfileData. That method fills the header's logo, name and hotel
 * name and wires the QR button to ErWeiCodeActivity. onFinish hands EventBus teardown back to the
 * same presenter, so initView must have run before initData or onFinish.
 */
package com.example.x.hotelmanagement.view.fragment.hotel;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseFragment;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.contract.HotelMineContract;
import com.example.x.hotelmanagement.presenter.HotelMinePresenterImp;
import com.example.x.hotelmanagement.view.activity.ErWeiCodeActivity;
import com.example.x.hotelmanagement.weight.ProfileHeader;

/**
 * 酒店"我的"界面：头部显示酒店logo、负责人和酒店名称，各菜单项的点击由HotelMinePresenterImp处理
 */
public class HotalMineFragment extends BaseFragment implements HotelMineContract.HotelMineView {

    /**
     * Every id here must exist in fragment_hotal_mine. Otherwise findViewById returns null and
     * initView throws when it sets the listener. A new menu item gets no click handling until its
     * id is added here.
     */
    private static final int[] ITEM_IDS = {R.id.item_profile, R.id.item_partner, R.id.item_bill, R.id.item_credit,
            R.id.item_feedback, R.id.item_share, R.id.item_set};
    private View rootView;
    private ProfileHeader headerProfile;
    private HotelMinePresenterImp hotelMinePresenterImp;

    @Override
    public View getContentViewId(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container. The view is kept in rootView because initView looks everything up from
        // it.
        rootView = inflater.inflate(R.layout.fragment_hotal_mine, null);
        return rootView;
    }

    @Override
    public void initView() {
        // 表示器在构造时注册EventBus，只创建一次
        if (hotelMinePresenterImp == null) {
            hotelMinePresenterImp = new HotelMinePresenterImp(this);
        }
        headerProfile = rootView.findViewById(R.id.header_profile);
        headerProfile.sexIshow(false);
        for (int id : ITEM_IDS) {
            // One listener object serves all seven items.
            rootView.findViewById(id).setOnClickListener(hotelMinePresenterImp);
        }
    }

    @Override
    public void initData() {
        // 结果经EventBus回到setProfileData
        hotelMinePresenterImp.setProfile();
    }

    @Override
    public void onFinish() {
        // Uses the presenter created in initView, so it depends on initView having run first.
        hotelMinePresenterImp.finishEventBus();
    }

    @Override
    public void setProfileData(final MeInfo.DataBean userData) {
        // Ignores a null payload, and also a result that arrives before initView has bound
        // headerProfile.
        if (userData == null || headerProfile == null) {
            return;
        }
        MeInfo.DataBean.CompanyBean company = userData.getCompany();
        // A null or empty logo falls back to the bundled default. For example, logo "" shows
        // ic_default_logo, and a missing company does the same.
        if (company != null && company.getLogo() != null && !company.getLogo().equals("")) {
            headerProfile.setAvatar(company.getLogo());
        } else {
            headerProfile.setAvatar(R.mipmap.ic_default_logo);
        }
        // The displayed name prefers the nickname. If the nickname is null or "", the mobile
        // number is shown instead.
        if (userData.getNickname() != null && !userData.getNickname().equals("")) {
            headerProfile.setName(userData.getNickname());
        } else {
            headerProfile.setName(userData.getMobile());
        }
        // Without a company, the hotel name on the header is left as it was.
        if (company != null) {
            headerProfile.setHotalName(company.getName());
        }
        // The listener is replaced on each call, so the QR page always receives the userData from
        // the latest callback.
        headerProfile.setSeeQrCordClickListener(new ProfileHeader.OnQrCordSeeListener() {
            @Override
            public void onClickListener() {
                //二维码页面共用，用roleId区分角色
                Intent intent = new Intent(getActivity(), ErWeiCodeActivity.class);
                intent.putExtra("roleId", "ht");
                // putExtra only accepts this object if DataBean is Serializable or Parcelable.
                intent.putExtra("me", userData);
                intent.putExtra("page", 1);
                startActivity(intent);
            }
        });
    }

    /**
     * Does nothing; the view setup lives in initView.
     */
    @Override
    public void viewAssigned() {

    }
}
