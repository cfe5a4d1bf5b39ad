/*
 * Shows one of two worker lists from a task's details, chosen by type: 1 selects the distributed
 * list and 2 the refused list. The constructor stores the raw list in the field that matches type.
 * getCount, getItem and getView branch on the same value. Each row is a single HwPresentItem
 * filled with avatar, name, sex, age and mobile, and with the task status for distributed entries
 * only.
 */
package com.example.x.hotelmanagement.adapter.ht_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HotelCurrentTaskDetailsInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.weight.HwPresentItem;

import java.util.List;

public class HotelTaskDetails_WorkerListAdapter extends BaseAdapter {

    private Context context;

    //已推送
    private List<HotelCurrentTaskDetailsInfo.DataBean.ListTaskWorkerBean.DistributedListBean> list;

    //被拒绝
    private List<HotelCurrentTaskDetailsInfo.DataBean.ListTaskWorkerBean.RefusedListBean> refusedListBeanList;

    /**
     * Only 1 and 2 are handled; any other value gives zero rows and null items.
     */
    private int type;

    /**
     * The raw List is assigned without a check, so its elements must match the bean type for the
     * given type, or the cast inserted at list.get in getView throws ClassCastException.
     */
    public HotelTaskDetails_WorkerListAdapter(Context context, List list, int type){
        if(type == 1){
            this.list = list;
        }else if(type == 2){
            this.refusedListBeanList = list;
        }

        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Stays 0 for an unknown type or a null list.
        int count = 0;
        if(type == 1){
            count = list!=null? list.size():0;
        }else if(type == 2){
            count = refusedListBeanList!=null? refusedListBeanList.size():0;
        }

        return count;
    }

    @Override
    public Object getItem(int i) {
        // Type 1 reads the distributed list, 2 the refused list, and any other type returns null
        // without touching either list.
        return type == 1?list.get(i):type==2?refusedListBeanList.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HotelTaskDetails_WorkerListAdapter.ViewHolder holder;
        // Inflates and caches the single HwPresentItem only for a fresh row; recycled rows reuse
        // the holder from the tag.
        if(view==null){
            view = LayoutInflater.from(context).inflate(R.layout.item_hoteltaskdetails_workerlist, null);
            holder = new HotelTaskDetails_WorkerListAdapter.ViewHolder();

            holder.itemWorker = view.findViewById(R.id.item_worker);
            view.setTag(holder);
        }else{
            holder = (HotelTaskDetails_WorkerListAdapter.ViewHolder) view.getTag();
        }

        if(type == 1){
            HotelCurrentTaskDetailsInfo.DataBean.ListTaskWorkerBean.DistributedListBean mListBean = list.get(i);
            holder.itemWorker.setHwAvatar(mListBean.getHeadImage());

            holder.itemWorker.setHwName(mListBean.getWorkerName());
            // getGender must not be null; "UNKNOWN" skips setHwSex entirely, "MALE" maps to
            // SEX_BOY, and any other string, e.g. "FEMALE", maps to SEX_GIRL.
            if(!mListBean.getGender().equals("UNKNOWN")){
                if(mListBean.getGender().equals("MALE")){
                    holder.itemWorker.setHwSex(ConstantCode.SEX_BOY);
                }else{
                    holder.itemWorker.setHwSex(ConstantCode.SEX_GIRL);
                }
            }

            // Concatenating an empty string turns the numeric age into text, so 30 becomes "30".
            holder.itemWorker.setAge(mListBean.getAge()+"");
            holder.itemWorker.setPhone(mListBean.getMobile());
            // Only the distributed branch passes a task status to the row.
            holder.itemWorker.setTaskStatus(mListBean.getTaskStatus());
        }else if(type == 2){
            // Refused entries are bound with the same avatar, name, sex, age and mobile rules, but
            // no task status.
            HotelCurrentTaskDetailsInfo.DataBean.ListTaskWorkerBean.RefusedListBean mListBean = refusedListBeanList.get(i);
            holder.itemWorker.setHwAvatar(mListBean.getHeadImage());
            holder.itemWorker.setHwName(mListBean.getWorkerName());

            if(!mListBean.getGender().equals("UNKNOWN")){
                if(mListBean.getGender().equals("MALE")){
                    holder.itemWorker.setHwSex(ConstantCode.SEX_BOY);
                }else{
                    holder.itemWorker.setHwSex(ConstantCode.SEX_GIRL);
                }
            }

            holder.itemWorker.setAge(mListBean.getAge()+"");
            holder.itemWorker.setPhone(mListBean.getMobile());
        }

        return view;
    }

    static class ViewHolder {
        HwPresentItem itemWorker;
    }
}
