/*
 * Declares the client-side contract for the backend of a hotel and staffing app, covering worker,
 * HR company and hotel accounts. It covers sign-up, login, token refresh and profile edits, then
 * the binding requests between workers, HR companies and hotels. It also covers task release,
 * dispatch and swaps, notices and sign-ups, messages, comments and bills. Each method maps to one
 * HTTP call. Request data goes in either as typed Service_ objects or as loose maps, and each
 * reply is parsed into a bean type. Paths that start with "/" resolve against the root of the base
 * URL's host. The map-search path has no leading slash, so it resolves relative to the base URL's
 * own path.
 */
package com.example.x.hotelmanagement.api;

import com.example.x.hotelmanagement.bean.AdvertisingRotationInfo;
import com.example.x.hotelmanagement.bean.AlreadyReleaseNoticeInfo;
import com.example.x.hotelmanagement.bean.ApplyBind;
import com.example.x.hotelmanagement.bean.BDRetrieval;
import com.example.x.hotelmanagement.bean.BindHrCompanyInfo;
import com.example.x.hotelmanagement.bean.ChangeMobileInfo;
import com.example.x.hotelmanagement.bean.CheckVersionInfo;
import com.example.x.hotelmanagement.bean.CreditRecordInfo;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.bean.EvaluateInfo;
import com.example.x.hotelmanagement.bean.HandleDetailsInfo;
import com.example.x.hotelmanagement.bean.HeadOfTheShopInfo;
import com.example.x.hotelmanagement.bean.HotelAllAffairInfo;
import com.example.x.hotelmanagement.bean.HotelBindingWorker;
import com.example.x.hotelmanagement.bean.HotelCurrentTaskDetailsInfo;
import com.example.x.hotelmanagement.bean.HotelSquareRecommendInfo;
import com.example.x.hotelmanagement.bean.HrCompanyBindingWorker;
import com.example.x.hotelmanagement.bean.HrCompanyCooparetionHotel;
import com.example.x.hotelmanagement.bean.HrCompanyListInfo;
import com.example.x.hotelmanagement.bean.HrCompanyPayWorkerListInfo;
import com.example.x.hotelmanagement.bean.HrCompanyTaskDetailsInfo;
import com.example.x.hotelmanagement.bean.HrCompanyTaskInfo;
import com.example.x.hotelmanagement.bean.HxUserInfo;
import com.example.x.hotelmanagement.bean.LoginInfo;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.bean.MessageInfo;
import com.example.x.hotelmanagement.bean.ModifyPersonalInfo;
import com.example.x.hotelmanagement.bean.ModifyServicePlaceAndType;
import com.example.x.hotelmanagement.bean.NoticeCenterInfo;
import com.example.x.hotelmanagement.bean.NoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.NoticeRecommendInfo;
import com.example.x.hotelmanagement.bean.NoticeSignUpSituationInfo;
import com.example.x.hotelmanagement.bean.PayListInfo;
import com.example.x.hotelmanagement.bean.PaymentDetailsInfo;
import com.example.x.hotelmanagement.bean.QueryCompanyInformation;
import com.example.x.hotelmanagement.bean.QueryHotelInformation;
import com.example.x.hotelmanagement.bean.QueryMapTypeInfo;
import com.example.x.hotelmanagement.bean.QueryNoticeDetailsInfo;
import com.example.x.hotelmanagement.bean.QueryWorkerInformation;
import com.example.x.hotelmanagement.bean.RegisterInfo;
import com.example.x.hotelmanagement.bean.ResetPasswordInfo;
import com.example.x.hotelmanagement.bean.Service_Allocation;
import com.example.x.hotelmanagement.bean.SignOutLoginInfo;
import com.example.x.hotelmanagement.bean.UnreadNumBean;
import com.example.x.hotelmanagement.bean.UpLoadImageInfo;
import com.example.x.hotelmanagement.bean.WaitHandlerAffairInfo;
import com.example.x.hotelmanagement.bean.WorkDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkerAllAffair;
import com.example.x.hotelmanagement.bean.WorkerCurrentTaskDetailsInfo;
import com.example.x.hotelmanagement.bean.WorkerListInfo;
import com.example.x.hotelmanagement.bean.WorkerSignUpManageInfo;
import com.example.x.hotelmanagement.bean.WorkerSupplementInfo;
import com.example.x.hotelmanagement.bean.WorkerWorkRecordInfo;
import com.example.x.hotelmanagement.bean.address.AreaClass_A;
import com.example.x.hotelmanagement.bean.address.AreaClass_B;
import com.example.x.hotelmanagement.bean.address.AreaClass_C;
import com.example.x.hotelmanagement.bean.service_bean.Service_AdvertisingRotationInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_ApplyBind;
import com.example.x.hotelmanagement.bean.service_bean.Service_BindingPartnerAndDataResource;
import com.example.x.hotelmanagement.bean.service_bean.Service_CompanyList;
import com.example.x.hotelmanagement.bean.service_bean.Service_HotelAllAffair;
import com.example.x.hotelmanagement.bean.service_bean.Service_HrCompanyDispatchInfo;
import com.example.x.hotelmanagement.bean.service_bean.Service_Login;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyPersonal;
import com.example.x.hotelmanagement.bean.service_bean.Service_ModifyServicePlace_Type;
import com.example.x.hotelmanagement.bean.service_bean.Service_NoticeCenter;
import com.example.x.hotelmanagement.bean.service_bean.Service_NoticeaAndWork;
import com.example.x.hotelmanagement.bean.service_bean.Service_Pay;
import com.example.x.hotelmanagement.bean.service_bean.Service_QureyBindCompany;
import com.example.x.hotelmanagement.bean.service_bean.Service_ReleaseTask;
import com.example.x.hotelmanagement.bean.service_bean.Service_ResetPassword;
import com.example.x.hotelmanagement.bean.service_bean.Service_UserDTO;
import com.example.x.hotelmanagement.bean.service_bean.Service_WaitHandlerAffair;
import com.example.x.hotelmanagement.bean.service_bean.Service_WorkerAllAffair;
import com.example.x.hotelmanagement.bean.service_bean.Service_hrCompanyTask;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;


