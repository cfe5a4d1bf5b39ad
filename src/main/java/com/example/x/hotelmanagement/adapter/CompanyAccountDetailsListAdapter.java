/*
 * Shows account detail rows for task pay: task type, hourly price, working time, date range, daily
 * hours, and the payable, paid and unpaid amounts. The list that backs the adapter depends on the
 * roleId and hrAccountDetails pair given to the constructor. The pairs ht with 3 and hr with 1 use
 * HR company tasks priced by getHourlyPayHotel. The pairs ht with 2, hr with 2 and any hw use
 * worker tasks priced by getHourlyPay. The constructor, getCount, getItem and getView each repeat
 * these tests, so a new role or mode must be added to all four before its rows appear.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;
import com.example.x.hotelmanagement.utils.CommonUtils;

import java.util.List;

//账户明细列表
public class CompanyAccountDetailsListAdapter extends BaseAdapter {

    /**
     * Mode number that, together with roleId, picks the backing list; only the values 1, 2 and 3
     * are tested anywhere.
     */
    private int hrAccountDetails;
    /**
     * Set only for ht with mode 3 or hr with mode 1, and stays null otherwise.
     */
    private List<HrCompanyTaskInfo.DataBean.ResultBean> hrCompanyTaskList;
    /**
     * Set for ht with mode 2, hr with mode 2 and hw in any mode, and stays null otherwise.
     */
    private List<WorkerAllAffair.DataBean.ResultBean> workerTaskList;
    private Context context;
    /**
     * Role code compared against ht, hr and hw. It must be non-null because every method calls
     * equals on it.
     */
    private String roleId;

    static class ViewHolder {
        TextView tvServiceType; //工种类型  Task type
        TextView tvPrice; //单价  unit price
        TextView tvTimeLength; //工时  working hours
        TextView itemDate; //任务日期段  Task date range
        TextView itemTime; //每天工作时间  Daily working time
        TextView tvPayable; //应支付   Need to pay
        TextView tvPaid; //已支付   Paid
        TextView tvUnPaid; //未支付  Unpaid

    }

    /**
     * The raw List is assigned unchecked to whichever typed field the role and mode select. A list
     * with the wrong element type therefore fails only later, with a ClassCastException when
     * getView reads an element. If no test matches, both fields stay null and getCount returns 0.
     */
    public CompanyAccountDetailsListAdapter(Context context, List info, String roleId, int hrAccountDetails) {
        this.context = context;
        this.roleId = roleId;

        if (roleId.equals("ht") && hrAccountDetails == 3)
            this.hrCompanyTaskList = info;//酒店用户过来的由hr分配给自己的任务  List<HrCompanyTaskInfo.DataBean.ResultBean>

        if (roleId.equals("ht") && hrAccountDetails == 2)
            this.workerTaskList = info; //HR用户和酒店用户过来的由hr分配给work的任务

        if (roleId.equals("hr") && hrAccountDetails == 2)
            this.workerTaskList = info; //HR用户和酒店用户过来的由hr分配给work的任务

        if (roleId.equals("hr") && hrAccountDetails == 1)
            this.hrCompanyTaskList = info;//HR用户过来的hr发布的任务

        // hw selects the worker list whatever the mode, unlike ht and hr, which need a matching
        // mode.
        if (roleId.equals("hw"))
            this.workerTaskList = info;//work用户过来的,账户支付明细的数据

        this.hrAccountDetails = hrAccountDetails;

    }

    @Override
    public int getCount() {
        int count = 0;
        // Uses the same tests in the same order as the constructor. A pair that none of them
        // matches counts 0; for example, hr with mode 3 gives an empty list.
        if (roleId.equals("ht") && hrAccountDetails == 3) {
            count = hrCompanyTaskList != null ? hrCompanyTaskList.size() : 0;
        } else if (roleId.equals("ht") && hrAccountDetails == 2) {
            count = workerTaskList != null ? workerTaskList.size() : 0;
        } else if (roleId.equals("hr") && hrAccountDetails == 2) {
            count = workerTaskList != null ? workerTaskList.size() : 0;
        } else if (roleId.equals("hr") && hrAccountDetails == 1) {
            count = hrCompanyTaskList != null ? hrCompanyTaskList.size() : 0;
        } else if (roleId.equals("hw")) {
            count = workerTaskList != null ? workerTaskList.size() : 0;
        }

        return count;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for an unmatched pair rather than throwing. For a matched pair it throws
        // NullPointerException if the constructor was given a null list.
        return roleId.equals("ht") && hrAccountDetails == 3 ? hrCompanyTaskList.get(i)
                : roleId.equals("ht") && hrAccountDetails == 2 ? workerTaskList.get(i)
                : roleId.equals("hr") && hrAccountDetails == 2 ? workerTaskList.get(i)
                : roleId.equals("hr") && hrAccountDetails == 1 ? hrCompanyTaskList.get(i)
                : roleId.equals("hw") ? workerTaskList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Each row view is inflated once and then recycled, and the holder in its tag saves
        // repeated lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_company_accountdetils_item, null);
            holder = new ViewHolder();
            holder.tvServiceType = view.findViewById(R.id.task_type_tv_hw);
            holder.tvPrice = view.findViewById(R.id.task_price_hw);
            holder.tvTimeLength = view.findViewById(R.id.tv_time_length);
            holder.itemDate = view.findViewById(R.id.item_workDate);
            holder.itemTime = view.findViewById(R.id.item_workTime);
            holder.tvPayable = view.findViewById(R.id.tv_payable);
            holder.tvPaid = view.findViewById(R.id.tv_paid);
            holder.tvUnPaid = view.findViewById(R.id.tv_UnPaid);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The branches below are separate ifs, but each tests a different roleId and mode pair, so
        // at most one of them runs for a given adapter.
        if (roleId.equals("ht") && hrAccountDetails == 3) {
            HrCompanyTaskInfo.DataBean.ResultBean bean = hrCompanyTaskList.get(i);
            holder.tvServiceType.setText(bean.getTaskTypeText());//工种

            // HR company task rows show the hotel-side hourly rate, while the worker task branches
            // use getHourlyPay.
            holder.tvPrice.setText(bean.getHourlyPayHotel() + "元/时");//单价
            //工时
            int minutesTotal = bean.getMinutes();
            // The total minutes are split with 60 into hours and the leftover minutes. If
            // DividedToBy and Remainder give the integer quotient and remainder, 150 minutes reads
            // 2小时30分钟.
            int hours = CommonUtils.DividedToBy(minutesTotal, 60);
            int minutes = CommonUtils.Remainder(minutesTotal, 60);
            holder.tvTimeLength.setText(hours + "小时" + minutes + "分钟");

            holder.itemDate.setText(bean.getFromDate() + "-" + bean.getToDate());//时间段
            holder.itemTime.setText(bean.getDayStartTime() + "-" + bean.getDayEndTime());//时分

            // Concatenating with an empty string turns each amount into text whatever its type.
            // Without it, setText would read a bare int as a string resource id.
            holder.tvPayable.setText(bean.getShouldPayMoney() + "");//应支付
            holder.tvPaid.setText(bean.getHavePayMoney() + "");//已支付
            holder.tvUnPaid.setText(bean.getPaidPayMoney() + "");//未支付
        }

        // Worker task rows seen by a hotel user, filled field for field like the hr mode 2 branch.
        if (roleId.equals("ht") && hrAccountDetails == 2) {
            WorkerAllAffair.DataBean.ResultBean bean = workerTaskList.get(i);
            holder.tvServiceType.setText(bean.getTaskTypeText());//工种
            holder.tvPrice.setText(bean.getHourlyPay() + "元/时");//单价

            //工时
            int minutesTotal2 = bean.getMinutes();
            int hours2 = CommonUtils.DividedToBy(minutesTotal2, 60);
            int minutes2 = CommonUtils.Remainder(minutesTotal2, 60);
            holder.tvTimeLength.setText(hours2 + "小时" + minutes2 + "分钟");

            holder.itemDate.setText(bean.getFromDate() + "-" + bean.getToDate());//时间段
            holder.itemTime.setText(bean.getDayStartTime() + "-" + bean.getDayEndTime());//时分

            holder.tvPayable.setText(bean.getShouldPayMoney() + "");//应支付
            holder.tvPaid.setText(bean.getHavePayMoney() + "");//已支付
            holder.tvUnPaid.setText(bean.getPaidPayMoney() + "");//未支付
        }
        if (roleId.equals("hr") && hrAccountDetails == 2) {
            WorkerAllAffair.DataBean.ResultBean bean = workerTaskList.get(i);
            holder.tvServiceType.setText(bean.getTaskTypeText());//工种
            holder.tvPrice.setText(bean.getHourlyPay() + "元/时");//单价

          //工时
            int minutesTotal2 = bean.getMinutes();
            int hours2 = CommonUtils.DividedToBy(minutesTotal2, 60);
            int minutes2 = CommonUtils.Remainder(minutesTotal2, 60);
            holder.tvTimeLength.setText(hours2 + "小时" + minutes2 + "分钟");

            holder.itemDate.setText(bean.getFromDate() + "-" + bean.getToDate());//时间段
            holder.itemTime.setText(bean.getDayStartTime() + "-" + bean.getDayEndTime());//时分

            holder.tvPayable.setText(bean.getShouldPayMoney() + "");//应支付
            holder.tvPaid.setText(bean.getHavePayMoney() + "");//已支付
            holder.tvUnPaid.setText(bean.getPaidPayMoney() + "");//未支付
        }

        // HR company task rows seen by an HR user, filled like the ht mode 3 branch, including the
        // hotel-side rate.
        if (roleId.equals("hr") && hrAccountDetails == 1) {
            HrCompanyTaskInfo.DataBean.ResultBean bean = hrCompanyTaskList.get(i);
            holder.tvServiceType.setText(bean.getTaskTypeText());//工种

            holder.tvPrice.setText(bean.getHourlyPayHotel() + "元/时");//单价

            //工时
            int minutesTotal = bean.getMinutes();
            int hours = CommonUtils.DividedToBy(minutesTotal, 60);
            int minutes = CommonUtils.Remainder(minutesTotal, 60);
            holder.tvTimeLength.setText(hours + "小时" + minutes + "分钟");

            holder.itemDate.setText(bean.getFromDate() + "-" + bean.getToDate());//时间段
            holder.itemTime.setText(bean.getDayStartTime() + "-" + bean.getDayEndTime());//时分

            holder.tvPayable.setText(bean.getShouldPayMoney() + "");//应支付
            holder.tvPaid.setText(bean.getHavePayMoney() + "");//已支付
            holder.tvUnPaid.setText(bean.getPaidPayMoney() + "");//未支付
        }

        // For hw, rows are filled here only for modes 1 and 3, though getCount counts the worker
        // list for any hw mode.
        if (roleId.equals("hw") && hrAccountDetails == 1) {
            WorkerAllAffair.DataBean.ResultBean bean = workerTaskList.get(i);
            holder.tvServiceType.setText(bean.getTaskTypeText());//工种
            holder.tvPrice.setText(bean.getHourlyPay() + "元/时");//单价

            //工时
            int minutesTotal = bean.getMinutes();
            int hours = CommonUtils.DividedToBy(minutesTotal, 60);
            int minutes = CommonUtils.Remainder(minutesTotal, 60);
            holder.tvTimeLength.setText(hours + "小时" + minutes + "分钟");

            holder.itemDate.setText(bean.getFromDate() + "-" + bean.getToDate());//时间段
            holder.itemTime.setText(bean.getDayStartTime() + "-" + bean.getDayEndTime());//时分

            holder.tvPayable.setText(bean.getShouldPayMoney() + "");//应支付
            holder.tvPaid.setText(bean.getHavePayMoney() + "");//已支付
            holder.tvUnPaid.setText(bean.getPaidPayMoney() + "");//未支付
        }

        if (roleId.equals("hw") && hrAccountDetails == 3) {
            WorkerAllAffair.DataBean.ResultBean bean = workerTaskList.get(i);
            holder.tvServiceType.setText(bean.getTaskTypeText());//工种
            holder.tvPrice.setText(bean.getHourlyPay() + "元/时");//单价

            //工时
            int minutesTotal = bean.getMinutes();
            int hours = CommonUtils.DividedToBy(minutesTotal, 60);
            int minutes = CommonUtils.Remainder(minutesTotal, 60);
            holder.tvTimeLength.setText(hours + "小时" + minutes + "分钟");

            holder.itemDate.setText(bean.getFromDate() + "-" + bean.getToDate());//时间段
            holder.itemTime.setText(bean.getDayStartTime() + "-" + bean.getDayEndTime());//时分

            holder.tvPayable.setText(bean.getShouldPayMoney() + "");//应支付
            holder.tvPaid.setText(bean.getHavePayMoney() + "");//已支付
            holder.tvUnPaid.setText(bean.getPaidPayMoney() + "");//未支付
        }
        return view;
    }
}
