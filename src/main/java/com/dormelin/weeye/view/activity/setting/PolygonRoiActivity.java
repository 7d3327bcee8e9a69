/*
 * Lets the user edit a camera's detection areas as polygons over its live picture and send them to
 * the device. onCreate reads the camera, the shared device params and the area kind from the
 * extras, starts a single-channel player and calls runAfterLoad. runAfterLoad binds a full-screen
 * surface, gives each button its PolygonRoiClickListener code and loads the stored areas through
 * showPolygons. Areas live in polygonList in screen pixels: setDrawMode, clearPolygon and
 * saveCustomCategory change the list or its entries and mark the screen edited, and refreshRoi
 * hands the list to the view. savePolygons turns the view's areas into percent JSON with
 * getRoiSummary, sends it, stores it in the params on success and closes.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback.device.ResultCallback;
import app.callback13.SuccessCallback;
import app.callback11.DeviceManager;
import app.cloud.callback.AiSettingUtils;
import app.core.ScreenSize;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ai.elvetix.DetectionItemAdapter;

import com.velrizo.smarteye.R;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingAiItemBean;
import com.fenrofen.base.view.widget.DragPolygonView;
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.widget.media.IjkVideoView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the detection areas of a camera as polygons over its live picture. Each area may carry the
 * AI types it detects; the areas go to the device as percentages of the picture
 * ([{"points":[x1,y1,...],"ai_type":[...]}], DeviceManager.setPolygonRoi). The camera comes in
 * the extras ("cameraInfo"); "polygonType" (or "intelligentDetectionType") picks which area list is
 * edited.
 */
public class PolygonRoiActivity extends BaseActivity implements PlayerListener {
    public static final int DEFAULT_MODE = 0;

    /**
     * Created in onCreate before runAfterLoad, which binds the surface to it and starts the
     * preview; onDestroy releases it.
     */
    public PlayVideoControlMode videoPresenter;
    public CameraInfo deviceInfo;
    /**
     * The params object held by DeviceManager; savePolygons writes the saved areas into it and
     * finish returns it to the caller.
     */
    public DeviceParams deviceParams;
    /** 0 the motion areas, 1 the smart areas; the key the device keeps them under follows it. */
    public int cameraType;

    public DragPolygonView polygonView;
    public View ll_detection;
    public RecyclerView rc_type;
    /**
     * Areas in screen pixels. The code uses the view's selected position as an index into this
     * list, so the list and the view must keep the same order.
     */
    public final ArrayList<DragPolygonView.Polygon> polygonList = new ArrayList<>();
    /** The shape a new area starts with: drawMode + 3 corners. */
    public int drawMode;
    /**
     * Set when an area is added, removed or relabelled, and cleared after a successful save;
     * getIsEditable reports it.
     */
    public boolean editable;

