// Stand-in for the Baidu location SDK's LocationClient: once started it takes GPS fixes from
// Android's LocationManager and hands each one to the registered listener as a BDLocation.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
    private final LocationManager locationManager;
    private BDLocationListener listener;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        // The SDK locates once for a span under 1000 ms; here it is only GPS's minimum interval,
        // so fixes keep coming.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0,
                gpsListener, Looper.getMainLooper());
        final Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliver(last);
                }
            });
        }
    }

    public void stop() {
        if (started) {
            started = false;
            locationManager.removeUpdates(gpsListener);
        }
    }

    private void deliver(Location location) {
        if (started && listener != null) {
            listener.onReceiveLocation(new BDLocation(location));
        }
    }
}
