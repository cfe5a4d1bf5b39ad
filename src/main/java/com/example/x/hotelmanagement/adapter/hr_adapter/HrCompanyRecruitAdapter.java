/*
 * Builds list rows for notices the company has already released: creation time, service tags,
 * enrolled count, and needed versus confirmed workers. Each row has a details area and a sign-up
 * area whose clicks report the row position to listeners registered by the host. Those listeners
 * live in fields that are read only when a click happens, so they can be set before or after rows
 * are bound. A listener left null makes its click do nothing. getView reuses a cached ViewHolder
 * stored as the row's tag and rebinds all fields each time.
 */
package com.example.x.hotelmanagement.adapter.hr_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.AlreadyReleaseNoticeInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HrCompanyRecruitAdapter extends BaseAdapter {
    private Context context;
    private List<AlreadyReleaseNoticeInfo.DataBean.ResultBean> list;

    public HrCompanyRecruitAdapter(Context context, List<AlreadyReleaseNoticeInfo.DataBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list so the view shows no rows instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the entries
        // themselves.
        return position;
    }

    /**
     * One field is overwritten on every bind that has services, so it holds only the adapter of
     * the last such row.
     */
    private TagAdapter<AlreadyReleaseNoticeInfo.DataBean.ResultBean.ServiceBean> serviceTypeAdapter;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The layout is inflated without a parent, so the root's XML layout parameters are not
            // applied. The holder is created only for new views.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_hrcompany_recruit, null);
            holder = new ViewHolder();
            holder.ll_SignUp = convertView.findViewById(R.id.ll_SignUp);
            holder.text_signUp_Number = convertView.findViewById(R.id.text_signUp_Number);
            holder.ll_details = convertView.findViewById(R.id.ll_details);
            holder.text_time_slot = convertView.findViewById(R.id.text_time_slot);
            holder.tagFlow_serviceType = convertView.findViewById(R.id.tagFlow_serviceType);
            holder.text_need_people = convertView.findViewById(R.id.text_need_people);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AlreadyReleaseNoticeInfo.DataBean.ResultBean resultBean = list.get(position);
        /**
         * 发布时间
         */
        if (!TextUtils.isEmpty(resultBean.getCreateTime())) {
            holder.text_time_slot.setText(resultBean.getCreateTime());
        } else {
            holder.text_time_slot.setText("");
        }
        /**
         * 服务名称
         */
        if (resultBean.getService() != null && resultBean.getService().size() != 0) {
            ViewHolder finalHolder = holder;
            serviceTypeAdapter = new TagAdapter<AlreadyReleaseNoticeInfo.DataBean.ResultBean.ServiceBean>(resultBean.getService()) {
                @Override
                public View getView(FlowLayout parent, int position, AlreadyReleaseNoticeInfo.DataBean.ResultBean.ServiceBean serviceTypeBean) {
                    // Each tag is inflated against the flow layout for layout parameters but left
                    // unattached for the flow layout to add. A null text keeps the layout's
                    // default.
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_servicetype, finalHolder.tagFlow_serviceType, false);
                    if (serviceTypeBean.getText() != null) {
                        tv.setText(serviceTypeBean.getText());
                    }
                    return tv;
                }
            };
            holder.tagFlow_serviceType.setAdapter(serviceTypeAdapter);
        } else {
            holder.tagFlow_serviceType.removeAllViews();
        }
        /**
         * 报名人数
         */
        if (!TextUtils.isEmpty(resultBean.getEnrollWorkers())) {
            // The enrolled count is a string shown as is; empty or null shows nothing.
            holder.text_signUp_Number.setText(resultBean.getEnrollWorkers());
        } else {
            holder.text_signUp_Number.setText("");
        }
        /**
         * 需要/已同意人数
         */
        holder.text_need_people.setText("所需" + resultBean.getNeedWorkers() + "人，已同意" + resultBean.getConfirmedWorkers() + "人");
        /**
         * 详情点击事件
         */
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still receives
                // the click.
                if (detailsOnClickListener != null) {
                    detailsOnClickListener.setDetailsOnClickListener(position);
                }
            }
        });
        /**
         * 报名人数点击事件
         */
        holder.ll_SignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (signUpOnClickListener != null) {
                    signUpOnClickListener.setSignUpOnclickListener(position);
                }
            }
        });
        return convertView;
    }

    /**
     * 报名人数点击监听事件
     */
    public interface SignUpOnClickListener {
        void setSignUpOnclickListener(int position);
    }

    private SignUpOnClickListener signUpOnClickListener;

    /**
     * Replaces any earlier listener; passing null makes sign-up clicks do nothing.
     */
    public void setOnSignUpOnClickListener(SignUpOnClickListener signUpOnClickListener) {
        this.signUpOnClickListener = signUpOnClickListener;
    }

    /**
     * 详情点击监听事件
     */
    public interface DetailsOnClickListener {
        void setDetailsOnClickListener(int position);
    }

    private DetailsOnClickListener detailsOnClickListener;

    /**
     * Replaces any earlier listener; passing null makes details clicks do nothing.
     */
    public void setOnDetailsOnClickListener(DetailsOnClickListener detailsOnClickListener) {
        this.detailsOnClickListener = detailsOnClickListener;
    }

    /**
     * Caches the row's child views so a recycled row skips repeated findViewById lookups.
     */
    static class ViewHolder {
        TextView text_signUp_Number;
        TextView text_time_slot;
        TextView text_need_people;
        TagFlowLayout tagFlow_serviceType;

        LinearLayout ll_SignUp;
        LinearLayout ll_details;
    }
}
