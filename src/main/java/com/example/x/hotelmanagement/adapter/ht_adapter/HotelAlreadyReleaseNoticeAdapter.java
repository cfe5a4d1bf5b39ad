/*
 * Binds a list of already published tasks to list rows, one row per ResultBean, and reuses
 * inflated rows through the ViewHolder kept in each row's tag. getView fills the icon, type text,
 * date, worker counts and sign-up count from the bean at that position, then wires two row areas
 * to callbacks. The caller registers SignUpOnClickListener and DetailsOnClickListener through the
 * two setters, and each click passes only the row position, so the caller looks the item up in its
 * own list. Listeners may be set before or after rows are drawn, because the click handlers read
 * the fields only when clicked.
 */
package com.example.x.hotelmanagement.adapter.ht_adapter;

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
import com.example.x.hotelmanagement.bean.AlreadyReleaseNoticeInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.List;

/**
 * 酒店发布任务后：已发布任务
 */

public class HotelAlreadyReleaseNoticeAdapter extends BaseAdapter {


    private Context context;
    /**
     * Held by reference, not copied, so after changing it the caller must call
     * notifyDataSetChanged for rows to update. A null list shows as empty.
     */
    private List<AlreadyReleaseNoticeInfo.DataBean.ResultBean> list;


    public HotelAlreadyReleaseNoticeAdapter(Context context, List<AlreadyReleaseNoticeInfo.DataBean.ResultBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public int getCount() {
      return list!=null?list.size():0;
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
            // With a null parent, the parent does not apply the layout parameters of the inflated
            // root.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter__hotel_already_release_notiice, null);
            holder = new ViewHolder();
            holder.img_service = (ImageView) convertView.findViewById(R.id.img_service);
            holder.text_service = (TextView) convertView.findViewById(R.id.text_service);
            holder.text_time_slot = (TextView) convertView.findViewById(R.id.text_time_slot);
            holder.text_need_people = (TextView) convertView.findViewById(R.id.text_need_people);
            holder.text_signUp_Number = (TextView) convertView.findViewById(R.id.text_signUp_Number);
            holder.ll_SignUp = (LinearLayout) convertView.findViewById(R.id.ll_SignUp);
            holder.ll_details = (LinearLayout) convertView.findViewById(R.id.ll_details);
            // The holder in the tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        AlreadyReleaseNoticeInfo.DataBean.ResultBean bean = list.get(position);
        // Each field is set only when the bean has a value. Otherwise the view is cleared, so a
        // recycled row does not keep the earlier item's text or image.
        if (!TextUtils.isEmpty(bean.getTaskTypeIcon())) {

            GlideEngine.getGlide(context).loadSquareImage(Glide.with(context),bean.getTaskTypeIcon(),holder.img_service);
        } else {
            holder.img_service.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(bean.getTaskTypeText())){
            holder.text_service.setText(bean.getTaskTypeText());
        } else {
            holder.text_service.setText("");
        }

        if (!TextUtils.isEmpty(bean.getCreateTime())){
            // Keeps the first ten characters and swaps dashes for dots, so "YYYY-MM-DD hh:mm"
            // becomes "YYYY.MM.DD". A non-empty value shorter than ten characters makes substring
            // throw.
            holder.text_time_slot.setText(bean.getCreateTime().substring(0, 10).replaceAll("-","."));

        } else {
            holder.text_time_slot.setText("");
        }
        // A need count of 0 clears this line.
        if (bean.getNeedWorkers() != 0){
            // Example: need 5 and confirmed 2 gives one line showing that 5 people are needed and
            // 2 have agreed.
            holder.text_need_people.setText("所需"+bean.getNeedWorkers()+"人，已同意"+bean.getConfirmedWorkers()+"人");

        } else {
            holder.text_need_people.setText("");
        }


        // Adding an empty string turns the int count into text, because setText with a bare int
        // would be read as a resource id.
        holder.text_signUp_Number.setText(bean.getEnrollWorkers()+ "");

        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // position is final, so the handler reports the row it was bound for. Rebinding a recycled
        // row replaces the listener with one for the new position.
        holder.ll_SignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (signUpOnClickListener != null) {
                    signUpOnClickListener.setSignUpOnclickListener(position);
                }
            }
        });
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailsOnClickListener != null) {
                    detailsOnClickListener.setDetailsOnClickListener(position);
                }
            }
        });

        return convertView;
    }
    /**
     * Null until setOnSignUpOnClickListener is called, and sign-up taps are ignored while it is
     * null.
     */
    private SignUpOnClickListener signUpOnClickListener;

    /**
     * Implemented by the caller to react to a tap on the sign-up area of the row at the given
     * position.
     */
    public interface SignUpOnClickListener {
        void setSignUpOnclickListener(int position);
    }

    //点击报名
    public void setOnSignUpOnClickListener(SignUpOnClickListener signUpOnclickListener) {
        this.signUpOnClickListener = signUpOnclickListener;
    }

    /**
     * Null until setOnDetailsOnClickListener is called, and detail taps are ignored while it is
     * null.
     */
    private DetailsOnClickListener detailsOnClickListener;
    public interface DetailsOnClickListener {
        void setDetailsOnClickListener(int position);
    }
    //点击详情
    public void setOnDetailsOnClickListener(DetailsOnClickListener detailsOnClickListener){
        this.detailsOnClickListener = detailsOnClickListener;
    }


    /**
     * Caches a row's child views. There is one instance per inflated row, stored in that row's
     * tag.
     */
    static class ViewHolder {
        ImageView img_service;
        TextView text_service;
        TextView text_time_slot;
        TextView text_need_people;
        TextView text_signUp_Number;
        LinearLayout ll_details;
        LinearLayout ll_SignUp;

    }

}
