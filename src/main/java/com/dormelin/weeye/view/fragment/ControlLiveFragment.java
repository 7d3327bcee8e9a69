/*
 * Runs the live-view control area under the camera player. It builds a paged strip of feature
 * buttons, five per page and padded with empty placeholders, and also sets up the PTZ round pads,
 * the preset panel, the zoom and focus strips, the temperature and humidity dials, and the weather
 * and map panels. An optional cloud-playback child fragment is added as well. Feature buttons call
 * back into the overridden methods here, which forward the work to the CameraPlayPresenter in
 * playController, to the hosting PlayerListener activity, or to requests on the DeviceManager
 * singleton, or open a settings activity. onAttach needs the host to be a PlayerListener, and
 * playController must be assigned before onCreateView, which reads its cameraInfo at once. Tab
 * switches, hide and show, and pause and resume all go through onVisibilityChanged2 and
 * clearFeatureCallbacks to start or stop preview and recording.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import app.util.CommonUtils2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.binioter.guideview.GuideBuilder;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AiClickListener;
import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.base.route_name.route_interface.AppInterface;
import com.fenrofen.base.route_name.route_interface.MapFragmentInterface;
import com.fenrofen.base.view.CircleProgressView;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.ScaleHumidityView;
import com.fenrofen.base.view.ScaleTemperatureView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.widget.ExpandableLayout;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BellIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.CloseCamera;
import com.fenrofen.base.view.widget.playcontrolview.EmptyFeatureView;
import com.fenrofen.base.view.widget.playcontrolview.HumitureView;
import com.fenrofen.base.view.widget.playcontrolview.IntercomView;
import com.fenrofen.base.view.widget.playcontrolview.LightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.MapView;
import com.fenrofen.base.view.widget.playcontrolview.MotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.NightColorSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.PetBarkAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.PetCallView;
import com.fenrofen.base.view.widget.playcontrolview.ValviViaSetView;
import com.fenrofen.base.view.widget.playcontrolview.PetFoodControlView;
import com.fenrofen.base.view.widget.playcontrolview.PictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.PirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.PlayBackSdView;
import com.fenrofen.base.view.widget.playcontrolview.PrefabricationPointView;
import com.fenrofen.base.view.widget.playcontrolview.PtzControlView;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.RelayOnView;
import com.fenrofen.base.view.widget.playcontrolview.RgbLightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.SoundLightAlarmSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.SoundTouchView;
import com.fenrofen.base.view.widget.playcontrolview.TamperAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.TimeLapsePhotographyView;
import com.fenrofen.base.view.widget.playcontrolview.WeatherView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyBellIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.babyplaycontrol.BabyIntercomView;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.dormelin.weeye.view.activity.device.CameraPlayActivity;
import com.dormelin.weeye.view.activity.message.GuidePagerAdapter;
import com.dormelin.weeye.view.activity.setting.DayNightActivity;
import com.dormelin.weeye.view.activity.setting.DetectionSettingActivity;
import com.dormelin.weeye.view.activity.setting.HuntNewPhotoActivity;
import com.dormelin.weeye.view.activity.setting.LeaveMessageActivity;
import com.dormelin.weeye.view.activity.setting.MotionActivity;
import com.dormelin.weeye.view.activity.setting.NightLightSettingActivity;
import com.dormelin.weeye.view.activity.setting.PirActivity;
import com.dormelin.weeye.view.activity.setting.DismissDialogListener;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmActivity;
import com.dormelin.weeye.view.activity.setting.TempHumidityAlarmActivity;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePhotographyActivity;
import com.dormelin.weeye.view.fragment.DialogClickListener2;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.dormelin.weeye.view.adapter.PresetAdapter;
import com.dormelin.weeye.view.adapter.VoiceMailAdapter3;
import com.dormelin.weeye.view.adapter.WeatherAdapter;
import com.dormelin.weeye.view.pop.DragSortPop;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import app.playback.ControllerStateCallback;
import app.playback.MediaCaptureBase;
import app.playback.PlaybackController2;
import app.playback.StatusNotifier;
import app.playback.ui.ClickDispatcher;

import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.callback11.DeviceManager;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.alibaba.android.arouter.launcher.ARouter;
import app.util.CommonUtils;
import app.util.ConfigUtils;
import app.util.CommonUtils3;
import app.util.DialogUtils;
import app.util.DisplayUtils;
import app.util.PromotionHelper;
import app.core.GsonUtil;
import com.fenrofen.base.util.ToastUtils;
import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayerListener;
import app.control.view.PlayMode;
import app.control.view.PlayControlViews;
import app.json.SafeJsonObject;
import subscribers.EventSubscriber;
import app.flags.FlagValueProvider;
import app.popup.MenuPopupWindow;
import app.popup.TemperatureUnitPopup;
import app.dialog2.DismissableDialog;
import app.dialog2.BottomDialog;
import app.guide.GuidePage;
import app.guide.GuideCameraPage;
import app.callback.SoundTouchCallback;
import app.util.ActivityHolder;
import app.util.CommandMessage;
import app.heartbeat.DismissListener;
import api.config.ApiConfig;
import app.devicesetup.adapter.CommonHelper;
import app.encoding.StringFormatter;

/**
 * viewList, showToast, requestPermission, permissionIsGranted, isRecording, showRecordView and
 * startActivity(Class) are not declared here, so they come from BasePlayFragment. The feature
 * strip's callbacks land in the overridden methods below.
 */
public class ControlLiveFragment extends BasePlayFragment {

    /**
     * Set true in onPause and false in onResume. onVisibilityChanged2 switches back to preview
     * only while this is false, so a tab switch during pause does not restart the stream.
     */
    public boolean paused;
    public View rootView;
    /**
     * Raw list of BasePlayControlView built in onCreateView, either from the saved per-device
     * order or from the device defaults, then padded with EmptyFeatureView up to a multiple of
     * five. applyFeatureOrder replaces it. Most handlers find their button in it by feature tag
     * through PlayControlViews.findViewByFeaturesTag.
     */
    public ArrayList controlViews;
    // The option sort sheet, built on the first tap of its button (ControlLiveClickListener2).
    public DragSortPop optionSortSheet;
    /**
     * Holds the page dots. onCreateView looks it up in the root view, and onPlayOffsetChanged
     * hides it while the control area is partly collapsed.
     */
    public LinearLayout indicatorLayout;
    /**
     * Presenter that owns camera info, the media controller (videoMode), the player view and the
     * playback adapter. It is not assigned in this class, so the creator must set it before
     * onCreateView runs.
     */
    public CameraPlayPresenter playController;
    /**
     * The hosting activity, cast in onAttach. It switches tabs, shows the record overlays and
     * toggles mic and sound.
     */
    public PlayerListener playListener;
    /**
     * Created or reused in onCreateView only when cloud storage is enabled (value 1). Otherwise it
     * stays null, and most uses below check for that.
     */
    public ControlPlayBackCloudFragmentNew cloudPlayBackFragment;
    /**
     * Loaded on first use and shared by showCloudControl and showPtzCloudView, so the two pads
     * play the same slide-in animation.
     */
    public Animation pushUpInAnimation;
    public Dialog popupDialog;
    /**
     * Shared slide-out animation. Each hide call sets a new listener on it, which replaces the one
     * set by the previous hide.
     */
    public Animation pushUpOutAnimation;
    public TemperatureUnitPopup temperatureUnitPopup;

    /**
     * The ButterKnife-bound views below are filled by ButterKnife.bind in onCreateView and are
     * null before that. This is why the weather, map and dial helpers check many of them for null.
     */
    @BindView(R.id.cp_light_brightness)
    CircleProgressView circleProgressView;
    @BindView(R.id.cl_weather)
    View cl_weather;
    @BindView(R.id.expand_focus_layout)
    ExpandableLayout expand_focus_layout;
    @BindView(R.id.expand_focus_layout_preset)
    ExpandableLayout expand_focus_layout_preset;
    @BindView(R.id.expand_zoom_layout)
    ExpandableLayout expand_zoom_layout;
    @BindView(R.id.expand_zoom_layout_preset)
    ExpandableLayout expand_zoom_layout_preset;
    @BindView(R.id.fl_map_content)
    FrameLayout fl_map_content;
    @BindView(R.id.iv_sign_add)
    ImageView iv_sign_add;
    @BindView(R.id.iv_sign_location)
    ImageView iv_sign_location;
    @BindView(R.id.iv_weather)
    ImageView iv_weather;
    @BindView(R.id.layout_light_brightness)
    View layoutLightBrightness;
    @BindView(R.id.layout_temp_hum)
    View layoutTempHum;
    @BindView(R.id.layout_map)
    LinearLayout layout_map;
    @BindView(R.id.layout_weather)
    LinearLayout layout_weather;
    @BindView(R.id.ll_map)
    LinearLayout ll_map;
    @BindView(R.id.ll_temp_unit_switcher)
    View ll_temp_unit_switcher;
    @BindView(R.id.ll_weather)
    View ll_weather;
    @BindView(R.id.tv_ptz_calibration)
    TextView mPtzCalibration;
    @BindView(R.id.humidity_scale_view)
    ScaleHumidityView mScaleHumidityView;
    @BindView(R.id.temperature_scale_view)
    ScaleTemperatureView mScaleTemperatureView;

    /**
     * Raw result of the map route lookup in showMapLayout, kept whether or not it turns out to be
     * a Fragment.
     */
    public Object mapFragmentObject;
    /**
     * The preset waiting for its snapshot upload. onPrefabricationSaved writes both URLs into it
     * and adds it to the adapter, so it must be set before that callback fires.
     */
    public PrefabricationPointBean prefabricationBean;
    /**
     * setupPtzView runs twice in onCreateView, and each run creates a new adapter and sets it on
     * rv_prefabrication, so this field keeps the adapter from the second run.
     */
    public PresetAdapter prefabricationAdapter;
    // The delayed tour start, kept so that a second tap can dispose it.
    public subscribers.EventSubscriber tourObserver;
    public EventSubscriber cameraSettingsListener;
    /**
     * Set by onPresetClick when neither device route applies. It lets showPtzCloudView strip
     * temporary points on hide even when prefabricationList is empty.
     */
    public boolean tempPrefabricationFlag;
    /**
     * Weather JSON whose "morn", "day", "eve" and "night" entries hold Kelvin values.
     * formatWeatherTemp reads it whenever refreshTemperatureUnit runs.
     */
    public SafeJsonObject weatherData;
    /**
     * Once set, showMapLayout only reloads hunt locations instead of adding another map fragment.
     */
    public Fragment mapFragment;
    /**
     * Forecast list adapter. Its unit field is compared with temperatureUnit so that a refresh
     * happens only on a real change.
     */
    public WeatherAdapter weatherAdapter;
    /**
     * Camera position built in onCreateView, only for special devices whose latitude and longitude
     * are both non-zero.
     */
    public NaviLatLng naviLatLng;
    public PtzRepeatTask pushUpInAnimatorHolder;
    public PtzRepeatTask mapLayoutHolder;
    /**
     * The sound-effect dialog's labels and icons below stay null until onSoundTouch first inflates
     * the dialog, and updateSoundTypeView writes to all six.
     */
    public TextView tvOriginalSound;
    public ImageView ivOriginalSound;
    /**
     * Sort menu popup built in onCreateView. Its tap on tv_content goes to ClickDispatcher, and
     * its fragment hook to ControlLiveClickListener2 case 7.
     */
    public MenuPopupWindow sortPopup;
    /**
     * Built on the first quick reply that finds several voice mails, then reused with refreshed
     * data on later taps.
     */
    public BottomDialog quickReplyDialog;
    public TextView tvUncleSound;
    public ImageView ivJokerSound;
    public TextView tvJokerSound;
    public ImageView ivUncleSound;
    /**
     * A new dialog is built on each open. The isShowing check in onSoundTouch keeps a second tap
     * from stacking another one.
     */
    public DismissableDialog soundTouchDialog;
    public VoiceMailAdapter3 quickReplyAdapter;

