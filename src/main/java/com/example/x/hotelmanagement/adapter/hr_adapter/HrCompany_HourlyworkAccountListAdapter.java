/*
 * Shows one row per worker from HrCompanyPayWorkerListInfo ResultBeans: avatar, nickname, sex
 * icon, age and three money amounts. Views are found once per inflated row and then reused through
 * a ViewHolder kept in the tag. Each bind sets every view, so a recycled row shows only the
 * current worker.
 */
package com.example.x.hotelmanagement.adapter.hr_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HrCompanyPayWorkerListInfo.DataBean.ResultBean;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.List;

public class HrCompany_HourlyworkAccountListAdapter extends BaseAdapter {
    private Context context;
    private List<ResultBean> list;

    /**
     * The raw List is stored unchecked, so its items must be ResultBeans or the assignment in
     * getView throws ClassCastException. A null list shows no rows.
     */
    public HrCompany_HourlyworkAccountListAdapter(Context context, List list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_hrcompany_hourlyworkaccount_item, null);
            holder = new ViewHolder();

            holder.imgAvatar = (ImageView) convertView.findViewById(R.id.hw_avatar);
            holder.tvName = (TextView) convertView.findViewById(R.id.hw_name);
            holder.imgSex = (ImageView) convertView.findViewById(R.id.hw_sex);
            holder.tvAge = (TextView) convertView.findViewById(R.id.hw_age);
            holder.tvPayable = (TextView) convertView.findViewById(R.id.tv_payable);
            holder.tvPaid = (TextView) convertView.findViewById(R.id.tv_paid);
            holder.tvUnPaid = (TextView) convertView.findViewById(R.id.tv_unpaid);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ResultBean resultBean = list.get(position);


        //头像
        if (resultBean.getUser().getAvatar() != null && !resultBean.getUser().getAvatar().toString().equals("")) {
            GlideEngine.getGlide(context).loadCircleImage(resultBean.getUser().getAvatar().toString(), holder.imgAvatar, -1);
        } else {
            GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_avatar, holder.imgAvatar, -1);
        }

        //姓名
        holder.tvName.setText(resultBean.getUser().getNickname());


        //加载性别
        if (resultBean.getUser().getSex().equals("MALE")) {
            holder.imgSex.setImageResource(R.mipmap.sex_boy);
        } else {
            holder.imgSex.setImageResource(R.mipmap.sex_girl);

        }

        //加载年龄
        holder.tvAge.setText(resultBean.getUser().getAge() + "岁");
        //加载应付款
        holder.tvPayable.setText(resultBean.getShouldPayMoney() + "");
        //加载已付款
        holder.tvPaid.setText(resultBean.getHavePayMoney() + "");
        //加载未付款
        holder.tvUnPaid.setText(resultBean.getPaidPayMoney() + "");

        return convertView;
    }

    static class ViewHolder {
        ImageView imgAvatar;//头像
        TextView tvName;//姓名
        ImageView imgSex;//性别
        TextView tvAge;//年龄
        TextView tvPayable;//应付款
        TextView tvPaid;//已付款
        TextView tvUnPaid;//未付款

    }
}
