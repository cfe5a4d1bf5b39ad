/*
 * Shows, read-only, the applicants who were agreed to for a task: a company layout when role is
 * "hr" and a worker layout when role is "hw". getView inflates the layout for the role once per
 * new row, caches its views in a ViewHolder tag, and fills them from the ResultBean at the row's
 * position. No listeners or counters are involved, so rows change only when the caller edits the
 * list and notifies the adapter.
 */
package com.example.x.hotelmanagement.adapter.ht_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.NoticeSignUpSituationInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.List;

/**
 * 报名同意后的人
 */

public class HotelSignUpAgreeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Shared with the caller by reference, and a null list counts as empty.
     */
    private List<NoticeSignUpSituationInfo.DataBean.ResultBean> list;
    /**
     * Must be non-null and either "hr" or "hw". It picks both the layout and the fill branch, and
     * any other value leaves convertView null.
     */
    private String role;


    public HotelSignUpAgreeAdapter(Context context, List<NoticeSignUpSituationInfo.DataBean.ResultBean> list, String role) {
        this.context = context;
        this.list = list;
        this.role = role;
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
        ViewHolder holder = null;
        if (convertView == null) {
            // role never changes after construction, so a recycled row already has the layout this
            // branch expects.
            if (role.equals("hr")) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_hotel_signup, null);
                holder = new ViewHolder();
                holder.img_logo = (ImageView) convertView.findViewById(R.id.img_logo);
                holder.tv_hrCompany_name = (TextView) convertView.findViewById(R.id.tv_hrCompany_name);
                holder.text_peopleNum = (TextView) convertView.findViewById(R.id.text_peopleNum);
                holder.text_time = (TextView) convertView.findViewById(R.id.text_time);
                // The holder in the tag lets recycled rows skip the findViewById lookups.
                convertView.setTag(holder);

            } else if (role.equals("hw")) {

                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_hotel_signup_worker, null);
                holder = new ViewHolder();
                holder.hw_avatar = (ImageView) convertView.findViewById(R.id.hw_avatar);
                holder.hw_name = (TextView) convertView.findViewById(R.id.hw_name);
                holder.hw_sex = (ImageView) convertView.findViewById(R.id.hw_sex);
                holder.hw_age = (TextView) convertView.findViewById(R.id.hw_age);
                holder.hw_phone = (TextView) convertView.findViewById(R.id.hw_phone);
                holder.text_create_time = (TextView) convertView.findViewById(R.id.text_create_time);
                convertView.setTag(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (role.equals("hr")) {
            // When a field is empty, the view keeps whatever text or image it already had.
            NoticeSignUpSituationInfo.DataBean.ResultBean dataBean = list.get(position);
            if (!TextUtils.isEmpty(dataBean.getLogo())) {
                GlideEngine.getGlide(context).loadCircleImage(dataBean.getLogo(), holder.img_logo, -1);
            }
            if (!TextUtils.isEmpty(dataBean.getHrName())) {
                holder.tv_hrCompany_name.setText(dataBean.getHrName());
            }
            // assignWorkers is shown only with applyWorkers, inside the same check. Example: apply
            // 4 and assign 2 gives one line with both counts, separated by spaces.
            if (!TextUtils.isEmpty(dataBean.getApplyWorkers())) {
                holder.text_peopleNum.setText("申请人数：" + dataBean.getApplyWorkers() + "   指派人数：" + dataBean.getAssignWorkers());
            }
            if (!TextUtils.isEmpty(dataBean.getApplyTime())) {
                holder.text_time.setText("申请时间：" + dataBean.getApplyTime());
            }

        } else if (role.equals("hw")) {

            NoticeSignUpSituationInfo.DataBean.ResultBean dataBean = list.get(position);
            if (!TextUtils.isEmpty(dataBean.getAvatar())) {
                GlideEngine.getGlide(context).loadCircleImage(dataBean.getAvatar(), holder.hw_avatar, -1);
            }
            if (!TextUtils.isEmpty(dataBean.getWorkerName())) {
                holder.hw_name.setText(dataBean.getWorkerName());
            }
            if (!TextUtils.isEmpty(dataBean.getSex())) {
                // MALE shows the boy icon, UNKNOW hides the icon but keeps its space, and any
                // other non-empty value shows the girl icon. An empty value leaves the icon as it
                // was.
                if (dataBean.getSex().equals("MALE")) {
                    holder.hw_sex.setImageResource(R.mipmap.sex_boy);
                    holder.hw_sex.setVisibility(View.VISIBLE);
                } else if (dataBean.getSex().equals("UNKNOW")) {
                    holder.hw_sex.setVisibility(View.INVISIBLE);
                } else {
                    holder.hw_sex.setImageResource(R.mipmap.sex_girl);
                    holder.hw_sex.setVisibility(View.VISIBLE);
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


        }

        return convertView;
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
        ImageView img_logo;
        TextView text_create_time;


    }

}
