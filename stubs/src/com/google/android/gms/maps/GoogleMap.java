// Stand-in for the Maps SDK's GoogleMap (play-services-maps), which can't run here: it needs Play services and a map
// renderer. This map draws nothing; it keeps its camera (Web Mercator, 256 dp of world at zoom 0, over the size of
// its view), the markers and circles the app adds, and calls the app's listeners as the map would. Its own members
// getMarkers, getCircles, clickMarker, clickInfoWindow and clickMap let a test look at it and tap it.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public interface OnMapClickListener { void onMapClick(LatLng point); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnCameraMoveListener { void onCameraMove(); }
    public interface OnMapLoadedCallback { void onMapLoaded(); }

    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private boolean myLocationEnabled;
    private boolean loaded;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnMapLoadedCallback mapLoadedCallback;

    GoogleMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    /**
     * This only stores the flag, with no permission check and no location dot. The Maps SDK throws
     * SecurityException without a location permission.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public CameraPosition getCameraPosition() { return camera; }
    /**
     * This is a fixed 21. In the Maps SDK the maximum depends on the map type and the area shown.
     */
    public float getMaxZoomLevel() { return 21f; }
    public float getMinZoomLevel() { return 2f; }

    public void moveCamera(CameraUpdate update) {
        camera = update.move.apply(this);
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
        handler.post(() -> { if (cameraIdleListener != null) cameraIdleListener.onCameraIdle(); });
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once. The Maps SDK animates it over time and calls the move listener
        // repeatedly along the way.
        moveCamera(update);
    }

    /** The region the camera shows in the map's view. */
    public Projection getProjection() {
        double size = 256 * Math.pow(2, camera.zoom) * density();
        double halfWidth = Math.min(0.5, viewWidth() / size / 2), halfHeight = viewHeight() / size / 2;
        double cx = x(camera.target.longitude), cy = y(camera.target.latitude);
        double west = halfWidth >= 0.5 ? -180 : lng(cx - halfWidth), east = halfWidth >= 0.5 ? 180 - 1e-9 : lng(cx + halfWidth);
        double south = lat(Math.min(1, cy + halfHeight)), north = lat(Math.max(0, cy - halfHeight));
        LatLng sw = new LatLng(south, west), ne = new LatLng(north, east);
        return new Projection(new VisibleRegion(sw, new LatLng(south, east), new LatLng(north, west), ne, new LatLngBounds(sw, ne)));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(circles, options);
        circles.add(circle);
        return circle;
    }

    public void clear() {
        markers.clear();
        circles.clear();
    }

    public void setOnMapClickListener(OnMapClickListener listener) { mapClickListener = listener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }
    public void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }
    public void setOnCameraMoveListener(OnCameraMoveListener listener) { cameraMoveListener = listener; }

    /** [callback] runs once, when the map has loaded (at once if it already has). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded) handler.post(this::onLoaded);
    }

    void onLoaded() {
        loaded = true;
        OnMapLoadedCallback callback = mapLoadedCallback;
        mapLoadedCallback = null;
        if (callback != null) callback.onMapLoaded();
    }

    /** The markers on the map (the stand-in's own member). */
    public List<Marker> getMarkers() { return Collections.unmodifiableList(new ArrayList<>(markers)); }

    /** The circles on the map (the stand-in's own member). */
    public List<Circle> getCircles() { return Collections.unmodifiableList(new ArrayList<>(circles)); }

    /** Taps [marker] (the stand-in's own member): unless the listener consumes the tap, the info window opens and the camera centres on it. */
    public boolean clickMarker(Marker marker) {
        if (!markers.contains(marker)) throw new IllegalArgumentException(marker + " is not on the map");
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return true;
        marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        return false;
    }

    /** Taps the open info window of [marker] (the stand-in's own member). */
    public void clickInfoWindow(Marker marker) {
        if (!marker.isInfoWindowShown()) throw new IllegalStateException(marker + " has no open info window");
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }

    /** Taps the map at [point] (the stand-in's own member). */
    public void clickMap(LatLng point) {
        for (Marker marker : markers) marker.hideInfoWindow();
        if (mapClickListener != null) mapClickListener.onMapClick(point);
    }

    double density() {
        return view.getResources().getDisplayMetrics().density;
    }

    int viewWidth() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
    }

    int viewHeight() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double lng(double x) {
        return ((x % 1 + 1) % 1) * 360 - 180;
    }

    static double lat(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
