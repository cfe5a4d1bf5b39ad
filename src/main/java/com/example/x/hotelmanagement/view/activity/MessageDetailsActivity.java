/*
 * Shows one notice handed over in the intent and then tells the server it has been read. initView
 * sets up the title, fills the title, time and content views from the notice, and sends its pid to
 * the update-message call. When a response arrives, its success flag is posted on the default
 * EventBus so that registered subscribers can react; errors are ignored and post nothing.
 */
package com.example.x.hotelmanagement.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.NoticeCenterInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusUpdateMessage;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

public class MessageDetailsActivity extends BaseActivity {


    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getContentViewId() {
        return R.layout.activity_messagedetails;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle();
        // The intent must carry a serialized ListBean under "details"; it is read here and
        // dereferenced in setDetails and for getPid without any check.
        NoticeCenterInfo.DataBean.ListBean details = (NoticeCenterInfo.DataBean.ListBean)getIntent().getSerializableExtra("details");
        setDetails(details);
        //把Id传到接口去修改未读已读
        ObtionUpDateMessage(details.getPid());


    }

    private void setTitle(){
        buttonBackward.setVisibility(View.VISIBLE);
        textTitle.setText("消息详情");
        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {}
    @Override
    public void onFinish() {}
    @Override
    public void verifyVersionCode() {}
    @Override
    public void initLoadDialog() {}
    /**
     * 设置详情
     * @param details 详情的实体类
     */
    private void setDetails(NoticeCenterInfo.DataBean.ListBean details){
        tvTitle.setText(details.getTitle());
        // Concatenating with an empty string turns the time into its string form, which is the
        // argument type getStrTime takes.
        tvDateTime.setText(CommonUtils.getStrTime(""+details.getTime()));
        tvContent.setText(details.getContent());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void ObtionUpDateMessage(String noticeId) {
        RetrofitHelper.getInstance(this)
                .updateMessage(noticeId)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        // The event is posted even when isSuccess is false; subscribers must check
                        // the flag themselves.
                        EventBusUpdateMessage updateMessage = new EventBusUpdateMessage();
                        updateMessage.setSuccess(currencyBean.isSuccess());
                        // Goes to the default bus, so every subscriber registered there for
                        // EventBusUpdateMessage receives it.
                        EventBus.getDefault().post(updateMessage);

                    }
                });
    }
}
