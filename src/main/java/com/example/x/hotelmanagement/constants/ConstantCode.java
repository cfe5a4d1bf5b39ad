/*
 * Groups the int codes that pick list types, task and message states and dialog modes, and the
 * String keys under which values are passed or stored. Numbers are unique only inside a group, so
 * a value's meaning depends on which constant it is compared with: 1 is PROJECTOUTSOURCING,
 * HW_NOW_AFFAIR, SIGN_IN and UPLOAD alike. Compare against the constant of the intended group, not
 * a literal.
 */
package com.example.x.hotelmanagement.constants;

/**
 * 类描述:所有项目里用到的常量
 */

public class ConstantCode {


    public static final int HOLDIDCARD = 3;//手持身份证
    //3:身份证的正反面
    public static final String IDPHOTO_TYPE = "idphoto_type";

    //0:获取酒店meg对话框中的传值
    public static final int HR_REQUESE_NOTIE = 0;
    //4:获取当前任务的状态是hw还是hr
    public static final String TASK_STATUS = "taskstatus";
    //5:hr项目外包的type
    public static final int PROJECTOUTSOURCING = 1;
    //6:hr人才招聘的type
    public static final int TALENTRECRUITMENT = 4;
    //7:hw当前任务的type
    public static final int HW_NOW_AFFAIR = 1;
    //8:hw在等待我的type
    public static final int HW_WAIT_AFFAIR = 2;
    //9:hw发布会需求的type
    public static final int HW_WAIT_HANDLER = 3;
    //10:hw公司页面
    public static final int HOTEL_ACCOUNT = 1;
    /**
     * Together with HOTEL_ACCOUNT (1) and HRCOMPANY_ACCOUNT (3), this gives three distinct account
     * codes.
     */
    public static final int HOURLYWORK_ACCOUTN = 2;
    //11:HW签到的type
    public static final int SIGN_IN = 1;
    //12:推送的hr监听标签
    public static final String HR = "hr";
    //13:推送的hw监听标签
    public static final String HW = "hw";
    //14:推送的HT监听标签
    public static final String HT = "ht";
    //15:任务的状态，新任务，继续进行中的等
    public static final int NEW_AFFAIR = 7;
    /**
     * Task state codes are not in workflow order (NEW_AFFAIR is 7, NOW_AFFAIR is 1), so test them
     * by equality, never by range.
     */
    public static final int NOW_AFFAIR = 1;
    public static final int WAIT_AFFAIR = 2;
    public static final int DISPATCH_AFFAIR = 3;
    public static final int REFUSE_ARRAIR = 10;
    /**
     * HR-side states; HRREFUSE_affair shares 3 with DISPATCH_AFFAIR, so a state is read correctly
     * only against its own family.
     */
    public static final int HRREFUSE_affair = 3;
    public static final int HRWAIT_accept_AFFAIR = 1;
    public static final int HRWAIT_affair = 5;
    public static final int HRNOW_affair = 6;
    public static final int BUSSINESS = 1;
    public static final int HEADOFTHESHOP = 2;
    public static final int HIGHQUALITYWORK = 3;
    /**
     * SHOW_* codes start at 101, above every other int code here, so they never equal one of them.
     */
    public static final int SHOW_OTHER = 101;
    public static final int SHOW_REFUSE = 102;
    public static final int SHOW_UNBIND = 103;
    public static final int SHOW_UNBINDING = 104;
    public static final int SHOW_ADDPARTNER = 105;
    public static final int SHOW_NOBIND = 106;
    public static final String AFFAIR_RUBRIC = "affair_rubric";
    public static final String CHOOSE_LIST_RESOURCE = "list_resource";
    public static final String HRDISPATCHNUM = "hr_dispatch_num";
    public static final int DISPATCHCARD = 2;
    /**
     * The only negative code; every other task value here is zero or above.
     */
    public static final int NO_TASK = -1;
    public static final int CHOOSE_LIST = 1;
    public static final int CHOOSE_RESOURCE = 2;
    public static final int FIRST_DISPATCH = 1;
    public static final int AGAIN_DISPATCH = 2;


