/*
 * Lists pending-affairs rows in a RecyclerView, choosing each row's layout from the bean's isTask
 * flag and the user's role code. getItemViewType maps isTask 0 to a task row and 1 to a
 * bind-request row. onCreateViewHolder inflates a role-specific task layout or the bind layout,
 * and onBindViewHolder fills a CurrentTaskItem or ApplyBindItem from the bean at that position.
 * Tapping a row opens a details or bind screen and passes it the row's message id and its type
 * parsed as an integer. The list is held by reference, so row count and content follow whatever
 * the caller puts in it.
 */
package com.example.x.hotelmanagement.adapter.waitahandlerffair;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.ApplyBindInfo;
import com.example.x.hotelmanagement.bean.WaitHandlerAffairInfo;
import com.example.x.hotelmanagement.view.activity.ApplyBindActivity;
import com.example.x.hotelmanagement.view.activity.Hotel.HtTaskDetails;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HwTaskDetails;
import com.example.x.hotelmanagement.view.activity.HrCompany.HrTaskDetails;
import com.example.x.hotelmanagement.weight.ApplyBindItem;
import com.example.x.hotelmanagement.weight.CurrentTaskItem;

import java.util.List;

public class WaitHandlerAdapter extends RecyclerView.Adapter {
    private static final String TAG = "WaitHandlerAdapter";
    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so their values must stay distinct.
     */
    private static final int TYPE_SERVICE = 0;
    private static final int APPLYBIND = 1;
    private Context context;
    /**
     * The caller's list, stored without copying. Positions index straight into it, so a caller
     * that changes it must notify the adapter before the next layout pass.
     */
    private List<WaitHandlerAffairInfo.DataBean.ResultBean> list;
    /**
     * Role code compared against "hw", "hr" and "ht". It picks the task layout, which fields a
     * task row fills and which details screen a tap opens. It must be non-null, because every
     * comparison calls equals on it.
     */
    private String roleId;
    private static final int WORKER_HRTASK = 2;
    private ApplyBindInfo applyBindInfo;
    /**
     * Bean for the position most recently passed to getItemViewType. onBindViewHolder reads its
     * own local beans instead.
     */
    private WaitHandlerAffairInfo.DataBean.ResultBean resultBean;


    /**
     * Keeps all three arguments as given. Nothing is inflated or read until RecyclerView asks for
     * rows.
     */
    public WaitHandlerAdapter(Context context, List<WaitHandlerAffairInfo.DataBean.ResultBean> list, String roleId) {
        this.context = context;
        this.list = list;
        this.roleId = roleId;
    }

