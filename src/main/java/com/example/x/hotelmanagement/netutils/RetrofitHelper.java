/*
 * Single shared gateway to the server's Api. getInstance keeps one RetrofitHelper and rebuilds it
 * when the base URL changes; its constructor builds an OkHttpClient with a token interceptor and a
 * Retrofit Api on that client. Each public method packs its arguments into a request bean or map,
 * calls the matching Api method and wraps the result with io. Most methods return that cold
 * Observable for the caller to subscribe. getVerificationCode, getMe, getChangeMobile and
 * getrefreshToken subscribe themselves and hand their outcomes to the default EventBus. Map search
 * uses a second Api, built lazily and without the token interceptor.
 */
package com.example.x.hotelmanagement.netutils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.x.hotelmanagement.api.Api;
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
import com.example.x.hotelmanagement.bean.eventbus.EventBusFinishBean;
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
import com.example.x.hotelmanagement.bean.service_bean.Service_uploadImage;
import com.example.x.hotelmanagement.constants.ConstantURL;
import com.example.x.hotelmanagement.utils.SharedUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 网络请求：对 Api 的封装（Retrofit + RxJava），请求在 io 线程，回调在主线程。
 * 服务器地址取系统属性 hotelmanagement.baseurl（默认 ConstantURL.BASEURL），
 * 地图检索取 hotelmanagement.bdurl（默认 ConstantURL.BDURL）。
 * 已登录时每个请求带 "Authorization: Bearer 令牌"。
 */
public class RetrofitHelper {
    private static final String TAG = "RetrofitHelper";
    /**
     * Replaced rather than mutated when the base URL property changes. getInstance is
     * synchronized, so only one thread swaps it at a time.
     */
    private static RetrofitHelper instance;

    /**
     * Volatile because getInstance writes it under its lock while the interceptor reads it on
     * OkHttp's worker threads.
     */
    private volatile Context context;
    private final SharedUtils sharedUtils = new SharedUtils();
    /**
     * Kept so getInstance can compare it with the current system property and decide whether to
     * rebuild.
     */
    private final String baseUrl;
    private final Api api;
    /**
     * Created by the first getBDretrieval call and reused for the rest of this instance's life.
     */
    private Api bdApi;

