/*
 * Builds the lists of play-control button views for a camera from fixed arrays of feature tags.
 * Each factory walks a tag array in order and switches on each tag. It checks capability fields on
 * CameraInfo, plus shared values in CommonUtils2, ConfigUtils and DeviceManager, and appends a
 * view with its label, theme color, icon and click listener; unknown tags and failed checks add
 * nothing. The ForDevice methods pick a tag array from the device type and hnt value and delegate
 * to createControlViews, while createHuntControlViews and createPairControlViews build hunt and
 * pair variants bound to a fragment. refreshViews, findViewByFeaturesTag and destroyViews act on
 * an already built list by matching each view's feature tag.
 */
package app.control.view;

import app.dispatch3.ThreadLocalHolder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.HuntPirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.AlarmEventView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BellIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.CalendarOpenView;
import com.fenrofen.base.view.widget.playcontrolview.ChimeReminderView;
import com.fenrofen.base.view.widget.playcontrolview.CloseCamera;
import com.fenrofen.base.view.widget.playcontrolview.DeleteSdRecordView;
import com.fenrofen.base.view.widget.playcontrolview.DownloadSdRecordView;
import com.fenrofen.base.view.widget.playcontrolview.HangUpView;
import com.fenrofen.base.view.widget.playcontrolview.HumitureView;
import com.fenrofen.base.view.widget.playcontrolview.IntercomView;
import com.fenrofen.base.view.widget.playcontrolview.LightBrightnessView;
import com.fenrofen.base.view.widget.playcontrolview.LightScheduleView;
import com.fenrofen.base.view.widget.playcontrolview.LightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.MapView;
import com.fenrofen.base.view.widget.playcontrolview.MicrophoneView;
import com.fenrofen.base.view.widget.playcontrolview.MotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.MusicPlayView;
import com.fenrofen.base.view.widget.playcontrolview.NightColorSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.PetBarkAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.PetCallView;
import com.fenrofen.base.view.widget.playcontrolview.ValviViaSetView;
import com.fenrofen.base.view.widget.playcontrolview.PetFoodControlView;
import com.fenrofen.base.view.widget.playcontrolview.PictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.PirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.PirSetView;
import com.fenrofen.base.view.widget.playcontrolview.PlayBackCloudView;
import com.fenrofen.base.view.widget.playcontrolview.PlayBackSdView;
import com.fenrofen.base.view.widget.playcontrolview.PrefabricationPointView;
import com.fenrofen.base.view.widget.playcontrolview.PtzControlView;
import com.fenrofen.base.view.widget.playcontrolview.QuickReplyView;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.RecordVoiceView;
import com.fenrofen.base.view.widget.playcontrolview.RelayOnView;
import com.fenrofen.base.view.widget.playcontrolview.RgbLightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.ScreenshotView;
import com.fenrofen.base.view.widget.playcontrolview.SirenView;
import com.fenrofen.base.view.widget.playcontrolview.SoundLightAlarmSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.SoundTouchView;
import com.fenrofen.base.view.widget.playcontrolview.TamperAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.TimeLapsePhotographyView;
import com.fenrofen.base.view.widget.playcontrolview.TourView;
import com.fenrofen.base.view.widget.playcontrolview.VoiceChangerView;
import com.fenrofen.base.view.widget.playcontrolview.WeatherView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntBellIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntCalendarOpenView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntDeleteSdRecordView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntDeviceAlbumView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntDownloadSdRecordView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntMapView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntMotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntPlayBackView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntRecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntScreenshotView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntTimeLapsePhotographyView;
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntWeatherView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairAlarmEventView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairAovVideoTypeView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairAutoCalibrateView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairCalendarView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairCloseCamera;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairDeleteSdRecordView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairDownloadRecordView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairHandTrackView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairIntercomLargeView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairLightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairMicrophoneLargeView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairMotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPetCallView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPlaySpeedView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPrefabricationPointView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPreviewSwitchSingleMode;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairPtzControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairQuickReplyView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSMBVideoTypeView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSirenView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSoundTouchView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairSwitchSingleMode;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairTourView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PairZoomControlView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PanoramicDefenseView;
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PlayBackView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.TouchDispatchListener;
import com.dormelin.weeye.view.fragment.BasePairControlFragmentNew;
import com.dormelin.weeye.view.fragment.BasePlayFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.ConfigUtils;
import app.util.CommonUtils2;

import app.intercom.playcontrol.IntercomLongClickListener;


import app.callback11.DeviceManager;

import app.baby.ClickDispatcher;

import app.device.CameraInfoUtils;



/**
 * Has no instance state and no constructor logic, so everything is reached through its static
 * arrays and methods; the abstract modifier only stops it from being instantiated.
 */
public abstract class PlayControlViews {


    /**
     * Used by createControlViewsForDevice when no other device-type case applies, and also for
     * types 2, 7 and 18 without hnt 2 and type 3 when retryCount is 1. The order of the entries
     * becomes the order of views in the returned list, because createControlViews appends in
     * iteration order.
     */
    public static final String[] defaultViewTags = {
            "PlayBackSdView",
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "RecordVideoView",
            "PetCallView",
            "PetFoodControlView",
            "PetFoodSetControlView",
            "MotionAlarmView",
            "PirAlarmView",
            "PtzControlView",
            "PairPrefabricationPoint",
            "SoundTouchView",
            "RgbLightSwitchView",
            "CloseCamera",
            "HumitureView",
            "PetBarkAlarmView",
            "MusicPlayView",
            "MultiView",
            "TamperAlarmView",
            "LightSwitchView",
            "TimeLapsePhotography",//延时拍摄
            "SirenView",
            "quick_reply",
            "LightBrightnessView",//灯光亮度
            "SoundLightAlarmView",
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };

    /**
     * Default list for createHuntViewsForDevice, replaced by sdRecordViewTags when the device type
     * is not 2 and hnt is 2. It is fed to createControlViews, so its CalendarOpenView and
     * AlarmView entries are dropped there when retryCount is 1 and the camera has no call feature.
     */
    public static final String[] huntDefaultViewTags = {
            "CalendarOpenView",
            "AlarmView",
            "ScreenshotView",
            "RecordVideoView",
            "DownloadSdRecordView",
            "DeleteSdRecordView",
            "PictureVideoView",
    };

    /**
     * Chosen by createControlViewsForDevice for device type 16. In createControlViews that same
     * type makes BellIntercomView skip the hasVideoCallType4 test, so a type-16 list built from
     * this array always includes it.
     */
    public static final String[] doorbellViewTags = {
            "ScreenshotView",
            "RecordVideoView",
            "PictureVideoView",
            "PirSetView",
            "BellIntercomView",
    };

    /**
     * Default match list for refreshViews. Any built view whose feature tag equals an entry here
     * is reset to its normal state, and a view whose tag is absent is left as it is. No factory in
     * this class is given this array, so its entries act only as match keys.
     */
    public static final String[] fullViewTags = {
            "PlayBackSdView",
            "ScreenshotView",
            "IntercomView",
            "RecordVideoView",
            "PtzControlView",
            "AlarmView",
            "PirSetView",
            "BellIntercomView",
            "HumitureView",
            "LightScheduleView",
            "LightBrightnessView",
            "SoundTouchView",
            "MusicPlayView",
            "MultiView",
            "TamperAlarmView",
            "PirAlarmView",
            "PetBarkAlarmView",

            "PictureVideoView",
            "DeleteVideo",
            "SirenView",
            "quick_reply",

            "SwitchCloudVersionView",
            "DegreeTour",
            "DownloadSdRecordView",
            "DeleteSdRecordView",
            "play_speed",
            "TYPE_CLOUD_VIDEO_SHARE",
            "TYPE_CLOUD_VIDEO_DOWNLOAD",
            "TimeLapsePhotography",//延时拍摄
            "SWITCH_SINGLE_MODE",
    };

    /**
     * Chosen by createControlViewsForDevice for device type 4, not type 5. Of the arrays in this
     * class, only this one carries relayOnView, so among the device-type lists only type 4 can
     * yield the relay control, and only when rel is positive.
     */
    public static final String[] type5ViewTags = {
            "PlayBackSdView",
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "RecordVideoView",
            "MotionAlarmView",
            "PirAlarmView",
            "PtzControlView",
            "SoundTouchView",
            "CloseCamera",
            "relayOnView",
            "PetBarkAlarmView",
            "MultiView",
            "TamperAlarmView",
            "HumitureView",
            "MusicPlayView",
            "SirenView",
            "quick_reply",
            "LightSwitchView",
            "SoundLightAlarmView",
            "TimeLapsePhotography",//延时拍摄
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };

    /**
     * Chosen for device type 5. Compared with type5ViewTags it adds the pet call and feed entries,
     * PairPrefabricationPoint, LightScheduleView and LightBrightnessView, each still gated by its
     * own capability check in createControlViews.
     */
    public static final String[] type4ViewTags = {
            "PlayBackSdView",
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "RecordVideoView",
            "PetCallView",
            "PetFoodControlView",
            "PetFoodSetControlView",
            "MotionAlarmView",
            "PirAlarmView",
            "PtzControlView",
            "PairPrefabricationPoint",
            "SoundTouchView",
            "CloseCamera",
            "PetBarkAlarmView",
            "MultiView",
            "LightSwitchView",
            "TamperAlarmView",
            "LightScheduleView",
            "LightBrightnessView",
            "SirenView",
            "quick_reply",
            "TimeLapsePhotography",//延时拍摄
            "SoundLightAlarmView",
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };

    /**
     * Chosen for device type 3 only when CommonUtils2.retryCount is not 1. Under that same
     * condition createControlViews forces PlayMode.BABY_MONITOR, so this list is always built in
     * that mode when picked through createControlViewsForDevice.
     */
    public static final String[] babyMonitorViewTags = {
            "PlayBackSdView",
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "RecordVideoView",
            "PetCallView",
            "PetFoodControlView",
            "PetFoodSetControlView",
            "PtzControlView",
            "SoundTouchView",
            "MotionAlarmView",
            "PirAlarmView",
            "HumitureView",
            "MusicPlayView",
            "MultiView",
            "TamperAlarmView",
            "RgbLightSwitchView",
            "CloseCamera",
            "PetBarkAlarmView",
            "LightSwitchView",
            "TimeLapsePhotography",//延时拍摄
            "SoundLightAlarmView",
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };

    /**
     * Chosen for device type 6. Its voiceRecord, voiceMicrophone, voiceChanger, charmView and
     * voiceHangUp entries appear in no other array here, and only createControlViews has cases for
     * them.
     */
    public static final String[] voiceViewTags = {
            "PlayBackSdView",
            "voiceRecord",
            "voiceMicrophone",
            "voiceChanger",
            "charmView",
            "voiceHangUp",
            "SoundLightAlarmView",
            "NightColorSwitchView"
    };

    /**
     * Chosen for device type 8. Compared with the default list it drops the pet, RGB, humiture,
     * bark, music, MultiView, PairPrefabricationPoint and time-lapse entries and adds
     * LightScheduleView.
     */
    public static final String[] type8ViewTags = {
            "PlayBackSdView",
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "RecordVideoView",
            "MotionAlarmView",
            "PirAlarmView",
            "PtzControlView",
            "SoundTouchView",
            "CloseCamera",
            "LightSwitchView",
            "TamperAlarmView",
            "LightScheduleView",
            "LightBrightnessView",
            "SirenView",
            "quick_reply",
            "SoundLightAlarmView",
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };

    /**
     * play_back, PREVIEW_SWITCH_SINGLE_MODE, AOV_SMB_TYPE, AOV_VIDEO_TYPE and HandTracking have
     * cases only in createPairControlViews, so this array yields its full set of views only
     * through that method.
     */
    public static final String[] pairAovViewTags = {
            "play_back",
            "PREVIEW_SWITCH_SINGLE_MODE",
            "AOV_SMB_TYPE",
            "AOV_VIDEO_TYPE",
            "BellIntercomView",
            "IntercomView",
            "MotionAlarmView",
            "PirAlarmView",
            "PtzControlView",
            "PairPrefabricationPoint",
            "SoundTouchView",
            "DegreeTour",
            "PetCallView",
            "HandTracking",
            "LightSwitchView",
            "CloseCamera",
            "SirenView",
            "ScreenshotView",
    };

