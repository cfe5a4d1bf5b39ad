/*
 * Lists the applicants for a published task in one of two layouts chosen by role. "hr" rows show a
 * company with a plus/minus counter for how many of its workers to take, and "hw" rows show one
 * worker's profile. getCount keeps numBeans, one HrPeopelNumBean per row, at the same length as
 * the list, and getView reads the bean at the row's position, so getCount must run before getView.
 * Counter clicks update the row bean, the item's selectNum and peopelMap, from which the caller
 * reads back the chosen counts. Select and detail taps are only forwarded, by position, to the
 * caller's listeners.
 */
package com.example.x.hotelmanagement.adapter.ht_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HrPeopelNumBean;
import com.example.x.hotelmanagement.bean.NoticeSignUpSituationInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_ReleaseTask;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 酒店发布任务后：报名的人
 */

public class HotelNewSignUpAdapter extends BaseAdapter {
    private static final int MYLIVE_MODE_CHECK = 0;
    private Context context;
    private List<NoticeSignUpSituationInfo.DataBean.ResultBean> list;
    private String role;
    private static final String TAG = "HotelNewSignUpAdapter";
    /**
     * Keyed by row position, it holds a T with the company pid and the latest count for each "hr"
     * row whose counter was clicked. Rows never clicked have no entry, and a later click on the
     * same position overwrites the earlier entry.
     */
    public Map<Integer, Service_ReleaseTask.T> peopelMap = new HashMap<Integer, Service_ReleaseTask.T>();
    /**
     * Null until the first getCount call. After that it matches list in size, index for index.
     */
    private ArrayList<HrPeopelNumBean> numBeans;
    /**
     * Lower bound for the counter: the minus button is disabled once the count is at or below this
     * value.
     */
    int smallcount = 0;
    int mEditMode = MYLIVE_MODE_CHECK;

    /**
     * role must be non-null and either "hr" or "hw". Any other value leaves convertView null, and
     * a null role makes equals throw.
     */
    public HotelNewSignUpAdapter(Context context, List<NoticeSignUpSituationInfo.DataBean.ResultBean> list, String role) {
        this.context = context;
        this.list = list;
        this.role = role;

    }

