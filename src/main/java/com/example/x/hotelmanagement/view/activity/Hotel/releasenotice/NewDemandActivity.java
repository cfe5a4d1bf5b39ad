/*
 * Collects a labour demand from a hotel user and hands it to a presenter for publishing. The
 * inputs are service type, work content, a date range, a daily time window and an hourly price,
 * plus settlement terms and quotas for HR companies and for directly hired workers. The presenter
 * opens the pickers and reports back through the show and select callbacks, which fill the fields
 * read by the issue button. Chooser screens return their selected lists through onActivityResult,
 * and EventBus delivers per-company head counts and reload signals. initLoadDialog must run before
 * initView, because initView shows the loading dialog at once.
 */
package com.example.x.hotelmanagement.view.activity.Hotel.releasenotice;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.adapter.NewWorkHrCompanyListAdapter;
import com.example.x.hotelmanagement.adapter.PartnerHourlyWorkAdapter;
import com.example.x.hotelmanagement.adapter.SpinnerServiceTypeAdapter;
import com.example.x.hotelmanagement.base.BaseActivity;
import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;
import com.example.x.hotelmanagement.bean.HrCompanyBindingWorker;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
import com.example.x.hotelmanagement.bean.service_bean.Service_ReleaseTask;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.contract.NewDemandContract;
import com.example.x.hotelmanagement.presenter.NewDemandPresenterImp;
import com.example.x.hotelmanagement.utils.CommonUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.view.activity.ChooseHourlyWorkListActivity;
import com.example.x.hotelmanagement.view.activity.ChooseHrCompanyListActivity;
import com.example.x.hotelmanagement.view.activity.SelectServiceTypeActivity;
import com.example.x.hotelmanagement.weight.ActionPromptDialog;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.DateItem;
import com.example.x.hotelmanagement.weight.LoadingDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewDemandActivity extends BaseActivity implements View.OnClickListener, NewDemandContract.NewDemandView
{
  private static final String TAG = "NewDemandActivity";
  private NewDemandPresenterImp newDemandPresenterImp;
  /**
   * Passed to the presenter's date and time pickers to say whether the start or the end of a range
   * is being picked.
   */
  private static final int WORKSTART = 0;
  private static final int WORKEND   = 1;
  private LoadingDialog   loadingDialog;
  @BindView(R.id.spinner) Spinner spinnerType;
  @BindView(R.id.edt_price) TextView   edtPrice;
  @BindView(R.id.tv_SettlementCycle_hr) TextView tvSettlementCycleHr;
  @BindView(R.id.tv_distribute_hr) TextView tvDistributeHr;
  @BindView(R.id.selected_hw_list) CustomListView      selectedHwList;
  @BindView(R.id.tv_SettlementCycle_worker) TextView    tvSettlementCycleWorker;
  @BindView(R.id.tv_EnrollForWorkers) TextView       tvEnrollForWorkers;
  @BindView(R.id.selected_worker_list) CustomListView selectedWorkerList;
  @BindView(R.id.btnIssue) Button    btnIssue;
  @BindView(R.id.edt_content) EditText  edtContent;
  @BindView(R.id.text_title) TextView label_label_title;
  //用于过滤 spinner 初始化时的首次选中回调
  boolean first = true;
  @BindView(R.id.button_backward) ImageView backBtn;
  @BindView(R.id.select_hr) TextView select_hr;//人力公司(按人)
  @BindView(R.id.select_worker) TextView select_worker;//直招小时工
  @BindView(R.id.img_select_hr) ImageView img_select_hw;
  @BindView(R.id.img_select_worker) ImageView img_select_worker;
  @BindView(R.id.item_workDate) public DateItem itemWorkDate;
  /**
   * Local midnight in epoch milliseconds, set by showWorkStartDate and showWorkEndDate and copied
   * into the task when it is issued.
   */
  private long fromDate, toDate; //任务时间段
  @BindView(R.id.item_workTime) public DateItem itemWorkTime;
  private ArrayList<String> firstData;
  private ArrayList<String> secondData;
  /**
   * Indexes into firstData and secondData from the settlement pickers. The first index is 0 for
   * day and 1 for month, and the interval sent is the second index plus one.
   */
  private int selectedFirstIndex_hr, selectedSecondIndex_hr, selectedFirstIndex_worker, selectedSecondIndex_worker;
  private QueryHotelInformation.DataBean.ServiceTypeBean serviceTypeBean;//spinner选中服务对象
  private EventBus eventBus;
  public  ActionPromptDialog dialog;
  /**
   * Filled only by the getPeopleNum event. On issue it must hold one entry per chosen HR company,
   * each with a non-zero worker count.
   */
  private Map<Integer, Service_ReleaseTask.T> peopleMap;//每个人力公司的人数
  private List<BindHrCompanyInfo.DataBean.ResultBean> hrCompanyList;//人力公司list
  private List<HrCompanyBindingWorker.DataBean.ResultBean> directWorkerList;//直招小时工list
  /**
   * These flags decide which channel blocks are checked and sent on issue. They are toggled by the
   * tick images and set to true when a chooser returns a non-empty list.
   */
  private boolean selectHrFlag = false;//是否选择 人力公司(按人)
  private boolean selectWorkerFlag = false;//是否选择 直招小时工

  @Override
  public int getContentViewId()
  { return R.layout.activity_newdemand; }

  @Override
  public void initView()
  {
    ButterKnife.bind(this);
    // The null guard keeps the activity from registering with EventBus twice, and onFinish undoes
    // the registration.
    if (eventBus == null)
    {
      eventBus = EventBus.getDefault();
      eventBus.register(this);
    }
    setTitle();
    setWorkSectionClick();
    newDemandPresenterImp = new NewDemandPresenterImp(this);
    // The progress shown here is hidden again at the start of initSpinnerData.
    showProgress(true);
    newDemandPresenterImp.getLocalStoreageInfo();
  }

  //设置标题 并准备结算周期选项数据
  private void setTitle()
  {
    label_label_title.setText("发布需求");
    backBtn.setVisibility(View.VISIBLE);
    backBtn.setOnClickListener(this);
    // firstData gives the unit, index 0 for day and 1 for month. secondData gives the interval
    // strings "1" to "30", so picker index i means i+1.
    firstData = new ArrayList<>();
    firstData.add("日");
    firstData.add("月");
    secondData = new ArrayList<>();
    // The loop stops below 31, so 30 entries are added.
    for (int i = 1; i < 31; i++)
    {
      secondData.add("" + i);
    }
  }

  //设置工作信息的点击事件
  private void setWorkSectionClick()
  {
    itemWorkDate.setDateStartClick(new DateItem.OnDateStartClickListener()
    {
      @Override
      public void onDateStartClickListener()
      {
        newDemandPresenterImp.setWorkDate(WORKSTART);
      }
    });
    itemWorkDate.setDateEndClick(new DateItem.OnDateEndClickListener()
    {
      @Override
      public void onDateEndClickListener()
      {
        newDemandPresenterImp.setWorkDate(WORKEND);
      }
    });
    itemWorkTime.setDateStartClick(new DateItem.OnDateStartClickListener()
    {
      @Override
      public void onDateStartClickListener()
      {
        newDemandPresenterImp.setWorkTime(WORKSTART);
      }
    });
    itemWorkTime.setDateEndClick(new DateItem.OnDateEndClickListener()
    {
      @Override
      public void onDateEndClickListener()
      {
        newDemandPresenterImp.setWorkTime(WORKEND);
      }
    });
    edtPrice.setOnClickListener(this);
    tvSettlementCycleHr.setOnClickListener(this);
    tvDistributeHr.setOnClickListener(this);
    tvSettlementCycleWorker.setOnClickListener(this);
    tvEnrollForWorkers.setOnClickListener(this);
    select_hr.setOnClickListener(this);
    img_select_hw.setOnClickListener(this);
    img_select_worker.setOnClickListener(this);
    btnIssue.setOnClickListener(this);
    select_worker.setOnClickListener(this);
  }

  @Override
  public void initData()
  {

  }

  @Override
  public void onFinish()
  {
    if (eventBus != null)
    {
      eventBus.unregister(this);
    }
  }

  @Override
  public void verifyVersionCode()
  {

  }

  @Override
  public void initLoadDialog()
  {
    // The dialog can be cancelled by the user, so a long load can be dismissed without waiting for
    // showProgress(false).
    loadingDialog = new LoadingDialog.Builder(this)
        .setCancelable(true)
        .setShowMessage(false)
        .build();
  }

  public void showProgress(boolean isShow)
  {
    if (isShow)
    {
      loadingDialog.show();
    } else
    {
      // The isShowing check lets hide calls arrive when nothing is shown, such as a second
      // initSpinnerData call.
      if (loadingDialog.isShowing())
      {
        loadingDialog.dismiss();
      }
    }
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
      case R.id.edt_price://定价
        newDemandPresenterImp.showDialog("定价", "请输入定价(元/小时)", edtPrice);
        break;
      case R.id.btnIssue://发布需求
        // Each step below checks one input and copies it into this task. The first failure shows a
        // toast and leaves the switch, so nothing is sent and no dialog is shown.
        final Service_ReleaseTask releaseTask = new Service_ReleaseTask();
        //服务类型
        if (serviceTypeBean == null || serviceTypeBean.getText() == null|| serviceTypeBean.getText().toString().equals(""))
        {
          ToastUtils.showShort(this,"请选择服务类型");
          break;
        }
        releaseTask.setTaskTypeText(serviceTypeBean.getText().toString());
        releaseTask.setTaskTypeCode(serviceTypeBean.getPid());
        //工作内容
        if (edtContent.getText()==null||edtContent.getText().toString().equals(""))
        {
          ToastUtils.showShort(this,"请简要描述工作内容");
          break;
        }
        releaseTask.setTaskContent(edtContent.getText().toString().trim());
        //任务开始日期
        if (itemWorkDate.getStartDataView().getText()==null||itemWorkDate.getStartDataView().getText().toString().equals(""))
        {
          ToastUtils.showShort(this,"请选择任务开始日期");
          break;
        }
        //任务时间段开始日期
        releaseTask.setFromDateL(fromDate);
        //任务结束日期
        if (itemWorkDate.getEndDataView().getText()==null||itemWorkDate.getEndDataView().getText().toString().equals(""))
        {
          ToastUtils.showShort(this,"请选择任务结束日期");
          break;
        }
        //任务时间段结束日期
        releaseTask.setToDateL(toDate);
        //任务开始时间段
        if (itemWorkTime.getStartDataView().getText()==null||itemWorkTime.getStartDataView().getText().toString().equals(""))
        {
          ToastUtils.showShort(this,"请选择任务时间段开始时间");
          break;
        }
        // The fixed date prefix is put before the picked "hour:minute" text so the parsed value
        // carries only the time of day on that date. The end time below is parsed the same way.
        Long startTime = CommonUtils.getTime2("1970年1月1日 " + itemWorkTime.getStartDataView().getText().toString());
        Log.e(TAG, "onClick: " + startTime);
        releaseTask.setDayStartTimeL(startTime);

        //任务结束时间
        if (itemWorkTime.getEndDataView().getText()==null||itemWorkTime.getEndDataView().getText().toString().equals(""))
        {
          ToastUtils.showShort(this,"请选择任务时间段结束时间");
          break;
        }
        Long endTime = CommonUtils.getTime2("1970年1月1日 " + itemWorkTime.getEndDataView().getText().toString());
        Log.e(TAG, "onClick: " + endTime);
        releaseTask.setDayEndTimeL(endTime);
        //定价
        if (TextUtils.isEmpty(edtPrice.getText().toString().trim()) )
        {
          ToastUtils.showShort(this,"请输入定价");
          break;
        }
        // The price text must parse as a whole number, and it must be greater than zero to go on.
        if (Integer.parseInt(edtPrice.getText().toString().trim())<=0)
        {
          ToastUtils.showShort(this,"定价不能小于0元");
          break;
        }
        releaseTask.setHourlyPay(Integer.parseInt(edtPrice.getText().toString().trim()));
        if (selectHrFlag)
        {
          //如果选择了人力公司按人
          if (TextUtils.isEmpty(tvSettlementCycleHr.getText().toString().trim()))
          {
            ToastUtils.showShort(this,"检测到您已勾选选择人力公司，请完善给人力公司的结算周期");
            break;
          }
          //结算周期 0是日 1是月
          releaseTask.setSettlementPeriod(selectedFirstIndex_hr);
          //每几日/几个月结算一次
          releaseTask.setSettlementNum(selectedSecondIndex_hr + 1);
          if (TextUtils.isEmpty(tvDistributeHr.getText().toString().trim()))
          {
            ToastUtils.showShort(this,"检测到您已勾选选择人力公司，请完善给人力公司的人员名额");
            break;
          }
          //分配给人力公司的人员名额
          releaseTask.setHrNeedWorkers(Integer.parseInt(tvDistributeHr.getText().toString().trim()));
          // Companies are checked only when some were chosen. With the flag on and no companies,
          // only the cycle and quota are sent.
          if (hrCompanyList!=null&&hrCompanyList.size()!=0)
          {
            Set<Service_ReleaseTask.T> hrCompanySet = new HashSet<>();
            // A size mismatch means at least one chosen company has not yet reported a count
            // through getPeopleNum.
            if (peopleMap!=null&&peopleMap.size()==hrCompanyList.size())
            {
              Set<Map.Entry<Integer, Service_ReleaseTask.T>> set = peopleMap.entrySet();
              for (Map.Entry<Integer, Service_ReleaseTask.T> me : set)
              {
                Service_ReleaseTask.T value = me.getValue();
                if (value.getNeedWorkers()==0)
                {
                  ToastUtils.showShort(this,"请分发选择人力公司所需的小时工");
                  // return is used instead of break, because break would leave only the for loop
                  // and go on to the confirmation dialog.
                  return;
                }
                hrCompanySet.add(value);
              }
              releaseTask.setHrCompanySet(hrCompanySet);
            }else
            {
              ToastUtils.showShort(this,"请分发选择人力公司所需的小时工");
              break;
            }
          }

        }else
        {
          // With HR companies not selected, their quota is sent as zero so the task never carries
          // a stale value.
          releaseTask.setHrNeedWorkers(0);
        }
        if (selectWorkerFlag)
        {
          if (TextUtils.isEmpty(tvSettlementCycleWorker.getText().toString().trim()))
          {
            ToastUtils.showShort(this,"检测到您已勾选直招小时工，请完善给小时工的结算周期");
            break;
          }
          //结算周期 0是日 1是月
          releaseTask.setWorkerSettlementPeriod(selectedFirstIndex_worker);
          //每几日/几个月结算一次
          releaseTask.setWorkerSettlementNum(selectedSecondIndex_worker + 1);

          if (TextUtils.isEmpty(tvEnrollForWorkers.getText().toString().trim()))
          {
            ToastUtils.showShort(this,"检测到您已勾选直招小时工，请完善直招小时工名额");
            break;
          }
          //直招小时工名额
          releaseTask.setNeedWorkers(Integer.parseInt(tvEnrollForWorkers.getText().toString().trim()));
          if (directWorkerList!=null&&directWorkerList.size()!=0)
          {
            // Only each worker's id is sent, taken from the user object of every chosen entry, in
            // list order.
            ArrayList<String> workerSet = new ArrayList<>();
            for (HrCompanyBindingWorker.DataBean.ResultBean resultBean : directWorkerList) {
              workerSet.add(resultBean.getUser().getWorkerId());
            }
            releaseTask.setWorkerSet(workerSet);
          }
        }else
        {
          // Even when direct hiring is not ticked, any quota typed in is still sent. An empty
          // field sends 0.
          if (!TextUtils.isEmpty(tvEnrollForWorkers.getText().toString().trim()))
          {
            releaseTask.setNeedWorkers(Integer.parseInt(tvEnrollForWorkers.getText().toString().trim()));
          }else
          {
            releaseTask.setNeedWorkers(0);
          }
        }
        // This check comes after both channel blocks, so channel-specific messages win over this
        // general one.
        if (!selectHrFlag&&!selectWorkerFlag)
        {
          ToastUtils.showShort(this,"请指定人力公司或小时工");
          break;
        }
        // The task is sent only from the dialog's agree button. Cancelling just closes the dialog
        // and leaves all inputs as they were.
        dialog = new ActionPromptDialog(NewDemandActivity.this).Builder();
        dialog.setTitle("提示").setContent("仔细核实信息有无错误，如确保无误，请问是否现在发布？")
            .setPromptClickListener("取消", "发布", new ActionPromptDialog.OnPromptClickListener()
            {
              @Override
              public void onCancelClickListener()
              {
                dialog.Dismiss();
              }

              @Override
              public void onAgreeClickListener()
              {
                showProgress(true);
                newDemandPresenterImp.releaseDemand(releaseTask);
              }
            });
        break;
      case R.id.tv_SettlementCycle_hr:
        // The last argument tells the presenter which callback to answer with: 0 means
        // selectHrCompanySettlementCycle, and 1 means selectWorkerSettlementCycle.
        newDemandPresenterImp.setSettlementCycle(firstData, secondData, 0);
        break;
      case R.id.tv_distribute_hr:
        newDemandPresenterImp.showDialog("人员名额", "请输入分配给人力的人员名额", tvDistributeHr);
        break;
      case R.id.img_select_hr:
        // Flips the HR channel on or off and swaps the tick image to match. The chosen company
        // list is kept either way.
        if (selectHrFlag)
        {
          selectHrFlag = false;
          img_select_hw.setBackgroundResource(R.mipmap.btn_weixuanzhong);

        } else
        {
          selectHrFlag = true;
          img_select_hw.setBackgroundResource(R.mipmap.btn_xuanzhong);
        }
        break;
      case R.id.select_hr:
        // A quota is needed first, because onActivityResult parses this text to build the list
        // adapter for request code 1.
        if (!TextUtils.isEmpty(tvDistributeHr.getText().toString().trim()))
        {
          Intent intent = new Intent(NewDemandActivity.this, ChooseHrCompanyListActivity.class);
          intent.putExtra("list_resource", ConstantCode.CHOOSE_LIST);
          intent.putExtra("roleId", "ht");
          startActivityForResult(intent, 1);
        }else
        {
          ToastUtils.showShort(this,"请输入分配给人力的人员名额");
        }

        break;
      case R.id.tv_SettlementCycle_worker:
        newDemandPresenterImp.setSettlementCycle(firstData, secondData, 1);
        break;
      case R.id.tv_EnrollForWorkers:
        newDemandPresenterImp.showDialog("人员名额", "请输入直招小时工名额", tvEnrollForWorkers);
        break;
      case R.id.img_select_worker:
        if (selectWorkerFlag)
        {
          selectWorkerFlag = false;
          img_select_worker.setBackgroundResource(R.mipmap.btn_weixuanzhong);
        } else
        {
          selectWorkerFlag = true;
          img_select_worker.setBackgroundResource(R.mipmap.btn_xuanzhong);
        }
        break;
      case R.id.select_worker:
        if (!TextUtils.isEmpty(tvEnrollForWorkers.getText().toString().trim()))
        {
          Intent intent1 = new Intent(NewDemandActivity.this, ChooseHourlyWorkListActivity.class);
          intent1.putExtra("list_resource", ConstantCode.CHOOSE_LIST);
          intent1.putExtra("roleId", "ht");
          // The quota is passed to the chooser as workerNum. The text must parse as an int here.
          intent1.putExtra("workerNum",Integer.parseInt(tvEnrollForWorkers.getText().toString().trim()));
          startActivityForResult(intent1, 2);
        }else
        {
          ToastUtils.showShort(this,"请输入直招小时工名额");
        }

        break;
      case R.id.button_backward:
        finish();
        break;
    }
  }

  @Override
  public void initSpinnerData(final List<QueryHotelInformation.DataBean.ServiceTypeBean> serviceType)
  {
    showProgress(false);
    // A real list gets a plain adapter, and every selection simply becomes the current service
    // type.
    if (serviceType != null && serviceType.size() != 0)
    {
      SpinnerServiceTypeAdapter itemCategory = new SpinnerServiceTypeAdapter(this, serviceType);
      spinnerType.setAdapter(itemCategory);
      spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
      {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
          serviceTypeBean = serviceType.get(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {

        }
      });

    } else
    {
      ToastUtils.showShort(this, "请在企业资料中完善所需服务类型");
      // With no configured types, a single placeholder row is shown. Its selection stays out of
      // serviceTypeBean, so the issue button keeps asking for a service type.
      QueryHotelInformation.DataBean.ServiceTypeBean serviceTypeBean = new QueryHotelInformation.DataBean.ServiceTypeBean();
      serviceTypeBean.setText("暂未选择所需服务类型");
      // A non-null empty list gets the placeholder added into it, and a null list is replaced by a
      // new one.
      List<QueryHotelInformation.DataBean.ServiceTypeBean> placeholderList = serviceType != null ? serviceType : new ArrayList<QueryHotelInformation.DataBean.ServiceTypeBean>();
      placeholderList.add(serviceTypeBean);
      SpinnerServiceTypeAdapter itemCategory = new SpinnerServiceTypeAdapter(this, placeholderList);
      spinnerType.setAdapter(itemCategory);
      spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
      {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {//通过反射获取AdapterView类
          Class c = AdapterView.class;
          try
          {//因为这个mOldSelectedPosition为private权限，所以需要用反射来获取
            // This resets AdapterView's stored previous position to INVALID_POSITION, so picking
            // the same placeholder row again is still reported as a selection.
            Field field = c.getDeclaredField("mOldSelectedPosition");
            //修改field的访问权限
            field.setAccessible(true);
            field.setInt(spinnerType, AdapterView.INVALID_POSITION);
          } catch (NoSuchFieldException | IllegalAccessException e)
          {
            e.printStackTrace();
          }
          boolean sameSelected = position == spinnerType.getSelectedItemPosition();

          // The first callback comes from setting the adapter and is skipped. Later picks of the
          // placeholder open the service type screen.
          if (first)
          {    //用于过滤activity进入后第一个加载的spinner item Selected
            first = false;
          } else if (sameSelected)
          {   //选中跳转
            QueryHotelInformation.DataBean.ServiceTypeBean selectedItem = (QueryHotelInformation.DataBean.ServiceTypeBean) spinnerType.getSelectedItem();
            String name = selectedItem.getText();
            if (name.equals("暂未选择所需服务类型"))
            {
              Intent intent = new Intent(NewDemandActivity.this, SelectServiceTypeActivity.class);
              intent.putExtra("roleId", "ht");
              startActivity(intent);
            }
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {

        }
      });
    }
  }

  @Override
  public void showWorkStartDate(String year, String month, String day)
  {
    // Date wants year minus 1900 and a zero-based month, so month "3" becomes 2. getTime gives
    // local midnight of that day in milliseconds.
    Date date = new Date(Integer.parseInt(year)-1900,Integer.parseInt(month)-1,Integer.parseInt(day));
    fromDate = date.getTime();
    // The label is built from the raw strings, so the digits appear as the picker gave them,
    // without padding.
    itemWorkDate.setStartDate(new StringBuilder()
        .append(year)
        .append("-")
        .append(month)
        .append("-")
        .append(day).toString());
  }

  @Override
  public void showWorkEndDate(String year, String month, String day)
  {
    Date date = new Date(Integer.parseInt(year)-1900,Integer.parseInt(month)-1,Integer.parseInt(day));
    toDate = date.getTime();
    itemWorkDate.setEndDate(new StringBuilder()
        .append(year)
        .append("-")
        .append(month)
        .append("-")
        .append(day).toString());
  }

  @Override
  public void showWorkStartTime(String hour, String minute)
  {
    // The "hour:minute" text set here is what the issue button later parses, after the 1970 date
    // prefix is added.
    itemWorkTime.setStartDate(new StringBuilder()
        .append(hour)
        .append(":")
        .append(minute).toString());
  }

  @Override
  public void showWorkEndTime(String hour, String minute)
  {
    itemWorkTime.setEndDate(new StringBuilder()
        .append(hour)
        .append(":")
        .append(minute).toString());
  }

  /**
   * 人力公司选择结算周期
   *
   * @param selectedFirstIndex 0是日 1是月
   * @param selectedSecondIndex 间隔数的下标(间隔数 = 下标 + 1)
   */
  @Override
  public void selectHrCompanySettlementCycle(int selectedFirstIndex, int selectedSecondIndex)
  {
    this.selectedFirstIndex_hr = selectedFirstIndex;
    this.selectedSecondIndex_hr = selectedSecondIndex;
    // Month needs the measure word "个", while day does not. For example, indexes 0 and 2 show "每
    // 3  日/次", and indexes 1 and 2 show "每  3  个月/次".
    if (selectedFirstIndex == 0)
    {
      tvSettlementCycleHr.setText("每  "
          + secondData.get(selectedSecondIndex)
          + "  " + firstData.get(selectedFirstIndex) + "/次");
    } else
    {
      tvSettlementCycleHr.setText("每  "
          + secondData.get(selectedSecondIndex) + "  个"
          + firstData.get(selectedFirstIndex) + "/次");
    }
  }

  /**
   * 直招小时工选择结算周期
   *
   * @param selectedFirstIndex 0是日 1是月
   * @param selectedSecondIndex 间隔数的下标(间隔数 = 下标 + 1)
   */
  @Override
  public void selectWorkerSettlementCycle(int selectedFirstIndex, int selectedSecondIndex)
  {
    // These indexes are used on issue only when direct hiring is ticked.
    this.selectedFirstIndex_worker = selectedFirstIndex;
    this.selectedSecondIndex_worker = selectedSecondIndex;
    if (selectedFirstIndex == 0)
    {
      tvSettlementCycleWorker.setText("每  " + secondData.get(selectedSecondIndex) + "  " + firstData.get(selectedFirstIndex) + "/次");
    } else
    {
      tvSettlementCycleWorker.setText("每  " + secondData.get(selectedSecondIndex) + "  个" + firstData.get(selectedFirstIndex) + "/次");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Without returned data the earlier selection stays in place.
    if (data != null)
    {
      if (requestCode == 1)
      {
        hrCompanyList = (List<BindHrCompanyInfo.DataBean.ResultBean>) data.getExtras().getSerializable("bundle");
        // The typed HR quota is given to the adapter along with the returned companies.
        NewWorkHrCompanyListAdapter newWorkHrCompanyListAdapter = new NewWorkHrCompanyListAdapter(this, hrCompanyList, Integer.parseInt(tvDistributeHr.getText().toString().trim()));
        selectedHwList.setAdapter(newWorkHrCompanyListAdapter);
        // The new adapter's map is cleared right after it is created, so per-company counts start
        // from empty for this selection.
        newWorkHrCompanyListAdapter.peopelMap.clear();
        if (hrCompanyList!=null&&hrCompanyList.size()!=0)
        {
          // A non-empty pick ticks the HR channel on, so the user does not also have to tap the
          // tick image.
          selectHrFlag = true;
          img_select_hw.setBackgroundResource(R.mipmap.btn_xuanzhong);
        }
      } else if (requestCode == 2)
      {
        directWorkerList = (List<HrCompanyBindingWorker.DataBean.ResultBean>) data.getExtras().getSerializable("bundle");
        Log.e(TAG, "onActivityResult: " + directWorkerList.size());
        // The returned workers are shown in the second list, and directWorkerList supplies the
        // worker ids on issue.
        selectedWorkerList.setAdapter(new PartnerHourlyWorkAdapter(this, directWorkerList, 1));
        if (directWorkerList!=null&&directWorkerList.size()!=0)
        {
          selectWorkerFlag = true;
          img_select_worker.setBackgroundResource(R.mipmap.btn_xuanzhong);
        }
      }
    }
  }

  /**
   * 接收每个人力公司分配的人数
   */
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void getPeopleNum(Map<Integer, Service_ReleaseTask.T> map)
  {
    // The map received replaces any earlier one as a whole, and the issue button's per-company
    // check uses the latest map.
    peopleMap = map;
    if (peopleMap!=null&&peopleMap.size()!=0)
    {
      Set<Map.Entry<Integer, Service_ReleaseTask.T>> entries = peopleMap.entrySet();
      for (Map.Entry<Integer, Service_ReleaseTask.T> me : entries) {
        Service_ReleaseTask.T t = me.getValue();
        t.getNeedWorkers();
      }
    }
  }

  /**
   * 收到成功事件后重新加载服务类型
   */
  @Subscribe(threadMode = ThreadMode.MainThread)
  public void getServiceType(EventBusFinishBean bean)
  {
    // On a success event the service types are reloaded, which rebuilds the spinner through
    // initSpinnerData.
    if (bean.isSuccess())
    {
      newDemandPresenterImp.getLocalStoreageInfo();
    }
  }
}
