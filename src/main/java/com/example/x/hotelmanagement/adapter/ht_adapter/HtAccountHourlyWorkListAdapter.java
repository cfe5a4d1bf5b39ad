/*
 * Lists the confirmed workers of an hourly task. Each row shows a circular avatar, name, a sex
 * icon, the age with a 岁 suffix, and the time worked, built from the worker's minutes. Rows are
 * inflated once and reused through a ViewHolder stored in the view's tag.
 */
package com.example.x.hotelmanagement.adapter.ht_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HrCompanyTaskDetailsInfo;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.List;

public class HtAccountHourlyWorkListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Assigned from a raw List, so the elements must be ConfirmedSetBean instances or getView's
     * read throws ClassCastException.
     */
    private List<HrCompanyTaskDetailsInfo.DataBean.ConfirmedSetBean> list;
    public HtAccountHourlyWorkListAdapter(Context context,List list){
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // Only a fresh row is inflated and searched for its views.
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.adapter_ht_account_hourlywork_item, null);
            holder = new ViewHolder();

            holder.imgAvatar = view.findViewById(R.id.hw_avatar);
            holder.tvName = view.findViewById(R.id.hw_name);
            holder.imgSex = view.findViewById(R.id.hw_sex);
            holder.tvAge = view.findViewById(R.id.hw_age);
            holder.tvTimeLength = view.findViewById(R.id.hw_workTime);

            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // getWorkerName and getGender must not be null; the minutes value is passed with 60 to
        // CommonUtils.DividedToBy and CommonUtils.Remainder, and the two results are joined with
        // 小时 and 分钟 into the time text.
        HrCompanyTaskDetailsInfo.DataBean.ConfirmedSetBean mDataBean = list.get(i);

        //头像
        if(mDataBean.getHeadImage()!=null && !mDataBean.getHeadImage().toString().equals("")){
            // A non-null head image with a non-empty toString is loaded as a URL string; any other
            // value loads the default avatar, so every row replaces its image.
            GlideEngine.getGlide(context).loadCircleImage(mDataBean.getHeadImage().toString(),holder.imgAvatar,-1);
        }else{
            GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_avatar,holder.imgAvatar,-1);
        }
        //人名
        holder.tvName.setText(mDataBean.getWorkerName().toString());
        //性别
        if(mDataBean.getGender().equals("FEMALE")){
            // Only "FEMALE" selects the girl icon; the else branch shows the boy icon for any
            // other gender string.
            holder.imgSex.setImageResource(R.mipmap.sex_girl);
        }else{
            holder.imgSex.setImageResource(R.mipmap.sex_boy);
        }
        //年龄
        holder.tvAge.setText(mDataBean.getAge()+"岁");
        //工作的时间
        holder.tvTimeLength.setText(CommonUtils.DividedToBy(mDataBean.getMinutes(),60)+"小时"+CommonUtils.Remainder(mDataBean.getMinutes(),60)+"分钟");


        return view;
    }

    /**
     * Caches the five child views found once at inflation.
     */
    static class ViewHolder {

        ImageView imgAvatar;
        TextView tvName;
        ImageView imgSex;
        TextView tvAge;
        TextView tvTimeLength;
    }
}
