/*
 * Drives a Google map for the MapFragmentInterface calls: locating the device, drawing lines and
 * walking routes toward a pet position, showing saved fences and sign markers, and editing a fence
 * with draggable handles. Map readiness, location fixes, HTTP replies and place lookups arrive
 * through separate callback objects built with this fragment, which reach back in through the
 * static accessors at the end of the class. currentMode, set by changeMode, decides what
 * dealLocation does with each fix. The fence editor keeps two index-aligned lists, handle markers
 * in circleList and their positions in points; touch handling moves entries in both, then
 * drawCircle or drawPolygon redraws the shape. aMap stays null until setAMap is called, so many
 * map methods check it first.
 */
package com.fenrofen.module_map_google.fragemnt;

import callbacks.DeviceCallback;
import app.pay.wechat.ActionCallback;
import dispatch.ActionDispatcher;
import app.dispatch.ActionDispatcher2;
import app.dispatch.CameraTask;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import app.json.SafeJsonObject;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationCallback;
import app.device.FileLogger;
import app.callback.device.TextCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.CameraUpdateFactory;
import maplisteners.MarkerDragHandler;
import app.map.model.LatLngHolder;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.Marker;
import app.core.DisplayUtils;
import app.core.DistanceCalculator;
import maputil.LatLngConverter;
import maputil.MapViewUtils;
import app.core.PolylineDecoder;
import app.dispatch2.TaskDispatcher;
import app.callback4.MultiCallback;
import app.text2.DispatchRunnable;
import ui.overlay.DelegatingHandler;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import app.settings3.PermissionRequest;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.MarkerInterface;
import app.util.ScreenUtils;
import app.util.SettingsStore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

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
import com.google.common.util.concurrent.o0000O0_2;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.entity.map_bean.FenceListBean;
import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.base.route_name.route_interface.MapFragmentInterface;
import com.fenrofen.sdk.bean.HuntSignLIstBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

/**
 * ARouter registers the fragment under this path string, so it can be looked up by that path and
 * used through MapFragmentInterface.
 */
@Route(path = "/module_google/map2")
public class MapHuntFragment extends BaseFragment implements MapFragmentInterface {

    /**
     * Assigned only through setCurrentLocation; addPetLines, addPetRoute and getDistance read it,
     * and getCurrentLocation compares its timestamp with the clock to decide whether to reuse it.
     */
    private Location currentLocation;
    /**
     * Receives the geocoded position in dealLocation's default branch; getCurrentLocation replaces
     * it only when given a non-null callback, so a call without one reports to the previous
     * receiver.
     */
    private TextCallback callback;
    private TextCallback longClickListener;
    private TextCallback screenShopCallback;
    private TextCallback moveCameraCallback;
    private TextCallback mapReadyCallback;
    private TextCallback addressDetailCallback;
    private TextCallback searchCallback;
    private TextCallback signCallback;
    /**
     * Assigned only through setAMap; until then the null checks in the camera, marker and clearing
     * methods turn those calls into no-ops.
     */
    private GoogleMap aMap;
    private FusedLocationProviderClient fusedLocationClient;
    private OkHttpClient client;
    /**
     * Used in degrees, both as the half width and half height of the default fence rectangle and
     * as the eastward longitude offset of the circle handle; 0.0001 degrees of latitude is about
     * 11 m.
     */
    private final double offsetFenceLocation = 0.0001;// 围栏偏移量
    private Bitmap petCurrentBitmap;
    /**
     * Starts true and is set true again by getCurrentLocation; setFenceLongitudes sets it false,
     * so later fixes in fence mode leave petLocation and the saved fence shape where they are.
     */
    private boolean needLocation = true;
    private Marker petLocationMarker; //宠物当前位置
    /**
     * Doubles as the fence center: reSetFence and getFenceLongitudes build the fence around it,
     * and showPetMarker rewrites it each time the pet marker is shown.
     */
    private NaviLatLng petLocation; // 宠物当前位置
    private FenceListBean currentFenceBean;// 当前围栏
    private Circle fenceCircle; // 圆形围栏
    private LatLng fenceCircleLatLng; // 圆形围栏中心点
    private Polygon fencePolygon; // 多边形围栏
    private Polyline fencePolyline; //  多边形围栏调试线

    private int fenceFillColor;
    private int fenceStrokeColor;
    private int fenceMarkerRes;
    private NaviLatLng fenceCenterLocation;// 围栏当前位置
    /**
     * Set by showPetMarker; drawCircle uses it as the circle center and measures the radius from
     * it to the handle, so the marker must be shown before a circle fence is drawn.
     */
    private LatLng fenceCenterLatLng;// 围栏当前位置
    /**
     * currentMode values that dealLocation acts on; any other value, including the initial 0,
     * falls through to reporting the position to callback.
     */
    private final static int CAMERA_DRAW_WITH_LINE = 2;
    private final static int CAMERA_DRAW_WITH_PATH = 3;
    private final static int CAMERA_DRAW_WITH_FENCE = 4;
    private int currentMode = 0;
    private int currentMapType = 1001;


    /**
     * The unsuffixed overlay lists hold fences whose getT() is 1 and the lists ending in 2 hold
     * all others; dismissFence removes one group by that same split, so each overlay must go into
     * the list matching its group.
     */
    private List<Marker> markerList = new ArrayList<>(); // 标记物
    private List<Marker> markerList2 = new ArrayList<>(); // 标记物
    /**
     * Index-aligned with huntSignList: updateLongitudes uses the loop index of a marker here to
     * reach its entry there.
     */
    private List<Marker> markerSignList = new ArrayList<>(); // 标记物
    private List<Circle> circleLists = new ArrayList<>();
    private List<Circle> circleLists2 = new ArrayList<>();
    private List<Polyline> polylineLists = new ArrayList<>();
    private List<Polyline> polylineLists2 = new ArrayList<>();
    private List<Polygon> polygonLists = new ArrayList<>();
    private List<Polygon> polygonLists2 = new ArrayList<>();

