/*
 * Connects the fields of the HtTaskDetails screen to the views in its layout, and later
 * disconnects them, following ButterKnife's Unbinder contract. One constructor takes the root view
 * to search, and the other uses the target's window decor view. Either one looks up each required
 * id under that root, checks the view's class and writes the view into the target field of the
 * same name. The binding keeps the target in its own field, and unbind uses that reference to null
 * the same set of fields. Construction must come after the layout is in place, and unbind may run
 * only once per binding.
 */
package com.example.x.hotelmanagement.view.activity.Hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.weight.CustomExpandableListView;
import com.example.x.hotelmanagement.weight.CustomListView;
import com.example.x.hotelmanagement.weight.HwPresentItem;
import com.example.x.hotelmanagement.weight.TaskDetailsItem;
import com.example.x.hotelmanagement.weight.foldtextview.FoldTextView;

/**
 * Implements Unbinder so the screen can keep a single handle and release every bound view with one
 * call.
 */
public class HtTaskDetails_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards is the sign that the bindings
   * are already cleared.
   */
  private HtTaskDetails target;

  /**
   * Passes the window's decor view as the root, so every id below must already be in the window's
   * view tree. The screen's content view therefore has to be set before this runs, or the first
   * lookup fails.
   */
  @UiThread
  public HtTaskDetails_ViewBinding(HtTaskDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source and its descendants for the id. It throws IllegalStateException
   * naming the quoted field when the view is absent or of another class, and otherwise assigns the
   * cast view to the target field.
   */
  @UiThread
  public HtTaskDetails_ViewBinding(HtTaskDetails target, View source) {
    // Stored first; unbind relies on this reference both to reach the fields and to detect a
    // second call.
    this.target = target;

    // Lookups run in this order and stop at the first failure. For example, if the layout lacks
    // title_more, the constructor throws after textTitle and buttonBackward are assigned, and
    // every later field is left unset.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.buttonBackward = Utils.findRequiredViewAsType(source, R.id.button_backward, "field 'buttonBackward'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.taskType = Utils.findRequiredViewAsType(source, R.id.task_type, "field 'taskType'", ImageView.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", TextView.class);
    // The receive list must be a CustomExpandableListView and the refuse list a CustomListView. A
    // view of any other class under either id makes its lookup throw.
    target.hrCompanyReceiveList = Utils.findRequiredViewAsType(source, R.id.hr_company_receive_list, "field 'hrCompanyReceiveList'", CustomExpandableListView.class);
    target.hrCompanyRefuseList = Utils.findRequiredViewAsType(source, R.id.hr_company_refuse_list, "field 'hrCompanyRefuseList'", CustomListView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.llRefuse = Utils.findRequiredViewAsType(source, R.id.ll_refuse, "field 'llRefuse'", LinearLayout.class);
    target.llHrCompanyApplyAllocation = Utils.findRequiredViewAsType(source, R.id.ll_hrCompany_apply_allocation, "field 'llHrCompanyApplyAllocation'", LinearLayout.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    // view1 and view3 use the untyped lookup, so a view of any class satisfies them, while view2,
    // between them, must be a TextView.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.rlHrTaskCondition = Utils.findRequiredViewAsType(source, R.id.rl_hr_task_condition, "field 'rlHrTaskCondition'", RelativeLayout.class);
    target.llHourlyWorkerApplySupplement = Utils.findRequiredViewAsType(source, R.id.ll_hourlyWorker_apply_supplement, "field 'llHourlyWorkerApplySupplement'", LinearLayout.class);
    target.btnRefuse = Utils.findRequiredViewAsType(source, R.id.btn_refuse, "field 'btnRefuse'", Button.class);
    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.rlBtnRefuseAndAgreeGroup = Utils.findRequiredViewAsType(source, R.id.rlBtn_RefuseAndAgree_Group, "field 'rlBtnRefuseAndAgreeGroup'", RelativeLayout.class);
    target.llHourlyWorkerApplyOvertime = Utils.findRequiredViewAsType(source, R.id.ll_hourlyWorker_apply_overtime, "field 'llHourlyWorkerApplyOvertime'", LinearLayout.class);
    target.llHourlyWorkerApplyLeave = Utils.findRequiredViewAsType(source, R.id.ll_hourlyWorker_apply_leave, "field 'llHourlyWorkerApplyLeave'", LinearLayout.class);
    // Each TaskDetailsItem field names its own id, so each row can be filled on its own even
    // though they share one class.
    target.itemWorkDate = Utils.findRequiredViewAsType(source, R.id.item_workDate, "field 'itemWorkDate'", TaskDetailsItem.class);
    target.itemNeedPeoNum = Utils.findRequiredViewAsType(source, R.id.item_needPeoNum, "field 'itemNeedPeoNum'", TaskDetailsItem.class);
    target.imgHrCompanyLogo = Utils.findRequiredViewAsType(source, R.id.img_hrCompany_logo, "field 'imgHrCompanyLogo'", ImageView.class);
    target.tvHrCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_hrCompany_name, "field 'tvHrCompanyName'", TextView.class);
    target.tvHrCompanyConscpeople = Utils.findRequiredViewAsType(source, R.id.tv_hrCompany_conscpeople, "field 'tvHrCompanyConscpeople'", TextView.class);
    target.tvHrNeedPeople = Utils.findRequiredViewAsType(source, R.id.tv_hr_Need_people, "field 'tvHrNeedPeople'", TextView.class);
    target.itemApplyType = Utils.findRequiredViewAsType(source, R.id.item_applyType, "field 'itemApplyType'", TaskDetailsItem.class);
    target.itemHrCompanyAllocationNum = Utils.findRequiredViewAsType(source, R.id.item_hrCompany_allocationNum, "field 'itemHrCompanyAllocationNum'", TaskDetailsItem.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TaskDetailsItem.class);
    target.itemReason = Utils.findRequiredViewAsType(source, R.id.item_reason, "field 'itemReason'", TaskDetailsItem.class);
    target.itemLeaveDate = Utils.findRequiredViewAsType(source, R.id.item_leaveDate, "field 'itemLeaveDate'", TaskDetailsItem.class);
    target.itemLeaveTime = Utils.findRequiredViewAsType(source, R.id.item_leaveTime, "field 'itemLeaveTime'", TaskDetailsItem.class);
    target.itemCreateLeaveTime = Utils.findRequiredViewAsType(source, R.id.item_createLeaveTime, "field 'itemCreateLeaveTime'", TaskDetailsItem.class);
    target.itemApplyReason = Utils.findRequiredViewAsType(source, R.id.item_apply_reason, "field 'itemApplyReason'", TaskDetailsItem.class);
    // itemApplyType and itemApply_Type are separate fields bound to separate ids, item_applyType
    // and item_apply_type. A rename must keep both pairs apart.
    target.itemApply_Type = Utils.findRequiredViewAsType(source, R.id.item_apply_type, "field 'itemApply_Type'", TaskDetailsItem.class);
    // HwPresentItem rows are bound in four places: worker info here, overtime info, supplement
    // info, and the refused-worker row further down.
    target.itemWorkerInfo = Utils.findRequiredViewAsType(source, R.id.item_workerInfo, "field 'itemWorkerInfo'", HwPresentItem.class);
    target.itemOvertimeHwInfo = Utils.findRequiredViewAsType(source, R.id.item_overtime_hw_info, "field 'itemOvertimeHwInfo'", HwPresentItem.class);
    target.itemOvertimeHwType = Utils.findRequiredViewAsType(source, R.id.item_overtime_hw_type, "field 'itemOvertimeHwType'", TaskDetailsItem.class);
    target.itemOvertimeHwDate = Utils.findRequiredViewAsType(source, R.id.item_overtime_hw_date, "field 'itemOvertimeHwDate'", TaskDetailsItem.class);
    target.itemOvertimeHwLengthTime = Utils.findRequiredViewAsType(source, R.id.item_overtime_hw_length_time, "field 'itemOvertimeHwLengthTime'", TaskDetailsItem.class);
    target.itemOvertimeHwCreateTime = Utils.findRequiredViewAsType(source, R.id.item_overtime_hw_create_time, "field 'itemOvertimeHwCreateTime'", TaskDetailsItem.class);
    target.itemOvertimeHwReason = Utils.findRequiredViewAsType(source, R.id.item_overtime_hw_reason, "field 'itemOvertimeHwReason'", TaskDetailsItem.class);
    target.itemHwSupplementInfo = Utils.findRequiredViewAsType(source, R.id.item_hw_supplement_info, "field 'itemHwSupplementInfo'", HwPresentItem.class);
    target.itemHwSupplementType = Utils.findRequiredViewAsType(source, R.id.item_hw_supplement_type, "field 'itemHwSupplementType'", TaskDetailsItem.class);
    target.itemHwSupplementDate = Utils.findRequiredViewAsType(source, R.id.item_hw_supplement_date, "field 'itemHwSupplementDate'", TaskDetailsItem.class);
    target.itemHwSupplementTime = Utils.findRequiredViewAsType(source, R.id.item_hw_supplement_time, "field 'itemHwSupplementTime'", TaskDetailsItem.class);
    target.itemHwSupplementCreate = Utils.findRequiredViewAsType(source, R.id.item_hw_supplement_create, "field 'itemHwSupplementCreate'", TaskDetailsItem.class);
    target.itemHwSupplementReason = Utils.findRequiredViewAsType(source, R.id.item_hw_supplement_reason, "field 'itemHwSupplementReason'", TaskDetailsItem.class);
    target.rlHrCompanyDetails = Utils.findRequiredViewAsType(source, R.id.rl_hrCompanyDetails, "field 'rlHrCompanyDetails'", RelativeLayout.class);
    target.itemHotelName = Utils.findRequiredViewAsType(source, R.id.item_hotelName, "field 'itemHotelName'", TaskDetailsItem.class);
    target.itemPlace = Utils.findRequiredViewAsType(source, R.id.item_place, "field 'itemPlace'", TaskDetailsItem.class);
    target.itemLeader = Utils.findRequiredViewAsType(source, R.id.item_leader, "field 'itemLeader'", TaskDetailsItem.class);
    target.itemLeaderMobile = Utils.findRequiredViewAsType(source, R.id.item_leaderMobile, "field 'itemLeaderMobile'", TaskDetailsItem.class);
    target.cycleHotel = Utils.findRequiredViewAsType(source, R.id.cycleHotel, "field 'cycleHotel'", TaskDetailsItem.class);
    // textContent must be the custom FoldTextView; a plain TextView under text_content would fail
    // the class check.
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", FoldTextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.hrName = Utils.findRequiredViewAsType(source, R.id.hr_name, "field 'hrName'", TaskDetailsItem.class);
    target.itemHrLeader = Utils.findRequiredViewAsType(source, R.id.item_hrLeader, "field 'itemHrLeader'", TaskDetailsItem.class);
    target.itemHrLeaderMobile = Utils.findRequiredViewAsType(source, R.id.item_hrLeaderMobile, "field 'itemHrLeaderMobile'", TaskDetailsItem.class);
    // The field is spelled llWorkerrTaskCondition while its id is ll_worker_task_condition. The
    // field name must match the target's declaration, not the id.
    target.llWorkerrTaskCondition = Utils.findRequiredViewAsType(source, R.id.ll_worker_task_condition, "field 'llWorkerrTaskCondition'", LinearLayout.class);
    target.tvWorkerReceive = Utils.findRequiredViewAsType(source, R.id.tv_worker_receive, "field 'tvWorkerReceive'", TextView.class);
    target.llWorkerRefuseList = Utils.findRequiredViewAsType(source, R.id.ll_worker_refuse_list, "field 'llWorkerRefuseList'", LinearLayout.class);
    target.workerAgreeList = Utils.findRequiredViewAsType(source, R.id.worker_agree_list, "field 'workerAgreeList'", CustomListView.class);
    target.itemWorkerInfoRefuse = Utils.findRequiredViewAsType(source, R.id.item_workerInfo_refuse, "field 'itemWorkerInfoRefuse'", HwPresentItem.class);
    // Last lookup. The constructor returns only if every lookup succeeds, so a returned binding
    // means every field above is non-null.
    target.itemCycleWorker = Utils.findRequiredViewAsType(source, R.id.item_cycleWorker, "field 'itemCycleWorker'", TaskDetailsItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first because the field itself is cleared before the views are.
    HtTaskDetails target = this.target;
    // A second call finds null and throws, so callers must unbind once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding drops its reference to the screen.
    this.target = null;

    // Nulls the same fields the constructor assigned, in the same order. A field added to the
    // constructor without a matching line here would keep its view referenced after unbind.
    target.textTitle = null;
    target.buttonBackward = null;
    target.titleMore = null;
    target.taskType = null;
    target.serviceType = null;
    target.currentPrice = null;
    target.hrCompanyReceiveList = null;
    target.hrCompanyRefuseList = null;
    target.tvReceive = null;
    target.llReceive = null;
    target.tvRefuse = null;
    target.llRefuse = null;
    target.llHrCompanyApplyAllocation = null;
    target.btnBottom = null;
    // view1 to view3 are cleared like the typed fields; the kind of lookup used for them makes no
    // difference here.
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.rlHrTaskCondition = null;
    target.llHourlyWorkerApplySupplement = null;
    target.btnRefuse = null;
    target.btnAgree = null;
    target.rlBtnRefuseAndAgreeGroup = null;
    target.llHourlyWorkerApplyOvertime = null;
    target.llHourlyWorkerApplyLeave = null;
    target.itemWorkDate = null;
    target.itemNeedPeoNum = null;
    target.imgHrCompanyLogo = null;
    target.tvHrCompanyName = null;
    target.tvHrCompanyConscpeople = null;
    target.tvHrNeedPeople = null;
    target.itemApplyType = null;
    target.itemHrCompanyAllocationNum = null;
    target.itemTime = null;
    target.itemReason = null;
    target.itemLeaveDate = null;
    target.itemLeaveTime = null;
    target.itemCreateLeaveTime = null;
    target.itemApplyReason = null;
    target.itemApply_Type = null;
    target.itemWorkerInfo = null;
    target.itemOvertimeHwInfo = null;
    target.itemOvertimeHwType = null;
    target.itemOvertimeHwDate = null;
    target.itemOvertimeHwLengthTime = null;
    target.itemOvertimeHwCreateTime = null;
    target.itemOvertimeHwReason = null;
    target.itemHwSupplementInfo = null;
    target.itemHwSupplementType = null;
    target.itemHwSupplementDate = null;
    target.itemHwSupplementTime = null;
    target.itemHwSupplementCreate = null;
    target.itemHwSupplementReason = null;
    target.rlHrCompanyDetails = null;
    target.itemHotelName = null;
    target.itemPlace = null;
    target.itemLeader = null;
    target.itemLeaderMobile = null;
    target.cycleHotel = null;
    target.textContent = null;
    target.rlContent = null;
    target.hrName = null;
    target.itemHrLeader = null;
    target.itemHrLeaderMobile = null;
    target.llWorkerrTaskCondition = null;
    target.tvWorkerReceive = null;
    target.llWorkerRefuseList = null;
    target.workerAgreeList = null;
    target.itemWorkerInfoRefuse = null;
    // Last field. After this the screen holds none of the views bound above, so dereferencing any
    // of these fields afterwards throws NullPointerException.
    target.itemCycleWorker = null;
  }
}
