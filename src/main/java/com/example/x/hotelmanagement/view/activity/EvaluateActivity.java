/*
 * Rating screen for a bill. It reads the bill, role, logo, applicant type and company name from
 * the launching Intent, fills the header, and asks EvaluatePresenterImp for an evaluation list
 * whose type depends on role and applicant type. When the presenter passes the list to
 * setEvaluateListData, clickRatingbar shows the tags for the current star count. Each later rating
 * change rebuilds the tags from the list entry for that count. Selected tags become ids in
 * pidList, which onClick sends to SubmitEvaluate with the stars and the trimmed text. showProgress
 * uses loadingDialog, so initLoadDialog must have run before initView.
 */
package com.example.x.hotelmanagement.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.EvaluateInfo;
import com.example.x.hotelmanagement.contract.EvaluateContract;
import com.example.x.hotelmanagement.presenter.EvaluatePresenterImp;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluateActivity extends BaseActivity implements EvaluateContract.EvaluateView, View.OnClickListener {


    private final static String TAG = "EvaluateActivity";
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_evaluate_company)
    TextView tvEvaluateCompany;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.library_tinted_normal_ratingbar)
    MaterialRatingBar libraryTintedNormalRatingbar;
    @BindView(R.id.tagFlow_evaluateType)
    TagFlowLayout tagFlowEvaluateType;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;

    /**
     * Passed unchanged to SubmitEvaluate.
     */
    private String billId;

    /**
     * Must be supplied by the Intent: setTitle and initView call equals on it, so a missing extra
     * throws NullPointerException. Only "hw" and "hr" are matched; any other value leaves the
     * header text unset and requests no list.
     */
    private String roleId;

    private EvaluatePresenterImp evaluatePresenterImp;


    private String logo, companyName;
    /**
     * Is -1 when the extra is absent. Only the value 3 matters, and only for role "hw", where it
     * switches the requested list type to 2.
     */
    private int applicantType;


    /**
     * Rounded star count. A value of 0 means nothing has been rated yet, and onClick refuses to
     * submit in that case.
     */
    private int numStars;
    /**
     * Ids of the tags currently selected. This is the list sent on submit.
     */
    private List<String> pidList = new ArrayList<>();
    /**
     * Id of each displayed tag, in display order, so a tag position indexes straight into this
     * list.
     */
    private List<String> tagPidList = new ArrayList<>();
    /**
     * Stays null until the presenter delivers data. The rating listener checks for null before
     * calling clickRatingbar, which dereferences it.
     */
    private EvaluateInfo mEvaluateInfo;
    public LoadingDialog loadingDialog;
    private TagAdapter<String> serviceTypeAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_evaluate;
    }


    @Override
    public void initView() {
        // Views must be bound before setTitle touches them.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        billId = intent.getStringExtra("billId");
        roleId = intent.getStringExtra("roleId");
        logo = intent.getStringExtra("logo");
        applicantType = intent.getIntExtra("applicantType", -1);
        companyName = intent.getStringExtra("companyName");

        // setTitle reads roleId, logo and companyName, so it has to come after they are read from
        // the Intent.
        setTitle();


        showProgress(true);


        evaluatePresenterImp = new EvaluatePresenterImp(this);

        showProgress(true);
        // Chooses the list type: "hw" with applicantType 3 gives 2, "hw" with any other value
        // gives 0, and "hr" gives 1.
        if (roleId.equals("hw")) {
            if (applicantType == 3) {
                evaluatePresenterImp.ObtionEvaluateList(2);
            } else {
                evaluatePresenterImp.ObtionEvaluateList(0);
            }
        } else if (roleId.equals("hr")) {
            evaluatePresenterImp.ObtionEvaluateList(1);
        }

        libraryTintedNormalRatingbar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                Log.e(TAG, "onRatingChanged: " + rating);
                // For example, 3.5 rounds to 4 and 2.4 rounds to 2. Clearing the bar gives 0, and
                // that skips the tag refresh below.
                numStars = Math.round(rating);
                // This covers a rating made before setEvaluateListData has stored the list.
                if (numStars > 0 && mEvaluateInfo != null) {
                    clickRatingbar(numStars);
                }
            }
        });
        // The activity itself handles the submit click in onClick.
        btnSubmit.setOnClickListener(this);

    }

    private void setTitle() {
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("评价");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (roleId.equals("hw")) {
            tvEvaluateCompany.setText("评价一下人力公司吧~");
        } else if (roleId.equals("hr")) {
            tvEvaluateCompany.setText("评价一下用人单位吧~");
        }

        // The logo is loaded only when a URL is present, so imgLogo keeps its layout default
        // otherwise.
        if(!TextUtils.isEmpty(logo)) {
            GlideEngine.getGlide(this).loadCircleImage(logo, imgLogo, -1);
        }


        tvCompanyName.setText(companyName);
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
     * Hiding dismisses only a dialog that is showing, so calling it repeatedly with false is
     * harmless.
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
    public void setEvaluateListData(EvaluateInfo evaluateInfo) {
        mEvaluateInfo = evaluateInfo;
        clickRatingbar(1);
    }


    /**
     * position is a 1-based star count that reads entry position-1. For example, 5 stars reads
     * data.get(4), so the list needs at least as many entries as the highest star count the bar
     * can produce. Both id lists are cleared here, so a rating change drops any earlier tag
     * selection.
     */
    public void clickRatingbar(int position) {
        List<EvaluateInfo.DataBean> data = mEvaluateInfo.getData();
        EvaluateInfo.DataBean dataBean = data.get(position - 1);
        String text = dataBean.getText();
        // text and pid are parallel comma lists matched by index. Tag i shows split[i], and
        // selecting it yields tagPidList.get(i).
        String[] split = text.split(",");
        String pid = dataBean.getPid();
        String[] split2 = pid.split(",");
        String tagPid = "";
        tagPidList.clear();
        pidList.clear();
        // each pid entry is "id:..."; keep only the id part
        for (String s : split2) {
            // Each entry must contain ':'. If it doesn't, indexOf returns -1 and substring throws.
            // For example, "12:abc" keeps "12".
            tagPid = s.substring(0, s.indexOf(":"));
            Log.e(TAG, "clickRatingbar: " + tagPid);
            tagPidList.add(tagPid);
        }
        // A new adapter over the label array is built on every rating change, replacing the
        // previous tag set.
        serviceTypeAdapter = new TagAdapter<String>(split) {
            @Override
            public View getView(FlowLayout parent, int position, String textName) {
                // Inflates against the flow layout for layout params without attaching, because
                // the adapter returns the view for TagFlowLayout to add.
                TextView tv = (TextView) LayoutInflater.from(EvaluateActivity.this).inflate(R.layout.item_service_type, tagFlowEvaluateType, false);
                // An empty label leaves the item layout's default text.
                if (!TextUtils.isEmpty(textName)) {
                    tv.setText(textName);
                }
                return tv;
            }
        };

        tagFlowEvaluateType.setAdapter(serviceTypeAdapter);
        // Returns true and does nothing else. Selection is tracked by the select listener below.
        tagFlowEvaluateType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        tagFlowEvaluateType.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                // Rebuilt from the full selection on every change, so deselected tags drop out.
                // For example, {0, 2} gives tagPidList[0] and tagPidList[2].
                pidList.clear();
                for (Integer integer : selectPosSet) {
                    pidList.add(tagPidList.get(integer));
                }

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                //提交

                if (numStars == 0) {
                    {
                        // The prompt depends on the role. Any other role returns without a
                        // message.
                        if (roleId.equals("hw")) {
                            ToastUtils.showShort(this, "请对该人力公司进行评分~");
                        } else if (roleId.equals("hr")) {
                            ToastUtils.showShort(this, "请对该用人单位进行评分~");
                        }
                    }
                    return;
                }
                // Trimmed text is sent even if it is empty, because only the rating is required.
                String content = edtContent.getText().toString().trim();
                // The dialog is shown before the request. Nothing in this class dismisses it after
                // submit.
                showProgress(true);
                evaluatePresenterImp.SubmitEvaluate(billId, pidList, content, numStars, roleId,applicantType);

                break;
            default:
                break;
        }
    }
}
