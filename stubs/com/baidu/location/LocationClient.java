// Stand-in for the Baidu location SDK's LocationClient: the host is the GPS. start() reports one
// point, taken from the system property stub.location ("lat,lng"), to the listener on the main
// thread; when the property is absent or "off" it reports nothing (no fix). stop() and
// unRegisterLocationListener drop a point that is not reported yet.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
    private BDAbstractLocationListener listener;
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void stop() {
        started = false;
    }

    public void start() {
        started = true;
        String point = System.getProperty("stub.location");
        if (point == null || point.equals("off") || listener == null) {
            return;
        }
        String[] latLng = point.split(",");
        final BDLocation location = new BDLocation(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
        final BDAbstractLocationListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started && listener == target) {
                    target.onReceiveLocation(location);
                }
            }
        });
    }
}
