/*
 * Feeds a ListView of HR companies in which each row can be ticked with a checkbox. Tick state is
 * kept per position in two public structures that each checkbox listener updates together: map
 * holds the positions currently checked, and mChecked holds a true/false flag for every position.
 * getView rebinds the listener for the row's position before restoring the checkbox from map. It
 * then shows the company's name, area and address, and a circular logo.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;
import com.example.x.hotelmanagement.bean.adapter.ChooseHrCompanyBean;
import com.example.x.hotelmanagement.utils.GlideEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseHrCompanyListAdapter extends BaseAdapter {


    /**
     * Holds a key only for checked positions; unchecking removes the key rather than storing
     * false.
     */
    public Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Holds one flag per list item, all set to false in the constructor and never resized, so the
     * list must not grow after the adapter is built.
     */
    public List<Boolean> mChecked;
    public List<ChooseHrCompanyBean> hrCompanyBeenList = new ArrayList<>();
    private Context context;
    private List<BindHrCompanyInfo.DataBean.ResultBean> list;
    private boolean isCheck;

    /**
     * list must be non-null here even though getCount tolerates null, because its size is read to
     * fill mChecked.
     */
    public ChooseHrCompanyListAdapter(Context context, List<BindHrCompanyInfo.DataBean.ResultBean> list) {

        this.context = context;
        this.list = list;
        mChecked = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mChecked.add(false);
        }
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;

    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The listener is replaced before setChecked runs, so that the restored state is recorded
     * against position i. For example, a row last used for checked position 3 is reused for
     * unchecked position 10. setChecked(false) then fires the new listener, which removes 10 from
     * map and sets mChecked[10] to false, and position 3 stays checked.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_choosehrcompanyitem, null);
            viewHolder = new ViewHolder();
            viewHolder.imgSelect = view.findViewById(R.id.img_select);
            viewHolder.tvHrCompanyName = view.findViewById(R.id.tv_hrCompany_name);
            viewHolder.tvHrCompanyPlace = view.findViewById(R.id.tv_hrCompany_place);
            viewHolder.imgHrCompanyLogo = view.findViewById(R.id.img_hrCompany_logo);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.imgSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    map.put(i, true);
                    mChecked.set(i, isChecked);
                } else {
                    map.remove(i);
                    mChecked.set(i, isChecked);
                }
            }
        });
        if (map != null && map.containsKey(i)) {
            viewHolder.imgSelect.setChecked(true);
        } else {
            viewHolder.imgSelect.setChecked(false);
        }
        // A null record leaves the row's text and logo as they were from its previous use; only
        // the checkbox is reset.
        BindHrCompanyInfo.DataBean.ResultBean resultBean = list.get(i);
        if (resultBean != null) {
            if (resultBean.getName() != null && !resultBean.getName().toString().equals("")) {
                viewHolder.tvHrCompanyName.setText(resultBean.getName());
            } else {
                viewHolder.tvHrCompanyName.setText("未知");
            }
            // Place is shown only when area is present, and address is appended without a
            // separator ("A" + "B" gives "AB"). Without an area, the place is cleared.
            if (resultBean.getArea() != null && !resultBean.getArea().toString().equals("")) {
                if (resultBean.getAddress() != null && !resultBean.getAddress().toString().equals("")) {
                    viewHolder.tvHrCompanyPlace.setText(resultBean.getArea().toString() + resultBean.getAddress().toString());
                } else {
                    viewHolder.tvHrCompanyPlace.setText(resultBean.getArea().toString());
                }
            } else {
                viewHolder.tvHrCompanyPlace.setText("");
            }
            // Only a null logo falls back to the default image; any non-null value, even an empty
            // one, is passed to the loader as a string.
            if (resultBean.getLogo() != null) {
                GlideEngine.getGlide(context).loadCircleImage(resultBean.getLogo().toString(), viewHolder.imgHrCompanyLogo, -1);
            } else {
                GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo, viewHolder.imgHrCompanyLogo, -1);
            }
        }

        return view;
    }

    /**
     * Caches the row's four child views so that reused rows skip findViewById.
     */
    static class ViewHolder {
        TextView tvHrCompanyName;
        TextView tvHrCompanyPlace;
        ImageView imgHrCompanyLogo;
        CheckBox imgSelect;
    }
}
