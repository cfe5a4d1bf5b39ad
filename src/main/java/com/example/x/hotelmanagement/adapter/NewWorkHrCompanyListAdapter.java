/*
 * Shows one row per company with plus and minus buttons that set how many workers to request from
 * it, each company capped on its own at the worker number given to the constructor. Each row's
 * count lives in the HrPeopelNumBean at the same index in numBeans, so getView redraws a recycled
 * row from that bean and not from the views. Every click writes a T with the company pid and the
 * new count into peopelMap under the row position. It then posts the whole map on the default
 * EventBus, so a subscriber sees the latest count of every row clicked so far.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;
import com.example.x.hotelmanagement.bean.HrPeopelNumBean;
import com.example.x.hotelmanagement.bean.service_bean.Service_ReleaseTask.T;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewWorkHrCompanyListAdapter extends BaseAdapter {
    private static final String TAG = "NewWorkHrCompanyListAda";
    private Context context;
    private List<BindHrCompanyInfo.DataBean.ResultBean> list;
    private ArrayList<HrPeopelNumBean> numBeans;
    private int total;
    int count = 0;
    int maxcount = 50;
    private int workerNum;
    int smallcount = 0;
    /**
     * Keyed by row position. This class replaces an entry but does not remove it, so a row taken
     * back down to zero still posts an entry needing zero workers.
     */
    public Map<Integer, T> peopelMap = new HashMap<>();
    public NewWorkHrCompanyListAdapter(Context context, List<BindHrCompanyInfo.DataBean.ResultBean> list,int workerNum) {
        // maxcount and workerNum both take the caller's value: maxcount caps each row separately,
        // and workerNum is only quoted in the limit toast.
        this.maxcount=workerNum;
        this.workerNum=workerNum;
        this.context = context;
        this.list = list;
        numBeans = new ArrayList<>();
        // One counter per company, at the same index as in list, so list must be non-null here and
        // must not grow later, since getView reads numBeans at the position it is given.
        for (int i = 0; i < list.size(); i++) {
            numBeans.add(new HrPeopelNumBean());

        }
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_newworkhcrcompany, null);
            viewHolder = new ViewHolder();
            viewHolder.imgLogo = (ImageView) convertView.findViewById(R.id.img_logo);
            viewHolder.tvChoosePeopleNum = (TextView) convertView.findViewById(R.id.tv_choose_peopleNum);
            viewHolder.tvHrCompanyName = (TextView) convertView.findViewById(R.id.tv_hrCompany_name);
            viewHolder.imgRemove = (ImageView) convertView.findViewById(R.id.img_remove);
            viewHolder.imgAdd = (ImageView) convertView.findViewById(R.id.img_add);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BindHrCompanyInfo.DataBean.ResultBean resultBean = list.get(position);
        HrPeopelNumBean hrbean = numBeans.get(position);
        viewHolder.tvChoosePeopleNum.setText("" + hrbean.getNum());
        // Enabled state and icon are derived from the count on every bind: minus only above
        // smallcount (0), plus only below maxcount. With maxcount 3 and a count of 3, plus is grey
        // and disabled while minus is green.
        viewHolder.imgRemove.setEnabled(hrbean.getNum() > smallcount);
        viewHolder.imgRemove.setImageResource(hrbean.getNum() > smallcount ? R.mipmap.icon_jian_green : R.mipmap.icon_jian_gray);
        viewHolder.imgAdd.setEnabled(hrbean.getNum() < maxcount);
        viewHolder.imgAdd.setImageResource(hrbean.getNum() < maxcount ? R.mipmap.icon_jia_green : R.mipmap.icon_jia_gray);
        ViewHolder finalViewHolder = viewHolder;
        // Listeners are set again on each bind, so a recycled row's buttons act on the bean,
        // company and position of the row it now shows.
        viewHolder.imgRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at zero. Going from 1 to 0 then greys the minus button below, because 0 is
                // not above smallcount.
                if (hrbean.getNum() > 0) {
                    hrbean.setNum(hrbean.getNum() - 1);
                }
                finalViewHolder.tvChoosePeopleNum.setText("" + hrbean.getNum());
                finalViewHolder.imgAdd.setEnabled(true);
                finalViewHolder.imgAdd.setImageResource(R.mipmap.icon_jia_green);
                if (hrbean.getNum() <= smallcount) {
                    finalViewHolder.imgRemove.setEnabled(false);
                    finalViewHolder.imgRemove.setImageResource(R.mipmap.icon_jian_gray);
                }
                T t = new T();
                t.setHrCompanyId(resultBean.getPid());
                // The count posted is read back from the label that was just set, so it equals
                // hrbean's value.
                t.setNeedWorkers(Integer.parseInt(finalViewHolder.tvChoosePeopleNum.getText().toString()));
                peopelMap.put(position, t);
                // The same map object is posted each time, holding entries for every row touched
                // so far and not just this one.
                EventBus.getDefault().post(peopelMap);
            }
        });
        viewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper check here; the cap works because the button is disabled once
                // the count reaches maxcount. With workerNum 3, a click at 2 gives 3, which meets
                // the check below, greys plus and shows the limit toast.
                hrbean.setNum(hrbean.getNum() + 1);
                finalViewHolder.tvChoosePeopleNum.setText("" + hrbean.getNum());
                finalViewHolder.imgRemove.setEnabled(true);
                finalViewHolder.imgRemove.setImageResource(R.mipmap.icon_jian_green);
                Log.e(TAG, "onClick: "+total );
                Log.e(TAG, "onClick: "+hrbean.getNum());
                if (hrbean.getNum() >= maxcount) {
                    // 设置按钮不能用
                    finalViewHolder.imgAdd.setEnabled(false);
                    finalViewHolder.imgAdd.setImageResource(R.mipmap.icon_jia_gray);
                    ToastUtils.showShort(context, "最多只能选择" + workerNum + "位小时工");
                }
                T t = new T();
                t.setHrCompanyId(resultBean.getPid());
                t.setNeedWorkers(Integer.parseInt(finalViewHolder.tvChoosePeopleNum.getText().toString()));
                peopelMap.put(position, t);
                EventBus.getDefault().post(peopelMap);
            }
        });
        // A null or empty logo loads the default image, so a recycled row does not keep the
        // previous company's logo.
        if (resultBean.getLogo() != null && !resultBean.getLogo().toString().equals("")) {
            GlideEngine.getGlide(context).loadCircleImage(resultBean.getLogo().toString(), viewHolder.imgLogo, -1);
        } else {
            GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo, viewHolder.imgLogo, -1);
        }
        if (resultBean.getName() != null && !resultBean.getName().toString().equals("")) {
            viewHolder.tvHrCompanyName.setText(resultBean.getName());
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView imgLogo;
        TextView tvHrCompanyName;
        TextView tvChoosePeopleNum;
        ImageView imgAdd;
        ImageView imgRemove;
    }

    /**
     * Returns the adapter's own list, not a copy, so callers read the counts the buttons have set,
     * indexed like the company list.
     */
    public ArrayList<HrPeopelNumBean> getNumBeans() {
        return numBeans;
    }
}
