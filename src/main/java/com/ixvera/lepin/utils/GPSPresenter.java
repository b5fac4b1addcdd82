/*
 * Watches location setting changes for an Activity and reports whether the GPS provider is now
 * enabled. The receiver is registered in the constructor and stays registered until onDestroy(),
 * which the owner must call before the Activity goes away.
 */
package com.ixvera.lepin.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;

/**
 * 监听系统定位开关，开关变化时回调 GPSInterface
 */
public class GPSPresenter {

    private Activity activity;
    private GPSInterface gpsInterface;
    private BroadcastReceiver receiver;

    public GPSPresenter(Activity activity, GPSInterface gpsInterface) {
        this.activity = activity;
        this.gpsInterface = gpsInterface;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any provider change triggers a report, but only the GPS state is reported, so
                // toggling another provider repeats the current GPS state.
                if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction()) && GPSPresenter.this.gpsInterface != null) {
                    GPSPresenter.this.gpsInterface.gpsSwitchState(isGpsOpen(context));
                }
            }
        };
        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        // From Android 13 (TIRAMISU), registerReceiver takes an export flag; older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    private static boolean isGpsOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 取消监听
     */
    public void onDestroy() {
        if (receiver != null && activity != null) {
            activity.unregisterReceiver(receiver);
        }
        // Clearing the fields makes a second onDestroy() do nothing and drops the references to
        // the Activity and callback.
        receiver = null;
        activity = null;
        gpsInterface = null;
    }
}
