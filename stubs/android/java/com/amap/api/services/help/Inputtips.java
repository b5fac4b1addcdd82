// Stand-in for AMap search (com.amap.api:search needs AMap's servers): suggests places of the stand-ins' place
// list whose name or address holds the typed text, answering on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * The whole search runs on the calling thread before the callback is posted. AMap queries its
     * servers off the calling thread and only reports back through the listener.
     */
    public void requestInputtipsAsyn() {
        final ArrayList<Tip> tips = new ArrayList<>();
        final String keyword = query.getKeyword();
        final int code = keyword == null || keyword.trim().isEmpty()
                ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS;
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            String city = query.getCityLimit() ? query.getCity() : null;
            for (PlaceBook.Place place : PlaceBook.search(keyword.trim(), city, null, null, 0)) {
                Tip tip = new Tip();
                tip.setID(place.poiId);
                tip.setPostion(new LatLonPoint(place.lat, place.lng));
                tip.setName(place.name);
                tip.setDistrict(place.province + place.city + place.district);
                tip.setAdcode(place.adCode);
                tip.setAddress(place.address);
                tip.setTypeCode(place.typeCode);
                tips.add(tip);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, code);
                }
            }
        });
    }
}
