/*
 * Binds a list of shop task records to list rows, each showing a task-type icon, type text, hourly
 * pay, date range, worker count, settlement cycle, company name and how long ago the record was
 * created. getView inflates a row only when no recycled view is offered, and caches the row's
 * child views in a ViewHolder kept as the view's tag. Every text field is set in both branches of
 * its check, so a recycled row never keeps text from an earlier position.
 */
package com.example.x.hotelmanagement.adapter.notice_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HeadOfTheShopInfo;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.dateUtils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HeadOfTheShopAdapter extends BaseAdapter {
    private Context context;

    /**
     * Held by reference, so getCount and getView read whatever the caller's list contains at the
     * time they run.
     */
    private List<HeadOfTheShopInfo.DataBean.ResultBean> list;
    public HeadOfTheShopAdapter(Context context, List<HeadOfTheShopInfo.DataBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of an exception.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the row's place in the list rather than the
        // record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_square_recommend, null);
            holder = new ViewHolder();

            holder.imgService = (ImageView) convertView.findViewById(R.id.img_service);
            holder.textService = (TextView) convertView.findViewById(R.id.text_service);
            holder.textMoney = (TextView) convertView.findViewById(R.id.text_money);
            holder.textTimeSlot = (TextView) convertView.findViewById(R.id.text_time_slot);
            holder.textNeedPeople = (TextView) convertView.findViewById(R.id.text_need_people);
            holder.textSettlement = (TextView) convertView.findViewById(R.id.text_settlement);
            holder.textCompanyName = (TextView) convertView.findViewById(R.id.text_company_name);
            holder.textCreateTime = (TextView) convertView.findViewById(R.id.text_create_time);

            // Storing the holder in the tag lets recycled rows skip the findViewById lookups
            // above.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HeadOfTheShopInfo.DataBean.ResultBean headOfTheShopInfo = list.get(position);

        // A non-empty icon URL is loaded as a circular image through GlideEngine. Otherwise the
        // drawable is cleared, so a recycled row drops its old icon, and the placeholder resource
        // is set as the background.
        if (!TextUtils.isEmpty(headOfTheShopInfo.getTaskTypeIcon())) {
            GlideEngine.getGlide(context).loadCircleImage(headOfTheShopInfo.getTaskTypeIcon(), holder.imgService, -1);
        } else {
            holder.imgService.setImageDrawable(null);
            holder.imgService.setBackgroundResource(R.mipmap.tab_zanwutupian);
        }

        if (!TextUtils.isEmpty(headOfTheShopInfo.getTaskTypeText())) {
            holder.textService.setText(headOfTheShopInfo.getTaskTypeText());
        } else {
            holder.textService.setText("");
        }

        if (!TextUtils.isEmpty(headOfTheShopInfo.getHourPay())) {
            // The pay string is shown with a yuan sign in front, e.g. "25" becomes "¥25".
            holder.textMoney.setText("¥" + headOfTheShopInfo.getHourPay());
        } else {
            holder.textMoney.setText("");
        }

        // The range is shown only when both ends are present, e.g. "a" and "b" become "a - b". If
        // either end is missing, the label is emptied.
        if (!TextUtils.isEmpty(headOfTheShopInfo.getFromDate()) && !TextUtils.isEmpty(headOfTheShopInfo.getToDate())) {
            holder.textTimeSlot.setText(headOfTheShopInfo.getFromDate() + " - " + headOfTheShopInfo.getToDate());
        } else {
            holder.textTimeSlot.setText("");
        }

        // The worker count is shown with the people suffix appended, e.g. 3 becomes "3人".
        holder.textNeedPeople.setText(headOfTheShopInfo.getNeedWorkers() + "人");

        // The period is read only when a settlement number exists. Period "1" gives a per-month
        // label, e.g. "2" becomes "2月/次(结算)". Any other period gives a per-day label, e.g.
        // "2天/次(结算)".
        if (!TextUtils.isEmpty(headOfTheShopInfo.getSettlementNum())) {
            if (headOfTheShopInfo.getSettlementPeriod().equals("1")) {
                holder.textSettlement.setText(headOfTheShopInfo.getSettlementNum() + "月/次" + "(结算)" );
            } else {
                holder.textSettlement.setText(headOfTheShopInfo.getSettlementNum() + "天/次" + "(结算)" );
            }
        } else {
            holder.textSettlement.setText("");
        }

        if (!TextUtils.isEmpty(headOfTheShopInfo.getName())) {
            holder.textCompanyName.setText(headOfTheShopInfo.getName());
        } else {
            holder.textCompanyName.setText("");
        }

        // Creation time is in seconds and is scaled to milliseconds for Date, e.g. 1500000000
        // becomes 1500000000000. Zero leaves the label empty.
        if (headOfTheShopInfo.getCreateTimeL()!=0){
            Date date = new Date(headOfTheShopInfo.getCreateTimeL()*1000);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = simpleDateFormat.format(date);
            Date start_date = new Date(System.currentTimeMillis());
            CommonUtils.getTime2();//当前的时间
            // The label comes from DateUtils comparing the creation date with the current time.
            holder.textCreateTime.setText(DateUtils.timeDiffText(date, start_date));
        } else {
            holder.textCreateTime.setText("");
        }

        return convertView;
    }

    /**
     * Holds one row's child views so that binding a recycled row needs no view lookups.
     */
    static class ViewHolder {
        ImageView imgService;
        TextView textService;
        TextView textMoney;
        TextView textTimeSlot;
        TextView textNeedPeople;
        TextView textSettlement;
        TextView textCompanyName;
        TextView textCreateTime;
    }
}
