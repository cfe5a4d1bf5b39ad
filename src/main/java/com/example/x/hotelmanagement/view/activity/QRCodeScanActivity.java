/*
 * Scans a QR code to clock a worker in or out of a task. The launching intent supplies a sign mode
 * and a CurrencyBean task. The decoded text, with the literal "WGBhotel" removed, must equal the
 * task's hotel id, and only then does ObtionSignWork post the punch type, the task worker id and
 * the latest coordinates. Coordinates come from a Baidu LocationClient that onStart builds and
 * configures, onResume starts once GPS and a location permission are available, and onStop stops.
 * The listener overwrites latitude and longitude on every fix, so a scan before the first fix
 * sends 0.0 for both.
 */
package com.example.x.hotelmanagement.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.x.hotelmanagement.R;
import com.example.x.hotelmanagement.app.WgbApplication;
import com.example.x.hotelmanagement.bean.CurrencyBean;
import com.example.x.hotelmanagement.constants.Const;
import com.example.x.hotelmanagement.constants.ConstantCode;
import com.example.x.hotelmanagement.netutils.RetrofitHelper;
import com.example.x.hotelmanagement.utils.StatusBarUtils;
import com.example.x.hotelmanagement.utils.ToastUtils;
import com.example.x.hotelmanagement.weight.LoadingDialog;
import com.google.zxing.Result;
import com.google.zxing.client.android.AutoScannerView;
import com.google.zxing.client.android.BaseCaptureActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class QRCodeScanActivity extends BaseCaptureActivity {

    private static final String TAG="QRCodeScanActivity";

    /**
     * Null until the first onStart and rebuilt on every onStart, so each visible period works with
     * a fresh, freshly configured client.
     */
    public LocationClient mLocationClient = null;
    /**
     * One listener instance is kept so that onStop unregisters the very object onStart registered.
     */
    private BDAbstractLocationListener mListener = new MyLocationListener();

    /**
     * Read from the "sign" extra with -1 as the default; any value other than the two sign
     * constants leaves the title text as it is.
     */
    private int sign;
    /**
     * Null when the extra is missing, in which case dealDecode rejects every scan.
     */
    private CurrencyBean bean;//传过来的打卡任务信息

    /**
     * Written only by MyLocationListener and read by ObtionSignWork; both stay 0.0 until a fix
     * arrives.
     */
    private double latitude;
    private double longitude;

    /**
     * Assigned in getLocationPermissions and then read by getLocation, so that call order in
     * onResume must hold.
     */
    private LocationManager lm;
    private String provider;//provider的类型


    @BindView(R.id.preview_view)
    SurfaceView surfaceView;
    @BindView(R.id.autoscanner_view)
    AutoScannerView autoscannerView;

    @BindView(R.id.button_backward)
    ImageView buttonBackward;
    @BindView(R.id.text_title)
    TextView textTitle;
    private LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the bound views exist; the dialog
        // is built before anything can call showProgress.
        setContentView(R.layout.activity_qrcodescan);

        StatusBarUtils.with(this).init();
        ButterKnife.bind(this);

        initDialog();

        Intent intent=getIntent();
        sign=intent.getIntExtra("sign",-1);
        bean= (CurrencyBean) intent.getSerializableExtra("bean");

        // setTitle depends on sign, so the extras have to be read first.
        setTitle();

    }

    @Override
    protected void onStart() {
        super.onStart();
        mLocationClient = new LocationClient(WgbApplication.getContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(mListener);    //注册监听函数
        // Obtionoption calls setLocOption on mLocationClient, so it must run after the client is
        // constructed.
        Obtionoption();
    }




    private void setTitle()
    {
        if(sign==ConstantCode.SIGN_IN)
            textTitle.setText("签到");
        if(sign==ConstantCode.SIGN_OUT)
            textTitle.setText("签退");
        buttonBackward.setVisibility(View.VISIBLE);

        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The client starts only when GPS is on. Otherwise the location settings screen has been
        // opened, and returning from it runs onResume again, which retries.
        if(getLocationPermissions())
        {
            getLocation();
        }
        // cameraManager comes from BaseCaptureActivity; the overlay receives it again on every
        // resume.
        autoscannerView.setCameraManager(cameraManager);
    }


    @Override
    public SurfaceView getSurfaceView() {
        // Falls back to findViewById when this is called before ButterKnife has filled the field.
        return (surfaceView == null) ? (SurfaceView) findViewById(R.id.preview_view) : surfaceView;
    }

    @Override
    public void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        playBeepSoundAndVibrate(true, true);
        Log.e(TAG, "dealDecode: "+rawResult.getText().toString() );
        // The remaining text is used as the hotel id; for example, "WGBhotel42" gives "42".
        // Because replaceAll removes every occurrence, text without the prefix passes through
        // unchanged and is compared as-is.
        String hotelId =rawResult.getText().toString().replaceAll("WGBhotel","");//这部分根据后台提供的二维码信息进行相应的修改！！！
        //此处扫描二维码做出相应的处理

        if(bean!=null&&bean.getData()!=null)
        {
            // A null bean or null data shows the wrong-code toast whatever was scanned; a matching
            // id starts the request, and any other id shows the not-this-employer toast.
            if(bean.getData().getHotelId().equals(hotelId))
            {
                // The dialog opened here is closed in both onNext and onError of the request.
                showProgress(true);
                ObtionSignWork();
            }else {
                ToastUtils.showShort(this,"你要打卡的任务不属于此用人单位");
            }
            Log.e(TAG, "dealDecode: "+hotelId );
        }
        else {
            ToastUtils.showShort(this,"请扫正确的二维码");
        }
    }


    private void initDialog() {
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelable(true)//设置按返回键时Dialog是否消失，false表示不消失，true表示消失
                .setShowMessage(false)//设置显示内容
                .build();//创建Dialog
    }


    public void showProgress(boolean isShow) {
        // Dismissal is guarded by isShowing, so calling showProgress(false) with nothing on screen
        // does nothing.
        if (isShow) {
            loadingDialog.show();
        } else {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters the listener and stops the client; the next onStart builds a new client
        // rather than reusing this one.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mListener);
            mLocationClient.stop();
        }
    }



    /**
     * 功能：工人签到签退
     */
    private void ObtionSignWork()
    {
        // The body looks like {punchType, taskWorkerId, measure: {latitude, longitude}}, with the
        // coordinates taken from the listener's last fix.
        Map<String,Object> map=new HashMap<>();
        Map<String,Double> locationMap=new HashMap<>();
        // These logs print the Const values, which are separate from the latitude and longitude
        // fields placed in the body below.
        Log.e(TAG, "ObtionSignWork:   latitude "+ Const.LATITUDE );
        Log.e(TAG, "ObtionSignWork:   longitude"+Const.LONGITUDE );
        locationMap.put("latitude",latitude);
        locationMap.put("longitude",longitude);

        // bean.getData() is non-null here because dealDecode checked it before calling this
        // method.
        map.put("punchType",bean.getData().getNeedPunchType());
        map.put("taskWorkerId",bean.getData().getTaskWorkerId());
        map.put("measure",locationMap);

        // Either outcome closes the progress dialog. Only a response whose isSuccess is true
        // finishes the activity; otherwise the server's message is toasted and the screen stays
        // open.
        RetrofitHelper.getInstance(this).workerSignWork(map).subscribe(new Subscriber<CurrencyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showProgress(false);
                ToastUtils.showShort(QRCodeScanActivity.this,"网络错误");
            }

            @Override
            public void onNext(CurrencyBean currencyBean) {
                showProgress(false);
                ToastUtils.showShort(QRCodeScanActivity.this,currencyBean.getMessage());
                if(currencyBean.isSuccess()) //判断打卡是否成功
                {
                        finish();
                }
            }
        });

    }



    /**
     * Fed by the client while it runs; with the 1000 ms scan span set in Obtionoption, it keeps
     * replacing the stored coordinates with each new result.
     */
    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location){
            Log.e(TAG, "onReceiveLocation: "+location.getLatitude() );
            Log.e(TAG, "onReceiveLocation: "+location.getLongitude());

            latitude =location.getLatitude();
            longitude=location.getLongitude();
        }
    }

    /**
     * 功能：获取位置的权限
     */
    private boolean getLocationPermissions()
    {
        lm=(LocationManager)getSystemService(Context.LOCATION_SERVICE);
        // The return value reflects only whether the GPS provider is enabled; the permission is
        // checked again in to_get_location before the client starts.
        boolean ok=lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(ok){//开了定位服务
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
            }
        }else {
            Toast.makeText(this, "系统检测到未开启GPS定位服务", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Opens the system location settings with request code 1315; coming back re-enters
            // onResume.
            startActivityForResult(intent, 1315);
        }
        return ok;
    }

    /**
     * 功能：拿到位置信息
     */
    private void getLocation() {
        // Uses the list of enabled providers; when GPS is not in it, the method toasts and returns
        // without starting the client.
        List<String> providerList = lm.getProviders(true);

        if (providerList.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {

            Toast.makeText(this, "请检查网络或GPS是否打开",
                    Toast.LENGTH_LONG).show();
            return;
        }
        to_get_location();

    }

    private void to_get_location(){

            // Either fine or coarse permission is enough. With neither granted, the client is not
            // started and the coordinates keep their last values.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                mLocationClient.start();
            }

    }

    /**
     * Builds the options that the client uses once onResume starts it. Because the coordinate type
     * is "bd09ll", the latitude and longitude sent to the server are in that system.
     */
    private void Obtionoption()
    {
        LocationClientOption option = new LocationClientOption();

        /**
         * 可选，设置定位模式，默认高精度
         * LocationMode.Hight_Accuracy：高精度；
         * LocationMode. Battery_Saving：低功耗；
         * LocationMode. Device_Sensors：仅使用设备；
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        /**
         * 可选，设置返回经纬度坐标类型，默认gcj02
         * gcj02：国测局坐标；
         * bd09ll：百度经纬度坐标；
         * bd09：百度墨卡托坐标；
         * 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
         */
        option.setCoorType("bd09ll");

        /**
         * 可选，设置发起定位请求的间隔，int类型，单位ms
         * 如果设置为0，则代表单次定位，即仅定位一次，默认为0
         * 如果设置非0，需设置1000ms以上才有效
         */
        option.setScanSpan(1000);

        /**
         * 可选，设置是否使用gps，默认false
         * 使用高精度和仅用设备两种定位模式的，参数必须设置为true
         */
        option.setOpenGps(true);

        /**
         * 可选，设置是否当gps有效时按照1S/1次频率输出GPS结果，默认false
         */
        option.setLocationNotify(true);

        /**
         * 可选，定位SDK内部是一个service，并放到了独立进程。
         * 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
         */
        option.setIgnoreKillProcess(false);

        /**
         * 可选，设置是否收集Crash信息，默认收集，即参数为false
         */
        option.SetIgnoreCacheException(false);

        /**
         * 可选，设置WiFi缓存的有效期
         * 如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
         */
        option.setWifiCacheTimeOut(5 * 60 * 1000);

        /**
         * 可选，设置是否允许模拟GPS结果
         */
        option.setEnableSimulateGps(false);

        // Applied before start() in onResume, so every run of the client uses these settings.
        mLocationClient.setLocOption(option);
    }
}
