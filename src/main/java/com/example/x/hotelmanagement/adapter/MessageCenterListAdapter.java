/*
 * Shows notice entries with title, time and content, plus a checkbox for each row. The checkbox's
 * visibility follows editMode, and its checked state is read from the entry's select flag on every
 * bind. Rows are recycled through a ViewHolder in the view tag. setEditMode switches modes and
 * redraws. getMyList hands out the same list the adapter draws from, so select flags changed
 * through it appear once the adapter is refreshed.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.NoticeCenterInfo;

import java.util.List;

/**
 * 消息中心列表适配器：编辑模式下每行显示选择框（选中状态存在 ListBean.select 中）
 */
public class MessageCenterListAdapter extends BaseAdapter {

    private Context context;
    private List<NoticeCenterInfo.DataBean.ListBean> list;
    /**
     * 0：普通模式；1：编辑模式（显示选择框）
     */
    private int editMode = 0;

    public MessageCenterListAdapter(Context context, List<NoticeCenterInfo.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only 1 shows the checkboxes; every other value hides them.
     */
    public void setEditMode(int editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public List<NoticeCenterInfo.DataBean.ListBean> getMyList() {
        // This is the adapter's own list reference, not a copy.
        return list;
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so no row is bound.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_message_center_list, parent, false);
            holder = new ViewHolder();
            holder.cbSelect = (CheckBox) convertView.findViewById(R.id.cb_select);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NoticeCenterInfo.DataBean.ListBean listBean = list.get(position);
        holder.tvTitle.setText(listBean.getTitle());
        holder.tvTime.setText(listBean.getTime());
        holder.tvContent.setText(listBean.getContent());
        holder.cbSelect.setVisibility(editMode == 1 ? View.VISIBLE : View.GONE);
        // The checked state is set on every bind, even while the box is hidden, so a recycled row
        // never keeps another entry's tick.
        holder.cbSelect.setChecked(listBean.isSelect());
        return convertView;
    }

    static class ViewHolder {
        CheckBox cbSelect;
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
    }
}
