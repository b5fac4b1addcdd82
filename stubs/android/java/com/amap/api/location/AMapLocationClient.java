// Stand-in for AMap location (com.amap.api:location needs AMap's servers): reads Android's LocationManager (last
// known GPS, then network fix), names the place from the stand-ins' place list and reports on the main thread;
// without a fix it reports error 13, without permission error 12. Repeats every interval unless once-only.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceBook;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locateNow();
            if (option.isOnceLocation()) {
                started = false;
            } else if (option.getInterval() > 0) {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * Reads only a fix Android already holds and requests no new one, while the real AMap client
     * runs its own positioning; here a device with no stored fix gets error 13.
     */
    private AMapLocation locateNow() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        int type = AMapLocation.LOCATION_TYPE_GPS;
        try {
            if (manager != null) {
                fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (fix == null) {
                    fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    type = AMapLocation.LOCATION_TYPE_WIFI;
                }
            }
        } catch (SecurityException e) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            error.setErrorInfo("缺少定位权限");
            return error;
        }
        if (fix == null) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            error.setErrorInfo("定位失败，GPS和网络定位当前都不可用");
            return error;
        }
        AMapLocation location = new AMapLocation(fix);
        location.setLocationType(type);
        if (option.isNeedAddress()) {
            PlaceBook.Place place = PlaceBook.nearest(fix.getLatitude(), fix.getLongitude());
            if (place != null) {
                location.setProvince(place.province);
                location.setCity(place.city);
                location.setDistrict(place.district);
                location.setCityCode(place.cityCode);
                location.setAdCode(place.adCode);
                location.setPoiName(place.name);
                location.setAddress(place.province + place.city + place.district + place.address);
            }
        }
        return location;
    }
}
