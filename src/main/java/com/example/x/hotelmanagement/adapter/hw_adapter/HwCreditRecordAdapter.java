/*
 * Binds credit-record entries to rows showing a circular logo, name, creation time, task type text
 * and a flow of label tags. getView recycles rows through a ViewHolder in the view's tag and loads
 * the logo through GlideEngine. Whenever the record's label list has entries, it builds a new
 * TagAdapter over that list. The tag adapter field is shared across rows and holds only the most
 * recently built adapter.
 */
package com.example.x.hotelmanagement.adapter.hw_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.CreditRecordInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 零时工信用记录页面适配器
 **/
public class HwCreditRecordAdapter extends BaseAdapter {

    private List<CreditRecordInfo.DataBean.ListBean> list;
    private Context context;
    private TagAdapter<String> serviceTypeAdapter;
    public HwCreditRecordAdapter(Context context, List<CreditRecordInfo.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return this.list != null ? this.list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            // Only a new row is inflated and looked up; a recycled row reads its holder from the
            // tag.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_hw_creditrecord,null);
            holder = new ViewHolder();
            holder.imgLogo = (ImageView) convertView.findViewById(R.id.img_logo);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvCreateTime = (TextView) convertView.findViewById(R.id.tv_createTime);
            holder.tvServiceType = (TextView) convertView.findViewById(R.id.tv_serviceType);
            holder.tagFlowEvaluateType = (TagFlowLayout) convertView.findViewById(R.id.tagFlow_evaluateType);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        CreditRecordInfo.DataBean.ListBean listBean = list.get(position);
        // Every bind loads either the record's logo or the default drawable, so a recycled row
        // never keeps the image of the record it showed before; a null or empty logo uses the
        // default.
        if (!TextUtils.isEmpty(listBean.getLogo())) {
            GlideEngine.getGlide(this.context).loadCircleImage(listBean.getLogo(), holder.imgLogo, -1);
        }else {
            GlideEngine.getGlide(this.context).loadCircleImage(R.mipmap.ic_default_logo, holder.imgLogo, -1);
        }
        holder.tvName.setText(listBean.getName());
        holder.tvCreateTime.setText(listBean.getCreateTime());
        holder.tvServiceType.setText(listBean.getTaskTypeText());

        // Tags are built only for a non-empty label list. Otherwise the flow layout's tag views
        // are cleared.
        if (listBean.getLabelList() != null && listBean.getLabelList().size() != 0) {
            // A fresh adapter wraps this record's labels on each bind; a list of two labels
            // produces two tags.
            serviceTypeAdapter = new TagAdapter<String>(listBean.getLabelList()) {
                @Override
                public View getView(FlowLayout parent, int position, String label) {
                    // Inflated against the flow layout for its layout parameters but not attached;
                    // the flow layout places the returned view.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.adapter_creditrecord_item_service_type, holder.tagFlowEvaluateType, false);
                        tv.setText(label);
                    return tv;
                }
            };
            holder.tagFlowEvaluateType.setAdapter(serviceTypeAdapter);
        } else {
            // Without this, a recycled row would still show the tags of the record it displayed
            // before.
            holder.tagFlowEvaluateType.removeAllViews();
        }

        return convertView;
    }
    /**
     * Caches the row's views once per inflated row.
     */
    static class ViewHolder {
        //头像
        ImageView imgLogo;
        //姓名
        TextView tvName;
        //创建时间
        TextView tvCreateTime;
        //内容
        TextView tvServiceType;
        /**
         * Holds one tag view per label of the bound record.
         */
        TagFlowLayout tagFlowEvaluateType;
    }
}
