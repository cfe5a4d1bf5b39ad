/*
 * Supplies a spinner with one text row per service type, showing each entry's getText value.
 * BaseAdapter's getDropDownView falls back to getView, so the open dropdown uses the same row
 * layout.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;

import java.util.List;

/**
 * 发布任务/需求时的服务类型下拉框适配器
 */
public class SpinnerServiceTypeAdapter extends BaseAdapter {

    private Context context;
    private List<QueryHotelInformation.DataBean.ServiceTypeBean> list;

    public SpinnerServiceTypeAdapter(Context context, List<QueryHotelInformation.DataBean.ServiceTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty spinner.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout's root must itself be a TextView, because the row view is cast to one
            // below.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_spinner_service_type, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getText());
        return convertView;
    }
}
