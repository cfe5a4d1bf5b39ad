/*
 * List adapter that turns a list of bound HR company records into rows. Each row shows the company
 * name, location, a circular logo, the leader contact and a status badge. Row views are recycled:
 * a freshly inflated row stores a ViewHolder as its tag, and later calls reuse that holder. Every
 * field is set on each call, with a placeholder or default image when the record's value is null
 * or empty.
 */
package com.example.x.hotelmanagement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.List;

public class PartnerHrCompanyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as passed in; getCount, getItem and getView read it on every call.
     */
    private List<BindHrCompanyInfo.DataBean.ResultBean> list;

    public PartnerHrCompanyAdapter(Context context, List<BindHrCompanyInfo.DataBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are not asked for any position.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no row to recycle. The row is inflated, its children are
        // looked up once, and the holder is stored as the tag. Otherwise the stored holder is
        // reused and no lookups are repeated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_partnerhrcompany, null);
            holder = new ViewHolder();
            holder.rlHrCompany = view.findViewById(R.id.rl_company);
            holder.tv_hrCompany_name = view.findViewById(R.id.tv_hrCompany_name);
            holder.img_hrCompany_logo = view.findViewById(R.id.img_hrCompany_logo);
            holder.tv_hrCompany_head = view.findViewById(R.id.tv_hrCompany_head);
            holder.tv_hrCompany_place = view.findViewById(R.id.tv_hrCompany_place);
            holder.bindStatus = view.findViewById(R.id.bindStatus);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        BindHrCompanyInfo.DataBean.ResultBean info = list.get(i);
        // A recycled row still shows the previous record, so the name is always overwritten. Null
        // or empty falls back to the placeholder.
        if(info.getName() == null || info.getName().toString().equals("")){
            holder.tv_hrCompany_name.setText("未知");
        }else{
            holder.tv_hrCompany_name.setText(info.getName().toString());
        }

        // Area and address are joined with no separator; with no area, the place text is cleared.
        if(info.getArea() != null && !info.getArea().toString().equals("")){
            if (info.getAddress() != null && !info.getAddress().toString().equals("")) {
                holder.tv_hrCompany_place.setText(info.getArea()+info.getAddress().toString());
            }else{
                holder.tv_hrCompany_place.setText(info.getArea());
            }

        }else{
            holder.tv_hrCompany_place.setText("");
        }
        // A missing or empty logo loads the bundled default logo. Otherwise the logo string is
        // loaded, using the same circular loader in both cases.
        if(info.getLogo() == null || info.getLogo().toString().equals("")){
            GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo, holder.img_hrCompany_logo, -1);
        }else{
            GlideEngine.getGlide(context).loadCircleImage(info.getLogo().toString(), holder.img_hrCompany_logo, -1);
        }
        // A missing leader shows the placeholder even when a mobile exists. Leader "A" with mobile
        // "123" gives "A / 123", and a leader without a mobile shows the leader alone.
        if(info.getLeader() == null || info.getLeader().toString().equals("")){
            holder.tv_hrCompany_head.setText("未知");
        }else if(info.getLeaderMobile() != null && !info.getLeaderMobile().toString().equals("")){
            holder.tv_hrCompany_head.setText(info.getLeader().toString() + " / " + info.getLeaderMobile().toString());
        }else{
            holder.tv_hrCompany_head.setText(info.getLeader().toString());
        }
        // The badge is made visible when either status equals 3 or the relation status equals 5;
        // otherwise it is hidden.
        if(info.getStatus() == 3 || info.getRelationStatus() == 5){
            holder.bindStatus.setVisibility(View.VISIBLE);
        }else{
            holder.bindStatus.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Caches the row's child views so that getView does not search the layout again for recycled
     * rows.
     */
    static class ViewHolder {
        RelativeLayout rlHrCompany;
        TextView tv_hrCompany_name;
        ImageView img_hrCompany_logo;
        TextView tv_hrCompany_head;
        TextView tv_hrCompany_place;
        TextView bindStatus;
    }
}
