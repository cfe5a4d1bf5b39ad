/*
 * Binds a list of recruitment records to list rows, each showing a company logo, company name, pay
 * range, date range, creation age, worker count and a flow of service-type tags. getView inflates
 * a row only when no recycled view is offered, and caches its child views in a ViewHolder stored
 * as the view's tag. For each bound row it builds a fresh TagAdapter over that record's service
 * list and hands it to the row's TagFlowLayout. The serviceTypeAdapter field is shared by all rows
 * and is overwritten on every call.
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TalentRecruitmentListAdapter extends BaseAdapter {
    private Context context;

    /**
     * Kept by reference, so changes the caller makes to this list show up the next time rows are
     * counted or bound.
     */
    private List<HeadOfTheShopInfo.DataBean.ResultBean> list;
    public TalentRecruitmentListAdapter(Context context, List<HeadOfTheShopInfo.DataBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow list order rather than identifying a record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row layout differs from the shop adapter's but is bound with the same holder
            // pattern.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_talent_recruitment, null);
            holder = new ViewHolder();

            holder.imgCompanyLogo = (ImageView) convertView.findViewById(R.id.img_company_logo);
            holder.textCompanyName = (TextView) convertView.findViewById(R.id.text_company_name);
            holder.textMoney = (TextView) convertView.findViewById(R.id.text_money);
            holder.textTimeSlot = (TextView) convertView.findViewById(R.id.text_time_slot);
            holder.textNeedPeople = (TextView) convertView.findViewById(R.id.text_need_people);
            holder.textSettlement = (TextView) convertView.findViewById(R.id.text_settlement);
            holder.textCompanyName = (TextView) convertView.findViewById(R.id.text_company_name);
            holder.textCreateTime = (TextView) convertView.findViewById(R.id.text_create_time);
            // Tag container that receives a new adapter on every bind.
            holder.tagFlowServiceType = (TagFlowLayout) convertView.findViewById(R.id.tagFlow_serviceType);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HeadOfTheShopInfo.DataBean.ResultBean headOfTheShopInfo = list.get(position);

        // Without a logo URL nothing is loaded and the logo view is cleared.
        if (!TextUtils.isEmpty(headOfTheShopInfo.getLogo())) {
            GlideEngine.getGlide(context).loadCircleImage(headOfTheShopInfo.getLogo(), holder.imgCompanyLogo, -1);
        } else {
            holder.imgCompanyLogo.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(headOfTheShopInfo.getName())) {
            holder.textCompanyName.setText(headOfTheShopInfo.getName());
        } else {
            holder.textCompanyName.setText("");
        }


        // The pay range string is shown with a yuan sign in front, e.g. "20-30" becomes "¥20-30".
        if (!TextUtils.isEmpty(headOfTheShopInfo.getHourPayRange())) {
            holder.textMoney.setText("¥" + headOfTheShopInfo.getHourPayRange());
        } else {
            holder.textMoney.setText("");
        }

        // Both dates are required. With either one missing, the label is blanked so a recycled row
        // shows no stale range.
        if (!TextUtils.isEmpty(headOfTheShopInfo.getFromDate()) && !TextUtils.isEmpty(headOfTheShopInfo.getToDate())) {
            holder.textTimeSlot.setText(headOfTheShopInfo.getFromDate() + " - " + headOfTheShopInfo.getToDate());
        } else {
            holder.textTimeSlot.setText("");
        }

        // Creation time is in seconds and is scaled to milliseconds for Date, e.g. 1500000000
        // becomes 1500000000000. Zero clears the label.
        if (headOfTheShopInfo.getCreateTimeL()!=0){
            Date date = new Date(headOfTheShopInfo.getCreateTimeL()*1000);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = simpleDateFormat.format(date);
            Date start_date = new Date(System.currentTimeMillis());
            CommonUtils.getTime2();//当前的时间
            holder.textCreateTime.setText(DateUtils.timeDiffText(date, start_date));
        } else {
            holder.textCreateTime.setText("");
        }

        // The worker count gets the people suffix, e.g. 5 becomes "5人".
        holder.textNeedPeople.setText(headOfTheShopInfo.getNeedWorkers() + "人");

        // A new adapter is built on each bind so that the tags always match this record's service
        // list. Assigning it to the shared field replaces the adapter built for the previously
        // bound row.
        serviceTypeAdapter = new TagAdapter<HeadOfTheShopInfo.DataBean.ResultBean.ServiceBean>(headOfTheShopInfo.getService()) {
            @Override
            public View getView(FlowLayout parent, int position, HeadOfTheShopInfo.DataBean.ResultBean.ServiceBean serviceTypeBean) {
                // The tag is inflated against the flow layout but not attached, because the
                // TagFlowLayout adds the returned view itself. The cast needs the layout's root
                // view to be a TextView.
                TextView serviceTypeTag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_servicetype, holder.tagFlowServiceType, false);
                // A null text leaves the text that the tag layout defines.
                if (serviceTypeBean.getText()!=null)
                serviceTypeTag.setText(serviceTypeBean.getText());
                return serviceTypeTag;
            }
        };
        // Setting the adapter rebuilds the tags, replacing any that a recycled row showed.
        holder.tagFlowServiceType.setAdapter(serviceTypeAdapter);

        return convertView;
    }

    /**
     * Refers only to the adapter created for the most recently bound row, not to one per row.
     */
    private TagAdapter<HeadOfTheShopInfo.DataBean.ResultBean.ServiceBean> serviceTypeAdapter;


    /**
     * Caches the child views of one row, including the tag flow container, for reuse when the row
     * is recycled.
     */
    static class ViewHolder {
        ImageView imgCompanyLogo;
        TextView textCompanyName;
        TagFlowLayout tagFlowServiceType;
        TextView textMoney;
        TextView textTimeSlot;
        TextView textNeedPeople;
        TextView textSettlement;
        TextView textCreateTime;
    }
}
