/*
 * Builds list rows for company notices tied to a hotel: logo, hotel name, publish date, the work
 * date range, needed workers, and service tags. getView caches child views in a ViewHolder kept as
 * the row's tag, and rebinds all fields from the entry at that position. The publish date becomes
 * "今天" or "昨天" when it matches the current or previous day, otherwise a slash-separated date. Each
 * bind builds a new TagAdapter over the entry's service list for the row's flow layout.
 */
package com.example.x.hotelmanagement.adapter.hr_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HrCompanyNoticeInfo;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.ParseException;
import java.util.List;

public class HrCompanyBulletinListAdapter extends BaseAdapter {
    /**
     * The public fields let callers read or replace the context and list directly.
     */
    public Context context;
    public List<HrCompanyNoticeInfo.DataBean.ResultBean> list;

    public HrCompanyBulletinListAdapter(Context context, List<HrCompanyNoticeInfo.DataBean.ResultBean> list) {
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
        return position;
    }

    private TagAdapter<HrCompanyNoticeInfo.DataBean.ResultBean.ServiceBean> serviceTypeAdapter;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_hrcompany_bulletin, null);
            holder = new ViewHolder();
            holder.imgLogo = convertView.findViewById(R.id.img_hotel_logo);
            holder.tvName = convertView.findViewById(R.id.tv_hotel_name);
            holder.tvCreateTime = convertView.findViewById(R.id.tv_createTime);
            holder.itemDate = convertView.findViewById(R.id.item_date);
            holder.itemNeedPeoNum = convertView.findViewById(R.id.item_needPeoNum);
            holder.tagFlowServiceType = convertView.findViewById(R.id.tagFlow_serviceType);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HrCompanyNoticeInfo.DataBean.ResultBean resultBean = list.get(position);
        if (!TextUtils.isEmpty(resultBean.getHotel().getLogo())) {
            GlideEngine.getGlide(context).loadCircleImage(resultBean.getHotel().getLogo(), holder.imgLogo, -1);
        } else {
            // Without a hotel logo URL the bundled default logo is loaded, so a recycled row never
            // keeps another hotel's image.
            GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo, holder.imgLogo, -1);
        }
        holder.tvName.setText(resultBean.getHotel().getName());
        if (!TextUtils.isEmpty(resultBean.getCreateTime())) {
            try {
                // The today check runs before the yesterday check. Both parse the string and can
                // throw ParseException, which is only printed, leaving the label as it was.
                if (CommonUtils.IsToday(resultBean.getCreateTime())) {
                    holder.tvCreateTime.setText("今天");
                } else if (CommonUtils.IsYesterday(resultBean.getCreateTime())) {
                    holder.tvCreateTime.setText("昨天");
                } else {
                    // Keeps the first ten characters and swaps dashes for slashes, so "yyyy-MM-dd
                    // HH:mm:ss" becomes "yyyy/MM/dd".
                    holder.tvCreateTime.setText(resultBean.getCreateTime().substring(0,10).replaceAll("-","/"));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Both dates need at least ten characters for substring. "yyyy-MM-dd..." becomes
        // "yyyy.MM.dd", joined as "from - to".
        String newFromDate = resultBean.getFromDate().substring(0, 10).replaceAll("-", ".");
        String newToDate = resultBean.getToDate().substring(0, 10).replaceAll("-", ".");
        holder.itemDate.setTaskContent(newFromDate + " - " + newToDate);
        // 0xff666666 is an ARGB colour: fully opaque mid grey for the item title.
        holder.itemDate.setTaskTitleColor(0xff666666);
        holder.itemNeedPeoNum.setTaskContent(resultBean.getNeedWorkers() + "人");
        holder.itemNeedPeoNum.setTaskTitleColor(0xff666666);
        // The holder is copied into an effectively final local so the anonymous tag adapter can
        // capture it.
        ViewHolder finalHolder = holder;
        // A fresh adapter per bind keeps the tags in step with this entry even when the row view
        // is recycled. The field keeps only the last one built.
        serviceTypeAdapter = new TagAdapter<HrCompanyNoticeInfo.DataBean.ResultBean.ServiceBean>(resultBean.getService()) {
            @Override
            public View getView(FlowLayout parent, int position, HrCompanyNoticeInfo.DataBean.ResultBean.ServiceBean serviceTypeBean) {
                // Tags are inflated against the flow layout for layout parameters without being
                // attached. A null service text leaves the layout's default text.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_servicetype, finalHolder.tagFlowServiceType, false);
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
        ImageView imgLogo; //酒店logo
        TextView tvName; //酒店名称
        TextView tvCreateTime; //发布时间
        TaskDetailsItem itemDate; //日期
        TagFlowLayout tagFlowServiceType; //服务类型
        TaskDetailsItem itemNeedPeoNum; //需要人数
    }
}