    /**
     * Inflates with attachToRoot false, so the row is measured against the list's parameters but
     * RecyclerView adds it to the list itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_SERVICE:
                // Task rows get one of three layouts keyed by role. Each must contain a
                // CurrentTaskItem with id CurrentTask, because the holder's required binding looks
                // it up.
                if(roleId.equals("hw")){
                    view = LayoutInflater.from(context).inflate(R.layout.adapter_hwwaithandlertask, parent, false);
                }else if(roleId.equals("hr")){
                    view=LayoutInflater.from(context).inflate(R.layout.adapter_hrwaithandlertask,parent,false);
                }else if(roleId.equals("ht")){
                    view=LayoutInflater.from(context).inflate(R.layout.adapter_htwaithandlertask,parent,false);
                }
                holder = new TypeServiceViewHolder(view);
                break;
            case APPLYBIND:
                // This layout must hold an ApplyBindItem with id applybind for ApplyBindViewHolder
                // to bind.
                view = LayoutInflater.from(context).inflate(R.layout.adapter_applybind, parent, false);
                holder = new ApplyBindViewHolder(view);
                break;
            case WORKER_HRTASK:
                // Reuses the hr task layout, so it carries the same CurrentTask view that the
                // holder binds.
                view = LayoutInflater.from(context).inflate(R.layout.adapter_hrwaithandlertask, parent, false);
                holder = new Worker_HrTaskViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * RecyclerView only hands back a holder that was created for the same view type, so switching
     * on getItemViewType again keeps the casts below matched to their holders.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_SERVICE://0表示任务类型的通知
                final TypeServiceViewHolder holder1 = (TypeServiceViewHolder) holder;
                final WaitHandlerAffairInfo.DataBean.ResultBean resultBean = list.get(position);
                if(resultBean.getIsTask()==0){//0表示任务
                    // The type is a status code shown as an icon. It must parse as an integer, or
                    // parseInt throws NumberFormatException.
                    if (resultBean.getType() != null && !resultBean.getType().toString().equals("")) {
                        holder1.curremtTask.setTask_type_img(Integer.parseInt(resultBean.getType().toString()));
                    }
                    if (resultBean.getHourlyPay() != null && !resultBean.getHourlyPay().toString().equals("")) {
                        // For example, an hourly pay of 20 shows as "20元/时". The else branch
                        // writes empty text so a recycled holder drops the previous row's price.
                        holder1.curremtTask.setTask_price(resultBean.getHourlyPay()+"元/时");//酬金
                    } else {
                        holder1.curremtTask.setTask_price("");
                    }
                    if(resultBean.getTaskTypeText()!=null&& !resultBean.getTaskTypeText().toString().equals("")){
                        holder1.curremtTask.setTask_type_tv(resultBean.getTaskTypeText().toString());
                    } else {
                        holder1.curremtTask.setTask_type_tv("");
                    }
                    // Produces "F-T  S-E" from the from date, to date and daily start and end,
                    // with two spaces between the parts. fromDate has no null check, and toString
                    // is called on it.
                    holder1.curremtTask.setTask_time(resultBean.getFromDate().toString()+"-"+resultBean.getToDate()+"  "+resultBean.getDayStartTime()+"-"+resultBean.getDayEndTime());
                    // For role ht, the hotel name and the place are left unset.
                    if (resultBean.getHotelName()!= null && !resultBean.getHotelName().toString().equals("")) {
                        if(!roleId.equals("ht")){
                            holder1.curremtTask.setTask_hotal(resultBean.getHotelName().toString());
                        }
                    }
                    if (resultBean.getArea() != null && !resultBean.getArea().toString().equals("")) {
                        Log.e(TAG, "onBindViewHolder: " + resultBean.getArea().toString());
                        if (resultBean.getAddress() != null && !resultBean.getAddress().toString().equals("")) {
                            // Area and address are joined and every hyphen is removed, so area
                            // "A-B" with address "C" shows as "ABC". With no address only the area
                            // shows, and with no area the place reads 未知.
                            String addressNew = (resultBean.getArea().toString() + resultBean.getAddress().toString()).replace("-", "");
                            if(!roleId.equals("ht")){
                                holder1.curremtTask.setTask_place(addressNew);
                            }
                        } else {
                            if(!roleId.equals("ht")){
                                holder1.curremtTask.setTask_place(resultBean.getArea().toString());
                            }
                        }
                    } else {
                        if(!roleId.equals("ht")){
                            holder1.curremtTask.setTask_place("未知");
                        }
                    }
                    // Shown only when the need, lack and confirmed counts are all present. The text prints
                    // the need and confirmed counts, e.g. "所需5人, 已报名3人". Workers (hw) never see
                    // this line.
                    if (resultBean.getNeedWorkers() != null && !resultBean.getNeedWorkers().toString().equals("") && resultBean.getLackWorkers() != null && !resultBean.getLackWorkers().toString().equals("") && resultBean.getConfirmedWorkers() != null) {
                        if(!roleId.equals("hw")){
                            holder1.curremtTask.setTask_peopleNum("所需" + resultBean.getNeedWorkers().toString() + "人, 已报名" + resultBean.getConfirmedWorkers().toString() + "人");
                        }
                    } else if(!roleId.equals("hw")){
                        holder1.curremtTask.setTask_peopleNum("");
                    }
                // Set on each bind, so the listener captures this row's bean rather than the one
                // the holder first showed.
                holder1.curremtTask.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A row without a type does nothing when tapped, since the status extra is
                        // parsed from the type.
                        if (resultBean.getType() == null || resultBean.getType().toString().equals("")) {
                            return;
                        }
                        // The three role checks are separate ifs, but roleId holds one value, so
                        // at most one screen starts. hw and ht also pass applicantType, while hr
                        // does not.
                        if (roleId.equals("hw")) {
                            Intent intent=new Intent(context, HwTaskDetails.class);
                            intent.putExtra("messageId", resultBean.getMessageId());
                            intent.putExtra("taskstatus", Integer.parseInt(resultBean.getType()));
                            intent.putExtra("taskPage",2);//等待处理页面跳转
                            intent.putExtra("applicantType",resultBean.getApplicantType());
                            context.startActivity(intent);

                        }
                        if (roleId.equals("hr")) {
                            Intent intent=new Intent(context, HrTaskDetails.class);
                            intent.putExtra("taskstatus", Integer.parseInt(resultBean.getType()));
                            Log.e(TAG, "onClick: " + Integer.parseInt(resultBean.getType()));
                            intent.putExtra("messageId", resultBean.getMessageId());
                            intent.putExtra("taskPage",2);
                            context.startActivity(intent);
                        }
                        if(roleId.equals("ht")){
                            Intent intent=new Intent(context, HtTaskDetails.class);
                            intent.putExtra("taskstatus", Integer.parseInt(resultBean.getType()));
                            intent.putExtra("messageId", resultBean.getMessageId());
                            intent.putExtra("taskPage",2);//等待处理
                            intent.putExtra("applicantType",resultBean.getApplicantType());
                            context.startActivity(intent);
                        }
                    }
                    });
                }
                break;
            case APPLYBIND:
                final ApplyBindViewHolder holder2 = (ApplyBindViewHolder) holder;
                // Bind-request row. The icon comes from the type code, the logo from the bean's
                // logo string or a default mipmap, and the content text only when it is present.
                final WaitHandlerAffairInfo.DataBean.ResultBean resultBean1 = list.get(position);
                if(resultBean1.getIsTask()==1){
                    if (resultBean1 != null) {
                        if (resultBean1.getType() != null && !resultBean1.getType().toString().equals("")) {
                            if (roleId.equals("hw")) {
                                holder2.applybind.setTabImg(Integer.parseInt(resultBean1.getType()));
                            } else {
                                holder2.applybind.setTabImg(Integer.parseInt(resultBean1.getType()));
                            }
                        }
                        // The else branch resets to the default logo so a recycled holder does not
                        // keep the previous row's logo.
                        if (resultBean1.getLogo() != null && !resultBean1.getLogo().toString().equals("")) {
                            holder2.applybind.setBindLogo(resultBean1.getLogo().toString());
                        } else {
                            holder2.applybind.setBindLogo(R.mipmap.ic_default_logo);
                        }
                        if (resultBean1.getContent() != null && !resultBean1.getContent().equals("")) {
                            holder2.applybind.setBindContent(resultBean1.getContent().toString());
                        }

                        // Opens ApplyBindActivity with the role, the type parsed as the notice
                        // code, the message id and the applicant type. The type is parsed only
                        // when the row is tapped.
                        holder2.applybind.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, ApplyBindActivity.class);
                                intent.putExtra("roleId", roleId);
                                intent.putExtra("notice", Integer.parseInt(resultBean1.getType()));
                                intent.putExtra("messageId", resultBean1.getMessageId());
                                intent.putExtra("applicantType",resultBean1.getApplicantType());
                                context.startActivity(intent);
                            }
                        });
                    }
                }
                break;
            // Fills the same task fields as a task row, for every role, except that the person
            // count is still hidden for hw.
            case WORKER_HRTASK:
                final Worker_HrTaskViewHolder holder3 = (Worker_HrTaskViewHolder) holder;
                final WaitHandlerAffairInfo.DataBean.ResultBean resultBean2 = list.get(position);
                if (resultBean2.getIsTask() == 0) {//0表示任务
                    if (resultBean2.getType() != null && !resultBean2.getType().toString().equals("")) {
                        holder3.curremtTask.setTask_type_img(Integer.parseInt(resultBean2.getType().toString()));
                    }
                    if (resultBean2.getHourlyPay() != null && !resultBean2.getHourlyPay().toString().equals("")) {
                        holder3.curremtTask.setTask_price(resultBean2.getHourlyPay()+"元/时");
                    }
                    if (resultBean2.getTaskTypeText() != null && !resultBean2.getTaskTypeText().toString().equals("")) {
                        holder3.curremtTask.setTask_type_tv(resultBean2.getTaskTypeText().toString());
                    }
                    holder3.curremtTask.setTask_time(resultBean2.getFromDate().toString()+"-"+resultBean2.getToDate()+"  "+resultBean2.getDayStartTime()+"-"+resultBean2.getDayEndTime());
                    // The hotel name is shown for every role here, and toString is called on it
                    // directly, so it must be non-null.
                    holder3.curremtTask.setTask_hotal(resultBean2.getHotelName().toString());
                    if (resultBean2.getArea() != null && !resultBean2.getArea().toString().equals("")) {
                        Log.e(TAG, "onBindViewHolder: " + resultBean2.getArea().toString());
                        if (resultBean2.getAddress() != null && !resultBean2.getAddress().toString().equals("")) {
                            String addressNew = (resultBean2.getArea().toString() + resultBean2.getAddress().toString()).replace("-", "");
                            holder3.curremtTask.setTask_place(addressNew);
                        } else {
                            holder3.curremtTask.setTask_place(resultBean2.getArea().toString());
                        }
                    } else {
                        holder3.curremtTask.setTask_place("未知");
                    }

                    if (resultBean2.getNeedWorkers() != null && !resultBean2.getNeedWorkers().toString().equals("") && resultBean2.getLackWorkers() != null && !resultBean2.getLackWorkers().toString().equals("")) {
                        if (!roleId.equals("hw")) {
                            holder3.curremtTask.setTask_peopleNum("所需" + resultBean2.getNeedWorkers().toString() + "人, 已报名" + resultBean2.getConfirmedWorkers().toString() + "人");
                        }
                    }
                    // Opens the hw details screen whatever roleId holds, using the same extras as
                    // a worker task row.
                    holder3.curremtTask.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, HwTaskDetails.class);
                            intent.putExtra("messageId", resultBean2.getMessageId());
                            intent.putExtra("taskstatus", Integer.parseInt(resultBean2.getType()));
                            intent.putExtra("taskPage", 2);
                            intent.putExtra("applicantType", resultBean2.getApplicantType());
                            context.startActivity(intent);
                        }
                    });

                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        Log.e(TAG, "getItemCount: " + list.size());
        return list.size() != 0 ? list.size() : 0;
    }


    /**
     * Maps isTask 0 to TYPE_SERVICE and 1 to APPLYBIND; any other value gives -1. It also stores
     * the bean it read in the resultBean field.
     */
    @Override
    public int getItemViewType(int position) {
        resultBean = list.get(position);
        return resultBean.getIsTask() == 0 ? TYPE_SERVICE : resultBean.getIsTask() == 1 ?
                APPLYBIND : -1;
    }

    /**
     * ButterKnife.bind fills applybind through the matching _ViewBinding class, which throws if
     * the view is missing. The listener set here does nothing, and onBindViewHolder installs the
     * one that opens ApplyBindActivity.
     */
    class ApplyBindViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.applybind)
        ApplyBindItem applybind;

        public ApplyBindViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            applybind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Binds curremtTask through its _ViewBinding class and sets a listener that does nothing.
     * onBindViewHolder sets the listener that opens a details screen.
     */
    class TypeServiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.CurrentTask)
        CurrentTaskItem curremtTask;

        public TypeServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            curremtTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

    }

    /**
     * Same binding as the task holder, with no listener at construction. onBindViewHolder sets the
     * only one.
     */
    class Worker_HrTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.CurrentTask)
        CurrentTaskItem curremtTask;

        public Worker_HrTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