    @Override
    public int getCount() {
        // numBeans keeps one bean per row across calls, so chosen counts are kept. Beans are
        // added or dropped at the end only when the list size changes.
        if (numBeans == null) {
            numBeans = new ArrayList<HrPeopelNumBean>();
        }
        int size = list != null ? list.size() : 0;
        while (numBeans.size() < size) {
            numBeans.add(new HrPeopelNumBean());
        }
        while (numBeans.size() > size) {
            numBeans.remove(numBeans.size() - 1);
        }
        return size;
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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The layout is chosen when a row is first inflated. role is set only in the
            // constructor, so a recycled row always already has the layout for its role.
            if (role.equals("hr")) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_hotel_newsignup_hrcompany, null);
                holder = new ViewHolder();
                holder.img_logo = (ImageView) convertView.findViewById(R.id.img_logo);
                holder.img_remove = (ImageView) convertView.findViewById(R.id.img_remove);
                holder.img_add = (ImageView) convertView.findViewById(R.id.img_add);
                holder.tv_hrCompany_name = (TextView) convertView.findViewById(R.id.tv_hrCompany_name);
                holder.text_peopleNum = (TextView) convertView.findViewById(R.id.text_peopleNum);
                holder.text_time = (TextView) convertView.findViewById(R.id.text_time);
                holder.tv_choose_peopleNum = (TextView) convertView.findViewById(R.id.tv_choose_peopleNum);
                holder.img_select = (ImageView) convertView.findViewById(R.id.img_select);
                holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                convertView.setTag(holder);

            } else if (role.equals("hw")) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_hotel_newsignup_worker, null);
                holder = new ViewHolder();
                holder.hw_avatar = (ImageView) convertView.findViewById(R.id.hw_avatar);
                holder.hw_name = (TextView) convertView.findViewById(R.id.hw_name);
                holder.hw_sex = (ImageView) convertView.findViewById(R.id.hw_sex);
                holder.hw_age = (TextView) convertView.findViewById(R.id.hw_age);
                holder.hw_phone = (TextView) convertView.findViewById(R.id.hw_phone);
                holder.text_create_time = (TextView) convertView.findViewById(R.id.text_create_time);
                holder.img_select = (ImageView) convertView.findViewById(R.id.img_select);
                holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                convertView.setTag(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (role.equals("hr")) {
            if (list != null && list.size() != 0) {
                final NoticeSignUpSituationInfo.DataBean.ResultBean dataBean = list.get(position);
                // Relies on getCount having already grown numBeans to this list's size.
                final HrPeopelNumBean hrbean = numBeans.get(position);
                if (!TextUtils.isEmpty(dataBean.getLogo())) {
                    GlideEngine.getGlide(context).loadCircleImage(dataBean.getLogo(), holder.img_logo, -1);
                }
                if (!TextUtils.isEmpty(dataBean.getHrName())) {
                    holder.tv_hrCompany_name.setText(dataBean.getHrName());
                }
                if (!TextUtils.isEmpty(dataBean.getApplyWorkers())) {
                    holder.text_peopleNum.setText("申请人数：" + dataBean.getApplyWorkers());
                }
                if (!TextUtils.isEmpty(dataBean.getApplyTime())) {
                    holder.text_time.setText("申请时间：" + dataBean.getApplyTime());
                }

                final ViewHolder finalHolder = holder;
                // The row's selectNum is the count that is sent, so the counter starts from it.
                hrbean.setNum(dataBean.getSelectNum());
                holder.tv_choose_peopleNum.setText(hrbean.getNum() + "");
                // With smallcount 0, a count of 0 disables the minus button.
                boolean canRemove = hrbean.getNum() > smallcount;
                holder.img_remove.setEnabled(canRemove);
                holder.img_remove.setImageResource(canRemove ? R.mipmap.icon_jian_green : R.mipmap.icon_jian_gray);
                // applyWorkers must parse as an int, or parseInt throws. Example: applyWorkers "3"
                // with selectNum 3 is full, so plus is grey. With selectNum 0 it is never full,
                // even when applyWorkers is "0", because the first test fails.
                boolean full = hrbean.getNum() > 0 && hrbean.getNum() >= Integer.parseInt(dataBean.getApplyWorkers());
                holder.img_add.setEnabled(!full);
                holder.img_add.setImageResource(full ? R.mipmap.icon_jia_gray : R.mipmap.icon_jia_green);
                holder.img_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The check keeps the count from ever going below 0.
                        if (hrbean.getNum() > 0) {
                            hrbean.setNum(hrbean.getNum() - 1);
                        }
                        finalHolder.tv_choose_peopleNum.setText(hrbean.getNum() + "");
                        // After a decrement the count is below the maximum again, so plus is
                        // re-enabled without a check.
                        finalHolder.img_add.setEnabled(true);
                        finalHolder.img_add.setImageResource(R.mipmap.icon_jia_green);
                        if (hrbean.getNum() <= smallcount) {
                            finalHolder.img_remove.setEnabled(false);
                            finalHolder.img_remove.setImageResource(R.mipmap.icon_jian_gray);
                        }
                        Service_ReleaseTask.T t = new Service_ReleaseTask.T();
                        t.setHrCompanyId(dataBean.getPid());
                        // The count is read back from the text just set, so it equals
                        // hrbean.getNum().
                        t.setNeedWorkers(Integer.parseInt(finalHolder.tv_choose_peopleNum.getText().toString()));
                        peopelMap.put(position, t);
                        // Writing selectNum back matters because the next bind resets hrbean from
                        // selectNum. Without it, a row scrolled off and back would lose its count.
                        dataBean.setSelectNum(Integer.parseInt(finalHolder.tv_choose_peopleNum.getText().toString()));
                    }
                });
                holder.img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // There is no cap here. Disabling the plus button at the maximum is what
                        // stops further increments.
                        hrbean.setNum(hrbean.getNum() + 1);
                        finalHolder.tv_choose_peopleNum.setText(hrbean.getNum() + "");
                        finalHolder.img_remove.setEnabled(true);
                        finalHolder.img_remove.setImageResource(R.mipmap.icon_jian_green);
                        // Example: with applyWorkers "3", a count going from 2 to 3 turns plus
                        // grey, shows a toast naming the limit of 3, and stores 3 in peopelMap for
                        // this position.
                        if (hrbean.getNum() >= Integer.parseInt(dataBean.getApplyWorkers())) {
                            finalHolder.img_add.setEnabled(false);
                            finalHolder.img_add.setImageResource(R.mipmap.icon_jia_gray);
                            ToastUtils.showShort(context, "最多只能选择" + dataBean.getApplyWorkers() + "位小时工");
                        }
                        Service_ReleaseTask.T t = new Service_ReleaseTask.T();
                        t.setHrCompanyId(dataBean.getPid());
                        t.setNeedWorkers(Integer.parseInt(finalHolder.tv_choose_peopleNum.getText().toString()));
                        peopelMap.put(position, t);
                        dataBean.setSelectNum(Integer.parseInt(finalHolder.tv_choose_peopleNum.getText().toString()));
                    }
                });

                // Only the position is reported. The check icon below follows isSelect on each
                // bind, so it changes only when isSelect changes and the list is redrawn.
                holder.img_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSelectClickListener != null) {
                            onSelectClickListener.onItemSelectClickListener(position);
                        }
                    }
                });
                if (dataBean.isSelect()) {
                    holder.img_select.setImageResource(R.mipmap.btn_xuanzhong);
                } else {
                    holder.img_select.setImageResource(R.mipmap.btn_weixuanzhong);
                }

            }
        } else if (role.equals("hw")) {
            final NoticeSignUpSituationInfo.DataBean.ResultBean dataBean = list.get(position);
            if (!TextUtils.isEmpty(dataBean.getAvatar())) {
                GlideEngine.getGlide(context).loadCircleImage(dataBean.getAvatar(), holder.hw_avatar, -1);
            }
            if (!TextUtils.isEmpty(dataBean.getWorkerName())) {
                holder.hw_name.setText(dataBean.getWorkerName());
            }
            if (!TextUtils.isEmpty(dataBean.getSex())) {
                // MALE shows the boy icon, UNKNOW hides the icon but keeps its space, and any
                // other non-empty value shows the girl icon.
                if (dataBean.getSex().equals("MALE")) {
                    holder.hw_sex.setVisibility(View.VISIBLE);
                    holder.hw_sex.setImageResource(R.mipmap.sex_boy);
                } else if (dataBean.getSex().equals("UNKNOW")) {
                    holder.hw_sex.setVisibility(View.INVISIBLE);
                } else {
                    holder.hw_sex.setVisibility(View.VISIBLE);
                    holder.hw_sex.setImageResource(R.mipmap.sex_girl);
                }
            }
            if (!TextUtils.isEmpty(dataBean.getAge())) {
                // Age comes as a string and is shown with a years suffix appended.
                holder.hw_age.setText(dataBean.getAge() + "岁");
            }
            if (!TextUtils.isEmpty(dataBean.getMobile())) {
                holder.hw_phone.setText(dataBean.getMobile());
            }
            if (!TextUtils.isEmpty(dataBean.getApplyTime())) {
                holder.text_create_time.setText("申请时间：" + dataBean.getApplyTime());
            }
            holder.img_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectClickListener != null) {
                        onSelectClickListener.onItemSelectClickListener(position);
                    }
                }
            });

            if (dataBean.isSelect()) {
                holder.img_select.setImageResource(R.mipmap.btn_xuanzhong);
            } else {
                holder.img_select.setImageResource(R.mipmap.btn_weixuanzhong);
            }

            // In this layout a tap on the row body goes to the details listener. The "hr" branch
            // sets no listener on rl.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击查看小时工的个人信息
                    if (onDetailsClickListener != null) {
                        onDetailsClickListener.onItemDetailsClickListener(position);
                    }
                }
            });
        }
        return convertView;
    }


    /**
     * Stores the mode and redraws every row.
     */
    public void setEditMode(int editMode) {
        mEditMode = editMode;
        notifyDataSetChanged();
    }


    private OnItemClickListener mOnItemClickListener;


    public interface OnItemClickListener {
        void onItemClickListener(int position, List<NoticeSignUpSituationInfo.DataBean> list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * Shared by both layouts, and select taps do nothing while it is null.
     */
    private onSelectClickListener onSelectClickListener;

    public interface onSelectClickListener {
        void onItemSelectClickListener(int position);
    }

    public void setOnItemSelectClickListener(onSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }


    /**
     * Fired only from "hw" rows.
     */
    private onDetailsClickListener onDetailsClickListener;

    public interface onDetailsClickListener {
        void onItemDetailsClickListener(int position);
    }

    public void setOnItemDetailsClickListener(onDetailsClickListener onDetailsClickListener) {
        this.onDetailsClickListener = onDetailsClickListener;
    }


    /**
     * One holder type serves both layouts. Only the fields found in the inflated layout are set,
     * and the rest stay null.
     */
    static class ViewHolder {
        ImageView hw_avatar;
        ImageView hw_sex;
        TextView hw_name;
        TextView hw_age;
        TextView hw_phone;
        TextView tv_hrCompany_name;
        TextView text_peopleNum;
        TextView text_time;
        ImageView img_select;
        ImageView img_logo;
        ImageView img_remove;
        ImageView img_add;
        TextView tv_choose_peopleNum;
        TextView text_create_time;
        RelativeLayout rl;

    }

    /**
     * Creates an empty list on the first call when none was given, so callers can fill it in
     * place. The adapter then reads that same list.
     */
    public List<NoticeSignUpSituationInfo.DataBean.ResultBean> getMyList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns the live list, not a copy. It is null before the first getCount.
     */
    public ArrayList<HrPeopelNumBean> getNumBeans() {
        return numBeans;
    }

}
