/*
 * Screen for publishing a staffing notice: the user picks service types in
 * ChooseServiceTypeActivity, a start and end date through the DateItem, and a head count, then
 * submits through NewNoticePresenterImp. Date taps are forwarded to the presenter. setStartDate
 * and setEndData store the chosen day twice: as epoch milliseconds for the request and as text in
 * the DateItem. The service-type pick comes back in onActivityResult, which fills resultList, the
 * tag display and pidList. The release click then checks these pieces in a fixed order before
 * sending.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.contract.NewNoticeContract;
import com.example.x.hotelmanagement.presenter.NewNoticePresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.DateItem;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewNoticeActivity extends BaseActivity implements NewNoticeContract.NewNoticeView, View.OnClickListener {
  @BindView(R.id.button_backward)
  ImageView buttonBackward;
  @BindView(R.id.text_title)
  TextView textTitle;
  @BindView(R.id.item_workDate)
  //用工日期
  public DateItem itemWorkDate;
  @BindView(R.id.edt_peopleNum)
  EditText edtPeopleNum;   //填写需要人数
  @BindView(R.id.btn_release)
  Button btnRelease;   //发布公告
  @BindView(R.id.select_serviceType)
  TextView selectServiceType;   //点击选择所需服务类型
  @BindView(R.id.tagFlow_serviceType)
  TagFlowLayout tagFlowServiceType;  //所需服务类型标签
  @BindView(R.id.view_division)
  View viewDivision;
  @BindView(R.id.ll_serviceType)
  LinearLayout llServiceType;
  /**
   * Created in initView; the date listeners and the release click all go through it.
   */
  private NewNoticePresenterImp newNoticePresenterImp;
  private LoadingDialog loadingDialog;

  /**
   * Epoch milliseconds at local midnight of the chosen days. They stay 0 until a date is picked,
   * and the release check looks at the DateItem text, not at these values.
   */
  private long fromDate;
  private long toDate;
  private TagAdapter<QueryHotelInformation.DataBean.ServiceTypeBean> serviceTypeAdapter;
  /**
   * Null until the first accepted pick in onActivityResult, and release treats null as no service
   * type chosen; an empty list returned by the picker still passes that check.
   */
  private ArrayList<QueryHotelInformation.DataBean.ServiceTypeBean> resultList;
  /**
   * Rebuilt from resultList on each pick so it matches the tags shown.
   */
  private List<String> pidList = new ArrayList<>();    //存放服务类型pid的集合

  @Override
  public int getContentViewId() {
    return R.layout.activity_newnotice;
  }

  @Override
  public void initView() {
    ButterKnife.bind(this);
    setTitle();
    newNoticePresenterImp = new NewNoticePresenterImp(this);
    btnRelease.setOnClickListener(this);
  }

  private void setTitle() {
    textTitle.setText("发布用人公告");
    buttonBackward.setVisibility(View.VISIBLE);
    buttonBackward.setOnClickListener(this);
  }

  @Override
  public void initData() {
    selectServiceType.setOnClickListener(this);
    itemWorkDate.setDateStartClick(new DateItem.OnDateStartClickListener() {
      @Override
      public void onDateStartClickListener() {
        newNoticePresenterImp.ChooseStartDate();
      }
    });
    itemWorkDate.setDateEndClick(new DateItem.OnDateEndClickListener() {
      @Override
      public void onDateEndClickListener() {
        newNoticePresenterImp.ChooseEndDate();
      }
    });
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
   * Relies on initLoadDialog having created loadingDialog. Hiding checks isShowing first, so a
   * repeated hide has no effect.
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
  public void setStartDate(String year, String month, String day) {
    // Date counts years from 1900 and months from zero, so both are shifted: month "3" becomes
    // index 2, which is March. The result is local midnight of that day.
    Date date = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, Integer.parseInt(day));
    fromDate = date.getTime();
    // The text is built from the raw strings, so an unpadded month or day is shown as given.
    itemWorkDate.setStartDate(year + "-" + month + "-" + day);
  }

  @Override
  public void setEndData(String year, String month, String day) {
    Date date = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, Integer.parseInt(day));
    toDate = date.getTime();
    itemWorkDate.setEndDate(year + "-" + month + "-" + day);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_release:    //发布用人公告
        // Checks run in this order: service type, start date, end date, head count. The first one
        // missing decides which toast is shown.
        if (resultList != null) {
          if (!TextUtils.isEmpty(itemWorkDate.getStartDataView().getText().toString())) {
            if (!TextUtils.isEmpty(itemWorkDate.getEndDataView().getText().toString())) {
              String peopleNum = edtPeopleNum.getText().toString();
              if (!TextUtils.isEmpty(peopleNum)) {
                showProgress(true);
                // parseInt throws NumberFormatException for a count beyond int range or with
                // non-digit characters.
                newNoticePresenterImp.ReleaseNotice(pidList, fromDate, toDate, Integer.parseInt(peopleNum));
              } else {
                ToastUtils.showShort(this, "请输入需要人数");
              }
            } else ToastUtils.showShort(this, "请选择用工日期结束时间");
          } else ToastUtils.showShort(this, "请选择用工日期开始时间");
        } else {
          ToastUtils.showShort(this, "请选择发布用人公告所需服务类型");
        }
        break;
      case R.id.select_serviceType:
        Intent intent = new Intent(this, ChooseServiceTypeActivity.class);
        // Request code 101 pairs with the check in onActivityResult, which also expects result
        // code 102.
        startActivityForResult(intent, 101);
        break;
      case R.id.button_backward:
        finish();
        break;

    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other code pair, or a null Intent, leaves the previous selection unchanged.
    if (requestCode == 101 && resultCode == 102) {
      if (data != null) {
        // Cleared first so that a second pick replaces, rather than extends, the pids sent on
        // release.
        pidList.clear();
        llServiceType.setVisibility(View.VISIBLE);
        viewDivision.setVisibility(View.GONE);
        // The extra under "result" must be an ArrayList of ServiceTypeBean; any other type fails
        // the cast.
        resultList = (ArrayList<QueryHotelInformation.DataBean.ServiceTypeBean>) data.getExtras().getSerializable("result");
        serviceTypeAdapter = new TagAdapter<QueryHotelInformation.DataBean.ServiceTypeBean>(resultList) {
          @Override
          public View getView(FlowLayout parent, int position, QueryHotelInformation.DataBean.ServiceTypeBean serviceTypeBean) {
            TextView view = (TextView) LayoutInflater.from(NewNoticeActivity.this).inflate(R.layout.item_servicetype, tagFlowServiceType, false);
            // A null bean or null text leaves the tag with the layout's default text instead of
            // failing.
            if (serviceTypeBean != null && serviceTypeBean.getText() != null) {
              view.setText(serviceTypeBean.getText().toString());
            }
            return view;
          }
        };
        tagFlowServiceType.setAdapter(serviceTypeAdapter);
        for (QueryHotelInformation.DataBean.ServiceTypeBean serviceTypeBean : resultList) {
          pidList.add(serviceTypeBean.getPid());
        }
      }
    }
  }

}