/**
 * Retrofit generates the implementation of this interface, so each method only describes a request
 * through its annotations. Each returned rx Observable sends its request only when subscribed, and
 * a second subscription sends the request again. Under the usual RxJava adapter, a non-2xx reply
 * reaches onError as an HttpException rather than as a bean. The avatar upload's part name carries
 * an embedded quote and filename, which puts filename="image.png" into that part's
 * Content-Disposition header. The protocol download returns a raw ResponseBody that the caller
 * must read and close. Two methods share "/hotels/workers" and two share
 * "/worker-tasks/{workerId}/current", each parsing the same reply into a different bean.
 */
public interface Api {

    /**
     * 注册接口，以post的方式提交参数
     */
    @POST("/register")
    Observable<RegisterInfo> getRigisterInfo(@Body Service_UserDTO registertData);

    /**
     * 获取短信验证码
     *
     * @param smsType 短信类型
     * @param mobile  号码
     */
    @GET("/sms-codes/{smsType}/{mobile}")
    Observable<MessageInfo> getMsg(@Path("smsType") String smsType, @Path("mobile") String mobile);

    /**
     * 获取用户自己的信息，返回 MeInfo类
     */
    @GET("/me")
    Observable<MeInfo> getMeInfo();


    /**
     * 忘记密码和修改密码的接口
     */
    @POST("/reset-pwd")
    Observable<ResetPasswordInfo> getResetPassword(@Body Service_ResetPassword resetPasswordData);


    /**
     * 登录接口，以post上传数据
     */
    @POST("/login")
    Observable<LoginInfo> getLoginInfo(@Body Service_Login loginData);

    /**
     * 刷新令牌
     */
    @GET("/oauth/{uniqueId}/refresh-token/{refreshToken}")
    Observable<LoginInfo> getRefreshTokenInfo(@Path("uniqueId") String uniqueId, @Path("refreshToken") String refreshToken);


    //下载服务协议
    @GET("/protocoldownload/{param}")
    Observable<ResponseBody> getServiceAgreement(@Path("param") int param);

    //上传头像
    @Multipart
    @POST("/files")
    Observable<UpLoadImageInfo> getUpLoadAvatar(@Part("file\"; filename=\"image.png") RequestBody file);

    //修改用户基本信息
    @POST("/base-info")
    Observable<ModifyPersonalInfo> getModifyPersonal(@Body Service_ModifyPersonal modifyPersonaldata);


