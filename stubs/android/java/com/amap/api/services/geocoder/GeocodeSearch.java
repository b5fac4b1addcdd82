// Stand-in for AMap search (com.amap.api:search needs AMap's servers): names a point after the nearest place of
// the stand-ins' place list (empty names when none is near), answering on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;

public class GeocodeSearch {
    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Reads neither the query's radius nor its coordinate type. The point is named after the
     * nearest listed place within PlaceBook.NEAR_METERS, and GPS input is not converted. AMap
     * limits the lookup to the given radius, converts GPS coordinates and can throw AMapException,
     * which this method never does.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        PlaceBook.Place place = PlaceBook.nearest(point.getLatitude(), point.getLongitude());
        if (place == null) {
            return new RegeocodeAddress("", "", "", "");
        }
        return new RegeocodeAddress(place.province, place.city, place.district,
                place.province + place.city + place.district + place.address);
    }

    /**
     * The lookup runs on the calling thread, and only the callback is posted to the main thread.
     * AMap does the lookup off the calling thread.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, getFromLocation(query));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
