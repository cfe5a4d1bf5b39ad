/*
 * Feeds a ListView of payment records. It picks the data source from a role code and, for role
 * "hr", from a details mode of 1 or 2. The constructor puts the one raw list in either the
 * company-side or the worker-side field. getCount, getItem and getView then repeat the same role
 * test to read that field back, so roleId and hrAccountDetails decide both where the list goes and
 * where it is read. Each row shows a status label coloured by a numeric status, a circular logo or
 * avatar with a default image fallback, a name, a creation time and a signed amount.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.PaymentDetailsInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.List;

public class AccountDetailsHrCompanyListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Rows shown for role "ht" and for "hr" in mode 1; null for every other combination.
     */
    private List<PaymentDetailsInfo.DataBean.ResultBean> hrCompanyPayMentList;

    /**
     * Rows shown for role "hw" and for "hr" in mode 2; null for every other combination.
     */
    private List<PaymentDetailsInfo.DataBean.ResultBean> workerPayMentList;


    private List list;
    private String roleId;
    /**
     * Only the values 1 and 2 are tested, and only when roleId is "hr"; any other value leaves
     * both lists null for that role.
     */
    private int hrAccountDetails;

    /**
     * The raw list is assigned without a type check, so its elements must be
     * PaymentDetailsInfo.DataBean.ResultBean or reading a row fails with ClassCastException.
     * roleId must be non-null because equals is called on it. An unrecognised combination, such as
     * "hr" with mode 3, stores the list in neither field, and the adapter then shows zero rows.
     */
    public AccountDetailsHrCompanyListAdapter(Context context, List list, String roleId, int hrAccountDetails) {
        this.context = context;
        if (roleId.equals("ht")) {
            hrCompanyPayMentList = list;
        }
        if (roleId.equals("hr") && hrAccountDetails == 2) {
            workerPayMentList = list;
        }
        if (roleId.equals("hr") && hrAccountDetails == 1) {
            hrCompanyPayMentList = list;
        }
        if (roleId.equals("hw")) {
            workerPayMentList = list;
        }
        this.roleId = roleId;
        this.hrAccountDetails = hrAccountDetails;
    }

    /**
     * Uses the same branches as the constructor, so it sizes the field that received the list; a
     * null list or an unknown role gives 0 rows rather than an exception.
     */
    @Override
    public int getCount() {
        int size = 0;
        if (roleId.equals("ht")) {
            if (hrCompanyPayMentList != null) {
                size = hrCompanyPayMentList.size();
            }
        } else if (roleId.equals("hr") && hrAccountDetails == 2) {
            if (workerPayMentList != null) {
                size = workerPayMentList.size();
            }
        } else if (roleId.equals("hr") && hrAccountDetails == 1) {
            if (hrCompanyPayMentList != null) {
                size = hrCompanyPayMentList.size();
            }
        } else if (roleId.equals("hw")) {
            if (workerPayMentList != null) {
                size = workerPayMentList.size();
            }
        }
        return size;
    }

    /**
     * Unlike getCount there is no null check, so callers must stay below getCount, which is 0
     * whenever the chosen list is null; an unknown role returns null.
     */
    @Override
    public Object getItem(int i) {
        if (roleId.equals("ht")) {
            return hrCompanyPayMentList.get(i);
        } else if (roleId.equals("hr") && hrAccountDetails == 2) {
            return workerPayMentList.get(i);
        } else if (roleId.equals("hr") && hrAccountDetails == 1) {
            return hrCompanyPayMentList.get(i);
        } else if (roleId.equals("hw")) {
            return workerPayMentList.get(i);
        } else {
            return null;
        }
    }

    /**
     * The row position doubles as the item id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A new row is inflated, and its child views are cached in a ViewHolder tag, only when the
     * ListView passes no view to reuse. Each status branch sets the label only for status 0, 1 or
     * 2. A record with any other status keeps the label and colour of the record that last used
     * this recycled row.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // With a null parent the inflater does not apply the layout params declared on the
            // item's root view.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_accountdetaisl_hrcompany_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvConfirm = view.findViewById(R.id.tv_confirm);
            viewHolder.tvName = view.findViewById(R.id.tv_name);
            viewHolder.tvPrice = view.findViewById(R.id.tv_price);
            viewHolder.tvDateTime = view.findViewById(R.id.tv_date_time);
            viewHolder.imgLogo = view.findViewById(R.id.hrcompany_logo);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // For "ht" the row shows the HR company's logo and name, with a minus sign before the
        // amount; for example, payMoney 150 shows "-150". Status 1 uses the title_background
        // colour, and 0 and 2 use btn_refuuse_apply.
        if (roleId.equals("ht")) {
            PaymentDetailsInfo.DataBean.ResultBean resultBean = hrCompanyPayMentList.get(i);
            if (resultBean.getStatus() == 0) {
                viewHolder.tvConfirm.setText("未确认");
                viewHolder.tvConfirm.setTextColor(context.getResources().getColor(R.color.btn_refuuse_apply));
            }
            if (resultBean.getStatus() == 1) {
                viewHolder.tvConfirm.setText("已确认");
                viewHolder.tvConfirm.setTextColor(context.getResources().getColor(R.color.title_background));
            }
            if (resultBean.getStatus() == 2) {
                viewHolder.tvConfirm.setText("已拒绝");
                viewHolder.tvConfirm.setTextColor(context.getResources().getColor(R.color.btn_refuuse_apply));
            }
            // A null or empty logo string loads the bundled default logo instead, so either way an
            // image is loaded and a recycled row does not keep the previous record's picture.
            if (resultBean.getHrCompanyLogo() != null && !resultBean.getHrCompanyLogo().toString().equals("")) {
                GlideEngine.getGlide(context).loadCircleImage(resultBean.getHrCompanyLogo().toString(), viewHolder.imgLogo, -1);
            } else {
                GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo, viewHolder.imgLogo, -1);
            }
            viewHolder.tvName.setText(resultBean.getHrCompanyName());
            viewHolder.tvDateTime.setText(resultBean.getCreateTime());
            viewHolder.tvPrice.setText("-" + resultBean.getPayMoney());
        }
        if (roleId.equals("hr") && hrAccountDetails == 1) {
            viewHolder.tvName.setText("示例酒店用人单位");
        }

        // For "hr" mode 2 the row shows the worker's avatar and name with a minus sign; confirmed
        // status is drawn in black here instead of title_background.
        if (roleId.equals("hr") && hrAccountDetails == 2) {
            PaymentDetailsInfo.DataBean.ResultBean resultBean = workerPayMentList.get(i);
            if (resultBean.getStatus() == 0) {
                viewHolder.tvConfirm.setText("未确认");
                viewHolder.tvConfirm.setTextColor(context.getResources().getColor(R.color.btn_refuuse_apply));
            }
            if (resultBean.getStatus() == 1) {
                viewHolder.tvConfirm.setText("已确认");
                viewHolder.tvConfirm.setTextColor(context.getResources().getColor(R.color.black));
            }
            if (resultBean.getStatus() == 2) {
                viewHolder.tvConfirm.setText("已拒绝");
                viewHolder.tvConfirm.setTextColor(context.getResources().getColor(R.color.btn_refuuse_apply));
            }

            if (resultBean.getWorkerAvatar() != null && !resultBean.getWorkerAvatar().toString().equals("")) {
                GlideEngine.getGlide(context).loadCircleImage(resultBean.getWorkerAvatar().toString(), viewHolder.imgLogo, -1);
            } else {
                GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_avatar, viewHolder.imgLogo, -1);
            }
            // getWorkerName() must be non-null, because toString is called on it directly.
            viewHolder.tvName.setText(resultBean.getWorkerName().toString());
            viewHolder.tvDateTime.setText(resultBean.getCreateTime());
            viewHolder.tvPrice.setText("-" + resultBean.getPayMoney());
        }

        // For "hr" mode 1 the row shows the hotel's logo and name with a plus sign; for example,
        // payMoney 150 shows "+150". The name set here overwrites the one set just above for the
        // same mode.
        if (roleId.equals("hr") && hrAccountDetails == 1) {
            PaymentDetailsInfo.DataBean.ResultBean resultBean = hrCompanyPayMentList.get(i);
            if (resultBean.getStatus() == 0) {
                viewHolder.tvConfirm.setText("未确认");
                viewHolder.tvConfirm.setTextColor(context.getResources().getColor(R.color.btn_refuuse_apply));
            } else if (resultBean.getStatus() == 1) {
                viewHolder.tvConfirm.setText("已确认");
                viewHolder.tvConfirm.setTextColor(context.getResources().getColor(R.color.title_background));
            } else if (resultBean.getStatus() == 2) {
                viewHolder.tvConfirm.setText("已拒绝");
                viewHolder.tvConfirm.setTextColor(context.getResources().getColor(R.color.btn_refuuse_apply));
            }

            if (resultBean.getHotelLogo() != null && !resultBean.getHotelLogo().toString().equals("")) {
                GlideEngine.getGlide(context).loadCircleImage(resultBean.getHotelLogo().toString(), viewHolder.imgLogo, -1);
            } else {
                GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo, viewHolder.imgLogo, -1);
            }
            // getHotelName() must be non-null, because toString is called on it directly.
            viewHolder.tvName.setText(resultBean.getHotelName().toString());
            viewHolder.tvDateTime.setText(resultBean.getCreateTime());
            viewHolder.tvPrice.setText("+" + resultBean.getPayMoney());
        }


        // For "hw" the row shows the HR company's logo and name with a plus sign, and confirmed
        // status is drawn in black; getHrCompanyName() must be non-null.
        if (roleId.equals("hw")) {
            PaymentDetailsInfo.DataBean.ResultBean resultBean = workerPayMentList.get(i);
            if (resultBean.getStatus() == 0) {
                viewHolder.tvConfirm.setText("未确认");
                viewHolder.tvConfirm.setTextColor(context.getResources().getColor(R.color.btn_refuuse_apply));
            }
            if (resultBean.getStatus() == 1) {
                viewHolder.tvConfirm.setText("已确认");
                viewHolder.tvConfirm.setTextColor(context.getResources().getColor(R.color.black));
            }
            if (resultBean.getStatus() == 2) {
                viewHolder.tvConfirm.setText("已拒绝");
                viewHolder.tvConfirm.setTextColor(context.getResources().getColor(R.color.btn_refuuse_apply));
            }

            if (resultBean.getHrCompanyLogo() != null && !resultBean.getHrCompanyLogo().toString().equals("")) {
                GlideEngine.getGlide(context).loadCircleImage(resultBean.getHrCompanyLogo().toString(), viewHolder.imgLogo, -1);
            } else {
                GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo, viewHolder.imgLogo, -1);
            }
            viewHolder.tvName.setText(resultBean.getHrCompanyName().toString());
            viewHolder.tvDateTime.setText(resultBean.getCreateTime());
            viewHolder.tvPrice.setText("+" + resultBean.getPayMoney());
        }


        return view;
    }


    /**
     * Caches the five child views found once per inflated row, so that rebinding a recycled row
     * skips findViewById.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvDateTime;
        TextView tvConfirm;
        ImageView imgLogo;
    }


}
