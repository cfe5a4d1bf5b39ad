/*
 * Fills WorkRecordItem rows from a list of daily work records, setting each row's sign times,
 * status labels, buttons, date, visibility mode and overdue state. Row buttons either open the
 * supplement or overtime application screens with the record's time and the task-worker id, or
 * send a status change for that day through HandlerWorkerWorkRecord. That request raises the
 * shared loading dialog first and closes it on a reply or an error. A reply also posts an
 * EventBusHandlerWorkerRecord with the server's success flag. The dialog is built once in the
 * constructor and reused by every row.
 */
package com.example.x.hotelmanagement.adapter.hw_adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.WorkerWorkRecordInfo;
import com.example.x.hotelmanagement.bean.eventbus.EventBusHandlerWorkerRecord;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.Hourlywork.ApplyOvertimeActivity;
import com.example.x.hotelmanagement.view.activity.Hourlywork.ApplySupplementActivity;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.example.x.hotelmanagement.weight.WorkRecordItem;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

//酒店劳务方时薪
public class HwSignRecordAdapter extends BaseAdapter{

    /**
     * Kept as passed, not copied; rows and click handlers both read it by position at the moment
     * they run.
     */
    private List<WorkerWorkRecordInfo.DataBean.ListBean> timeList;
    private Activity context;
    /**
     * Chooses the row mode in getView: "apply" shows the application bar and "tab" the status bar.
     * Any other value leaves the item's visibility as it was.
     */
    private String type;
    /**
     * Sent under the key "taskWorkerId" in both application intents and in the status request.
     */
    private String workerTaskId;
    private LoadingDialog loadingDialog;
    private static final String TAG="HwSignRecordAdapter";
    public HwSignRecordAdapter(Activity context,
                               List<WorkerWorkRecordInfo.DataBean.ListBean> timeList,
                               String type,String workerTaskId) {
        this.context = context;
        this.timeList = timeList;
        this.type=type;
        this.workerTaskId=workerTaskId;
        // Must run before any click, because showProgress uses loadingDialog without a null check.
        initLoadDialog();

    }

    @Override
    public int getCount() {
        // Both branches yield timeList.size(), so an empty list simply gives 0 rows.
        return timeList.size() != 0 ? timeList.size() : 0;

    }

    @Override
    public Object getItem(int position) {
        return timeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the records
        // themselves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_workrecord, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder, so a recycled view skips the binding lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        List<WorkerWorkRecordInfo.DataBean.ListBean.WorkListBean> workListBeans = timeList.get(position).getWorkList();
        //设置显示签到签退列表标题
        holder.workrecord.setSignTime(workListBeans);
        WorkerWorkRecordInfo.DataBean.ListBean.HotelStatusBean hotelStatusBean = timeList.get(position).getHotelStatus();
        //设置正常 早退 迟到 显示
        holder.workrecord.setImageTitle(hotelStatusBean);
        WorkerWorkRecordInfo.DataBean.ListBean.SysStatusBean sysStatusBean = timeList.get(position).getSysStatus();
        //设置按钮正常早退迟到显示
        holder.workrecord.setBtnTitle(sysStatusBean);
        //设置按钮显示
        holder.workrecord.setBtnTab(sysStatusBean);

        //设置日期
        holder.workrecord.setDate(timeList.get(position).getTime());
        Log.e(TAG, "getView: "+type );
        // A null or empty type skips both branches, so a recycled row keeps the visibility set by
        // its previous record.
        if(!TextUtils.isEmpty(type)) {
            if (type.equals("apply")) {
                holder.workrecord.setVisibily(WorkRecordItem.VISIBILITY_TYPE.APPLY.getValue());//显示补签加班等申请栏
            } else if (type.equals("tab")) {
                holder.workrecord.setVisibily(WorkRecordItem.VISIBILITY_TYPE.TAB.getValue());//显示正常早退迟到栏
            }
        }
        //设置任务是否已过期
        holder.workrecord.setTaskIsOverdue(timeList.get(position));
        //设置补签申请按钮点击事件
        holder.workrecord.setOnApplySupplementClickListener(new WorkRecordItem.OnApplySupplementClickListener() {
            // Listeners are replaced on every bind, so a recycled view acts on its current record;
            // the final position is read again at click time.
            @Override
            public void onApplySupplementClickListtener() {
                //1 进入申请补签页面
                Intent intent =new Intent(context,ApplySupplementActivity.class);
                // The row's date goes under "time" and workerTaskId under "taskWorkerId", the same
                // keys the overtime handler uses.
                intent.putExtra("time",timeList.get(position).getTime());
                intent.putExtra("taskWorkerId",workerTaskId);
                context.startActivity(intent);
            }
        });
        //设置加班申请按钮点击事件
        holder.workrecord.setOnApplyOverTimeClickListener(new WorkRecordItem.OnApplyOverTimeClickListener() {
            @Override
            public void onApplyOverTimeClickListener() {
                //1 进入申请加班页面
                Intent intent = new Intent(context,ApplyOvertimeActivity.class);
                intent.putExtra("time",timeList.get(position).getTime());
                intent.putExtra("taskWorkerId",workerTaskId);
                context.startActivity(intent);

            }
        });
        //设置填写修改迟到点击事件
        holder.workrecord.setOnLateClickListener(new WorkRecordItem.OnLateClickListener() {
            // The late button sends status 2; the early button sends 1 and the stay button sends
            // 3, each for the row's date.
            @Override
            public void onLateClickListener() {
                //1 显示progress
                showProgress(true);
                //2 调用接口
                HandlerWorkerWorkRecord(timeList.get(position).getTime(),workerTaskId,2);
            }
        });
        //设置填写或修改早退点击事件
        holder.workrecord.setOnEarlyClickListener(new WorkRecordItem.OnEarlyClickListener() {
            @Override
            public void OnEarlyClickListener() {
                //1 显示progress
                showProgress(true);
                //2 调用接口
                HandlerWorkerWorkRecord(timeList.get(position).getTime(),workerTaskId,1);
            }
        });
        //设置填写或修改
        holder.workrecord.setOnStayClickListener(new WorkRecordItem.OnStayClickListener() {
            @Override
            public void OnStayClickListener() {
                //1 显示progress
                showProgress(true);
                //2 调用接口
                HandlerWorkerWorkRecord(timeList.get(position).getTime(),workerTaskId,3);
            }
        });
        return convertView;
    }