    private boolean isMarkerClicked = false; // marker click state
    private boolean isOnceLocation = true; // 定位模式，单次还是持续
    private long intervalTime = 2 * 1000; // 更新间隔
    private long lineTime = 0; // 用于记录最后一次绘制轨迹的时间
    private long routeTime = 0; // 用于记录最后一次绘制路线的时间
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread; exposed to the
     * callback classes through getMainHandler.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * The single line drawn by addLine; each new line removes the previous one first, so at most
     * one such line is tracked.
     */
    private Polyline polyline;
    /**
     * The walking route drawn from a Directions response; drawPolylineOnMap removes the previous
     * route before a new one is added.
     */
    private Polyline routerPolyline;
    private Circle circle;
    /**
     * Status bar height in pixels, used to shift between touch coordinates and map screen
     * coordinates in the handle drag code.
     */
    private int statusHeight;
    private int fenceSquareMode = 0; // 0圆形 1方框 2菱形
    /**
     * Handle positions for the fence editor: one point on the rim in circle mode, otherwise the
     * polygon vertices in drawing order; always kept at the same indices as circleList.
     */
    private List<LatLngHolder> points = new ArrayList<>();
    /**
     * Grab radius in pixels (20 dp); a drag picks up a handle only when it starts closer than this
     * to the handle.
     */
    private int CIRCLE_DEFAULT;
    private ArrayList<Marker> circleList = new ArrayList<Marker>();
    /**
     * Index in points and circleList of the handle being dragged, or -1 when none is grabbed.
     */
    private int movePosition = -1;
    /**
     * Turned on by initView, so touches are ignored until the map has been set up.
     */
    private Boolean canClickMap = false;
    /**
     * Set once a move passes the 10 dp slop, so later moves in the same gesture skip the slop
     * check; cleared on ACTION_UP.
     */
    private Boolean isDrawPress = false;
    /**
     * Handle index to pixel distance from the touch, rebuilt at the start of each drag.
     */
    private Map<Integer, Integer> distanceMap = new HashMap<>();
    private int down_x = 0;
    private int down_y = 0;
    private int move_x = 0;
    private int move_y = 0;
    private List<HuntSignLIstBean.ListDTO> huntSignList;
    /**
     * Maps each sign marker to the id of its entry, so updateLongitudes can find the marker for an
     * entry by id.
     */
    private Map<Marker, String> markerAdditionalInfo = new HashMap<>();

