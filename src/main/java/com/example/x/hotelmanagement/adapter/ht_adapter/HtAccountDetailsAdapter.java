/*
 * Lists per-service-provider payment totals. Each row shows the provider's logo and name, plus
 * three amount fields read from a PayListInfo result entry. Rows are inflated once and reused
 * through a ViewHolder kept in the view's tag.
 */
package com.example.x.hotelmanagement.adapter.ht_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.PayListInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.List;

public class HtAccountDetailsAdapter extends BaseAdapter {


    private Context context;
    /**
     * Filled from a raw List in the constructor, so the elements must be PayListInfo result beans
     * or reading them in getView throws ClassCastException.
     */
    private List<PayListInfo.DataBean.ResultBean> list;
    public HtAccountDetailsAdapter(Context context,List list){

        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list!=null?list.size():0;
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
        // Inflation and view lookups happen only for a fresh row.
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.adapter_accountdetails_ht, null);
            holder = new ViewHolder();

            holder.imgHrLogo = view.findViewById(R.id.img_hr_logo);
            holder.tvHrName = view.findViewById(R.id.rv_hr_name);
            holder.tvTotalPayable = view.findViewById(R.id.tv_hotel_payable);
            holder.tvTotalPaid = view.findViewById(R.id.tv_hotel_paid);
            holder.tvTotalUnPaid = view.findViewById(R.id.tv_Totel_UnPaid);

            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // getHrCompany and getHrCompanyName must not be null, because getView dereferences both;
        // the amounts are shown by plain string concatenation, with no number formatting.
        PayListInfo.DataBean.ResultBean mDataBean = list.get(i);

        //服务商logo
        if(mDataBean.getHrCompany().getLogo()!=null && !mDataBean.getHrCompany().getLogo().toString().equals("")){
            // A logo that is non-null with a non-empty toString is loaded as a URL string.
            GlideEngine.getGlide(context).loadCircleImage(mDataBean.getHrCompany().getLogo().toString(),holder.imgHrLogo,-1);
        }else{
            // Otherwise the default logo resource is loaded, so either branch replaces whatever
            // image a recycled row held.
            GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo,holder.imgHrLogo,-1);
        }
        //服务商名称
        holder.tvHrName.setText(mDataBean.getHrCompanyName().toString());
        //累计应付
        holder.tvTotalPayable.setText(mDataBean.getShouldPayMoney()+"");
        //累计已付
        holder.tvTotalPaid.setText(mDataBean.getHavePayMoney()+"");
        //累计未付
        holder.tvTotalUnPaid.setText(mDataBean.getPaidPayMoney()+"");

        return view;
    }

    /**
     * Caches the logo, name and three amount views found once at inflation.
     */
    static class ViewHolder {

        ImageView imgHrLogo;
        TextView tvHrName;
        //累计应付
        TextView tvTotalPayable;
        //累计已付
        TextView tvTotalPaid;
        //累计未付
        TextView tvTotalUnPaid;


    }

}
