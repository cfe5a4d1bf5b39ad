/*
 * Feeds an ExpandableListView with a two-level list: each group is an HR company task result from
 * the supplied list, and its children are that result's worker tasks. Group rows show the company
 * logo, name, needed and confirmed worker counts, a status label and an arrow that follows the
 * expanded state. Child rows fill an HwPresentItem with one worker's sex, avatar, phone, age, name
 * and task status. Both view methods reuse convertView through a holder kept in the view's tag,
 * and refill the holder's views from the item at the current position.
 */
package com.example.x.hotelmanagement.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.utils.GlideEngine;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.HwPresentItem;

import java.util.List;

public class ExpdListAdapter extends BaseExpandableListAdapter{
    private Context context;
    /**
     * Group positions index into this list, and child positions index into each result's
     * worker-task list.
     */
    private List<HrCompanyTaskInfo.DataBean.ResultBean> list;
    @BindView(R.id.hwpresentitem)
    HwPresentItem hwpresentitem;
    /**
     * Only compared with 3 in getGroupView, where 3 makes the status label visible.
     */
    private int task_type;
    private static final  String TAG ="ExpdListAdapter";
    public ExpdListAdapter(Context context, List<HrCompanyTaskInfo.DataBean.ResultBean> list) {
        this.context = context;
        this.list = list;
        Log.e(TAG, "ExpdListAdapter: "+task_type );
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, but the other methods call list.get directly and need
        // a non-null list.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getListWorkerTask must return a non-null list; an empty list gives a group with no
        // children.
        return list.get(groupPosition).getListWorkerTask().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getListWorkerTask().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so ids follow the position
        // rather than the item.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hrcompany_adapter, null);
            groupViewHolder = new ExpdListAdapter.GroupViewHolder(convertView);
            // The holder is stored in the tag so that a recycled convertView skips inflation and
            // view lookups.
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();

        }
       // Expanded groups get the up arrow and toasts, and collapsed groups get the down arrow. An
       // expanded group with no worker tasks queues an extra toast before the long-press hint on
       // each expanded render.
       if(true==isExpanded){
           groupViewHolder.hrcompanyDetails.setImageResource(R.mipmap.exlist_shang);
           if (list.get(groupPosition).getListWorkerTask().size()==0){
               ToastUtils.showShort(context,"该人力公司暂未分配小时工");
           }
           ToastUtils.showShort(context,"长按查看该人力公司信息");
       }else {
           groupViewHolder.hrcompanyDetails.setImageResource(R.mipmap.exlist_xia);
       }


        HrCompanyTaskInfo.DataBean.ResultBean resultBean = list.get(groupPosition);
        // A null or empty logo falls back to the default logo resource; otherwise the logo string
        // is loaded as a circular image.
        if (resultBean.getHrCompany().getLogo() == null || resultBean.getHrCompany().getLogo().equals("")) {
            GlideEngine.getGlide(context).loadCircleImage(R.mipmap.ic_default_logo, groupViewHolder.hrcompanyLogo, -1);
        } else {
            GlideEngine.getGlide(context).loadCircleImage(resultBean.getHrCompany().getLogo().toString(), groupViewHolder.hrcompanyLogo, -1);
        }


        // Statuses other than 1, 2, 4, 5 and 6 clear the label, so a recycled view does not keep
        // the previous group's label.
        if (resultBean.getStatus()==1){
            groupViewHolder.hrcompany_type_statu.setImageResource(R.mipmap.label_weijiedan);
        }else if(resultBean.getStatus()==2){
            groupViewHolder.hrcompany_type_statu.setImageResource(R.mipmap.label_yijiedan);
        }else if(resultBean.getStatus()==4){
            groupViewHolder.hrcompany_type_statu.setImageResource(R.mipmap.label_paidanzhong);
        }else if(resultBean.getStatus()==5){
            groupViewHolder.hrcompany_type_statu.setImageResource(R.mipmap.label_dengdaizuo);
        }else if(resultBean.getStatus()==6){
            groupViewHolder.hrcompany_type_statu.setImageResource(R.mipmap.label_zhengzaizuo);
        }else {
            groupViewHolder.hrcompany_type_statu.setImageDrawable(null);
        }