    //修改服务区域
    @POST("/modify/AreaAndService")
    Observable<ModifyServicePlaceAndType> getModifyServicePlaceAndType(@Body Service_ModifyServicePlace_Type serviceDTO);


    //退出登录
    @GET("/logout/{mobile}")
    Observable<SignOutLoginInfo> getSignOutLogin(@Path("mobile") String mobile);


    //意见反馈
    @POST("/feedback/insert")
    Observable<CurrencyBean> getFeedBack(@Body Map<String, Object> map);


    //点击修改手机号后的密码验证接口
    @GET("/{mobile}/verifyMobile/{reset_password}")
    Observable<ChangeMobileInfo> getChangeMobile(@Path("mobile") String mobile, @Path("reset_password") String resetPassword);


    //修改手机号密码验证通过后，输入新手机号，获取新的手机号验证码后，点击确认修改手机号
    @GET("/mobiles/{mobile}/{reset_password}")
    Observable<ChangeMobileInfo> getModifyMobile(@Path("mobile") String mobile, @Path("reset_password") String resetPassword);


    //版本更新
    @GET("/version/{type}")
    Observable<CheckVersionInfo> checkVersion(@Path("type") String type);

    //根据用户id获得用户详细信息
    @GET("/query/user/{id}")
    Observable<HxUserInfo> obtionUserInfo(@Path("id") String id);


    //未读消息数
    @GET("/message/{id}/amount/{applyType}")
    Observable<UnreadNumBean> getUnreadNum(@Path("id") String id, @Path("applyType") String applyType);

    //地图检索
    @GET("{query}/{region}/{output}/{ak}")
    Observable<BDRetrieval> getBDretrieval(@Path("query") String query, @Path("region") String region,
                                           @Path("output") String output, @Path("ak") String ak);

    //删除消息
    @POST("/inform/delete")
    Observable<CurrencyBean> deleteMessage(@Body Map<String, Object> map);

    //获取省
    @GET("/admin/dicts/findprovince")
    Observable<AreaClass_A> getAreaClassA();


    //根据id获取区
    @GET("/admin/dicts/findarea/{cityId}")
    Observable<AreaClass_C> getAreaClassC(@Path("cityId") String cityId);

    //根据id获取市
    @GET("/admin/dicts/findcity/{provinceId}")
    Observable<AreaClass_B> getAreaClassB(@Path("provinceId") String provinceId);


    //服务页面上获取广告轮播
    @POST("/search/advert")
    Observable<AdvertisingRotationInfo> getAdvertisingRotation(@Body Service_AdvertisingRotationInfo advertisingRotationInfo);

    /**
     * Looks up dictionary data by name under /admin/dicts/, alongside the province, city and area
     * lookups above. The name becomes one path segment, and Retrofit percent-encodes it by
     * default, so a value such as "a/b" is sent as a%2Fb rather than splitting the path.
     */
    @GET("/admin/dicts/findbyname/{name}")
    Observable<QueryMapTypeInfo> getQueryMapType(@Path("name") String name);


    //工人绑定的酒店列表
    @POST("/workers-hotels/search")
    Observable<HrCompanyCooparetionHotel> workerBindingHotel(@Body Map<String, Object> map);

    //中介查询绑定的工人
    @POST("/hr-workers/search")
    Observable<HrCompanyBindingWorker> getHrCompanyBindingWorker(@Body Service_BindingPartnerAndDataResource bindingPartnerAndDataResource);

    //根据档期获取散工
    @POST("/workers/search")
    Observable<WorkerListInfo> getWorkerList(@Body Service_BindingPartnerAndDataResource bindingPartnerAndDataResource);

    //查询工人信息
    @GET("/query/worker/{id}")
    Observable<QueryWorkerInformation> getWorkerInformation(@Path("id") String id);


    //查询中介
    @POST("/hrcompanies/search")
    Observable<HrCompanyListInfo> getHrCompanyList(@Body Service_CompanyList companyList);

    //查询酒店
    @POST("/hotels/search")
    Observable<HrCompanyListInfo> getHotelList(@Body Service_CompanyList companyList);


    //根据id查询中介
    @GET("/hrcompanies/{id}")
    Observable<QueryCompanyInformation> getHrCompanyInformation(@Path("id") String id);


    //根据id查询酒店
    @GET("/hotels/{id}")
    Observable<QueryHotelInformation> getHotelInformation(@Path("id") String id);

