/*
 * Runs the screen where an HR company composes and submits a recruitment posting. Each field is
 * filled through a dialog or picker started by the presenter, and the view callbacks
 * (showEffectiveStartDate, setActionSex and the like) store the picked values in this activity's
 * fields. Service types come back from ChooseServiceTypeActivity through onActivityResult, which
 * fills pidList and the tag flow. Tapping the issue button checks the required fields in a fixed
 * order, fills a map with defaults for the optional ones, and asks for confirmation before the
 * presenter's releaseRecruitment receives the map.
 */
package com.example.x.hotelmanagement.view.activity.HrCompany;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.contract.ReleaseRecruitmentContract;
import com.example.x.hotelmanagement.presenter.ReleaseRecruitmentPresenterImp;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hotel.ChooseServiceTypeActivity;
import com.example.x.hotelmanagement.weight.ActionPromptDialog;
import com.example.x.hotelmanagement.weight.DateItem;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts both as the click listener for every input view and as the contract's view, so the
 * presenter can push chosen values back into it.
 */
public class ReleaseRecruitmentActivity extends BaseActivity implements View.OnClickListener, ReleaseRecruitmentContract.ReleaseRecruitmentView {
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btnIssue)
    Button btnIssue;
    /**
     * Rebuilt on every accepted service-type result, so the tag flow always shows the latest
     * selection.
     */
    private TagAdapter<QueryHotelInformation.DataBean.ServiceTypeBean> serviceTypeAdapter;
    @BindView(R.id.select_serviceType)
    TextView selectServiceType;
    @BindView(R.id.view_division)
    View viewDivision;
    @BindView(R.id.tagFlow_serviceType)
    TagFlowLayout tagFlowServiceType;
    @BindView(R.id.ll_serviceType)
    LinearLayout llServiceType;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.item_effectiveDate)
    public DateItem itemEffectiveDate;
    @BindView(R.id.tv_date_type)
    TextView tvDateType;
    @BindView(R.id.tv_start_price)
    TextView tvStartPrice;
    @BindView(R.id.rl_start_price)
    RelativeLayout rlStartPrice;
    @BindView(R.id.tv_end_price)
    TextView tvEndPrice;
    @BindView(R.id.rl_end_price)
    RelativeLayout rlEndPrice;
    @BindView(R.id.select_sex)
    TextView selectSex;
    @BindView(R.id.select_edtcation)
    TextView selectEdtcation;
    @BindView(R.id.tv_start_height)
    TextView tvStartHeight;
    @BindView(R.id.tv_end_height)
    TextView tvEndHeight;
    @BindView(R.id.tv_start_weight)
    TextView tvStartWeight;
    @BindView(R.id.tv_end_weight)
    TextView tvEndWeight;
    @BindView(R.id.select_healthyCard)
    TextView selectHealthyCard;
    @BindView(R.id.edt_content)
    EditText edtContent;
    /**
     * Holds the list returned by the chooser, which is the adapter's data and the source of
     * pidList.
     */
    private ArrayList<QueryHotelInformation.DataBean.ServiceTypeBean> resultList;
    private ReleaseRecruitmentPresenterImp releaseRecruitmentPresenterImp;

    private LoadingDialog loadingDialog;
    private ActionPromptDialog dialog;


    /**
     * Passed to getWorkDate to tell the presenter which end of the validity period is being
     * picked: 0 for the start, 1 for the end.
     */
    private static final int WORKSTART = 0;
    private static final int WORKEND = 1;
    //传给服务器的有效期起止时间
    private long fromDate;
    private long toDate;
    /**
     * Pids of the chosen service types, in the chooser's order, sent under "service"; an empty
     * list blocks submission.
     */
    private List<String> pidList = new ArrayList<>();
    /**
     * Stay null until an action sheet choice is made; on submit, null is replaced by "UNKNOW", 0
     * and "1" respectively.
     */
    private String sheetSex;
    private Integer sheetEducation, sheetHealthyCard;
    @Override
    public int getContentViewId() {
        return R.layout.activity_release_recruitment;
    }

    @Override
    public void initView() {
        // Binds the annotated fields before setTitle touches them; otherwise the listener setup
        // below would hit null views.
        ButterKnife.bind(this);
        setTitle();
        // The presenter is created after binding and receives this activity as its view.
        releaseRecruitmentPresenterImp = new ReleaseRecruitmentPresenterImp(this);
    }

    private void setTitle() {
        textTitle.setText("发布招聘");
        buttonBackward.setVisibility(View.VISIBLE);
        buttonBackward.setOnClickListener(this);
        //有效期-开始日期
        itemEffectiveDate.setDateStartClick(new DateItem.OnDateStartClickListener() {
            @Override
            public void onDateStartClickListener() {
                //进行开始时间的选择
                releaseRecruitmentPresenterImp.getWorkDate(WORKSTART);
            }
        });
        //有效期-结束日期
        itemEffectiveDate.setDateEndClick(new DateItem.OnDateEndClickListener() {
            @Override
            public void onDateEndClickListener() {
                //进行结束时间的选择
                releaseRecruitmentPresenterImp.getWorkDate(WORKEND);
            }
        });
        // Every selectable field routes to onClick, where the view id decides which dialog or
        // action runs.
        selectServiceType.setOnClickListener(this);
        tvPeopleNum.setOnClickListener(this);
        tvStartPrice.setOnClickListener(this);
        tvEndPrice.setOnClickListener(this);
        selectSex.setOnClickListener(this);
        selectEdtcation.setOnClickListener(this);
        tvStartHeight.setOnClickListener(this);
        tvEndHeight.setOnClickListener(this);
        tvStartWeight.setOnClickListener(this);
        tvEndWeight.setOnClickListener(this);
        selectHealthyCard.setOnClickListener(this);
        btnIssue.setOnClickListener(this);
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
        // Must run before showProgress is used, since showProgress calls into loadingDialog
        // without checking it.
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(false)
                .setShowMessage(false)
                .build();
    }

    public void showProgress(boolean isShow) {
        if (isShow) {
            loadingDialog.show();
        } else {
            // The isShowing check makes a hide request harmless when the dialog is already hidden.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Map<String, Object> map;

        switch (v.getId()) {
            case R.id.btnIssue:
                //点击确定发布招聘信息
                map = new HashMap<>();
                //发布功能-服务类型
                if (pidList == null || pidList.size() == 0) {
                    ToastUtils.showShort(this, "请选择招聘岗位");
                    return;
                }
                map.put("service", pidList);
                //发布功能-员工人数
                if (TextUtils.isEmpty(tvPeopleNum.getText().toString())) {
                    ToastUtils.showShort(this, "请输入招聘人数");
                    return;
                }
                map.put("hrNeedWorkers", tvPeopleNum.getText().toString());

                ////发布功能-有效时间
                //到岗开始日期
                if (TextUtils.isEmpty(itemEffectiveDate.getStartDataView().getText().toString())) {
                    ToastUtils.showShort(ReleaseRecruitmentActivity.this, "请选择有效日期开始时间");
                    return;
                }
                map.put("fromDateL", fromDate);
                //到岗结束日期
                if (TextUtils.isEmpty(itemEffectiveDate.getEndDataView().getText().toString())) {
                    ToastUtils.showShort(ReleaseRecruitmentActivity.this, "请选择有效日期结束时间");
                    return;
                }
                map.put("toDateL", toDate);

                //价格范围
                if (TextUtils.isEmpty(tvStartPrice.getText().toString()) || TextUtils.isEmpty(tvEndPrice.getText().toString())) {
                    ToastUtils.showShort(ReleaseRecruitmentActivity.this, "请完善价格范围");
                    return;
                }
                map.put("hourPayRangeDown", tvStartPrice.getText().toString().trim());
                map.put("hourPayRangeUp", tvEndPrice.getText().toString().trim());
                //以下选填项
                //性别
                if (!TextUtils.isEmpty(sheetSex)) {
                    map.put("sex", sheetSex);
                } else {
                    map.put("sex", "UNKNOW");
                }
                //学历
                if (sheetEducation != null) {
                    map.put("education", sheetEducation);
                } else {
                    map.put("education", 0);
                }

                //身高
                if (!TextUtils.isEmpty(tvStartHeight.getText().toString().trim()) && !TextUtils.isEmpty(tvEndHeight.getText().toString().trim())) {
                    map.put("statureDown", Integer.parseInt(tvStartHeight.getText().toString().trim()));
                    map.put("statureUp",Integer.parseInt(tvEndHeight.getText().toString().trim()));
                } else if (!TextUtils.isEmpty(tvStartHeight.getText().toString().trim())) {
                    if (TextUtils.isEmpty(tvEndHeight.getText().toString().trim())) {
                        ToastUtils.showShort(ReleaseRecruitmentActivity.this, "请完善身高的输入范围");
                        return;
                    }
                } else if (!TextUtils.isEmpty(tvEndHeight.getText().toString().trim())) {
                    if (TextUtils.isEmpty(tvStartHeight.getText().toString().trim())) {
                        ToastUtils.showShort(ReleaseRecruitmentActivity.this, "请完善身高的输入范围");
                        return;
                    }
                } else {
                    map.put("statureDown",0);
                    map.put("statureUp", 300);
                }

                //体重
                if (!TextUtils.isEmpty(tvStartWeight.getText().toString().trim()) && !TextUtils.isEmpty(tvEndWeight.getText().toString().trim())) {
                    map.put("weightDown", Integer.parseInt(tvStartWeight.getText().toString().trim()));
                    map.put("weightUp", Integer.parseInt(tvEndWeight.getText().toString().trim()));
                } else if (!TextUtils.isEmpty(tvStartWeight.getText().toString().trim())) {
                    if (TextUtils.isEmpty(tvEndWeight.getText().toString().trim())) {
                        ToastUtils.showShort(ReleaseRecruitmentActivity.this, "请完善体重的输入范围");
                        return;
                    }
                } else if (!TextUtils.isEmpty(tvEndWeight.getText().toString().trim())) {
                    if (TextUtils.isEmpty(tvStartWeight.getText().toString().trim())) {
                        ToastUtils.showShort(ReleaseRecruitmentActivity.this, "请完善体重的输入范围");
                        return;
                    }
                } else {
                    map.put("weightDown", 0);
                    map.put("weightUp", 500);
                }
                //健康证
                if (sheetHealthyCard != null) {
                    map.put("healthcard", sheetHealthyCard);
                } else {
                    // The default is the string "1", while a chosen value is put as an Integer.
                    map.put("healthcard", "1");
                }

                //工作描述
                if (!TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    map.put("content", edtContent.getText().toString().trim());
                } else {
                    ToastUtils.showShort(ReleaseRecruitmentActivity.this, "工作描述不能为空");
                    return;
                }

                // Nothing is sent yet; the map is held by the listener until the user taps the
                // agree button.
                dialog = new ActionPromptDialog(ReleaseRecruitmentActivity.this).Builder();
                dialog.setContent("仔细核实信息有无错误，如确保无误，请问是否现在发布？")
                        .setTitle("提示")
                        .setPromptClickListener("返回", "发布", new ActionPromptDialog.OnPromptClickListener() {
                            @Override
                            public void onCancelClickListener() {
                                dialog.Dismiss();
                            }

                            @Override
                            public void onAgreeClickListener() {
                                // Closes the prompt, shows the non-cancelable loading dialog, then
                                // hands the map to the presenter.
                                dialog.Dismiss();
                                showProgress(true);
                                releaseRecruitmentPresenterImp.releaseRecruitment(map);
                            }
                        });
                break;
            case R.id.select_serviceType:
                //服务类型
                intent = new Intent(this, ChooseServiceTypeActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_people_num:
                //招聘人数
                releaseRecruitmentPresenterImp.buildEditDialog("招聘人数", "请输入招聘人数", tvPeopleNum, null, 0);
                break;
            case R.id.tv_start_price:
                //起始价格,最低价格
                releaseRecruitmentPresenterImp.buildEditDialog("价格(元/小时)", "请输入最小价格额度", tvStartPrice, tvEndPrice, 0);
                break;
            case R.id.tv_end_price:
                //结束价格，最高价格
                releaseRecruitmentPresenterImp.buildEditDialog("价格(元/小时)", "请输入最高价格额度", tvStartPrice, tvEndPrice, 1);
                break;
            case R.id.select_sex:
                // The choice is stored by the setActionSex callback below.
                releaseRecruitmentPresenterImp.getActionSheetSex();
                break;
            case R.id.select_edtcation:
                releaseRecruitmentPresenterImp.getActionSheetEducation();
                break;
            case R.id.tv_start_height:
                //起始身高，最低身高
                releaseRecruitmentPresenterImp.buildEditDialog("身高(厘米)", "请输入最低身高额度", tvStartHeight, tvEndHeight, 0);
                break;
            case R.id.tv_end_height:
                //结束身高,最高身高
                releaseRecruitmentPresenterImp.buildEditDialog("身高(厘米)", "请输入最高身高额度", tvStartHeight, tvEndHeight, 1);
                break;
            case R.id.tv_start_weight:
                //起始体重，最低体重
                releaseRecruitmentPresenterImp.buildEditDialog("体重(公斤)", "请输入最低体重额度", tvStartWeight, tvEndWeight, 0);
                break;
            case R.id.tv_end_weight:
                //结束体重,最高体重
                releaseRecruitmentPresenterImp.buildEditDialog("体重(公斤)", "请输入最高体重额度", tvStartWeight, tvEndWeight, 1);
                break;
            case R.id.select_healthyCard:
                releaseRecruitmentPresenterImp.getHealthyCard();
                break;
            case R.id.button_backward:
                finish();
                break;
        }
    }

    @Override
    public void showEffectiveStartDate(String year, String month, String day) {
        //到岗开始日期
        Date date = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, Integer.parseInt(day));
        fromDate = date.getTime();
        // Shows the raw strings joined by "-", so no zero padding is added.
        itemEffectiveDate.setStartDate(year + "-" + month + "-" + day);
    }

    @Override
    public void showEffectiveEndDate(String year, String month, String day) {
        //到岗结束日期
        Date date = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, Integer.parseInt(day));
        // Nothing in this class checks that the end date falls after the start date.
        toDate = date.getTime();
        itemEffectiveDate.setEndDate(year + "-" + month + "-" + day);
    }

    @Override
    public void setActionSex(String sheet, String content) {
        // Keeps the code sent to the server separate from the label shown to the user.
        this.sheetSex = sheet;
        selectSex.setText(content);
    }

    @Override
    public void setActionEducation(Integer sheet, String content) {
        this.sheetEducation = sheet;
        selectEdtcation.setText(content);
    }

    @Override
    public void setActionHealthyCard(Integer sheet, String content) {
        this.sheetHealthyCard = sheet;
        selectHealthyCard.setText(content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match and data must be present; otherwise the earlier selection,
        // including pidList, is left as it was.
        if (requestCode == 101 && resultCode == 102 && data != null) {
            // Clearing first makes a new choice replace the old pids instead of adding to them.
            pidList.clear();
            // Reveals the tag area and hides the divider once a selection exists.
            llServiceType.setVisibility(View.VISIBLE);
            viewDivision.setVisibility(View.GONE);
            // An unchecked cast of the serialized list stored under "result".
            resultList = (ArrayList<QueryHotelInformation.DataBean.ServiceTypeBean>) data.getExtras().getSerializable("result");
            serviceTypeAdapter =
                    new TagAdapter<QueryHotelInformation.DataBean.ServiceTypeBean>(resultList) {
                        @Override
                        public View getView(FlowLayout parent, int position, QueryHotelInformation.DataBean.ServiceTypeBean dataBean) {
                            // Inflates with attachToRoot false, because the TagFlowLayout adds the
                            // returned view itself.
                            TextView view = (TextView) LayoutInflater.from(ReleaseRecruitmentActivity.this)
                                    .inflate(R.layout.item_servicetype, tagFlowServiceType, false);
                            if (dataBean != null) {
                                // A bean with null text keeps the inflated layout's default text.
                                if (dataBean.getText() != null) view.setText(dataBean.getText().toString());
                            }

                            return view;
                        }
                    };
            tagFlowServiceType.setAdapter(serviceTypeAdapter);
            // pidList ends up in the same order as the tags shown.
            for (QueryHotelInformation.DataBean.ServiceTypeBean serviceTypeBean:resultList){
                pidList.add(serviceTypeBean.getPid());
            }
        }
    }
}