        groupViewHolder.hrcompanyName.setText(resultBean.getHrCompany().getName());
        // Counts are appended to fixed labels, so needWorkers 5 shows the label text followed by
        // 5.
        groupViewHolder.needNum.setText("所需人数："+resultBean.getNeedWorkers());
        groupViewHolder.existNum.setText("已接单人数："+resultBean.getConfirmedWorkers());
        Log.e(TAG, "getGroupView: "+groupPosition+"....."+task_type );
        // Visibility is only set to VISIBLE here; for any other task_type the label keeps whatever
        // visibility the layout or the recycled view already had.
        if(task_type==3){
            groupViewHolder.hrcompany_type_statu.setVisibility(View.VISIBLE);
        }

        return convertView;

    }


    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ExpdListAdapter.ChildViewHolder childViewHolder;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_hwpresent,null);
            childViewHolder = new ExpdListAdapter.ChildViewHolder(convertView);
            // The HwPresentItem is looked up here and cached on the holder, so recycled child rows
            // take it from the tag.
            childViewHolder.hwpresentitem = convertView.findViewById(R.id.hwpresentitem);
            convertView.setTag(childViewHolder);
        }else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        HrCompanyTaskInfo.DataBean.ResultBean resultBean = list.get(groupPosition);
        List<HrCompanyTaskInfo.DataBean.ResultBean.ListWorkerTaskBean> listWorkerTask = resultBean.getListWorkerTask();
        HrCompanyTaskInfo.DataBean.ResultBean.ListWorkerTaskBean listWorkerTaskBean = listWorkerTask.get(childPosition);
        // Only the exact strings FEMALE and MALE set a sex. getGender must not be null, because
        // equals is called on it.
        if (listWorkerTaskBean.getGender().equals("FEMALE")){
            childViewHolder.hwpresentitem.setHwSex(ConstantCode.SEX_GIRL);
        }else if(listWorkerTaskBean.getGender().equals("MALE")){
            childViewHolder.hwpresentitem.setHwSex(ConstantCode.SEX_BOY);
        }
        // getHeadImage must be non-null for toString to succeed. The age number is turned into
        // text by appending an empty string.
        childViewHolder.hwpresentitem.setHwAvatar(listWorkerTaskBean.getHeadImage().toString());
        childViewHolder.hwpresentitem.setPhone(listWorkerTaskBean.getMobile());
        childViewHolder.hwpresentitem.setAge(listWorkerTaskBean.getAge()+"");
        childViewHolder.hwpresentitem.setHwName(listWorkerTaskBean.getWorkerName());
        childViewHolder.hwpresentitem.setHuanVisition(listWorkerTaskBean.getTaskStatus());

        return convertView;
    }
    /**
     * Caches the six group-row views. ButterKnife.bind(this, view) fills the annotated fields
     * through the group binding class.
     */
    static class GroupViewHolder {
        @BindView(R.id.hrcompany_logo)
        ImageView hrcompanyLogo;
        @BindView(R.id.hrcompany_details)
        ImageView hrcompanyDetails;
        @BindView(R.id.hrcompany_name)
        TextView hrcompanyName;
        @BindView(R.id.needNum)
        TextView needNum;
        @BindView(R.id.existNum)
        TextView existNum;
        @BindView(R.id.hrcompany_type_statu)
        ImageView hrcompany_type_statu;
        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Wraps the single HwPresentItem of a child row; getChildView assigns that field after
     * constructing the holder.
     */
    static class ChildViewHolder {
        @BindView(R.id.hwpresentitem)
        HwPresentItem hwpresentitem;

        ChildViewHolder(View view) {
            ButterKnife.bind(view);
        }
    }



}
