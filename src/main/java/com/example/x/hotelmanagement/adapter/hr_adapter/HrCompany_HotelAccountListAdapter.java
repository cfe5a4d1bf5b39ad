/*
 * Shows one account row per PayListInfo ResultBean with a logo, a name and three money amounts,
 * each formatted to two decimals plus 元. The type given to the constructor decides which side of
 * each bean is read. Type 1 reads the hotel's logo and name and also shows the total working time,
 * and type 2 reads the HR company's logo and name. Views are cached in a ViewHolder kept in the
 * row tag. The type never changes after construction, so every row of one adapter is bound the
 * same way.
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
import com.example.x.hotelmanagement.bean.PayListInfo.DataBean.ResultBean;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.text.DecimalFormat;
import java.util.List;

public class HrCompany_HotelAccountListAdapter extends BaseAdapter {
    private Context context;
    private int type;//1:hotel 2:hrcompany

    private List<ResultBean> list;

    /**
     * The raw List is assigned unchecked, so its elements must be ResultBeans or the assignment in
     * getView throws ClassCastException. Any type other than 1 or 2 binds nothing, so rows keep
     * their layout defaults or recycled contents.
     */
    public HrCompany_HotelAccountListAdapter( Context context,List list,int type) {
        this.list = list;
        this.context = context;
        this.type=type;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_hrcompany_hotelaccount_item, null);
            holder = new ViewHolder();

            holder.imgLogo = (ImageView) convertView.findViewById(R.id.hrcompany_logo);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_hotel_name);
            holder.tvUseTime = (TextView) convertView.findViewById(R.id.tv_Use_time);
            holder.tvPayable = (TextView) convertView.findViewById(R.id.tv_payable);
            holder.tvpaid = (TextView) convertView.findViewById(R.id.tv_paid);
            holder.tvUnpaid = (TextView) convertView.findViewById(R.id.tv_unpaid);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ResultBean resultBean = list.get(position);
        if (type==1){//来自酒店
            //加载logo
            if (resultBean.getHotel().getLogo() != null && !resultBean.getHotel().getLogo().toString().equals("")) {
                GlideEngine.getGlide(context).loadCircleImage(resultBean.getHotel().getLogo().toString(), holder.imgLogo, -1);
            } else {
                GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo, holder.imgLogo, -1);
            }
            holder.tvName.setText(resultBean.getHotelName().toString());
            // The minute count is passed to CommonUtils.DividedToBy and CommonUtils.Remainder with
            // 60 to fill the hour part and the minute part of the text.
            holder.tvUseTime.setText("总用时: " + CommonUtils.DividedToBy(resultBean.getMinutes(), 60) + "小时" + CommonUtils.Remainder(resultBean.getMinutes(), 60) + "分钟");
            // The 0.00 pattern always gives two decimals and at least one integer digit. For
            // example, 12.5 becomes 12.50元 and 0 becomes 0.00元.
            holder.tvPayable.setText(new DecimalFormat("0.00").format(resultBean.getShouldPayMoney()) + "元");
                  holder.tvpaid.setText(new DecimalFormat("0.00").format(resultBean.getHavePayMoney()) + "元");
            holder.tvUnpaid.setText(new DecimalFormat("0.00").format(resultBean.getPaidPayMoney()) + "元");


        }
        if (type==2){//来自HR公司
            //处理logo
            if (resultBean.getHrCompany().getLogo() != null && !resultBean.getHrCompany().getLogo().toString().equals("")) {
                GlideEngine.getGlide(context).loadCircleImage(resultBean.getHrCompany().getLogo().toString(), holder.imgLogo, -1);
            } else {
                GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo, holder.imgLogo, -1);
            }
            // Type 2 never sets the working-time view, so that view keeps whatever text the layout
            // defines.
            holder.tvName.setText(resultBean.getHrCompanyName().toString());
            holder.tvPayable.setText(new DecimalFormat("0.00").format(resultBean.getShouldPayMoney()) + "元");
            holder.tvpaid.setText(new DecimalFormat("0.00").format(resultBean.getHavePayMoney()) + "元");
            holder.tvUnpaid.setText(new DecimalFormat("0.00").format(resultBean.getPaidPayMoney()) + "元");
        }



        return convertView;
    }

    static class ViewHolder {
        ImageView imgLogo;//logo
        TextView tvName;//名称
        TextView tvUseTime;//打工总时长
        TextView tvPayable;//应付款
        TextView tvpaid;//已付款
        TextView tvUnpaid;//未付款
    }
}
