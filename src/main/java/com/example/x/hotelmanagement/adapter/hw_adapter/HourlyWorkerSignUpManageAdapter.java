/*
 * Binds hourly-worker sign-up records to rows showing a date range, company or service details,
 * needed headcount, hourly pay and a coloured status label. The record's type picks the middle
 * section. Types 1 and 2 show the hotel name, and type 3 shows the getHrComapnyName value. Type 4
 * hides the company row and shows that value plus a tag flow built from the record's service list.
 * Rows are recycled through a ViewHolder kept in each view's tag, and the tag adapter field is
 * replaced whenever a type-4 row is bound.
 */
package com.example.x.hotelmanagement.adapter.hw_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.WorkerSignUpManageInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 零时工报名管理页面适配器
 **/
public class HourlyWorkerSignUpManageAdapter extends BaseAdapter {

    private List<WorkerSignUpManageInfo.DataBean.ResultBean> list;
    private Context context;
    /**
     * Shared by all rows and replaced on each type-4 bind; each flow layout keeps the adapter it
     * was given, so replacing this field does not change rows already shown.
     */
    private TagAdapter<WorkerSignUpManageInfo.DataBean.ResultBean.ServiceBean> serviceTypeAdapter;

    public HourlyWorkerSignUpManageAdapter(Context context, List<WorkerSignUpManageInfo.DataBean.ResultBean> list) {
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
        if (convertView == null) {
            // Only a new row is inflated and looked up; a recycled row reads its holder from the
            // tag.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_hourlyworker_signupmanage, null);
            holder = new ViewHolder();
            holder.text_service = (TextView) convertView.findViewById(R.id.text_service);//服务类型
            holder.text_unit = (TextView) convertView.findViewById(R.id.text_unit);
            holder.text_time_slot = (TextView) convertView.findViewById(R.id.text_time_slot);
            holder.text_company_name = (TextView) convertView.findViewById(R.id.text_company_name);
            holder.text_need_people = (TextView) convertView.findViewById(R.id.text_need_people);
            holder.text_money = (TextView) convertView.findViewById(R.id.text_money);
            holder.rl_company = (RelativeLayout) convertView.findViewById(R.id.rl_company);
            holder.ll_service = (LinearLayout) convertView.findViewById(R.id.ll_service);
            holder.tagFlowServiceType = (TagFlowLayout) convertView.findViewById(R.id.tagFlow_serviceType);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WorkerSignUpManageInfo.DataBean.ResultBean bean = list.get(position);

        // The range is written only when the start date is non-empty; otherwise the text view
        // is cleared.
        if (!TextUtils.isEmpty(bean.getFromDate()))  //日期
            holder.text_time_slot.setText(bean.getFromDate() + " - " + bean.getToDate());
        else holder.text_time_slot.setText("");


        // Type 1 is tested outside the chain below, and a type-1 record then matches none of the
        // chain's branches, so these settings stand. Any type outside 1 to 4 changes none of the
        // views in this section.
        if (bean.getType() == 1) {
            holder.rl_company.setVisibility(View.VISIBLE);
            holder.ll_service.setVisibility(View.GONE);
            holder.text_company_name.setText(bean.getHotelName());
            holder.text_service.setText(bean.getTaskTypeText());
        }
        if (bean.getType() == 2) {
            holder.rl_company.setVisibility(View.VISIBLE);
            holder.ll_service.setVisibility(View.GONE);
            holder.text_company_name.setText(bean.getHotelName());
            holder.text_service.setText(bean.getTaskTypeText());
        } else if (bean.getType() == 3) {
            holder.rl_company.setVisibility(View.VISIBLE);
            holder.ll_service.setVisibility(View.GONE);
            holder.text_company_name.setText(bean.getHrComapnyName());//人力公司名称
            holder.text_service.setText(bean.getTaskTypeText());
        } else if (bean.getType() == 4) {
            holder.rl_company.setVisibility(View.GONE);
            holder.ll_service.setVisibility(View.VISIBLE);
            holder.text_service.setText(bean.getHrComapnyName());
            // A new tag adapter wraps this record's service list on each bind, so a recycled row
            // shows only the current record's services.
            serviceTypeAdapter = new TagAdapter<WorkerSignUpManageInfo.DataBean.ResultBean.ServiceBean>(bean.getService()) {
                @Override
                public View getView(FlowLayout parent, int position, WorkerSignUpManageInfo.DataBean.ResultBean.ServiceBean serviceTypeBean) {
                    // Each tag is inflated against the flow layout for its layout parameters but
                    // not attached; the flow layout places the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(HourlyWorkerSignUpManageAdapter.this.context).inflate(R.layout.item_servicetype, holder.tagFlowServiceType, false);
                    // A null service text leaves the tag with whatever text the item layout
                    // defines.
                    if (serviceTypeBean.getText() != null) {
                        tv.setText(serviceTypeBean.getText());
                    }
                    return tv;
                }
            };
            holder.tagFlowServiceType.setAdapter(serviceTypeAdapter);
        }


        // Both values are strings; "5" shows as "5人" and "20" as "¥20". Empty values clear the
        // text.
        if (!TextUtils.isEmpty(bean.getNeedWorkers()))
            holder.text_need_people.setText(bean.getNeedWorkers() + "人");//需要人数
        else holder.text_need_people.setText("");
        if (!TextUtils.isEmpty(bean.getHourlyPay())) holder.text_money.setText("¥" + bean.getHourlyPay());//时薪
        else holder.text_money.setText("");

        // Status 0, 1 and 2 set both label and colour. Other values clear the label.
        if (bean.getStatus() == 0) {
            holder.text_unit.setText("待同意");
            holder.text_unit.setTextColor(context.getResources().getColor(R.color.green));
        } else if (bean.getStatus() == 1) {
            holder.text_unit.setText("已同意");
            holder.text_unit.setTextColor(context.getResources().getColor(R.color.actionsheet_blue));
        } else if (bean.getStatus() == 2) {
            holder.text_unit.setText("已拒绝");
            holder.text_unit.setTextColor(context.getResources().getColor(R.color.btn_refuuse_apply));
        } else {
            holder.text_unit.setText("");
        }

        return convertView;
    }

    /**
     * Caches child views per row; rl_company and ll_service are the two alternative sections that
     * the record type switches between.
     */
    static class ViewHolder {
        TextView text_service;
        TextView text_unit;
        TextView text_time_slot;

        RelativeLayout rl_company;
        TextView text_company_name;

        TextView text_need_people;//需要人数
        TextView text_money;

        LinearLayout ll_service;
        TagFlowLayout tagFlowServiceType;
    }
}