    //HW任务中自己接收的任务的状态
    //新任务
    public static final int AFFAIR_CURRENT = 1;
    //待处理订单
    public static final int AFFAIR_WAITHANDLER = 2;
    //完成订单
    public static final int AFFAIR_COMPLETE = 3;
    /**
     * Together with the codes around them, AFFAIR_* runs from 1 to 6 with no gaps.
     */
    public static final int AFFAIR_PARTNER = 4;
    public static final int AFFAIR_OTHER = 5;
    //解绑
    public static final int AFFAIR_UNBIND = 6;

    //第一次进入应用，公告页面使用键值对
    public static final String NOTICE = "notice";
    public static final String NOTICEHOME = "NOTICEHOME";
    /**
     * The stored string is COMMENT, not the field name, so lookups must go through this constant.
     */
    public static final String SEECOMMENT = "COMMENT";
    public static final int HRALREADY_accept = 2;
    public static final int HRCOMPANY_ACCOUNT = 3;
    public static final int HRAKREADY_dispatch = 4;

    //HR主页的列表跳转条件
    public static final int WAIT_DISPATCH_AFFAIR = 4;
    public static final int WAIT_ACCEPT_AFFAIR = 5;
    public static final int WAIT_HANDLE_AFFAIR = 6;

    /**
     * 用到的session的键
     */
    public static final String ACCOUNT_DETAILS = "account_details";
    public static final String ROLE_ID = "roleId";
    public static final String ISUPLOAD = "isUpload";
    public static final int UPLOAD = 1;
    public static final int NOTUPLOAD = 2;
    /**
     * complete_AFFAIR and new_AFFAIR are both 6, so an equality test on 6 matches both;
     * refuse_ARRAIR repeats the 10 of REFUSE_ARRAIR.
     */
    public static final int WAIT_accept_AFFAIR = 1;
    public static final int ALREADY_accept_AFFAIR = 2;
    public static final int dispatch_AFFAIR = 3;
    public static final int wait_AFFAIR = 4;
    public static final int now_AFFAIR = 5;
    public static final int complete_AFFAIR = 6;
    public static final int new_AFFAIR = 6;
    public static final int refuse_ARRAIR = 10;
    //二级界面列表条件跳转
    public static final int SEEME = 1;
    public static final int SEEOTHERS = 2;
    public static final String SIGN = "sign";
    public static final int SEX_BOY = 1;
    public static final int SEX_GIRL = 2;
    /**
     * Pairs with SIGN_IN (1).
     */
    public static final int SIGN_OUT = 2;
    //方法参数 position 对应的数值
    public static final int APPLY_COOPEARTE_NOTICE = 1;
    public static final int APPLY_RELIEVE_NOTICE = 2;
    public static final int APPLY_BIND_NOTICE = 3;
    public static final int APPLY_allocation_NOTICE = 4;
    public static final int APPLY_bind_NOTICE = 5;
    public static final int APPLY_cancle_AFFAIR = 7;
    /**
     * APPLY_CHANGE_AFFAIR and INCOME_CONFIRM_AFFAIR both hold 8, so a position of 8 cannot tell
     * them apart.
     */
    public static final int APPLY_CHANGE_AFFAIR = 8;
    public static final int INCOME_CONFIRM_AFFAIR = 8;
    public static final int APPLY_change_AFFAIR = 9;
    //审批任务的消息中心代码
    public static final int APPLY_SUPPLEMENT_ARRAIR = 11;
    /**
     * These message-center codes overlap the position codes above: 9 is also APPLY_change_AFFAIR,
     * 12 is both APPLY_relieve_NOTICE and APPLY_LEAVE_ARRAIR, and 13 is both
     * APPLY_cooparetion_NOTICE and APPLY_OVERTIME_ARRAIR.
     */
    public static final int APPLY_CANCEL_ARRAIR = 9;
    public static final int APPLY_cooparetion_NOTICE = 13;
    public static final int APPLY_relieve_NOTICE = 12;
    public static final int APPLY_supplement_NOTICE = 1;
    public static final int APPLY_overtime_NOTICE = 2;
    public static final int APPLY_leave_NOIICE = 3;
    public static final int APPLY_LEAVE_ARRAIR = 12;
    public static final int APPLY_OVERTIME_ARRAIR = 13;
    public static final int APPLY_ALLOCATION_ARRAIR = 14;
    /**
     * Shares 11 with APPLY_SUPPLEMENT_ARRAIR.
     */
    public static final int WAIT_dispatch_AFFAIR = 11;

}
