/*
 * Renders grid cells from AffairGridInfo entries, each with an icon, a name and an unread count.
 * The count is shown in one of two styles chosen by showType. Cells are recycled through a
 * ViewHolder kept in the view tag. ShowItemView switches the style and redraws every visible cell.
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
import com.example.x.hotelmanagement.bean.AffairGridInfo;

import java.util.List;

/**
 * 首页事务宫格适配器：图标、名称、未读数
 */
public class GridAffairAdapter extends BaseAdapter {

    private List<AffairGridInfo> list;
    private Context context;
    /**
     * 0：未读数写在名称后，如 "待处理(3)"；1：未读数显示为图标右上角的角标
     */
    private int showType = 0;

    public GridAffairAdapter(List<AffairGridInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Any value other than 1 renders like 0, since getView only tests for 1.
     */
    public void ShowItemView(int showType) {
        this.showType = showType;
        notifyDataSetChanged();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_grid_affair, parent, false);
            holder = new ViewHolder();
            holder.imgAffair = (ImageView) convertView.findViewById(R.id.img_affair);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_affair_name);
            holder.tvUnread = (TextView) convertView.findViewById(R.id.tv_affair_unread);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AffairGridInfo info = list.get(position);
        // The icon value is used as a drawable resource id.
        holder.imgAffair.setImageResource(info.getAffair_icon());
        int num = info.getUnread_num();
        if (showType == 1) {
            holder.tvName.setText(info.getAffair_name());
            // Example: unread 3 shows a visible badge reading "3"; unread 0 or below hides the
            // badge, though its text is still set.
            holder.tvUnread.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            holder.tvUnread.setText(String.valueOf(num));
        } else {
            // Example: a name A with unread 5 shows as A(5); unread 0 or negative shows just A.
            holder.tvName.setText(num > 0 ? info.getAffair_name() + "(" + num + ")" : info.getAffair_name());
            // The badge must be hidden here because a recycled cell may still show it from style
            // 1.
            holder.tvUnread.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView imgAffair;
        TextView tvName;
        TextView tvUnread;
    }
}
