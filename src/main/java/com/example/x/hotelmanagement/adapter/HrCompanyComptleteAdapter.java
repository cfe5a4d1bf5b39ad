/*
 * Holds a list of HR company task results and reports its size and items to a list view. getView
 * returns the view it receives without inflating or filling it. The constructor is private, so
 * instances can only be created inside this class. ViewHolder binds its CurrentTask widget through
 * ButterKnife.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.weight.CurrentTaskItem2;

import java.util.List;

public class HrCompanyComptleteAdapter extends BaseAdapter {
    private Context context;
    private List<HrCompanyTaskInfo.DataBean.ResultBean> hrCompanyAllTasklist;

    private HrCompanyComptleteAdapter(Context context, List<HrCompanyTaskInfo.DataBean.ResultBean> hrCompanyAllTasklist) {
        this.context = context;
        this.hrCompanyAllTasklist = hrCompanyAllTasklist;
    }

    @Override
    public int getCount() {
        // Both branches give the list size, so an empty list gives 0.
        return hrCompanyAllTasklist.size() != 0 ? hrCompanyAllTasklist.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return hrCompanyAllTasklist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return view;
    }

    class ViewHolder {
        @BindView(R.id.CurrentTask)
        CurrentTaskItem2 CurrentTask;

        /**
         * bind fills CurrentTask from the view by id through the matching ViewHolder_ViewBinding
         * class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