    //申请绑定酒店
    @POST("/worker/apply/bindHotels")
    Observable<CurrencyBean> workerApplyBindHotel(@Body Map<String, Object> map);

    //申请绑定中介
    @POST("/worker/apply/bindHrs")
    Observable<ApplyBind> getWorkerApplyBindHrCompany(@Body Service_ApplyBind applyBind);

    //申请解除绑定中介
    @POST("/worker/apply/unbind/hr")
    Observable<CurrencyBean> getWorkerApplyUnBindHrCompany(@Body Map<String, Object> map);

    //解除绑定酒店
    @POST("/worker/apply/unbind/hotel")
    Observable<CurrencyBean> workerUnBindHotel(@Body Map<String, Object> map);

    //查询工人绑定的中介
    @POST("/workers-hrs/search")
    Observable<BindHrCompanyInfo> getWorkerBindHrCompany(@Body Service_QureyBindCompany qureyBindCompany);

    //查询绑定工人
    @POST("/hotels/workers")
    Observable<HotelBindingWorker> getHotelCooparetionWorker(@Body Service_QureyBindCompany qureyBindCompany);

    //查询绑定中介（酒店自己）
    @POST("/hotels/hrcompanies")
    Observable<BindHrCompanyInfo> getHotelCooparetionHrCompany(@Body Service_QureyBindCompany qureyBindCompany);

    //查询绑定工人（酒店）
    @POST("/hotels/workers")
    Observable<HrCompanyBindingWorker> getHotelCooparetionWorker2(@Body Service_QureyBindCompany qureyBindCompany);

    //中介申请绑定工人
    @POST("/hrcompanies/apply/bindWorkers")
    Observable<ApplyBind> getHrCompanyAddWorker(@Body Service_ApplyBind hrCompanyBindingWorker);

    //中介申请绑定酒店
    @POST("/hrcompanies/apply/bindCompany")
    Observable<ApplyBind> getHrCompanyAddHotel(@Body Service_ApplyBind hrCompanyBindingHotel);

    //中介查找合作的酒店
    @POST("/hrcompanies/hotels")
    Observable<HrCompanyCooparetionHotel> getHrCompanyCooparetionHotel(@Body Service_BindingPartnerAndDataResource bindingPartnerAndDataResource);

    //酒店申请绑定中介
    @POST("/hotels/apply/bindHrCompany")
    Observable<ApplyBind> getHotelApplyCooparetionHrCompany(@Body Service_ApplyBind applyBind);


    //申请绑定工人（酒店）
    @POST("/hotels/apply/bindWorker")
    Observable<CurrencyBean> hotelApplyBindWorker(@Body Map<String, Object> map);

    //申请解除绑定中介
    @POST("/hotels/relieve/bindHrCompany")
    Observable<CurrencyBean> hotelUnbindHrCompany(@Body Map<String, Object> map);


    //中介申请解除绑定酒店
    @POST("/hrcompany/relieve/bindHotel")
    Observable<CurrencyBean> hrCompanyUnbindHotel(@Body Map<String, Object> map);


    //酒店首次发布人力需求
    @POST("/tasks")
    Observable<CurrencyBean> hotelFirstReleasTask(@Body Service_ReleaseTask releaseTask);

    //酒店重新发布人力需求
    @POST("/tasks/again/hotelSend")
    Observable<CurrencyBean> hotelAgainReleasTask(@Body Service_ReleaseTask releaseTask);

    //酒店发布需求
    @POST("/hotel/release/notice")
    Observable<CurrencyBean> hotelReleaseDemand(@Body Service_ReleaseTask releaseTask);

    //中介分配工人
    @POST("/hrcompanies/assignment/workers")
    Observable<CurrencyBean> hrCompanyAgreeHotelChangeWorker(@Body Map<String, Object> map);

    //处理酒店合作申请
    @GET("/hrcompanies/{messageId}/handle/{status}")
    Observable<HandleDetailsInfo> handlerHotelApplyCooparetion(@Path("messageId") String messageId, @Path("status") int status);

    //处理中介绑定申请
    @GET("/workers/{messageId}/bind/{status}")
    Observable<HandleDetailsInfo> handlerHrCompanyApplyBind(@Path("messageId") String messageId, @Path("status") int status);


