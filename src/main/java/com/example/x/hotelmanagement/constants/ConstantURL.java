/*
 * Lists server endpoint paths as String constants, plus the full Baidu map place-search address.
 * Most paths are relative, begin with a slash and are meant to follow BASEURL, which has no
 * trailing slash, so joining the two yields one separator. Braced names such as {id} or
 * {messageId} mark segments that callers must replace with real values in the listed order.
 * Several agree-or-refuse endpoints carry the decision itself in a {status} segment.
 */
package com.example.x.hotelmanagement.constants;

/**
 * 常量的url接口
 * <p>
 * 使用时直接 implement ConstantURL 即可使用里面的常量
 */

public interface ConstantURL {

    /**
     * Takes one path value in {param}; no other segment varies.
     */
    String SERVICEAGREEMENT = "/protocoldownload/{param}";


    /**
     * Host root for every relative path below; it ends without a slash, which the leading slash of
     * each path supplies.
     */
    String BASEURL = "http://server.example:8085";
    /**
     * An absolute address, not relative to BASEURL; its trailing slash lets BDRetrieval be
     * appended directly.
     */
    String BDURL="http://api.map.baidu.com/place/v2/search/";
    /**
     * Four segments filled in the order query, region, output, ak, with no leading slash because
     * BDURL already ends in one.
     */
    String BDRetrieval="{query}/{region}/{output}/{ak}";

    /**
     * hr无激活账号 再次派发任务
     */
    String HRCOMPANYAGAINDISPATCH = "/hrcompanies/agree/{messageId}/distribute/{workerId}";

    /**
     * 手机用户名  并注册
     */
    String MESSAGEURL="/sms-codes/";
    String REGISTERDURL = "/register";
    String LOGINURL = "/login";
    String RESETPSD = "/reset-pwd";

    /*登出*/
    String SIGNOUTLOGINURL = "/logout/{mobile}";
    /**
     * Both mobile endpoints take mobile and reset_password, but in different positions, so each
     * value must go into the slot with its own name.
     */
    String MODIFYMOBILEURL = "/mobiles/{mobile}/{reset_password}";
    String ME="/me";
    String CHANGEMOBILEURL = "/{mobile}/verifyMobile/{reset_password}";
    /*图片上传*/
    String UPLOADIMAGEURL = "/files";

    /**
     * 根据地区的key 查询详细信息
     */
    String AREACLASS_A = "/admin/dicts/findprovince";
    String AREACLASS_B = "/admin/dicts/findcity/{provinceId}";
    String AREACLASS_C = "/admin/dicts/findarea/{cityId}";
    /**
     * Takes a name rather than an id.
     */
    String QUERYMAPTYPE = "/admin/dicts/findbyname/{name}";


    String VERSIONURL = "";

    /**
     * 查询酒店列表
     */
    String HOTELLIST = "/hotels/search";


    String HOTLELAPPLYCOOPARETIONHRCOMPANY = "/hotels/apply/bindHrCompany";
    String HOTELRELEASENOTICE = "/release/notice";

    // hr
    /**
     * 兼职与合作审核
     */
    String HRCOMPANYCOOPARETIONHOTEL = "/hrcompanies/hotels";
    String HRCOMPANYSIGNUPMANAGE = "/hr/enroll/handle";
    String HRCOMPANYBINDWORKER = "/hr-workers/search";
    String QUERYWORKERINFO = "/query/worker/{id}";
    /**
     * Both uniqueId and refreshToken go into the path.
     */
    String REFRESHTOKEN = "/oauth/{uniqueId}/refresh-token/{refreshToken}";
    String HRCOMPANYINFO = "/hrcompanies/{id}";
    String HRCOMPANYREFUSETASK = "/hr-tasks/refuse";

    /**
     * hr公司发布招聘公告
     */
    String HRCOMPANYRELEASERECRUITMENT = "/hr/release/notice";

    /**
     * 已经发布的hr公司招聘公告
     */
    String ALREADYRELEASENOTICE = "/myself/notice";
    String HRCOMPANYLIST = "/hrcompanies/search";

    /**
     * 根据id查询用户基本信息
     */
    String OBTIONUSERINFO = "/query/user/{id}";
    String HOTELINFO="/hotels/{id}";
    String QUERYNOTICE="/query/notice";

    /**
     * 编辑服务地点和服务类型
     */
    String MODIFYSERVICEPLACEANDTYPE = "/modify/AreaAndService";

    /**
     * 用户反馈
     */
    String FEEDBACK = "/feedback/insert";

