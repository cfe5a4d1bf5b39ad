/*
 * Builds one list row per recommended notice entry for an Android list view. getCount tolerates a
 * null list, but getItem and getView index it directly. getView inflates the row layout only when
 * no recycled view is given, and caches the child views in a ViewHolder stored as the view's tag.
 * It then rewrites every label and the icon on each call, using empty text or no image for missing
 * values, so a reused row never shows the previous entry's data. The creation time is read as
 * seconds and shown as text relative to the current clock.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SquareTabRecommendAdapter extends BaseAdapter {
    private static final String TAG = "SquareTabRecommendAdapt";
    private Context context;
    private List<NoticeRecommendInfo.DataBean> list;

    public SquareTabRecommendAdapter(Context context, List<NoticeRecommendInfo.DataBean> list) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Without a recycled view the layout is inflated with no parent, so the root's layout
        // parameters from the XML are not applied. The holder is created only here and is read
        // back from the tag on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_square_recommend, null);
            holder = new ViewHolder();
            holder.imgService = convertView.findViewById(R.id.img_service);
            holder.textService = convertView.findViewById(R.id.text_service);
            holder.textMoney = convertView.findViewById(R.id.text_money);
            holder.textTimeSlot = convertView.findViewById(R.id.text_time_slot);
            holder.textNeedPeople = convertView.findViewById(R.id.text_need_people);
            holder.textSettlement = convertView.findViewById(R.id.text_settlement);
            holder.textCompanyName = convertView.findViewById(R.id.text_company_name);
            holder.textCreateTime = convertView.findViewById(R.id.text_create_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NoticeRecommendInfo.DataBean dataBean = list.get(position);
        /**
         * 服务图标
         * 服务名称
         */
        if (!TextUtils.isEmpty(dataBean.getTaskTypeIcon())) {
            GlideEngine.getGlide(context).loadCircleImage(dataBean.getTaskTypeIcon(), holder.imgService, -1);
        } else {
            // Clearing the drawable keeps a recycled row from still showing the previous entry's
            // icon.
            holder.imgService.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(dataBean.getTaskTypeText())) {
            holder.textService.setText(dataBean.getTaskTypeText());
        } else {
            holder.textService.setText("");
        }
        /**
         * 服务价格
         */
        if (!TextUtils.isEmpty(dataBean.getHourPay())) {
            // An hourly pay of "120" is shown as "¥120".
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
         * 需要人数
         */
        holder.textNeedPeople.setText(dataBean.getNeedWorkers() + "人");
        /**
         * 结算周期
         */
        if (!TextUtils.isEmpty(dataBean.getSettlementNum())) {
            // A settlement period of "1" selects a monthly suffix and any other value a daily one.
            // With a number of "2", period "1" gives "2月/次(结算)" and period "0" gives "2天/次(结算)".
            if (dataBean.getSettlementPeriod().equals("1")) {
                holder.textSettlement.setText(dataBean.getSettlementNum() + "月/次" + "(结算)");
            } else {
                holder.textSettlement.setText(dataBean.getSettlementNum() + "天/次" + "(结算)");
            }
        } else {
            holder.textSettlement.setText("");
        }
        /**
         * 公司名称
         */
        if (!TextUtils.isEmpty(dataBean.getName())) {
            holder.textCompanyName.setText(dataBean.getName());
        } else {
            holder.textCompanyName.setText("");
        }
        /**
         * 创建时间
         */
        if (dataBean.getCreateTimeL() != 0) {
            Log.e(TAG, "getView: time1 :   " + dataBean.getCreateTimeL() * 1000);
            // The stored value is in seconds and Date takes milliseconds, so 1,000,000 becomes
            // 1,000,000,000 ms.
            Date startDate = new Date(dataBean.getCreateTimeL() * 1000);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String startTime = formatter.format(startDate);
            Log.e(TAG, "getView: time2 :   " + startTime);
            Date endDate = new Date(System.currentTimeMillis());
            String endtime = CommonUtils.getTime2();
            Log.e(TAG, "getView: " + endtime);
            // The label is whatever relative text DateUtils produces for the span from creation to
            // now. The formatted start time and endtime above are only logged.
            String timeDiff = DateUtils.timeDiffText(startDate, endDate);
            holder.textCreateTime.setText(timeDiff);
        } else {
            holder.textCreateTime.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView imgService; //服务图标
        TextView textService;  //服务名称
        TextView textMoney; //服务价格
        TextView textTimeSlot; //服务时间段
        TextView textNeedPeople; //需要人数
        TextView textSettlement; //结算周期
        TextView textCompanyName; //公司名称
        TextView textCreateTime; //发布时间
    }
}