    @BindView(R.id.out_map)
    View out_map;
    @BindView(R.id.out_weather)
    View out_weather;
    @BindView(R.id.rl_cloud_control)
    public View rl_cloud_control;
    @BindView(R.id.rl_cloud_control_preset)
    public View rl_cloud_control_preset;
    @BindView(R.id.rl_live_control)
    RelativeLayout rl_live_control;
    @BindView(R.id.rl_no_service_map)
    RelativeLayout rl_no_service_map;
    @BindView(R.id.rv_cloud_control)
    public PTZRoundView rv_cloud;
    @BindView(R.id.rv_cloud_control_preset)
    public PTZRoundView rv_cloud_preset;
    @BindView(R.id.rv_prefabrication)
    RecyclerView rv_prefabrication;
    @BindView(R.id.rv_weather)
    RecyclerView rv_weather;
    @BindView(R.id.tv_add_prefabrication)
    TextView tv_add_prefabrication;
    @BindView(R.id.tv_cloud_control_back)
    TextView tv_cloud_control_back;
    @BindView(R.id.tv_get_more)
    TextView tv_get_more;
    @BindView(R.id.tv_go_setting)
    TextView tv_go_setting;
    @BindView(R.id.tv_go_setting2)
    TextView tv_go_setting2;
    @BindView(R.id.tv_go_setting3)
    TextView tv_go_setting3;
    @BindView(R.id.tv_map_back)
    TextView tv_map_back;
    @BindView(R.id.tv_next_prefabrication)
    TextView tv_next_prefabrication;
    @BindView(R.id.tv_no_lat_lon)
    TextView tv_no_lat_lon;
    @BindView(R.id.tv_no_location)
    TextView tv_no_location;
    @BindView(R.id.tv_no_weather_service)
    TextView tv_no_weather_service;
    @BindView(R.id.tv_prefabrication_opt)
    TextView tv_prefabrication_opt;
    @BindView(R.id.tv_preset_back)
    TextView tv_preset_back;
    @BindView(R.id.tv_ptz_back)
    TextView tv_ptz_back;
    @BindView(R.id.tv_temp_back)
    TextView tv_temp_back;
    @BindView(R.id.tv_temp_unit)
    TextView tv_temp_unit;
    @BindView(R.id.tv_tour)
    TextView tv_tour;
    @BindView(R.id.tv_watch_slot)
    TextView tv_watch_slot;
    @BindView(R.id.tv_weather)
    TextView tv_weather;
    @BindView(R.id.tv_weather_back)
    TextView tv_weather_back;
    @BindView(R.id.tv_weather_hum)
    TextView tv_weather_hum;
    @BindView(R.id.tv_weather_temp)
    TextView tv_weather_temp;
    @BindView(R.id.tv_weather_temp_unit)
    TextView tv_weather_temp_unit;

    /**
     * One ImageView per control page, filled in onCreateView only when there is more than one
     * page.
     */
    public final ArrayList pageDotList = new ArrayList<>();
    /**
     * Read from the "type" argument in onCreateView, default 0, and passed to every record,
     * screenshot and stop-play call.
     */
    public int pageType = 0;
    /**
     * "℉" selects Fahrenheit in formatWeatherTemp; any other value gives Celsius. onCreateView
     * reloads it from the "temp_unit_key" preference for special devices.
     */
    public String temperatureUnit = "℉";
    /**
     * startPtz and continueStartPtz set ptzPressed true and ptzUpFlag false, then queue message
     * 1002 after 200 ms. initPtzControlView reads ptzPressed to either cancel that message and
     * stop the stream, or set ptzUpFlag.
     */
    public boolean ptzPressed = false;
    public boolean ptzUpFlag = false;
    /**
     * Messages go to FragmentMessageHandler. onDestroy drops every pending message and callback,
     * so delayed PTZ and voice-mail messages cannot reach a destroyed fragment.
     */
    public final Handler handler = new Handler(new FragmentMessageHandler(this, 0));
    /**
     * Current voice effect. updateSoundTypeView treats 0 and 2 as distinct selections and any
     * other value as the third. onSoundTouch reloads it from the strip's SoundTouchView when one
     * exists.
     */
    public int soundType = 0;
    /**
     * Guards single-mail playback in onQuickReply. It is set before playVoiceMail, and message
     * 1004 follows 1000 ms later.
     */
    public boolean voiceMailPlaying = false;
    /**
     * -1 means no reading yet for both dials. onHumiture replays a stored value only when it
     * differs from its -1 sentinel.
     */
    public float temperatureValue = -1.0F;
    public int humidityValue = -1;
    /**
     * Presets shown in the preset panel. Its size picks the panel mode in showPtzPanel, and
     * temporary entries are removed when the preset pad is hidden.
     */
    public final ArrayList prefabricationList = new ArrayList<>();
    public final ArrayList cameraViewList = new ArrayList<>();
    /**
     * Scratch list that savePresetToDevice clears and refills on each save.
     */
    public final ArrayList presetTempList = new ArrayList<>();
    public View ptzGuideView = null;
    public View ptzPresetGuideView = null;
    public ImageView guideAnchorView = null;
    /** The screen's root view, set by CameraPlayActivity.showGuideView as the first guide's target. */
    public View guideRootView = null;
    public int presetCapacity = 6;

    /**
     * Static so that dialog row listeners can apply a choice. The steps are: store the type, push
     * it to the device when the controllers exist, update the strip's SoundTouchView if there is
     * one, tell the presenter, then repaint the dialog rows. The view is null when onSoundTouch
     * found no SoundTouchView. updateSoundTypeView needs the dialog views, so this only works
     * after onSoundTouch has inflated them.
     */
    public static void applySoundType(ControlLiveFragment fragment, SoundTouchView view, int soundType) {
        fragment.soundType = soundType;
        PlaybackController2 mediaController = fragment.playController.videoMode;
        if (mediaController != null) {
            FenrofenDeviceController deviceController = mediaController.deviceController;
            if (deviceController != null) {
                // The voice effect is pushed to the device only while media and device
                // controllers exist. The playController copy and the UI are always updated.
                deviceController.startChangeVoice(soundType, new SoundTouchCallback(29));
            }
        }
        if (view != null) {
            view.setSoundType(fragment.soundType);
        }
        fragment.playController.setAiPosition(fragment.soundType);
        fragment.updateSoundTypeView(fragment.soundType);
    }

    /**
     * Sends the move without the press bookkeeping of startPtz, so no 1002 message is queued and
     * ptzPressed is unchanged.
     */
    public static void startAnglePtz(ControlLiveFragment fragment, String type) {
        FileLogger.logWarn("angleStartPtz", "ControlLiveFragment=".concat(type));
        fragment.playController.ptzMove(type);
    }

    /**
     * Maps a two-digit weather code to an icon; the fragment argument is not read. For example
     * "10" gives the rain drawable. Unknown codes return 0, which is no resource id, so callers
     * must treat 0 as no icon. weatherCode must not be null, because a switch on a null String
     * throws NullPointerException.
     */
    public static int getWeatherIcon(ControlLiveFragment fragment, String weatherCode) {
        switch (weatherCode) {
            case "01": return R.drawable.ic_weather_clear;
            case "02": return R.drawable.ic_weather_cloud;
            case "03": return R.drawable.ic_weather_clouds;
            case "04": return R.drawable.ic_weather_overcast;
            case "09": return R.drawable.ic_weather_shower;
            case "10": return R.drawable.ic_weather_rain;
            case "11": return R.drawable.ic_weather_thunderstorm;
            case "13": return R.drawable.ic_weather_snow;
            case "50": return R.drawable.ic_weather_fog;
            default: return 0;
        }
    }

    /**
     * Collects the tags of real features in strip order and skips EmptyFeatureView padding. A
     * saved order therefore holds no padding, and applyFeatureOrder adds the placeholders back at
     * the end.
     */
    public static ArrayList getFeatureTags(ArrayList views) {
        ArrayList tags = new ArrayList<>();
        for (BasePlayControlView view : (ArrayList<BasePlayControlView>) views) {
            if (view.getClass() != EmptyFeatureView.class) {
                tags.add(view.getFeaturesTag());
            }
        }
        return tags;
    }

