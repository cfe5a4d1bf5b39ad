/*
 * Feeds a ListView of task records for one of three roles, "ht", "hr" or "hw", each with its own
 * bean type, list field and row layout. The constructor stores the raw list in the field for
 * roleId, and getCount, getItem and getView repeat the same role test to read it back. Every row
 * layout is bound through one ViewHolder holding a CurrentTaskItem2. getView fills that widget
 * with the task type, price, status, time range and, depending on the role, worker counts and the
 * hotel's place and name.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HotelAllAffairInfo;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;
import com.example.x.hotelmanagement.weight.CurrentTaskItem2;

import java.util.List;

public class AffairListAdapter extends BaseAdapter {

    private static final String TAG = "AffairListAdapter";

    /**
     * roleId must be non-null; any role other than the three codes leaves every list null. The raw
     * list is stored unchecked, so its elements must match the bean type of that role's field.
     */
    public AffairListAdapter(Context context, List list, String roleId) {
        this.context = context;
        if (roleId.equals("ht")) {
            hotelAllTasklist = list;
        }
        if (roleId.equals("hr")) {
            hrCompanyAllTasklist = list;
        }
        if (roleId.equals("hw")) {
            workerAllTasklist = list;
        }
        this.roleId = roleId;
    }

    private String roleId;

    private List<HotelAllAffairInfo.DataBean.ResultBean> hotelAllTasklist;

    private List<HrCompanyTaskInfo.DataBean.ResultBean> hrCompanyAllTasklist;

    private List<WorkerAllAffair.DataBean.ResultBean> workerAllTasklist;

    private Context context;

    /**
     * Unlike the payment adapter, this calls size() on the current role's list, so that list must
     * be non-null; an empty list or an unknown role gives 0.
     */
    @Override
    public int getCount() {
        int size = 0;

        if (roleId.equals("ht")
                ) {
            if (hotelAllTasklist.size() != 0) {
                size = hotelAllTasklist.size();
            }
        } else if (roleId.equals("hr")) {
            if (hrCompanyAllTasklist.size() != 0) {
                size = hrCompanyAllTasklist.size();
            }
        } else if (roleId.equals("hw")) {
            if (workerAllTasklist.size() != 0) {
                size = workerAllTasklist.size();
            }
        }

        return size;
    }

    /**
     * Reads the role's list with no null or bounds check; an unknown role returns null.
     */
    @Override
    public Object getItem(int i) {
        if (roleId.equals("ht")) {
            return hotelAllTasklist.get(i);
        } else if (roleId.equals("hr")) {
            return hrCompanyAllTasklist.get(i);
        } else if (roleId.equals("hw")) {
            return workerAllTasklist.get(i);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A new row is inflated from the role's own layout only when none is passed for reuse. All
     * three layouts must contain R.id.CurrentTask, because the same ViewHolder binds it. A reused
     * view is assumed to carry this adapter's ViewHolder tag, which holds because roleId is set
     * only in the constructor.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            if ("hw".equals(roleId)) {
                view = LayoutInflater.from(context).inflate(R.layout.adapter_hwcurrettask, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }
            if ("hr".equals(roleId)) {
                view = LayoutInflater.from(context).inflate(R.layout.adapter_hrcurrenttask, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }
            if ("ht".equals(roleId)) {
                view = LayoutInflater.from(context).inflate(R.layout.adapter_htcurrenttask, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The price is the hourly pay plus a per-hour suffix, so 25 gives "25元/时". The time line
        // joins fromDate and toDate with "-", then two spaces, then the daily start and end times.
        // The head-count line embeds needed and confirmed workers, so 5 and 2 give
        // "所需人数：所需5人已报名2人".
        if (roleId.equals("ht")) {
            HotelAllAffairInfo.DataBean.ResultBean resultBean = hotelAllTasklist.get(i);

            viewHolder.CurrentTask.setTask_type_tv(resultBean.getTaskTypeText());
            viewHolder.CurrentTask.setTask_price(resultBean.getHourlyPay() + "元/时");
            viewHolder.CurrentTask.setTask_type_img(resultBean.getStatus(), roleId);
            viewHolder.CurrentTask.setTask_time(resultBean.getFromDate().toString() + "-" + resultBean.getToDate() + "  " + resultBean.getDayStartTime() + "-" + resultBean.getDayEndTime());
            viewHolder.CurrentTask.setTask_peopleNum("所需人数：所需" + resultBean.getNeedWorkers() + "人已报名" + resultBean.getConfirmedWorkers() + "人");
        }
        // The hr row takes its price from getHourlyPayHotel rather than getHourlyPay, and it also
        // shows the hotel's place and name.
        if (roleId.equals("hr")) {
            HrCompanyTaskInfo.DataBean.ResultBean resultBean = hrCompanyAllTasklist.get(i);

            viewHolder.CurrentTask.setTask_type_tv(resultBean.getTaskTypeText());
            viewHolder.CurrentTask.setTask_price(resultBean.getHourlyPayHotel() + "元/时");
            viewHolder.CurrentTask.setTask_type_img(resultBean.getStatus(), roleId);
            viewHolder.CurrentTask.setTask_time(resultBean.getFromDate().toString() + "-" + resultBean.getToDate() + "  " + resultBean.getDayStartTime() + "-" + resultBean.getDayEndTime());
            viewHolder.CurrentTask.setTask_peopleNum("所需人数：所需" + resultBean.getNeedWorkers() + "人已报名" + resultBean.getConfirmedWorkers() + "人");
            // getHotel() must be non-null. An empty address or name clears the field, so a recycled
            // row does not keep the previous text.
            if (resultBean.getHotel().getAddress() != null && !resultBean.getHotel().getAddress().toString().equals("")) {
                viewHolder.CurrentTask.setTask_place(resultBean.getHotel().getAddress().toString());
            } else {
                viewHolder.CurrentTask.setTask_place("");
            }
            if (resultBean.getHotel().getName() != null && !resultBean.getHotel().getName().toString().equals("")) {
                viewHolder.CurrentTask.setTask_hotal(resultBean.getHotel().getName().toString());
            } else {
                viewHolder.CurrentTask.setTask_hotal("");
            }
        }
        // The hw row has no head-count line; the hotel's place and name follow the same rules as
        // in the hr branch.
        if (roleId.equals("hw")) {
            WorkerAllAffair.DataBean.ResultBean resultBean = workerAllTasklist.get(i);

            viewHolder.CurrentTask.setTask_type_tv(resultBean.getTaskTypeText());
            viewHolder.CurrentTask.setTask_price(resultBean.getHourlyPay() + "元/时");
            viewHolder.CurrentTask.setTask_type_img(resultBean.getStatus(), roleId);
            viewHolder.CurrentTask.setTask_time(resultBean.getFromDate().toString() + "-" + resultBean.getToDate() + "  " + resultBean.getDayStartTime() + "-" + resultBean.getDayEndTime());
            if (resultBean.getHotel().getAddress() != null && !resultBean.getHotel().getAddress().toString().equals("")) {
                viewHolder.CurrentTask.setTask_place(resultBean.getHotel().getAddress().toString());
            } else {
                viewHolder.CurrentTask.setTask_place("");
            }
            if (resultBean.getHotel().getName() != null && !resultBean.getHotel().getName().toString().equals("")) {
                viewHolder.CurrentTask.setTask_hotal(resultBean.getHotel().getName().toString());
            } else {
                viewHolder.CurrentTask.setTask_hotal("");
            }
        }

        return view;
    }

    /**
     * Non-static inner holder; ButterKnife.bind fills its CurrentTask field through the generated
     * AffairListAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.CurrentTask)
        CurrentTaskItem2 CurrentTask;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
