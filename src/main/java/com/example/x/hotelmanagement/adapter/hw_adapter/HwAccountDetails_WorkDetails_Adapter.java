/*
 * Lists the work records behind a bill, one row each, with the work time, a duration and the
 * amount payable. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.example.x.hotelmanagement.adapter.hw_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.WorkerWorkRecordInfo;
import com.example.x.hotelmanagement.utils.CommonUtils;

import java.util.List;

public class HwAccountDetails_WorkDetails_Adapter extends BaseAdapter {

    private List<WorkerWorkRecordInfo.DataBean.ListBean> list;
    private Context context;

    /**
     * The list is raw, so each element is cast to ListBean only when getView reads it; any other
     * element type fails there with a ClassCastException.
     */
    public HwAccountDetails_WorkDetails_Adapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_hwaccountdetails_workdetails_item, null);
            holder = new ViewHolder();
            holder.tvWorkerTime = (TextView) convertView.findViewById(R.id.tv_workerTime);
            holder.tvTimeLength = (TextView) convertView.findViewById(R.id.tv_time_length);
            holder.tvPayable = (TextView) convertView.findViewById(R.id.tv_payable);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WorkerWorkRecordInfo.DataBean.ListBean listBean = list.get(position);
        holder.tvWorkerTime.setText(listBean.getTime());
        // Both CommonUtils calls take getWorkHour and 60; the first result goes before 小时 and the
        // second before 分钟.
        holder.tvTimeLength.setText(CommonUtils.DividedToBy(listBean.getWorkHour(), 60) + "小时" + CommonUtils.Remainder(listBean.getWorkHour(), 60) + "分钟");
        // Payment is suffixed with 元, so a payment of 35 shows "35元".
        holder.tvPayable.setText(listBean.getPayment() + "元");

        return convertView;
    }

    /**
     * Caches the three text views that are found once per inflated row.
     */
    static class ViewHolder {
        //零时工工作时间
        TextView tvWorkerTime;
        //时长
        TextView tvTimeLength;
        //应付金额
        TextView tvPayable;
    }
}
