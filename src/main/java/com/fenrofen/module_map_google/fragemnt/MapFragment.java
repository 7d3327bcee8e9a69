/*
 * Hosts a Google map in a fragment and draws on it for the map interface: the pet marker, a
 * straight line or walking route between the device and the pet, an editable geofence (a circle,
 * or a polygon of four or six points) and lists of saved fences. Most methods dereference aMap, so
 * they depend on setMap having stored the map and on initView having created the clients and
 * listeners. Location fixes, HTTP responses and Places results arrive through separate listener
 * objects, which reach private state through the static accessors at the bottom. Each fix then
 * goes through dealLocation, which branches on currentMode. While a fence is edited, points and
 * circleList stay index-aligned, and the shape is redrawn after every drag step.
 */
package com.fenrofen.module_map_google.fragemnt;

import app.text2.DispatchRunnable;

import app.dispatch.ActionDispatcher;
import listener.PlaceFailureListener;


import mapevent.CameraMoveStartedListener;

import app.dispatch2.TaskDispatcher;


import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.entity.map_bean.FenceListBean;
import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.base.route_name.route_interface.MapFragmentInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;



import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.CameraUpdateFactory;

import app.core.DisplayUtils;
import app.core.PolylineDecoder;
import app.core.DistanceCalculator;
import maputil.MapViewUtils;
import maputil.LatLngConverter;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;

import app.settings3.PermissionRequest;

import camera.CameraIdleListener;

import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.SettingsStore;
import app.util.MarkerInterface;
import app.util.ScreenUtils;


import app.map.model.LatLngHolder;

import app.callback.device.TextCallback;

import app.json.SafeJsonObject;

import app.dispatch6.CallbackAdapter2;
import mapclick.MarkerClickListener;

import app.device.FileLogger;

import okhttp3.OkHttpClient;

import app.callback16.CallbackAdapter;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationCallback;


import okhttp3.Request;

import org.json.JSONArray;

@Route(path = "/module_map_google/fragment/map/google")
public class MapFragment extends BaseFragment implements MapFragmentInterface {
    /**
     * Created in initView; getWalkingDirections sends its directions request through this client.
     */
    private OkHttpClient client;
    /**
     * The overlay lists come in two parallel sets, one per fence type. Lists without the 2 suffix
     * hold type 1 fences and the suffixed lists hold every other type, so dismissFence can clear
     * one type and leave the other on the map.
     */
    private List<Marker> markerList = new ArrayList<Marker>();
    private List<Marker> markerList2 = new ArrayList<Marker>();
    private List<Circle> circleLists = new ArrayList<Circle>();
    private List<Circle> circleLists2 = new ArrayList<Circle>();
    private List<Polyline> polylineLists = new ArrayList<Polyline>();
    private List<Polyline> polylineLists2 = new ArrayList<Polyline>();
    private List<Polygon> polygonLists = new ArrayList<Polygon>();
    private List<Polygon> polygonLists2 = new ArrayList<Polygon>();

    /**
     * Icon that reSetFence reuses when it redraws the pet marker; set by changeFenceMode and
     * showPetMarker.
     */
    private Bitmap petCurrentBitmap;
    /**
     * Read and written only through the static accessors below.
     */
    private boolean isMarkerClicked = false;

    private TextCallback searchCallback;
    private TextCallback screenShopCallback;
    private PlacesClient placesClient;
    /**
     * The single straight line drawn by addLine; each call removes the previous one first.
     */
    private Polyline polyline;
    /**
     * Walking route drawn from the directions response; it is removed before a new route is drawn.
     */
    private Polyline routerPolyline;
    private GoogleMap aMap;
    private Marker petLocationMarker;
    private Circle circle;
    private LocationManager locationManager;
    private String locationProvider;
    /**
     * Last device fix, stored through setCurrentLocation. addPetLines, addPetRoute and getDistance
     * read it, and they need it to be non-null.
     */
    private Location currentLocation;
    private NaviLatLng petLocation;
    /**
     * isOnceLocation and intervalTime are set together by setTraceMode, setNormal and
     * setRealTimeMode.
     */
    private boolean isOnceLocation = true;
    private long intervalTime = 2000L;
    private long lineTime = 0L;
    /**
     * Status bar height in pixels, used to shift between touch coordinates and map projection
     * coordinates.
     */
    private int statusHeight;
    private TextCallback callback;
    private TextCallback addressDetailCallback;
    private TextCallback moveCameraCallback;
    private long routeTime = 0L;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Selects what dealLocation does with a new fix: 2 draws a straight line to the pet, 3
     * requests a walking route, 4 recentres the editable fence, and any other value reports the
     * address to callback.
     */
    private int currentMode = 0;
    /**
     * Holds the value passed to setMapType; 1001 corresponds to the normal map that initView
     * selects.
     */
    private int currentMapType = 1001;
    private Circle fenceCircle;
    private LatLng fenceCircleLatLng;
    private Polygon fencePolygon;
    /**
     * 0 means a circular fence; any other value builds a polygon, and 2 adds east and west
     * midpoints so the polygon has six points instead of four.
     */
    private int fenceSquareMode = 0;
    private int fenceMarkerRes;
    /**
     * Centre of the editable circle, set by showPetMarker; drawCircle measures the radius from
     * here to the handle.
     */
    private LatLng fenceCenterLatLng;
    /**
     * Radius of the editable circle in metres, written by drawCircle and read back by
     * getFenceLongitudes.
     */
    private double distanceCircle;
    private int fenceFillColor;
    private int fenceStrokeColor;
    private Polyline fencePolyline;
    private NaviLatLng fenceCenterLocation;
    /**
     * Fence vertices (for a polygon) or the single edge handle (for a circle), in drawing order.
     */
    private List<LatLngHolder> points = new ArrayList<LatLngHolder>();  //点列表
    /**
     * Handle markers, kept index-aligned with points so that a drag at index i replaces both
     * entries at i.
     */
    private ArrayList<Marker> circleList = new ArrayList<Marker>();
    /**
     * Index of the handle being dragged, or -1 when no handle is grabbed.
     */
    private int movePosition = -1;
    /**
     * Pick-up radius in pixels, computed as 20 dp in initView; a press closer than this to a
     * handle grabs it.
     */
    private int CIRCLE_DEFAULT;
    private Boolean canClickMap = false;
    private Boolean isDrawPress = false;
    /**
     * Maps each handle index to its pixel distance from the touch point; rebuilt at the start of
     * each drag.
     */
    private Map<Integer, Integer> distanceMap = new HashMap<>();
    private int down_x = 0;
    private int down_y = 0;
    private int move_x = 0;
    private int move_y = 0;
    private FenceListBean currentFenceBean;
    /**
     * Default half-size in degrees for a new fence; 0.0001 degrees of latitude is about 11 metres.
     */
    private final double offsetFenceLocation = 0.0001;      //围栏偏移量
    /**
     * Cleared by setFenceLongitudes so a later fix in mode 4 does not move a loaded fence;
     * getCurrentLocation sets it again when it starts a new lookup.
     */
    private boolean needLocation = true;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnMapReadyCallback onMapReadyCallback = new MapStateCallback(this, 0);
    MarkerInterface myOnTouchListener = new PermissionRequest(4);