    //处理工人绑定申请
    @GET("/hrcompany/{messageId}/bind/{status}")
    Observable<HandleDetailsInfo> handlerWorkerApplyBind(@Path("messageId") String messageId, @Path("status") int status);


    //查询酒店查询员工详情
    @GET("/workers/{taskWorkerId}/getWorkerDetails/{workerId}")
    Observable<WorkerWorkRecordInfo> queryWorkerWorkRecord(@Path("taskWorkerId") String taskWorkerId, @Path("workerId") String workerId);


    //工人签到工作
    @POST("/worker/punch")
    Observable<CurrencyBean> workerSignWork(@Body Map<String, Object> map);


    //工人签到成功到上班页面
    @GET("/worker-tasks/{workerId}/current")
    Observable<CurrencyBean> workerSignInWork(@Path("workerId") String workerId);


    //工人接受任务
    @POST("/worker-tasks/accept")
    Observable<CurrencyBean> workerAgreeTask(@Body Map<String, String> map);

    //工人拒绝任务
    @POST("/worker-tasks/reject")
    Observable<CurrencyBean> workerRefuseTask(@Body Map<String, String> map);


    //中介接受任务
    @POST("/hr-tasks/accept")
    Observable<CurrencyBean> hrCompanyAgreeTask(@Body Map<String, String> map);

    //中介拒绝任务
    @POST("/hr-tasks/refuse")
    Observable<CurrencyBean> hrcompanyRefuseTask(@Body Map<String, String> map);

    //中介分配酒店申请工人分配
    @POST("/hr-tasks/swapWorker")
    Observable<CurrencyBean> hrCompanyApplyAllocation(@Body Service_Allocation allocation);

    //中介首次分配工人
    @POST("/hr-tasks/distribute")
    Observable<CurrencyBean> hrCompanyFirstDispatch(@Body Service_HrCompanyDispatchInfo dispatchInfo);

    //中介重新分配
    @GET("/hrcompanies/agree/{messageId}/distribute/{workerId}")
    Observable<CurrencyBean> hrCompanyAgainDispatch(@Path("messageId") String messageId, @Path("workerId") String workerId);

    //中介同意换人
    @GET("/{workerId}/exchange/worker/{taskWorkerId}")
    Observable<CurrencyBean> hrCompanyChangeWorker(@Path("workerId") String workerId, @Path("taskWorkerId") String taskWorkerId);


    //工人取消任务信息
    @POST("/workers/applyCancelTask")
    Observable<CurrencyBean> workerApplyCancelTask(@Body Map<String, String> map);

    //中介同意取消任务
    @GET("/hrcompanies/agree/{messageId}/cancel/{workerId}")
    Observable<CurrencyBean> hrCompanyAgreeCancelTask(@Path("messageId") String messageId, @Path("workerId") String workerId);

    //拒绝取消任务
    @GET("/hrcompanies/refuse/{messageId}/worker/cancel")
    Observable<CurrencyBean> hrCompanyRefuseCancelTask(@Path("messageId") String messageId);

    //酒店处理工人取消任务
    @POST("/hotel/cancel/handle")
    Observable<CurrencyBean> hotelHandlerWorkerCancleTask(@Body Map<String, Object> map);

    //酒店处理工人拒绝任务
    @POST("/hotel/agree/distribute")
    Observable<CurrencyBean> hotelHandlerWorkerRefuseTask(@Body Map<String, Object> map);

    //酒店申请换人
    @POST("/hotels/changeWorker")
    Observable<CurrencyBean> hotelApplyChangeWorker(@Body Map<String, Object> map);

    //酒店主动换人
    @POST("/hotels/initiative/changeWorker")
    Observable<CurrencyBean> hotelChangeWorker(@Body Map<String, Object> map);

    //酒店处理中介换人和分派申请
    @POST("/apply/for/deployment/handle")
    Observable<CurrencyBean> hotelAgreeHrCompanyChangeAndDispatch(@Body Service_ReleaseTask releaseTask);

    //中介拒绝酒店换人
    @GET("/hrcompanies/refuse/hotel/{messageId}")
    Observable<CurrencyBean> hrCompanyRefuseHotelChangeWorker(@Path("messageId") String messageId);


    //处理解除绑定申请
    @GET("/message/{messageId}/companyUnbind/{status}")
    Observable<CurrencyBean> handlerUnbindApply(@Path("messageId") String messageId, @Path("status") Integer status);