    public static void appendSpan(SpannableStringBuilder builder, String text, Object... spans) {
        // The span starts where the builder ended before this append. The end position comes from
        // StringFormatter.appendAndAdvance.
        int length = builder.toString().length();
        int end = StringFormatter.appendAndAdvance(text, length, builder, text);
        for (Object span : spans) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later at either edge
            // does not take on the span. With no spans the text is only appended.
            builder.setSpan(span, length, end, 33);
        }
    }

    /**
     * A zero on either axis is treated as "no location set", and only upper bounds are tested. For
     * example (0, 12.5) fails, (91, 10) fails, and (48.2, 16.4) passes. refreshWeatherView and
     * showMapLayout both use this to pick their no-location rows.
     */
    public static boolean isValidLatLng(double lat, double lng) {
        return lat != 0.0 && lng != 0.0 && lat <= 90.0 && lng <= 180.0;
    }

    public final void onSwitchResolution() {
        playListener.switchResolution();
    }

    @Override
    public final void onFillScreen() {
        playController.playerView.switchFullscreen();
    }

    public final void onSwitchSpeaker() {
        playListener.switchSpeaker();
    }

    /**
     * Passes both flags straight to the player view, which decides what they mean.
     */
    public final void onMuteChanged(boolean z, boolean z1) {
        playController.playerView.setMute(z, z1);
    }

    /**
     * The order is sound off through the listener, then playback mode on the presenter, then the
     * mic indicator on.
     */
    @Override
    public final void onIntercomLongClick() {
        playListener.onSoundToggled(false);
        playController.startPlaybackMode();
        playListener.onMicChanged(true, true);
    }

    @Override
    public final void onSoundLightAlarm() {
        // The alarm page opens only if at least one detection type is enabled on devices that need
        // detection for the alarm. A value of 0 or below counts as disabled. Without deviceParams
        // the check is skipped.
        if (CameraInfoUtils.needsDetectionForAlarm(playController.cameraInfo)
                && DeviceManager.getInstance().deviceParams != null
                && DeviceManager.getInstance().deviceParams.getPirDetEnable() <= 0
                && DeviceManager.getInstance().deviceParams.getMotionDetEnable() <= 0
                && DeviceManager.getInstance().deviceParams.getSmartDetEnable() <= 0
                && DeviceManager.getInstance().deviceParams.getSmartDetFrontEnable() <= 0) {
            showToast(getString(R.string.com_please_open_move));
            return;
        }
        startActivity(new Intent(getActivity(), SoundLightAlarmActivity.class));
    }

    /**
     * Marks the weather button active, opens the panel (which also fetches weather), then closes
     * the map, so only one of the two panels is open.
     */
    @Override
    public final void openWeather() {
        BasePlayControlView weatherView = PlayControlViews.findViewByFeaturesTag("weather", controlViews);
        if (weatherView != null && weatherView instanceof WeatherView) {
            ((WeatherView) weatherView).updateState(true, true);
        }
        showWeatherLayout(true);
        closeMap();
    }

    /**
     * Does nothing unless both the media controller and deviceParams exist. The flag goes to the
     * device as 1 or 0, and StatusNotifier gets the controller to report the outcome.
     */
    @Override
    public final void onTamperAlarm(boolean z) {
        PlaybackController2 mediaController = playController.videoMode;
        if (mediaController != null) {
            if (DeviceManager.getInstance().deviceParams != null) {
                DeviceManager.getInstance().setRemoveProtectAlertEnable(z ? 1 : 0, new StatusNotifier(mediaController, z, 2));
            }
        }
    }

    /**
     * Opens the picture gallery for this camera. HuntNewPhotoActivity replaces ScreenShotsActivity
     * when getHnt() is above 0. For an NVR channel the "deviceID" extra is the device id with the
     * channel id appended, e.g. "ABC" and "2" give "ABC2". Nothing happens if the fragment is
     * detached.
     */
    @Override
    public final void stopPicture() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), ScreenShotsActivity.class);
            if (playController.cameraInfo.getHnt() > 0) {
                intent = new Intent(getActivity(), HuntNewPhotoActivity.class);
            }
            Bundle bundle = new Bundle();
            String deviceID = playController.cameraInfo.getDeviceID();
            bundle.putString("deviceID",
                    CameraInfoUtils.isNvrChannel(playController.cameraInfo)
                            ? playController.cameraInfo.getDeviceID() + playController.cameraInfo.getNvrChannelId()
                            : deviceID);
            bundle.putString("snNum", playController.cameraInfo.getSnNum());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Builds a fresh dialog for each open after the guard. The current type is taken from the
     * strip's SoundTouchView when present, so the dialog starts on what the button shows. Rows are
     * painted before the listeners are attached, and each row listener gets that same view
     * (possibly null) and its own type.
     */
    @Override
    public final void onSoundTouch() {
        if (soundTouchDialog != null && soundTouchDialog.isShowing()) {
            return;
        }
        BasePlayControlView voiceChanger = PlayControlViews.findViewByFeaturesTag("SoundTouchView", controlViews);
        SoundTouchView soundTouchView;
        if (voiceChanger != null && voiceChanger instanceof SoundTouchView) {
            soundTouchView = (SoundTouchView) voiceChanger;
            this.soundType = soundTouchView.getSoundType();
        } else {
            soundTouchView = null;
        }
        //显示变声绘制布局
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_sound_touch_small, null);
        soundTouchDialog = new DismissableDialog(getContext(), inflate, false);
        RelativeLayout rlTopParent = (RelativeLayout) inflate.findViewById(R.id.rl_top);
        ImageView tvCancel = (ImageView) inflate.findViewById(R.id.tv_x);
        LinearLayout llOriginalSound = (LinearLayout) inflate.findViewById(R.id.ll_original);
        ivOriginalSound = (ImageView) inflate.findViewById(R.id.iv_original_sound);
        LinearLayout llJokerSound = (LinearLayout) inflate.findViewById(R.id.ll_joker);
        ivJokerSound = (ImageView) inflate.findViewById(R.id.iv_joker_sound);
        LinearLayout llUncleSound = (LinearLayout) inflate.findViewById(R.id.ll_uncle);
        ivUncleSound = (ImageView) inflate.findViewById(R.id.iv_uncle_sound);
        tvOriginalSound = (TextView) inflate.findViewById(R.id.tv_original_sound);
        tvJokerSound = (TextView) inflate.findViewById(R.id.tv_joker_sound);
        tvUncleSound = (TextView) inflate.findViewById(R.id.tv_uncle_sound);

        // Needs the views looked up just above, so it must stay after the findViewById calls.
        updateSoundTypeView(soundType);
        playController.setAiPosition(soundType);
        rlTopParent.setOnClickListener(new ControlLiveClickListener(this, 7));
        tvCancel.setOnClickListener(new ControlLiveClickListener(this, 8));
        //点击设定原生
        llOriginalSound.setOnClickListener(new ControlLiveClickListener3(this, soundTouchView, 0));
        //点击设定 joker
        llJokerSound.setOnClickListener(new ControlLiveClickListener3(this, soundTouchView, 1));
        //点击设定 uncle
        llUncleSound.setOnClickListener(new ControlLiveClickListener3(this, soundTouchView, 2));
        soundTouchDialog.show();
    }

    /**
     * Looks up vp_play in this fragment's root, not the vp_camera_control pager built in
     * onCreateView.
     */
    @Override
    public final ViewPager getPageView() {
        return (ViewPager) rootView.findViewById(R.id.vp_play);
    }

    @Override
    public final void onPlayBackSdStart() {
    }

    @Override
    public final void onCallStart() {
        playController.startFeedCall();
    }

    /**
     * The listener shows the record overlay first, then the presenter starts recording for
     * pageType, then the play-record view is marked active.
     */
    @Override
    public final void startRecordVideo() {
        playListener.showRecordView(true);
        playController.startRecordVideo(pageType);
        playListener.showPlayRecordView(pageType, true, true);
    }

    @Override
    public final void onScreenshot() {
        playController.takeScreenshot(pageType);
    }

    /**
     * Devices with getIdt2() above 0 use the combined detection settings page, started through the
     * activity; the rest get the PIR page. The same split appears in onMotionAlarm.
     */
    @Override
    public final void onPirAlarm() {
        if (playController.cameraInfo.getIdt2() > 0) {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), DetectionSettingActivity.class);
                getActivity().startActivity(intent);
            }
            return;
        }
        startActivity(new Intent(getActivity(), PirActivity.class));
    }

    /**
     * Returns true only when setVoiceDialog allows voice and the audio permission is already
     * granted when checked right after the request. Then preview is retried and the mic is turned
     * on. If the grant comes later, this call has already returned false.
     */
    @Override
    public final boolean isRecording2() {
        if (setVoiceDialog()) {
            requestPermission(new ActivityHolder(9), "android.permission.RECORD_AUDIO");
            if (permissionIsGranted("android.permission.RECORD_AUDIO")) {
                playController.retryPreview();
                playListener.onMicChanged(true, true);
                return true;
            }
        }
        return false;
    }

    /**
     * getTha() equal to 1 opens the alarm settings page. Otherwise the inline panel shows the
     * dials the camera supports and sizes each to half the screen width minus 48 dp. For example,
     * a 1080 px screen at density 3 gives (1080 - 144) / 2 = 468 px. Stored readings are replayed
     * so the dials do not open empty.
     */
    @Override
    public final void onHumiture() {
        if (playController.cameraInfo.getTha() == 1) {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), TempHumidityAlarmActivity.class);
                getActivity().startActivity(intent);
            }
        } else {
            layoutTempHum.setVisibility(View.VISIBLE);
            if (playController.cameraInfo.getTmpr() > 0) {
                mScaleTemperatureView.setVisibility(View.VISIBLE);
            } else {
                mScaleTemperatureView.setVisibility(View.GONE);
            }
            if (playController.cameraInfo.getHmd() > 0) {
                mScaleHumidityView.setVisibility(View.VISIBLE);
            } else {
                mScaleHumidityView.setVisibility(View.GONE);
            }
            if (getActivity() != null) {
                int width = (DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dpToPxInt(48, getActivity())) / 2;
                ViewGroup.LayoutParams temperature = mScaleTemperatureView.getLayoutParams();
                temperature.width = width;
                mScaleTemperatureView.setLayoutParams(temperature);
                ViewGroup.LayoutParams params = mScaleHumidityView.getLayoutParams();
                params.width = width;
                mScaleHumidityView.setLayoutParams(params);
                if (this.temperatureValue != -1.0F) {
                    setTemperatureValue(this.temperatureValue);
                }
                if (this.humidityValue != -1) {
                    setHumidityValue(this.humidityValue);
                }
            }
        }
    }

    /**
     * Highlights the map button and hides the weather layout only when a MapView is in the strip.
     * closeWeather then also resets the weather button and hides its layout.
     */
    @Override
    public final void openMap() {
        BasePlayControlView mapView = PlayControlViews.findViewByFeaturesTag("map", controlViews);
        if (mapView != null && mapView instanceof MapView) {
            ((MapView) mapView).updateDrawable(true, true);
            showWeatherLayout(false);
        }
        showMapLayout(true);
        closeWeather();
    }

    /**
     * Chooses how presets are loaded. getZmf() equal to 1 asks DeviceManager for saved points.
     * getPpl() above 0 sends device request "265" with DeviceResetResultCallback. Otherwise the
     * temporary-preset flag is set and the panel opens at once. The flag z is passed to whichever
     * route runs.
     */
    public final void onPresetClick(boolean z) {
        if (playController.cameraInfo.getZmf() == 1) {
            DeviceManager.getInstance().getPresetPoints(playController.cameraInfo.getDeviceID(),
                    playController.cameraInfo.getNvrChannelId(), new MultiFragmentCallback(this, z, 2));
            return;
        }
        if (playController.cameraInfo.getPpl() > 0) {
            CameraInfo info = playController.cameraInfo;
            String snNum = info.getSnNum();
            DeviceResetResultCallback callback = new DeviceResetResultCallback(this, z);
            DeviceManager.sendDeviceRequest(info, "265", snNum, true, callback);
            return;
        }
        tempPrefabricationFlag = true;
        showPtzPanel(z);
    }

    /**
     * Only asks for confirmation here; ControlLiveListener case 3 handles the confirm.
     */
    @Override
    public final void onSirenToggle() {
        DialogUtils.showTipWithHintDialog(getActivity(), getString(R.string.alert_siren_activate_title),
                getString(R.string.alert_siren_activate_warning), getString(R.string.alert_siren_activate),
                new ControlLiveListener(this, 3));
    }

    @Override
    public final void onPtzControlClick() {
        showCloudControl(true);
    }

    /**
     * Resets the map button's drawable, then hides the map layout.
     */
    @Override
    public final void closeMap() {
        BasePlayControlView mapView = PlayControlViews.findViewByFeaturesTag("map", controlViews);
        if (mapView != null && mapView instanceof MapView) {
            ((MapView) mapView).updateDrawable(true, false);
        }
        showMapLayout(false);
    }

    /**
     * The tip string is split on its "%s" placeholder and rebuilt with an orange "20%" in its
     * place. For example "Below %s, charge now" splits into two parts and is shown coloured. If
     * the text has no placeholder, more than one, or ends with it, the split does not give exactly
     * two parts, because split drops trailing empty strings. In those cases the raw text is shown
     * unchanged.
     */
    @Override
    public final void onBatteryStatus() {
        FileLogger.logInfo("tttt----", "lowbattery");
        String tips = getString(R.string.com_limit_battery_tips);
        CharSequence sequence = tips;
        String[] parts = tips.split("%s");
        if (parts.length == 2) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            sequence = builder;
            appendSpan(builder, parts[0]);
            appendSpan(builder, "20%", new ForegroundColorSpan(Color.parseColor("#FF945E")));
            appendSpan(builder, parts[1]);
        }
        CommonUtils2.showMessage(getContext(), sequence, new DismissDialogListener(10));
    }

    @Override
    public final void onAddMeal() {}

    public final void onFeatureStateChanged(int state) {
        playController.playerView.onControlStateChanged(0);
    }

    /**
     * Shows the loading view when the controller has a listener, then sends
     * setFlightSirenEnable(0). The media controller's callback handles the result. Nothing happens
     * without a media controller.
     */
    @Override
    public final void stopRecordVoice() {
        PlaybackController2 mediaController = playController.videoMode;
        if (mediaController != null) {
            PlayerListener listener = mediaController.playerListener;
            if (listener != null) {
                listener.showLoadingView(true);
            }
            DeviceManager.getInstance().setFlightSirenEnable(0, new ControllerStateCallback(mediaController, 1));
        }
    }

    /**
     * Only turning the light on is checked. If charge status is known (above -1), the camera
     * counts as power-or-battery, and the battery is under 20%, a toast is shown and false is
     * returned so the caller keeps the switch off. For example 15% is refused and 20% is allowed.
     * Turning off always reaches setLightOn.
     */
    @Override
    public final boolean onNightModeToggle(boolean on) {
        if (on) {
            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            if (deviceParams != null && deviceParams.getChargeStatus() > -1
                    && CameraInfoUtils.isPowerOrBattery(playController.cameraInfo, deviceParams)
                    && deviceParams.getBatteryPercent() < 20) {
                showToast(R.string.toast_light_lowpower);
                return false;
            }
        }
        playController.setLightOn(on);
        return true;
    }

    @Override
    public final void setPtzShow(boolean z) {
        showCloudControl(z);
    }

    @Override
    public final void onTimeLapseStart() {
        startActivity(new Intent(getActivity(), TimeLapsePhotographyActivity.class));
    }

    /**
     * Opens the brightness dial only when it is hidden, so a second tap while it is open does
     * nothing. The stored brightness is divided by 16 and 1 is added: 0 gives 1, 47 gives 3 and
     * 255 gives 16. deviceParams and its flightParams must exist here, since they are not checked.
     */
    @Override
    public final void onLightBrightness() {
        if (layoutLightBrightness.getVisibility() == View.GONE) {
            layoutLightBrightness.setVisibility(View.VISIBLE);
            int brightness = DeviceManager.getInstance().deviceParams.flightParams.getBrightness();
            circleProgressView.setPosition(brightness / 16 + 1);
        }
    }

    /**
     * Stops an active recording and clears its overlays, then resets the listener's control state
     * to 0 if a listener is attached.
     */
    @Override
    public final void onPageReset() {
        if (isRecording()) {
            showRecordView(false, false);
            playListener.showRecordView(false);
            playController.stopRecordVideo(pageType);
        }
        if (playListener != null) {
            playListener.setControlState(0);
        }
    }

    /**
     * Same gate as isRecording2, but sound is switched on through the listener before preview is
     * retried and the mic is enabled.
     */
    @Override
    public final boolean startIntercom() {
        if (setVoiceDialog()) {
            requestPermission(new ActivityHolder(9), "android.permission.RECORD_AUDIO");
            if (permissionIsGranted("android.permission.RECORD_AUDIO")) {
                playListener.onSoundToggled(true);
                playController.retryPreview();
                playListener.onMicChanged(true, true);
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the night-light settings through the media controller's activity. The flag is not
     * read, and nothing happens without a media controller.
     */
    @Override
    public final void onRgbToggle(boolean z) {
        PlaybackController2 mediaController = playController.videoMode;
        if (mediaController != null) {
            Intent intent = new Intent();
            intent.setClass(mediaController.activity, NightLightSettingActivity.class);
            mediaController.activity.startActivity(intent);
        }
    }

    @Override
    public final void onPrefabricationPointClick() {
        onPresetClick(true);
    }

    /**
     * Same pattern as onTamperAlarm: both the controller and deviceParams must exist, and the flag
     * is sent as 1 or 0.
     */
    @Override
    public final void onBarkChanged(boolean z) {
        PlaybackController2 mediaController = playController.videoMode;
        if (mediaController != null) {
            if (DeviceManager.getInstance().deviceParams != null) {
                DeviceManager.getInstance().setPetDogAlarmEnable(z ? 1 : 0, new StatusNotifier(mediaController, z, 0));
            }
        }
    }

    @Override
    public final void onFeedSelected(int position) {
        DeviceManager.getInstance().startFeedCall(new ControlLiveCallback(this, 3));
    }

    @Override
    public final void onLayoutChanged() {
    }

    /**
     * Mirrors closeMap for the weather button and panel.
     */
    @Override
    public final void closeWeather() {
        BasePlayControlView weatherView = PlayControlViews.findViewByFeaturesTag("weather", controlViews);
        if (weatherView != null && weatherView instanceof WeatherView) {
            ((WeatherView) weatherView).updateState(true, false);
        }
        showWeatherLayout(false);
    }

    /**
     * Hides the PTZ pad, then, only when the strip has a PtzControlView, resets that button and
     * reloads preset points with ControlLiveCallback case 6.
     */
    public final void closePtzView() {
        showCloudControl(false);
        BasePlayControlView ptzView = PlayControlViews.findViewByFeaturesTag("PtzControlView", controlViews);
        if (ptzView != null && ptzView instanceof PtzControlView) {
            ((PtzControlView) ptzView).setPtzShow(false);
            DeviceManager.getInstance().getPresetPoints(playController.cameraInfo.getDeviceID(),
                    playController.cameraInfo.getNvrChannelId(), new ControlLiveCallback(this, 6));
        }
    }

    /**
     * Lets PlayControlViews update every feature button from the current camera info.
     */
    @Override
    public final void activationCommonView() {
        FileLogger.logError("tag", "ControlLiveFragment activationCommonView");
        PlayControlViews.refreshViews(playController.cameraInfo, controlViews);
    }

    /**
     * Error rows are hidden first so stale messages do not stay on screen. With an invalid
     * location the no-location prompt replaces the weather card and list, and no request is sent.
     * Otherwise the weather is requested by device id, serial and position, and
     * ControlLiveCallback2 case 1 receives the reply.
     */
    public final void refreshWeatherView() {
        if (tv_no_weather_service != null) tv_no_weather_service.setVisibility(View.GONE);
        if (tv_get_more != null) tv_get_more.setVisibility(View.GONE);
        double longitude = playController.cameraInfo.getLongitude();
        double latitude = playController.cameraInfo.getLatitude();
        if (!isValidLatLng(latitude, longitude)) {
            if (tv_no_lat_lon != null) tv_no_lat_lon.setVisibility(View.VISIBLE);
            if (tv_go_setting != null) tv_go_setting.setVisibility(View.VISIBLE);
            if (cl_weather != null) cl_weather.setVisibility(View.GONE);
            if (rv_weather != null) rv_weather.setVisibility(View.GONE);
            return;
        }
        if (tv_no_lat_lon != null) tv_no_lat_lon.setVisibility(View.GONE);
        if (tv_go_setting != null) tv_go_setting.setVisibility(View.GONE);
        if (cl_weather != null) cl_weather.setVisibility(View.VISIBLE);
        if (rv_weather != null) rv_weather.setVisibility(View.VISIBLE);
        DeviceManager.getInstance().getDeviceWeather(
                playController.cameraInfo.getDeviceID(),
                playController.cameraInfo.getSnNum(),
                longitude,
                latitude,
                new ControlLiveCallback2(this, 1)
        );
    }

    /**
     * Builds four guide segments for one PTZ pad, each with the same normal and highlighted
     * bitmaps and its own callback and dismiss cases. A click listener is added to each segment
     * only for angle-capable devices (getPtza() above 0). After that it sets the centre button,
     * the panel listeners, the preset adapter and the zoom and focus strips. onCreateView calls it
     * for both pads, so the shared views get their listeners twice.
     */
    public final void setupPtzView(PTZRoundView ptzControlView) {
        CameraInfo info = playController.cameraInfo;
        if (info == null) {
            return;
        }
        int ptcVersion = CameraInfoUtils.getPtzValue(info);
        GuidePage rightGuidePage = new GuidePage();
        boolean angle = playController.cameraInfo.getPtza() > 0;
        ptzControlView.setAngle(angle);
        rightGuidePage.padding = getActivity().getColor(R.color.color_main_alpha_20);
        rightGuidePage.offsetY = getActivity().getColor(R.color.color_main_alpha_20);
        rightGuidePage.offsetX = getActivity().getColor(R.color.transparent);
        rightGuidePage.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        rightGuidePage.bitmapHighlight = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right_s);
        rightGuidePage.callback = new ControlLiveListener(this, 9);
        rightGuidePage.dismissListener = new ControlLiveListener(this, 10);
        if (angle) {
            rightGuidePage.clickListener = new ControlLiveClickListener(this, 21);
        }
        // Segment visibility comes from the PTZ value. Value 1 shows all four segments, 2 shows
        // the first and third, 3 shows the second and fourth, and any other value hides all four.
        rightGuidePage.visible = ptcVersion == 1 || ptcVersion == 2;
        GuidePage r = com.google.android.gms.common.internal.OooOo00.OooOO0O(ptzControlView, rightGuidePage);
        r.padding = getActivity().getColor(R.color.color_main_alpha_20);
        r.offsetY = getActivity().getColor(R.color.color_main_alpha_20);
        r.offsetX = getActivity().getColor(R.color.transparent);
        r.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        r.bitmapHighlight = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right_s);
        r.callback = new ControlLiveListener(this, 11);
        r.dismissListener = new ControlLiveListener(this, 12);
        if (angle) {
            r.clickListener = new ControlLiveClickListener(this, 22);
        }
        r.visible = ptcVersion == 1 || ptcVersion == 3;
        GuidePage leftGuidePage = com.google.android.gms.common.internal.OooOo00.OooOO0O(ptzControlView, r);
        leftGuidePage.padding = getActivity().getColor(R.color.color_main_alpha_20);
        leftGuidePage.offsetY = getActivity().getColor(R.color.color_main_alpha_20);
        leftGuidePage.offsetX = getActivity().getColor(R.color.transparent);
        leftGuidePage.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        leftGuidePage.bitmapHighlight = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right_s);
        leftGuidePage.callback = new ControlLiveListener(this, 13);
        leftGuidePage.dismissListener = new ControlLiveListener(this, 14);
        if (angle) {
            leftGuidePage.clickListener = new ControlLiveClickListener(this, 23);
        }
        leftGuidePage.visible = ptcVersion == 1 || ptcVersion == 2;
        GuidePage d = com.google.android.gms.common.internal.OooOo00.OooOO0O(ptzControlView, leftGuidePage);
        d.padding = getActivity().getColor(R.color.color_main_alpha_20);
        d.offsetY = getActivity().getColor(R.color.color_main_alpha_20);
        d.offsetX = getActivity().getColor(R.color.transparent);
        d.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        d.bitmapHighlight = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right_s);
        d.callback = new ControlLiveListener(this, 15);
        d.dismissListener = new ControlLiveListener(this, 1);
        if (angle) {
            d.clickListener = new ControlLiveClickListener(this, 3);
        }
        d.visible = ptcVersion == 1 || ptcVersion == 3;
        // Only the last page, d, is passed to addSegment here; each earlier page is given to the
        // helper call along with the pad.
        ptzControlView.addSegment(d);
        ptzControlView.setCenterButton(getContext().getColor(R.color.bg_color_white),
                getContext().getColor(R.color.gray_bg),
                getContext().getColor(R.color.gray_bg), null, new ControlLiveClickListener2(this, 5),
                new FragmentLongClickListener(2, this));

        rl_cloud_control.setOnClickListener(new AiClickListener(1));
        rl_cloud_control_preset.setOnClickListener(new AiClickListener(1));

        FragmentActivity activity = getActivity();
        // Each call makes a new adapter for the same RecyclerView, so only the adapter from the
        // latest call is attached afterwards.
        this.prefabricationAdapter = new PresetAdapter(activity, this.playController.cameraInfo);
        rv_prefabrication.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_prefabrication.setAdapter(prefabricationAdapter);

        // 支持变焦或国内账号时显示变焦布局
        if (playController.cameraInfo.getZmf() > 0
                || "CN".equals(DeviceManager.getUserInfo().getCountryCode())
                || CameraInfoUtils.hasMezOrMzr(playController.cameraInfo)) {
            // The strip is shown for zoom-capable cameras, Mez/Mzr cameras or "CN" accounts, but
            // its scale only for the first two. A "CN" account with neither feature gets the strip
            // without the scale.
            expand_zoom_layout.setVisibility(View.VISIBLE);
            expand_zoom_layout.setScaleVisible(playController.cameraInfo.getZmf() > 0
                    || CameraInfoUtils.hasMezOrMzr(playController.cameraInfo));
            expand_zoom_layout.setOnItemTouchListener(new ControlLiveCallback(this, 0));
        }
        // Focus is shown only for zoom-capable cameras, while its touch listener is attached in
        // every case.
        if (playController.cameraInfo.getZmf() > 0) {
            expand_focus_layout.setVisibility(View.VISIBLE);
        }
        expand_focus_layout.setOnItemTouchListener(new ZoomFocusMotionListener(this, 0));
        tv_ptz_back.setOnClickListener(new ControlLiveClickListener(this, 4));
        tv_temp_back.setOnClickListener(new ControlLiveClickListener(this, 0));
        tv_weather_back.setOnClickListener(new ControlLiveClickListener(this, 5));
        tv_map_back.setOnClickListener(new ControlLiveClickListener(this, 6));
    }

    /**
     * Picks the Kelvin value for the current hour: 0-5 uses "morn", 6-11 "day", 12-17 "eve" and
     * 18-23 "night". It then converts to Celsius and, when the unit is "℉", to Fahrenheit,
     * rounding the result. For example 293.15 K gives 20 °C, or 68 °F. A null object gives an
     * empty string.
     */
    public final String formatWeatherTemp(SafeJsonObject temp) {
        if (temp == null) {
            return "";
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        double kelvin;
        if (hour >= 0 && hour <= 5) {
            kelvin = temp.optDouble("morn");
        } else if (hour >= 6 && hour <= 11) {
            kelvin = temp.optDouble("day");
        } else if (hour >= 12 && hour <= 17) {
            kelvin = temp.optDouble("eve");
        } else {
            if (hour < 18 || hour > 23) {
                return "";
            }
            kelvin = temp.optDouble("night");
        }
        double celsius = kelvin - 273.15;
        if ("℉".equals(this.temperatureUnit)) {
            return String.valueOf(Math.round(celsius * 1.8 + 32.0));
        }
        return String.valueOf(Math.round(celsius));
    }

    /**
     * Lets PlayControlViews release the views first, then returns each known button type to its
     * idle look. Types not listed here are left as they are. onResume, the hidden path of
     * onVisibilityChanged2 and leaving the live tab in onPageSwitched all call it.
     */
    public final void clearFeatureCallbacks() {
        PlayControlViews.destroyViews(controlViews);
        Iterator it = controlViews.iterator();
        while (it.hasNext()) {
            BasePlayControlView v = (BasePlayControlView) it.next();
            if (v instanceof RecordVideoView) {
                ((RecordVideoView) v).resetState();
            }
            if (v instanceof MotionAlarmView) {
                ((MotionAlarmView) v).refreshState();
            }
            if (v instanceof HumitureView) {
                ((HumitureView) v).refreshState();
            }
            if (v instanceof PirAlarmView) {
                ((PirAlarmView) v).resetState();
            }
            if (v instanceof PetBarkAlarmView) {
                ((PetBarkAlarmView) v).resetState();
            }
            if (v instanceof SoundLightAlarmSwitchView) {
                ((SoundLightAlarmSwitchView) v).resetState();
            }
            if (v instanceof NightColorSwitchView) {
                ((NightColorSwitchView) v).refreshState();
            }
            if (v instanceof CloseCamera) {
                ((CloseCamera) v).resetStyle();
            }
            if (v instanceof RgbLightSwitchView) {
                ((RgbLightSwitchView) v).resetState();
            }
            if (v instanceof TamperAlarmView) {
                ((TamperAlarmView) v).disableView();
            }
            if (v instanceof BellIntercomView) {
                ((BellIntercomView) v).resetStyle();
            }
            if (v instanceof SoundTouchView) {
                ((SoundTouchView) v).disableView();
            }
            if (v instanceof LightSwitchView) {
                ((LightSwitchView) v).refreshState();
            }
            if (v instanceof PetCallView) {
                ((PetCallView) v).resetState();
            }
            if (v instanceof ValviViaSetView) {
                ((ValviViaSetView) v).resetState();
            }
            if (v instanceof PetFoodControlView) {
                ((PetFoodControlView) v).resetState();
            }
            if (v instanceof RelayOnView) {
                ((RelayOnView) v).resetState();
            }
            if (v instanceof TimeLapsePhotographyView) {
                ((TimeLapsePhotographyView) v).showNormalState();
            }
            if (v instanceof PrefabricationPointView) {
                ((PrefabricationPointView) v).resetState();
            }
            if (v instanceof PictureVideoView) {
                ((PictureVideoView) v).showNormalState();
            }
            if (v instanceof PlayBackSdView) {
                ((PlayBackSdView) v).showNormalState();
            }
        }
    }

    /**
     * 显示或收起预置位云台布局，收起时移除临时预制点。
     *
     * @param isPtzShow 是否显示预置位云台布局
     */
    public final void showPtzCloudView(boolean isPtzShow) {
        FileLogger.logError("ctrl", "showPTZCloudViewForType isPtzShow = " + isPtzShow);
        if (isPtzShow) {
            // requireContext throws if the fragment is detached, so the show path needs an
            // attached fragment.
            if (pushUpInAnimation == null) {
                pushUpInAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.push_up_in);
            }
            rl_cloud_control_preset.setVisibility(View.VISIBLE);
            rl_cloud_control_preset.startAnimation(pushUpInAnimation);
            // Keeps the two pads exclusive. showCloudControl does the reverse, and each passes
            // only false to the other, so they cannot keep calling each other.
            if (rl_cloud_control != null && rl_cloud_control.getVisibility() == View.VISIBLE) {
                showCloudControl(false);
            }
            return;
        }
        // Temporary points are removed before the panel hides, so they do not survive a close. The
        // adapter is reloaded only when there was something that could have changed.
        if (this.tempPrefabricationFlag || prefabricationList.size() != 0) {
            Iterator iterator = prefabricationList.iterator();
            while (iterator.hasNext()) {
                PrefabricationPointBean pointBean = (PrefabricationPointBean) iterator.next();
                if (pointBean.isTemp()) {
                    iterator.remove();
                }
            }
            prefabricationAdapter.setData(prefabricationList);
        }
        // The panel stays visible so the slide-out can be drawn. PresetAnimationListener case 0
        // gets the animation's end.
        rl_cloud_control_preset.setVisibility(View.VISIBLE);
        if (this.pushUpOutAnimation == null) {
            this.pushUpOutAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.push_up_out);
        }
        this.pushUpOutAnimation.setAnimationListener(new PresetAnimationListener(this, 0));
        rl_cloud_control_preset.startAnimation(this.pushUpOutAnimation);
    }

    /**
     * If no press is active, the pending 1002 message is removed and the stream is stopped.
     * Otherwise only ptzUpFlag is set, and the message is left for the handler.
     */
    public final void initPtzControlView() {
        CommonHelper.appendBoolAndSend(new StringBuilder("ptzUp->"), ptzPressed, "initPtzControlView");
        if (!ptzPressed) {
            handler.removeMessages(1002);
            playController.stopStream();
            return;
        }
        ptzUpFlag = true;
    }

    /**
     * 将当前预制点列表转为 JSON 并保存到设备。
     */
    public final void savePresetToDevice() {
        // Only adapter points whose type is 0 are sent. For example, types [0, 1, 0] send two
        // entries. The adapter's current list is the source, so edits shown in the panel are what
        // gets saved.
        presetTempList.clear();
        ArrayList items = prefabricationAdapter.points;
        for (int i = 0; i < items.size(); i++) {
            if (((PrefabricationPointBean) items.get(i)).getType().intValue() == 0) {
                presetTempList.add((PrefabricationPointBean) items.get(i));
            }
        }
        String json = GsonUtil.toJson(presetTempList);
        FileLogger.logError("UserRequestManager", "--->savePresetForAcme = " + json);
        DeviceManager.getInstance().savePresetPoints(playController.cameraInfo.getDeviceID(),
                playController.cameraInfo.getNvrChannelId(), json, new ControlLiveCallback(this, 7));
    }

    /**
     * Type 0 and type 2 each select their own row, and any other value selects the third row. The
     * chosen row gets the main colour and its selected icon, and the others get the description
     * colour. The dialog views must already be inflated.
     */
    public final void updateSoundTypeView(int type) {
        if (type == 0) {
            this.ivOriginalSound.setImageResource(R.drawable.ic_original_sound_selected);
            this.ivJokerSound.setImageResource(R.drawable.ic_joker_unselected);
            this.ivUncleSound.setImageResource(R.drawable.ic_uncle_unselected);
            this.tvOriginalSound.setTextColor(getResources().getColor(R.color.color_main));
            this.tvJokerSound.setTextColor(getResources().getColor(R.color.font_des));
            this.tvUncleSound.setTextColor(getResources().getColor(R.color.font_des));
            return;
        }
        if (type == 2) {
            this.ivOriginalSound.setImageResource(R.drawable.ic_original_sound_unselected);
            this.ivJokerSound.setImageResource(R.drawable.ic_joker_selected);
            this.ivUncleSound.setImageResource(R.drawable.ic_uncle_unselected);
            this.tvOriginalSound.setTextColor(getResources().getColor(R.color.font_des));
            this.tvJokerSound.setTextColor(getResources().getColor(R.color.color_main));
            this.tvUncleSound.setTextColor(getResources().getColor(R.color.font_des));
            return;
        }
        this.ivOriginalSound.setImageResource(R.drawable.ic_original_sound_unselected);
        this.ivJokerSound.setImageResource(R.drawable.ic_joker_unselected);
        this.ivUncleSound.setImageResource(R.drawable.ic_uncle_selected);
        this.tvOriginalSound.setTextColor(getResources().getColor(R.color.font_des));
        this.tvJokerSound.setTextColor(getResources().getColor(R.color.font_des));
        this.tvUncleSound.setTextColor(getResources().getColor(R.color.color_main));
    }

    /** 预制点区域面板 */
    public final void showPrefabricationPanel(boolean flag) {
        // With presets, the list, the edit button (reset to tag 0 and "Edit") and an enabled
        // "next" are shown, and the adapter leaves edit mode. Without presets, an add button
        // replaces the list and "next" is disabled at half opacity.
        if (flag) {
            if (CameraInfoUtils.isMasterWithWtl(playController.cameraInfo)) {
                tv_watch_slot.setVisibility(View.VISIBLE);
            } else {
                tv_watch_slot.setVisibility(View.GONE);
            }
            tv_next_prefabrication.setVisibility(View.VISIBLE);
            rv_prefabrication.setVisibility(View.VISIBLE);
            tv_prefabrication_opt.setVisibility(View.VISIBLE);
            tv_add_prefabrication.setVisibility(View.GONE);
            rv_cloud_preset.setVisibility(View.GONE);
            tv_prefabrication_opt.setTag(0);
            tv_prefabrication_opt.setText(getResources().getString(R.string.com_edit));
            prefabricationAdapter.setEditMode(false);
            prefabricationAdapter.resetSelection();
            tv_next_prefabrication.setEnabled(true);
            tv_next_prefabrication.setAlpha(1.0f);
        } else {
            tv_prefabrication_opt.setVisibility(View.GONE);
            rv_cloud_preset.setVisibility(View.GONE);
            rv_prefabrication.setVisibility(View.INVISIBLE);
            tv_add_prefabrication.setVisibility(View.VISIBLE);
            if (CameraInfoUtils.isMasterWithWtl(playController.cameraInfo)) {
                tv_watch_slot.setVisibility(View.VISIBLE);
            } else {
                tv_watch_slot.setVisibility(View.GONE);
            }
            tv_next_prefabrication.setVisibility(View.VISIBLE);
            tv_next_prefabrication.setEnabled(false);
            tv_next_prefabrication.setAlpha(0.5f);
        }
        // Both modes hide the preset pad's zoom and focus strips. The back label is "Done" for
        // motion-zone cameras and "Cancel" otherwise. Listeners are set again on every call,
        // replacing the earlier ones.
        setPresetLayoutVisible(false);
        tv_cloud_control_back.setText(CameraInfoUtils.hasMotionZone(playController.cameraInfo)
                ? getResources().getString(R.string.com_done) : getResources().getString(R.string.com_cancel));
        tv_add_prefabrication.setOnClickListener(new ControlLiveClickListener2(this, 0));
        tv_preset_back.setOnClickListener(new ControlLiveClickListener(this, 10));
        tv_cloud_control_back.setOnClickListener(new ControlLiveClickListener(this, 11));
        tv_prefabrication_opt.setOnClickListener(new ControlLiveClickListener2(this, 1));
        this.prefabricationAdapter.presetListener = new ControlLiveCallback(this, 5);
        tv_watch_slot.setOnClickListener(new ControlLiveClickListener2(this, 6));
        tv_tour.setOnClickListener(new ControlLiveClickListener2(this, 2));
        tv_next_prefabrication.setOnClickListener(new ControlLiveClickListener2(this, 3));
    }

    public final void onVisibilityChanged2(boolean isVisible) {
        FileLogger.logWarn("tag", "live deviceController-ControlLiveFragment-isVisibleToUser: " + isVisible);
        // Nothing is bound before onCreateView, so visibility changes before then are ignored.
        if (this.rootView == null) {
            return;
        }
        if (isVisible) {
            com.android.billingclient.api.OooO00o_2.OooO00o();
        }
        // Coming into view refreshes the device status, resumes preview unless paused, restarts
        // capture and hides the temperature and humidity panel.
        if (isVisible) {
            DeviceManager.getInstance().refreshDeviceStatus(playController.cameraInfo.getDeviceID(), new FlagValueProvider(8));
            if (this.playListener != null && !this.paused) {
                FileLogger.logWarn("tag", "deviceController-ControlLiveFragment-isVisibleToUser");
                playController.switchToPreview();
            }
            if (this.playListener != null) {
                playListener.onStartCapture();
            }
            if (this.layoutTempHum != null) {
                layoutTempHum.setVisibility(View.GONE);
            }
            return;
        }
        // Going out of view stops any recording, resets the feature buttons, cancels the media
        // controller's refresh task and stops play for pageType.
        if (isRecording()) {
            showRecordView(false, false);
            playListener.showRecordView(false);
            playController.stopRecordVideo(pageType);
        }
        clearFeatureCallbacks();
        PlaybackController2 mediaController = playController.videoMode;
        if (mediaController != null) {
            mediaController.handler.removeCallbacks(mediaController.refreshTask);
        }
        if (this.rootView != null) {
            playController.stopPlayMode(pageType);
        }
        // vtk == 4 devices use the bell intercom, whose talking state is stored as a Boolean tag
        // on tvPlayControl. A missing tag counts as not talking.
        if (playController.cameraInfo.getVtk() == 4) {
            BasePlayControlView bellIntercomView = PlayControlViews.findViewByFeaturesTag("BellIntercomView", controlViews);
            boolean talking;
            if (bellIntercomView != null && bellIntercomView instanceof BellIntercomView) {
                Object tag = ((BellIntercomView) bellIntercomView).tvPlayControl.getTag();
                talking = tag != null ? (Boolean) tag : false;
            } else if (bellIntercomView != null && bellIntercomView instanceof BabyBellIntercomView) {
                Object tag = ((BabyBellIntercomView) bellIntercomView).tvPlayControl.getTag();
                talking = tag != null ? (Boolean) tag : false;
            } else {
                talking = false;
            }
            if (talking) {
                playController.startCloudPlayback();
                setVoiceTalkView(true, false);
                playListener.onMicChanged(true, false);
            }
            return;
        }
        // Other devices keep their talking state in the intercom view's inVoiceTalking field. Only
        // the mic indicator is turned off here, without switching playback.
        BasePlayControlView intercomView = PlayControlViews.findViewByFeaturesTag("IntercomView", controlViews);
        boolean talking;
        if (intercomView != null && intercomView instanceof IntercomView) {
            talking = ((IntercomView) intercomView).inVoiceTalking;
        } else if (intercomView != null && intercomView instanceof BabyIntercomView) {
            talking = ((BabyIntercomView) intercomView).inVoiceTalking;
        } else {
            talking = false;
        }
        if (talking) {
            playListener.onMicChanged(true, false);
        }
    }

    /**
     * 设置温度值并显示在 mScaleTemperatureView 上。
     *
     * @param temperature 温度值
     */
    public final void setTemperatureValue(float temperature) {
        if (mScaleTemperatureView == null) {
            return;
        }
        // When the dial is null the value is not stored either, so onHumiture has nothing to
        // replay for it.
        mScaleTemperatureView.setTemperature(temperature);
        temperatureValue = temperature;
    }

    /**
     * 设置湿度值。
     *
     * @param percent 湿度百分比
     */
    public final void setHumidityValue(int percent) {
        if (mScaleHumidityView == null) {
            return;
        }
        // Like setTemperatureValue, a null dial drops the value.
        mScaleHumidityView.setHumidity(percent);
        humidityValue = percent;
    }

    /**
     * 显示或隐藏预置位页的变焦、对焦布局。
     *
     * @param visible true 显示，false 隐藏
     */
    public final void setPresetLayoutVisible(boolean visible) {
        expand_zoom_layout_preset.setVisibility(visible ? View.VISIBLE : View.GONE);
        expand_focus_layout_preset.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The touch listeners are attached whether the strips are shown or hidden.
        expand_zoom_layout_preset.setOnItemTouchListener(new ZoomFocusMotionListener(this, 1));
        expand_focus_layout_preset.setOnItemTouchListener(new ZoomFocusMotionListener(this, 2));
    }

    /**
     * 在锚点 view 上显示引导蒙层。
     */
    public final void showGuideView() {
        // Only a GONE anchor stops the guide; an INVISIBLE one still gets it. Alpha 200 of 255
        // darkens the backdrop, and the highlight has a 10 corner radius and 5 dp padding.
        if (guideAnchorView != null && guideAnchorView.getVisibility() == View.GONE) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(guideAnchorView);
        builder.setAlpha(200);
        builder.setHighTargetCorner(10);
        builder.setHighTargetPadding(DisplayUtils.dpToPxInt(5, requireActivity()));
        builder.setHighTargetGraphStyle(0);
        builder.setOnVisibilityChangedListener(new CommandMessage(9));
        // The guide page step is 1 for supported device types and 0 otherwise; step 1 shows the
        // alternate tip text.
        int type = ApiConfig.isSpecialDeviceType(playController.cameraInfo.getDevTypeID()) ? 1 : 0;
        GuideCameraPage guideCameraPage = new GuideCameraPage(3);
        guideCameraPage.step = type;
        builder.addComponent(guideCameraPage);
        builder.createGuide().show(requireActivity());
    }

    /**
     * The offset is 0 or negative as the player moves. Landscape (orientation 2) or an offset
     * beyond half the control height hides the area and restores its size. An offset of -1 or more
     * shows it in full. An offset in between shrinks it: with height 400, an offset of -100 gives
     * height 300, alpha 0.25 and a shift of -100. At exactly -200 no branch runs and the layout
     * stays as it was.
     */
    public final void onPlayOffsetChanged(int playerOffsetY) {
        int controlHeight = getResources().getDimensionPixelSize(R.dimen.camera_control_height);
        if (getResources().getConfiguration().orientation == 2 || playerOffsetY < (-controlHeight) / 2) {
            rl_live_control.setAlpha(1.0f);
            rl_live_control.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = rl_live_control.getLayoutParams();
            layoutParams.height = controlHeight;
            rl_live_control.setLayoutParams(layoutParams);
            rl_live_control.setTranslationY(0.0f);
            indicatorLayout.setVisibility(View.VISIBLE);
        } else if (playerOffsetY >= -1) {
            rl_live_control.setAlpha(1.0f);
            rl_live_control.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams2 = rl_live_control.getLayoutParams();
            layoutParams2.height = controlHeight;
            rl_live_control.setLayoutParams(layoutParams2);
            rl_live_control.setTranslationY(0.0f);
            indicatorLayout.setVisibility(View.VISIBLE);
        } else if (playerOffsetY > (-controlHeight) / 2) {
            rl_live_control.setAlpha((((controlHeight + playerOffsetY) * 1.0f) / controlHeight) - 0.5f);
            rl_live_control.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams3 = rl_live_control.getLayoutParams();
            layoutParams3.height = controlHeight + playerOffsetY;
            rl_live_control.setLayoutParams(layoutParams3);
            rl_live_control.setTranslationY(playerOffsetY);
            indicatorLayout.setVisibility(View.GONE);
        }

        // The AI summary is cut to one ellipsized line only at offset 0 and can use up to 10 lines
        // at any other offset.
        if (cloudPlayBackFragment != null) {
            if (playerOffsetY == 0) {
                cloudPlayBackFragment.aiSummaryText.setMaxLines(1);
                cloudPlayBackFragment.aiSummaryText.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                cloudPlayBackFragment.aiSummaryText.setMaxLines(10);
            }
        }
    }

    public final void showWeatherLayout(boolean show) {
        // Landscape shows the outside-tap view and sizes the inner card to the display height.
        // Portrait hides the outside view and uses the display width. The outer layout is full
        // width with zero margins in both cases, and the weather is then fetched.
        if (show) {
            if (getResources().getConfiguration().orientation == 2) {
                if (layout_weather != null) {
                    layout_weather.setVisibility(View.VISIBLE);
                    if (layout_weather.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout_weather.getLayoutParams();
                        layoutParams.width = DisplayUtils.getDisplayWidth(getContext());
                        layoutParams.topMargin = DisplayUtils.dipToPx(getContext(), 0.0F);
                        layoutParams.bottomMargin = DisplayUtils.dipToPx(getContext(), 0.0F);
                        layout_weather.setLayoutParams(layoutParams);
                    }
                }
                if (out_weather != null) {
                    out_weather.setVisibility(View.VISIBLE);
                }
                if (ll_weather != null && ll_weather.getLayoutParams() != null) {
                    ll_weather.getLayoutParams().width = DisplayUtils.getDisplayHeight(getContext());
                }
            } else {
                if (layout_weather != null) {
                    layout_weather.setVisibility(View.VISIBLE);
                    if (layout_weather.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout_weather.getLayoutParams();
                        layoutParams.width = DisplayUtils.getDisplayWidth(getContext());
                        layoutParams.topMargin = 0;
                        layoutParams.bottomMargin = DisplayUtils.dipToPx(getContext(), 0.0F);
                        layout_weather.setLayoutParams(layoutParams);
                    }
                }
                if (out_weather != null) {
                    out_weather.setVisibility(View.GONE);
                }
                if (ll_weather != null && ll_weather.getLayoutParams() != null) {
                    ll_weather.getLayoutParams().width = DisplayUtils.getDisplayWidth(getContext());
                }
            }
            refreshWeatherView();
            return;
        }
        if (layout_weather != null) {
            layout_weather.setVisibility(View.GONE);
        }
    }

    /**
     * The panel mode is chosen from whether presets exist before the pad slides in or out.
     */
    public final void showPtzPanel(boolean z) {
        FileLogger.logError("ctrl", "showPTZCloudViewForType isPtzShow = " + z);
        boolean hasPrefabrication = this.prefabricationList.size() > 0;
        showPrefabricationPanel(hasPrefabrication);
        showPtzCloudView(z);
    }

    public final void showMapLayout(boolean show) {
        if (!show) {
            if (layout_map != null) {
                layout_map.setVisibility(View.GONE);
            }
            return;
        }
        // Layout sizing matches showWeatherLayout: landscape adds the outside-tap view and uses
        // the display height for the inner width, while portrait uses the display width.
        if (getResources().getConfiguration().orientation == 2) {
            if (layout_map != null) {
                layout_map.setVisibility(View.VISIBLE);
                if (layout_map.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout_map.getLayoutParams();
                    layoutParams.width = DisplayUtils.getDisplayWidth(getContext());
                    layoutParams.topMargin = DisplayUtils.dipToPx(getContext(), 0.0F);
                    layoutParams.bottomMargin = DisplayUtils.dipToPx(getContext(), 0.0F);
                    layout_map.setLayoutParams(layoutParams);
                }
            }
            if (out_map != null) {
                out_map.setVisibility(View.VISIBLE);
            }
            if (ll_map != null && ll_map.getLayoutParams() != null) {
                ll_map.getLayoutParams().width = DisplayUtils.getDisplayHeight(getContext());
            }
        } else {
            if (layout_map != null) {
                layout_map.setVisibility(View.VISIBLE);
                if (layout_map.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout_map.getLayoutParams();
                    layoutParams.width = DisplayUtils.getDisplayWidth(getContext());
                    layoutParams.topMargin = 0;
                    layoutParams.bottomMargin = DisplayUtils.dipToPx(getContext(), 0.0F);
                    layout_map.setLayoutParams(layoutParams);
                }
            }
            if (out_map != null) {
                out_map.setVisibility(View.GONE);
            }
            if (ll_map != null && ll_map.getLayoutParams() != null) {
                ll_map.getLayoutParams().width = DisplayUtils.getDisplayWidth(getContext());
            }
        }
        // Value-added service item 14 gates the map. Without it the no-service panel is shown and no
        // location is fetched.
        if (!PromotionHelper.hasAddValueItem(14, playController.cameraInfo.getDeviceID())) {
            if (rl_no_service_map != null) {
                rl_no_service_map.setVisibility(View.VISIBLE);
            }
            if (tv_no_location != null) {
                tv_no_location.setVisibility(View.GONE);
            }
            if (tv_go_setting2 != null) {
                tv_go_setting2.setVisibility(View.GONE);
            }
            if (fl_map_content != null) {
                fl_map_content.setVisibility(View.GONE);
            }
            return;
        }
        if (rl_no_service_map != null) {
            rl_no_service_map.setVisibility(View.GONE);
        }
        // An invalid location shows the prompt to set one and hides the map container.
        double longitude = playController.cameraInfo.getLongitude();
        if (!isValidLatLng(playController.cameraInfo.getLatitude(), longitude)) {
            if (tv_no_location != null) {
                tv_no_location.setVisibility(View.VISIBLE);
            }
            if (tv_go_setting2 != null) {
                tv_go_setting2.setVisibility(View.VISIBLE);
            }
            if (fl_map_content != null) {
                fl_map_content.setVisibility(View.GONE);
            }
            return;
        }
        if (tv_no_location != null) {
            tv_no_location.setVisibility(View.GONE);
        }
        if (tv_go_setting2 != null) {
            tv_go_setting2.setVisibility(View.GONE);
        }
        if (fl_map_content != null) {
            fl_map_content.setVisibility(View.VISIBLE);
        }
        // The map fragment is created once. Later opens only request the hunt list, which
        // HuntLocationCallback receives.
        if (mapFragment != null) {
            DeviceManager.getInstance().getHuntList(playController.cameraInfo.getDeviceID(), new HuntLocationCallback(this));
            return;
        }
        FileLogger.logWarn("lll---", "1");
        ARouter.getInstance();
        // The map comes from the "/module_google/map2" route. When it is a Fragment, it gets the
        // map-ready listener (ControlLiveCallback2 case 2) and is added to fl_map in the child
        // fragment manager.
        Object mapObject = CommonUtils3.navigateToObject("/module_google/map2");
        mapFragmentObject = mapObject;
        if (mapObject != null) {
            if (mapObject instanceof Fragment) {
                mapFragment = (Fragment) mapObject;
                ((MapFragmentInterface) mapObject).setMapReadyClickListener(new ControlLiveCallback2(this, 2));
            }
            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.add(R.id.fl_map, mapFragment);
            transaction.show(mapFragment);
            transaction.commit();
        }
    }

    /**
     * 预制点截图上传后的回调：更新预制点并刷新列表。
     */
    public final void onPrefabricationSaved(String imageUrl, String url) {
        // The loading view is turned off before the list changes. After adding, the list scrolls
        // to its last position. Motion-zone cameras save the presets to the device at once.
        playController.playerView.showLoadingView(false);
        prefabricationBean.setUrl(url);
        prefabricationBean.setImageUrl(imageUrl);
        prefabricationAdapter.addPoint(prefabricationBean);
        if (prefabricationAdapter.points.size() > 0) {
            rv_prefabrication.smoothScrollToPosition(prefabricationAdapter.points.size() - 1);
        }
        if (CameraInfoUtils.hasMotionZone(playController.cameraInfo)) {
            savePresetToDevice();
        }
    }

    /**
     * Marks the press and queues message 1002 after 200 ms with no payload, then moves the camera.
     * initPtzControlView cancels the message if the press ends first.
     */
    public final void startPtz(String message) {
        FileLogger.logWarn("startPtz", "ControlLiveFragment=".concat(message));
        ptzPressed = true;
        ptzUpFlag = false;
        handler.sendEmptyMessageDelayed(1002, 200L);
        playController.ptzMove(message);
    }

    /**
     * Asks the device for the one-click 360 tour. The tour button's timer re-enables the button,
     * so the answer is only logged, as the pair screen's tour button ignores a failure.
     */
    public final void startTour() {
        DeviceManager.getInstance().startTour(new app.callback.device.ResultCallback() {
            @Override
            public void onError2(int code, String message) {
                FileLogger.logWarn("startTour", "ControlLiveFragment=" + code + " " + message);
            }

            @Override
            public void onSuccess() {
                FileLogger.logWarn("startTour", "ControlLiveFragment=started");
            }
        });
    }

    /**
     * Tabs are 0, 1 and 2, and only the pairs handled here do anything. 0 to 2 hides the controls
     * and stops live view unless the listener is already on 2, then returns the listener to tab 0.
     * 1 to 0 and 2 to 0 show the controls unless the activity's playMode is 2, and resume live
     * view. 1 to any other tab leaves live mode and selects the current cloud record.
     */
    public final void onPageSwitched(int from, int to) {
        if (from == 0) {
            if (to == 2) {
                rl_live_control.setVisibility(View.GONE);
                cloudPlayBackFragment.updatePlaybackControls(from, to);
                if (playListener.getCurrentPosition() != 2) {
                    onVisibilityChanged2(false);
                }
                playListener.switchTab(0);
            }
        } else if (from == 1) {
            if (to == 0) {
                // The cast means the host activity must be a CameraPlayActivity for these
                // transitions.
                if (((CameraPlayActivity) getActivity()).playMode == 2) {
                    rl_live_control.setVisibility(View.GONE);
                } else {
                    rl_live_control.setVisibility(View.VISIBLE);
                }
                onVisibilityChanged2(true);
                if (cloudPlayBackFragment != null) {
                    cloudPlayBackFragment.updatePlaybackControls(from, to);
                }
            } else {
                rl_live_control.setVisibility(View.GONE);
                clearFeatureCallbacks();
                if (cloudPlayBackFragment != null) {
                    if (playController != null) {
                        // A negative cloud position is clamped to 0. If the adapter has no item at
                        // that index, the no-record tip is shown. playbackAdapter is refreshed
                        // afterwards only when it exists.
                        int position = Math.max(playController.alarmTypeIndex, 0);
                        // For example an alarmTypeIndex of -1 becomes 0. An empty or missing
                        // adapter shows video status 4 and the "no cloud record" message.
                        BaseQuickAdapter adapter = playController.playbackAdapter;
                        if (adapter != null && adapter.getData().size() > position) {
                            playController.playbackAdapter.selectItem(position);
                        } else if (playListener != null) {
                            playListener.onVideoViewStatus(4);
                            playListener.onCodeReceived(2, getString(R.string.toast_no_cloud_record));
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                if (cloudPlayBackFragment != null) {
                    cloudPlayBackFragment.updatePlaybackControls(from, to);
                }
            }
        } else if (from == 2 && to == 0) {
            if (((CameraPlayActivity) getActivity()).playMode == 2) {
                rl_live_control.setVisibility(View.GONE);
            } else {
                rl_live_control.setVisibility(View.VISIBLE);
            }
            onVisibilityChanged2(true);
        }
    }

    /**
     * Joins the tags with "-", e.g. ["map", "weather"] becomes "map-weather", and stores the
     * result under the device id that onCreateView reads. Views are then placed in tag order, and
     * a tag matches every view that carries it. Views whose tag is missing from the list are
     * dropped from controlViews. Placeholders go at the end. Pages hold five each, and views
     * beyond the existing pages are not added to the screen.
     */
    public final void applyFeatureOrder(ArrayList tags) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            if (i != 0) {
                builder.append("-");
            }
            builder.append((String) tags.get(i));
        }
        FileLogger.logError("ctrl", "after sort " + builder.toString());
        PreferenceStore.putString(playController.cameraInfo.getDeviceID(), builder.toString());
        ArrayList sortedViews = new ArrayList<>();
        for (String tag : (ArrayList<String>) tags) {
            for (BasePlayControlView view : (ArrayList<BasePlayControlView>) controlViews) {
                if (view.getFeaturesTag().equals(tag)) {
                    sortedViews.add(view);
                }
            }
        }
        for (int i = 0; i < controlViews.size(); i++) {
            if (((BasePlayControlView) controlViews.get(i)).getClass() == EmptyFeatureView.class) {
                sortedViews.add((BasePlayControlView) controlViews.get(i));
            }
        }
        controlViews = sortedViews;
        // Existing pages are emptied before refilling. The page count is not changed, so a shorter
        // list leaves trailing pages blank.
        for (int i = 0; i < viewList.size(); i++) {
            ((LinearLayout) ((View) viewList.get(i)).findViewById(R.id.ll_common_features)).removeAllViews();
        }
        for (int i = 0; i < sortedViews.size(); i++) {
            FileLogger.logError("ctrl", ((BasePlayControlView) sortedViews.get(i)).getFeaturesTag() + "-");
            int page = i / 5;
            if (page < viewList.size()) {
                ViewGroup featureLayout = (LinearLayout) ((View) viewList.get(page)).findViewById(R.id.ll_common_features);
                View featureView = (BasePlayControlView) sortedViews.get(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                params.gravity = 17;
                params.weight = 1.0F;
                featureView.setLayoutParams(params);
                featureLayout.addView(featureView);
            }
        }
    }

    /**
     * Updates both unit labels, then the current temperature and the player view's copy. For
     * example, 293.15 K in "℉" mode sends "68℉" to onErrorCodeReceived with code 0. The forecast
     * list is redrawn only when its unit actually changes.
     */
    public final void refreshTemperatureUnit() {
        if (this.tv_temp_unit != null) {
            this.tv_temp_unit.setText(this.temperatureUnit);
        }
        if (this.tv_weather_temp_unit != null) {
            this.tv_weather_temp_unit.setText(this.temperatureUnit);
        }
        if (this.weatherData != null) {
            if (this.tv_weather_temp != null) {
                this.tv_weather_temp.setText(formatWeatherTemp(this.weatherData));
            }
            PlayerListener videoListener = playController.playerView;
            if (videoListener != null) {
                videoListener.onErrorCodeReceived(0, formatWeatherTemp(this.weatherData) + this.temperatureUnit);
            }
        }
        WeatherAdapter adapter = this.weatherAdapter;
        if (adapter != null) {
            String unit = this.temperatureUnit;
            if (!unit.equals(adapter.unit)) {
                adapter.unit = unit;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onPetCallClick() {
        playController.startFeedCall();
    }

    @Override
    public final void onQuickReply() {
        ArrayList voiceMails = playController.aiFilterList;
        // With no voice mails, owners are sent to record one and shared users get a toast; a fast
        // repeat click does nothing. With exactly one mail it plays at once. With more, a picker is
        // shown.
        if (voiceMails.isEmpty()) {
            if (!CommonUtils3.isFastClick()) {
                if (playController.cameraInfo.isShare()) {
                    ToastUtils.getInstance().sendToastMessage(0, getString(R.string.com_bell_quick_reply_is_null));
                    return;
                }
                startActivity(LeaveMessageActivity.class);
            }
            return;
        }
        // The list dialog is built on the first multi-mail reply and reused afterwards. Its cancel
        // button uses ControlLiveClickListener case 9, and item taps go to ControlLiveCallback
        // case 4.
        if (voiceMails.size() != 1) {
            if (quickReplyDialog == null) {
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.bottom_dialog_quick_reply_list, null, false);
                Context context = getContext();
                quickReplyDialog = new BottomDialog(context, view, true);
                RecyclerView rvVoiceList = (RecyclerView) view.findViewById(R.id.rv_voice_list);
                ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(new ControlLiveClickListener(this, 9));
                this.quickReplyAdapter = new VoiceMailAdapter3();
                rvVoiceList.setLayoutManager(new LinearLayoutManager(getContext()));
                rvVoiceList.setAdapter(this.quickReplyAdapter);
                this.quickReplyAdapter.setData(playController.aiFilterList);
                this.quickReplyAdapter.clickListener = new ControlLiveCallback(this, 4);
            } else if (this.quickReplyAdapter != null) {
                this.quickReplyAdapter.setData(playController.aiFilterList);
            }
            quickReplyDialog.show();
            return;
        }
        // A single mail plays at once, but a second tap while voiceMailPlaying is true is ignored.
        // Message 1004 is queued 1000 ms after playback starts.
        if (!voiceMailPlaying) {
            voiceMailPlaying = true;
            playController.playVoiceMail((VoiceMailInfo) voiceMails.get(0));
            handler.sendEmptyMessageDelayed(1004, 1000L);
        }
    }

    /**
     * 显示或收起云台控制布局，显示时收起预置位布局。
     *
     * @param isPtzShow 是否显示云台控制布局
     */
    public final void showCloudControl(boolean isPtzShow) {
        // In extended mode the panel gets the black popup background before it animates.
        if (playController.extendedMode) {
            rl_cloud_control.setBackground(getResources().getDrawable(R.drawable.bg_play_control_pop_black));
        }
        if (isPtzShow) {
            if (this.pushUpInAnimation == null) {
                this.pushUpInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
            }
            rl_cloud_control.setVisibility(View.VISIBLE);
            rl_cloud_control.startAnimation(this.pushUpInAnimation);
            // Opening this pad closes the preset pad, so the two are never shown open together.
            if (rl_cloud_control_preset.getVisibility() == View.VISIBLE) {
                showPtzCloudView(false);
            }
            return;
        }
        // Stays visible so that the slide-out animation can be drawn. PresetAnimationListener case
        // 1 gets the animation's end.
        rl_cloud_control.setVisibility(View.VISIBLE);
        if (this.pushUpOutAnimation == null) {
            this.pushUpOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_out);
        }
        this.pushUpOutAnimation.setAnimationListener(new PresetAnimationListener(this, 1));
        rl_cloud_control.startAnimation(this.pushUpOutAnimation);
    }

    @Override
    public final void onNightColor() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), DayNightActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("status", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public final void stopIntercom() {
        playController.startCloudPlayback();
    }

    /**
     * A null direction is ignored. Unlike startPtz, the queued 1002 message carries the direction
     * in obj for the handler.
     */
    public final void continueStartPtz(String message) {
        if (message == null) {
            return;
        }
        FileLogger.logWarn("continueStartPtz", "ControlLiveFragment=".concat(message));
        ptzPressed = true;
        ptzUpFlag = false;
        Message msg = Message.obtain();
        msg.what = 1002;
        msg.obj = message;
        handler.sendMessageDelayed(msg, 200L);
        playController.ptzMove(message);
    }

    @Override
    public final void onAttach(Context context) {
        // The host is checked before super.onAttach, so a host that is not a PlayerListener fails
        // with a RuntimeException naming the context.
        if (!(context instanceof PlayerListener)) {
            throw new RuntimeException(context.toString() + " must implement ABC_Listener");
        }
        playListener = (PlayerListener) context;
        super.onAttach(context);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape, or any tab other than 0, hides the control area and the PTZ pad and dismisses
        // an open sort sheet. For special devices it also hides the weather and map back buttons,
        // which come back in portrait on tab 0.
        if (newConfig.orientation == 2 || this.playListener.getCurrentPosition() != 0) {
            rl_live_control.setVisibility(View.GONE);
            Dialog dialog = this.optionSortSheet;
            if (dialog != null && dialog.isShowing()) {
                this.optionSortSheet.dismiss();
            }
            if (playController.specialDevice) {
                this.tv_weather_back.setVisibility(View.GONE);
                this.tv_map_back.setVisibility(View.GONE);
            }
            rl_cloud_control.setVisibility(View.GONE);
        } else {
            rl_live_control.setVisibility(View.VISIBLE);
            if (this.playController.specialDevice) {
                this.tv_weather_back.setVisibility(View.VISIBLE);
                this.tv_map_back.setVisibility(View.VISIBLE);
            }
        }
        // Special devices close both panels after any change, so a reopened panel is laid out for
        // the new orientation.
        if (this.playController.specialDevice) {
            closeWeather();
            closeMap();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_camera_control, null);
        this.rootView = inflate;
        // getArguments must not be null here, or the getInt call throws. pageType defaults to 0.
        this.pageType = getArguments().getInt("type", 0);
        ButterKnife.bind(this, inflate);
        // Both playController checks run right after binding, which is why the presenter must be
        // set before the view is created.
        if (playController.extendedMode) {
            this.rootView.findViewById(R.id.rl_content).setBackgroundColor(getResources().getColor(R.color.dark));
        }
        if (playController.specialDevice) {
            this.tv_weather_back.setVisibility(View.VISIBLE);
            this.tv_map_back.setVisibility(View.VISIBLE);
            refreshWeatherView();
        }
        Context context = getContext();
        MenuPopupWindow popup = new MenuPopupWindow(context);
        popup.yOffset = -10;
        popup.setContentView(LayoutInflater.from(context)
                .inflate(R.layout.layout_popup_camera_control_sort, null));
        TextView tvSort = (TextView) popup.getContentView().findViewById(R.id.tv_content);
        // 主题白情况下处理图标和背景
        if (CommonUtils2.pageCount == 1) {
            tvSort.setBackground(context.getResources().getDrawable(R.drawable.popup_camera_control_sort_white));
            ((ImageView) popup.getContentView().findViewById(R.id.iv)).setImageResource(R.drawable.ic_triangle_down_white);
            tvSort.setTextColor(context.getResources().getColor(R.color.font_new_dark_2));
        }
        tvSort.setOnClickListener(new ClickDispatcher(popup, 8));
        // -2 is WRAP_CONTENT. The background is transparent. Soft input mode 16 is
        // SOFT_INPUT_ADJUST_RESIZE, and the popup is focusable and closes on outside touch.
        popup.setWidth(-2);
        popup.setHeight(-2);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setAnimationStyle(R.style.ControlSortPopAnimation);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setSoftInputMode(16);
        sortPopup = popup;
        popup.fragment = new ControlLiveClickListener2(this, 7);
        String deviceId = this.playController.cameraInfo.getDeviceID();
        String localControlFeatures = PreferenceStore.defaultStore.decodeString(deviceId);
        FileLogger.logError("ctrl", "before sort " + localControlFeatures);
        // A saved order such as "map-weather" is split on "-" into tags. An empty or missing entry
        // uses the device's default set.
        if (TextUtils.isEmpty(localControlFeatures)) {
            controlViews = PlayControlViews.createControlViewsForDevice(getContext(), playController.cameraInfo, this);
        } else {
            String[] array = localControlFeatures.split("-");
            controlViews = PlayControlViews.createControlViews(getContext(), playController.cameraInfo, array, this);
        }
        this.viewList = new ArrayList<>();
        if (controlViews != null && controlViews.size() != 0) {
            int featureViewNum = 5;
            // Pads to a full row of five. For example, 7 views give 7 % 5 = 2, so 3 placeholders
            // are added for 10 views on 2 pages. 10 views need none.
            int emptyNum = controlViews.size() % featureViewNum == 0 ? 0 : featureViewNum - controlViews.size() % featureViewNum;
            for (int i = 0; i < emptyNum; i++) {
                controlViews.add(new EmptyFeatureView(getContext(), PlayMode.NORMAL_SMALL, this));
            }
            int pageCount = (int) Math.ceil(controlViews.size() / 5.0);
            for (int i = 0; i < pageCount; i++) {
                this.viewList.add(inflater.inflate(R.layout.item_pair_control_feature, null));
            }
            // Each view goes to page i / 5. A view that already has a parent is detached by
            // clearing that parent, because addView throws IllegalStateException for a child that
            // has a parent. Every view, placeholders included, gets the sort-popup listener,
            // ControlLiveListener case 6.
            for (int i = 0; i < controlViews.size(); i++) {
                FileLogger.logError("ctrl", controlViews.get(i) + " - ");
                if (i / featureViewNum < this.viewList.size()) {
                    ViewGroup featureLayout = (LinearLayout) ((View) this.viewList.get(i / featureViewNum))
                            .findViewById(R.id.ll_common_features);
                    View view = (BasePlayControlView) controlViews.get(i);
                    ViewGroup parent = (LinearLayout) view.getParent();
                    if (parent != null) {
                        parent.removeAllViews();
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                    params.gravity = 17;
                    params.weight = 1.0f;
                    view.setLayoutParams(params);
                    featureLayout.addView(view);
                }
                ((BasePlayControlView) controlViews.get(i)).setOnSortPopupClick(new ControlLiveListener(this, 6));
            }

            // The preview guide is shown once per install, as the preference flag is set before
            // showing it. It is skipped for device type 16 or a detached fragment, and it is told
            // whether there are more than 6 views.
            if (!PreferenceStore.defaultStore.getBoolean("IS_SHOW_CAMERA_GUIDE", false)) {
                PreferenceStore.putBoolean("IS_SHOW_CAMERA_GUIDE", true);
                if (playController.cameraInfo.getDevTypeID() != 16 && getActivity() != null) {
                    ((AppInterface) CommonUtils3.navigateToObject("/app/app/activity/take"))
                            .showPreviewGuide2(controlViews.size() > 6, getActivity());
                }
            }
        }

        if (this.viewList != null) {
            int viewListSize = this.viewList.size();
            this.pageDotList.clear();
            this.indicatorLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_indicator);
            //单页不显示指示器
            if (viewListSize != 1) {
                for (int i = 0; i < viewListSize; i++) {
                    ImageView imageView = new ImageView(getContext());
                    // The first dot uses the green shape and the others the gray one with a 7 dp
                    // left margin. All are 8 dp square.
                    if (i == 0) {
                        LinearLayout.LayoutParams params = com.google.android.gms.common.internal.OooOo00.OooO0o(imageView,
                                R.drawable.shap_oval_gree, -2, -2);
                        params.width = DisplayUtils.dipToPx(getContext(), 8.0f);
                        params.height = DisplayUtils.dipToPx(getContext(), 8.0f);
                        imageView.setLayoutParams(params);
                    } else {
                        LinearLayout.LayoutParams layoutParams = com.google.android.gms.common.internal.OooOo00.OooO0o(imageView,
                                R.drawable.shape_oval_gray, -2, -2);
                        layoutParams.width = DisplayUtils.dipToPx(getContext(), 8.0f);
                        layoutParams.height = DisplayUtils.dipToPx(getContext(), 8.0f);
                        layoutParams.setMargins(DisplayUtils.dipToPx(getContext(), 7.0f),
                                0, 0, 0);
                        imageView.setLayoutParams(layoutParams);
                    }
                    pageDotList.add(imageView);
                    if (indicatorLayout != null) {
                        indicatorLayout.addView(imageView);
                    }
                }
            }
        }

        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(this, 3);
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.vp_camera_control);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new IndicatorPageListener(this, 1));
        // After recreation the child fragment manager may already hold the cloud fragment, so it
        // is reused and shown instead of being added twice. A new one gets the presenter and
        // "type" 2. The callback is set again in both cases.
        if (ConfigUtils.getCloudStorageEnable(this.playController.context) == 1) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
            ControlPlayBackCloudFragmentNew existing = (ControlPlayBackCloudFragmentNew) childFragmentManager
                    .findFragmentById(R.id.layout_basic_control_cloud);
            if (existing == null) {
                this.cloudPlayBackFragment = new ControlPlayBackCloudFragmentNew();
                this.cloudPlayBackFragment.presenter = this.playController;
                Bundle cloudArgs = new Bundle();
                cloudArgs.putSerializable("type", 2);
                this.cloudPlayBackFragment.setArguments(cloudArgs);
                transaction.add(R.id.layout_basic_control_cloud, this.cloudPlayBackFragment);
            } else {
                this.cloudPlayBackFragment = existing;
                transaction.show(existing);
            }
            this.cloudPlayBackFragment.callback = new ControlLiveCallback(this, 2);
            transaction.commit();
        }
        // Both pads are wired the same way. The second call's preset adapter is the one left on
        // rv_prefabrication.
        setupPtzView(this.rv_cloud);
        setupPtzView(this.rv_cloud_preset);

        //云台校准-点击
        BaseDeviceInfo info = this.playController.cameraInfo;
        if (info != null) {
            // The underlined calibration link is shown only when getPtc() is 1, while its click
            // listener is set whenever camera info exists.
            if (info.getPtc() == 1) {
                mPtzCalibration.setVisibility(View.VISIBLE);
                mPtzCalibration.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mPtzCalibration.getPaint().setAntiAlias(true);
            } else {
                mPtzCalibration.setVisibility(View.GONE);
            }
            mPtzCalibration.setOnClickListener(new ControlLiveClickListener2(this, 4));
        }

        //彩色夜视亮度
        circleProgressView.setPosition(1);
        layoutLightBrightness.setOnClickListener(new ControlLiveClickListener(this, 2));
        circleProgressView.setDismissListener(new DismissListener(9));
        circleProgressView.setChangeListener(new ControlLiveListener(this, 2));
        //天气、地图
        if (this.playController.specialDevice && tv_go_setting != null) {
            tv_go_setting.setOnClickListener(new ControlLiveClickListener(this, 12));
        }
        // Weather and map controls are wired only for special devices with both coordinates
        // non-zero. The unit is loaded from preferences, defaulting to "℉", before the labels are
        // refreshed.
        if (this.playController.specialDevice && playController.cameraInfo.getLatitude() != 0.0
                && playController.cameraInfo.getLongitude() != 0.0) {
            FileLogger.logInfo("location---", playController.cameraInfo.getLatitude()
                    + "longitude---" + playController.cameraInfo.getLongitude());
            double lat = playController.cameraInfo.getLatitude();
            double lng = playController.cameraInfo.getLongitude();
            naviLatLng = new NaviLatLng(lat, lng);
            if (tv_get_more != null) {
                tv_get_more.setOnClickListener(new ControlLiveClickListener(this, 13));
            }
            if (ll_temp_unit_switcher != null) {
                ll_temp_unit_switcher.setOnClickListener(new ControlLiveClickListener(this, 14));
            }
            if (out_weather != null) {
                out_weather.setOnClickListener(new ControlLiveClickListener(this, 15));
            }

            ArrayList weatherList = new ArrayList<>();
            weatherAdapter = new WeatherAdapter(weatherList);

            temperatureUnit = PreferenceStore.defaultStore.getString("temp_unit_key", "℉");
            refreshTemperatureUnit();

            if (rv_weather != null) {
                rv_weather.setAdapter(weatherAdapter);
                rv_weather.setLayoutManager(new LinearLayoutManager(getActivity()));
            }

            if (iv_sign_add != null) {
                iv_sign_add.setOnClickListener(new ControlLiveClickListener(this, 16));
            }
            if (iv_sign_location != null) {
                iv_sign_location.setOnClickListener(new ControlLiveClickListener(this, 17));
            }
            out_map.setOnClickListener(new ControlLiveClickListener(this, 18));
            if (tv_go_setting2 != null) {
                tv_go_setting2.setOnClickListener(new ControlLiveClickListener(this, 19));
            }
            if (tv_go_setting3 != null) {
                tv_go_setting3.setOnClickListener(new ControlLiveClickListener(this, 20));
            }
        }
        //湿温度
        mScaleTemperatureView.initViews();
        mScaleHumidityView.initViews();
        layoutTempHum.setOnClickListener(new ControlLiveClickListener(this, 1));

        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears queued 1002 and 1004 messages and posted zoom runnables, so none of them runs
        // after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // Hide and show count only while the listener is on tab 0. On other tabs, onPageSwitched
        // handles visibility.
        if (playListener.getCurrentPosition() == 0) {
            onVisibilityChanged2(!z);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.paused = true;
        // Called before the recording check, as it is in stopIntercom. An active recording is
        // stopped and its overlays cleared. Play for pageType stops only when this page is visible
        // and on tab 0.
        playController.startCloudPlayback();
        if (isRecording()) {
            showRecordView(false, false);
            playListener.showRecordView(false);
            playListener.showPlayRecordView(pageType, true, false);
            playController.stopRecordVideo(pageType);
        }
        if (getUserVisibleHint() && playListener.getCurrentPosition() == 0) {
            playController.stopPlayMode(pageType);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.paused = false;
        // Settings are queried and the buttons reset before preview resumes. Preview resumes only
        // when the page is visible and the listener is on tab 0.
        this.playController.queryIvrSetting();
        clearFeatureCallbacks();
        if (getUserVisibleHint() && playListener != null && playListener.getCurrentPosition() == 0) {
            FileLogger.logWarn("tag", "deviceController-ControlLiveFragment-onResume");
            playController.switchToPreview();
            if (playListener != null) {
                playListener.onStartCapture();
            }
        }
    }

    public final void scaleZoomView(float scale) {
        FileLogger.logError("ctrl", "ControlLiveFragment scaleValue = " + scale);
        if (expand_zoom_layout == null) {
            return;
        }
        // The zoom strip is updated through the handler rather than inside this call, and only
        // when the strip is bound.
        handler.post(new ZoomScaleRunnable(this, scale, 0));
    }

    @Override
    public final void onMotionAlarm() {
        if (playController.cameraInfo.getIdt2() > 0) {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), DetectionSettingActivity.class);
                getActivity().startActivity(intent);
            }
        } else if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), MotionActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Returns false and shows the "device can't speak" dialog when the camera has a microphone
     * (getMen() above 0) that is off in deviceParams, or a speaker (getSen() above 0) that is off.
     * Without params or camera info, voice is allowed.
     */
    public final boolean setVoiceDialog() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        BaseDeviceInfo baseDeviceInfo = playController.cameraInfo;
        if (deviceParams != null && baseDeviceInfo != null
                && ((baseDeviceInfo.getMen() > 0 && deviceParams.getMicrophone() == 0)
                || (baseDeviceInfo.getSen() > 0 && deviceParams.getSpeaker() == 0))) {
            Context context = playController.context;
            CommonUtils2.createMessageDialog(context, context.getString(R.string.alert_tips),
                    playController.context.getString(R.string.alert_device_cant_speak),
                    playController.context.getString(R.string.com_ok), new DialogClickListener(0, this),
                    playController.context.getString(R.string.com_cancel),
                    new DialogClickListener2(24), false);
            return false;
        }
        return true;
    }

    /**
     * z1 sets the bell intercom's talk state and both flags go to its style. z enables or disables
     * the voice changer found under the "voiceChanger" tag.
     */
    public final void setVoiceTalkView(boolean z, boolean z1) {
        BasePlayControlView view = PlayControlViews.findViewByFeaturesTag("BellIntercomView", controlViews);
        if (view != null && view instanceof BellIntercomView) {
            BellIntercomView bellIntercomView = (BellIntercomView) view;
            bellIntercomView.setTalk(z1);
            bellIntercomView.updateStyle(z, z1);
        }
        BasePlayControlView voiceChanger = PlayControlViews.findViewByFeaturesTag("voiceChanger", controlViews);
        if (voiceChanger != null && voiceChanger instanceof SoundTouchView) {
            ((SoundTouchView) voiceChanger).setEnable(z);
        }
    }

    @Override
    public final void stopRecordVideo() {
        playListener.showRecordView(false);
        playController.stopRecordVideo(pageType);
    }
}
