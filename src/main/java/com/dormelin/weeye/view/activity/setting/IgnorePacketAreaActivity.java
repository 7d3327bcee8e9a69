/*
 * Plays the camera's live picture full screen under one or two DragPolygonView overlays, and keeps
 * the package-ignore areas in three lists split by v_id. On load, showStoredAreas turns the
 * device's stored set from percent into screen pixels, selectFrameMode picks the list of the
 * picture shown, and showPolygons draws it. savePolygonsToJson turns a view's areas back into
 * percent under their v_id. The click listeners and runnables created in runAfterLoad are handed
 * this activity. As PlayerListener it only answers the password request; the other player
 * callbacks do nothing or report an idle state.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Dialog;
import android.graphics.PointF;
import android.net.Uri;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.widget.media.IjkVideoView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.DragPolygonView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.callback11.DeviceManager;
import app.callback13.SuccessCallback;
import app.core.ScreenSize;
import app.device.PreferenceStore;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;

/**
 * The areas of the camera's picture where a package left lying is not reported. The device scans
 * the picture for them (SettingRequestCallback 4 draws what it finds); the user may move their
 * corners and save them (the device's "422" ignore set). A device with two lenses has an area list
 * for each picture (v_id 3 and 4), one shown at a time (frameMode).
 */
public class IgnorePacketAreaActivity extends BaseActivity implements PlayerListener {
    public static final int DEFAULT_MODE = 0;

    /**
     * Owns the player for the whole screen; it is released in onDestroy.
     */
    public PlayVideoControlMode videoPresenter;
    public CameraInfo cameraInfo;
    /**
     * Taken from DeviceManager once in onCreate; showStoredAreas reads the ignore set from it.
     */
    public DeviceParams deviceParams;
    /**
     * True once the areas are drawn on the picture: showPolygons runs at load (also when the device
     * keeps no area) and on a scan reply. Save, edit and scan do nothing before then.
     */
    public boolean roiApplied;
    /** The picture shown of a two-lens device: 0 the first (v_id 3), 1 the second (v_id 4). */
    public int frameMode;
    /** The picture's width over its height; the areas are kept in percent of it. */
    public float aspectRatio = 16f / 9f;