    /**
     * 版本更新
     */
    String CHECKVERSION = "/version/{type}";

    /**
     * 提交身份信息
     */
    String MODIFYPERSONALINFO = "/base-info";
    /**
     * 兼职列表
     */
    String WORKERLIST = "/workers/search";
    /**
     * 广告轮播
     */
    String ADVERTISINGROTATION = "/search/advert";
    /*兼职详情*/
    String NOTICEDETAILS = "/details/notice";
    /*报名情况查询*/
    String SIGNUPSITUATION = "/details/accept/all";
    /*兼职报名*/
    String NOTICESIGNUP = "/accept/notice";
    String SUBMITEVALUATE = "/comment/submit";
    String CHECKEDCREDITRECORD = "/comment/search";
    /**
     * 兼职推荐
     */
    String NOTICERECOMMEND = "/recommend/notice";

    String QUERYWORKERALLTASK = "/workers/taskworkers";
    String WORKERSIGNWORK = "/worker/punch";
    String QUERYNOTICEDETAILS = "/message/details/applyInfo";
    String QUERYWAITHANDLERAFFAIR = "/message/await/handle";
    String QUERYMESSAGECENTER = "/inform/show/details";
    String EVALUATE = "/list/evaluate";
    String DELETEMESSAGE = "/inform/delete";
    /**
     * Unread count for one id, narrowed by applyType.
     */
    String UNREADNUM = "/message/{id}/amount/{applyType}";
    String HANDLERSIGUNUPAPPLY = "/notice/handle";
    /**
     * Here and in similar message handlers, the decision goes in {status} after the messageId.
     */
    String HANDLEHOTELAPPLYCOOPARETION = "/hrcompanies/{messageId}/handle/{status}";
    String UPDATEMESSAGECENTER = "/inform/update/{noticeId}";
    String HOTELAGREEREFUSEWORKERLEAVE = "/hotels/handle/workerLeave";
    String WORKERAPPLYOVERTIME = "/workers/workOvertime";
    String WORKERAPPLYLEAVE = "/workers/leave";
    String HOTELAGREEORREFUSEWORKERAPPLYSUPPLEMETN = "/hotels/supplementResponse";
    String WORKERAPPLYSUPPLEMENT = "/workers/supplement";
    String HOTELRELEASEDEMAND = "/hotel/release/notice";
    /**
     * Refusing a cancellation needs only messageId, while agreeing (HRCOMPANYAGREECANCELTASK) also
     * needs workerId.
     */
    String HRCOMPANYREFUSECANCELTASK = "/hrcompanies/refuse/{messageId}/worker/cancel";
    String WORKERAPPLYCANCELTASK = "/workers/applyCancelTask";
    String HRCOMPANYAGREECANCELTASK = "/hrcompanies/agree/{messageId}/cancel/{workerId}";
    String HANDLEWORKERAPPLYBIND = "/hrcompany/{messageId}/bind/{status}";
    String WORKERBINDINGHOTEL = "/workers-hotels/search";
    String WORKERAPPLYBINDHOTEL = "/worker/apply/bindHotels";
    String WORKERAPPLYUNBINDHOTEL = "/worker/apply/unbind/hotel";
    String WORKERAPPLYBINDHRCOMPANY = "/worker/apply/bindHrs";
    String QUERYWORKERBINDHRCOMPANY = "/workers-hrs/search";
    String WORKERAGREETASK = "/worker-tasks/accept";
    /**
     * Same path as WORKERSIGNINWORK, so both constants address one endpoint.
     */
    String QUERYWORKERTASKDETAILS = "/worker-tasks/{workerId}/current";
    String WORKERAPPLYUNBINDHRCOMPANY = "/worker/apply/unbind/hr";
    String QUERYWORKERSUPPLEMENT = "/workers/noPunch/info";
    /**
     * taskWorkerId fills the first slot and workerId the second.
     */
    String QUERYWORKERWORKRECORD = "/workers/{taskWorkerId}/getWorkerDetails/{workerId}";
    String WORKERREFUSETASK = "/worker-tasks/reject";
    String WORKERSIGNINWORK = "/worker-tasks/{workerId}/current";
    String HOTELAPPLYCHANGEWORKER = "/hotels/changeWorker";