    private RetrofitHelper(String baseUrl) {
        this.baseUrl = baseUrl;
        // One client per instance. The interceptor is the only customization, so timeouts and
        // other settings stay at OkHttp defaults.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //添加令牌
                String token = sharedUtils.getShared_info("accessToken", context);
                Request request = chain.request();
                // The token is read on every request rather than cached, so a token saved after
                // login or refresh applies to the next call without rebuilding the client.
                // TextUtils.isEmpty treats null and empty alike, so requests sent before any token
                // is stored go out without the header.
                if (!TextUtils.isEmpty(token)) {
                    // header() replaces any Authorization value already on the request, so when a
                    // token is stored it wins over one set by an Api method.
                    request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                }
                return chain.proceed(request);
            }
        }).build();
        // Built after the client exists. The interceptor reads the sharedUtils and context fields
        // at request time, not at construction.
        api = create(baseUrl, client);
    }

    /**
     * 保存 Application 的 Context；服务器地址变了（测试）时重新创建
     */
    public static synchronized RetrofitHelper getInstance(Context context) {
        // Read on every call rather than once, so the comparison below sees a change as soon as
        // the property is set.
        String baseUrl = System.getProperty("hotelmanagement.baseurl", ConstantURL.BASEURL);
        // A rebuild creates a fresh client and Api and also drops the lazily built bdApi. Callers
        // still holding the old instance keep talking to the old server.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new RetrofitHelper(baseUrl);
        }
        // Refreshed on every call, even when the instance is reused. Holding the application
        // context keeps the static singleton from keeping an Activity that was passed in alive.
        instance.context = context.getApplicationContext();
        return instance;
    }

    private static Api create(String baseUrl, OkHttpClient client) {
        // Gson converts request beans and JSON replies. The RxJava adapter lets Api methods return
        // an Observable whose HTTP call starts only on subscription and runs again on each new
        // subscription.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    private <T> Observable<T> io(Observable<T> observable) {
        // subscribeOn moves the blocking HTTP call to the io pool, and observeOn delivers onNext
        // and onError on the Android main thread, so subscribers may touch views directly. Without
        // subscribeOn, subscribing from the main thread would run the network call there.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    //结果经 EventBus 发出
    private final Action1<Object> postEvent = new Action1<Object>() {
        @Override
        public void call(Object o) {
            // EventBus delivers by the runtime class of the object, so subscribers pick results by
            // declaring a parameter of the result's class.
            EventBus.getDefault().post(o);
        }
    };

    private final Action1<Throwable> logError = new Action1<Throwable>() {
        @Override
        public void call(Throwable e) {
            // Shared failure handler that only logs the message; getMe is its only user.
            Log.e(TAG, "onError: " + e.getMessage());
        }
    };

    //登录
    public Observable<LoginInfo> getLogin(String phone, String password, String uniqueId) {
        // Nothing is sent until the returned Observable is subscribed, and nothing here saves the
        // token from the reply. The interceptor adds a header only once a non-empty accessToken
        // has been stored through SharedUtils.
        Service_Login login = new Service_Login();
        login.setMobile(phone);
        login.setPassword(password);
        login.setUniqueId(uniqueId);
        return io(api.getLoginInfo(login));
    }

    //注册
    public Observable<RegisterInfo> getRegister2(String mobile, String verCode, String userType, String password,
                                                 String androidUniqueID, String tgCode) {
        // Copied field by field into the registration bean. androidUniqueID becomes uniqueId, and
        // null arguments stay null in the bean.
        Service_UserDTO userDTO = new Service_UserDTO();
        userDTO.setMobile(mobile);
        userDTO.setVerCode(verCode);
        userDTO.setUserType(userType);
        userDTO.setPassword(password);
        userDTO.setUniqueId(androidUniqueID);
        userDTO.setTgCode(tgCode);
        return io(api.getRigisterInfo(userDTO));
    }

    //忘记密码、修改密码
    public Observable<ResetPasswordInfo> getResetPsd(String mobile, String password, String verCode) {
        // Copied into one Service_ResetPassword without any checks here.
        Service_ResetPassword resetPassword = new Service_ResetPassword();
        resetPassword.setMobile(mobile);
        resetPassword.setPassword(password);
        resetPassword.setVerCode(verCode);
        return io(api.getResetPassword(resetPassword));
    }

    //获取验证码，结果 MessageInfo 经 EventBus 发出，网络异常发 Throwable
    public void getVerificationCode(String smsType, String mobile) {
        // Subscribes immediately, so every call sends a new SMS request; a successful reply goes
        // out through postEvent.
        io(api.getMsg(smsType, mobile)).subscribe(postEvent, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                // A subscriber must accept Throwable to see this failure. No other method here
                // posts a raw Throwable.
                EventBus.getDefault().post(e);
            }
        });
    }

    //用户信息，结果 MeInfo 经 EventBus 发出
    public void getMe() {
        // Subscribes right away and posts the reply. On failure only logError runs, so listeners
        // waiting for MeInfo receive nothing.
        io(api.getMeInfo()).subscribe(postEvent, logError);
    }

    public Observable<MeInfo> getMe2() {
        // Same Api call as getMe, but the caller subscribes and handles errors itself, and nothing
        // is posted to EventBus.
        return io(api.getMeInfo());
    }

    //修改手机号，结果 ChangeMobileInfo 经 EventBus 发出，网络异常发 success 为 false 的 ChangeMobileInfo
    public void getChangeMobile(String mobile, String verCode) {
        // Success and failure both reach subscribers of ChangeMobileInfo, so the listener must
        // inspect the object to tell them apart.
        io(api.getChangeMobile(mobile, verCode)).subscribe(postEvent, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                ChangeMobileInfo info = new ChangeMobileInfo();
                // getMessage can be null for some exceptions, so the posted info may carry a null
                // message.
                info.setMessage(e.getMessage());
                EventBus.getDefault().post(info);
            }
        });
    }

    //刷新令牌，结果 LoginInfo 经 EventBus 发出，失败发 EventBusFinishBean(false)
    public void getrefreshToken(String refreshToken, String uniqueId) {
        //Api 的参数顺序是 (uniqueId, refreshToken)
        io(api.getRefreshTokenInfo(uniqueId, refreshToken)).subscribe(postEvent, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
                // Failure is reported as a bare EventBusFinishBean with success false and no error
                // detail. A successful reply arrives as a different object through postEvent.
                EventBusFinishBean finishBean = new EventBusFinishBean();
                finishBean.setSuccess(false);
                EventBus.getDefault().post(finishBean);
            }
        });
    }

    //上传图片
    public Observable<UpLoadImageInfo> getUploadImage(Service_uploadImage uploadImage) {
        // The media type is always image/png, whatever the file holds. OkHttp reads the file only
        // when the body is written, so the file must still exist when the Observable is
        // subscribed. A null uploadImage fails here with a NullPointerException before any request
        // is made.
        RequestBody body = RequestBody.create(MediaType.parse("image/png"), uploadImage.getFile());
        return io(api.getUpLoadAvatar(body));
    }

    //酒店处理工人拒绝任务
    public Observable<CurrencyBean> hotelHandlerWorkerRefuseTask(String messageId, String workerId) {
        // A fresh HashMap per call under the keys messageId and workerId. HashMap accepts null
        // values, so null ids are stored as null.
        Map<String, Object> map = new HashMap<>();
        map.put("messageId", messageId);
        map.put("workerId", workerId);
        return io(api.hotelHandlerWorkerRefuseTask(map));
    }

    //地图检索
    public Observable<BDRetrieval> getBDretrieval(String query, String region, String output, String ak) {
        // Built on first use from the hotelmanagement.bdurl property, which is read only at that
        // moment. Later changes to the property are ignored until a new RetrofitHelper is made.
        if (bdApi == null) {
            // A bare OkHttpClient without the token interceptor, so map search requests carry no
            // Authorization header. Replies still go through the same Gson and RxJava setup as the
            // main Api.
            bdApi = create(System.getProperty("hotelmanagement.bdurl", ConstantURL.BDURL), new OkHttpClient());
        }
        // query, region, output and ak pass straight through, and nothing here supplies defaults.
        return io(bdApi.getBDretrieval(query, region, output, ak));
    }

    public Observable<CurrencyBean> hotelHandlerWorkerWorkRecord(Map<String, Object> params) {
        // Like most methods below, a thin wrapper: the caller's map goes to the Api untouched, and
        // the call runs only once the result is subscribed.
        return io(api.hotelHandlerWorkRecord(params));
    }

    public Observable<HrCompanyTaskDetailsInfo> queryHrCompanyTaskDetails(String taskID) {
        return io(api.queryHrCompanyTaskDetails(taskID));
    }

    public Observable<PaymentDetailsInfo> getAccountDetailsPayment(Service_Pay request) {
        // getAccountDetailsPayment and queryHrCompanyPayWorkerRecord both take a Service_Pay and
        // return PaymentDetailsInfo, but they call different Api methods.
        return io(api.getAccountDetailsPayment(request));
    }

    public Observable<WorkerAllAffair> queryWorkerAllTask(Service_WorkerAllAffair request) {
        return io(api.queryWorkerAllTask(request));
    }

    public Observable<PaymentDetailsInfo> queryHrCompanyPayWorkerRecord(Service_Pay request) {
        return io(api.queryHrCompanyPayWorkerRecord(request));
    }

    public Observable<PaymentDetailsInfo> hotelQueryPayWorker(Map<String, Object> map) {
        return io(api.hotelQueryPayWorker(map));
    }

    public Observable<NoticeDetailsInfo> queryNoticeDetails(Service_NoticeaAndWork notice) {
        // Overloaded by the Map version below. The argument's static type picks the method, and
        // the two return different classes: NoticeDetailsInfo here, QueryNoticeDetailsInfo there.
        return io(api.queryNoticeDetails(notice));
    }

    public Observable<QueryNoticeDetailsInfo> queryNoticeDetails(Map<String, Object> map) {
        return io(api.queryNoticeDetails(map));
    }

    public Observable<HandleDetailsInfo> handlerWorkerApplyBind(String applyId, int type) {
        // type is an int forwarded unchanged. This method and the next two share the (String, int)
        // shape and all return HandleDetailsInfo.
        return io(api.handlerWorkerApplyBind(applyId, type));
    }

    public Observable<HandleDetailsInfo> handlerHotelApplyCooparetion(String applyId, int type) {
        return io(api.handlerHotelApplyCooparetion(applyId, type));
    }

    public Observable<HandleDetailsInfo> handlerHrCompanyApplyBind(String applyId, int type) {
        return io(api.handlerHrCompanyApplyBind(applyId, type));
    }

    public Observable<CurrencyBean> hrCompanyAgreeWorkerUnbind(String applyId, int type) {
        // Same (applyId, int) shape as the handlers above, but it returns CurrencyBean.
        return io(api.hrCompanyAgreeWorkerUnbind(applyId, type));
    }

    public Observable<CurrencyBean> handlerUnbindApply(String messageId, int status) {
        return io(api.handlerUnbindApply(messageId, status));
    }

    public Observable<CurrencyBean> hotelAgreeWorkerUnbind(String messageId) {
        return io(api.hotelAgreeWorkerUnbind(messageId));
    }

    public Observable<ModifyPersonalInfo> getModifyPersonal(Service_ModifyPersonal modifyPersonal) {
        return io(api.getModifyPersonal(modifyPersonal));
    }

    public Observable<WorkerListInfo> getWorkerList(Service_BindingPartnerAndDataResource dataResource) {
        // One Service_BindingPartnerAndDataResource type feeds getWorkerList,
        // getHrCompanyBindingpartner and getHrCompanyCooparetionHotel, each with its own response
        // class.
        return io(api.getWorkerList(dataResource));
    }

    public Observable<HrCompanyBindingWorker> getHrCompanyBindingpartner(Service_BindingPartnerAndDataResource bindingPartner) {
        // The Api method it calls is named getHrCompanyBindingWorker.
        return io(api.getHrCompanyBindingWorker(bindingPartner));
    }

    public Observable<HrCompanyBindingWorker> getHotelCooparetionWorker2(Service_QureyBindCompany bindCompany) {
        // Despite the hotel-worker name, it returns HrCompanyBindingWorker, while
        // getHotelCooparetionWorker further down returns HotelBindingWorker for the same
        // Service_QureyBindCompany input.
        return io(api.getHotelCooparetionWorker2(bindCompany));
    }

    public Observable<CurrencyBean> hrCompanyAgreeCancelTask(String messageId, String workerId) {
        return io(api.hrCompanyAgreeCancelTask(messageId, workerId));
    }

    public Observable<CurrencyBean> hotelHandlerWorkerCancleTask(Map<String, Object> map) {
        return io(api.hotelHandlerWorkerCancleTask(map));
    }

    public Observable<CurrencyBean> hrCompanyAgreeHotelChangeWorker(Map<String, Object> map) {
        return io(api.hrCompanyAgreeHotelChangeWorker(map));
    }

    public Observable<CurrencyBean> hrCompanyChangeWorker(String workerId, String taskWorkerId) {
        return io(api.hrCompanyChangeWorker(workerId, taskWorkerId));
    }

    public Observable<ApplyBind> getHrCompanyAddWorker(Service_ApplyBind applyBind) {
        // getHrCompanyAddWorker, getWorkerApplyBindHrCompany, getHotelApplyCooparetionHrCompany
        // and getHrCompanyAddHotel all send a Service_ApplyBind and return ApplyBind.
        return io(api.getHrCompanyAddWorker(applyBind));
    }

    public Observable<CurrencyBean> hotelApplyBindWorker(Map<String, Object> map) {
        return io(api.hotelApplyBindWorker(map));
    }

    public Observable<CurrencyBean> hrCompanyFirstDispatch(Service_HrCompanyDispatchInfo hrCompanyDispatchInfo) {
        return io(api.hrCompanyFirstDispatch(hrCompanyDispatchInfo));
    }

    public Observable<CurrencyBean> hotelChangeWorker(Map<String, Object> map) {
        return io(api.hotelChangeWorker(map));
    }

    public Observable<HrCompanyListInfo> getHrCompanyList(Service_CompanyList HrCompanyList) {
        return io(api.getHrCompanyList(HrCompanyList));
    }

    public Observable<BindHrCompanyInfo> getHotelCooparetionHrCompany(Service_QureyBindCompany qureyCooparetionCompany) {
        return io(api.getHotelCooparetionHrCompany(qureyCooparetionCompany));
    }

    public Observable<ApplyBind> getWorkerApplyBindHrCompany(Service_ApplyBind workerAppliBindHrCompany) {
        return io(api.getWorkerApplyBindHrCompany(workerAppliBindHrCompany));
    }

    public Observable<ApplyBind> getHotelApplyCooparetionHrCompany(Service_ApplyBind appliBindHrCompany) {
        return io(api.getHotelApplyCooparetionHrCompany(appliBindHrCompany));
    }

    public Observable<QueryHotelInformation> QueryHotelInformation(String id) {
        // Named after its return class QueryHotelInformation; it calls Api.getHotelInformation
        // with the id unchanged.
        return io(api.getHotelInformation(id));
    }

    public Observable<HrCompanyTaskInfo> queryHrCompanyTask(Service_hrCompanyTask hrCompanyTask) {
        return io(api.queryHrCompanyTask(hrCompanyTask));
    }

    public Observable<HotelAllAffairInfo> queryHotelAllTask(Service_HotelAllAffair hotelAllAffair) {
        return io(api.queryHotelAllTask(hotelAllAffair));
    }

    public Observable<HxUserInfo> obtionUserInfo(String id) {
        return io(api.obtionUserInfo(id));
    }

    public Observable<UnreadNumBean> getUnReadNum(String id, String applyType) {
        // id and applyType go to the Api in that order. Both are plain Strings, so swapping them
        // still compiles.
        return io(api.getUnreadNum(id, applyType));
    }

    public Observable<CreditRecordInfo> checkedCreditRecord(Map<String, Object> map) {
        return io(api.checkedCreditRecord(map));
    }

    public Observable<EvaluateInfo> getEvaluate(Map<String, Object> map) {
        return io(api.getEvaluate(map));
    }

    public Observable<CurrencyBean> submitEvaluate(Map<String, Object> map) {
        return io(api.submitEvaluate(map));
    }

    public Observable<QueryCompanyInformation> QueryHrCompanyInformation(String companyId) {
        return io(api.getHrCompanyInformation(companyId));
    }

    public Observable<HrCompanyCooparetionHotel> getHrCompanyCooparetionHotel(Service_BindingPartnerAndDataResource bindingPartner) {
        return io(api.getHrCompanyCooparetionHotel(bindingPartner));
    }

    public Observable<HeadOfTheShopInfo> queryBulletin(Map<String, Object> map) {
        // Calls Api.queryNotice and returns HeadOfTheShopInfo.
        return io(api.queryNotice(map));
    }

    public Observable<QueryWorkerInformation> QueryWorkerInformation(String id) {
        return io(api.getWorkerInformation(id));
    }

    public Observable<CurrencyBean> hotelFirstReleaseTask(Service_ReleaseTask releaseTask) {
        // The Api method it calls is spelled hotelFirstReleasTask.
        return io(api.hotelFirstReleasTask(releaseTask));
    }

    public Observable<ApplyBind> getHrCompanyAddHotel(Service_ApplyBind applyBind) {
        return io(api.getHrCompanyAddHotel(applyBind));
    }

    public Observable<CurrencyBean> workerApplyBindHotel(Map<String, Object> map) {
        return io(api.workerApplyBindHotel(map));
    }

    public Observable<CurrencyBean> hrCompanyUnbindHotel(Map<String, Object> map) {
        return io(api.hrCompanyUnbindHotel(map));
    }

    public Observable<CurrencyBean> workerUnbindHotel(Map<String, Object> map) {
        // Forwards to Api.workerUnBindHotel, which has a capital B, unlike this method's name.
        return io(api.workerUnBindHotel(map));
    }

    public Observable<AdvertisingRotationInfo> getAdvertisingRotation(Service_AdvertisingRotationInfo advertisingRotationInfo) {
        return io(api.getAdvertisingRotation(advertisingRotationInfo));
    }

    public Observable<NoticeRecommendInfo> getNoticeRecommend(Map<String, Object> map) {
        return io(api.getNoticeRecommend(map));
    }

    public Observable<CurrencyBean> hrCompanyAgainDispatch(String messageId, String workerId) {
        return io(api.hrCompanyAgainDispatch(messageId, workerId));
    }

    public Observable<CurrencyBean> getWorkerApplyUnBindHrCompany(Map<String, Object> map) {
        return io(api.getWorkerApplyUnBindHrCompany(map));
    }

    public Observable<CurrencyBean> hotelUnbindHrCompany(Map<String, Object> map) {
        return io(api.hotelUnbindHrCompany(map));
    }

    public Observable<WorkDetailsInfo> queryWorkDetails(Service_NoticeaAndWork service_noticeaAndWork) {
        // Forwards to Api.queryWaitHandlerWorkDetails. The same Service_NoticeaAndWork type also
        // feeds queryNoticeDetails.
        return io(api.queryWaitHandlerWorkDetails(service_noticeaAndWork));
    }

    public Observable<CurrencyBean> hrCompanyApplyAllocation(Service_Allocation service_allocation) {
        return io(api.hrCompanyApplyAllocation(service_allocation));
    }

    public Observable<CurrencyBean> hrCompanyRefuseTask(Map<String, String> map) {
        // Takes Map<String, String>, unlike the Map<String, Object> methods here. Generics are
        // invariant, so a Map<String, Object> won't compile as the argument.
        return io(api.hrcompanyRefuseTask(map));
    }

    public Observable<CurrencyBean> hrcompanyAgreeTask(Map<String, String> map) {
        return io(api.hrCompanyAgreeTask(map));
    }

    public Observable<CurrencyBean> hrCompanyRefuseCancelTask(String messageId) {
        return io(api.hrCompanyRefuseCancelTask(messageId));
    }

    public Observable<CurrencyBean> hrCompanyRefuseHotelChangeWorker(String messageid) {
        return io(api.hrCompanyRefuseHotelChangeWorker(messageid));
    }

    public Observable<CurrencyBean> hrCompanyAgreeOrRefuseHotelPayment(String messageid, int flag) {
        // flag is an int forwarded unchanged, with no range check here.
        return io(api.hrCompanyAgreeOrRefuseHotelPayment(messageid, flag));
    }

    public Observable<CurrencyBean> noticeSignUp(Map<String, Object> map) {
        return io(api.noticeSignUp(map));
    }

    public Observable<HotelCurrentTaskDetailsInfo> queryHotelAllTaskDetails(String id) {
        return io(api.queryHotelAllTaskDetails(id));
    }

    public Observable<CurrencyBean> hotelAgreeRefuseWorkerLeave(Map<String, Object> map) {
        return io(api.hotelAgreeRefuseWorkerLeave(map));
    }

    public Observable<CurrencyBean> hotelAgreeOrRefuseWorkerOvertime(Map<String, Object> map) {
        return io(api.hotelAgreeOrRefuseWorkerOvertime(map));
    }

    public Observable<CurrencyBean> hotelAgreeOrRefuseWorkerSupplement(Map<String, Object> map) {
        return io(api.hotelAgreeOrRefuseWorkerSupplement(map));
    }

    public Observable<WorkerWorkRecordInfo> queryWorkerWorkRecord(String workerTaskId, String workerId) {
        // The argument order is workerTaskId then workerId. Both are Strings, so a swap compiles
        // silently.
        return io(api.queryWorkerWorkRecord(workerTaskId, workerId));
    }

    public Observable<CurrencyBean> hotelApplyChangeWorker(Map<String, Object> map) {
        return io(api.hotelApplyChangeWorker(map));
    }

    public Observable<WorkerCurrentTaskDetailsInfo> queryWorkerTaskDetails(String workerId) {
        return io(api.queryWorkerTaskDetails(workerId));
    }

    public Observable<CurrencyBean> workerAgreeTask(Map<String, String> map) {
        // workerAgreeTask, workerRefuseTask, workerApplyCancelTask and workerApplyLeave take
        // Map<String, String>, while workerApplyOverTime and workerApplySupplement take
        // Map<String, Object>.
        return io(api.workerAgreeTask(map));
    }

    public Observable<CurrencyBean> workerRefuseTask(Map<String, String> map) {
        return io(api.workerRefuseTask(map));
    }

    public Observable<CurrencyBean> workerApplyCancelTask(Map<String, String> map) {
        return io(api.workerApplyCancelTask(map));
    }

    public Observable<CurrencyBean> workerAgreeOrRefuseConfirmIncome(String messageId, int status) {
        return io(api.workerAgreeOrRefuseConfirmIncome(messageId, status));
    }

    public Observable<CurrencyBean> hotelReleaseDemand(Service_ReleaseTask releaseTask) {
        // Shares Service_ReleaseTask with hotelFirstReleaseTask and
        // hotelAgreeHrCompanyChangeAndDispatch, but calls a separate Api method.
        return io(api.hotelReleaseDemand(releaseTask));
    }

    public Observable<CurrencyBean> hotelReleaseNotice(Map<String, Object> map) {
        return io(api.hotelReleaseNotice(map));
    }

    public Observable<BindHrCompanyInfo> QueryBindHrCompaby(Service_QureyBindCompany service_qureyBindHrCompany) {
        // Calls Api.getWorkerBindHrCompany and returns BindHrCompanyInfo, the same class that
        // getHotelCooparetionHrCompany returns.
        return io(api.getWorkerBindHrCompany(service_qureyBindHrCompany));
    }

    public Observable<CurrencyBean> hrCompanyReleaseRecruitment(Map<String, Object> map) {
        return io(api.hrCompanyReleaseRecruitment(map));
    }

    public Observable<SignOutLoginInfo> getSignOutLogin(String mobile) {
        return io(api.getSignOutLogin(mobile));
    }

    public Observable<CheckVersionInfo> checkVersion(String type) {
        return io(api.checkVersion(type));
    }

    public Observable<WaitHandlerAffairInfo> queryWaitHandlerAffair(Service_WaitHandlerAffair service_waitHandlerAffair) {
        // queryWorkerSupplement below reuses the same Service_WaitHandlerAffair type.
        return io(api.queryWaitHandlerAffair(service_waitHandlerAffair));
    }

    public Observable<ResponseBody> getServiceAgreement(int param) {
        // Returns the raw ResponseBody, which skips Gson conversion. The subscriber reads the
        // content itself and should close the body afterwards to release the connection.
        return io(api.getServiceAgreement(param));
    }

    public Observable<CurrencyBean> getFeedBack(Map<String, Object> map) {
        return io(api.getFeedBack(map));
    }

    public Observable<ModifyServicePlaceAndType> getModifyServicePlaceAndType(Service_ModifyServicePlace_Type modifyServicePlace_type) {
        return io(api.getModifyServicePlaceAndType(modifyServicePlace_type));
    }

    public Observable<PayListInfo> queryHotelAccount(Service_Pay service_pay) {
        // Calls Api.queryHotelAccout, spelled that way. queryHotelPayHrCompany and both
        // workerQueryBill methods also return PayListInfo.
        return io(api.queryHotelAccout(service_pay));
    }

    public Observable<CurrencyBean> hotelAgreeHrCompanyChangeAndDispatch(Service_ReleaseTask releaseTask) {
        return io(api.hotelAgreeHrCompanyChangeAndDispatch(releaseTask));
    }

    public Observable<CurrencyBean> workerApplyLeave(Map<String, String> map) {
        return io(api.workerApplyLeave(map));
    }

    public Observable<CurrencyBean> workerApplyOverTime(Map<String, Object> map) {
        return io(api.workerApplyOverTime(map));
    }

    public Observable<CurrencyBean> workerApplySupplement(Map<String, Object> map) {
        return io(api.workerApplySupplement(map));
    }

    public Observable<WorkerSupplementInfo> queryWorkerSupplement(Service_WaitHandlerAffair affair) {
        return io(api.queryWorkerSupplement(affair));
    }

    public Observable<PayListInfo> queryHotelPayHrCompany(Service_Pay service_pay) {
        return io(api.queryHotelPayHrcompany(service_pay));
    }

    public Observable<HrCompanyPayWorkerListInfo> queryHrCompanyPayWorker(Service_Pay pay) {
        // Returns HrCompanyPayWorkerListInfo, the same class as hotelQueryBill_worker.
        return io(api.queryHrCompanyPayWorker(pay));
    }

    public Observable<HrCompanyListInfo> getHotelList(Service_CompanyList CompanyList) {
        // Returns HrCompanyListInfo, the same response class as getHrCompanyList, and likewise
        // takes a Service_CompanyList.
        return io(api.getHotelList(CompanyList));
    }

    public Observable<CurrencyBean> updateMessage(String noticeId) {
        // Forwards to Api.updateMessagecenter with the notice id unchanged.
        return io(api.updateMessagecenter(noticeId));
    }

    public Observable<CurrencyBean> workerSignWork(Map<String, Object> map) {
        return io(api.workerSignWork(map));
    }

    public Observable<QueryMapTypeInfo> QueryMapType(String name) {
        return io(api.getQueryMapType(name));
    }

    public Observable<HotelBindingWorker> getHotelCooparetionWorker(Service_QureyBindCompany qureyCooparetionCompany) {
        return io(api.getHotelCooparetionWorker(qureyCooparetionCompany));
    }

    public Observable<NoticeCenterInfo> queryMessageCenter(Service_NoticeCenter noticeCenter) {
        return io(api.queryMessageCenter(noticeCenter));
    }

    public Observable<CurrencyBean> deleteMessage(Map<String, Object> map) {
        return io(api.deleteMessage(map));
    }

    public Observable<HotelSquareRecommendInfo> hotelSquareRecommend(String id) {
        // Calls Api.hotelSquareWorkerRecommend with the id unchanged.
        return io(api.hotelSquareWorkerRecommend(id));
    }

    public Observable<HrCompanyPayWorkerListInfo> hotelQueryBill_worker(Map<String, Object> map) {
        return io(api.hotelQueryBill_worker(map));
    }

    public Observable<AlreadyReleaseNoticeInfo> getAlreadyReleaseNotice(Map<String, Object> map) {
        return io(api.getAlreadyReleaseNotice(map));
    }

    public Observable<NoticeSignUpSituationInfo> getNoticeSignUpSituation(Map<String, Object> map) {
        // The Api method is named noticeSignUpSituation, without the get prefix.
        return io(api.noticeSignUpSituation(map));
    }

    public Observable<CurrencyBean> handlerSignUpApply(Map<String, Object> map) {
        return io(api.handlerSignUpApply(map));
    }

    public Observable<CurrencyBean> workerSignInWork(String workerId) {
        // Sends only the worker id, unlike workerSignWork, which takes a map.
        return io(api.workerSignInWork(workerId));
    }

    public Observable<PayListInfo> workerQueryBill_hotel(Map<String, Object> queryRootMap) {
        return io(api.workerQueryBill_hotel(queryRootMap));
    }

    public Observable<PayListInfo> workerQueryBill_hrcompany(Map<String, Object> all) {
        return io(api.workerQueryBill_hrcompany(all));
    }

    public Observable<HrCompanyCooparetionHotel> workerBindingHotel(Map<String, Object> maps) {
        // Returns HrCompanyCooparetionHotel, the class that getHrCompanyCooparetionHotel also
        // returns.
        return io(api.workerBindingHotel(maps));
    }

    public Observable<WorkerSignUpManageInfo> getWorkerSignUpManage(Map<String, Object> map) {
        // getWorkerSignUpManage and getHrCompanySignUpManage share WorkerSignUpManageInfo but call
        // workerSignUpManage and hrCompanySignUpManage on the Api.
        return io(api.workerSignUpManage(map));
    }

    public Observable<WorkerSignUpManageInfo> getHrCompanySignUpManage(Map<String, Object> map) {
        return io(api.hrCompanySignUpManage(map));
    }

    public Observable<AreaClass_A> QueryAreaClass_A() {
        // The three area queries take no input, a provinceId and a cityId respectively. Each is an
        // independent request, and nothing here carries an id from one level's result into the
        // next call.
        return io(api.getAreaClassA());
    }

    public Observable<AreaClass_B> QueryAreaClass_B(String provinceId) {
        return io(api.getAreaClassB(provinceId));
    }

    public Observable<AreaClass_C> QueryAreaClass_C(String cityId) {
        return io(api.getAreaClassC(cityId));
    }
}