    private LocationCallback locationCallback;

    @SuppressLint("MissingPermission")
    LocationListener mListener = new GoogleLocationListener(this, 0);

    /**
     * Alpha 180 of 255 is about 70 percent opaque, while alpha 10 is almost transparent.
     */
    private int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private int FILL_COLOR = Color.argb(10, 0, 0, 180);

    public MapFragment() {
        // The location callback is built with the fragment, so it already exists whenever
        // requestNewLocationData passes it to the fused client.
        locationCallback = new GoogleLocationCallback(this, 0);
    }

    /**
     * Must run after aMap is set, because every step below except the Places setup touches the map
     * or depends on the activity.
     */
    private void initView() {
        canClickMap = true;
        // Example: on a screen with density 2, 20 dp gives a 40 px pick-up radius for fence
        // handles.
        CIRCLE_DEFAULT = DisplayUtils.dpToPx(getActivity(), 20);
        statusHeight = ScreenUtils.getStatusBarHeight(getActivity());
        // Type 1 is the normal road map in the Google Maps API.
        aMap.setMapType(1);
        UiSettings ui = aMap.getUiSettings();
        ui.setMapToolbarEnabled(true);
        ui.setCompassEnabled(true);
        ui.setRotateGesturesEnabled(true);
        ui.setZoomControlsEnabled(true);
        // The Places SDK is initialized at most once per process; onDestroy deinitializes it, so a
        // later view creation initializes it again here.
        if (!Places.isInitialized()) {
            Places.initialize(getActivity().getApplicationContext(), "YOUR_GOOGLE_MAPS_API_KEY");
        }
        placesClient = Places.createClient(getActivity());
        client = new OkHttpClient();
        FragmentActivity activity = getActivity();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        // Listeners are registered last, once the map settings and clients exist.
        registerListener();
    }

    /**
     * Needs both currentLocation and petLocation to be non-null; the line always has exactly two
     * points, the device first and the pet second.
     */
    private void addPetLines() {
        ArrayList latLngList = new ArrayList<LatLng>();
        latLngList.add(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
        latLngList.add(new LatLng(petLocation.getLatitude(), petLocation.getLongitude()));
        addLine(latLngList);
    }

    public float calculateLineDistance(LatLng startPoint, LatLng endPoint) {           //根据经纬度计算两点间直线距离
        // Result is in metres, narrowed to float for callers.
        final double dis = DistanceCalculator.distanceMeters(startPoint, endPoint);
        return (float) dis;
    }


    /**
     * Dispatches a new fix according to currentMode. Modes 2 and 3 use the stored currentLocation
     * rather than the location argument.
     */
    private void dealLocation(Location location) {
        if (currentMode == 2) {
            addPetLines();
        } else if (currentMode == 3) {
            addPetRoute();
        } else if (currentMode == 4) {
            FileLogger.logInfo("map-----", "围栏");
            // needLocation is false after setFenceLongitudes, so a loaded fence stays where it was
            // saved instead of following the device.
            if (needLocation) {
                petLocation = new NaviLatLng(location.getLatitude(), location.getLongitude());
                reSetFence();
            }
        } else {
            // In the default mode, the fix is reported and the camera moved only when a callback
            // is registered.
            if (callback != null) {
                NaviLatLng naviLatLng = new NaviLatLng(location.getLatitude(), location.getLongitude());
                // Reverse geocoding is a blocking call on the current thread; a null address
                // leaves the address fields unset in the JSON.
                Address address = getAddressFromLocation(location);
                if (address != null) {
                    naviLatLng.setAddress(address.getFeatureName());
                    naviLatLng.setAddressDetail(address.getAddressLine(0));
                }
                String result = CommonUtils.toJsonOrNull(naviLatLng);
                callback.onSuccess(result);
                moveCamera(location.getLatitude(), location.getLongitude(), 15);
            }
        }
    }

    /**
     * The pet marker is drawn first because showPetMarker sets fenceCenterLatLng, which drawCircle
     * needs for a circular fence. Nothing is drawn while petLocation is null.
     */
    public void reSetFence() {
        FileLogger.logInfo("map-----", "reSetFence");
        if (petLocation != null) {
            showPetMarker(petLocation, "", "", petCurrentBitmap);
            initDefaultRectangle(new LatLng(petLocation.getLatitude(),
                            petLocation.getLongitude()),
                    offsetFenceLocation,
                    offsetFenceLocation);
        }
    }

    /**
     * Needs currentLocation and petLocation; the route arrives asynchronously through
     * getWalkingDirections.
     */
    private void addPetRoute() {
        getWalkingDirections(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()),
                new LatLng(petLocation.getLatitude(), petLocation.getLongitude()));
    }

    private void destroyMarket() {
        // The field keeps its reference after removal; showPetMarker is the method that also nulls
        // it.
        if (petLocationMarker != null) {
            petLocationMarker.remove();
        }
    }

    private void destroyCircle() {
        if (circle != null) {
            circle.remove();
        }
    }

    private void destroyPolyLine() {
        if (polyline != null) {
            polyline.remove();
        }
    }


