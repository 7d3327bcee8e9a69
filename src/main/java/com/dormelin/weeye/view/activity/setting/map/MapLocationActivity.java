/*
 * Shows a map screen where a camera's longitude and latitude can be viewed and edited. The start
 * coordinates come from the camera serialized in the intent, or from the DeviceManager's current
 * camera when the intent has none, and are kept only when both are non-zero and within the upper
 * bounds. onCreate calls onBeforeLoad, which asks for location permission when needed and
 * otherwise goes straight to runAfterLoad. runAfterLoad wires the fields and buttons to their
 * listeners and adds the routed map fragment into fl_map. showLocation and formatCoordinate are
 * static helpers that display or round the activity's coordinates.
 */
package com.dormelin.weeye.view.activity.setting.map;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.base.route_name.route_interface.MapFragmentInterface;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.Locale;

import app.util.SettingsStore;
import app.util.CommonUtils3;

import app.callback11.DeviceManager;

import app.dispatch6.ChimeRingCallback;

import app.main.callback.ActivityMessageHandler;

import app.hunt.MapLocationClickListener;
import app.hunt.MapLocationFocusListener;
import app.hunt.ActivityItemClickListener;

import app.device.FileLogger;

public class MapLocationActivity extends BaseActivity {

    public Object mapModule;
    public Fragment mapFragment;
    public CameraInfo cameraInfo;
    public ImageView signImage;
    public ImageView locationImage;
    public EditText longitudeEdit;
    public EditText latitudeEdit;
    public TextView saveButton;
    public TextView seeButton;
    /**
     * Set once the location permission was refused and the map is shown without it (TaskRunnable
     * case 25): the permission is not asked again.
     */
    public boolean mapLoaded;
    public NaviLatLng location;
    public NaviLatLng selectedLatLng;
    public static final int DEFAULT_CODE = 0;

    public final Handler handler = new Handler(new ActivityMessageHandler(this, 3));


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        onBeforeLoad();
    }

    @Override
    public final void onBeforeLoad() {
        if (getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }
        if (cameraInfo == null) {
            cameraInfo = DeviceManager.getInstance().cameraInfo;
        }
        // A stored coordinate of zero counts as unset, and only the upper bounds are tested. For
        // example, latitude 0 with longitude 120 is dropped and leaves location null, while 30.5
        // and 120.25 are kept. location and selectedLatLng start out as the same object.
        if (cameraInfo != null && cameraInfo.getLatitude() != 0 && cameraInfo.getLongitude() != 0
                && cameraInfo.getLatitude() <= 90 && cameraInfo.getLongitude() <= 180) {
            FileLogger.logInfo("location---" , cameraInfo.getLatitude() + "longitude---" + cameraInfo.getLongitude());
            location = new NaviLatLng(cameraInfo.getLatitude(), cameraInfo.getLongitude());
            selectedLatLng = location;
        }
        // Once mapLoaded is set, the method returns here right after the coordinates are read, so
        // a repeat call neither asks for permission nor builds the map again.
        if (mapLoaded) {
            return;
        }
        // From Android 10 on, both fine and coarse location must be granted; below that, only
        // coarse is checked. Both permissions are requested in either case, and the
        // ChimeRingCallback receives the outcome.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? !tokenReceiver.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || !tokenReceiver.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) : !tokenReceiver.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            subscribeAfterPermission(new ChimeRingCallback(this, 23), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            runAfterLoad();
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_device_lonlat));
        FrameLayout fl_map = findViewById(R.id.fl_map);
        signImage = findViewById(R.id.iv_sign);
        locationImage = findViewById(R.id.iv_location);
        LinearLayout llControl = findViewById(R.id.ll_control);
        longitudeEdit = findViewById(R.id.et_long);
        latitudeEdit = findViewById(R.id.et_lat);
        saveButton = findViewById(R.id.tv_save);
        seeButton = findViewById(R.id.tv_see);
        saveButton.setOnClickListener(new MapLocationClickListener(this, 0));
        longitudeEdit.setOnFocusChangeListener(new MapLocationFocusListener(this, 0));
        latitudeEdit.setOnFocusChangeListener(new MapLocationFocusListener(this, 1));
        seeButton.setOnClickListener(new MapLocationClickListener(this, 1));//查看地点
        locationImage.setOnClickListener(new MapLocationClickListener(this, 2));

        SettingsStore mapLocationHelper = SettingsStore.getMapInstance();
        mapModule = CommonUtils3.navigateToObject("/module_google/map2");
        // This branch does not return on null. A null module goes on to the instanceof test, which
        // is false for null, so the else branch returns before any fragment transaction.
        if (mapModule == null) {
            finish();
        }
        if (mapModule instanceof Fragment) {
            mapFragment = (Fragment) mapModule;
            ((MapFragmentInterface)mapModule).setMapReadyClickListener(new ActivityItemClickListener(this, 0));
        } else {
            finish();
            return;
        }
        //把地图Fragment放入fl_map
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fl_map, mapFragment);
        transaction.show(mapFragment);
        transaction.commit();
    }

    /**
     * The map without the location permission (ChimeRingCallback kind 23 refused, then TaskRunnable
     * case 25): the map page and the coordinate fields are set up as after a grant; the map-ready
     * answer then asks the map module for the current position.
     */
    public void refreshMap() {
        runAfterLoad();
    }

    //显示定位图标并填入经纬度
    public static void showLocation(MapLocationActivity activity) {
        activity.locationImage.setVisibility(View.VISIBLE);
        // Requires location to be non-null and runAfterLoad to have bound the views. The text uses
        // the default locale with six decimals, so 113.2644 becomes 113.264400.
        activity.longitudeEdit.setText(String.format("%.6f", Double.valueOf(activity.location.getLongitude())));
        activity.latitudeEdit.setText(String.format("%.6f", Double.valueOf(activity.location.getLatitude())));
    }

    //保留六位小数
    public static double formatCoordinate(MapLocationActivity activity, double value) {
        // Locale.US keeps a dot as the decimal separator, which parseDouble needs; the activity
        // argument is not read. For example, 22.12345678 formats to 22.123457 and parses back to
        // that value.
        return Double.parseDouble(String.format(Locale.US, "%.6f", Double.valueOf(value)));
    }
}
