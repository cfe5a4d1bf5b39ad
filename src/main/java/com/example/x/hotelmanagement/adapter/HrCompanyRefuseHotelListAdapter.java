/*
 * Shows one row per task result with the HR company's logo and name, the number of workers needed
 * and the number already confirmed. Inflated rows are reused through a holder stored as the view
 * tag.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.List;

public class HrCompanyRefuseHotelListAdapter extends BaseAdapter {
    private Context context;
    private List<HrCompanyTaskInfo.DataBean.ResultBean> list;

    public HrCompanyRefuseHotelListAdapter(Context context, List<HrCompanyTaskInfo.DataBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated and its views are looked up only when there is no recycled view;
        // otherwise the cached holder is read from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_hrcompanyrefusehotellist, null);
            holder = new ViewHolder();
            holder.hrcompany_logo = view.findViewById(R.id.hrcompany_logo);
            holder.hrcompany_name = view.findViewById(R.id.hrcompany_name);
            holder.needNum = view.findViewById(R.id.needNum);
            holder.existNum = view.findViewById(R.id.existNum);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // getHrCompany() is dereferenced for both the logo and the name, so each result must carry
        // a company object.
        HrCompanyTaskInfo.DataBean.ResultBean resultBean = list.get(i);
        //公司logo
        if (resultBean.getHrCompany().getLogo() != null && !resultBean.getHrCompany().getLogo().toString().equals("")){
            GlideEngine.getGlide(context).loadCircleImage(resultBean.getHrCompany().getLogo().toString(), holder.hrcompany_logo, -1);
        }else {
            GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo, holder.hrcompany_logo, -1);
        }
        //公司名称
        if (resultBean.getHrCompany().getName() != null && !resultBean.getHrCompany().getName().toString().equals("")) {
            holder.hrcompany_name.setText(resultBean.getHrCompany().getName().toString());
        }
        //需要人数
        holder.needNum.setText("所需人数：" + resultBean.getNeedWorkers());
        //已经接单人数
        holder.existNum.setText("已接单人数：" + resultBean.getConfirmedWorkers());


        return view;
    }

    static class ViewHolder {
        ImageView hrcompany_logo;
        TextView hrcompany_name;
        TextView needNum;
        TextView existNum;
    }
}