    /**
     * Built like pairAovViewTags, but with ZOOM_CONTROL and PANORAMIC_DEFENSE.
     * createPairControlViews adds those two only when hez is non-empty and when psd is positive,
     * respectively.
     */
    public static final String[] pairZoomViewTags = {
            "play_back",
            "AOV_SMB_TYPE",
            "BellIntercomView",
            "IntercomView",
            "ZOOM_CONTROL",
            "MotionAlarmView",
            "PirAlarmView",
            "PtzControlView",
            "PANORAMIC_DEFENSE",
            "PairPrefabricationPoint",
            "DegreeTour",
            "HandTracking",
            "LightSwitchView",
            "CloseCamera",
            "SirenView",
            "SoundTouchView",
            "AOV_VIDEO_TYPE",
            "ScreenshotView",
    };

    /**
     * Through createPairControlViews, quick_reply becomes a PairQuickReplyView when hasHms holds,
     * and BellIntercomView becomes the large microphone view. split_screen has no case in any
     * factory here, so it contributes no view.
     */
    public static final String[] pairSplitViewTags = {
            "play_back",
            "BellIntercomView",
            "split_screen",
            "MotionAlarmView",
            "PirAlarmView",
            "SoundTouchView",
            "ScreenshotView",
            "IntercomView",
            "SirenView",
            "quick_reply",
            "LightSwitchView",
            "CloseCamera",
    };


    /**
     * Holds the same eight tags, in the same order, as calendarSplitViewTags.
     */
    public static final String[] calendarSplitViewTagsAlt = {
            "CalendarOpenView",
            "SWITCH_SINGLE_MODE",
            "split_screen",
            "play_speed",
            "AlarmView",
            "DownloadSdRecordView",
            "DeleteSdRecordView",
            "ScreenshotView",
    };


    /**
     * Through createPairControlViews these become PairCalendarView, PairSwitchSingleMode (spc bit
     * 0 and single view mode), PairPlaySpeedView, PairAlarmEventView, the download and delete
     * views that need ver >= 81, and PairPictureVideoView for ScreenshotView.
     */
    public static final String[] calendarSplitViewTags = {
            "CalendarOpenView",
            "SWITCH_SINGLE_MODE",
            "split_screen",
            "play_speed",
            "AlarmView",
            "DownloadSdRecordView",
            "DeleteSdRecordView",
            "ScreenshotView",
    };

    /**
     * Mixes play_back, which only the hunt and pair factories handle, with RgbLightSwitchView and
     * MusicPlayView, which only createControlViews handles. Which entries turn into views depends
     * on the factory the array is passed to.
     */
    public static final String[] rgbViewTags = {
            "ScreenshotView",
            "RecordVideoView",
            "IntercomView",
            "BellIntercomView",
            "CloseCamera",
            "PtzControlView",
            "SoundTouchView",
            "MusicPlayView",
            "RgbLightSwitchView",
            "play_back",
            "PictureVideoView",
    };

    /**
     * Through createControlViews, PetFoodSetControlView becomes a ValviViaSetView gated on
     * allowControl and pfp > 0, and PetCallView needs allowControl and pms > 0. play_back yields a
     * view only in the hunt and pair factories.
     */
    public static final String[] petViewTags = {
            "ScreenshotView",
            "RecordVideoView",
            "IntercomView",
            "BellIntercomView",
            "LaserLightView",
            "PetCallView",
            "PetFoodSetControlView",
            "TimingTeaseView",
            "PetMeowAlarmView",
            "MotionAlarmView",
            "PirAlarmView",
            "PetBarkAlarmView",
            "play_back",
            "PictureVideoView",
            "PetDiaryView",
    };

    /**
     * Contains neither the map nor the weather tag. Its pet, light and PTZ entries pass through
     * the same capability checks as in the other lists.
     */
    public static final String[] mapWeatherViewTags = {
            "PetAddMealView",
            "IntercomView",
            "BellIntercomView",
            "PetCallView",
            "PetFoodSetControlView",
            "WatchPlate",
            "LightSwitchView",
            "PtzControlView",
            "SoundTouchView",
            "ScreenshotView",
            "RecordVideoView",
            "play_back",
            "PictureVideoView"
    };

    /**
     * Chosen for device types 2, 7 and 18 when hnt is 2. In createControlViews, map and weather
     * are added with no capability check, and TimeLapsePhotography passes because hnt is 2.
     * PlayBackSdView still needs retryCount 1 or isHntTwo, plus isSdNotNeeded.
     */
    public static final String[] petMealViewTags = {
            "PlayBackSdView",
            "play_back",
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "SoundTouchView",
            "RecordVideoView",
            "PictureVideoView",
            "map",
            "weather",
            "MotionAlarmView",
            "PirAlarmView",
            "TimeLapsePhotography"
    };

    /**
     * Chosen by createHuntViewsForDevice when the device type is not 2 and hnt is 2. Through
     * createControlViews, both SD entries need ver >= 81. Download also needs avd == 1, while
     * delete needs allowControl and pbd == 1.
     */
    public static final String[] sdRecordViewTags = {
            "ScreenshotView",
            "RecordVideoView",
            "PictureVideoView",
            "DownloadSdRecordView",
            "DeleteSdRecordView"
    };

    /**
     * The map and weather entries are added with no capability check by each factory that has
     * cases for them. TimeLapsePhotography passes whenever hnt is 2, even with tlr at 0.
     */
    public static final String[] mapWeatherShareViewTags = {
            "play_back",
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "RecordVideoView",
            "TimeLapsePhotography",
            "map",
            "weather",
            "MotionAlarmView",
            "SoundTouchView",
            "PictureVideoView"
    };

    /**
     * Through createControlViews, the CalendarOpenView entry is skipped when retryCount is 1 and
     * the camera lacks every call feature. The capture and album entries are always added.
     */
    public static final String[] calendarSdViewTags = {
            "CalendarOpenView",
            "ScreenshotView",
            "RecordVideoView",
            "PictureVideoView",
            "DownloadSdRecordView",
            "DeleteSdRecordView"
    };

    /**
     * Used by refreshViews in place of fullViewTags when the device type is not 2 and hnt is 2.
     * TYPE_CLOUD_VIDEO_SHARE and TYPE_CLOUD_VIDEO_DOWNLOAD have no factory case here, so in this
     * class they act only as match keys for refreshViews.
     */
    public static final String[] cloudShareViewTags = {
            "PlayBackSdView",
            "play_back",
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "RecordVideoView",
            "PictureVideoView",
            "map",
            "weather",
            "MotionAlarmView",
            "PirAlarmView",
            "SoundTouchView",
            "TimeLapsePhotography"
            , "DownloadSdRecordView", "DeleteSdRecordView", "TYPE_CLOUD_VIDEO_SHARE", "TYPE_CLOUD_VIDEO_DOWNLOAD"
    };

    /**
     * Through createControlViews, SirenView here needs allowControl plus either sir > 0 on
     * firmware ver 56 and later, or flt > 0 on earlier versions.
     */
    public static final String[] sirenPetViewTags = {
            "ScreenshotView",
            "RecordVideoView",
            "IntercomView",
            "PetCallView",
            "SoundTouchView",
            "MotionAlarmView",
            "SirenView",
            "play_back",
            "PictureVideoView"
    };


