package com.dormelin.weeye.view.activity.setting;

import app.util.CommonUtils2;
import app.util.ConfigUtils;
import logging.AppLogger;

import app.callback11.DeviceManager;
import app.json.SafeJsonArray;
import app.util.DisplayUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.DragPolygonView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.util.StorageManager;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 隐私区域: the camera snapshot with the privacy polygons drawn over it and the privacy area switch
 * ("396", SettingToggleListener 23). Tapping the picture opens PolygonRoiActivity to edit the
 * areas (ClickDispatcher 27); coming back, or a setting result on handler (SettingMessageHandler
 * 8), redraws them from the device's params.
 */
@Route(path = "/app/device/set/privacy/activity")
public class PrivacyAreaActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public CameraInfo cameraInfo;
    public DeviceParams deviceParams;
    public SwitchButton switchPrivacyArea;
    public View displayLayout;
    /** The snapshot under the polygons; DrawableTargetCallback 0/1 sets it. */
    public ImageView screenShot;
    public DragPolygonView polygonView;
    /**
     * Default canvas is 16:9 landscape, height being 9/16 of the width.
     */
    public float aspectRatio = (float) 9 / 16f;
    public int viewWidth, viewHeight;
    public final ArrayList polygons = new ArrayList<>();

    @Override
    public final void onBeforeLoad() {
        if (getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }
        if (cameraInfo == null) {
            cameraInfo = DeviceManager.getInstance().cameraInfo;
        }
        deviceParams = DeviceManager.getInstance().deviceParams;
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_privacy_area));
        handler = new Handler(new SettingMessageHandler(this, 8));
        switchPrivacyArea = findViewById(R.id.switch_privacy_area);
        displayLayout = findViewById(R.id.layout_display);
        screenShot = findViewById(R.id.ivScreenShot);
        polygonView = findViewById(R.id.dpv);

        switchPrivacyArea.setOnCheckedChangeListener(new SettingToggleListener(this, 23));

        // The canvas takes the ratio of the stream shown, as RealTimeDisplayActivity sizes it.
        SharedPreferences sp = getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
        int currentStreamId = CommonUtils2.getCurrentStreamId(sp, cameraInfo);
        ArrayList streamResolution = CommonUtils2.getStreamResolution(cameraInfo, currentStreamId, 0);
        if (CommonUtils2.isPortraitResolution(cameraInfo, currentStreamId, 0)) {
            aspectRatio = (float) (int) streamResolution.get(1) / 1f / (int) streamResolution.get(0);
        }
        viewWidth = DisplayUtils.getDisplayWidth(this) - DisplayUtils.dpToPx(this, 4 + 28);
        viewHeight = ((int) ((float) viewWidth * aspectRatio));
        ViewGroup.LayoutParams layoutParams = displayLayout.getLayoutParams();
        layoutParams.height = viewHeight;
        displayLayout.setLayoutParams(layoutParams);
        displayLayout.setOnClickListener(new ClickDispatcher(this, 27));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_area);
        ConfigUtils.setDefaultStatusBar(this);

        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onResume() {
        super.onResume();
        File file = StorageManager.getLatestFile(cameraInfo.getSnNum());
        String path = "";
        if (file != null && file.exists()) {
            path = file.getAbsolutePath();
        }
        AppLogger.logWarn("tag", "glide--name: " + cameraInfo.getDeviceName() + "--sn: " + cameraInfo.getSnNum() + "--path：" + path);
        // Without an existing snapshot file the placeholder drawable is loaded instead.
        if (file != null && file.exists()) {
            ((com.bumptech.glide.RequestBuilder) Glide.with(this)
                    .load(path)
                    .dontAnimate()
                    .error(R.drawable.ic_bg_camera_preview))
                    .into(new DrawableTargetCallback(this, 0));
        } else {
            ((com.bumptech.glide.RequestBuilder) Glide.with(this)
                    .load(R.drawable.ic_bg_camera_preview)
                    .dontAnimate()
                    .error(R.drawable.ic_bg_camera_preview))
                    .into(new DrawableTargetCallback(this, 1));
        }
        refreshPrivacyArea();
    }

    /** Shows the switch and the polygons as the device's params now hold them. */
    public final void refreshPrivacyArea() {
        deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        setSwitchStateSilently(switchPrivacyArea, deviceParams.getPrivacyAreaEnable() == 1);
        String polygonInfoJson = deviceParams.getPolygonPrivacy();
        if (!TextUtils.isEmpty(polygonInfoJson)) {
            initPolygonList(polygonInfoJson);
        }
    }

    /**
     * Replaces the shown polygons. Points in the JSON are percentages, so each is scaled by the
     * canvas size; e.g. 50,25 on a 984×553 canvas becomes (492, 138.25).
     */
    public final void initPolygonList(String polygonInfoJson) {
        polygons.clear();
        polygonView.OooO0OO();
        AppLogger.logWarn("tag", "--->initPolygonList: " + polygonInfoJson);
        ArrayList pointList = new ArrayList<>();
        try {
            SafeJsonArray polygonInfoJSONArray = new SafeJsonArray(polygonInfoJson, 0);
            AppLogger.logWarn("tag", "--->initPolygonList2: width=" + viewWidth + " height=" + viewHeight);
            for (int i = 0; i < polygonInfoJSONArray.length(); i++) {
                if (i > 0) {
                    polygons.add(new DragPolygonView.Polygon(pointList));
                    pointList = new ArrayList<>();
                }
                JSONObject jsonObjects = polygonInfoJSONArray.getJSONObject(i);
                JSONArray pointsArray = jsonObjects.getJSONArray("points");
                // Points come in x,y pairs; an odd trailing value is dropped.
                for (int j = 0; j < pointsArray.length() / 2; j++) {
                    PointF pointF = new PointF(viewWidth * Float.parseFloat(pointsArray.getString(j * 2)) / 100f
                            , viewHeight * Float.parseFloat(pointsArray.getString(j * 2 + 1)) / 100f);
                    pointList.add(pointF);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each array entry becomes its own polygon; the last one is added even when parsing
        // failed part-way or gave no points.
        polygons.add(new DragPolygonView.Polygon(pointList));
        polygonView.OooO00o(polygons);
        polygonView.setPolygonSelected(0);
    }
}
