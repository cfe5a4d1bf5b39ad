/*
 * Adapter for a selectable list of HR company records. Each row shows the name, place and logo,
 * plus a checkbox. Checked state lives in the public map keyed by position, not in the row views,
 * so it survives recycling and callers can read the selection from it. Rows are recycled through a
 * ViewHolder stored as the view's tag. getView rebinds the data, installs a fresh checkbox
 * listener and then restores the checkbox from the map.
 */
package com.example.x.hotelmanagement;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.bean.HrCompanyListInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerHrCompanyLibraryAdapter extends BaseAdapter {
    private Context context;
    private List<HrCompanyListInfo.DataBean.ResultBean> list;
    /**
     * Holds only checked positions, each mapped to true. Unchecking removes the key instead of
     * storing false, so containsKey alone means checked.
     */
    public Map<Integer, Boolean> map = new HashMap<>();
    public PartnerHrCompanyLibraryAdapter(Context context, List<HrCompanyListInfo.DataBean.ResultBean> list) {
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_partnerhrcompanylibrary, null);
            holder = new ViewHolder();
            holder.rl_company = view.findViewById(R.id.rl_company);
            holder.imgSelect = view.findViewById(R.id.img_select);
            holder.imgDetails = view.findViewById(R.id.img_details);
            holder.img_hrCompany_logo = view.findViewById(R.id.img_hrCompany_logo);
            holder.tv_hrCompany_name = view.findViewById(R.id.tv_hrCompany_name);
            holder.tv_hrCompany_place = view.findViewById(R.id.tv_hrCompany_place);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HrCompanyListInfo.DataBean.ResultBean info = list.get(i);
        // A null record leaves the row's texts and logo as they were. An empty name likewise
        // leaves the name text untouched.
        if(info != null){
            if(!TextUtils.isEmpty(info.getName())){
                holder.tv_hrCompany_name.setText(info.getName());
            }
            // Area null or "" shows the placeholder. Area "X" with address "Y" gives "X-Y", and a
            // null address shows the area alone.
            if(info.getArea() == null || info.getArea().equals("")){
                holder.tv_hrCompany_place.setText("未知");
            }else{
                if(info.getAddress() != null){
                    holder.tv_hrCompany_place.setText(info.getArea().toString() + "-" +info.getAddress().toString());
                }else{
                    holder.tv_hrCompany_place.setText(info.getArea().toString());
                }
            }
            // Any non-null logo string is loaded. Otherwise the default avatar is shown.
            if(info.getLogo() != null){
                GlideEngine.getGlide(context).loadCircleImage(info.getLogo().toString(), holder.img_hrCompany_logo, -1);
            }else{
                GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_avatar, holder.img_hrCompany_logo, -1);
            }
        }

        // The new listener is installed before the checkbox is restored below. setChecked fires
        // the listener when the state changes, and with this listener it only writes position i's
        // existing state back. The previous listener would have changed the entry of the row's
        // earlier position.
        holder.imgSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    map.put(i, true);
                } else {
                    map.remove(i);
                }
            }
        });
        // The recycled CheckBox still carries the previous row's state, so it is always set from
        // the map.
        if (map != null && map.containsKey(i)) {
            holder.imgSelect.setChecked(true);
        } else {
            holder.imgSelect.setChecked(false);
        }
        return view;
    }

    static class ViewHolder {
        RelativeLayout rl_company;
        CheckBox imgSelect;
        ImageView imgDetails;
        ImageView img_hrCompany_logo;
        TextView tv_hrCompany_name;
        TextView tv_hrCompany_place;
    }
}