    String HOTELAPPLYBINDWORKER = "/hotels/apply/bindWorker";
    String HOTELAPPLYUNBINDHRCOMPANY = "/hotels/relieve/bindHrCompany";
    String HANDLERUNDINGAPPLY = "/message/{messageId}/companyUnbind/{status}";
    String HOTELAGREEWORKERUNBIND = "/message/{messageId}/workerUnbind";
    /**
     * Starts with a placeholder, so the path begins with the worker id rather than a fixed word.
     */
    String HRCOMPANYCHANGEWORKER = "/{workerId}/exchange/worker/{taskWorkerId}";
    String HRCOMPANYAGREEHOTELCHANGLEWORKER = "/hrcompanies/assignment/workers";
    String QUERYHRCOMPANYTASK = "/hr-tasks/search";
    String QUERYHOTELALLTASK = "/tasks/search";
    /**
     * Task detail by id under /tasks, while QUERYWORKDETAILS reads /hr-tasks by id.
     */
    String QUERYHOTELALLTASKDETAILS = "/tasks/{id}";

    /*查询人才招聘的详情*/
    String QUERYWORKDETAILS = "/hr-tasks/{id}";


    String HOTELAGREEORREFUSEWORKERAPPLYOVERTIME = "/hotels/handleExpandWork";
    String HOTELSQUARE = "/hr/recommend/worker/{id}";
    String WORKERSIGNUPMANAGE = "/worker/enroll/handle";
    String QUERYWAITHANDLERWORKDETAILS = "/message/details/taskInfo";
    String HRCOMPANYFIRSTDISPATCH = "/hr-tasks/distribute";
    String HOTELFIRSTRELEASETASK = "/tasks";
    String QUERYHOTELPAYHRCOMPANY = "/hrCompany/bill/hotel";
    /**
     * Capitalised segments such as HotelPayHrCompany must be kept exactly as written; changing
     * their case yields a different path.
     */
    String ACCOUNTDETAILSPAYDETAILS = "/HotelPayHrCompany/Bill";
    String QUERYHRCOMPANYPAYWORKERRECORD = "/HrCompanyPayWorker/Bill";
    String QUERYHRCOMPANYPAYWORKER = "/hrCompany/bill/worker";
    String QUERYHOTELCOOPERATIONWORKER = "/hotels/workers";
    String QUERYHOTELCOOPERATIONHRCOMPANY = "/hotels/hrcompanies";
    /**
     * Repayment decision: messageId, then status.
     */
    String AGREEORREFUSEHOTELREPAYMENT = "/hrcompanies/{messageId}/account/{status}";
    String QUERYHOTELACCOUNT = "/hotel/bill";
    String HOTELQUERYPAYWORKERBILL = "/HotelPayWorker/Bill";
    String WORKERQUERYHOTELBILL = "/worker/bill/hotel";
    String WORKERQUERYHRCOMPANYBILL = "/worker/bill/hr";
    String HOTELQUERYWORKERBILL = "/hotel/bill/worker";
    /**
     * Income confirmation uses the same messageId-then-status layout as the repayment handler.
     */
    String WORKERAGREEORREFUSECONFIRMINCOME = "/worker/{messageId}/account/{status}";
    String HRCOMPANYAPPLYUNBINDHOTEL = "/hrcompany/relieve/bindHotel";
    String HANDLEHRCOMPANYAPPLYBIND = "/workers/{messageId}/bind/{status}";
    String HOTELHANDLERWORKERREFUSETASK = "/hotel/agree/distribute";
    String HOTELHANDLERWORKERWORKRECORD="/hotels/handle/workerRecord";
    String HOTELAGREEHRCOMPANYCHANGEHANGEANDDISPATCH = "/apply/for/deployment/handle";
    /**
     * A repeat release of a task uses its own path, separate from HOTELFIRSTRELEASETASK.
     */
    String HOTELAGAINRELEASETASK = "/tasks/again/hotelSend";
    String HRCOMPANYAGREETASK = "/hr-tasks/accept";
    String HRCOMPANYAPPLYALLOCATION = "/hr-tasks/swapWorker";
    String HRCOMPANYAGREEORREFUSEWORKERUNBIND = "/hrcompanies/{messageId}/unbind/{status}";
    String HRCOMPANYADDHOTEL = "/hrcompanies/apply/bindCompany";
    String HRCOMPANYADDWOERKER = "/hrcompanies/apply/bindWorkers";
    String HOTELHANDLERWORKERCANCLETASK = "/hotel/cancel/handle";
    /**
     * Only messageId is in the path; the refusal itself is implied by the fixed refuse segment.
     */
    String HRCOMPANUREFUSEHOTELCHANGELEWORKER = "/hrcompanies/refuse/hotel/{messageId}";
    String HOTELCHANGWORKER = "/hotels/initiative/changeWorker";

}
