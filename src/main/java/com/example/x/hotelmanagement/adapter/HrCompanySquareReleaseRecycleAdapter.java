/*
 * Recycler adapter of published task cards. Each card shows the task type icon and text, hourly
 * pay, working period, workers needed, settlement terms, company name and how long ago the task
 * was created. Tapping a card opens HrTaskDetails for that task. onCreateViewHolder inflates a
 * card, ViewHolder caches its views, and onBindViewHolder fills them from the list item at that
 * position. Most missing text fields are written as empty strings, so a reused card does not keep
 * the previous card's text.
 */
package com.example.x.hotelmanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HeadOfTheShopInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.dateUtils.DateUtils;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrTaskDetails;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HrCompanySquareReleaseRecycleAdapter extends RecyclerView.Adapter<HrCompanySquareReleaseRecycleAdapter.ViewHolder> {

    private Activity context;
    private List<HeadOfTheShopInfo.DataBean.ResultBean> list;

    public HrCompanySquareReleaseRecycleAdapter(Activity context, List<HeadOfTheShopInfo.DataBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_square_recommend, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //数据
        final HeadOfTheShopInfo.DataBean.ResultBean dataBean = list.get(position);

        //title
        if (!TextUtils.isEmpty(dataBean.getTaskTypeIcon())) {
            GlideEngine.getGlide(context).loadCircleImage(dataBean.getTaskTypeIcon(), holder.imgService, -1); // 服务类型的图标
        } else {
            // With no icon, the drawable is cleared and a placeholder is set as the background.
            holder.imgService.setImageDrawable(null);
            holder.imgService.setBackgroundResource(R.mipmap.tab_zanwutupian);
        }
        if (!TextUtils.isEmpty(dataBean.getTaskTypeText())) {
            holder.textService.setText(dataBean.getTaskTypeText()); // 服务类型的汉字描述
        } else {
            holder.textService.setText("");
        }
        //价格
        if (!TextUtils.isEmpty(dataBean.getHourPay())) {
            holder.textMoney.setText("¥" + dataBean.getHourPay()); // 基础价格
        } else {
            holder.textMoney.setText("");
        }
        //上班时间
        if (!TextUtils.isEmpty(dataBean.getFromDate())
                && !TextUtils.isEmpty(dataBean.getToDate())) {
            holder.textTimeSlot.setText(dataBean.getFromDate() + " - " + dataBean.getToDate()); // 工作时间
        } else {
            holder.textTimeSlot.setText("");
        }
        //需要人数
        holder.textNeedPeople.setText(dataBean.getNeedWorkers() + "人"); // 一共需要几个人
        //结算方式
        if (!TextUtils.isEmpty(dataBean.getSettlementNum())) {
            // Period "1" is shown as months and any other value as days. For example,
            // settlementNum "3" with period "1" shows "3月/次(结算)", otherwise "3天/次(结算)". A null
            // period throws here whenever settlementNum is non-empty.
            if (dataBean.getSettlementPeriod().equals("1")) {
                holder.textSettlement.setText(dataBean.getSettlementNum() + "月/次(结算)");// 结算次数/结算方式
            } else {
                holder.textSettlement.setText(dataBean.getSettlementNum() + "天/次(结算)");// 结算次数/结算方式
            }
        } else {
            holder.textSettlement.setText("");
        }
        //酒店名称
        if (!TextUtils.isEmpty(dataBean.getName())) {
            // The company name is written only when it is non-empty.
            holder.textCompanyName.setText(dataBean.getName()); // 酒店名称
        }
        //发布时间
        long createTimeL = dataBean.getCreateTimeL();
        // createTimeL is treated as seconds and multiplied by 1000 to get milliseconds for Date,
        // e.g. 1,000 becomes 1,000,000 ms. timeDiffText then renders the gap from that moment to
        // now. A value of 0 leaves the text untouched.
        if (createTimeL != 0) {
            Date date1 = new Date(createTimeL * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String orderTime = sdf.format(date1);
            Date date2 = new Date(System.currentTimeMillis());
            String time = CommonUtils.getTime2();
            holder.textCreateTime.setText(DateUtils.timeDiffText(date1, date2));
        }
        //跳转
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, HrTaskDetails.class);
                intent.putExtra("messageId", dataBean.getPid());
                intent.putExtra("NOTICEHOME", ConstantCode.PROJECTOUTSOURCING);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    private AdapterView.OnItemClickListener mClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mClickListener = listener;
    }


    /**
     * Looks up each card view by id once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgService;
        TextView textService;
        TextView textMoney;
        TextView textTimeSlot;
        TextView textNeedPeople;
        TextView textSettlement;
        TextView textCompanyName;
        TextView textCreateTime;
        LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            imgService =itemView.findViewById(R.id.img_service);
            textService = itemView.findViewById(R.id.text_service);
            textMoney = itemView.findViewById(R.id.text_money);
            textTimeSlot = itemView.findViewById(R.id.text_time_slot);
            textNeedPeople = itemView.findViewById(R.id.text_need_people);
            textSettlement = itemView.findViewById(R.id.text_settlement);
            textCompanyName = itemView.findViewById(R.id.text_company_name);
            textCreateTime = itemView.findViewById(R.id.text_create_time);
            ll = itemView.findViewById(R.id.ll);
        }
    }


}
