/*
 * Shows the entries of an HrCompanyListInfo result list as rows, each with a round logo, a name
 * and a place line. Each row's three views are found once and cached in a ViewHolder stored as the
 * view's tag. getView then fills them from the ResultBean at that position, using blanks, "未知" or
 * a default logo where data is missing.
 */
package com.example.x.hotelmanagement.adapter.hw_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HrCompanyListInfo;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.List;

public class SquareListAdapter extends BaseAdapter {

    private Context context;
    private List<HrCompanyListInfo.DataBean.ResultBean> list;

    public SquareListAdapter(Context context, List<HrCompanyListInfo.DataBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of failing.
        if (list != null) {
            return list.size();
        }
        return 0;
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
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_hwsquare_hrcompany_item, null);
            holder = new ViewHolder();
            holder.img_cooperate_logo = view.findViewById(R.id.img_cooperate_logo);
            holder.tv_cooperate_name = view.findViewById(R.id.tv_cooperate_name);
            holder.tv_cooperate_place = view.findViewById(R.id.tv_cooperate_place);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (list.size() != 0) {
            HrCompanyListInfo.DataBean.ResultBean resultBean = list.get(i);
            // A missing name is set to an empty string rather than skipped, so a recycled row
            // never shows the previous company's name.
            if (resultBean.getName() != null && !resultBean.getName().toString().equals("")) {
                holder.tv_cooperate_name.setText(list.get(i).getName());
            } else {
                holder.tv_cooperate_name.setText("");
            }
            // With both values present the place reads "area-address", for example area "A" and
            // address "B" give "A-B". An area alone is shown on its own, and without an area the
            // address is ignored and "未知" is shown.
            if (resultBean.getArea() != null && !resultBean.getArea().toString().equals("")) {
                if (resultBean.getAddress() != null && !resultBean.getAddress().toString().equals("")) {
                    holder.tv_cooperate_place.setText(resultBean.getArea().toString() + "-" + resultBean.getAddress().toString());
                } else {
                    holder.tv_cooperate_place.setText(resultBean.getArea().toString());
                }
            } else {
                holder.tv_cooperate_place.setText("未知");
            }
            // A null or empty logo loads the bundled ic_default_logo, so a reused image view is
            // always overwritten.
            if (resultBean.getLogo() != null && !resultBean.getLogo().equals("")) {
                GlideEngine.getGlide(context).loadCircleImage(resultBean.getLogo(), holder.img_cooperate_logo, -1);
            } else {
                GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo, holder.img_cooperate_logo, -1);
            }
        }
        return view;
    }

    /**
     * The fields are filled by findViewById only when a row is first inflated, then reused through
     * the view's tag.
     */
    static class ViewHolder {
        ImageView img_cooperate_logo;
        TextView tv_cooperate_name;
        TextView tv_cooperate_place;
    }
}
