// Stand-in for the AMap 3D map (com.amap.api:3dmap, native renderer): a plain view holding the map state;
// it shows the camera centre as text, and a drag pans the camera.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;

import java.util.Locale;

public class MapView extends FrameLayout {
    private final AMap map;
    private final TextView centerLabel;
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8F0E0);
        centerLabel = new TextView(context);
        centerLabel.setTextColor(Color.DKGRAY);
        addView(centerLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        map = new AMap(this);
        showCamera(map.getCameraPosition());
    }

    public AMap getMap() {
        return map;
    }

    void showCamera(CameraPosition position) {
        centerLabel.setText(String.format(Locale.ROOT, "%.6f, %.6f", position.target.latitude, position.target.longitude));
    }

    /**
     * Like the other lifecycle calls below, this does nothing here, while the real MapView runs
     * its native renderer through them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    /**
     * No gesture changes the zoom here, while the real map zooms on a pinch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                map.onViewTouch(event, 0, 0, false);
                return true;
            case MotionEvent.ACTION_MOVE:
                map.onViewTouch(event, event.getX() - lastX, event.getY() - lastY, false);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                map.onViewTouch(event, event.getX() - lastX, event.getY() - lastY, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
