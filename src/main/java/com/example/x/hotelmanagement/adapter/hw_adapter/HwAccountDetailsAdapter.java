/*
 * Binds a worker's bill records to rows. Each row shows task type, hourly pay, working period,
 * hotel and company names, and three amounts labelled payable, paid and unpaid. getView recycles
 * rows through a ViewHolder in the view's tag and writes every field on each bind.
 */
package com.example.x.hotelmanagement.adapter.hw_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;

import java.util.List;

/**
 * 零时工账单详情页面适配器
 **/
public class HwAccountDetailsAdapter extends BaseAdapter {

    private List<WorkerAllAffair.DataBean.ResultBean> list;
    private Context context;
    private String roleId;
    /**
     * The list is raw, so its elements are only cast to ResultBean when getView reads them; a list
     * of another element type fails there with a ClassCastException.
     */
    public HwAccountDetailsAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return this.list != null ? this.list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hw_ViewHolder holder;
        if (convertView == null){
            // Only a new row is inflated and looked up; a recycled row reads its holder from the
            // tag.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.adapter_accountdetails_hw,null);
            holder = new Hw_ViewHolder();
            holder.task_type_tv_hw = (TextView) convertView.findViewById(R.id.task_type_tv_hw);//任务类型
            holder.task_price_hw = (TextView) convertView.findViewById(R.id.task_price_hw);//任务价格
            holder.task_time_hw = (TextView) convertView.findViewById(R.id.task_time_hw);//任务工作时间
            holder.task_hotal_hw = (TextView) convertView.findViewById(R.id.task_hotal_hw);//酒店名字
            holder.task_hrcompany_name = (TextView) convertView.findViewById(R.id.task_hrcompany_name);//人力公司名字
            holder.tv_payable = (TextView) convertView.findViewById(R.id.tv_payable);
            holder.tv_paid = (TextView) convertView.findViewById(R.id.tv_paid);
            holder.tv_unpaid = (TextView) convertView.findViewById(R.id.tv_unpaid);
            convertView.setTag(holder);
        }else {
            holder = (Hw_ViewHolder) convertView.getTag();
        }

        WorkerAllAffair.DataBean.ResultBean resultBean = list.get(position);

            holder.task_type_tv_hw.setText(resultBean.getTaskTypeText());//任务类型
            // Pay is suffixed with 元/时, so a pay of 20 shows "20元/时".
            holder.task_price_hw.setText(resultBean.getHourlyPay()+"元/时");
            // Joined as from-to, a space, then start-end; a null part shows as "null".
            holder.task_time_hw.setText(resultBean.getFromDate()+"-"+resultBean.getToDate()+" "+resultBean.getDayStartTime()+"-"+resultBean.getDayEndTime());
            holder.task_hotal_hw.setText(resultBean.getHotelName());
            holder.task_hrcompany_name.setText(resultBean.getHrCompanyName());
            // Appending "" turns each amount into a String, so the amount itself is displayed; an
            // amount of 150 gives "150".
            holder.tv_payable.setText(resultBean.getShouldPayMoney() + "");
            holder.tv_paid.setText(resultBean.getHavePayMoney() + "");
            holder.tv_unpaid.setText(resultBean.getPaidPayMoney() + "");

        return convertView;
    }
    /**
     * Holds the row's eight text views, looked up once per inflated row.
     */
    static class Hw_ViewHolder {
        TextView task_type_tv_hw;
        TextView task_price_hw;
        TextView task_time_hw;
        TextView task_hotal_hw;
        TextView task_hrcompany_name;
        TextView tv_payable;
        TextView tv_paid;
        TextView tv_unpaid;
    }
}
