/*
 * Shows the service types fetched by the presenter as selectable tags and hands the chosen ones
 * back to the calling screen. initView binds the views, creates the presenter, shows the loading
 * dialog and asks the presenter for data through ObtionMeInfo. The presenter answers through
 * setServiceTypeData, which hides the dialog and builds the tag adapter. Each selection change
 * rebuilds selectedTypes, and the confirm button returns that list as the serializable extra
 * "result" with result code 102. showProgress needs loadingDialog to have been built in
 * initLoadDialog before it is first called.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.contract.ChooseServiceTypeContract;
import com.example.x.hotelmanagement.presenter.ChooseServiceTypePresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ChooseServiceTypeActivity extends BaseActivity implements ChooseServiceTypeContract.ChooseServiceTypeView,View.OnClickListener{
    private LoadingDialog loadingDialog;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.hasDate)
    LinearLayout hasDate;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    /**
     * Holds only the most recently inflated tag view, because getView overwrites it for each tag
     * it creates.
     */
    private TextView view;
    private ChooseServiceTypePresenterImp chooseServiceTypePresenterImp;
    /**
     * Holds the same bean objects as the list given to setServiceTypeData; it is never reassigned,
     * only cleared and refilled.
     */
    private List<QueryHotelInformation.DataBean.ServiceTypeBean> selectedTypes=new ArrayList<>();
    private TagAdapter<QueryHotelInformation.DataBean.ServiceTypeBean> serviceTypeAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_chooseservicetype;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        // The presenter must exist before ObtionMeInfo is called, and the dialog is shown first so
        // that setServiceTypeData can dismiss it when the data arrives.
        chooseServiceTypePresenterImp = new ChooseServiceTypePresenterImp(this);
        showProgress(true);
        chooseServiceTypePresenterImp.ObtionMeInfo();
        btnConfirm.setOnClickListener(this);
    }
    private void setTitle() {
        textTitle.setText("服务类型");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(this);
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
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setShowMessage(false)
                .build();
    }

    /**
     * A hide request dismisses the dialog only when it is showing, so hiding a dialog that is not
     * on screen does nothing.
     */
    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void setServiceTypeData(final List<QueryHotelInformation.DataBean.ServiceTypeBean> serviceType) {
        showProgress(false);
        // A null or empty list shows the prompt text and hides the tag area, but the adapter below
        // is still built from the same list in either case.
        if (serviceType==null||serviceType.size()==0){
            tvPrompt.setVisibility(View.VISIBLE);
            hasDate.setVisibility(View.GONE);
        }else{
            tvPrompt.setVisibility(View.GONE);
            hasDate.setVisibility(View.VISIBLE);
        }

        serviceTypeAdapter = new TagAdapter<QueryHotelInformation.DataBean.ServiceTypeBean>(serviceType) {
            @Override
            public View getView(FlowLayout parent, int position, QueryHotelInformation.DataBean.ServiceTypeBean dataBean) {
                // Layout parameters come from tagFlowServiceType, but attaching the view is left
                // to the flow layout; a bean with no text gives a blank tag.
                view = (TextView) LayoutInflater.from(ChooseServiceTypeActivity.this)
                        .inflate(R.layout.item_service_type, tagFlowServiceType, false);
                if (dataBean!=null&&dataBean.getText()!=null){
                    view.setText(dataBean.getText().toString());
                }

                return view;
            }
        };
        tagFlowServiceType.setAdapter(serviceTypeAdapter);
        tagFlowServiceType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        tagFlowServiceType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // selectedTypes is rebuilt from the whole selected position set on every change, so
                // it always mirrors the current selection. Positions index into serviceType.
                selectedTypes.clear();
                for (Integer position : selectPosSet) {
                    selectedTypes.add(serviceType.get(position));
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:
                // With nothing selected, the screen stays open and only a toast is shown;
                // selectedTypes is never null here because it is created along with the field.
                if (selectedTypes==null||selectedTypes.size()==0){
                    ToastUtils.showShort(ChooseServiceTypeActivity.this,"请选择需要发布的服务类型");
                }else{
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The cast holds because selectedTypes is created as an ArrayList and is never
                    // reassigned.
                    bundle.putSerializable("result", (Serializable) selectedTypes);
                    intent.putExtras(bundle);
                    // The caller receives the list under the key "result" with result code 102,
                    // while the back button below finishes without setting any result.
                    setResult(102, intent);
                    finish();
                }

                break;
            case R.id.button_backward:
                finish();
                break;
        }
    }
}
