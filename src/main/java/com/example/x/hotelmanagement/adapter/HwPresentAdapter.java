/*
 * Lists a task's hourly workers, either the confirmed set (type 1) or the refused set (type 2).
 * The constructor picks the set once by casting the raw list, and the other set stays null.
 * getCount, getItem and getView all branch on type, and any other type gives a count of 0. Each
 * row is one HwPresentItem filled with avatar, name, sex, age and phone, plus the arrival status
 * for confirmed workers.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HrCompanyTaskDetailsInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.weight.HwPresentItem;

import java.util.List;

public class HwPresentAdapter extends BaseAdapter {
    private Context context;
    List<HrCompanyTaskDetailsInfo.DataBean.ConfirmedSetBean> confirmedSet;
    List<HrCompanyTaskDetailsInfo.DataBean.RefusedSetBean> refusedSet;
    private int type;
    private int affair_rubric;
    private static final String TAG = "HwPresentAdapter";

    /**
     * The cast of the raw List is unchecked, so a list with the wrong element type only fails
     * later, when an element is read as a bean.
     */
    public HwPresentAdapter(Context context, List list, int type) {
        this.context = context;
        this.type = type;
        if (type == 1) {
            this.confirmedSet = (List<HrCompanyTaskDetailsInfo.DataBean.ConfirmedSetBean>) list;
        }

        if (type == 2) {
            this.refusedSet = (List<HrCompanyTaskDetailsInfo.DataBean.RefusedSetBean>) list;
        }

    }

    @Override
    public int getCount() {
        int count = 0;
        if (type == 1) {
            if (confirmedSet != null) {
                count = confirmedSet.size();
            }
        } else if (type == 2) {
            if (refusedSet != null) {
                count = refusedSet.size();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        if (type == 1) {
            return confirmedSet.get(i);
        } else if (type == 2) {
            return refusedSet.get(i);
        }
        // For a type other than 1 or 2, the boxed Integer 0 is returned.
        return 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_hwpresent, null);
            holder = new ViewHolder();
            holder.hwPresentItem = view.findViewById(R.id.hwpresentitem);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (type == 1) {
            HrCompanyTaskDetailsInfo.DataBean.ConfirmedSetBean resultBean = confirmedSet.get(i);
            holder.hwPresentItem.setHwAvatar(resultBean.getHeadImage()); // 小时工头像
            holder.hwPresentItem.setHwName(resultBean.getWorkerName()); // 小时工名称
            // Only confirmed workers carry a task status, so this line has no counterpart in the
            // refused branch.
            holder.hwPresentItem.setHuanVisition(resultBean.getTaskStatus()); // 到达状态
            // getGender() must be non-null; a value other than FEMALE or MALE leaves the sex on
            // the item unchanged.
            if (resultBean.getGender().equals("FEMALE")) {
                holder.hwPresentItem.setHwSex(ConstantCode.SEX_GIRL);
            } else if (resultBean.getGender().equals("MALE")) {
                holder.hwPresentItem.setHwSex(ConstantCode.SEX_BOY);
            }
            // The age is turned into text by concatenating it with an empty string.
            holder.hwPresentItem.setAge(resultBean.getAge() + "");
            holder.hwPresentItem.setPhone(resultBean.getMobile());
        }
        if (type == 2) {
            HrCompanyTaskDetailsInfo.DataBean.RefusedSetBean resultBean = refusedSet.get(i);
            holder.hwPresentItem.setHwAvatar(resultBean.getHeadImage()); // 小时工头像
            holder.hwPresentItem.setHwName(resultBean.getWorkerName()); // 小时工名称
            if (resultBean.getGender().equals("FEMALE")) {
                holder.hwPresentItem.setHwSex(ConstantCode.SEX_GIRL);
            } else if (resultBean.getGender().equals("MALE")) {
                holder.hwPresentItem.setHwSex(ConstantCode.SEX_BOY);
            }
            holder.hwPresentItem.setAge(resultBean.getAge() + "");
            holder.hwPresentItem.setPhone(resultBean.getMobile());
        }

        return view;
    }

    /**
     * Caches the single HwPresentItem row view, stored as the row's tag.
     */
    static class ViewHolder {
        HwPresentItem hwPresentItem;
    }
}
