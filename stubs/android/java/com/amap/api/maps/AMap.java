// Stand-in for the AMap 3D map (com.amap.api:3dmap, native renderer): the map's state (camera, markers,
// settings) and its listeners; camera moves finish on the main thread, a drag on the view pans the camera.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final MapView mapView;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.908692, 116.397477), 10);
    private boolean myLocationEnabled;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    /**
     * Jumps at once, exactly like moveCamera, while the real AMap animates the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    private void apply(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : cameraPosition.target;
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        moveTo(new CameraPosition(target, zoom), true);
    }

    private void moveTo(final CameraPosition position, boolean finish) {
        cameraPosition = position;
        mapView.showCamera(position);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position);
        }
        if (finish) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChangeFinish(cameraPosition);
                    }
                }
            });
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * Gives every added marker wherever it lies, while the real AMap lists only markers within the
     * visible screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
    }

    /** A drag of dx/dy pixels moves the centre the other way, at the current zoom's scale. */
    void onViewTouch(MotionEvent event, float dx, float dy, boolean finished) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        if (dx == 0 && dy == 0 && !finished) {
            return;
        }
        LatLng target = cameraPosition.target;
        double metersPerPixel = 156543.03392 * Math.cos(Math.toRadians(target.latitude)) / Math.pow(2, cameraPosition.zoom);
        double dLat = dy * metersPerPixel / 111320.0;
        double dLng = -dx * metersPerPixel / (111320.0 * Math.max(0.01, Math.cos(Math.toRadians(target.latitude))));
        moveTo(new CameraPosition(new LatLng(target.latitude + dLat, target.longitude + dLng), cameraPosition.zoom), finished);
    }
}