    /**
     * Trace and normal modes use a 2-second interval, real-time mode a 10-second one; only
     * isOnceLocation differs between trace and normal.
     */
    public void setTraceMode() {
        isOnceLocation = false;
        intervalTime = 2000L;
    }

    public void setNormal() {
        isOnceLocation = true;
        intervalTime = 2000L;
    }

    public void setRealTimeMode() {
        isOnceLocation = false;
        intervalTime = 10000L;
    }

    /**
     * Before the map is ready this does nothing, and the callback is not stored either.
     * getAddressDetail reports to the stored callback.
     */
    @Override
    public void addMapMoveListener(TextCallback callback) {
        if (aMap != null) {
            moveCameraCallback = callback;
            aMap.setOnCameraIdleListener(new CameraIdleListener(this, 12));
        }
    }

    public void onMyLocationClick(Location location) {

    }


    @Override
    public void changeMode(int mode) {
        FileLogger.logInfo("map-----", "changeMode----" + mode);
        this.currentMode = mode;
    }


    /**
     * Dereferences aMap directly, so it must only be called once the map is ready; moveMaxCamera
     * checks that first.
     */
    public float getMaxZoomLevel() {
        return aMap.getMaxZoomLevel();
    }

    public void moveMaxCamera() {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(getMaxZoomLevel()));
        }
    }

    private void parseRouteData(String result) {
        // Posts the parse and draw step to the UI thread through ThreadUtils.
        ThreadUtils.runOnUiThread(new DispatchRunnable(28, this, result));
    }

    /**
     * Only the first route's encoded overview polyline is used. An empty routes array returns
     * early and leaves any earlier route on the map. Any parse error is logged and otherwise
     * ignored.
     */
    private void drawRouteFromJson(String result) {
        try {
            SafeJsonObject jsonObject = new SafeJsonObject(result, 0);
            JSONArray routesArray = jsonObject.getJSONArray("routes");
            if (routesArray.length() == 0) {
                return;
            }

            String points = routesArray.getJSONObject(0).getJSONObject("overview_polyline").getString("points");
            drawPolylineOnMap(points);
        } catch (Exception e) {
            Log.e("TAG", "parseRouteData", e);
        }
    }

    private void drawPolylineOnMap(String polyline) {
        // Clear any existing polylines
        if (routerPolyline != null) {
            routerPolyline.remove(); // Ensure the polyline is not on the map
        }

        // argb(255, r, g, b) keeps the RGB of the theme colour and forces full opacity; for
        // example, a colour with alpha 0x80 is drawn fully opaque.
        int polWay = getResources().getColor(R.color.btm_txt_checked);
        int polWay2 = Color.argb(255, Color.red(polWay), Color.green(polWay), Color.blue(polWay));
        ArrayList<LatLng> decodedPath = PolylineDecoder.decodePolyline(polyline);

        // Use the decodedPath to create a polyline on the map
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(decodedPath);
        polylineOptions.color(polWay2);
        polylineOptions.width(18);
        // The polyline is added in a posted runnable so the map is touched on the UI thread.
        ThreadUtils.runOnUiThread(new DispatchRunnable(27, this, polylineOptions));
    }

    private void showRouterPolyline(PolylineOptions polylineOptions) {
        routerPolyline = aMap.addPolyline(polylineOptions);
    }


    /**
     * The call is enqueued asynchronously; the response is handled by the dispatcher object, not
     * by this method.
     */
    private void getWalkingDirections(LatLng origin, LatLng destination) {
        // Prepare the API request URL
        String url = getDirectionsUrl(origin, destination);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();

        // Execute the request
        OkHttpClient requestQueue = client;
        requestQueue.newCall(request).enqueue(new ActionDispatcher(this, 9));
    }

    /**
     * Builds the Directions API query with coordinates appended as plain doubles. Example: origin
     * (1.5, 2.5) and destination (3.0, 4.0) give origin=1.5,2.5&destination=3.0,4.0&mode=walking,
     * followed by the key parameter.
     */
    private String getDirectionsUrl(LatLng origin, LatLng destination) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + destination.latitude + "," + destination.longitude;
        String mode = "mode=walking";
        String parameters = str_origin + "&" + str_dest + "&" + mode + "&key=" + "YOUR_GOOGLE_MAPS_API_KEY";
        String output = "https://maps.googleapis.com/maps/api/directions/json?";
        return output + parameters;
    }

    /**
     * Asks only for the last known fix, which may be absent; success and failure go to separate
     * listener objects. The catch only covers exceptions thrown synchronously by the call, such as
     * a SecurityException when location permission is missing.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void startLocation() {
        FileLogger.logInfo("GoogleMapFragment", "1");
        try {
            Task<Location> locationTask = fusedLocationClient.getLastLocation();
            locationTask.addOnSuccessListener(getActivity(), new CallbackAdapter(this, 12));
            locationTask.addOnFailureListener(new CallbackDispatcher(17));
        } catch (Exception e) {
            FileLogger.logError("GoogleMapFragment", "Permission denied" + e.toString());
        }
    }

    /**
     * Static so that listener objects without a fragment reference can report through
     * handleLocationError.
     */
    private static void onLocationError(Exception e) {
        FileLogger.logError("GoogleMapFragment", "Error getting location: " + e);
    }


    //Setting locationRequest
    // and making a request for a new location
    @SuppressLint("MissingPermission")
    private void requestNewLocationData() {
        LocationRequest locationRequest
                = LocationRequest.create();
        locationRequest.setPriority(100);
        locationRequest.setFastestInterval(0L);
        locationRequest.setInterval(5000L);
        locationRequest.setNumUpdates(1);

        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * Clears the old handles and points first, so points and circleList stay aligned. For a
     * circle, the single handle sits on the edge. If the saved fence bean has exactly this centre
     * and is also circular, the handle is placed at its saved radius through computeOffset;
     * otherwise it sits latDefault degrees of longitude east of the centre.
     */
    private void initDefaultRectangle(LatLng latLng, double latDefault, double lonDefault) {
        clearCircleMarker();
        circleList.clear();
        points.clear();
        //判断是圆点
        if (fenceSquareMode == 0) {
            LatLng center;
            if (currentFenceBean != null && currentFenceBean.getLat() == latLng.latitude && currentFenceBean.getLon() == latLng.longitude
                    && fenceSquareMode == currentFenceBean.getTa()) {
                center = MapViewUtils.computeOffset(latLng, currentFenceBean.getRad());
            } else {
                center = new LatLng(latLng.latitude, latLng.longitude + latDefault);
            }
            LatLngHolder latLngHolder = new LatLngHolder(center);
            points.add(latLngHolder);
            circleList.add(drawBigCircle(center, 0));
            drawCircle();
        } else {
            // Each polygon vertex gets a handle marker at the same index before the outline and
            // fill are drawn.
            List<LatLng> rectangle = createRectangle(latLng, latDefault, lonDefault);
            for (int i = 0; i < rectangle.size(); i++) {
                LatLngHolder latLngHolder = new LatLngHolder(rectangle.get(i));
                circleList.add(drawBigCircle(rectangle.get(i), 0));
                points.add(latLngHolder);
            }
            drawLine();
            drawPolygon();
        }

    }

    /**
     * Reuses the saved vertices when the fence bean matches this centre and shape; each saved
     * entry holds latitude at index 0 and longitude at index 1. Otherwise it builds a default
     * shape. Example: centre (10.0, 20.0) and offset 0.0001 gives SW (9.9999, 19.9999), SE
     * (9.9999, 20.0001), NE (10.0001, 20.0001) and NW (10.0001, 19.9999). Mode 2 adds (10.0,
     * 20.0002) after SE and (10.0, 19.9998) after NW.
     */
    private List<LatLng> createRectangle(LatLng center, double latDefault, double lonDefault) {
        if (currentFenceBean != null && currentFenceBean.getLat() == center.latitude && currentFenceBean.getLon() == center.longitude
                && fenceSquareMode == currentFenceBean.getTa()) {
            ArrayList<LatLng> latLngs = new ArrayList<>();
            for (int i = 0; i < currentFenceBean.getLonlats().size(); i++) {
                double latitude = currentFenceBean.getLonlats().get(i).get(0);
                double longitude = currentFenceBean.getLonlats().get(i).get(1);
                latLngs.add(new LatLng(latitude, longitude));
            }
            return latLngs;
        } else {
            // latDefault is applied to longitude and lonDefault to latitude; both callers pass the
            // same value, so the default shape is symmetric in degrees.
            double halfWidth = latDefault;
            double halfHeight = lonDefault;
            double centerLat = center.latitude;
            double centerLng = center.longitude;

            // 计算矩形的四个顶点
            LatLng southwest = new LatLng(centerLat - halfHeight, centerLng - halfWidth);
            LatLng southeast = new LatLng(centerLat - halfHeight, centerLng + halfWidth);
            LatLng middleE = new LatLng(centerLat, centerLng + halfWidth * 2);
            LatLng northeast = new LatLng(centerLat + halfHeight, centerLng + halfWidth);
            LatLng northwest = new LatLng(centerLat + halfHeight, centerLng - halfWidth);
            LatLng middleW = new LatLng(centerLat, centerLng - halfWidth * 2);

            // 创建矩形的四个顶点的列表
            List<LatLng> rectanglePoints = new ArrayList<>();
            rectanglePoints.add(southwest);
            rectanglePoints.add(southeast);
            if (fenceSquareMode == 2) {
                rectanglePoints.add(middleE);
            }
            rectanglePoints.add(northeast);
            rectanglePoints.add(northwest);
            if (fenceSquareMode == 2) {
                rectanglePoints.add(middleW);
            }
            return rectanglePoints;
        }
    }

    /**
     * Removes both the old outline and the old polygon, then draws an open outline through the
     * points at zIndex 999, above polygons at zIndex 100.
     */
    public void drawLine() {
        if (fencePolyline != null) {
            fencePolyline.remove();
        }
        if (fencePolygon != null) {
            fencePolygon.remove();
        }
        if (aMap != null) {
            if (points.size() > 0) {
                fencePolyline = aMap.addPolyline(new PolylineOptions()
                        .addAll(LatLngConverter.toLatLngList(points))
                        .width(2)
                        .color(fenceStrokeColor)
                        .zIndex(999));
            }
        }
    }

    @Override
    public void moveCamera(NaviLatLng naviLatLang) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(naviLatLang.getLatitude(),
                    naviLatLang.getLongitude()), 15));
        }
    }

    public void moveCamera(double lat, double lng) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng)));
        }
    }

    public void moveCamera(double lat, double lng, float zoom) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom));
        }
    }

    public void moveCamera(float zoom) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        }
    }


    /**
     * Replaces the previous straight line with a fully opaque theme-coloured line, 10 screen
     * pixels wide.
     */
    private void addLine(List<LatLng> latLngList) {
        int polWay = getActivity().getResources().getColor(R.color.btm_txt_checked);
        int polWay2 = Color.argb(255, Color.red(polWay), Color.green(polWay), Color.blue(polWay));
        destroyPolyLine();
        polyline = aMap.addPolyline(new PolylineOptions()
                .addAll(latLngList)
                .width(10)
                .color(polWay2));
    }

    @Override
    public void addCircle(NaviLatLng naviLatLng, double radius, int strokeColor, int fillColor) {
        LatLng naviLatLng1 = new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude());
        circle = aMap.addCircle(new CircleOptions()
                .center(naviLatLng1)
                .radius(radius)
                .strokeColor(strokeColor)
                .fillColor(fillColor)
                .strokeWidth(5));
    }

    @Override
    public void deleteCircle() {
        if (circle != null) {
            circle.remove();
        }
    }

    @Override
    public void addLines(List<NaviLatLng> latLngs) {
        if (latLngs == null || latLngs.size() == 0) return;
        if (aMap != null) {
            clearMap();
        }
        ArrayList<LatLng> latLongs = new ArrayList<>();
        for (int i = 0; i < latLngs.size(); i++) {
            NaviLatLng latLang = latLngs.get(i);
            latLang.getLatitude();
            latLang.getLongitude();
            latLongs.add(new LatLng(latLang.getLatitude(), latLang.getLongitude()));
        }
        addLine(latLongs);
        moveCamera(latLongs.get(0).latitude, latLongs.get(0).longitude);
    }


    @Override
    public void addRealTimePolyline(NaviLatLng latLng) {
        petLocation = latLng;
        FileLogger.logInfo("map-----", "start---");
        getCurrentLocation();
    }

    @Override
    public void addRouteLine(NaviLatLng latLng) {
        this.petLocation = latLng;
        getCurrentLocation();
    }

    @Override
    public double getDistance() {
        if (petLocation == null || currentLocation == null) {
            return 0;
        } else {
            return calculateLineDistance(new LatLng(petLocation.getLatitude(), petLocation.getLongitude()), new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
        }
    }


    @Override
    public void setMapType(int mapType) {
        currentMapType = mapType;
        if (mapType == 1003) {
            aMap.setMapType(3);
        } else if (mapType == 1002) {
            aMap.setMapType(2);
        } else {
            aMap.setMapType(1);
        }
    }

    @Override
    public void getMapScreenShot(String title, TextCallback callback) {
        if (callback != null) {
            screenShopCallback = callback;
        }
        FileLogger.logInfo("HHHH----", "3");
        new Thread(new app.tasks.DispatchRunnable(9, this, title, false)).start();
    }

    @Override
    public void getPlaceDetails(NaviLatLng latLang, TextCallback callback) {
        addressDetailCallback = callback;
        if (TextUtils.isEmpty(latLang.getPlaceId())) {
            addressDetailCallback.onError(0, "placeId is null");
            return;
        }
        // Define a Place ID.
        final String placeId = latLang.getPlaceId();

        // Specify the fields to return.
        final List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

        // Construct a request object, passing the place ID and fields array.
        final FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).build();

        // Send the request to the Places SDK and handle the response.
        Task placeTask = placesClient.fetchPlace(request);
        placeTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskDispatcher(18, this, latLang));
        // Without an executor argument, the Tasks API also delivers the failure on the main
        // thread.
        placeTask.addOnFailureListener(new PlaceFailureListener(this, 23));
    }

    /**
     * Writes the fetched coordinates into the caller's NaviLatLng, keeping its other fields, and
     * reports it as JSON. Error code 1 means the place had no coordinates; code 2 comes from
     * onPlaceFetchFailed.
     */
    private void onPlaceFetched(NaviLatLng latLang, FetchPlaceResponse response) {
        Place placeResult = response.getPlace();
        // Get the LatLng from the placeResult
        LatLng latLng = placeResult.getLatLng();
        if (latLng != null) {
            latLang.setLongitude(latLng.longitude);
            latLang.setLatitude(latLng.latitude);
            String result = CommonUtils.toJsonOrNull(latLang);
            addressDetailCallback.onSuccess(result);
        } else {
            addressDetailCallback.onError(1, "Place not found");
        }
    }

    private void onPlaceFetchFailed(Exception exception) {
        exception.printStackTrace();
        addressDetailCallback.onError(2, "Error occurred: " + exception.getMessage());
    }

    @Override
    public void init(Context context) {

    }

    /**
     * Removes the editable fence's outline, polygon and circle; the handle markers in circleList
     * are left in place.
     */
    private void removeFenceSet() {
        if (fencePolyline != null) {
            fencePolyline.remove();  // 清除之前的绘制
        }
        if (fencePolygon != null) {
            fencePolygon.remove();  // 清除之前的绘制
        }

        if (fenceCircle != null) {
            fenceCircle.remove();  // 清除之前的绘制
        }
    }

    @Override
    public void clearMap() {
        if (aMap != null) {
            try {
                if (false) throw new RemoteException();
                aMap.clear();
            } catch (RemoteException e) {
                throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
            }
        }

    }


    @Override
    public FenceListBean getFenceLongitudes() {
        FenceListBean bean = new FenceListBean();
        bean.setLon(petLocation.getLongitude());
        bean.setLat(petLocation.getLatitude());
        if (fenceSquareMode == 0) {
            bean.setRad(distanceCircle);
        } else {
            if (points != null && points.size() > 0) {
                ArrayList<List<Double>> lists = new ArrayList<>();
                for (int i = 0; i < points.size(); i++) {
                    ArrayList<Double> lo = new ArrayList<>();
                    lo.add(points.get(i).latLng.latitude);
                    lo.add(points.get(i).latLng.longitude);
                    lists.add(lo);
                }
                bean.setLonlats(lists);
            }
        }
        return bean;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void changeFenceMode(int fenceSquareMode, Bitmap petCurrentBitmap, int fenceFillColor, int fenceStrokeColor, int fenceMarkerRes) {
        this.fenceSquareMode = fenceSquareMode;
        this.petCurrentBitmap = petCurrentBitmap;
        this.fenceFillColor = fenceFillColor;
        this.fenceStrokeColor = fenceStrokeColor;
        this.fenceMarkerRes = fenceMarkerRes;
        FileLogger.logInfo("map----", "changeFenceMode-----1");
        if (petLocation != null) {
            FileLogger.logInfo("map----", "changeFenceMode-----2----" + petLocation.getLatitude());
            reSetFence();
        }
    }

    @Override
    public void dispatchTouchEvent(MotionEvent event) {
        if (!canClickMap || currentMode != 4 || points.size() < 1) {
            return;
        }
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.down_x = (int) event.getX();//按下时的x坐标
                this.down_y = (int) event.getY();//按下时的y坐标
                this.move_x = (int) event.getX();//按下时的x坐标
                this.move_y = (int) event.getY();//按下时的y坐标
            } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
                if (isDrawPress) {
                    handlePressEvent(event);
                } else {
                    //move时的x坐标
                    this.move_x = (int) event.getX();
                    //move 时的坐标
                    this.move_y = (int) event.getY();
                    // Example: a press at (100, 100) and a move to (106, 108) give sqrt(36 + 64) =
                    // 10 px; at density 2 the threshold is 20 px, so no drag starts yet.
                    double distance = Math.sqrt(Math.pow((down_x - move_x), 2) + Math.pow((down_y - move_y), 2));
                    if (distance > DisplayUtils.dpToPx(getActivity(), 10)) {
                        // isDrawPress is set even when no handle is near. movePosition then stays
                        // -1, and handlePressEvent ignores moves until release.
                        isDrawPress = true;
                        handleDownTouchEvent(event);
                    }
                }
            } else if (MotionEvent.ACTION_UP == event.getAction()) {
                handleMoveTouchEvent();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Runs on release. It clears the drag state and re-enables scroll, zoom and rotate, although a
     * grab only disabled scroll.
     */
    private void handleMoveTouchEvent() {
        isDrawPress = false;
        movePosition = -1;
        aMap.getUiSettings().setScrollGesturesEnabled(true);
        aMap.getUiSettings().setZoomGesturesEnabled(true);
        aMap.getUiSettings().setRotateGesturesEnabled(true);
    }

    /**
     * Projects each point to screen pixels and shifts it down by statusHeight, so it is compared
     * in the same space as the touch coordinates. For a polygon, the nearest point wins, with the
     * entry read as [index, distance]; a circle has only index 0. Example: at density 3 the
     * pick-up radius is 60 px, so a handle 45 px away is grabbed and map scrolling is disabled.
     */
    private void handleDownTouchEvent(MotionEvent event) {
        distanceMap.clear();
        for (int i = 0; i < points.size(); i++) {
            LatLngHolder latLang = points.get(i);
            Point center = aMap.getProjection().toScreenLocation(latLang.latLng);
            center.offset(0, statusHeight);
            FileLogger.logInfo("map----", "5---point:" + center.toString() + "------" + event.getX() + "," + event.getY());
            int distance = (int) (Math.sqrt(Math.pow((event.getX() - center.x), 2) + Math.pow((event.getY() - center.y), 2)));
            distanceMap.put(i, distance);
        }
        if (fenceSquareMode != 0) {
            int[] arr = CommonUtils2.getFirstSortedEntry(distanceMap);
            FileLogger.logInfo("map----", "7---arr:" + arr[1]);
            if (arr[1] < CIRCLE_DEFAULT) {
                isDrawPress = true;
                aMap.getUiSettings().setScrollGesturesEnabled(false);
                movePosition = arr[0];
            }
        } else {
            FileLogger.logInfo("map----", "8---arr:" + distanceMap.get(0));
            if (distanceMap.get(0) < CIRCLE_DEFAULT) {
                isDrawPress = true;
                aMap.getUiSettings().setScrollGesturesEnabled(false);
                movePosition = 0;
            }
        }
    }


    private void handlePressEvent(MotionEvent event) {
        if (movePosition == -1) return;
        handleFinishPress(event);
    }

    /**
     * The inverse of the shift in handleDownTouchEvent: it subtracts statusHeight before
     * converting pixels back to a map coordinate.
     */
    private void handleFinishPress(MotionEvent event) {
        Point point = new Point((int) event.getX(), (int) event.getY());
        point.offset(0, -statusHeight);
        LatLng center = aMap.getProjection().fromScreenLocation(point);
        handleBigCirclePoint(event, center);
    }

    /**
     * Replaces the marker and the point at the same index, so the vertex order and the index
     * alignment are kept, then redraws only the fill shape for the current mode.
     */
    private void handleBigCirclePoint(MotionEvent event, LatLng center) {
        circleList.get(movePosition).remove();
        circleList.remove(movePosition);
        points.remove(movePosition);
        circleList.add(movePosition, drawBigCircle(center, movePosition));
        points.add(movePosition, new LatLngHolder(center));
        if (fenceSquareMode != 0) {
            drawPolygon();
        } else {
            drawCircle();
        }
    }

    /**
     * Only visible markers are removed; the caller clears the list afterwards.
     */
    private void clearCircleMarker() {
        if (circleList != null && circleList.size() > 0) {
            for (int i = 0; i < circleList.size(); i++) {
                Marker marker = circleList.get(i);
                if (marker != null && marker.isVisible()) {
                    marker.remove();
                }
            }
        }
    }

    /**
     * Inflates the marker layout on every call and renders it to a bitmap. The anchor (0.5, 0.5)
     * puts the icon's centre on the point. The title stores the index passed in.
     */
    private Marker drawBigCircle(LatLng center, int position) {
        View view = LayoutInflater.from(getContext()).inflate(fenceMarkerRes, null);
        Bitmap markerBitMap = MapViewUtils.viewToBitmap(view);
        return aMap.addMarker(new MarkerOptions()
                .position(center)
                .anchor(0.5f, 0.5f)
                .title(String.valueOf(position))
                .icon(BitmapDescriptorFactory.fromBitmap(markerBitMap)));
    }


    /**
     * The radius is the distance from the handle to fenceCenterLatLng, which showPetMarker must
     * have set. Example: a handle 0.0001 degrees of longitude east of a centre on the equator
     * gives a radius of about 11 metres.
     */
    private void drawCircle() {
        if (points.size() < 1) {
            return;
        }
        removeFenceSet();
        LatLngHolder latLngHolder = points.get(0);
        distanceCircle = calculateLineDistance(latLngHolder.latLng, fenceCenterLatLng);
        fenceCircle = aMap.addCircle(new CircleOptions()
                .center(fenceCenterLatLng)
                .radius(distanceCircle)
                .strokeColor(fenceStrokeColor)
                .fillColor(fenceFillColor)
                .strokeWidth(2));
    }

    /**
     * Vertices follow the order of points, so a dragged point keeps its place in the outline. Any
     * null point fails the precondition check.
     */
    private void drawPolygon() {
        removeFenceSet();

        PolygonOptions polygonOptions = new PolygonOptions();

        for (int i = 0; i < points.size(); i++) {
            LatLng position = points.get(i).latLng;
            Preconditions.checkNotNull(position, "point must not be null.");
            polygonOptions.getPoints().add(position);
        }
        polygonOptions.strokeWidth(2); // Change the stroke width as needed
        polygonOptions.strokeColor(fenceStrokeColor);
        polygonOptions.fillColor(fenceFillColor);
        fencePolygon = aMap.addPolygon(polygonOptions.zIndex(100));
    }

    /**
     * Requires aMap; the listener objects receive the fragment and handle the events themselves.
     */
    private void registerListener() {
        aMap.setOnCameraMoveStartedListener(new CameraMoveStartedListener(this, 9));
        aMap.setOnMapClickListener(new CallbackAdapter2(this, 11));
        aMap.setOnMarkerClickListener(new MarkerClickListener(this, 10));
    }

    @Override
    public void getCurrentLocation() {
        getCurrentLocation(null);
    }

    @Override
    public void getCurrentLocation(TextCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
        if (currentLocation != null &&
                System.currentTimeMillis() - currentLocation.getTime() < 5) {
            dealLocation(currentLocation);
            return;
        }
        needLocation = true;
        startLocation();

    }

    @Override
    public void setFenceLongitudes(FenceListBean fenceBean) {
        this.currentFenceBean = fenceBean;
        needLocation = false;
        petLocation = new NaviLatLng(fenceBean.getLat(), fenceBean.getLon());
        reSetFence();
    }

    /**
     * Blocking reverse geocode of a single result. It always reports success to
     * moveCameraCallback, with empty address strings when nothing is found, so addMapMoveListener
     * must have stored that callback.
     */
    public void getAddressDetail(NaviLatLng naviLatLng2) {
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(
                    naviLatLng2.getLatitude(),
                    naviLatLng2.getLongitude(),
                    // 在此处返回一个地址
                    1);
        } catch (IOException e) {
            // 捕获IO异常
            Log.e("Geocoder", "Unable to connect to Geocoder", e);
        }
        if (addresses != null && !addresses.isEmpty()) {
            // 获取第一个地址
            Address featureName = addresses.get(0);
            naviLatLng2.setAddress(featureName.getFeatureName());
            naviLatLng2.setAddressDetail(featureName.getAddressLine(0));
            String result = CommonUtils.toJsonOrNull(naviLatLng2);
            moveCameraCallback.onSuccess(result);
        } else {
            FileLogger.logWarn("Geocoder", "No address found for the location");
            naviLatLng2.setAddress("");
            naviLatLng2.setAddressDetail("");
            String result = CommonUtils.toJsonOrNull(naviLatLng2);
            moveCameraCallback.onSuccess(result);
        }
    }

    /**
     * Returns the first geocoder match, or null when the lookup fails or finds nothing;
     * dealLocation then sends the position without an address.
     */
    private Address getAddressFromLocation(Location location) {
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
        List<Address> addressList = null;

        try {
            // 获取反向地理编码的结果
            addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            // 捕获IO异常
            Log.e("Geocoder", "Unable to connect to Geocoder", e);
        }

        if (addressList != null && !addressList.isEmpty()) {
            // 获取第一个地址
            Address address = addressList.get(0);
            Log.i("Geocoder", "Unable to connect to Geocoder" + address.toString());
            return address;
        } else {
            FileLogger.logWarn("Geocoder", "No address found for the location");
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // Releasing Places here makes Places.isInitialized false, so initView initializes it again
        // if the view is rebuilt.
        super.onDestroy();
        Places.deinitialize();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager()
                        .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(onMapReadyCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showFenceLongitudes(List<FenceListBean> fenceBeans, int fenceType) {
        if (aMap != null) {
            dismissFence(fenceType);
            if (fenceType == 1) {
                markerList = new ArrayList<Marker>();
                circleLists = new ArrayList<Circle>();
                polylineLists = new ArrayList<Polyline>();
                polygonLists = new ArrayList<Polygon>();
            } else {
                markerList2 = new ArrayList<Marker>();
                circleLists2 = new ArrayList<Circle>();
                polylineLists2 = new ArrayList<Polyline>();
                polygonLists2 = new ArrayList<Polygon>();
            }
            SettingsStore fenceIconProvider = SettingsStore.getMapInstance();
            int blue = getResources().getColor(R.color.color_pet_blue);
            int red = getResources().getColor(R.color.color_red_ff6969);
            int polWay = Color.argb(255, Color.red(blue), Color.green(blue), Color.blue(blue));
            int polWay2 = Color.argb(100, Color.red(blue), Color.green(blue), Color.blue(blue));
            int polWay3 = Color.argb(255, Color.red(red), Color.green(red), Color.blue(red));
            int polWay4 = Color.argb(100, Color.red(red), Color.green(red), Color.blue(red));
            for (int i = 0; i < fenceBeans.size(); i++) {
                FenceListBean bean = fenceBeans.get(i);
                if (bean.getT() == fenceType) {
                    Bitmap markerBitMapPet = null;
                    LatLng latLang = new LatLng(bean.getLat(), bean.getLon());
                    int strokeColor;
                    int fillColor;
                    if (bean.getT() == 1) {
                        markerBitMapPet = fenceIconProvider.decodeFenceHomeBitmap(bean.getLt(), getActivity());
                        strokeColor = polWay;
                        fillColor = polWay2;
                    } else {
                        markerBitMapPet = fenceIconProvider.decodeFenceCarBitmap(bean.getLt(), getActivity());
                        strokeColor = polWay3;
                        fillColor = polWay4;
                    }
                    if (bean.getT() == 1) {
                        markerList.add(showMarker(latLang, "", "", markerBitMapPet));
                    } else {
                        markerList2.add(showMarker(latLang, "", "", markerBitMapPet));
                    }
                    if (bean.getTa() == 0) {
                        Circle mapCircle = aMap.addCircle(new CircleOptions()
                                .center(latLang)
                                .radius(bean.getRad())
                                .strokeColor(strokeColor)
                                .fillColor(fillColor)
                                .strokeWidth(2));
                        if (bean.getT() == 1) {
                            circleLists.add(mapCircle);
                        } else {
                            circleLists2.add(mapCircle);
                        }
                    } else {
                        ArrayList<LatLng> latLngs = new ArrayList<>();
                        ArrayList<LatLngHolder> latLngHolders = new ArrayList<>();
                        PolygonOptions polygonOptions = new PolygonOptions();
                        // Each lonlats entry is read as latitude at index 0 and longitude at index
                        // 1, the same layout getFenceLongitudes writes.
                        for (int k = 0; k < bean.getLonlats().size(); k++) {
                            LatLng latLng = new LatLng(bean.getLonlats().get(k).get(0), bean.getLonlats().get(k).get(1));
                            latLngs.add(latLng);
                            latLngHolders.add(new LatLngHolder(latLng));
                            polygonOptions.getPoints().add(latLng);
                        }
                        Polyline polyline = aMap.addPolyline(new PolylineOptions()
                                .addAll(LatLngConverter.toLatLngList(latLngHolders))
                                .width(2)
                                .color(strokeColor)
                                .zIndex(999));

                        polygonOptions.strokeWidth(2); // Change the stroke width as needed
                        polygonOptions.strokeColor(strokeColor);
                        polygonOptions.fillColor(fillColor);
                        Polygon mapPolygon = aMap.addPolygon(polygonOptions.zIndex(100));
                        if (bean.getT() == 1) {
                            polylineLists.add(polyline);
                            polygonLists.add(mapPolygon);
                        } else {
                            polylineLists2.add(polyline);
                            polygonLists2.add(mapPolygon);
                        }

                    }
                }
            }
        }
    }

    @Override
    public void dismissFence(int fenceType) {
        if (aMap != null) {
            if (fenceType == 1) {
                for (int i = 0; i < markerList.size(); i++) {
                    markerList.get(i).remove();
                }
                for (int i = 0; i < circleLists.size(); i++) {
                    circleLists.get(i).remove();
                }
                for (int i = 0; i < polylineLists.size(); i++) {
                    polylineLists.get(i).remove();
                }
                for (int i = 0; i < polygonLists.size(); i++) {
                    polygonLists.get(i).remove();
                }
            } else {
                for (int i = 0; i < markerList2.size(); i++) {
                    markerList2.get(i).remove();
                }
                for (int i = 0; i < circleLists2.size(); i++) {
                    circleLists2.get(i).remove();
                }
                for (int i = 0; i < polylineLists2.size(); i++) {
                    polylineLists2.get(i).remove();
                }
                for (int i = 0; i < polygonLists2.size(); i++) {
                    polygonLists2.get(i).remove();
                }
            }
        }
    }


    /**
     * With a null bitmap the marker keeps the default map pin. Markers are never draggable; fence
     * handles are moved through dispatchTouchEvent instead.
     */
    public Marker showMarker(LatLng latLng, String title, String iconName, Bitmap markerBitMap) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // 设置marker上的title
        markerOptions.title(title);
        // 设置marker上的snippet
        markerOptions.snippet(iconName);
        markerOptions.draggable(false);
        if (markerBitMap != null) {
            markerOptions.icon(
                    // 将bitmap转化成bitmapDescriptor
                    BitmapDescriptorFactory.fromBitmap(markerBitMap));
        }
        return aMap.addMarker(markerOptions);
    }

    @Override
    public void showPetMarker(NaviLatLng naviLatLng, String address, String title, Bitmap markerBitMapPet) {
        FileLogger.logInfo("TAG", "--->getLatestLocation:-----5 ");
        LatLng latLang = new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude());
        petCurrentBitmap = markerBitMapPet;
        petLocation = naviLatLng;
        fenceCenterLatLng = latLang;
        if (petLocationMarker != null) {
            petLocationMarker.remove();
            petLocationMarker = null;
        }
        petLocationMarker = showMarker(latLang, address, title, markerBitMapPet);
        moveCamera(naviLatLng.getLatitude(), naviLatLng.getLongitude(), 15);
    }

    // Accessors used by the listener classes of this fragment.

    public static Marker getPetLocationMarker(MapFragment fragment) {
        return fragment.petLocationMarker;
    }

    public static void showRouterPolyline(MapFragment fragment, PolylineOptions options) {
        fragment.showRouterPolyline(options);
    }

    public static void drawRouteFromJson(MapFragment fragment, String result) {
        fragment.drawRouteFromJson(result);
    }

    public static void onPlaceFetchFailed(MapFragment fragment, Exception exception) {
        fragment.onPlaceFetchFailed(exception);
    }

    public static void onPlaceFetched(MapFragment fragment, NaviLatLng latLang, FetchPlaceResponse response) {
        fragment.onPlaceFetched(latLang, response);
    }

    public static GoogleMap getMap(MapFragment fragment) {
        return fragment.aMap;
    }

    public static Location getCurrentLocationOf(MapFragment fragment) {
        return fragment.currentLocation;
    }

    public static FusedLocationProviderClient getFusedLocationClient(MapFragment fragment) {
        return fragment.fusedLocationClient;
    }

    public static int getCurrentMode(MapFragment fragment) {
        return fragment.currentMode;
    }

    public static boolean isMarkerClicked(MapFragment fragment) {
        return fragment.isMarkerClicked;
    }

    public static TextCallback getSearchCallback(MapFragment fragment) {
        return fragment.searchCallback;
    }

    public static TextCallback getScreenShopCallback(MapFragment fragment) {
        return fragment.screenShopCallback;
    }

    /**
     * Stores the ready map; every method that draws depends on this having been called.
     */
    public static void setMap(MapFragment fragment, GoogleMap map) {
        fragment.aMap = map;
    }

    public static void setCurrentLocation(MapFragment fragment, Location location) {
        fragment.currentLocation = location;
    }

    public static void dealLocation(MapFragment fragment, Location location) {
        fragment.dealLocation(location);
    }

    public static void setMarkerClicked(MapFragment fragment, boolean markerClicked) {
        fragment.isMarkerClicked = markerClicked;
    }

    /**
     * Needs setMap to have run first, since initView configures aMap.
     */
    public static void initView(MapFragment fragment) {
        fragment.initView();
    }

    public static void parseRouteData(MapFragment fragment, String result) {
        fragment.parseRouteData(result);
    }

    public static void handleLocationError(Exception e) {
        onLocationError(e);
    }

    public static Handler getMainHandler(MapFragment fragment) {
        return fragment.mainHandler;
    }

    public static void setPetLocation(MapFragment fragment, NaviLatLng petLocation) {
        fragment.petLocation = petLocation;
    }

    /**
     * Starts a single high-accuracy update on the calling thread's looper.
     */
    public static void requestNewLocationData(MapFragment fragment) {
        fragment.requestNewLocationData();
    }


}
