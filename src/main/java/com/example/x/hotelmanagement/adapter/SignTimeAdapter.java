/*
 * Lists a worker's sign-in and sign-out times, one two-label row per work record. ButterKnife
 * binds the labels when a row is first inflated. getView then rewrites both labels from the record
 * at that position on every bind.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.WorkerWorkRecordInfo;

import java.util.List;

public class SignTimeAdapter extends BaseAdapter {

    private static final String TAG = "SignTimeAdapter";
    private Context context;
    private List<WorkerWorkRecordInfo.DataBean.ListBean.WorkListBean> signtimeList;

    public SignTimeAdapter(Context context,List<WorkerWorkRecordInfo.DataBean.ListBean.WorkListBean> signtimeList) {
        this.context = context;
        this.signtimeList=signtimeList;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since size() is called to log it. An empty list gives 0 rows,
        // and the conditional returns the same value as size() in every case.
        Log.e(TAG, "getCount: "+signtimeList.size() );
        return signtimeList.size()!=0?signtimeList.size():0;


    }

    @Override
    public Object getItem(int position) {
        return signtimeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is bound once through the ViewHolder constructor and kept in the tag; a reused
        // row takes its holder back from the tag.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sign_time, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An empty start or end time clears that label.
        if(!TextUtils.isEmpty(signtimeList.get(position).getStartTime())){
            Log.e(TAG, "getView: "+signtimeList.get(position).getStartTime() );
            viewHolder.signInTime.setText(signtimeList.get(position).getStartTime());
        } else {
            viewHolder.signInTime.setText("");
        }
        if(!TextUtils.isEmpty(signtimeList.get(position).getEndTime())){
            Log.e(TAG, "getView: "+signtimeList.get(position).getEndTime() );
            viewHolder.signOutTime.setText(signtimeList.get(position).getEndTime());

        } else {
            viewHolder.signOutTime.setText("");
        }

        return convertView;
    }

    /**
     * Its two fields are filled by ButterKnife.bind from the ids in the annotations, so the
     * item_sign_time layout must contain both ids.
     */
    static class ViewHolder {
        @BindView(R.id.sign_in_time)
        TextView signInTime;
        @BindView(R.id.sign_out_time)
        TextView signOutTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
