/*
 * Sends the user on to a role-specific activity and refreshes the cached user info from the
 * server. ObtionMeInfo stores the reply's data as JSON under "userInfo" in shared preferences.
 * That is the same key the other presenters read for worker, company and hotel ids.
 */
package com.example.x.hotelmanagement.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.example.x.hotelmanagement.app.BaseApplication;
import com.example.x.hotelmanagement.bean.MeInfo;
import com.example.x.hotelmanagement.contract.RegisterEditContract;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.SharedUtils;
import com.example.x.hotelmanagement.view.activity.Hourlywork.HoulyWorkerActivity;
import com.example.x.hotelmanagement.view.activity.HrCompany.HRCompanyActivity;
import com.google.gson.Gson;

import rx.Subscriber;

public class RegisterEditPresenterImp implements RegisterEditContract.RegistreEditPresenter {
    private static final String TAG = "RegisterEditPresenterIm";
    private RegisterEditContract.RegisterEditView registerEditView;
    private Activity activity;
    private SharedUtils sharedUtils= BaseApplication.sharedUtils;
    public RegisterEditPresenterImp(Activity activity) {
        this.activity=activity;
        // The activity passed in must also implement RegisterEditView, or this cast throws
        // ClassCastException.
        this.registerEditView=(RegisterEditContract.RegisterEditView) this.activity;
    }

    @Override
    public void ObtionNetWork() {

    }

    @Override
    public void Skip(String roleId) {
        // For hw, every open activity is cleared through removeALLActivity_ before
        // HoulyWorkerActivity starts. For hr, HRCompanyActivity opens on top of the current stack.
        // Any other role stays where it is.
        if (roleId.equals("hw")){
            BaseApplication.getContext().removeALLActivity_();
            Intent intent = new Intent(activity, HoulyWorkerActivity.class);
            activity.startActivity(intent);
        }
        if (roleId.equals("hr")){
            Intent intent = new Intent(activity, HRCompanyActivity.class);
            activity.startActivity(intent);
        }

    }

    @Override
    public void ObtionMeInfo() {
        RetrofitHelper.getInstance(activity).getMe2()
                .subscribe(new Subscriber<MeInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"onError: "+e.getMessage());
                    }

                    @Override
                    public void onNext(MeInfo meInfo) {
                        Log.e(TAG,"onNext: "+meInfo.isSuccess());
                        // A reply without data leaves the stored user info untouched. Errors are
                        // only logged, so the cache also keeps its old value in that case.
                        if (meInfo.getData() == null) {
                            return;
                        }
                        sharedUtils.saveShared_info("userInfo",new Gson().toJson(meInfo.getData()),activity);

                    }
                });
    }
}
