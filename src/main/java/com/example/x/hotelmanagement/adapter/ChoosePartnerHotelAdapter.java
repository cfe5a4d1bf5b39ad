/*
 * Binds a list of partner hotel records to rows with a checkbox, logo, name and place, and tracks
 * which rows are checked in the public map, keyed by row position. getView reuses row views
 * through a ViewHolder kept in the view's tag. It re-registers the checkbox listener and then
 * restores the check state from the map, so the selection survives scrolling and view recycling.
 * Callers read map to learn the chosen positions, which index the list passed to the constructor.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HrCompanyListInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择合作酒店的列表
public class ChoosePartnerHotelAdapter extends BaseAdapter {

    /**
     * Assigned by reference in the constructor. getCount treats null as empty, but getItem and
     * getView index it directly.
     */
    private List<HrCompanyListInfo.DataBean.ResultBean> list;
    private Context context;

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups; it is stored in
     * the row view's tag.
     */
    static class ViewHolder {
        CheckBox imgSelect; //是否选择
        ImageView imgDetails;
        ImageView img_cooperate_logo;
        TextView tv_cooperate_name;
        TextView tv_cooperate_place;
    }

    public ChoosePartnerHotelAdapter(Context context, List<HrCompanyListInfo.DataBean.ResultBean> list) {
        this.context = context;
        this.list = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_choosepartnerhotel, null);
            holder = new ViewHolder();
            holder.imgSelect = (CheckBox) convertView.findViewById(R.id.img_select);
            holder.imgDetails = (ImageView) convertView.findViewById(R.id.img_details);
            holder.img_cooperate_logo = convertView.findViewById(R.id.img_cooperate_logo);
            holder.tv_cooperate_name = convertView.findViewById(R.id.tv_cooperate_name);
            holder.tv_cooperate_place = convertView.findViewById(R.id.tv_cooperate_place);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The listener is replaced before setChecked below because a recycled CheckBox still
        // carries the listener of the row it last showed. That old listener would write this row's
        // state under the old position. With the new listener in place, setChecked only re-stores
        // what the map already holds for this position.
        holder.imgSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecdked) {
                if (isChecdked) {
                    map.put(position, true);
                } else {
                    map.remove(position);
                }
            }
        });
        // A position counts as checked exactly when it is a key in map. Only true is ever stored,
        // so presence alone matters.
        if (null != map && map.containsKey(position)) {
            holder.imgSelect.setChecked(true);
        } else {
            holder.imgSelect.setChecked(false);
        }
        HrCompanyListInfo.DataBean.ResultBean resultBean = list.get(position);
        // A missing or blank name shows 未知, so a recycled row never keeps the previous record's
        // name.
        if (resultBean.getName() != null && !resultBean.getName().toString().equals("")) {
            holder.tv_cooperate_name.setText(resultBean.getName());
        } else {
            holder.tv_cooperate_name.setText("未知");
        }
        // Address is preferred over area. If both are null or empty, the place text is cleared for
        // this row.
        if (resultBean.getAddress() != null && !resultBean.getAddress().toString().equals("")) {
            holder.tv_cooperate_place.setText(resultBean.getAddress().toString());
        } else if (resultBean.getArea() != null && !resultBean.getArea().toString().equals("")) {
            holder.tv_cooperate_place.setText(resultBean.getArea().toString());
        } else {
            holder.tv_cooperate_place.setText("");
        }
        // When no logo string is present the default mipmap logo is loaded, which replaces any
        // image left on a recycled row.
        if (resultBean.getLogo() != null && !resultBean.getLogo().toString().equals("")) {
            GlideEngine.getGlide(context).loadCircleImage(resultBean.getLogo().toString(), holder.img_cooperate_logo, -1);
        } else {
            GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo, holder.img_cooperate_logo, -1);
        }
        return convertView;
    }

    /**
     * Holds the selected row positions: an entry is added on check and removed on uncheck. It is
     * created here, so it is non-null unless a caller reassigns it.
     */
    public Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();

}
