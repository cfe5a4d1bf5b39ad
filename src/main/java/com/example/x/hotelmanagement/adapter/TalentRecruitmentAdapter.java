/*
 * Builds list rows for recruitment notices: company logo, name, pay, date range, needed workers,
 * relative creation time, and the entry's services as tags in a TagFlowLayout. getCount tolerates
 * a null list, while getItem and getView index it directly. Each getView reuses a cached
 * ViewHolder when a recycled view is given. It rewrites the text and image fields and binds a
 * newly built TagAdapter over that entry's service list to the row's flow layout.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.NoticeRecommendInfo;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.dateUtils.DateUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TalentRecruitmentAdapter extends BaseAdapter {
    private Context context;
    private List<NoticeRecommendInfo.DataBean> list;

    public TalentRecruitmentAdapter(Context context, List<NoticeRecommendInfo.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list so the view shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the entries
        // themselves.
        return position;
    }

    /**
     * One field is shared by all rows and is overwritten on each getView call, so it holds only
     * the adapter of the row bound last.
     */
    private TagAdapter<NoticeRecommendInfo.DataBean.ServiceBean> serviceTypeAdapter;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The layout is inflated without a parent, so the root's XML layout parameters are not
            // applied. The holder is built only here and read back from the tag on reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_talent_recruitment, null);
            holder = new ViewHolder();
            holder.imgCompanyLogo = convertView.findViewById(R.id.img_company_logo);
            holder.textCompanyName = convertView.findViewById(R.id.text_company_name);
            holder.textMoney = convertView.findViewById(R.id.text_money);
            holder.textTimeSlot = convertView.findViewById(R.id.text_time_slot);
            holder.textNeedPeople = convertView.findViewById(R.id.text_need_people);
            holder.textSettlement = convertView.findViewById(R.id.text_settlement);
            holder.textCompanyName = convertView.findViewById(R.id.text_company_name);
            holder.textCreateTime = convertView.findViewById(R.id.text_create_time);
            holder.tagFlowServiceType = convertView.findViewById(R.id.tagFlow_serviceType);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NoticeRecommendInfo.DataBean dataBean = list.get(position);
        /**
         * 公司logo
         */
        if (!TextUtils.isEmpty(dataBean.getLogo())) {
            GlideEngine.getGlide(context).loadCircleImage(dataBean.getLogo(), holder.imgCompanyLogo, -1);
        } else {
            // Clearing the drawable stops a recycled row from showing the previous entry's logo.
            holder.imgCompanyLogo.setImageDrawable(null);
        }
        /**
         * 公司名称
         */
        if (!TextUtils.isEmpty(dataBean.getName())) {
            holder.textCompanyName.setText(dataBean.getName());
        } else {
            holder.textCompanyName.setText("");
        }
        /*
        结算金额
        */
        if (!TextUtils.isEmpty(dataBean.getHourPay())) {
            // An hourly pay of "80" is shown as "¥80".
            holder.textMoney.setText("¥" + dataBean.getHourPay());
        } else {
            holder.textMoney.setText("");
        }
        /**
         * 服务时间段
         */
        if (!TextUtils.isEmpty(dataBean.getFromDate()) && !TextUtils.isEmpty(dataBean.getToDate())) {
            holder.textTimeSlot.setText(dataBean.getFromDate() + " - " + dataBean.getToDate());
        } else {
            holder.textTimeSlot.setText("");
        }

        /**
         * 创建时间
         */
        if (dataBean.getCreateTimeL() != 0) {
            Date startDate = new Date(dataBean.getCreateTimeL() * 1000);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String startTime = formatter.format(startDate);
            Date endDate = new Date(System.currentTimeMillis());
            String endtime = CommonUtils.getTime2();
            // Only this relative text from creation to now is displayed. startTime and endtime are
            // computed but not shown.
            String timeDiff = DateUtils.timeDiffText(startDate, endDate);
            holder.textCreateTime.setText(timeDiff);
        } else {
            holder.textCreateTime.setText("");
        }

        /**
         * 需要人数
         */
        holder.textNeedPeople.setText(dataBean.getNeedWorkers() + "人");
        /**
         * 服务名称
         */
        ViewHolder finalHolder = holder;
        // A new adapter is created on every bind, so the tags always reflect the current entry's
        // service list even in a recycled row.
        serviceTypeAdapter = new TagAdapter<NoticeRecommendInfo.DataBean.ServiceBean>(dataBean.getService()) {
            @Override
            public View getView(FlowLayout parent, int position, NoticeRecommendInfo.DataBean.ServiceBean serviceTypeBean) {
                // The tag view is inflated against the flow layout for its layout parameters but
                // not attached, so the flow layout can add it itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_servicetype, finalHolder.tagFlowServiceType, false);
                // A null service text leaves the layout's default text on the freshly inflated
                // tag.
                if (serviceTypeBean.getText() != null) {
                    tv.setText(serviceTypeBean.getText());
                }
                return tv;
            }
        };
        holder.tagFlowServiceType.setAdapter(serviceTypeAdapter);
        return convertView;
    }

    static class ViewHolder {
        ImageView imgCompanyLogo; //公司logo
        TextView textCompanyName;  //公司名称
        TextView textMoney; //结算金额
        TextView textTimeSlot; //服务时间段
        TextView textNeedPeople; //需要人数
        TextView textSettlement; //结算周期
        TextView textCreateTime; //创建时间

        TagFlowLayout tagFlowServiceType; //服务名称
    }
}