    private PlacesClient placesClient;
    private String locationProvider;
    private LocationManager locationManager;
    /**
     * Circle fence radius in meters, computed by drawCircle and returned by getFenceLongitudes in
     * circle mode.
     */
    private double distanceCircle;
    private int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private int FILL_COLOR = Color.argb(10, 0, 0, 180);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map fragment is nested in this fragment's layout, so it is found through the child
        // fragment manager; if it is missing, nothing here requests the map.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            // The map is delivered asynchronously to onMapReadyCallback; the field already exists
            // here because field initializers run when the fragment is constructed.
            mapFragment.getMapAsync(onMapReadyCallback);

        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the updates requested by requestNewLocationData; this works only because both
        // use the same locationCallback instance.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        // Undoes the Places.initialize call made in initView.
        Places.deinitialize();
    }

    private OnMapReadyCallback onMapReadyCallback = new MapStateCallback(this, 1);

    /**
     * Dereferences aMap throughout, so it must run after setAMap. startLocation and
     * getPlaceDetails use fusedLocationClient and placesClient, which are created only here, so
     * they need this method to have run first.
     */
    private void initView() {
        canClickMap = true;
        CIRCLE_DEFAULT = DisplayUtils.dpToPx(getActivity(), 20.0f);
        statusHeight = ScreenUtils.getStatusBarHeightReflect(getActivity());
        // Type 1 is GoogleMap.MAP_TYPE_NORMAL, the same type setMapType falls back to for unknown
        // codes.
        aMap.setMapType(1);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(true);
        uiSettings.setMapToolbarEnabled(true);
        // Places is initialized once per process; the check keeps a second fragment from
        // initializing it again.
        if (!Places.isInitialized()) {
            Places.initialize(getActivity().getApplicationContext(), "YOUR_GOOGLE_MAPS_API_KEY");
        }
        placesClient = Places.createClient(getActivity());
        client = new OkHttpClient();

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        registerListener();

    }


    /**
     * Installs the long click, marker drag and camera move handlers; each handler object is built
     * with this fragment and an int.
     */
    private void registerListener() {
        aMap.setOnMapLongClickListener(new app.dispatch.ActionDispatcher(this, 12)::onMapClick);
        aMap.setOnMarkerDragListener(new MarkerDragHandler(this, 11));
        aMap.setOnCameraMoveListener(new ActionDispatcher(this, 10));
    }

    /**
     * Handles one location fix according to currentMode. The line and route branches ignore the
     * location argument and read currentLocation and petLocation, so both must already be set. The
     * fence branch moves the fence to the fix only while needLocation is true. The default branch
     * runs only when a callback is waiting: it reverse-geocodes the fix, sends the result as JSON
     * and zooms the camera to level 15 on it.
     */
    private void dealLocation(Location location) {
        if (currentMode == CAMERA_DRAW_WITH_LINE) {
            addPetLines();
        } else if (currentMode == CAMERA_DRAW_WITH_PATH) {
            addPetRoute();
        } else if (currentMode == CAMERA_DRAW_WITH_FENCE) {
            FileLogger.logInfo("map-----", "围栏");
            if (needLocation) {
                petLocation = new NaviLatLng(location.getLatitude(), location.getLongitude());
                reSetFence();
            }
        } else if (callback != null) {
            NaviLatLng naviLatLng = new NaviLatLng(location.getLatitude(), location.getLongitude());
            // getAddressFromLocation calls the Geocoder synchronously on this thread; a null
            // result leaves the address fields of naviLatLng unset, and the coordinates are still
            // reported.
            Address address = getAddressFromLocation(location);
            if (address != null) {
                naviLatLng.setAddress(address.getFeatureName());
                naviLatLng.setAddressDetail(address.getAddressLine(0));
            }
            callback.onSuccess(CommonUtils.toJsonOrNull(naviLatLng));
            moveCamera(location.getLatitude(), location.getLongitude(), 15.0f);

        }
    }

    /**
     * Asks for a single fresh fix. Priority 100 is LocationRequest.PRIORITY_HIGH_ACCURACY, and
     * setNumUpdates(1) ends the request after the first fix. Looper.myLooper() delivers results on
     * the calling thread's looper, so this must be called from a thread that has one, such as the
     * main thread.
     */
    @SuppressLint("MissingPermission")
    private void requestNewLocationData() {

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(100);
        locationRequest.setFastestInterval(0L);
        locationRequest.setInterval(5000);
        locationRequest.setNumUpdates(1);

        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * One instance is shared by requestNewLocationData and onDestroy, so the removal matches the
     * request.
     */
    private LocationCallback locationCallback = new GoogleLocationCallback(this, 1);

    @SuppressLint("MissingPermission")
    LocationListener mListener = new GoogleLocationListener(this, 1);

    MarkerInterface myOnTouchListener = new PermissionRequest(4);

    public void onMyLocationClick(Location location) {

    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void changeMode(int mode) {
        FileLogger.logInfo("map-----", "changeMode----" + mode);
        currentMode = mode;
    }

    /**
     * Location.getTime is in milliseconds, so the cached fix is reused only when it is under 5 ms
     * old; otherwise needLocation is set and startLocation fetches the last known location, which
     * later flows to dealLocation through the success listener.
     */
    @Override
    public void getCurrentLocation(TextCallback callback) {
        if (callback != null) {
            this.callback = callback;
        }
        if (currentLocation != null && System.currentTimeMillis() - currentLocation.getTime() < 5) {
            dealLocation(currentLocation);
        } else {
            needLocation = true;
            startLocation();
        }
    }

    @Override
    public void getCurrentLocation() {
        getCurrentLocation(null);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void startLocation() {
        FileLogger.logInfo("GoogleMapFragment", "1");
        // Any exception, including a missing permission or a client not yet created by initView,
        // is logged and not rethrown; the caller then gets no location at all.
        try {
            Task locationTask = fusedLocationClient.getLastLocation();
            // Passing the activity ties the success listener to its lifecycle, so the listener is
            // dropped when the activity stops.
            locationTask.addOnSuccessListener(getActivity(), new ActionDispatcher2(this, 11));
            locationTask.addOnFailureListener(new CallbackDispatcher(19));
        } catch (Exception e) {
            FileLogger.logError("GoogleMapFragment", "Permission denied" + e.toString());
        }
    }


    private static void logLocationError(Exception exception) {
        FileLogger.logError("GoogleMapFragment", "Error getting location: " + exception);
    }

    /**
     * Returns the first of at most one address, or null when the fragment has no context, the
     * Geocoder throws IOException, or it finds nothing. The lookup blocks the calling thread.
     */
    private Address getAddressFromLocation(Location location) {
        if (getContext() == null) {
            return null;
        }
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    1);
        } catch (IOException ioException) {
            Log.e("Geocoder", "Unable to connect to Geocoder", ioException);
        }

        if (addresses == null || addresses.isEmpty()) {
            FileLogger.logDebug("Geocoder", "No address found for the location");
            return null;
        } else {
            Address address = addresses.get(0);
            Log.i("Geocoder", "Unable to connect to Geocoder" + address.toString());
            return address;
        }
    }

    /**
     * locationX is the latitude and locationY the longitude, in that order.
     */
    public void moveCamera(double locationX, double locationY, float zoom) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationX, locationY), zoom));
        }
    }

    /**
     * Centers on the point at zoom level 15.
     */
    @Override
    public void moveCamera(NaviLatLng naviLatLng) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude()), 15.0f));
            moveCamera(15.0f);
        }
    }

    /**
     * Recenters the camera and keeps the current zoom level.
     */
    public void moveCamera(double locationX, double locationY) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(locationX, locationY)));
        }
    }

    public void moveCamera(float zoom) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        }
    }

    public void moveMaxCamera() {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(getMaxZoomLevel()));
        }
    }

    /**
     * Builds a Directions API request for walking with JSON output. Coordinates are concatenated
     * with Double.toString, so origin (30.5, 120.25) becomes origin=30.5,120.25.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String mode = "mode=walking";
        String key = "key=" + "YOUR_GOOGLE_MAPS_API_KEY"; // Replace with your actual API key
        String parameters = str_origin + "&" + str_dest + "&" + mode + "&" + key;
        String output = "json";
        return "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;
    }


    @Override
    public void getMapScreenShot(String path, TextCallback screenShopCallback) {
        if (screenShopCallback != null) {
            this.screenShopCallback = screenShopCallback;
        }
        FileLogger.logInfo("HHHH----", "3");
        new Thread(new o0000O0_2(9, this, path, false)).start();
    }

    private void destroyMarket() {
        if (petLocationMarker != null)
            petLocationMarker.remove();  // 移除icon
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

    @Override
    public void addLines(List<NaviLatLng> lines) {
        if (lines == null || lines.size() == 0) {
            return;
        }

        if (aMap != null) {
            clearMap(); // 清除地图上现有的覆盖物
        }
        List<LatLng> latLngList = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) {
            NaviLatLng naviLatLng = lines.get(i);
            naviLatLng.getLatitude();
            naviLatLng.getLongitude();
            latLngList.add(new LatLng(naviLatLng.getLatitude(), naviLatLng.getLongitude()));
        }
        addLine(latLngList);
        moveCamera(latLngList.get(0).latitude, latLngList.get(0).longitude);

    }

    /**
     * Draws a straight two-point line from the device fix to the pet; both currentLocation and
     * petLocation must be non-null.
     */
    private void addPetLines() {
        List<LatLng> latLngList = new ArrayList<>();
        latLngList.add(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
        latLngList.add(new LatLng(petLocation.getLatitude(), petLocation.getLongitude()));
        addLine(latLngList);
    }

    /**
     * Requests a walking route from the device fix to the pet; the drawing happens later, after
     * the HTTP reply arrives.
     */
    private void addPetRoute() {
        LatLng currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        LatLng petLatLng = new LatLng(petLocation.getLatitude(), petLocation.getLongitude());
        getWalkingDirections(currentLatLng, petLatLng);
    }

    private void getWalkingDirections(LatLng origin, LatLng dest) {
        String url = getDirectionsUrl(origin, dest);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        Request request = builder.build();
        // OkHttp's enqueue runs the call and its callback off the main thread, which is why
        // parseRouteData hands the response to the UI thread before anything is drawn.
        client.newCall(request).enqueue(new DelegatingHandler(this, 10));
    }

    private void parseRouteData(String response) {
        ThreadUtils.runOnUiThread(new DispatchRunnable(29, this, response));
    }

    /**
     * Draws only the first route's overview_polyline. A reply whose routes array is empty returns
     * without drawing, and any JSON error, such as a missing key, is logged and leaves the
     * previous route on the map.
     */
    private void drawRouteFromResponse(String response) {
        try {
            JSONArray routes = new SafeJsonObject(response, 0).getJSONArray("routes");
            if (routes.length() == 0) {
                return;
            }
            drawPolylineOnMap(routes.getJSONObject(0).getJSONObject("overview_polyline").getString("points"));
        } catch (Exception e) {
            Log.e("TAG", "parseRouteData", e);
        }
    }

    private void addLine(List<LatLng> latLngList) {
        int color = getActivity().getResources().getColor(R.color.btm_txt_checked);
        int transparentColor = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(latLngList);
        polylineOptions.width(10f);
        polylineOptions.color(transparentColor);
        destroyPolyLine();
        polyline = aMap.addPolyline(polylineOptions);
    }

    @Override
    public void deleteCircle() {
        if (circle != null) {
            circle.remove();
        }
    }

    /**
     * Has no null check, so aMap must already be set.
     */
    public float getMaxZoomLevel() {
        return aMap.getMaxZoomLevel();
    }

    @Override
    public void clearMap() {
        if (aMap != null) {
            aMap.clear();
        }
    }

    /**
     * Straight-line distance in meters between two coordinates, narrowed from double to float.
     */
    public float calculateLineDistance(LatLng startPoint, LatLng endPoint) {
        return (float) DistanceCalculator.distanceMeters(startPoint, endPoint);
    }

    @Override
    public double getDistance() {
        if (petLocation != null && currentLocation != null) {
            LatLng startPoint = new LatLng(petLocation.getLatitude(), petLocation.getLongitude());
            LatLng endPoint = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            return calculateLineDistance(startPoint, endPoint);
        }
        return 0;
    }


    /**
     * Renders the inflated fenceMarkerRes layout into a bitmap and uses it as a handle icon. The
     * 0.5, 0.5 anchor puts the icon's center on the coordinate, so the handle sits exactly on the
     * fence point. fenceMarkerRes must have been set by changeFenceMode before any handle is
     * drawn.
     */
    private Marker drawBigCircle(LatLng location, int type) {
        View markView = LayoutInflater.from(getContext()).inflate(fenceMarkerRes, null);
        Bitmap bitmap = MapViewUtils.viewToBitmap(markView);
        MarkerOptions options = new MarkerOptions();
        options.position(location);
        options.anchor(0.5f, 0.5f);
        options.title(String.valueOf(type));
        options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        Marker circleMarker = this.aMap.addMarker(options);
        return circleMarker;
    }

    /**
     * 1003 selects GoogleMap type 3 (terrain), 1002 type 2 (satellite), and every other code type
     * 1 (normal).
     */
    @Override
    public void setMapType(int type) {
        currentMapType = type;
        if (type == 1003) {
            aMap.setMapType(3);
        } else if (type == 1002) {
            aMap.setMapType(2);
        } else {
            aMap.setMapType(1);
        }

    }

    @Override
    public void changeFenceMode(int mode, Bitmap locationBitmap, int rangeColor, int radiusColor, int defaultImg) {
        this.fenceSquareMode = mode;
        this.petCurrentBitmap = locationBitmap;
        this.fenceFillColor = rangeColor;
        this.fenceStrokeColor = radiusColor;
        this.fenceMarkerRes = defaultImg;
        FileLogger.logInfo("map----", "changeFenceMode-----1");
        if (petLocation != null) {
            FileLogger.logInfo("map----", "changeFenceMode-----2----" + petLocation.getLatitude());
            reSetFence();
        }

    }

    @Override
    public void addCircle(NaviLatLng center, double radius, int stroke, int fill) {
        LatLng circleCenter = new LatLng(center.getLatitude(), center.getLongitude());
        CircleOptions options = new CircleOptions();
        options.center(circleCenter);
        options.radius(radius);
        options.strokeColor(stroke);
        options.fillColor(fill);
        options.strokeWidth(5f);

        circle = aMap.addCircle(options);
    }

    @Override
    public void showFenceLongitudes(List<FenceListBean> list, int t/* 选中页面 0是足迹 1是围栏*/) {
        if (aMap != null) {
            dismissFence(t);

            if (t == 1) {
                // dismissFence removes the old overlays from the map but leaves them in their
                // lists, so fresh lists are created before new overlays are added.
                markerList = new ArrayList<>();
                circleLists = new ArrayList<>();
                polylineLists = new ArrayList<>();
                polygonLists = new ArrayList<>();
            } else {
                markerList2 = new ArrayList<>();
                circleLists2 = new ArrayList<>();
                polylineLists2 = new ArrayList<>();
                polygonLists2 = new ArrayList<>();
            }
            Context context = getActivity();
            SettingsStore instance = SettingsStore.getMapInstance();
            int blueD = getResources().getColor(R.color.color_pet_blue);
            int redD = getResources().getColor(R.color.color_red_ff6969);
            // Strokes use the color at full opacity and fills the same color at alpha 100, so the
            // map shows through the fill.
            int strokeCircleBlue = Color.argb(255, Color.red(blueD), Color.green(blueD), Color.blue(blueD));
            int strokeCircleBlue1 = Color.argb(100, Color.red(blueD), Color.green(blueD), Color.blue(blueD));
            int strokeCircleRed = Color.argb(255, Color.red(redD), Color.green(redD), Color.blue(redD));
            int strokeCircleRed1 = Color.argb(100, Color.red(redD), Color.green(redD), Color.blue(redD));
            for (int i = 0; i < list.size(); i++) {
                FenceListBean fenceListBean = list.get(i);
                if (fenceListBean.getT() != t) continue;
                LatLng locationLatLng = new LatLng(fenceListBean.getLat(), fenceListBean.getLon());

                int strokeCircle = 0;
                int fillCircle = 0;
                Bitmap bitmap = null;
                // Group 1 gets blue and the home icon, every other group red and the car icon;
                // both icons are chosen by getLt().
                if (fenceListBean.getT() == 1) {
                    strokeCircle = strokeCircleBlue;
                    fillCircle = strokeCircleBlue1;
                    bitmap = instance.decodeFenceHomeBitmap(fenceListBean.getLt(), getActivity());
                } else {
                    strokeCircle = strokeCircleRed;
                    fillCircle = strokeCircleRed1;
                    bitmap = instance.decodeFenceCarBitmap(fenceListBean.getLt(), getActivity());
                }
                Marker resultStatus = showMarker(locationLatLng, "", "", bitmap);
                if (fenceListBean.getT() == 1) {
                    markerList.add(resultStatus);
                } else {
                    markerList2.add(resultStatus);
                }

                if (fenceListBean.getTa() == 0) {
                    CircleOptions options = new CircleOptions();
                    options.center(locationLatLng);
                    // getRad() is passed to CircleOptions.radius, which takes meters.
                    options.radius(fenceListBean.getRad());
                    options.strokeColor(strokeCircle);
                    options.fillColor(fillCircle);
                    options.strokeWidth(2f);
                    Circle circle1 = aMap.addCircle(options);

                    if (fenceListBean.getT() == 1) {
                        circleLists.add(circle1);
                    } else {
                        circleLists2.add(circle1);
                    }
                } else {
                    List<LatLng> mLatLngList = new ArrayList<>();
                    List<LatLngHolder> mLatLngArrayList = new ArrayList<>();
                    PolygonOptions options1 = new PolygonOptions();
                    for (int lI = 0; lI < fenceListBean.getLonlats().size(); lI++) {
                        // Each getLonlats() pair is read as latitude first, then longitude, the
                        // same order getFenceLongitudes writes.
                        LatLng latLng = new LatLng(fenceListBean.getLonlats().get(lI).get(0), fenceListBean.getLonlats().get(lI).get(1));
                        mLatLngList.add(latLng);
                        mLatLngArrayList.add(new LatLngHolder(latLng));
                        options1.add(latLng);
                    }
                    PolylineOptions options = new PolylineOptions();
                    options.addAll(LatLngConverter.toLatLngList(mLatLngArrayList));
                    options.width(2f);
                    options.color(strokeCircle);
                    // The outline's zIndex of 999 puts it above the polygon's 100, so the edge
                    // stays visible over the fill. A Polyline does not join its last point to its
                    // first, while the Polygon closes itself.
                    options.zIndex(999);
                    Polyline line = aMap.addPolyline(options);

                    options1.strokeWidth(2f);
                    options1.strokeColor(strokeCircle);
                    options1.fillColor(fillCircle);
                    options1.zIndex(100f);
                    Polygon polygon = aMap.addPolygon(options1);
                    if (fenceListBean.getT() == 1) {
                        polylineLists.add(line);
                        polygonLists.add(polygon);
                    } else {
                        polylineLists2.add(line);
                        polygonLists2.add(polygon);
                    }
                }
            }
        }
    }

    /**
     * tile becomes the marker title and title its snippet. A null bitmap keeps the default marker
     * icon, and the result is null when aMap is not set.
     */
    public Marker showMarker(LatLng localLatLng, String tile, String title, Bitmap bitmap) {
        MarkerOptions options = new MarkerOptions();
        options.position(localLatLng);
        options.title(tile);
        options.snippet(title);
        options.draggable(false);

        if (bitmap != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }

        if (aMap == null) return null;
        return aMap.addMarker(options);
    }


    @Override
    public void dismissFence(int type/* 选中页面 0是足迹 1是围栏*/) {
        if (aMap != null) {
            if (type == 1) {
                for (int i = 0; i < markerList.size(); i++) {
                    Marker resultStatus = markerList.get(i);
                    resultStatus.remove();
                }
                for (int ii = 0; ii < circleLists.size(); ii++) {
                    Circle circle = circleLists.get(ii);
                    circle.remove();
                }
                for (int ii = 0; ii < polylineLists.size(); ii++) {
                    Polyline polyline = polylineLists.get(ii);
                    polyline.remove();
                }
                for (int ii = 0; ii < polygonLists.size(); ii++) {
                    Polygon polygon = polygonLists.get(ii);
                    polygon.remove();
                }
            } else {
                for (int i = 0; i < markerList2.size(); i++) {
                    Marker resultStatus = markerList2.get(i);
                    resultStatus.remove();
                }
                for (int ii = 0; ii < circleLists2.size(); ii++) {
                    Circle circle = circleLists2.get(ii);
                    circle.remove();
                }
                for (int ii = 0; ii < polylineLists2.size(); ii++) {
                    Polyline polyline = polylineLists2.get(ii);
                    polyline.remove();
                }
                for (int ii = 0; ii < polygonLists2.size(); ii++) {
                    Polygon polygon = polygonLists2.get(ii);
                    polygon.remove();
                }
            }
        }
    }

    @Override
    public void showLongitudes(List<HuntSignLIstBean.ListDTO> huntSignList, int position, TextCallback callback) {
        if (callback != null) {
            // Only a non-null callback replaces signCallback.
            this.signCallback = callback;
        }

        // Position 0 replaces the sign markers and stored list. Position 2 appends markers and
        // their entries to huntSignList. Other positions draw nothing.
        if (position == 0 || position == 2) {
            if (position == 0) {
                markerSignList = new ArrayList<>();
                markerAdditionalInfo = new HashMap<>();
                this.huntSignList = huntSignList;
            } else {
                List<HuntSignLIstBean.ListDTO> merged = new ArrayList<>();
                if (this.huntSignList != null) {
                    merged.addAll(this.huntSignList);
                }
                merged.addAll(huntSignList);
                this.huntSignList = merged;
            }

            for (int i = 0; i < huntSignList.size(); i++) {
                HuntSignLIstBean.ListDTO listDTO = huntSignList.get(i);
                LatLng latLng = new LatLng(toDouble(listDTO.getLat()), toDouble(listDTO.getLon()));
                int redID = SettingsStore.getMapInstance().getHuntIconRes(listDTO.getType(), listDTO.getColor());
                Marker resultStatus = showMarker(latLng, "", "", BitmapFactory.decodeResource(getContext().getResources(), redID));
                markerAdditionalInfo.put(resultStatus, listDTO.getId());
                markerSignList.add(resultStatus);
            }
        }
    }

    /**
     * Parses a coordinate string and falls back to 0 instead of throwing: "12.5" gives 12.5, while
     * null, "" or "abc" give 0.0.
     */
    private Double toDouble(String s) {
        Double d = 0d;
        if (TextUtils.isEmpty(s)) {
            return d;
        } else {
            try {
                d = Double.parseDouble(s);
            } catch (NumberFormatException ex) {
                return d;
            }
        }
        return d;
    }

    @Override
    public void addRouteLine(NaviLatLng cRemoteLocation) {
        this.petLocation = cRemoteLocation;
        getCurrentLocation(); // 定位当前位置
    }

    @Override
    public void addRealTimePolyline(NaviLatLng cRemoteLocation) {
        this.petLocation = cRemoteLocation;
        FileLogger.logInfo("map-----", "start---");
        getCurrentLocation();
    }

    @Override
    public void updateLongitudes(HuntSignLIstBean.ListDTO chunt, int type) {
        if (markerSignList == null || markerSignList.size() <= 0) return;
        for (int i = 0; i < markerSignList.size(); i++) {
            Marker marker = markerSignList.get(i);

            if (markerAdditionalInfo.get(marker).equals(chunt.getId())) {
                if (type == 1) { // delete
                    marker.remove();
                    markerSignList.remove(marker);
                    huntSignList.remove(i);
                    markerAdditionalInfo.remove(marker);
                } else if (type == 3) { // update type
                    int redID = SettingsStore.getMapInstance().getHuntIconRes(chunt.getType(), chunt.getColor());
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(), redID)));
                } else if (type == 4) { // un ok
                    HuntSignLIstBean.ListDTO listDTO = huntSignList.get(i);
                    int redID = SettingsStore.getMapInstance().getHuntIconRes(listDTO.getType(), listDTO.getColor());
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getContext().getResources(), redID)));
                }
            }
        }
    }

    /**
     * Only stores isOnceLocation and intervalTime.
     */
    public void setNormal() {
        isOnceLocation = true;
        intervalTime = 2 * 1000;
    }

    public void setRealTimeMode() {
        isOnceLocation = false;
        intervalTime = 10 * 1000;
    }

    public void setTraceMode() {
        isOnceLocation = false;
        intervalTime = 2 * 1000;
    }

    @Override
    public void setMapReadyClickListener(TextCallback callback) {
        this.mapReadyCallback = callback;
    }

    @Override
    public void setLongClickListener(TextCallback callback) {
        this.longClickListener = callback;
    }

    /**
     * Ignored until the map exists. Despite the name, it stores the callback and installs a map
     * click listener.
     */
    @Override
    public void addMapMoveListener(TextCallback callback) {
        if (aMap != null) {
            this.moveCameraCallback = callback;
            aMap.setOnMapClickListener(new ActionCallback(this, 10));
        }
    }

    @Override
    public void getMapCenter(TextCallback callback) {
        if (aMap != null) {
            this.moveCameraCallback = callback;
            LatLng latLng = aMap.getCameraPosition().target;
            NaviLatLng mapCenter = new NaviLatLng(latLng.latitude, latLng.longitude);
            moveCameraCallback.onSuccess(CommonUtils.toJsonOrNull(mapCenter));
        }
    }


    @Override
    public void setFenceLongitudes(FenceListBean fenceListBean) {
        this.currentFenceBean = fenceListBean;
        this.needLocation = false;
        this.petLocation = new NaviLatLng(fenceListBean.getLat(), fenceListBean.getLon());
        reSetFence();

    }

    @Override
    public FenceListBean getFenceLongitudes() {
        FenceListBean fenceListBean = new FenceListBean();
        fenceListBean.setLon(petLocation.getLongitude());
        fenceListBean.setLat(petLocation.getLatitude());

        if (fenceSquareMode == 0) { // 圆形
            fenceListBean.setRad(distanceCircle);
        } else {
            if (points != null && points.size() > 0) {
                List<List<Double>> latLngList = new ArrayList<>();
                for (int i = 0; i < points.size(); i++) {
                    List<Double> doubles = new ArrayList<>();
                    doubles.add(points.get(i).latLng.latitude);
                    doubles.add(points.get(i).latLng.longitude);
                    latLngList.add(doubles);
                }
                fenceListBean.setLonlats(latLngList);
            }
        }

        return fenceListBean;
    }

    /**
     * showPetMarker runs first because it sets fenceCenterLatLng, which drawCircle needs when
     * initDefaultRectangle draws a circle fence.
     */
    public void reSetFence() {
        FileLogger.logInfo("map-----", "reSetFence");
        if (petLocation != null) {
            showPetMarker(petLocation, "", "", petCurrentBitmap);
            initDefaultRectangle(new LatLng(petLocation.getLatitude(), petLocation.getLongitude()), offsetFenceLocation, offsetFenceLocation);
        }
    }

    @Override
    public void getPlaceDetails(NaviLatLng naviLatLng, TextCallback callback) {
        this.addressDetailCallback = callback;
        if (TextUtils.isEmpty(naviLatLng.getPlaceId())) {
            addressDetailCallback.onError(0, "placeId is null");
            return;
        }
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
        final FetchPlaceRequest request = FetchPlaceRequest.builder(naviLatLng.getPlaceId(), placeFields).build();
        Task task = placesClient.fetchPlace(request);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskDispatcher(19, this, naviLatLng));
        task.addOnFailureListener(new CameraTask(this, 24));
    }

    private void onFetchPlaceSuccess(NaviLatLng naviLatLng, FetchPlaceResponse response) {
        // Writes the fetched coordinates into the caller's object and returns it as JSON, keeping
        // its other fields.
        LatLng latLng = response.getPlace().getLatLng();
        if (latLng != null) {
            naviLatLng.setLongitude(latLng.longitude);
            naviLatLng.setLatitude(latLng.latitude);
            addressDetailCallback.onSuccess(CommonUtils.toJsonOrNull(naviLatLng));
            return;
        }
        addressDetailCallback.onError(1, "Place not found");
    }

    private void onFetchPlaceFailure(Exception e) {
        e.printStackTrace();
        addressDetailCallback.onError(2, "Error occurred: " + e.getMessage());
    }

    /**
     * Reverse-geocodes synchronously on the calling thread and always reports through
     * moveCameraCallback, with empty address strings when nothing is found, so addMapMoveListener
     * or getMapCenter must have set that callback first.
     */
    public void getAddressDetail(NaviLatLng naviLatLng) {
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(
                    naviLatLng.getLatitude(),
                    naviLatLng.getLongitude(),
                    1);
        } catch (IOException ioException) {
            Log.e("Geocoder", "Unable to connect to Geocoder", ioException);
        }

        if (addresses == null || addresses.isEmpty()) {
            FileLogger.logDebug("Geocoder", "No address found for the location");
            naviLatLng.setAddress("");
            naviLatLng.setAddressDetail("");
            moveCameraCallback.onSuccess(CommonUtils.toJsonOrNull((naviLatLng)));
        } else {
            Address address = addresses.get(0);
            naviLatLng.setAddress(address.getFeatureName());
            naviLatLng.setAddressDetail(address.getAddressLine(0));
            moveCameraCallback.onSuccess(CommonUtils.toJsonOrNull((naviLatLng)));
        }
    }

    /**
     * Decodes a Directions encoded polyline into points and prepares an 18 px route line in the
     * checked-tab color with full alpha. The old route is removed here, and the options go to a
     * runnable run on the UI thread.
     */
    private void drawPolylineOnMap(String encodedPolyline) {
        if (routerPolyline != null) {
            routerPolyline.remove();
        }
        int color = getResources().getColor(R.color.btm_txt_checked);
        int transparentColor = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
        // 创建一个新的Polyline并将其添加到地图上
        List<LatLng> polylinePoints = PolylineDecoder.decodePolyline(encodedPolyline);
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(polylinePoints);
        polylineOptions.color(transparentColor);
        polylineOptions.width(18f);
        ThreadUtils.runOnUiThread(new ActionRunnable(0, this, polylineOptions));
    }

    /**
     * Adds the route and keeps it so drawPolylineOnMap can remove it next time.
     */
    private void setRouterPolyline(PolylineOptions options) {
        this.routerPolyline = aMap.addPolyline(options);
    }

    /**
     * Removes the fence outline and polygon, then draws an open outline through the handle
     * positions above the fill (zIndex 999), when the map exists and there is at least one point.
     */
    public void drawLine() {
        if (fencePolyline != null) {
            fencePolyline.remove();
        }
        if (fencePolygon != null) {
            fencePolygon.remove();
        }
        if (aMap != null && points.size() > 0) {
            PolylineOptions options = new PolylineOptions();
            options.addAll(LatLngConverter.toLatLngList(points));
            options.width(2f);
            options.color(fenceStrokeColor);
            options.zIndex(999);
            fencePolyline = aMap.addPolyline(options);
        }
    }

    @Override
    public void dispatchTouchEvent(MotionEvent ev) {
        if (!canClickMap) return;
        if (currentMode != CAMERA_DRAW_WITH_FENCE) {
            return;
        }
        if (points.size() < 1) {
            return;
        }
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                down_x = (int) ev.getX();
                down_y = (int) ev.getY();
                move_x = (int) ev.getX();
                move_y = (int) ev.getY();
            } else if (MotionEvent.ACTION_MOVE == ev.getAction()) {
                // 如果是滑动并且是不是点击圆点的情况
                if (isDrawPress) {
                    handlePressEvent(ev);
                } else {
                    move_x = (int) ev.getX();
                    move_y = (int) ev.getY();
                    // Pixel distance the finger has traveled since DOWN; moving from (100,100) to
                    // (106,108) gives 10 px, which on a density-3 screen stays under the 30 px
                    // slop of 10 dp.
                    double swip = Math.sqrt(Math.pow((down_x - move_x), 2) + Math.pow((down_y - move_y), 2));
                    if (swip > DisplayUtils.dpToPx(getActivity(), 10.0f)) {
                        // isDrawPress is set even when no handle is near the start point. Later
                        // moves then go to handlePressEvent, which ignores them while movePosition
                        // is -1, so the map's own gestures pan the map instead.
                        isDrawPress = true;
                        handleDownTouchEvent(ev);
                    }
                }
            } else if (MotionEvent.ACTION_UP == ev.getAction()) {
                handleMoveTouchEvent();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Replaces the handle at movePosition with a new marker at latLng and updates points at the
     * same index, keeping both lists aligned, then redraws the polygon or circle from the new
     * positions.
     */
    private void handleBigCirclePoint(MotionEvent ev, LatLng latLng) {
        circleList.get(movePosition).remove();
        circleList.remove(movePosition);
        points.remove(movePosition);
        circleList.add(movePosition, drawBigCircle(latLng, movePosition));
        points.add(movePosition, new LatLngHolder(latLng));
        if (fenceSquareMode != 0) {
            drawPolygon();
        } else {
            drawCircle();
        }
    }

    /**
     * The handle code treats touch coordinates as statusHeight pixels lower than map screen
     * coordinates, so the height is subtracted before projecting to a LatLng; handleDownTouchEvent
     * adds it in the other direction.
     */
    private void handleFinishPress(MotionEvent ev) {
        Point point = new Point((int) ev.getX(), (int) ev.getY());
        point.offset(0, -statusHeight);
        LatLng latLng = aMap.getProjection().fromScreenLocation(point);
        handleBigCirclePoint(ev, latLng);
    }

    private void handlePressEvent(MotionEvent ev) {
        if (movePosition == -1) {
            return;
        }
        // 拖动
        handleFinishPress(ev);
    }

    /**
     * Runs on ACTION_UP: ends any drag and turns the map gestures back on, except rotate and tilt,
     * which stay disabled.
     */
    private void handleMoveTouchEvent() {
        isDrawPress = false;
        movePosition = -1;
        aMap.getUiSettings().setAllGesturesEnabled(true);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
    }

    /**
     * Measures the pixel distance from the touch to every handle. For a handle at (200,300) and a
     * touch at (210,320) this is sqrt(100 + 400) = 22 px, which is grabbed on a density-2 screen
     * (40 px radius) but not on a density-1 screen (20 px). Polygon modes take the nearest handle;
     * circle mode has only handle 0.
     */
    private void handleDownTouchEvent(MotionEvent ev) {
        distanceMap.clear();
        for (int i = 0; i < points.size(); i++) {
            Point point = aMap.getProjection().toScreenLocation(points.get(i).latLng);
            point.offset(0, statusHeight);
            FileLogger.logInfo("map----", "5---point:" + point.toString() + "------" + ev.getX() + "," + ev.getY());
            double src = Math.pow((ev.getX() - point.x), 2);
            int distance = (int) Math.sqrt((Math.pow((ev.getY() - point.y), 2) + src));
            distanceMap.put(i, distance);
        }
        if (fenceSquareMode != 0) {
            // arr[0] is used as a handle index and arr[1] as its distance.
            int[] arr = CommonUtils2.getFirstSortedEntry(distanceMap);
            FileLogger.logInfo("map----", "7---arr:" + arr[1]);
            // A vertex is grabbed only when the touch lies within CIRCLE_DEFAULT (20 dp) of it.
            // Grabbing turns all map gestures off, and handleMoveTouchEvent on ACTION_UP turns them
            // back on, but for rotate and tilt.
            if (arr[1] < CIRCLE_DEFAULT) {
                isDrawPress = true;
                aMap.getUiSettings().setAllGesturesEnabled(false);
                movePosition = arr[0];
            }
        } else {
            FileLogger.logInfo("map----", "8---arr:" + distanceMap.get(0));
            if (distanceMap.get(0) < CIRCLE_DEFAULT) {
                isDrawPress = true;
                aMap.getUiSettings().setAllGesturesEnabled(false);
                movePosition = 0;
            }
        }

    }

    /**
     * Rebuilds the editable fence around latLng after removing the old handles. Circle mode places
     * its one rim handle at the saved radius when currentFenceBean has exactly this center and a
     * getTa() equal to the current mode; otherwise the handle goes raiu degrees east, e.g. center
     * (30.0, 120.0) gives (30.0, 120.0001), about 9.6 m away. Polygon modes take their vertices
     * from createRectangle.
     */
    private void initDefaultRectangle(LatLng latLng, double raiu, double radiu) {
        clearCircleMarker();
        circleList.clear();
        points.clear();
        if (fenceSquareMode == 0) {
            // 圆形
            LatLng locationLatLng;
            if (currentFenceBean != null && currentFenceBean.getLat() == latLng.latitude && currentFenceBean.getLon() == latLng.longitude && fenceSquareMode == currentFenceBean.getTa()) {
                locationLatLng = MapViewUtils.computeOffset(latLng, currentFenceBean.getRad());
            } else {
                locationLatLng = new LatLng(latLng.latitude, latLng.longitude + raiu);
            }
            LatLngHolder centerLatLng = new LatLngHolder(locationLatLng);
            Marker centerCircleMarker = drawBigCircle(locationLatLng, 0);
            circleList.add(centerCircleMarker);
            points.add(centerLatLng);
            drawCircle();
        } else {
            List<LatLng> list = createRectangle(latLng, raiu, radiu);
            for (int i = 0; i < list.size(); i++) {
                LatLngHolder latLngHolder = new LatLngHolder(list.get(i));
                // Every initial vertex handle is titled 0; handleBigCirclePoint titles a replaced
                // handle with its index.
                Marker circleMarker = drawBigCircle(list.get(i), 0);
                circleList.add(circleMarker);
                points.add(latLngHolder);
            }
            drawLine();
            drawPolygon();
        }

    }

    /**
     * Restores the saved vertices under the same exact match as initDefaultRectangle. Otherwise
     * halfWidth offsets longitude and halfHeight latitude: mode 1 gives four corners, and mode 2
     * adds side points twice as far out. For center (30, 120) with 0.0001, mode 2 gives
     * (29.9999,119.9999), (29.9999,120.0001), (30,120.0002), (30.0001,120.0001),
     * (30.0001,119.9999), (30,119.9998).
     */
    private List<LatLng> createRectangle(LatLng center, double halfWidth, double halfHeight) {
        List<LatLng> vertices = new ArrayList<>();
        if (currentFenceBean != null && currentFenceBean.getLat() == center.latitude && currentFenceBean.getLon() == center.longitude && fenceSquareMode == currentFenceBean.getTa()) {
            for (int i = 0; i < currentFenceBean.getLonlats().size(); i++) {
                vertices.add(new LatLng(currentFenceBean.getLonlats().get(i).get(0), currentFenceBean.getLonlats().get(i).get(1)));
            }
        } else {
            double topLat = center.latitude + halfHeight;
            double bottomLat = center.latitude - halfHeight;
            double leftLng = center.longitude - halfWidth;
            double rightLng = center.longitude + halfWidth;

            vertices.add(new LatLng(bottomLat, leftLng));  // Bottom-left
            vertices.add(new LatLng(bottomLat, rightLng)); // Bottom-right
            if (fenceSquareMode == 2) {
                vertices.add(new LatLng(center.latitude, center.longitude + halfWidth * 2));  // Right-middle
            }
            vertices.add(new LatLng(topLat, rightLng));    // Top-right
            vertices.add(new LatLng(topLat, leftLng));     // Top-left


            if (fenceSquareMode == 2) {
                vertices.add(new LatLng(center.latitude, center.longitude - halfWidth * 2));  // Left-middle
            }
        }
        return vertices;
    }


    /**
     * The radius is the distance in meters from the single handle to fenceCenterLatLng, stored in
     * distanceCircle for getFenceLongitudes. Dragging the handle therefore resizes the circle
     * around a fixed center.
     */
    private void drawCircle() {
        if (points.size() < 1) return;
        removeFenceSet();
        distanceCircle = calculateLineDistance(points.get(0).latLng, fenceCenterLatLng);
        CircleOptions options = new CircleOptions();
        options.center(fenceCenterLatLng);
        options.radius(distanceCircle);
        options.strokeColor(fenceStrokeColor);
        options.fillColor(fenceFillColor);
        options.strokeWidth(2f);
        fenceCircle = aMap.addCircle(options);
    }

    /**
     * Removes whichever fence shape is drawn, so switching between circle and polygon never leaves
     * both on the map.
     */
    private void removeFenceSet() {
        if (fencePolyline != null) {
            fencePolyline.remove();
        }
        if (fencePolygon != null) {
            fencePolygon.remove();
        }
        if (fenceCircle != null) {
            fenceCircle.remove();
        }
    }


    /**
     * A Polygon closes itself from the last point back to the first. checkNotNull throws
     * NullPointerException with the given message if a vertex is null.
     */
    private void drawPolygon() {
        removeFenceSet();
        PolygonOptions options = new PolygonOptions();
        for (int i = 0; i < points.size(); i++) {
            LatLng point = points.get(i).latLng;
            Preconditions.checkNotNull(point, "point must not be null.");
            options.add(point);
        }
        options.strokeWidth(2f);
        options.strokeColor(fenceStrokeColor);
        options.fillColor(fenceFillColor);
        options.zIndex(100);
        fencePolygon = aMap.addPolygon(options);
    }

    /**
     * Removes only markers that are still visible; the caller then clears the list itself.
     */
    private void clearCircleMarker() {
        if (circleList != null && circleList.size() > 0) {
            for (int i = 0; i < circleList.size(); i++) {
                Marker circleMarker = circleList.get(i);
                if (circleMarker != null && circleMarker.isVisible()) {
                    circleMarker.remove();
                }
            }
        }
    }

    @Override
    public void showPetMarker(NaviLatLng localLatLng
            , String tile, String title, Bitmap bitmap) {
        FileLogger.logWarn("TAG", "--->getLatestLocation:-----5 ");
        LatLng remoteLocation = new LatLng(localLatLng.getLatitude(), localLatLng.getLongitude());
        this.petCurrentBitmap = bitmap;
        petLocation = localLatLng;
        fenceCenterLatLng = remoteLocation;
        if (petLocationMarker != null) {
            petLocationMarker.remove();  // 移除icon
            petLocationMarker = null;
        }
        if (aMap == null) return;
        petLocationMarker = showMarker(remoteLocation, tile, title, bitmap);
        moveCamera(localLatLng.getLatitude(), localLatLng.getLongitude(), 15.0f);
    }

    // Accessors used by the callback classes that work on this fragment.

    public static Handler getMainHandler(MapHuntFragment fragment) {
        return fragment.mainHandler;
    }

    public static void callFetchPlaceFailure(MapHuntFragment fragment, Exception e) {
        fragment.onFetchPlaceFailure(e);
    }

    public static void callSetRouterPolyline(MapHuntFragment fragment, PolylineOptions options) {
        fragment.setRouterPolyline(options);
    }

    public static void callFetchPlaceSuccess(MapHuntFragment fragment, NaviLatLng naviLatLng, FetchPlaceResponse response) {
        fragment.onFetchPlaceSuccess(naviLatLng, response);
    }

    public static void callDrawRouteFromResponse(MapHuntFragment fragment, String response) {
        fragment.drawRouteFromResponse(response);
    }

    public static GoogleMap getAMap(MapHuntFragment fragment) {
        return fragment.aMap;
    }

    public static Location getCurrentLocationOf(MapHuntFragment fragment) {
        return fragment.currentLocation;
    }

    public static FusedLocationProviderClient getFusedLocationClient(MapHuntFragment fragment) {
        return fragment.fusedLocationClient;
    }

    public static int getCurrentMode(MapHuntFragment fragment) {
        return fragment.currentMode;
    }

    public static boolean isMarkerClicked(MapHuntFragment fragment) {
        return fragment.isMarkerClicked;
    }

    /**
     * Returns the live map of marker to sign id, so changes made through it change this fragment's
     * state.
     */
    public static Map getMarkerAdditionalInfo(MapHuntFragment fragment) {
        return fragment.markerAdditionalInfo;
    }

    public static TextCallback getMapReadyCallback(MapHuntFragment fragment) {
        return fragment.mapReadyCallback;
    }

    public static TextCallback getMoveCameraCallback(MapHuntFragment fragment) {
        return fragment.moveCameraCallback;
    }

    public static NaviLatLng getPetLocation(MapHuntFragment fragment) {
        return fragment.petLocation;
    }

    public static TextCallback getSearchCallback(MapHuntFragment fragment) {
        return fragment.searchCallback;
    }

    public static Marker getPetLocationMarker(MapHuntFragment fragment) {
        return fragment.petLocationMarker;
    }

    public static TextCallback getSignCallback(MapHuntFragment fragment) {
        return fragment.signCallback;
    }

    /**
     * The only assignment of aMap; initView must run after it.
     */
    public static void setAMap(MapHuntFragment fragment, GoogleMap aMap) {
        fragment.aMap = aMap;
    }

    public static void setMarkerClicked(MapHuntFragment fragment, boolean isMarkerClicked) {
        fragment.isMarkerClicked = isMarkerClicked;
    }

    public static void setPetLocation(MapHuntFragment fragment, NaviLatLng petLocation) {
        fragment.petLocation = petLocation;
    }

    /**
     * Same effect as callSetRouterPolyline.
     */
    public static void addRouterPolyline(MapHuntFragment fragment, PolylineOptions options) {
        fragment.setRouterPolyline(options);
    }

    public static void callDealLocation(MapHuntFragment fragment, Location location) {
        fragment.dealLocation(location);
    }

    public static void callRequestNewLocationData(MapHuntFragment fragment) {
        fragment.requestNewLocationData();
    }

    public static void callInitView(MapHuntFragment fragment) {
        fragment.initView();
    }

    public static void callParseRouteData(MapHuntFragment fragment, String response) {
        fragment.parseRouteData(response);
    }

    public static void callLogLocationError(Exception e) {
        logLocationError(e);
    }

    public static TextCallback getLongClickListener(MapHuntFragment fragment) {
        return fragment.longClickListener;
    }

    public static TextCallback getScreenShopCallback(MapHuntFragment fragment) {
        return fragment.screenShopCallback;
    }

    /**
     * The only assignment of currentLocation; it feeds the line, route and distance calculations.
     */
    public static void setCurrentLocation(MapHuntFragment fragment, Location currentLocation) {
        fragment.currentLocation = currentLocation;
    }
}