    /**
     * Puts matched views back into their normal state. Example: devTypeID 5 with hnt 2 matches
     * against cloudShareViewTags, while devTypeID 2 with hnt 2 keeps fullViewTags. A null list is
     * ignored, but cameraInfo is dereferenced first, so it must be non-null.
     */
    public static void refreshViews(CameraInfo cameraInfo, List<BasePlayControlView> controlViews) {
        String[] viewTags = PlayControlViews.fullViewTags;
        if (cameraInfo.getDevTypeID() != 2) {
            if (cameraInfo.getHnt() == 2) {
                viewTags = PlayControlViews.cloudShareViewTags;
            }
        }
        if (controlViews != null) {
            // The outer loop is over tags and the inner loop over views, so every view whose tag
            // equals a listed tag is handled, including several views sharing one tag. The cost is
            // tags times views string comparisons. Each view's tag must be non-null, because
            // equals is called on it.
            for (String featureTag : viewTags) {
                for (BasePlayControlView playControlView : controlViews) {
                    if (playControlView.getFeaturesTag().equals(featureTag)) {
                        // A matched RelayOnView gets applyRelayState(true, false) rather than the
                        // generic reset. This differs from the (false, false) state
                        // createControlViews gives it at creation.
                        if (playControlView instanceof RelayOnView) {
                            ((RelayOnView) playControlView).applyRelayState(true, false);
                        } else {
                            playControlView.showNormalState();
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends a configured view for each tag in supportViews, keeping the array order. Returns
     * null, not an empty list, when supportViews is null; an empty array gives an empty list. A
     * repeated tag adds a second view, and unknown tags or failed checks add nothing. cameraInfo
     * is dereferenced by most cases, so it must be non-null.
     */
    public static ArrayList<BasePlayControlView> createControlViews(Context context, CameraInfo cameraInfo, String[] supportViews, PlayControlCallback playControlCallback) {
        ArrayList<BasePlayControlView> arrayList = new ArrayList<>();
        if (supportViews == null) {
            return null;
        }
        // The mode starts as NORMAL, and each later check may override it. retryCount 1 without a
        // call feature, or isHntTwo, gives NORMAL_SMALL; device type 3 with retryCount other than
        // 1 then forces BABY_MONITOR. Example: type 3, retryCount 0 and isHntTwo true ends as
        // BABY_MONITOR, because that check runs last.
        PlayMode playMode = PlayMode.NORMAL;
        if (CommonUtils2.retryCount == 1) {
            if (!CameraInfoUtils.hasSomeCallFeature(cameraInfo)) {
                playMode = PlayMode.NORMAL_SMALL;
            }
        }
        // Computed once and reused by the two playback cases, where it stands in for retryCount ==
        // 1.
        boolean isHntTwo = CameraInfoUtils.isHntTwo(cameraInfo);
        if (isHntTwo) {
            playMode = PlayMode.NORMAL_SMALL;
        }
        if (cameraInfo.getDevTypeID() == 3) {
            if (CommonUtils2.retryCount != 1) {
                playMode = PlayMode.BABY_MONITOR;
            }
        }
        // The string switch needs an exact, case-sensitive match. For example, "relayOnView"
        // matches but "RelayOnView" falls through to default.
        for (String featureTag : supportViews) {
            switch (featureTag) {

                // Added with no capability check. tvPlayControl gets the hunting-PIR label, theme
                // color 0, the btn_pir_alarm icon above the text and an enabled state. Clicks go
                // through PlayControlClickListener with code 15.
                case "PirSetView": {
                    PirSetView pirSetView = new PirSetView(context, "PirSetView", playMode, playControlCallback);
                    pirSetView.getContext();
                    ColorStateList pirSetColor = CommonUtils2.getThemeColorState(0, pirSetView.getContext());
                    pirSetView.tvPlayControl.setText(pirSetView.getContext().getString(R.string.device_setting_hunting_pir));
                    pirSetView.tvPlayControl.setTextColor(pirSetColor);
                    Resources resources = pirSetView.getContext().getResources();
                    ThreadLocal local = ThreadLocalHolder.threadLocal;
                    Drawable pirSetDrawable = resources.getDrawable(R.drawable.btn_pir_alarm, null);
                    pirSetView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, pirSetDrawable, null, null);
                    pirSetView.tvPlayControl.setEnabled(true);
                    pirSetView.tvPlayControl.setOnClickListener(new PlayControlClickListener(pirSetView, 15));
                    arrayList.add(pirSetView);
                    break;
                }
                // All four conditions must hold: the cloud storage setting is 1, retryCount is 1
                // or isHntTwo, the camera lacks every call feature, and cst > 0 or evt3 > 0.
                // Example: cst 0 with evt3 2 still passes the last test, while cst 0 with evt3 0
                // adds nothing.
                case "PlayBackCloudView":
                    if (ConfigUtils.getCloudStorageEnable(context) == 1) {
                        if ((CommonUtils2.retryCount == 1 || isHntTwo)) {
                            if (!CameraInfoUtils.hasSomeCallFeature(cameraInfo)) {
                                if (cameraInfo.getCst() > 0 || cameraInfo.getEvt3() > 0) {
                                    PlayBackCloudView playBackCloudView = new PlayBackCloudView(context, "PlayBackCloudView", playMode, playControlCallback);
                                    playBackCloudView.tvPlayControl.setText(playBackCloudView.getContext().getString(R.string.device_setting_cloud));
                                    // Theme color 5 and the light small icon are the defaults.
                                    // When pageCount is 1, both are replaced before anything is
                                    // applied.
                                    ColorStateList playBackColor = CommonUtils2.getThemeColorState(5, playBackCloudView.getContext());
                                    playBackCloudView.tvPlayControl.setTextColor(playBackColor);
                                    Resources resources = playBackCloudView.getContext().getResources();
                                    ThreadLocal local = ThreadLocalHolder.threadLocal;
                                    Drawable drawable = resources.getDrawable(R.drawable.btn_play_back_cloud_small, null);
                                    // dark theme uses its own text color and icon
                                    if (CommonUtils2.pageCount == 1) {
                                        playBackColor = CommonUtils2.getThemeColorState(1, playBackCloudView.getContext());
                                        playBackCloudView.tvPlayControl.setTextColor(playBackColor);
                                        drawable = playBackCloudView.getContext().getResources().getDrawable(R.drawable.btn_play_back_cloud_small_dark, null);
                                    }
                                    // The icon is set only after the pageCount branch, so the dark
                                    // drawable, when chosen, is the one attached rather than being
                                    // loaded and then overwritten.
                                    playBackCloudView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                    playBackCloudView.tvPlayControl.setEnabled(true);
                                    playBackCloudView.tvPlayControl.setOnClickListener(new PlayControlClickListener(playBackCloudView, 16));
                                    arrayList.add(playBackCloudView);
                                }
                            }
                        }
                    }
                    break;
                // Needs retryCount 1 or isHntTwo, plus CameraInfoUtils.isSdNotNeeded. It is styled
                // like the cloud view, with theme color 5, or color 1 and the dark icon when
                // pageCount is 1. Clicks use PlayControlClickListener code 17.
                case "PlayBackSdView":
                    if (CommonUtils2.retryCount == 1 || isHntTwo) {
                        if (CameraInfoUtils.isSdNotNeeded(cameraInfo)) {
                            PlayBackSdView playBackSdView = new PlayBackSdView(context, "PlayBackSdView", playMode, playControlCallback);
                            playBackSdView.tvPlayControl.setText(playBackSdView.getContext().getString(R.string.device_sd));
                            ColorStateList playBackColor = CommonUtils2.getThemeColorState(5, playBackSdView.getContext());
                            playBackSdView.tvPlayControl.setTextColor(playBackColor);
                            Resources resources = playBackSdView.getContext().getResources();
                            ThreadLocal local = ThreadLocalHolder.threadLocal;
                            Drawable drawable = resources.getDrawable(R.drawable.btn_play_back_sd_small, null);
                            // dark theme uses its own text color and icon
                            if (CommonUtils2.pageCount == 1) {
                                playBackColor = CommonUtils2.getThemeColorState(1, playBackSdView.getContext());
                                playBackSdView.tvPlayControl.setTextColor(playBackColor);
                                drawable = playBackSdView.getContext().getResources().getDrawable(R.drawable.btn_play_back_sd_small_dark, null);
                            }
                            playBackSdView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            playBackSdView.tvPlayControl.setEnabled(true);
                            playBackSdView.tvPlayControl.setOnClickListener(new PlayControlClickListener(playBackSdView, 17));
                            arrayList.add(playBackSdView);
                        }
                    }

                    break;
                // Added for every camera, with no capability check.
                case "RecordVideoView":
                    arrayList.add(new RecordVideoView(context, playMode, playControlCallback));
                    break;
                // Needs allowControl and slp > 0. Clicks go through
                // app.playback.ui.ClickDispatcher with code 26. That is a different class from the
                // imported app.baby.ClickDispatcher used in createHuntControlViews, and from
                // PlayControlClickListener, which also uses code 26 for the sound-light view.
                case "CloseCamera":
                    if (cameraInfo.isAllowControl()) {
                        if (cameraInfo.getSlp() > 0) {
                            CloseCamera closeCamera = new CloseCamera(context, "CloseCamera", playMode, playControlCallback);
                            closeCamera.tvPlayControl.setText(closeCamera.getContext().getString(R.string.device_len_switch));
                            closeCamera.tvPlayControl.setOnClickListener(new app.playback.ui.ClickDispatcher(closeCamera, 26));
                            arrayList.add(closeCamera);
                        }
                    }
                    break;
                // Needs allowControl and pms > 0. It gets theme color 0, the btn_pet_call icon and
                // PlayControlClickListener code 10.
                case "PetCallView":
                    if (cameraInfo.isAllowControl()) {
                        if (cameraInfo.getPms() > 0) {
                            PetCallView petCallView = new PetCallView(context, "PetCallView", playMode, playControlCallback);
                            ColorStateList callStyle = CommonUtils2.getThemeColorState(0, petCallView.getContext());
                            petCallView.tvPlayControl.setText(petCallView.getContext().getString(R.string.com_call_pet));
                            petCallView.tvPlayControl.setTextColor(callStyle);
                            Resources resources = petCallView.getContext().getResources();
                            ThreadLocal local = ThreadLocalHolder.threadLocal;
                            Drawable drawable = resources.getDrawable(R.drawable.btn_pet_call, null);
                            petCallView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            petCallView.tvPlayControl.setOnClickListener(new PlayControlClickListener(petCallView, 10));
                            arrayList.add(petCallView);
                        }
                    }
                    break;
                // Device type 16 gets the view without further checks. Any other type needs
                // hasVideoCallType4.
                case "BellIntercomView":
                    if (cameraInfo.getDevTypeID() == 16) {
                        arrayList.add(new BellIntercomView(context, playMode, playControlCallback));
                    } else {
                        if (CameraInfoUtils.hasVideoCallType4(cameraInfo)) {
                            arrayList.add(new BellIntercomView(context, playMode, playControlCallback));
                            cameraInfo.getHnt();
                        }
                    }
                    break;
                // With permission 3, vtk must be 3 and videoCallEnable must be 1; with any other
                // permission, vtk 3 alone is enough. Example: permission 3, vtk 3 and
                // videoCallEnable 0 adds nothing, while permission 1 with vtk 3 adds the view.
                case "IntercomView":
                    if (cameraInfo.getPermission() == 3) {
                        if (cameraInfo.getVtk() == 3) {
                            if (cameraInfo.getVideoCallEnable() == 1) {
                                arrayList.add(new IntercomView(context, playMode, playControlCallback));
                            }
                        }
                    } else {
                        if (cameraInfo.getVtk() == 3) {
                            arrayList.add(new IntercomView(context, playMode, playControlCallback));
                        }
                    }
                    break;
                case "SoundTouchView":
                    // All three checks must pass, so a type-16 camera never gets this view here,
                    // even when it has video-call type 4.
                    if (cameraInfo.getDevTypeID() != 16 && CameraInfoUtils.hasVideoCallType4(cameraInfo) && cameraInfo.getHnt() != 2) {
                        SoundTouchView soundTouchView = new SoundTouchView(context, "SoundTouchView", playMode, playControlCallback);
                        soundTouchView.soundType = 0;
                        // soundType is reset to 0 and the view's enabled flag is copied to
                        // tvPlayControl before updateStyle runs, so the style is computed from
                        // that state. The label and PlayControlClickListener code 27 are set
                        // afterwards.
                        soundTouchView.tvPlayControl.setEnabled(soundTouchView.enabled);
                        soundTouchView.updateStyle();
                        soundTouchView.tvPlayControl.setText(soundTouchView.getContext().getString(R.string.com_sound_touch_origina));
                        soundTouchView.tvPlayControl.setOnClickListener(new PlayControlClickListener(soundTouchView, 27));
                        arrayList.add(soundTouchView);
                    }
                    break;
                // Added for every camera, with no capability check.
                case "ScreenshotView":
                    arrayList.add(new ScreenshotView(context, playMode, playControlCallback));
                    break;
                // Needs allowControl and hasLtl. Both arms of the color choice yield theme color
                // 0. The icon is loaded with the single-argument getDrawable, and clicks use
                // PlayControlClickListener code 2.
                case "LightBrightnessView":
                    if (cameraInfo.isAllowControl()) {
                        if (CameraInfoUtils.hasLtl(cameraInfo)) {
                            LightBrightnessView lightBrightnessView = new LightBrightnessView(context, "LightBrightnessView", playMode, playControlCallback);
                            lightBrightnessView.getContext();
                            ColorStateList lightBrightnessColor = lightBrightnessView.getViewStyleType() == PlayMode.NORMAL_SMALL
                                    ? CommonUtils2.getThemeColorState(0, lightBrightnessView.getContext())
                                    : CommonUtils2.getThemeColorState(0, lightBrightnessView.getContext());
                            lightBrightnessView.tvPlayControl.setText(lightBrightnessView.getContext().getString(R.string.device_setting_light_adjust));
                            lightBrightnessView.tvPlayControl.setTextColor(lightBrightnessColor);
                            lightBrightnessView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, lightBrightnessView.getContext().getResources().getDrawable(R.drawable.btn_light_brightness), null, null);
                            lightBrightnessView.tvPlayControl.setOnClickListener(new PlayControlClickListener(lightBrightnessView, 2));
                            arrayList.add(lightBrightnessView);
                        }
                    }
                    break;
                case "RgbLightSwitchView":

                    // Both permission branches need ver >= 49 and rgb > 0, and permission 3 also
                    // needs switchLightEnable == 1. Example: permission 3, ver 50, rgb 1 and
                    // switchLightEnable 0 adds nothing; the same camera with permission 2 gets the
                    // view.
                    if (cameraInfo.getPermission() == 3) {
                        if (cameraInfo.getVer() >= 49) {
                            if (cameraInfo.getRgb() > 0) {
                                if (cameraInfo.getSwitchLightEnable() == 1) {
                                    RgbLightSwitchView rgbLightSwitchView = new RgbLightSwitchView(context, playMode, playControlCallback);
                                    arrayList.add(rgbLightSwitchView);
                                }
                            }
                        }

                    } else {
                        if (cameraInfo.getVer() >= 49) {
                            if (cameraInfo.getRgb() > 0) {
                                RgbLightSwitchView rgbLightSwitchView = new RgbLightSwitchView(context, playMode, playControlCallback);
                                arrayList.add(rgbLightSwitchView);
                            }
                        }

                    }
                    break;
                // Gated only by hasLightControl, with no allowControl check. updateDrawable(false,
                // false) sets the initial icon state before LightSwitchClickListener code 0 is
                // attached.
                case "LightSwitchView":
                    if (CameraInfoUtils.hasLightControl(cameraInfo)) {
                        LightSwitchView lightSwitchView = new LightSwitchView(context, "LightSwitchView", playMode, playControlCallback);
                        lightSwitchView.updateDrawable(false, false);
                        lightSwitchView.tvPlayControl.setOnClickListener(new LightSwitchClickListener(lightSwitchView, 0));
                        arrayList.add(lightSwitchView);
                    }
                    break;
                // Needs allowControl and flt > 0. The same flt field also gates SirenView on
                // firmware older than 56.
                case "LightScheduleView":
                    if (cameraInfo.isAllowControl()) {
                        if (cameraInfo.getFlt() > 0) {
                            LightScheduleView lightScheduleView = new LightScheduleView(context, "LightScheduleView", playMode, playControlCallback);
                            lightScheduleView.getContext();

                            int drawable;
                            ColorStateList lightScheduleColor;
                            // A NORMAL_SMALL style picks btn_light_schedule_small, and every other
                            // style picks btn_light_schedule. Both take theme color 0, and the
                            // chosen resource id is what either branch below loads.
                            if (lightScheduleView.getViewStyleType() == PlayMode.NORMAL_SMALL) {
                                lightScheduleColor = CommonUtils2.getThemeColorState(0, lightScheduleView.getContext());
                                drawable = R.drawable.btn_light_schedule_small;

                            } else {
                                lightScheduleColor = CommonUtils2.getThemeColorState(0, lightScheduleView.getContext());
                                drawable = R.drawable.btn_light_schedule;

                            }
                            lightScheduleView.tvPlayControl.setText(lightScheduleView.getContext().getString(R.string.device_setting_light_setting));
                            lightScheduleView.tvPlayControl.setTextColor(lightScheduleColor);
                            if (lightScheduleView.getViewStyleType() == PlayMode.NORMAL) {
                                Drawable lightScheduleDrawable = lightScheduleView.getContext().getResources().getDrawable(drawable);
                                lightScheduleView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, lightScheduleDrawable, null, null);

                            } else {
                                lightScheduleView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, lightScheduleView.getContext().getResources().getDrawable(drawable), null, null);
                            }

                            // Clicks use PlayControlClickListener code 3. The listener is attached
                            // after text, color and icon are in place.
                            lightScheduleView.tvPlayControl.setOnClickListener(new PlayControlClickListener(lightScheduleView, 3));
                            arrayList.add(lightScheduleView);
                        }
                    }
                    break;
                // Needs allowControl and dbd > 0. updateState(false, false) runs before
                // PlayControlClickListener code 9 is attached.
                case "PetBarkAlarmView":
                    if (cameraInfo.isAllowControl()) {
                        if (cameraInfo.getDbd() > 0) {
                            PetBarkAlarmView petBarkAlarmView = new PetBarkAlarmView(context, "PetBarkAlarmView", playMode, playControlCallback);
                            petBarkAlarmView.updateState(false, false);
                            petBarkAlarmView.tvPlayControl.setOnClickListener(new PlayControlClickListener(petBarkAlarmView, 9));
                            arrayList.add(petBarkAlarmView);
                        }
                    }
                    break;
                // Needs allowControl and hasFcb. updateState(false, false) runs before
                // PlayControlClickListener code 28 is attached.
                case "TamperAlarmView":
                    if (cameraInfo.isAllowControl()) {
                        if (CameraInfoUtils.hasFcb(cameraInfo)) {
                            TamperAlarmView tamperAlarmView = new TamperAlarmView(context, "TamperAlarmView", playMode, playControlCallback);
                            tamperAlarmView.updateState(false, false);
                            tamperAlarmView.tvPlayControl.setOnClickListener(new PlayControlClickListener(tamperAlarmView, 28));
                            arrayList.add(tamperAlarmView);
                        }
                    }
                    break;
                // Needs allowControl and hasPirDetect, and hnt 2 swaps in HuntPirAlarmView.
                // MotionAlarmView makes the same swap, so an hnt-2 camera with both capabilities
                // and both tags in its list gets two HuntPirAlarmView entries.
                case "PirAlarmView":
                    if (cameraInfo.isAllowControl()) {
                        if (CameraInfoUtils.hasPirDetect(cameraInfo)) {
                            if (cameraInfo.getHnt() == 2) {
                                arrayList.add(new HuntPirAlarmView(context, playMode, playControlCallback));
                            } else {
                                arrayList.add(new PirAlarmView(context, playMode, playControlCallback));
                            }
                        }
                    }
                    break;
                // Needs allowControl and hasMd. With hnt 2 it yields HuntPirAlarmView, with none
                // of the label or listener setup below.
                case "MotionAlarmView":
                    if (cameraInfo.isAllowControl()) {
                        if (CameraInfoUtils.hasMd(cameraInfo)) {
                            if (cameraInfo.getHnt() == 2) {
                                arrayList.add(new HuntPirAlarmView(context, playMode, playControlCallback));
                            } else {
                                MotionAlarmView motionAlarmView = new MotionAlarmView(context, "MotionAlarmView", playMode, playControlCallback);
                                motionAlarmView.tvPlayControl.setText(motionAlarmView.getContext().getString(R.string.device_setting_motion_detection));
                                // The label test reads DeviceManager's current cameraInfo, not the
                                // cameraInfo argument, so it follows whichever camera
                                // DeviceManager holds. An idt2 value above 0 there switches the
                                // text to the sport-detection string.
                                if (DeviceManager.getInstance().cameraInfo != null && DeviceManager.getInstance().cameraInfo.getIdt2() > 0) {
                                    motionAlarmView.tvPlayControl.setText(motionAlarmView.getContext().getString(R.string.device_sport_detection));
                                }
                                // updateDrawable(false, false) sets the initial icon before
                                // PlayControlClickListener code 6 is attached.
                                motionAlarmView.updateDrawable(false, false);
                                motionAlarmView.tvPlayControl.setOnClickListener(new PlayControlClickListener(motionAlarmView, 6));
                                arrayList.add(motionAlarmView);
                            }
                        }
                    }
                    break;

                case "HumitureView":
                    // Shown when tmpr > 0 or hmd > 0, with no allowControl check. Example: tmpr 0
                    // with hmd 1 still adds the view.
                    if (cameraInfo.getTmpr() > 0 || cameraInfo.getHmd() > 0) {
                        HumitureView humitureView = new HumitureView(context, "HumitureView", playMode, playControlCallback);
                        humitureView.tvPlayControl.setText(humitureView.getContext().getString(R.string.com_humiture));
                        humitureView.updateDrawable(false, false);
                        humitureView.tvPlayControl.setOnClickListener(new PlayControlClickListener(humitureView, 1));
                        arrayList.add(humitureView);
                    }
                    break;
                case "CalendarOpenView": {
                    // The inner break leaves the switch without adding the view when retryCount is
                    // 1 and the camera lacks every call feature. In every other case the calendar
                    // view is added.
                    if (CommonUtils2.retryCount == 1) {
                        if (!CameraInfoUtils.hasSomeCallFeature(cameraInfo)) {
                            break;
                        }
                    }
                    CalendarOpenView calendarOpenView = new CalendarOpenView(context, "CalendarOpenView", playMode, playControlCallback);
                    calendarOpenView.getContext();
                    // Both theme colors are fetched up front: color 0 is for the NORMAL style and
                    // color 2 for every other style.
                    ColorStateList calendarOpenColor = CommonUtils2.getThemeColorState(0, calendarOpenView.getContext());

                    ColorStateList calendarOpenColor2 = CommonUtils2.getThemeColorState(2, calendarOpenView.getContext());

                    calendarOpenView.tvPlayControl.setText(calendarOpenView.getContext().getString(R.string.device_playback_calendar));

                    Drawable open;
                    // A NORMAL style gets color 0 and btn_style_calendar. Any other style, such as
                    // NORMAL_SMALL or BABY_MONITOR, gets color 2 and btn_style_baby_calendar.
                    if (calendarOpenView.getViewStyleType() == PlayMode.NORMAL) {
                        calendarOpenView.tvPlayControl.setTextColor(calendarOpenColor);
                        Resources resources = calendarOpenView.getContext().getResources();
                        ThreadLocal local = ThreadLocalHolder.threadLocal;
                        open = resources.getDrawable(R.drawable.btn_style_calendar, null);
                    } else {
                        calendarOpenView.tvPlayControl.setTextColor(calendarOpenColor2);
                        Resources resources = calendarOpenView.getContext().getResources();
                        ThreadLocal local = ThreadLocalHolder.threadLocal;
                        open = resources.getDrawable(R.drawable.btn_style_baby_calendar, null);
                    }
                    calendarOpenView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, open, null, null);
                    calendarOpenView.tvPlayControl.setEnabled(true);
                    // Clicks go through app.playback.ui.ClickDispatcher with code 24, not through
                    // PlayControlClickListener.
                    calendarOpenView.tvPlayControl.setOnClickListener(new app.playback.ui.ClickDispatcher(calendarOpenView, 24));
                    arrayList.add(calendarOpenView);
                    break;
                }
                case "AlarmView": {
                    // The same skip rule as CalendarOpenView: retryCount 1 and no call feature
                    // drops the alarm view.
                    if (CommonUtils2.retryCount == 1 && !CameraInfoUtils.hasSomeCallFeature(cameraInfo)) {
                        break;
                    }
                    AlarmEventView alarmEventView = new AlarmEventView(context, "AlarmView", playMode, playControlCallback);
                    alarmEventView.getContext();
                    ColorStateList alarmColor = CommonUtils2.getThemeColorState(0, alarmEventView.getContext());
                    alarmEventView.tvPlayControl.setText(alarmEventView.getContext().getString(R.string.device_alarm));
                    alarmEventView.tvPlayControl.setTextColor(alarmColor);
                    // A NORMAL style gets btn_alarm, and any other style gets btn_baby_alarm. The
                    // text color is theme color 0 in both cases.
                    if (alarmEventView.getViewStyleType() == PlayMode.NORMAL) {
                        Drawable alarmDrawable = alarmEventView.getContext().getResources().getDrawable(R.drawable.btn_alarm);
                        alarmEventView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, alarmDrawable, null, null);
                    } else {
                        Drawable alarmDrawable = alarmEventView.getContext().getResources().getDrawable(R.drawable.btn_baby_alarm);
                        alarmEventView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, alarmDrawable, null, null);
                    }
                    // Uses app.playback.ui.ClickDispatcher code 22. PlayControlClickListener also
                    // uses 22, for the relay view, so a code only identifies an action together
                    // with its listener class.
                    alarmEventView.tvPlayControl.setOnClickListener(new app.playback.ui.ClickDispatcher(alarmEventView, 22));
                    arrayList.add(alarmEventView);
                    break;
                }
                case "DownloadSdRecordView":
                    // Needs ver >= 81 and avd exactly 1, with no allowControl check. Example: ver
                    // 80 with avd 1 adds nothing.
                    if (cameraInfo.getVer() >= 81 && cameraInfo.getAvd() == 1) {
                        arrayList.add(new DownloadSdRecordView(context, "DownloadSdRecordView", playMode, playControlCallback));
                    }
                    break;
                case "DeleteSdRecordView":
                    // Needs allowControl, ver >= 81 and pbd exactly 1. Example: ver 90 with pbd 2
                    // adds nothing.
                    if (cameraInfo.isAllowControl() && cameraInfo.getVer() >= 81 && cameraInfo.getPbd() == 1) {
                        arrayList.add(new DeleteSdRecordView(context, playMode, playControlCallback));
                    }
                    break;
                // Added with no capability check. The text uses theme color 1, and
                // updateDrawable(true, false) runs after PlayControlClickListener code 4 is
                // attached.
                case "map": {
                    MapView mapView = new MapView(context, "map", playMode, playControlCallback);
                    mapView.tvPlayControl.setText(R.string.com_map);
                    mapView.tvPlayControl.setTextColor(CommonUtils2.getThemeColorState(1, mapView.getContext()));
                    mapView.tvPlayControl.setOnClickListener(new PlayControlClickListener(mapView, 4));
                    mapView.updateDrawable(true, false);
                    arrayList.add(mapView);
                    break;
                }
                // Added with no capability check. Clicks go through PlayControlClickListener2 code
                // 2, which is separate from PlayControlClickListener code 2 used by
                // LightBrightnessView.
                case "weather": {
                    WeatherView weatherView = new WeatherView(context, "weather", playMode, playControlCallback);
                    weatherView.tvPlayControl.setText(R.string.com_weather);
                    weatherView.tvPlayControl.setTextColor(CommonUtils2.getThemeColorState(1, weatherView.getContext()));
                    weatherView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(weatherView, 2));
                    weatherView.updateState(true, false);
                    arrayList.add(weatherView);
                    break;
                }
                // Added for every camera, with no capability check.
                case "PictureVideoView":
                    arrayList.add(new PictureVideoView(context, playMode, playControlCallback));
                    break;
                // Needs hasPtzControl only. refreshView is called once before the view is added.
                case "PtzControlView":
                    if (CameraInfoUtils.hasPtzControl(cameraInfo)) {
                        PtzControlView ptzControlView = new PtzControlView(context, "PtzControlView", playMode, playControlCallback);
                        ptzControlView.refreshView();
                        arrayList.add(ptzControlView);
                    }
                    break;
                case "relayOnView":
                    // Needs rel > 0, with no allowControl check. applyRelayState(false, false)
                    // sets the creation state, and refreshViews later applies (true, false) to
                    // relay views it matches.
                    if (cameraInfo.getRel() > 0) {
                        RelayOnView relayOnView = new RelayOnView(context, "relayOnView", playMode, playControlCallback);
                        relayOnView.tvPlayControl.setText(relayOnView.getContext().getString(R.string.source_38_open_and_close));
                        relayOnView.applyRelayState(false, false);
                        relayOnView.tvPlayControl.setOnClickListener(new PlayControlClickListener(relayOnView, 22));
                        arrayList.add(relayOnView);
                    }
                    break;
                case "MusicPlayView":
                    // Needs allowControl. From ver 28 on, mpc > 0 decides; before ver 28, only
                    // device type 3 gets the view. Example: ver 27, type 3, mpc 0 adds it, while
                    // ver 30, type 3, mpc 0 does not.
                    if (cameraInfo.isAllowControl()) {
                        if (cameraInfo.getVer() >= 28) {
                            if (cameraInfo.getMpc() > 0) {
                                arrayList.add(new MusicPlayView(context, playMode, playControlCallback));
                            }
                        } else {
                            if (cameraInfo.getDevTypeID() == 3) {
                                arrayList.add(new MusicPlayView(context, playMode, playControlCallback));
                            }
                        }
                    }
                    break;
                case "TimeLapsePhotography":
                    // Needs tlr > 0 or hnt 2. Example: tlr 0 with hnt 2 still adds the view.
                    if (cameraInfo.getTlr() > 0 || cameraInfo.getHnt() == 2) {
                        TimeLapsePhotographyView timeLapsePhotographyView = new TimeLapsePhotographyView(context, "TimeLapsePhotography", playMode, playControlCallback);
                        timeLapsePhotographyView.tvPlayControl.setText(R.string.com_time_lapse_photography);
                        Resources resources = timeLapsePhotographyView.getContext().getResources();
                        ThreadLocal local = ThreadLocalHolder.threadLocal;
                        timeLapsePhotographyView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.btn_time_lapse_new, null), null, null);
                        timeLapsePhotographyView.tvPlayControl.setTextColor(CommonUtils2.getThemeColorState(1, timeLapsePhotographyView.getContext()));
                        timeLapsePhotographyView.tvPlayControl.setEnabled(true);
                        timeLapsePhotographyView.tvPlayControl.setOnClickListener(new PlayControlClickListener(timeLapsePhotographyView, 29));
                        // This setEnabled(false) runs after the earlier setEnabled(true), so the
                        // control is added disabled, unselected and tagged Boolean false, with
                        // PlayControlClickListener code 29 already attached.
                        timeLapsePhotographyView.tvPlayControl.setEnabled(false);
                        timeLapsePhotographyView.tvPlayControl.setSelected(false);
                        timeLapsePhotographyView.tvPlayControl.setTag(false);
                        arrayList.add(timeLapsePhotographyView);
                    }
                    break;

                case "PetFoodControlView":
                    // Needs allowControl and ptf > 0. It gets theme color 0, the ic_pet_food icon
                    // and PlayControlClickListener code 12.
                    if (cameraInfo.isAllowControl()) {
                        if (cameraInfo.getPtf() > 0) {
                            PetFoodControlView petFoodControlView = new PetFoodControlView(context, "PetFoodControlView", playMode, playControlCallback);
                            ColorStateList petFoodControlColor = CommonUtils2.getThemeColorState(0, petFoodControlView.getContext());
                            petFoodControlView.tvPlayControl.setText(petFoodControlView.getContext().getString(R.string.com_pet_food));
                            petFoodControlView.tvPlayControl.setTextColor(petFoodControlColor);
                            petFoodControlView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, petFoodControlView.getContext().getResources().getDrawable(R.drawable.ic_pet_food), null, null);
                            petFoodControlView.tvPlayControl.setOnClickListener(new PlayControlClickListener(petFoodControlView, 12));
                            arrayList.add(petFoodControlView);
                        }
                    }
                    break;
                case "PetFoodSetControlView":
                    // This tag builds a ValviViaSetView, gated on allowControl and pfp > 0. Its
                    // click uses PlayControlClickListener code 11.
                    if (cameraInfo.isAllowControl()) {
                        if (cameraInfo.getPfp() > 0) {
                            ValviViaSetView petFoodSetControlView = new ValviViaSetView(context, "PetFoodSetControlView", playMode, playControlCallback);
                            ColorStateList petFoodSetControlColor = CommonUtils2.getThemeColorState(0, petFoodSetControlView.getContext());
                            petFoodSetControlView.tvPlayControl.setText(petFoodSetControlView.getContext().getString(R.string.com_set_pet_timing_feed));
                            petFoodSetControlView.tvPlayControl.setTextColor(petFoodSetControlColor);
                            Resources resources = petFoodSetControlView.getContext().getResources();
                            ThreadLocal local = ThreadLocalHolder.threadLocal;
                            Drawable petFoodSetDrawable = resources.getDrawable(R.drawable.btn_pet_feed_set, null);
                            petFoodSetControlView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, petFoodSetDrawable, null, null);
                            petFoodSetControlView.tvPlayControl.setOnClickListener(new PlayControlClickListener(petFoodSetControlView, 11));
                            arrayList.add(petFoodSetControlView);
                        }
                    }
                    break;
                // Added with no capability check. The label is a literal rather than a string
                // resource. updateState(false, false) runs before PlayControlClickListener2 code 1
                // is attached.
                case "voiceChanger": {
                    VoiceChangerView voiceChanger = new VoiceChangerView(context, "voiceChanger", playMode, playControlCallback);
                    voiceChanger.tvPlayControl.setText("变声");
                    voiceChanger.updateState(false, false);
                    voiceChanger.tvPlayControl.setOnClickListener(new PlayControlClickListener2(voiceChanger, 1));
                    arrayList.add(voiceChanger);
                    break;
                }
                case "quick_reply":
                    // Added only when hasHms holds. The QuickReplyView constructor gets the mode
                    // and callback directly, with no further setup here.
                    if (CameraInfoUtils.hasHms(cameraInfo)) {
                        arrayList.add(new QuickReplyView(context, playMode, playControlCallback));
                    }
                    break;
                // Added with no capability check. It uses the com_Intercom label,
                // updateDrawable(false, false) and PlayControlClickListener code 5.
                case "voiceMicrophone": {
                    MicrophoneView microphoneView = new MicrophoneView(context, "voiceMicrophone", playMode, playControlCallback);
                    microphoneView.tvPlayControl.setText(microphoneView.getContext().getString(R.string.com_Intercom));
                    microphoneView.updateDrawable(false, false);
                    microphoneView.tvPlayControl.setOnClickListener(new PlayControlClickListener(microphoneView, 5));
                    arrayList.add(microphoneView);
                    break;
                }
                case "charmView":
                    if (cameraInfo.isAllowControl()) {
                        // Needs allowControl and rng other than 0 and -1, so other negative values
                        // pass. Examples: rng 2 or -5 adds the view, rng -1 does not. Clicks use
                        // app.playback.ui.ClickDispatcher code 25.
                        if (cameraInfo.getRng() != 0 && cameraInfo.getRng() != -1) {
                            ChimeReminderView chimeReminderView = new ChimeReminderView(context, "charmView", playMode, playControlCallback);
                            chimeReminderView.tvPlayControl.setText(chimeReminderView.getContext().getString(R.string.device_setting_chime_reminder));
                            chimeReminderView.updateCharmStyle(false, false);
                            chimeReminderView.tvPlayControl.setOnClickListener(new app.playback.ui.ClickDispatcher(chimeReminderView, 25));
                            arrayList.add(chimeReminderView);
                        }
                    }
                    break;
                // Added with no capability check and a literal label. applyVoiceState(false,
                // false) runs before PlayControlClickListener code 21 is attached.
                case "voiceRecord": {
                    RecordVoiceView recordVoiceView = new RecordVoiceView(context, "voiceRecord", playMode, playControlCallback);
                    recordVoiceView.tvPlayControl.setText("录音");
                    recordVoiceView.applyVoiceState(false, false);
                    recordVoiceView.tvPlayControl.setOnClickListener(new PlayControlClickListener(recordVoiceView, 21));
                    arrayList.add(recordVoiceView);
                    break;
                }
                // Added with no capability check. Only a NORMAL style gets the btn_voice_hang_up
                // icon set here, and clicks use PlayControlClickListener code 0.
                case "voiceHangUp": {
                    HangUpView hangUpView = new HangUpView(context, "voiceHangUp", playMode, playControlCallback);
                    hangUpView.getContext();
                    ColorStateList hangUpColor = CommonUtils2.getThemeColorState(0, hangUpView.getContext());
                    hangUpView.tvPlayControl.setText("挂断");
                    hangUpView.tvPlayControl.setTextColor(hangUpColor);
                    if (hangUpView.getViewStyleType() == PlayMode.NORMAL) {
                        Drawable hangUpDrawable = hangUpView.getResources().getDrawable(R.drawable.btn_voice_hang_up);
                        hangUpView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, hangUpDrawable, null, null);
                    }
                    hangUpView.tvPlayControl.setOnClickListener(new PlayControlClickListener(hangUpView, 0));
                    arrayList.add(hangUpView);
                    break;
                }
                case "SirenView":
                    // Both branches need allowControl. From ver 56, sir > 0 decides and
                    // NORMAL_SMALL mode picks the small layout; before 56, flt > 0 decides and the
                    // regular layout is used. Example: ver 55 with sir 1 and flt 0 adds nothing,
                    // while ver 56 with the same values adds it.
                    if (cameraInfo.getVer() >= 56) {
                        if (cameraInfo.isAllowControl()) {
                            if (cameraInfo.getSir() > 0) {
                                int layout = R.layout.layout_siren_item;
                                if (playMode == PlayMode.NORMAL_SMALL) {
                                    layout = R.layout.layout_siren_item_small;
                                }
                                arrayList.add(new SirenView(context, playMode, playControlCallback, layout));
                            }
                        }
                    } else {
                        if (cameraInfo.isAllowControl()) {
                            if (cameraInfo.getFlt() > 0) {
                                int layout = R.layout.layout_siren_item;
                                arrayList.add(new SirenView(context, playMode, playControlCallback, layout));
                            }
                        }
                    }
                    break;
                case "SoundLightAlarmView": {
                    // Needs allowControl and sla > 0. Examples: sla 0x08 hides the view; 0x18
                    // shows it because bit 0x10 is present; 0x01 shows it because bit 0x08 is
                    // absent.
                    int soundLight = cameraInfo.getSla();
                    if (cameraInfo.isAllowControl()) {
                        if (soundLight > 0) {
                            // shown unless bit 0x08 is set without bit 0x10
                            if (0x08 != (soundLight & 0x08) || (soundLight & 0x10) != 0) {
                                SoundLightAlarmSwitchView soundLightAlarmSwitchView = new SoundLightAlarmSwitchView(context, "SoundLightAlarmView", playMode, playControlCallback);
                                soundLightAlarmSwitchView.tvPlayControl.setText(soundLightAlarmSwitchView.getContext().getString(R.string.device_setting_audio_light_warning));
                                soundLightAlarmSwitchView.applyAlarmState(false, false);
                                // The listener is PlayControlClickListener code 26, which
                                // applyAlarmState(false, false) precedes so the initial state is
                                // set before clicks are possible.
                                soundLightAlarmSwitchView.tvPlayControl.setOnClickListener(new PlayControlClickListener(soundLightAlarmSwitchView, 26));
                                arrayList.add(soundLightAlarmSwitchView);
                            }
                        }
                    }
                    break;
                }
                case "NightColorSwitchView":
                    if (cameraInfo.isAllowControl()) {
                        // With allowControl, a positive dnm2 decides by its low bit alone and dnm
                        // is ignored. Example: dnm2 2 shows the switch and dnm2 3 hides it. dnm is
                        // consulted only when dnm2 is 0 or negative, and then must exceed 1.
                        int nightColor = cameraInfo.getDnm2();
                        if (nightColor > 0) {
                            // bit 0 set hides the switch
                            if (1 != (nightColor & 0x01)) {
                                arrayList.add(new NightColorSwitchView(context, playMode, playControlCallback));
                            }
                        } else {
                            if (cameraInfo.getDnm() > 1) {
                                arrayList.add(new NightColorSwitchView(context, playMode, playControlCallback));
                            }
                        }
                    }
                    break;
                case "DegreeTour":
                    // Needs allowControl and hasPcrFlag4. The text uses theme color 0, and clicks
                    // go through PlayControlClickListener2 code 0.
                    if (cameraInfo.isAllowControl()) {
                        if (CameraInfoUtils.hasPcrFlag4(cameraInfo)) {
                            TourView tourView = new TourView(context, "DegreeTour", playMode, playControlCallback);
                            ColorStateList tourColor = CommonUtils2.getThemeColorState(0, tourView.getContext());
                            tourView.tvPlayControl.setText(tourView.getContext().getString(R.string.device_patrol_one_click));
                            tourView.tvPlayControl.setTextColor(tourColor);
                            Drawable drawable;
                            // The icon follows the view's style type: NORMAL gives btn_play_tour,
                            // NORMAL_SMALL gives btn_play_tour_s, and any other style, such as
                            // BABY_MONITOR, gives btn_tour_w.
                            if (tourView.getViewStyleType() == PlayMode.NORMAL) {
                                drawable = tourView.getContext().getResources().getDrawable(R.drawable.btn_play_tour);
                            } else if (tourView.getViewStyleType() == PlayMode.NORMAL_SMALL) {
                                drawable = tourView.getContext().getResources().getDrawable(R.drawable.btn_play_tour_s);
                            } else {
                                drawable = tourView.getContext().getResources().getDrawable(R.drawable.btn_tour_w);
                            }
                            tourView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            tourView.tvPlayControl.setEnabled(true);
                            tourView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(tourView, 0));
                            arrayList.add(tourView);
                        }

                    }
                    break;

                case "PairPrefabricationPoint":
                    // isMaster, hasPtzControl and hasPcrFlag1 must all hold. updateState(true)
                    // runs before PlayControlClickListener code 18 is attached.
                    if (cameraInfo.isMaster() && CameraInfoUtils.hasPtzControl(cameraInfo)) {
                        if (CameraInfoUtils.hasPcrFlag1(cameraInfo)) {
                            PrefabricationPointView prefabricationPointView = new PrefabricationPointView(context, "PairPrefabricationPoint", playMode, playControlCallback);
                            prefabricationPointView.updateState(true);
                            prefabricationPointView.tvPlayControl.setOnClickListener(new PlayControlClickListener(prefabricationPointView, 18));
                            arrayList.add(prefabricationPointView);
                        }
                    }
                    break;
                // Tags that only the hunt or pair factories handle, such as play_back or
                // AOV_SMB_TYPE, land here and add nothing.
                default:
                    break;
            }
        }
        // The list is returned as built, which may be empty when no tag passed its check.
        return arrayList;
    }

    /**
     * Returns the first view, in list order, whose feature tag equals featuresTag. It returns null
     * when the list is null, empty or has no match. A null featuresTag never matches, because
     * equals(null) is false, but each view's own tag must be non-null.
     */
    public static BasePlayControlView findViewByFeaturesTag(String featuresTag, List<BasePlayControlView> controlViewList) {
        BasePlayControlView retView = null;
        if (controlViewList != null) {
            for (BasePlayControlView view : controlViewList) {
                if (view.getFeaturesTag().equals(featuresTag)) {
                    retView = view;
                    break;
                }
            }
        }
        return retView;
    }

    /**
     * Builds hunt-style views bound to basePlayFragment, all in PlayMode.NORMAL and independent of
     * CommonUtils2. supportViews is iterated directly, so it must be non-null. cameraInfo is read
     * only by the TimeLapsePhotography, BellIntercomView, IntercomView and MotionAlarmView cases.
     */
    public static ArrayList<BasePlayControlView> createHuntControlViews(Context context, CameraInfo cameraInfo, String[] supportViews, BasePlayFragment basePlayFragment) {
        ArrayList<BasePlayControlView> arrayList = new ArrayList<>();
        for (String featureTag : supportViews) {
            switch (featureTag) {
                // Added with no capability check. Every listener named PlayControlClickListener in
                // this method is app.playcontrol.click2.PlayControlClickListener, not the class
                // used in createControlViews; this one gets code 6.
                case "play_back": {
                    HuntPlayBackView huntPlayBackView = new HuntPlayBackView(context, "play_back", PlayMode.NORMAL, basePlayFragment);
                    huntPlayBackView.tvPlayControl.setText(R.string.playback);
                    Resources resources = huntPlayBackView.getContext().getResources();
                    ThreadLocal local = ThreadLocalHolder.threadLocal;
                    huntPlayBackView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.btn_play_back_new, null), null, null);
                    huntPlayBackView.tvPlayControl.setEnabled(true);
                    huntPlayBackView.tvPlayControl.setOnClickListener(new app.playcontrol.click2.PlayControlClickListener(huntPlayBackView, 6));
                    arrayList.add(huntPlayBackView);
                    break;
                }
                case "ScreenshotView": {
                    HuntScreenshotView huntScreenshotView = new HuntScreenshotView(context, "ScreenshotView", PlayMode.NORMAL, basePlayFragment);
                    // screenshotContext, like recordContext below, is assigned the context
                    // argument passed to this method before the label and icon are set.
                    huntScreenshotView.screenshotContext = context;
                    huntScreenshotView.tvPlayControl.setText(R.string.com_screenshots);
                    Resources resources = huntScreenshotView.getResources();
                    ThreadLocal local = ThreadLocalHolder.threadLocal;
                    huntScreenshotView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.btn_snop_new, null), null, null);
                    huntScreenshotView.tvPlayControl.setOnClickListener(new app.playcontrol.click2.PlayControlClickListener(huntScreenshotView, 8));
                    arrayList.add(huntScreenshotView);
                    break;
                }
                case "RecordVideoView": {
                    // Added with no capability check. updateRecordIcon(false, false) sets the
                    // initial icon before click2 listener code 7 is attached.
                    HuntRecordVideoView huntRecordVideoView = new HuntRecordVideoView(context, "RecordVideoView", PlayMode.NORMAL, basePlayFragment);
                    huntRecordVideoView.recordContext = context;
                    huntRecordVideoView.tvPlayControl.setText(R.string.com_recording);
                    huntRecordVideoView.updateRecordIcon(false, false);
                    huntRecordVideoView.tvPlayControl.setOnClickListener(new app.playcontrol.click2.PlayControlClickListener(huntRecordVideoView, 7));
                    arrayList.add(huntRecordVideoView);
                    break;
                }
                // Added with no capability check. setIconState(true, false) runs after the click2
                // listener (code 4) is attached.
                case "map": {
                    HuntMapView huntMapView = new HuntMapView(context, "map", PlayMode.NORMAL, basePlayFragment);
                    huntMapView.tvPlayControl.setText(R.string.com_map);
                    huntMapView.tvPlayControl.setOnClickListener(new app.playcontrol.click2.PlayControlClickListener(huntMapView, 4));
                    huntMapView.setIconState(true, false);
                    arrayList.add(huntMapView);
                    break;
                }
                // Added with no capability check. It mirrors the map view, with click2 listener
                // code 10.
                case "weather": {
                    HuntWeatherView huntWeatherView = new HuntWeatherView(context, "weather", PlayMode.NORMAL, basePlayFragment);
                    huntWeatherView.tvPlayControl.setText(R.string.com_weather);
                    huntWeatherView.tvPlayControl.setOnClickListener(new app.playcontrol.click2.PlayControlClickListener(huntWeatherView, 10));
                    huntWeatherView.setIconState(true, false);
                    arrayList.add(huntWeatherView);
                    break;
                }
                // Unlike createControlViews, no retryCount or call-feature check applies here, so
                // the calendar is added whenever the tag is listed.
                case "CalendarOpenView": {
                    HuntCalendarOpenView huntCalendarOpenView = new HuntCalendarOpenView(context, "CalendarOpenView", PlayMode.NORMAL, basePlayFragment);
                    huntCalendarOpenView.tvPlayControl.setText(huntCalendarOpenView.getContext().getString(R.string.device_playback_calendar));
                    Resources resources = huntCalendarOpenView.getContext().getResources();
                    ThreadLocal local = ThreadLocalHolder.threadLocal;
                    huntCalendarOpenView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.btn_style_calendar_new, null), null, null);
                    huntCalendarOpenView.tvPlayControl.setEnabled(true);
                    huntCalendarOpenView.tvPlayControl.setOnClickListener(new app.playcontrol.click2.PlayControlClickListener(huntCalendarOpenView, 0));
                    arrayList.add(huntCalendarOpenView);
                    break;
                }
                // The PictureVideoView tag becomes a HuntDeviceAlbumView with the device-album
                // label, and is added with no capability check.
                case "PictureVideoView": {
                    HuntDeviceAlbumView huntDeviceAlbumView = new HuntDeviceAlbumView(context, "PictureVideoView", PlayMode.NORMAL, basePlayFragment);
                    huntDeviceAlbumView.tvPlayControl.setText(R.string.com_device_album);
                    Resources resources = huntDeviceAlbumView.getContext().getResources();
                    ThreadLocal local = ThreadLocalHolder.threadLocal;
                    huntDeviceAlbumView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.btn_device_album, null), null, null);
                    huntDeviceAlbumView.tvPlayControl.setEnabled(true);
                    huntDeviceAlbumView.tvPlayControl.setOnClickListener(new app.playcontrol.click2.PlayControlClickListener(huntDeviceAlbumView, 2));
                    arrayList.add(huntDeviceAlbumView);
                    break;
                }
                case "TimeLapsePhotography":
                    // The gate is the same as in createControlViews (tlr > 0 or hnt 2). Here the
                    // control stays enabled and updateState(false, false) runs last, after click2
                    // listener code 9.
                    if (cameraInfo.getTlr() > 0 || cameraInfo.getHnt() == 2) {
                        HuntTimeLapsePhotographyView huntTimeLapsePhotographyView = new HuntTimeLapsePhotographyView(context, "TimeLapsePhotography", PlayMode.NORMAL, basePlayFragment);
                        huntTimeLapsePhotographyView.tvPlayControl.setText(R.string.com_time_lapse_photography);
                        Resources resources = huntTimeLapsePhotographyView.getContext().getResources();
                        ThreadLocal local = ThreadLocalHolder.threadLocal;
                        huntTimeLapsePhotographyView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.btn_time_lapse_new, null), null, null);
                        huntTimeLapsePhotographyView.tvPlayControl.setEnabled(true);
                        huntTimeLapsePhotographyView.tvPlayControl.setOnClickListener(new app.playcontrol.click2.PlayControlClickListener(huntTimeLapsePhotographyView, 9));
                        huntTimeLapsePhotographyView.updateState(false, false);
                        arrayList.add(huntTimeLapsePhotographyView);
                    }
                    break;
                case "BellIntercomView":
                    // isT is set to false before updateIcon reads it, so the icon starts in that
                    // state. Clicks go through the imported app.baby.ClickDispatcher with code 29.
                    if (CameraInfoUtils.hasVideoCallType4(cameraInfo)) {
                        HuntBellIntercomView huntBellIntercomView = new HuntBellIntercomView(context, "BellIntercomView", PlayMode.NORMAL, basePlayFragment);
                        huntBellIntercomView.isT = false;
                        huntBellIntercomView.tvPlayControl.setText(R.string.com_Intercom);
                        huntBellIntercomView.updateIcon(false, huntBellIntercomView.isT);
                        huntBellIntercomView.tvPlayControl.setOnClickListener(new ClickDispatcher(huntBellIntercomView, 29));
                        arrayList.add(huntBellIntercomView);
                    }
                    break;
                case "IntercomView":
                    // Gated by hasVideoCallType3. It gets a long-click listener (code 4) and a
                    // touch listener (code 9) but no click listener, so input arrives through
                    // press-and-hold and touch events.
                    if (CameraInfoUtils.hasVideoCallType3(cameraInfo)) {
                        HuntIntercomView huntIntercomView = new HuntIntercomView(context, "IntercomView", PlayMode.NORMAL, basePlayFragment);
                        huntIntercomView.tvPlayControl.setText(R.string.device_setting_hold_talk);
                        Resources resources = huntIntercomView.getContext().getResources();
                        ThreadLocal local = ThreadLocalHolder.threadLocal;
                        huntIntercomView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.drawable.btn_pronunciation_new, null), null, null);
                        huntIntercomView.tvPlayControl.setOnLongClickListener(new IntercomLongClickListener(huntIntercomView, 4));
                        huntIntercomView.tvPlayControl.setOnTouchListener(new TouchDispatchListener(huntIntercomView, 9));
                        arrayList.add(huntIntercomView);
                    }
                    break;
                case "MotionAlarmView":
                    if (cameraInfo.isAllowControl()) {

                        // Needs allowControl and either hasMd or hasPirDetect. The label is always
                        // the motion-detection string, with none of the idt2 check the other
                        // factories apply.
                        if (CameraInfoUtils.hasMd(cameraInfo) || CameraInfoUtils.hasPirDetect(cameraInfo)) {
                            HuntMotionAlarmView huntMotionAlarmView = new HuntMotionAlarmView(context, "MotionAlarmView", PlayMode.NORMAL, basePlayFragment);
                            huntMotionAlarmView.tvPlayControl.setText(huntMotionAlarmView.getContext().getString(R.string.device_setting_motion_detection));
                            huntMotionAlarmView.setIconState(false, false);
                            huntMotionAlarmView.tvPlayControl.setOnClickListener(new app.playcontrol.click2.PlayControlClickListener(huntMotionAlarmView, 5));
                            arrayList.add(huntMotionAlarmView);
                        }
                    }
                    break;
                // Both SD record views are added with no version or flag check here, unlike the
                // ver >= 81 gates in the other two factories.
                case "DeleteSdRecordView": {
                    HuntDeleteSdRecordView huntDeleteSdRecordView = new HuntDeleteSdRecordView(context, "DeleteSdRecordView", PlayMode.NORMAL, basePlayFragment);
                    arrayList.add(huntDeleteSdRecordView);
                    break;
                }
                case "DownloadSdRecordView": {
                    HuntDownloadSdRecordView downloadSdRecordView = new HuntDownloadSdRecordView(context, "DownloadSdRecordView", PlayMode.NORMAL, basePlayFragment);
                    arrayList.add(downloadSdRecordView);
                    break;
                }
                default:
                    break;
            }
        }
        return arrayList;
    }

    /**
     * Picks a tag array from the device type and passes it, with the same callback, to
     * createControlViews. Examples: type 7 with hnt 2 gets petMealViewTags, type 7 with hnt 1
     * keeps defaultViewTags, and type 3 with retryCount 1 keeps defaultViewTags. Every path
     * supplies a non-null array, so the result is never null.
     */
    public static ArrayList<BasePlayControlView> createControlViewsForDevice(Context context, CameraInfo info, PlayControlCallback callback) {
        String[] targetTags = PlayControlViews.defaultViewTags;
        switch (info.getDevTypeID()) {
            case 16:
                targetTags = PlayControlViews.doorbellViewTags;
                break;
            case 2:
            case 7:
            case 18:
                // Types 2, 7 and 18 change lists only when hnt is exactly 2; otherwise they fall
                // back to defaultViewTags.
                if (info.getHnt() == 2) {
                    targetTags = PlayControlViews.petMealViewTags;
                }
                break;
            case 3:
                if (CommonUtils2.retryCount != 1) {
                    targetTags = PlayControlViews.babyMonitorViewTags;
                }
                break;
            // Type 4 maps to type5ViewTags and type 5 maps to type4ViewTags.
            case 4:
                targetTags = PlayControlViews.type5ViewTags;
                break;
            case 5:
                targetTags = PlayControlViews.type4ViewTags;
                break;
            case 6:
                targetTags = PlayControlViews.voiceViewTags;
                break;
            case 8:
                targetTags = PlayControlViews.type8ViewTags;
                break;
            default:
                break;
        }
        ArrayList<BasePlayControlView> playControlViews = createControlViews(context, info, targetTags, callback);
        return playControlViews;
    }

    /**
     * Builds pair-layout views bound to pairControlFragment, all in PlayMode.NORMAL. Returns null
     * for a null tag array. The alarm, screenshot, bell, intercom, siren, single-mode, play-speed,
     * calendar and delete views take only the context and fragment, and get no listener here.
     */
    public static ArrayList<BasePlayControlView> createPairControlViews(Context context, CameraInfo cameraInfo, String[] supportViews, BasePairControlFragmentNew pairControlFragment) {
        ArrayList<BasePlayControlView> retViewList = new ArrayList<>();
        if (supportViews == null) {
            return null;
        }
        for (String featureTag : supportViews) {
            switch (featureTag) {
                // Added with no capability check.
                case "AlarmView": {
                    PairAlarmEventView pairAlarmEventView = new PairAlarmEventView(context, pairControlFragment);
                    retViewList.add(pairAlarmEventView);
                    break;
                }
                // Needs allowControl and hasMd. The label rule matches createControlViews, reading
                // idt2 from DeviceManager's current cameraInfo, and clicks use
                // PlayControlClickListener2 code 21.
                case "MotionAlarmView":
                    if (cameraInfo.isAllowControl()) {
                        if (CameraInfoUtils.hasMd(cameraInfo)) {
                            PairMotionAlarmView pairMotionAlarmView = new PairMotionAlarmView(context, "MotionAlarmView", PlayMode.NORMAL, pairControlFragment);
                            pairMotionAlarmView.tvPlayControl.setText(pairMotionAlarmView.getContext().getString(R.string.device_setting_motion_detection));
                            if (DeviceManager.getInstance().cameraInfo != null && DeviceManager.getInstance().cameraInfo.getIdt2() > 0) {
                                pairMotionAlarmView.tvPlayControl.setText(pairMotionAlarmView.getContext().getString(R.string.device_sport_detection));
                            }
                            pairMotionAlarmView.updateAlarmState(false, false);
                            pairMotionAlarmView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(pairMotionAlarmView, 21));
                            retViewList.add(pairMotionAlarmView);
                        }
                    }
                    break;
                case "PirAlarmView":
                    // Needs allowControl and hasPirDetect. There is no hnt swap here, unlike
                    // createControlViews. Clicks use PlayControlClickListener2 code 24.
                    if (cameraInfo.isAllowControl()) {
                        if (CameraInfoUtils.hasPirDetect(cameraInfo)) {
                            PairPirAlarmView pairPirAlarmView = new PairPirAlarmView(context, "PirAlarmView", PlayMode.NORMAL, pairControlFragment);
                            pairPirAlarmView.updateAlarmState(false, false);
                            pairPirAlarmView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(pairPirAlarmView, 24));
                            retViewList.add(pairPirAlarmView);
                        }
                    }
                    break;
                // The ScreenshotView tag becomes a PairPictureVideoView, added with no capability
                // check.
                case "ScreenshotView": {
                    PairPictureVideoView pairPictureVideoView = new PairPictureVideoView(context, pairControlFragment);
                    retViewList.add(pairPictureVideoView);
                    break;
                }
                case "PtzControlView":
                    // Needs hasPtzControl only. Clicks use PlayControlClickListener2 code 28.
                    if (CameraInfoUtils.hasPtzControl(cameraInfo)) {
                        BasePlayControlView pairPtzControlView = new PairPtzControlView(context, "PtzControlView", PlayMode.NORMAL, pairControlFragment);
                        pairPtzControlView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(pairPtzControlView, 28));
                        retViewList.add(pairPtzControlView);
                    }
                    break;
                case "quick_reply":
                    // Needs hasHms. Clicks use PlayControlClickListener2 code 29.
                    if (CameraInfoUtils.hasHms(cameraInfo)) {
                        BasePlayControlView pairQuickReplyView = new PairQuickReplyView(context, "quick_reply", PlayMode.NORMAL, pairControlFragment);
                        pairQuickReplyView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(pairQuickReplyView, 29));
                        retViewList.add(pairQuickReplyView);
                    }
                    break;
                case "SoundTouchView":
                    // Only hasVideoCallType4 is checked, so device type 16 and hnt 2 are not
                    // excluded as they are in createControlViews. enabled is forced true and
                    // tvPlayControl enabled before updateView runs.
                    if (CameraInfoUtils.hasVideoCallType4(cameraInfo)) {
                        PairSoundTouchView pairSoundTouchView = new PairSoundTouchView(context, "SoundTouchView", PlayMode.NORMAL, pairControlFragment);
                        pairSoundTouchView.soundType = 0;
                        pairSoundTouchView.enabled = true;
                        pairSoundTouchView.tvPlayControl.setEnabled(true);
                        pairSoundTouchView.updateView();
                        pairSoundTouchView.tvPlayControl.setText(pairSoundTouchView.getContext().getString(R.string.com_sound_touch_origina));
                        // This listener is app.playcontrol.click.PlayControlClickListener, a third
                        // class sharing the simple name; here it gets code 1.
                        pairSoundTouchView.tvPlayControl.setOnClickListener(new app.playcontrol.click.PlayControlClickListener(pairSoundTouchView, 1));
                        retViewList.add(pairSoundTouchView);
                    }
                    break;
                case "BellIntercomView":
                    // The BellIntercomView tag becomes a PairMicrophoneLargeView with the large
                    // microphone layout and a false flag.
                    if (CameraInfoUtils.hasVideoCallType4(cameraInfo)) {
                        PairMicrophoneLargeView pairMicrophoneLargeView = new PairMicrophoneLargeView(context, pairControlFragment, R.layout.layout_pair_microphone_large_view, false);
                        retViewList.add(pairMicrophoneLargeView);
                    }
                    break;
                case "IntercomView":
                    // The permission and vtk rules match createControlViews: permission 3 also
                    // needs videoCallEnable 1, and any other permission needs vtk 3 alone.
                    if (cameraInfo.getPermission() == 3) {
                        if (cameraInfo.getVtk() == 3) {
                            if (cameraInfo.getVideoCallEnable() == 1) {
                                PairIntercomLargeView pairIntercomLargeView = new PairIntercomLargeView(context, pairControlFragment);
                                retViewList.add(pairIntercomLargeView);
                            }
                        }
                    } else {
                        if (cameraInfo.getVtk() == 3) {
                            PairIntercomLargeView pairIntercomLargeView = new PairIntercomLargeView(context, pairControlFragment);
                            retViewList.add(pairIntercomLargeView);
                        }
                    }
                    break;
                case "AOV_VIDEO_TYPE":
                    // Needs hasPvmOrSfi. aovType starts at 0 before PlayControlClickListener2 code
                    // 12 is attached.
                    if (CameraInfoUtils.hasPvmOrSfi(cameraInfo)) {
                        PairAovVideoTypeView pairAovVideoTypeView = new PairAovVideoTypeView(context, "AOV_VIDEO_TYPE", PlayMode.NORMAL, pairControlFragment);
                        pairAovVideoTypeView.aovType = 0;
                        pairAovVideoTypeView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(pairAovVideoTypeView, 12));
                        retViewList.add(pairAovVideoTypeView);
                    }
                    break;
                case "ZOOM_CONTROL":
                    // A null or empty hez value skips the zoom control. Clicks use the
                    // click-package listener with code 4.
                    if (cameraInfo != null) {
                        if (!TextUtils.isEmpty(cameraInfo.getHez())) {
                            BasePlayControlView pairZoomControlView = new PairZoomControlView(context, "ZOOM_CONTROL", PlayMode.NORMAL, pairControlFragment);
                            pairZoomControlView.tvPlayControl.setOnClickListener(new app.playcontrol.click.PlayControlClickListener(pairZoomControlView, 4));
                            retViewList.add(pairZoomControlView);
                        }
                    }
                    break;
                case "CloseCamera":
                    // Needs allowControl and slp > 0. Clicks use PlayControlClickListener2 code
                    // 15.
                    if (cameraInfo.isAllowControl()) {
                        if (cameraInfo.getSlp() > 0) {
                            BasePlayControlView pairCutCameraView = new PairCloseCamera(context, "CloseCamera", PlayMode.NORMAL, pairControlFragment);
                            pairCutCameraView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(pairCutCameraView, 15));
                            retViewList.add(pairCutCameraView);
                        }
                    }
                    break;
                case "AOV_SMB_TYPE":
                    // Needs brc > 0. streamType is reset to 0 and a fresh empty videoTypeList is
                    // assigned before refreshView(-1, false), so that first refresh sees an empty
                    // list.
                    if (cameraInfo.getBrc() > 0) {
                        PairSMBVideoTypeView pairSmbVideoTypeView = new PairSMBVideoTypeView(context, "AOV_SMB_TYPE", PlayMode.NORMAL, pairControlFragment);
                        pairSmbVideoTypeView.streamType = 0;
                        pairSmbVideoTypeView.videoTypeList = new ArrayList<>();
                        pairSmbVideoTypeView.tvPlayControl.setOnClickListener(new app.playcontrol.click.PlayControlClickListener(pairSmbVideoTypeView, 0));
                        pairSmbVideoTypeView.refreshView(-1, false);
                        retViewList.add(pairSmbVideoTypeView);
                    }
                    break;
                case "PANORAMIC_DEFENSE":
                    // Needs psd > 0. angle starts at 0 before the click-package listener (code 5)
                    // is attached.
                    if (cameraInfo != null && cameraInfo.getPsd() > 0) {
                        PanoramicDefenseView panoramicDefenseView = new PanoramicDefenseView(context, "PANORAMIC_DEFENSE", PlayMode.NORMAL, pairControlFragment);
                        panoramicDefenseView.angle = 0;
                        panoramicDefenseView.tvPlayControl.setOnClickListener(new app.playcontrol.click.PlayControlClickListener(panoramicDefenseView, 5));
                        retViewList.add(panoramicDefenseView);
                    }
                    break;
                case "HandTracking":
                    // Needs allowControl and mpt > 0. tracking starts false, and clicks use
                    // PlayControlClickListener2 code 18.
                    if (cameraInfo.isAllowControl()) {
                        if (cameraInfo.getMpt() > 0) {
                            PairHandTrackView pairHandTrackView = new PairHandTrackView(context, "HandTracking", PlayMode.NORMAL, pairControlFragment);
                            pairHandTrackView.tracking = false;
                            pairHandTrackView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(pairHandTrackView, 18));
                            retViewList.add(pairHandTrackView);
                        }
                    }

                    break;
                case "play_back": {
                    // Added with no capability check. refreshView(true) runs before the
                    // click-package listener (code 6) is attached.
                    PlayBackView playBackView = new PlayBackView(context, "play_back", PlayMode.NORMAL, pairControlFragment);
                    playBackView.refreshView(true);
                    playBackView.tvPlayControl.setOnClickListener(new app.playcontrol.click.PlayControlClickListener(playBackView, 6));
                    retViewList.add(playBackView);
                    break;
                }
                case "PetCallView":

                    // Needs allowControl and pms > 0. Clicks use PlayControlClickListener2 code
                    // 22.
                    if (cameraInfo.isAllowControl()) {
                        if (cameraInfo.getPms() > 0) {
                            BasePlayControlView pairPetCallView = new PairPetCallView(context, "PetCallView", PlayMode.NORMAL, pairControlFragment);
                            pairPetCallView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(pairPetCallView, 22));
                            retViewList.add(pairPetCallView);
                        }
                    }
                    break;
                case "DegreeTour":
                    // Needs allowControl and hasPcrFlag4. Clicks use the click-package listener
                    // with code 3.
                    if (cameraInfo.isAllowControl()) {
                        if (CameraInfoUtils.hasPcrFlag4(cameraInfo)) {
                            BasePlayControlView pairTourView = new PairTourView(context, "DegreeTour", PlayMode.NORMAL, pairControlFragment);
                            pairTourView.tvPlayControl.setOnClickListener(new app.playcontrol.click.PlayControlClickListener(pairTourView, 3));
                            retViewList.add(pairTourView);
                        }
                    }
                    break;
                case "SirenView":
                    // Uses the same version split as createControlViews: ver 56 and later need sir
                    // > 0, and earlier versions need flt > 0. There is no layout choice in either
                    // case.
                    if (cameraInfo.getVer() >= 56) {
                        if (cameraInfo.isAllowControl()) {
                            if (cameraInfo.getSir() > 0) {
                                retViewList.add(new PairSirenView(context, pairControlFragment));
                            }
                        }
                    } else {
                        if (cameraInfo.isAllowControl()) {
                            if (cameraInfo.getFlt() > 0) {
                                retViewList.add(new PairSirenView(context, pairControlFragment));
                            }
                        }
                    }
                    break;
                case "LightSwitchView":
                    // Gated only by hasLightControl. updateState(false, false) runs before
                    // PlayControlClickListener2 code 19 is attached.
                    if (CameraInfoUtils.hasLightControl(cameraInfo)) {
                        PairLightSwitchView pairLightSwitchView = new PairLightSwitchView(context, "LightSwitchView", PlayMode.NORMAL, pairControlFragment);
                        pairLightSwitchView.updateState(false, false);
                        pairLightSwitchView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(pairLightSwitchView, 19));
                        retViewList.add(pairLightSwitchView);
                    }
                    break;
                case "PREVIEW_SWITCH_SINGLE_MODE": {
                    // Reads the shared DeviceManager deviceParams. A null deviceParams counts as
                    // not single mode, so the switch is skipped, as it is for any pairViewMode
                    // other than 0.
                    DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
                    boolean isSingleMode = deviceParams != null && deviceParams.getPairViewMode() == 0;
                    if (CameraInfoUtils.hasSpcFlag4(cameraInfo) && isSingleMode) {
                        PairPreviewSwitchSingleMode singleMode = new PairPreviewSwitchSingleMode(context, "PREVIEW_SWITCH_SINGLE_MODE", PlayMode.NORMAL, pairControlFragment);
                        // fixedMode is set to false before updateZoomState(true), so the update
                        // runs with that flag already in place.
                        singleMode.fixedMode = false;
                        singleMode.updateZoomState(true);
                        singleMode.tvPlayControl.setOnClickListener(new PlayControlClickListener2(singleMode, 27));
                        retViewList.add(singleMode);
                    }
                    break;
                }
                // Same single-mode test as the preview switch above, but gated by bit 0 of spc
                // instead of spc flag 4 (hasSpcFlag4).
                case "SWITCH_SINGLE_MODE": {
                    DeviceParams deviceParams1 = DeviceManager.getInstance().deviceParams;
                    boolean isSingleMode1 = deviceParams1 != null && deviceParams1.getPairViewMode() == 0;
                    //视角切换  功能特征 bit 0
                    if (cameraInfo != null && (cameraInfo.getSpc() & 0x01) > 0) {
                        // Example: spc 5 has bit 0 set and reaches this test, while spc 4 does
                        // not. Even with the bit set, a null deviceParams or pairViewMode other
                        // than 0 adds nothing.
                        if (isSingleMode1) {
                            retViewList.add(new PairSwitchSingleMode(context, pairControlFragment));
                        }
                    }
                    break;
                }
                case "PairPrefabricationPoint":
                    // isMaster, hasPtzControl and hasPcrFlag1 must all hold, as in
                    // createControlViews. Clicks use PlayControlClickListener2 code 26.
                    if (cameraInfo.isMaster() && CameraInfoUtils.hasPtzControl(cameraInfo)) {
                        if (CameraInfoUtils.hasPcrFlag1(cameraInfo)) {
                            BasePlayControlView prefabricationPointView = new PairPrefabricationPointView(context, "PairPrefabricationPoint", PlayMode.NORMAL, pairControlFragment);
                            prefabricationPointView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(prefabricationPointView, 26));
                            retViewList.add(prefabricationPointView);
                        }
                    }
                    break;
                case "AutoCalibrate":
                    // Needs allowControl and asc > 0. Clicks use PlayControlClickListener2 code
                    // 13.
                    if (cameraInfo.isAllowControl()) {
                        if (cameraInfo.getAsc() > 0) {
                            BasePlayControlView autoCalibrate = new PairAutoCalibrateView(context, "AutoCalibrate", PlayMode.NORMAL, pairControlFragment);
                            autoCalibrate.tvPlayControl.setOnClickListener(new PlayControlClickListener2(autoCalibrate, 13));
                            retViewList.add(autoCalibrate);
                        }
                    }
                    break;
                case "play_speed":
                    // Added only when parsePlaybackSpeeds returns a non-null result.
                    if (CameraInfoUtils.parsePlaybackSpeeds(cameraInfo) != null) {
                        retViewList.add(new PairPlaySpeedView(context, pairControlFragment));
                    }
                    break;
                case "DownloadSdRecordView":
                    // Needs ver >= 81 and avd exactly 1, with no allowControl check. The icon is
                    // loaded with the view's own theme, and the text uses theme color 3.
                    if (cameraInfo != null) {
                        if (cameraInfo.getVer() >= 81) {
                            if (cameraInfo.getAvd() == 1) {
                                PairDownloadRecordView pairDownloadRecordView = new PairDownloadRecordView(context, "DownloadSdRecordView", PlayMode.NORMAL, pairControlFragment);
                                ColorStateList downLoadColor = CommonUtils2.getThemeColorState(3, pairDownloadRecordView.getContext());
                                pairDownloadRecordView.tvPlayControl.setText(pairDownloadRecordView.getContext().getString(R.string.cloud_service_video_download));
                                pairDownloadRecordView.tvPlayControl.setTextColor(downLoadColor);
                                Resources resources = pairDownloadRecordView.getContext().getResources();
                                Resources.Theme theme = pairDownloadRecordView.getContext().getTheme();
                                ThreadLocal local = ThreadLocalHolder.threadLocal;
                                Drawable start_down_load = resources.getDrawable(R.drawable.btn_download_pair, theme);
                                pairDownloadRecordView.tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, start_down_load, null, null);
                                pairDownloadRecordView.tvPlayControl.setOnClickListener(new PlayControlClickListener2(pairDownloadRecordView, 17));
                                retViewList.add(pairDownloadRecordView);
                            }
                        }
                    }
                    break;
                // Added with no capability check.
                case "CalendarOpenView": {
                    PairCalendarView pairCalendarView = new PairCalendarView(context, pairControlFragment);
                    retViewList.add(pairCalendarView);
                    break;
                }
                case "DeleteSdRecordView":
                    // Needs allowControl, ver >= 81 and pbd exactly 1.
                    if (cameraInfo.isAllowControl()) {
                        if (cameraInfo.getVer() >= 81) {
                            if (cameraInfo.getPbd() == 1) {
                                PairDeleteSdRecordView pairDeleteSdRecordView = new PairDeleteSdRecordView(context, pairControlFragment);
                                retViewList.add(pairDeleteSdRecordView);
                            }
                        }
                    }
                    break;
                // Tags with no case here, such as split_screen, add nothing.
                default:
                    break;
            }
        }
        return retViewList;
    }


    /**
     * Picks huntDefaultViewTags or sdRecordViewTags and builds them with createControlViews,
     * passing the fragment as the PlayControlCallback. Example: type 5 with hnt 2 gets
     * sdRecordViewTags, while type 2 with hnt 2 keeps the default list.
     */
    public static ArrayList<BasePlayControlView> createHuntViewsForDevice(Context context, CameraInfo cameraInfo, BasePlayFragment basePlayFragment) {
        String[] targetTags = huntDefaultViewTags;
        if (cameraInfo.getDevTypeID() != 2 && cameraInfo.getHnt() == 2) {
            targetTags = PlayControlViews.sdRecordViewTags;
        }

        ArrayList<BasePlayControlView> playControlViews = createControlViews(context, cameraInfo, targetTags, basePlayFragment);
        return playControlViews;
    }

    /**
     * Calls showDisabledState on every view and keeps them all in the list. The list must be
     * non-null, since it is iterated without a check.
     */
    public static void destroyViews(List<BasePlayControlView> controlViews) {
        for (BasePlayControlView playControlView : controlViews) {
            playControlView.showDisabledState();
        }
    }
}