    /**
     * Holds the row's single WorkRecordItem. ButterKnife.bind fills it through the matching
     * ViewBinding class, which requires R.id.workrecord in the inflated layout.
     */
    static class ViewHolder {
        @BindView(R.id.workrecord)
        WorkRecordItem workrecord;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * 处理任务天状态
     * @param date string 操作日期
     * @param taskWorkerId 任务工人id
     * @param status int 操作类型
     */
    private void HandlerWorkerWorkRecord(String date,String taskWorkerId,int status){
        // The request body holds the date, the task-worker id and the numeric status code chosen
        // by the clicked button.
        Map<String,Object> params = new HashMap();
        params.put("date",date);
        params.put("taskWorkerId",taskWorkerId);
        params.put("status",status);
        RetrofitHelper.getInstance(context)
                .hotelHandlerWorkerWorkRecord(params)
                .subscribe(new Subscriber<CurrencyBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Both onError and onNext close the dialog, so every failed or answered
                    // request ends its spinner; onCompleted has nothing left to do.
                    @Override
                    public void onError(Throwable e) {
                        //1 关闭progress
                        showProgress(false);
                        //2 显示错误信息
                        ToastUtils.showShort(context,"网络错误");
                    }

                    // This runs for any server reply, including a rejection. The message is shown
                    // either way, and the event carries isSuccess so subscribers can decide
                    // whether to refresh.
                    @Override
                    public void onNext(CurrencyBean currencyBean) {
                        //1 关闭progress
                        showProgress(false);
                        //2 显示返回信息
                        ToastUtils.showShort(context,currencyBean.getMessage());
                        //3 设置通知 刷新
                        EventBusHandlerWorkerRecord eventBusHandlerWorkerRecord = new EventBusHandlerWorkerRecord();
                        eventBusHandlerWorkerRecord.setSuccess(currencyBean.isSuccess());
                        EventBus.getDefault().post(eventBusHandlerWorkerRecord);
                    }
                });

    }

    /**
     * 初始化progress Dialog
     */
    public void initLoadDialog() {
        // A cancelable dialog can be closed with the back key while a request is still running,
        // which is why showProgress(false) checks isShowing before dismissing.
        loadingDialog = new LoadingDialog.Builder(context).setCancelable(true)
                .setShowMessage(false).build();
    }

    /**
     * 设置progress是否显示
     *
     * @param show 是否显示
     */
    public void showProgress(boolean show) {
        // A true argument always calls show(); a false argument dismisses only a dialog that is
        // still visible.
        if (show) {
            loadingDialog.show();
            Log.e(TAG, "showProgress: "+loadingDialog.isShowing() );
            Log.e(TAG, "showProgress: "+show);
        } else {
            Log.e(TAG, "showProgress: "+loadingDialog.isShowing() );
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
