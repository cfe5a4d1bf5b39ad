/*
 * Renders worker supplement records one per row, with the current text, task type, hotel name, a
 * combined work period and a nested list of sign-in time ranges. For each row, getView turns the
 * record's sign dates into work-record beans that carry start and end times. It hands them to a
 * fresh SignTimeAdapter on the row's inner CustomListView. Rows are recycled through a ViewHolder
 * kept in each view's tag, so every bind overwrites each displayed value.
 */
package com.example.x.hotelmanagement.adapter.ht_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.SignTimeAdapter;
import com.example.x.hotelmanagement.bean.WorkerSupplementInfo;
import com.example.x.hotelmanagement.bean.WorkerWorkRecordInfo;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;

import java.util.ArrayList;
import java.util.List;

public class SupplementListAdapter extends BaseAdapter {
    private List<WorkerSupplementInfo.DataBean.ListBean> list;
    private Context context;
    private int position;
    /**
     * Holds only the entries built by the latest getView call; earlier rows keep their own lists
     * through the SignTimeAdapter they were given.
     */
    private List<WorkerWorkRecordInfo.DataBean.ListBean.WorkListBean> workRecordList = new ArrayList<>();

    public SupplementListAdapter(Context context, List<WorkerSupplementInfo.DataBean.ListBean> list) {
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
        this.position = position;
        ViewHolder holder;
        // Only a newly inflated row looks up its child views; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_supplement, null, false);
            holder = new ViewHolder();
            holder.list_time = convertView.findViewById(R.id.list_time);
            holder.ll = convertView.findViewById(R.id.ll);
            holder.tvSupplementTime = (TextView) convertView.findViewById(R.id.supplement_time);
            holder.itemSupplementTaskType = (TaskDetailsItem) convertView.findViewById(R.id.supplement_taskType);
            holder.itemHotelName = (TaskDetailsItem) convertView.findViewById(R.id.supplement_hotelName);
            holder.itemSupplementTaskTime = (TaskDetailsItem) convertView.findViewById(R.id.supplement_workTime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final WorkerSupplementInfo.DataBean.ListBean bean = this.list.get(position);

        // The nested list is made non-interactive so that presses and focus stay with the outer
        // row.
        holder.list_time.setPressed(false);
        holder.list_time.setEnabled(false);
        holder.list_time.setFocusable(false);
        holder.list_time.setClickable(false);
        // each row's inner adapter needs its own list
        workRecordList = new ArrayList<>();
        // Makes one inner entry per sign date, copying fromDate to start time and toDate to end
        // time; an empty sign-date list gives an empty inner list.
        for (WorkerSupplementInfo.DataBean.ListBean.SignDateBean date : bean.getSignDate()) {
            WorkerWorkRecordInfo.DataBean.ListBean.WorkListBean wordbean = new WorkerWorkRecordInfo.DataBean.ListBean.WorkListBean();
            wordbean.setStartTime(date.getFromDate());
            wordbean.setEndTime(date.getToDate());
            workRecordList.add(wordbean);
        }
        holder.tvSupplementTime.setText(bean.getCurrent());
        holder.itemSupplementTaskType.setTaskContent(bean.getTaskTypeText());
        holder.itemHotelName.setTaskContent(bean.getHotelName());
        // Joined as workFrom-workTo, a space, then dayStart-dayEnd; parts A, B, S, E give "A-B
        // S-E", and a null part appears as "null".
        holder.itemSupplementTaskTime.setTaskContent(bean.getWorkFromDate() + "-" + bean.getWorkToDate() + " " + bean.getDayStartTime() + "-" + bean.getDayEndTime());
        // A new adapter is set on every bind because a recycled inner list may still show another
        // record's times.
        holder.list_time.setAdapter(new SignTimeAdapter(context, workRecordList));

        return convertView;
    }

    /**
     * Caches the child views that are found once per inflated row.
     */
    static class ViewHolder {
        CustomListView list_time;
        LinearLayout ll;
        TextView tvSupplementTime;
        TaskDetailsItem itemSupplementTaskType;
        TaskDetailsItem itemHotelName;
        TaskDetailsItem itemSupplementTaskTime;

    }
}
