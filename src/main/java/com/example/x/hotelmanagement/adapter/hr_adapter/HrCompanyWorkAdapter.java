/*
 * Feeds a list view with one row per ResultBean from the released notice data. It inflates the
 * adapter_hrcompany_work layout and caches its views in a ViewHolder stored as the row's tag.
 * getView fills the task icon, task type, creation time, enrollment count, worker counts and name
 * for the row's position. Taps on the sign-up and details areas are not handled here. They are
 * forwarded by position to whichever listener the host registered through the two setters, so the
 * host looks the row up in its own list.
 */
package com.example.x.hotelmanagement.adapter.hr_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.AlreadyReleaseNoticeInfo.DataBean.ResultBean;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.List;

public class HrCompanyWorkAdapter extends BaseAdapter {

    private Context context;
    private List<ResultBean> list;


             /**
              * The list is held by reference, so the caller can change it and then notify the
              * adapter. A null list is allowed and shows as an empty list.
              */
             public HrCompanyWorkAdapter(Context context, List<ResultBean> list) {
        this.context = context;
        this.list = list;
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
        // Row ids are just positions, so an id marks a slot rather than a particular bean once the
        // list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are only looked up on a fresh inflate. Recycled rows reuse the holder from the
        // tag, which avoids findViewById calls while scrolling.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_hrcompany_work, null);
            holder = new ViewHolder();
            holder.ll_SignUp=convertView.findViewById(R.id.ll_SignUp);
            holder.text_signUp_Number=convertView.findViewById(R.id.text_signUp_Number);
            holder.ll_details=convertView.findViewById(R.id.ll_details);
            holder.img_service=convertView.findViewById(R.id.img_service);
            holder.text_service=convertView.findViewById(R.id.text_service);
            holder.text_time_slot=convertView.findViewById(R.id.text_time_slot);
            holder.text_need_people=convertView.findViewById(R.id.text_need_people);
            holder.text_company_name= convertView.findViewById(R.id.text_company_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Because rows are recycled, every field below is set on every bind, with empty text or no
        // drawable when a value is blank. Without an else branch, the previous row's data would
        // stay visible.
        final ResultBean resultBean = list.get(position);


        //服务图标
        if (!TextUtils.isEmpty(resultBean.getTaskTypeIcon())) {
            GlideEngine.getGlide(context).loadSquareImage(Glide.with(context), resultBean.getTaskTypeIcon(), holder.img_service);

        } else {
            holder.img_service.setImageDrawable(null);
        }
        //服务
        if (!TextUtils.isEmpty(resultBean.getTaskTypeText())){
            holder.text_service.setText(resultBean.getTaskTypeText());
        } else {
            holder.text_service.setText("");
        }
        //时间段
        if (!TextUtils.isEmpty(resultBean.getCreateTime())){
            holder.text_time_slot.setText(resultBean.getCreateTime());
        } else {
            holder.text_time_slot.setText("");
        }
        //报名人数
        if (!TextUtils.isEmpty(resultBean.getEnrollWorkers())){
            holder.text_signUp_Number.setText(resultBean.getEnrollWorkers());

        } else {
            holder.text_signUp_Number.setText("");
        }
        //需要几个人
        holder.text_need_people.setText("所需"+resultBean.getNeedWorkers()+"人，已同意"+resultBean.getConfirmedWorkers()+"人");
        //酒店名称
        if (!TextUtils.isEmpty(resultBean.getName())){
            holder.text_company_name.setText(resultBean.getName());
        } else {
            holder.text_company_name.setText("");
        }
        //处理报名监听
        holder.ll_SignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // The listener field is read at click time, so registering it after the list is shown
            // still works. Clicks made before any listener is registered are ignored.
            if (signUpOnClickListener!=null){
                signUpOnClickListener.setSignUpOnclickListener(position);
            }
            }
        });
        //处理详情
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if (detailsOnClickListener!=null){
                detailsOnClickListener.setDetailsOnClickListener(position);
            }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        LinearLayout ll_SignUp;
        TextView text_signUp_Number;
        LinearLayout ll_details;
        ImageView img_service;
        TextView text_service;
        TextView text_time_slot;
        TextView text_need_people;
        TextView text_company_name;

    }
    public interface SignUpOnClickListener {
        void setSignUpOnclickListener(int position);
    }
    /**
     * This stays null until setOnSignUpOnClickListener is called, and passing null turns
     * forwarding off again. The details listener below works the same way.
     */
    private HrCompanyWorkAdapter.SignUpOnClickListener signUpOnClickListener;
    public void setOnSignUpOnClickListener( HrCompanyWorkAdapter.SignUpOnClickListener listener) {
        signUpOnClickListener = listener;
    }
    public interface DetailsOnClickListener {
        void setDetailsOnClickListener(int position);
    }
    private HrCompanyWorkAdapter.DetailsOnClickListener detailsOnClickListener;
    public void setOnDetailsOnClickListener(HrCompanyWorkAdapter.DetailsOnClickListener listener) {
        detailsOnClickListener = listener;
    }


}