    //同意工人解除绑定
    @GET("/message/{messageId}/workerUnbind")
    Observable<CurrencyBean> hotelAgreeWorkerUnbind(@Path("messageId") String messageId);

    //中介处理酒店提交的发薪状态
    @GET("/hrcompanies/{messageId}/account/{status}")
    Observable<CurrencyBean> hrCompanyAgreeOrRefuseHotelPayment(@Path("messageId") String messageId, @Path("status") int status);

    //中介处理解除绑定申请
    @GET("/hrcompanies/{messageId}/unbind/{status}")
    Observable<CurrencyBean> hrCompanyAgreeWorkerUnbind(@Path("messageId") String messageId, @Path("status") int status);

    //酒店处理工人请假
    @POST("/hotels/handle/workerLeave")
    Observable<CurrencyBean> hotelAgreeRefuseWorkerLeave(@Body Map<String, Object> map);

    //酒店处理工人加班
    @POST("/hotels/handleExpandWork")
    Observable<CurrencyBean> hotelAgreeOrRefuseWorkerOvertime(@Body Map<String, Object> map);

    //工人计薪确认
    @GET("/worker/{messageId}/account/{status}")
    Observable<CurrencyBean> workerAgreeOrRefuseConfirmIncome(@Path("messageId") String messageId, @Path("status") int status);

    //酒店响应工人补签
    @POST("/hotels/supplementResponse")
    Observable<CurrencyBean> hotelAgreeOrRefuseWorkerSupplement(@Body Map<String, Object> map);

    //酒店处理工人工作记录
    @POST("/hotels/handle/workerRecord")
    Observable<CurrencyBean> hotelHandlerWorkRecord(@Body Map<String, Object> map);

    //通告详情
    @POST("/details/notice")
    Observable<QueryNoticeDetailsInfo> queryNoticeDetails(@Body Map<String, Object> map);

    //获取通告页面详情
    @POST("/message/details/applyInfo")
    Observable<NoticeDetailsInfo> queryNoticeDetails(@Body Service_NoticeaAndWork workerDetails);


    //获取任务页面详情
    @POST("/message/details/taskInfo")
    Observable<WorkDetailsInfo> queryWaitHandlerWorkDetails(@Body Service_NoticeaAndWork workerDetails);

    //工人报名
    @POST("/accept/notice")
    Observable<CurrencyBean> noticeSignUp(@Body Map<String, Object> map);

    //通告报名情况查看
    @POST("/details/accept/all")
    Observable<NoticeSignUpSituationInfo> noticeSignUpSituation(@Body Map<String, Object> map);

    //处理报名申请
    @POST("/notice/handle")
    Observable<CurrencyBean> handlerSignUpApply(@Body Map<String, Object> map);

    //工人补签申请
    @POST("/workers/supplement")
    Observable<CurrencyBean> workerApplySupplement(@Body Map<String, Object> map);

    //工人请假
    @POST("/workers/leave")
    Observable<CurrencyBean> workerApplyLeave(@Body Map<String, String> map);

    //工人加班
    @POST("/workers/workOvertime")
    Observable<CurrencyBean> workerApplyOverTime(@Body Map<String, Object> map);

    //酒店发布通告
    @POST("/release/notice")
    Observable<CurrencyBean> hotelReleaseNotice(@Body Map<String, Object> map);

    //查询自己已发布的通告
    @POST("/myself/notice")
    Observable<AlreadyReleaseNoticeInfo> getAlreadyReleaseNotice(@Body Map<String, Object> map);

    //通告推荐
    @POST("/recommend/notice")
    Observable<NoticeRecommendInfo> getNoticeRecommend(@Body Map<String, Object> map);

    //酒店推荐
    @GET("/hr/recommend/worker/{id}")
    Observable<HotelSquareRecommendInfo> hotelSquareWorkerRecommend(@Path("id") String id);

    //中介发布招聘
    @POST("/hr/release/notice")
    Observable<CurrencyBean> hrCompanyReleaseRecruitment(@Body Map<String, Object> map);

    //中介通告报名管理
    @POST("/hr/enroll/handle")
    Observable<WorkerSignUpManageInfo> hrCompanySignUpManage(@Body Map<String, Object> map);