    /**
     * Draws the areas of a one-lens device and of the first picture of a two-lens device;
     * polygonViewSpare draws those of the second. Only one of the two is visible at a time.
     */
    public DragPolygonView polygonView;
    public DragPolygonView polygonViewSpare;
    public View iv_save;
    public View iv_scan;
    public View iv_edit;
    public View llTips;
    public TextView tvTips;
    public TextView tvFrameFirst;
    public TextView tvFrameSecond;
    /**
     * Holds the areas whose v_id is neither 3 nor 4, the only list a one-lens device shows; v_id 3
     * and 4 go to the next two lists, which only a two-lens device shows.
     */
    public final ArrayList<DragPolygonView.Polygon> polygons = new ArrayList<>();
    public final ArrayList<DragPolygonView.Polygon> polygonsTypeThree = new ArrayList<>();
    public final ArrayList<DragPolygonView.Polygon> polygonsTypeFour = new ArrayList<>();
    /** The list of the picture shown. */
    public List<DragPolygonView.Polygon> activePolygons = polygons;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ignore_packet_area);
        setFullScreen(true);
        Bundle extras = getIntent().getExtras();
        // Without extras there is no device to play, so the screen closes before any view is
        // found, and runAfterLoad never runs.
        if (extras == null) {
            finish();
            return;
        }
        cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        deviceParams = DeviceManager.getInstance().deviceParams;
        videoPresenter = new PlayVideoControlMode(this);
        // The player takes the extras before runAfterLoad binds its surface and starts the
        // preview.
        videoPresenter.initSinglePlayer(this, extras);
        polygonView = findViewById(R.id.polygon_view);
        polygonViewSpare = findViewById(R.id.polygon_view_spare);
        iv_save = findViewById(R.id.iv_save);
        iv_scan = findViewById(R.id.iv_scan);
        iv_edit = findViewById(R.id.iv_edit);
        llTips = findViewById(R.id.ll_tips);
        tvTips = findViewById(R.id.tv_tips);
        tvFrameFirst = findViewById(R.id.tv_frame_first);
        tvFrameSecond = findViewById(R.id.tv_frame_second);
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        LinearLayout videoLayout = findViewById(R.id.ll_video_view);
        // The surface is given the screen size and fills the video layout (-1 is MATCH_PARENT).
        PPSGLSurfaceView surfaceView = new PPSGLSurfaceView(this, ScreenSize.screenWidth, ScreenSize.screenHeight);
        videoLayout.addView(surfaceView, new LinearLayout.LayoutParams(-1, -1));
        videoPresenter.bindSurfaceViews(new PPSGLSurfaceView[]{surfaceView});

        findViewById(R.id.layout_back).setOnClickListener(new IgnorePacketAreaClickListener(this, 0));
        iv_save.setOnClickListener(new IgnorePacketAreaClickListener(this, 1));
        iv_edit.setOnClickListener(new IgnorePacketAreaClickListener(this, 2));
        iv_scan.setOnClickListener(new IgnorePacketAreaClickListener(this, 3));
        llTips.setOnClickListener(new IgnorePacketAreaClickListener(this, 4));
        tvFrameFirst.setOnClickListener(new IgnorePacketAreaClickListener(this, 5));
        tvFrameSecond.setOnClickListener(new IgnorePacketAreaClickListener(this, 6));
        // The two frame tabs appear only for a two-lens device.
        boolean pair = isPairDevice();
        tvFrameFirst.setVisibility(pair ? View.VISIBLE : View.GONE);
        tvFrameSecond.setVisibility(pair ? View.VISIBLE : View.GONE);
        // Save and edit start hidden; selectFrameMode shows edit once the picture shown has areas.
        iv_save.setVisibility(View.GONE);
        iv_edit.setVisibility(View.GONE);

        // The lists must be filled before selectFrameMode picks one to draw.
        showStoredAreas();
        selectFrameMode(0);
        // The scan guide shows only while this preference flag is unset; posting it to iv_scan
        // delays it until that view is attached.
        if (!PreferenceStore.getBoolean("guide_pacakge_scan")) {
            iv_scan.post(new IgnorePacketAreaRunnable(this, 1));
        }
        // The preview starts last, after the surface is bound.
        videoPresenter.switchToPreview();
    }

    public final PlayVideoControlMode getVideoPresenter() {
        return videoPresenter;
    }

    /** A device with several lenses shows two pictures, each with its own areas. */
    public final boolean isPairDevice() {
        // A non-empty msc on the camera info marks a two-lens device; a missing camera info counts
        // as one lens.
        return cameraInfo != null && !TextUtils.isEmpty(cameraInfo.getMsc());
    }

    /** The polygon view of the picture shown. */
    public final DragPolygonView getCurrentPolygonView() {
        // On a one-lens device frameMode is ignored and the main view is returned.
        return isPairDevice() && frameMode != 0 ? polygonViewSpare : polygonView;
    }

    /** The ignore set the device keeps ([{"v_id":..,"points":[x1,y1,...]}], percent): drawn on load. */
    public final void showStoredAreas() {
        String stored = deviceParams == null ? null : deviceParams.getDevicePacketIgnoreSet();
        // With no stored set the tip asks for a scan, the lists stay empty, and roiApplied is left
        // for showPolygons to set.
        if (TextUtils.isEmpty(stored)) {
            updateTips(0);
            return;
        }
        // Percent is taken of a picture as tall as the screen and aspectRatio times that wide.
        // Example: a screen height of 1080 gives a width of 1920, so a stored point 50, 25 lands
        // at 960, 270 px.
        float width = polygonWidth();
        float height = ScreenSize.screenHeight;
        try {
            JSONArray areas = new JSONArray(stored);
            for (int i = 0; i < areas.length(); i++) {
                JSONObject area = areas.getJSONObject(i);
                JSONArray points = area.getJSONArray("points");
                ArrayList<PointF> corners = new ArrayList<>();
                // Values are read as x, y pairs; an odd last value is skipped.
                for (int j = 0; j + 1 < points.length(); j += 2) {
                    corners.add(new PointF((float) points.getDouble(j) * width / 100f, (float) points.getDouble(j + 1) * height / 100f));
                }
                DragPolygonView.Polygon polygon = new DragPolygonView.Polygon(corners);
                // A missing v_id reads as 0, so the area joins the plain list.
                polygon.vId = area.optInt("v_id");
                if (polygon.vId == 3) {
                    polygonsTypeThree.add(polygon);
                } else if (polygon.vId == 4) {
                    polygonsTypeFour.add(polygon);
                } else {
                    polygons.add(polygon);
                }
            }
        } catch (JSONException e) {
            // One malformed entry drops every area parsed so far, so no partial set is ever shown.
            polygons.clear();
            polygonsTypeThree.clear();
            polygonsTypeFour.clear();
            updateTips(0);
            return;
        }
        roiApplied = true;
        updateTips(3);
    }

    /** Shows one picture of a two-lens device (0 or 1) with its areas. */
    public final void selectFrameMode(int mode) {
        frameMode = mode;
        if (isPairDevice()) {
            // Mode 0 picks the v_id 3 list; any other mode picks the v_id 4 list.
            activePolygons = mode == 0 ? polygonsTypeThree : polygonsTypeFour;
            tvFrameFirst.setSelected(mode == 0);
            tvFrameSecond.setSelected(mode != 0);
        } else {
            activePolygons = polygons;
        }
        showPolygons(mode, activePolygons);
        // Edit is offered only when the picture shown has areas.
        iv_edit.setVisibility(activePolygons.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Draws these areas on the polygon view of the picture (frameMode); the other view hides. */
    public final void showPolygons(int mode, List<DragPolygonView.Polygon> list) {
        boolean spare = isPairDevice() && mode != 0;
        polygonView.setVisibility(spare ? View.GONE : View.VISIBLE);
        polygonViewSpare.setVisibility(spare ? View.VISIBLE : View.GONE);
        (spare ? polygonViewSpare : polygonView).OooO00o(list);
        roiApplied = true;
    }

    /** Adds the areas of a polygon view to the ignore set, in percent of the picture, under their v_id. */
    public final void savePolygonsToJson(DragPolygonView view, JSONArray out) {
        float width = polygonWidth();
        float height = ScreenSize.screenHeight;
        // The v_id written is 3 for the main view and 4 for the spare on a two-lens device, and 0
        // on a one-lens device, so showStoredAreas later sorts each area back into the list it
        // came from.
        int frameType = isPairDevice() ? (view == polygonViewSpare ? 4 : 3) : 0;
        try {
            for (DragPolygonView.Polygon polygon : view.getPolygons()) {
                JSONArray points = new JSONArray();
                for (PointF point : polygon.points) {
                    // Turns pixels back into whole percent: x 960 of width 1920 gives 50. Rounding
                    // can move a corner by up to half a percent on each save and reload.
                    points.put(Math.round(point.x * 100f / width));
                    points.put(Math.round(point.y * 100f / height));
                }
                JSONObject area = new JSONObject();
                area.put("v_id", frameType);
                area.put("points", points);
                out.put(area);
            }
        } catch (JSONException e) {
            // a point that is not a number is left out
        }
        // Leaves edit mode and redraws, whether or not every area was written.
        view.editMode = false;
        view.invalidate();
    }

    /**
     * The tips bar: 0 no area yet (scan), 1 editing, 2 saving, 3 areas shown. It hides itself after
     * a few seconds.
     */
    public final void updateTips(int state) {
        int text;
        switch (state) {
            case 1:
                text = R.string.ignore_packet_tip_edit;
                break;
            case 2:
                text = R.string.ignore_packet_tip_saving;
                break;
            case 3:
                text = R.string.ignore_packet_tip_areas;
                break;
            default:
                text = R.string.ignore_packet_tip_scan;
                break;
        }
        tvTips.setText(text);
        llTips.setVisibility(View.VISIBLE);
        // The pending hide is cancelled first, so each new tip stays up its full 3 s instead of
        // being cut off by an earlier timer.
        llTips.removeCallbacks(hideTips);
        llTips.postDelayed(hideTips, 3000L);
    }

    /**
     * Created with the instance, before onCreate runs, so updateTips can post it from its very
     * first call.
     */
    private final Runnable hideTips = new IgnorePacketAreaRunnable(this, 0);

    /** The scan guide's anchor. */
    public final View getIvScan() {
        return iv_scan;
    }

    private float polygonWidth() {
        // The areas' width in pixels: the picture is as tall as the screen, and its width follows
        // from the aspect ratio.
        return aspectRatio * ScreenSize.screenHeight;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // videoPresenter is still null when onCreate closed the screen for lack of extras.
        if (videoPresenter != null) {
            videoPresenter.release();
        }
    }

    @Override
    public final PlayVideoControlMode getPlayVideoControlMode() {
        // The same player that getVideoPresenter returns.
        return videoPresenter;
    }

    /** The picture fills the screen. */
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
        // A plain Dialog holding the password layout; the keyboard action and the confirm button
        // are both given the same dialog, view, field, activity and callback.
        Dialog dialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
        TextView negativeButton = view.findViewById(R.id.negativeButton);
        TextView positiveButton = view.findViewById(R.id.positiveButton);
        EditText etPassword = view.findViewById(R.id.et_password);
        // 129 is the text password input type, so the typed characters are masked.
        etPassword.setInputType(129);
        etPassword.setOnEditorActionListener(new PasswordEditorActionListener2(0, dialog, view, etPassword, this, callback));
        negativeButton.setOnClickListener(new SaveAndFinishClickListener(callback, this, etPassword, dialog, 0));
        positiveButton.setOnClickListener(new PasswordConfirmClickListener2(0, dialog, view, etPassword, this, callback));
        etPassword.postDelayed(new SettingTask(3, etPassword, this), 200L);
        // Not cancelable: back or a tap outside cannot close it, which leaves only the two buttons
        // and the keyboard action.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -2 is WRAP_CONTENT, so the dialog window takes the size of its content.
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
        // No playback position is tracked here, so the player always gets 0.
        return 0;
    }

    @Override
    public final IjkVideoView[] getVideoViews() {
        // Returns null because there is no IjkVideoView here; the picture is drawn on the
        // PPSGLSurfaceView bound in runAfterLoad.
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
        // Reports every channel to the player as offline.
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
        // Always reports not recording; this screen offers no record control.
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
        // Returns null because this screen has no tool fragment.
        return null;
    }

    @Override
    public final IjkVideoView getVideoView() {
        // Returns null for the same reason as getVideoViews: the picture is on the bound
        // PPSGLSurfaceView.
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
        // Always reports no voice talk; none is started from this screen.
        return false;
    }

    @Override
    public final void onLightToggled(boolean first, boolean second) {
    }

    @Override
    public final void onSettingsClicked() {
    }
}
