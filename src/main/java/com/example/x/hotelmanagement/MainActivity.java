/*
 * Home screen that binds three buttons and a search field with ButterKnife and shows a
 * detail-address dialog as soon as it is created. A click on any of the three buttons opens its
 * own activity. onCreate sets the layout and binds the views itself. initView binds the views
 * again, and getContentViewId reports the same layout. onActivityResult adds the current uri
 * string to uriList when a request with code 1 succeeds.
 */
package com.example.x.hotelmanagement;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.BDRetrieval;
import com.example.x.hotelmanagement.view.activity.Hotel.HotelActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HoulyWorkerActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HRCompanyActivity;
import com.example.x.hotelmanagement.weight.ActionAutoEditDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    @BindView(R.id.hr)
    Button hr;
    @BindView(R.id.ht)
    Button ht;
    @BindView(R.id.hw)
    Button hw;
    private Uri photoUri;
    private String uri;
    private File file;
    /**
     * Gets one entry, the string form of uri, for each successful result that onActivityResult
     * receives for request code 1.
     */
    ArrayList<String> uriList = new ArrayList<>();
    @BindView(R.id.search)
    AutoCompleteTextView search;
    private String[] texts = {
            "大大大",
            "大大小",
            "大小大",
            "大小小",
            "小大大",
            "小大小",
            "小大小",
            "小小小",
            "啦啦啦",
            "噜噜噜",
            "呵呵呵呵",
            "11111",
            "啦啦啦1",
            "啦啦啦2",
            "啦啦啦3",
            "啦啦啦4",
            "啦啦啦5",
            "啦啦啦6",
            "啦啦啦7",
            "啦啦啦8",
            "啦啦啦9",
            "啦啦啦0",
            "啦啦啦11",
            "啦啦啦12",
            "啦啦啦13",
            "啦啦啦14",
            "啦啦啦15",
            "啦啦啦16"
    };
    private Integer[] images = {
            R.mipmap.lunbotu,
            R.mipmap.ic_launcher
    };

    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The dialog gets a preset region string and this activity as its context. builder() comes
        // first, and each later call returns an object that the next call in the chain uses.
        new ActionAutoEditDialog("北京市-朝阳区", this)
                .builder()
                .setTitle("详细地址")
                .setHint("请输入详细地址")
                .submitClickListener(new ActionAutoEditDialog.OnSubmitClickListener() {
                    @Override
                    public void onSubmitClikcListener(String content, BDRetrieval.ResultsBean.LocationBean locationBean) {

                    }
                });

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and the request code must both match. Any other combination leaves
        // uriList unchanged and logs nothing.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Log.e(TAG, "onActivityResult: " + uri);
            uriList.add(uri.toString());
        }
    }

    /**
     * One handler serves all three buttons. The switch on the clicked view's id picks the activity
     * to start, and an id outside the three cases starts nothing.
     */
    @OnClick({R.id.hr, R.id.ht, R.id.hw})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.hr:
                intent = new Intent(this, HRCompanyActivity.class);
                startActivity(intent);
                break;
            case R.id.ht:
                intent = new Intent(this, HotelActivity.class);
                startActivity(intent);
                break;
            case R.id.hw:
                intent = new Intent(this, HoulyWorkerActivity.class);
                startActivity(intent);
                break;
        }
    }
}