    //工人通告报名管理
    @POST("/worker/enroll/handle")
    Observable<WorkerSignUpManageInfo> workerSignUpManage(@Body Map<String, Object> map);

    //查看评论
    @POST("/list/evaluate")
    Observable<EvaluateInfo> getEvaluate(@Body Map<String, Object> map);

    //提交新评论
    @POST("/comment/submit")
    Observable<CurrencyBean> submitEvaluate(@Body Map<String, Object> map);

    //搜索评论记录
    @POST("/comment/search")
    Observable<CreditRecordInfo> checkedCreditRecord(@Body Map<String, Object> map);

    //消息中心
    @POST("/inform/show/details")
    Observable<NoticeCenterInfo> queryMessageCenter(@Body Service_NoticeCenter noticeCenter);

    //变为已读状态
    @GET("/inform/update/{noticeId}")
    Observable<CurrencyBean> updateMessagecenter(@Path("noticeId") String noticeId);

    //酒店店长获取发布招聘
    @POST("/query/notice")
    Observable<HeadOfTheShopInfo> queryNotice(@Body Map<String, Object> map);

    //待处理事务
    @POST("/message/await/handle")
    Observable<WaitHandlerAffairInfo> queryWaitHandlerAffair(@Body Service_WaitHandlerAffair waitHand);

    //获取工人所有任务
    @POST("/workers/taskworkers")
    Observable<WorkerAllAffair> queryWorkerAllTask(@Body Service_WorkerAllAffair workerAllAffair);


    //获取后台补签和加班展示数据
    @POST("/workers/noPunch/info")
    Observable<WorkerSupplementInfo> queryWorkerSupplement(@Body Service_WaitHandlerAffair rerapply);

    //查询工人工作相关数据信息
    @GET("/worker-tasks/{workerId}/current")
    Observable<WorkerCurrentTaskDetailsInfo> queryWorkerTaskDetails(@Path("workerId") String id);

    //中介查询工人工资流水
    @POST("/hrCompany/bill/worker")
    Observable<HrCompanyPayWorkerListInfo> queryHrCompanyPayWorker(@Body Service_Pay servicePay);

    //查询支付工人账单详情
    @POST("/HrCompanyPayWorker/Bill")
    Observable<PaymentDetailsInfo> queryHrCompanyPayWorkerRecord(@Body Service_Pay servicePay);


    //酒店查询支付中介消费账单
    @POST("/HotelPayHrCompany/Bill")
    Observable<PaymentDetailsInfo> getAccountDetailsPayment(@Body Service_Pay servicePay);

    //查询支付酒店消费账单
    @POST("/hrCompany/bill/hotel")
    Observable<PayListInfo> queryHotelPayHrcompany(@Body Service_Pay servicePay);

    //酒店查询支付工人薪水信息
    @POST("/hotel/bill/worker")
    Observable<HrCompanyPayWorkerListInfo> hotelQueryBill_worker(@Body Map<String, Object> map);

    //查询支付工人账单详情
    @POST("/HotelPayWorker/Bill")
    Observable<PaymentDetailsInfo> hotelQueryPayWorker(@Body Map<String, Object> map);

    //酒店查询账单
    @POST("/hotel/bill")
    Observable<PayListInfo> queryHotelAccout(@Body Service_Pay servicePay);

    //工人查询酒店收入款项
    @POST("/worker/bill/hotel")
    Observable<PayListInfo> workerQueryBill_hotel(@Body Map<String, Object> map);

    //工人查询中介收入款项
    @POST("/worker/bill/hr")
    Observable<PayListInfo> workerQueryBill_hrcompany(@Body Map<String, Object> map);

    //酒店查询发布的任务
    @POST("/tasks/search")
    Observable<HotelAllAffairInfo> queryHotelAllTask(@Body Service_HotelAllAffair hotelAllAffair);

    //酒店查看对应的任务详情
    @GET("/tasks/{id}")
    Observable<HotelCurrentTaskDetailsInfo> queryHotelAllTaskDetails(@Path("id") String id);

    //中介查看对应的任务详情
    @GET("/hr-tasks/{id}")
    Observable<HrCompanyTaskDetailsInfo> queryHrCompanyTaskDetails(@Path("id") String id);

    //中介查询任务
    @POST("/hr-tasks/search")
    Observable<HrCompanyTaskInfo> queryHrCompanyTask(@Body Service_hrCompanyTask companyTask);

}