    public AiAnalyzeProjectBean aiProjectBean;
    public final ArrayList<SettingAiItemBean> itemsFirst = new ArrayList<>();
    public final ArrayList<SettingAiItemBean> itemsSecond = new ArrayList<>();
    /** The AI types offered for an area (SettingRequestCallback 10 fills it). */
    public final ArrayList<SettingAiItemBean> listItem = new ArrayList<>();
    /** The same list, under the name the area's AI picker reads. */
    public final ArrayList<SettingAiItemBean> aiTypeList = listItem;
    public boolean isFirstBind = true;
    public DetectionItemAdapter pictureItemAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polygon_roi);
        setFullScreen(true);
        Bundle extras = getIntent().getExtras();
        // Without extras there is no camera to play, so the screen closes at once. The finish
        // override still runs and returns RESULT_OK with a null camera and null params.
        if (extras == null) {
            finish();
            return;
        }
        deviceInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        deviceParams = DeviceManager.getInstance().deviceParams;
        // The polygonType extra wins; intelligentDetectionType is read only as its default, and 0
        // (the motion areas) applies when neither is present.
        cameraType = extras.getInt("polygonType", extras.getInt("intelligentDetectionType", 0));
        videoPresenter = new PlayVideoControlMode(this);
        videoPresenter.initSinglePlayer(this, extras);
        polygonView = findViewById(R.id.polygon_view);
        ll_detection = findViewById(R.id.ll_detection);
        rc_type = findViewById(R.id.rc_type);
        // Called directly here. polygonView must be found before this call, because runAfterLoad
        // sets its edit mode and fills it.
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        LinearLayout videoLayout = findViewById(R.id.ll_video_view);
        // The surface takes the full ScreenSize dimensions, the same values showPolygons,
        // setDrawMode and getRoiSummary use to convert between pixels and percent, so the areas
        // line up with the picture.
        PPSGLSurfaceView surfaceView = new PPSGLSurfaceView(this, ScreenSize.screenWidth, ScreenSize.screenHeight);
        videoLayout.addView(surfaceView, new LinearLayout.LayoutParams(-1, -1));
        videoPresenter.bindSurfaceViews(new PPSGLSurfaceView[]{surfaceView});
        rc_type.setLayoutManager(new LinearLayoutManager(this));
        // This screen has no separate edit button (IgnorePacketAreaClickListener sets editMode when
        // its edit button is pressed), so corners of the selected area can be dragged from the start.
        polygonView.editMode = true;

        // The codes are what PolygonRoiClickListener switches on, not positions: the four shape
        // views use 1, 3, 4 and 5, while 2 belongs to the save view. A new view needs a code that
        // listener handles.
        findViewById(R.id.layout_back).setOnClickListener(new PolygonRoiClickListener(this, 0));
        findViewById(R.id.layout_save).setOnClickListener(new PolygonRoiClickListener(this, 2));
        findViewById(R.id.layout_shape3).setOnClickListener(new PolygonRoiClickListener(this, 1));
        findViewById(R.id.layout_shape4).setOnClickListener(new PolygonRoiClickListener(this, 3));
        findViewById(R.id.layout_shape5).setOnClickListener(new PolygonRoiClickListener(this, 4));
        findViewById(R.id.layout_shape6).setOnClickListener(new PolygonRoiClickListener(this, 5));
        findViewById(R.id.iv_ai_tip).setOnClickListener(new PolygonRoiClickListener(this, 6));
        findViewById(R.id.layout_ai_type).setOnClickListener(new PolygonRoiClickListener(this, 7));
        findViewById(R.id.iv_detection_close).setOnClickListener(new PolygonRoiClickListener(this, 8));
        findViewById(R.id.layout_delete).setOnClickListener(new PolygonRoiClickListener(this, 16));

        // Without params the view starts with no areas. Otherwise cameraType picks the list: 0 the
        // motion list, any other value the smart list.
        if (deviceParams != null) {
            showPolygons(cameraType == 0 ? deviceParams.getPolygonRoi() : deviceParams.getSmartPolygonRoi());
        }
        if (deviceInfo != null) {
            // The offered AI types arrive later through SettingRequestCallback 10; until that
            // reply, aiTypeList stays empty, and without a camera it is never filled.
            DeviceManager.getInstance().getAiProjects(deviceInfo.getDeviceID(), new SettingRequestCallback(this, 10));
        }
        // The preview starts last, once the surface is bound to the presenter.
        videoPresenter.switchToPreview();
    }

    public final PlayVideoControlMode getVideoPresenter() {
        return videoPresenter;
    }

    public final Boolean getIsEditable() {
        return editable;
    }

    /** Puts the areas the device keeps on the picture (percent coordinates scaled to the view). */
    public final void showPolygons(String json) {
        // Cleared first, so a reload replaces the areas rather than adding to them; an empty or
        // null string leaves no areas.
        polygonList.clear();
        if (!TextUtils.isEmpty(json)) {
            float width = ScreenSize.screenWidth;
            float height = ScreenSize.screenHeight;
            try {
                JSONArray areas = new JSONArray(json);
                for (int i = 0; i < areas.length(); i++) {
                    JSONObject area = areas.getJSONObject(i);
                    JSONArray points = area.getJSONArray("points");
                    ArrayList<PointF> corners = new ArrayList<>();
                    // Values are read in x,y pairs; an odd trailing value is ignored.
                    for (int j = 0; j + 1 < points.length(); j += 2) {
                        // Stored values are percent. On a 1080 px wide screen, x 50 becomes 1080 *
                        // 50 / 100 = 540 px.
                        corners.add(new PointF(width * (float) points.getDouble(j) / 100f, height * (float) points.getDouble(j + 1) / 100f));
                    }
                    DragPolygonView.Polygon polygon = new DragPolygonView.Polygon(corners);
                    // Each listed type is marked checked, so getRoiSummary sends it back unchanged
                    // unless the user unchecks it.
                    JSONArray types = area.optJSONArray("ai_type");
                    if (types != null) {
                        polygon.ai_type = new ArrayList<>();
                        for (int j = 0; j < types.length(); j++) {
                            SettingAiItemBean item = new SettingAiItemBean();
                            item.setAiType(types.getInt(j));
                            item.setCheck(true);
                            polygon.ai_type.add(item);
                        }
                    }
                    polygonList.add(polygon);
                }
            } catch (JSONException e) {
                // A malformed entry drops every area read so far, so the picture shows no areas
                // rather than part of them.
                polygonList.clear();
            }
        }
        refreshRoi();
    }

    /** Shows the areas as they stand now. */
    public final void refreshRoi() {
        polygonView.OooO00o(polygonList);
        // When areas exist but nothing is selected (position below 0), the first one is selected,
        // so delete and label have a target.
        if (!polygonList.isEmpty() && polygonView.polygonSelectedPosition < 0) {
            polygonView.setPolygonSelected(0);
        }
    }

    public final void selectPolygon(int index) {
        // Indexes out of range are ignored rather than passed to the view.
        if (index >= 0 && index < polygonList.size()) {
            polygonView.setPolygonSelected(index);
        }
    }

    /** An area tab was tapped: that area becomes the selected one. */
    public final void onAreaClicked(int index) {
        selectPolygon(index);
    }

    /** Adds a new area with drawMode + 3 corners in the middle of the picture and selects it. */
    public final void setDrawMode(int mode) {
        drawMode = mode;
        // Mode 1 gives 4 corners and mode 3 gives 6, matching the shape buttons' drawMode + 3
        // rule.
        int corners = mode + 3;
        float cx = ScreenSize.screenWidth / 2f;
        float cy = ScreenSize.screenHeight / 2f;
        float radius = Math.min(ScreenSize.screenWidth, ScreenSize.screenHeight) / 4f;
        ArrayList<PointF> points = new ArrayList<>();
        for (int i = 0; i < corners; i++) {
            // Corners are evenly spaced starting straight above the centre. On a 1920 x 1080
            // screen the centre is (960, 540) and the radius is 1080 / 4 = 270, so the first
            // corner is at (960, 270).
            double angle = 2 * Math.PI * i / corners - Math.PI / 2;
            points.add(new PointF(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle))));
        }
        polygonList.add(new DragPolygonView.Polygon(points));
        editable = true;
        refreshRoi();
        // The new area is last in the list. refreshRoi would keep any earlier selection, so the
        // new area is selected explicitly here.
        selectPolygon(polygonList.size() - 1);
    }

    /** Deletes the selected area. */
    public final void clearPolygon() {
        // Works on the view's selected position; with nothing selected (below 0) nothing is
        // deleted or marked edited.
        int selected = polygonView.polygonSelectedPosition;
        if (selected >= 0 && selected < polygonList.size()) {
            polygonList.remove(selected);
            editable = true;
            // Selection falls back to the first remaining area, or to -1 when no areas are left.
            polygonView.setPolygonSelected(polygonList.isEmpty() ? -1 : 0);
            refreshRoi();
        }
    }

    /** Names the selected area after the chosen custom category. */
    public final void saveCustomCategory(String name) {
        int selected = polygonView.polygonSelectedPosition;
        if (selected >= 0 && selected < polygonList.size()) {
            polygonList.get(selected).label = name;
            editable = true;
        }
    }

    /** The areas as the device takes them: corner coordinates in percent of the picture. */
    public final String getRoiSummary() {
        JSONArray areas = new JSONArray();
        // Reads the view's polygons list, not polygonList.
        List<DragPolygonView.Polygon> shown = polygonView.polygons;
        try {
            for (DragPolygonView.Polygon polygon : shown) {
                JSONArray points = new JSONArray();
                for (PointF point : polygon.points) {
                    // Pixels back to whole percent: x 540 on a 1080 px screen gives round(540 *
                    // 100 / 1080) = 50.
                    points.put(Math.round(point.x * 100f / ScreenSize.screenWidth));
                    points.put(Math.round(point.y * 100f / ScreenSize.screenHeight));
                }
                JSONObject area = new JSONObject();
                area.put("points", points);
                // ai_type is written only for an area that has types, and then holds only the
                // checked ones; with none checked it is an empty array.
                if (polygon.ai_type != null && !polygon.ai_type.isEmpty()) {
                    JSONArray types = new JSONArray();
                    for (SettingAiItemBean item : polygon.ai_type) {
                        if (item.getCheck()) {
                            types.put(item.getAiType());
                        }
                    }
                    area.put("ai_type", types);
                }
                areas.put(area);
            }
        } catch (JSONException e) {
            // Any JSON failure sends an empty list instead of part of the areas.
            return "[]";
        }
        return areas.toString();
    }

    /** Sends the areas to the device; on success the params keep them and the screen closes. */
    public final void savePolygons() {
        // The string is built once, and the same text is stored in the params on success, so the
        // params match what the device received.
        String json = getRoiSummary();
        setLoadingVisible(true);
        DeviceManager.getInstance().setPolygonRoi(cameraType, json, new ResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
                if (deviceParams != null) {
                    if (cameraType == 0) {
                        deviceParams.setPolygonRoi(json);
                    } else {
                        deviceParams.setSmartPolygonRoi(json);
                    }
                }
                // Cleared only once the device has accepted the areas, just before closing.
                editable = false;
                showToastMessage(getString(R.string.toast_set_success));
                finish();
            }

            @Override
            public void onError2(int code, String message) {
                // On failure the screen stays open with the areas as edited, so the user can save
                // again.
                dismissLoading();
                showToastMessage(getString(R.string.toast_setting_fail));
            }
        });
    }

    /** The AI types an area can detect, from the cloud AI project of the camera. */
    public static void updateWithProject(PolygonRoiActivity activity, AiAnalyzeProjectBean project) {
        ArrayList<SettingAiItemBean> picture = new ArrayList<>();
        // Only the first list keeps its items; the two fresh lists passed after it are dropped
        // when the call returns.
        AiSettingUtils.INSTANCE.addDefaultAiItems(activity, true, false, project, picture, new ArrayList<>(), new ArrayList<>());
        // Replaced rather than appended, so a repeated reply does not double the offered types.
        activity.aiTypeList.clear();
        activity.aiTypeList.addAll(picture);
    }

    @Override
    public final void finish() {
        // Runs on every exit, whether by back or after a save, and always reports RESULT_OK with
        // the camera and params. The params hold new areas only after a successful save.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", deviceInfo);
        bundle.putSerializable("deviceParams", deviceParams);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // videoPresenter is null only when onCreate returned early because the extras were
        // missing.
        if (videoPresenter != null) {
            videoPresenter.release();
        }
    }

    @Override
    public final PlayVideoControlMode getPlayVideoControlMode() {
        return videoPresenter;
    }

    /** The picture fills the screen (setFullScreen in onCreate). */
    @Override
    public final boolean isFullScreen() {
        return true;
    }

    /**
     * The player asks for the device's video password: the dialog saves it and retries (the
     * confirm button and the keyboard action), or leaves the screen (the cancel button).
     */
    @Override
    public final void onPlaybackRecordSelected(SuccessCallback callback) {
        Dialog dialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
        TextView negativeButton = view.findViewById(R.id.negativeButton);
        TextView positiveButton = view.findViewById(R.id.positiveButton);
        EditText etPassword = view.findViewById(R.id.et_password);
        etPassword.setInputType(129);
        // The keyboard action and the confirm button get the same arguments and mode 1, so either
        // one confirms the password.
        etPassword.setOnEditorActionListener(new PasswordEditorActionListener2(1, dialog, view, etPassword, this, callback));
        negativeButton.setOnClickListener(new SaveAndFinishClickListener(callback, this, etPassword, dialog, 1));
        positiveButton.setOnClickListener(new PasswordConfirmClickListener2(1, dialog, view, etPassword, this, callback));
        etPassword.postDelayed(new SettingTask(7, etPassword, this), 200L);
        // Not cancelable: back or an outside tap cannot close it, so only its buttons and the
        // keyboard action, through their listeners, deal with it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -2;
        attributes.height = -2;
        app.encoding.StringFormatter.showDialog(window, attributes, dialog, view);
    }

    // The player's other callbacks change nothing on this screen.

    @Override
    public final void onVideoTimeRecordSelected(VideoTimeRecord record) {
    }

    @Override
    public final void onPlayFailed() {
    }

    @Override
    public final void onRecordListLoaded(int type, ArrayList list) {
    }

    @Override
    public final void onPlaySuccess() {
    }

    @Override
    public final void onChannelStateChanged(int channel, boolean enabled) {
    }

    @Override
    public final void onPlayError(int code) {
    }

    @Override
    public final void onRecordTimeChanged(int seconds) {
    }

    @Override
    public final void onRecordStarted() {
    }

    @Override
    public final void onWhiteLightChanged(boolean on) {
    }

    @Override
    public final void onRecordStopped() {
    }

    @Override
    public final void onSoundChanged(boolean on) {
    }

    @Override
    public final void onVoiceTalkChanged(boolean on) {
    }

    @Override
    public final void onQualitySwitched(int quality, boolean soundOn) {
    }

    @Override
    public final int getCurrentPosition() {
        return 0;
    }

    @Override
    public final IjkVideoView[] getVideoViews() {
        // No IjkVideoView is used here; the picture is drawn by the PPSGLSurfaceView bound in
        // runAfterLoad.
        return null;
    }

    @Override
    public final void onVideoListLoaded(ArrayList list) {
    }

    @Override
    public final void onDisplayModeChanged(int mode) {
    }

    @Override
    public final void onLensChanged(int lens) {
    }

    @Override
    public final void onEventsLoaded(List events, boolean refresh) {
    }

    @Override
    public final void onPlaybackToggled(boolean first, boolean second) {
    }

    @Override
    public final void onRecordToggled(boolean first, boolean second) {
    }

    @Override
    public final void onPtzEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onSnapshotSaved(String path) {
    }

    @Override
    public final boolean isChannelOnline(int channel) {
        // The player is told that every channel is offline, whatever channel it asks about.
        return false;
    }

    @Override
    public final void onSensorValueChanged(int value) {
    }

    @Override
    public final void onStreamTypeChanged(int type) {
    }

    @Override
    public final void onAlarmEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onAlarmTriggered() {
    }

    @Override
    public final void onVideoSaved(String path) {
    }

    @Override
    public final void onCloudExpired() {
    }

    @Override
    public final void onCloudStateChanged(boolean enabled) {
    }

    @Override
    public final void onSdCardMissing() {
    }

    @Override
    public final void onSdCardFormatted() {
    }

    @Override
    public final void onPlaybackPaused(boolean paused) {
    }

    @Override
    public final void onMicrophoneChanged(boolean on) {
    }

    @Override
    public final void onReconnect() {
    }

    @Override
    public final void onSnapshotReady(Uri uri, int channel) {
    }

    @Override
    public final void onDeviceMessage(int code, String message) {
    }

    @Override
    public final void onDeviceNameChanged(String name, boolean success) {
    }

    @Override
    public final void onLiveStopped() {
    }

    @Override
    public final void onLiveStarted(int channel) {
    }

    @Override
    public final void onZoomRegionChanged(int left, int top, int right, int bottom) {
    }

    @Override
    public final void onRingStateChanged(boolean first, boolean second) {
    }

    @Override
    public final void onRingStopped() {
    }

    @Override
    public final boolean isRecording() {
        // This screen neither records nor talks, so this and isTalking both report false.
        return false;
    }

    @Override
    public final void onCommandResult(int code, String result) {
    }

    @Override
    public final void onPresetSelected(int preset) {
    }

    @Override
    public final void onPresetSaved() {
    }

    @Override
    public final void onChannelModeChanged(int channel, boolean first, boolean second) {
    }

    @Override
    public final void onPresetDeleted() {
    }

    @Override
    public final BasePlayToolFragment getToolFragment() {
        return null;
    }

    @Override
    public final IjkVideoView getVideoView() {
        // Null for the same reason as getVideoViews.
        return null;
    }

    @Override
    public final void onVideoViewReleased() {
    }

    @Override
    public final void onControlBarVisibilityChanged(boolean visible) {
    }

    @Override
    public final void onTitleBarVisibilityChanged(boolean visible) {
    }

    @Override
    public final void onNoticeShown(String notice) {
    }

    @Override
    public final void onScaleChanged(float scale) {
    }

    @Override
    public final void onPlaySpeedChanged(int speed) {
    }

    @Override
    public final void onDoorbellModeChanged(boolean enabled) {
    }

    @Override
    public final void onLensStateChanged(int lens, boolean enabled) {
    }

    @Override
    public final boolean isTalking() {
        return false;
    }

    @Override
    public final void onLightToggled(boolean first, boolean second) {
    }

    @Override
    public final void onSettingsClicked() {
    }
}
