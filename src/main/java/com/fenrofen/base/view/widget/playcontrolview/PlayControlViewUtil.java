/*
 * Builds the ordered list of control buttons for a camera's live, SD playback or cloud playback
 * screen, and later switches those buttons between normal and disabled states. A public builder
 * picks a string feature array by device type and passes it to getControlView. That method walks
 * the array in order and creates a view for an entry only when the CameraInfo capability fields
 * allow it, so button order follows array order. activationCommonView re-enables only the views
 * whose tag matches commonFeatures, the two bulk methods change every view, and
 * getFeaturesViewByTag finds a view by its tag.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import app.control.view.PlayMode;
import app.control.view.PlayControlCallback;
import android.content.Context;

import com.fenrofen.base.R;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayControlViewUtil {
    /**
     * Live feature list for device types 2 and 7 and for any type with no case of its own. Each
     * entry is only a request, and getControlView may still drop it for this camera.
     */
    private static final String[] cameraLiveFeatures = new String[]{
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "SoundTouchView",
            "RecordVideoView",
            "PetCallView",
            "PetFoodControlView",
            "PetFoodSetControlView",
            "MotionAlarmView",//移动侦测
            "PirAlarmView",//人体侦测
            "PtzControlView",
            "CloseCamera",
            "HumitureView",
            "MusicPlayView",
            "MultiView",
            "TamperAlarmView",
            "LightSwitchView",
            "SirenView",
            "SoundLightAlarmView",
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };
    /**
     * getPlaybackControlView uses this SD playback list for every device type.
     */
    private static final String[] cameraPlaybackFeatures = new String[]{
            "CalendarOpenView",
            "AlarmView",
            "ScreenshotView",
            "RecordVideoView",
            "DownloadSdRecordView",
            "DeleteSdRecordView",
            "PictureVideoView",
    };
    /**
     * getPlaybackCloudControlView uses this cloud playback list for every device type. It has only
     * the three buttons that are added without any capability check.
     */
    private static final String[] cameraPlaybackCloudFeatures = new String[]{
            "ScreenshotView",
            "RecordVideoView",
            "PictureVideoView",
    };

    /**
     * Live list for device type 16. In getControlView, "BellIntercomView" for this type skips the
     * vtk check.
     */
    private static final String[] huntingFeatures = new String[]{
            "ScreenshotView",
            "RecordVideoView",
            "PictureVideoView",
            "PirSetView",
            "BellIntercomView",
    };

    /**
     * Never used to build views. getButtonFeatures returns it to activationCommonView as the set
     * of tags to re-enable.
     */
    private static final String[] commonFeatures = new String[]{
            "ScreenshotView",
            "IntercomView",
            "RecordVideoView",
            "PtzControlView",
            "AlarmView",
            "PirSetView",
            "BellIntercomView",
            "SoundTouchView",
            "HumitureView",
            "LightScheduleView",
            "LightBrightnessView",
            "MusicPlayView",
            "MultiView",
            "TamperAlarmView",
            "PirAlarmView",
            "PictureVideoView",
            "DeleteVideo",
            "SirenView",
            "SwitchCloudVersionView",
            "DownloadSdRecordView",
            "DeleteSdRecordView",
    };

    /**
     * Live list for device type 4. It is the only list with "relayOnView", so only this type can
     * get a relay button.
     */
    private static final String[] bellFeatures = new String[]{
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "SoundTouchView",
            "RecordVideoView",
            "MotionAlarmView",
            "PirAlarmView",
            "PtzControlView",
            "CloseCamera",
            "relayOnView",
            "MultiView",
            "TamperAlarmView",
            "HumitureView",
            "MusicPlayView",
            "SirenView",
            "LightSwitchView",
            "SoundLightAlarmView",
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };

    /**
     * Live list for device type 5.
     */
    private static final String[] batteryFeatures = new String[]{
            "ScreenshotView",//截图
            "IntercomView",//对讲
            "BellIntercomView",//双向语音
            "SoundTouchView",//单项语音
            "RecordVideoView",//录像
            "PetCallView",
            "PetFoodControlView",
            "PetFoodSetControlView",

            "MotionAlarmView",//移动侦测
            "PirAlarmView",//人体侦测
            "PtzControlView",
            "CloseCamera",//关闭摄像头
            "MultiView",//画面排序
            "LightSwitchView",//全彩灯开关
            "TamperAlarmView",

            "LightScheduleView",//灯光预定
            "LightBrightnessView",//全彩灯亮度
            "SirenView",
            "SoundLightAlarmView",
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };

    /**
     * Live list for device type 3. It is the only list with "RgbLightSwitchView", and type 3 also
     * makes every view use the BABY_MONITOR style.
     */
    private static final String[] babyFeatures = new String[]{
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "SoundTouchView",
            "RecordVideoView",
            "PetCallView",
            "PetFoodControlView",
            "PetFoodSetControlView",

            "HumitureView",
            "MotionAlarmView",
            "PirAlarmView",
            "PtzControlView",
            "MusicPlayView",
            "MultiView",
            "TamperAlarmView",
            "RgbLightSwitchView",
            "CloseCamera",
            "LightSwitchView",
            "SoundLightAlarmView",
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };

    /**
     * Live list for device type 6. The four voice entries are added without any check. Only
     * "charmView", "SoundLightAlarmView" and "NightColorSwitchView" depend on camera fields.
     */
    private static final String[] ixneLixFeatures = new String[]{
            "voiceRecord",
            "voiceMicrophone",
            "voiceChanger",
            "charmView",
            "voiceHangUp",
            "SoundLightAlarmView",
            "NightColorSwitchView",
    };

    /**
     * Live list for device type 8.
     */
    private static final String[] lightFeatures = new String[]{
            "ScreenshotView",
            "IntercomView",
            "BellIntercomView",
            "SoundTouchView",
            "RecordVideoView",

            "MotionAlarmView",
            "PirAlarmView",
            "PtzControlView",
            "CloseCamera",
            "LightSwitchView",
            "TamperAlarmView",
            "LightScheduleView",
            "LightBrightnessView",
            "SirenView",
            "SoundLightAlarmView",
            "NightColorSwitchView",
            "DegreeTour",
            "PictureVideoView",
    };

    /**
     * Maps getDevTypeID() to a live feature array. For example, type 16 selects huntingFeatures,
     * and an unlisted type such as 9 falls to cameraLiveFeatures, the same as types 2 and 7.
     */
    public static List<BasePlayControlView> getPlayLiveControlView(Context context, CameraInfo cameraInfo, PlayControlCallback playControlImp) {
        String[] itemFeatures;
        switch (cameraInfo.getDevTypeID()) {
            case 2:
            case 7:  // 一线
                itemFeatures = cameraLiveFeatures;
                break;
            case 16: // 打猎相机
                itemFeatures = huntingFeatures;
                break;
            case 4:  // 双线
                itemFeatures = bellFeatures;
                break;
            case 5:  // 电池门铃
                itemFeatures = batteryFeatures;
                break;
            case 3:  // 婴儿监视器
                itemFeatures = babyFeatures;
                break;
            case 6:  // 语音门铃
                itemFeatures = ixneLixFeatures;
                break;
            case 8:  // 灯泡
                itemFeatures = lightFeatures;
                break;
            default:
                itemFeatures = cameraLiveFeatures;
                break;
        }
        // Every branch assigns a non-null array, so the result from getControlView is never null
        // here.
        return getControlView(context, cameraInfo, itemFeatures, playControlImp);
    }

    /**
     * Both switch branches pick the same array, so the device type does not change the playback
     * buttons.
     */
    public static List<BasePlayControlView> getPlaybackControlView(Context context, CameraInfo cameraInfo, PlayControlCallback playControlImp) {
        String[] itemFeatures;
        switch (cameraInfo.getDevTypeID()) {
            case 2:  // 一线
                itemFeatures = cameraPlaybackFeatures;
                break;
            default:
                itemFeatures = cameraPlaybackFeatures;
                break;
        }
        return getControlView(context, cameraInfo, itemFeatures, playControlImp);
    }

    /**
     * As with SD playback, every device type gets cameraPlaybackCloudFeatures.
     */
    public static List<BasePlayControlView> getPlaybackCloudControlView(Context context, CameraInfo cameraInfo, PlayControlCallback playControlImp) {
        String[] itemFeatures;
        switch (cameraInfo.getDevTypeID()) {
            case 2:  // 一线
                itemFeatures = cameraPlaybackCloudFeatures;
                break;
            default:
                itemFeatures = cameraPlaybackCloudFeatures;
                break;
        }
        return getControlView(context, cameraInfo, itemFeatures, playControlImp);
    }

    /**
     * Turns a feature array into views that all share one context, style and callback. It returns
     * null only when itemFeatures is null. Otherwise it returns a list that can be empty if no
     * entry passes its check.
     */
    private static List<BasePlayControlView> getControlView(Context context, CameraInfo cameraInfo,
                                                            String[] itemFeatures, PlayControlCallback playControlImp){
        List<BasePlayControlView> list = new ArrayList<>();
        if(itemFeatures == null) return null;
        PlayMode viewStyle;
        // The style is chosen once per call: type 3 gives BABY_MONITOR for every view, and any
        // other type gives NORMAL.
        if(cameraInfo.getDevTypeID() == 3){
            viewStyle = PlayMode.BABY_MONITOR;
        }else {
            viewStyle = PlayMode.NORMAL;
        }
        // Entries are handled in array order. An entry that matches no case, such as "MultiView"
        // or "SoundTouchView", adds nothing, and a repeated entry would add its view twice.
        for (String item : itemFeatures){
            switch (item){
                case "ScreenshotView":
                    list.add(new ScreenshotView(context, viewStyle, playControlImp));
                    break;
                case "IntercomView": //视频对讲
                    // The video intercom button appears only when vtk is exactly 3.
                    if(cameraInfo.getVtk() == 3){
                        list.add(new IntercomView(context, viewStyle, playControlImp));
                    }
                    break;
                case "BellIntercomView": // 双向语音
                    // Type 16 gets the bell intercom button alone. Other types need vtk equal to 4
                    // and then get two views, the bell intercom and a "SoundTouchView". This is
                    // the only path that creates SoundTouchView, because that string has no case
                    // of its own.
                    if(cameraInfo.getDevTypeID() == 16){
                        list.add(new BellIntercomView(context, viewStyle, playControlImp));
                    }else {
                        if(cameraInfo.getVtk() == 4){ //是一线双线门铃
                            list.add(new BellIntercomView(context, viewStyle, playControlImp));
                            list.add(new SoundTouchView(context, "SoundTouchView", viewStyle, playControlImp));
                        }
                    }
                    break;
                case "RecordVideoView": // 录像
                    list.add(new RecordVideoView(context, viewStyle, playControlImp));
                    break;
                case "PetCallView": // 宠物呼叫
                    // Each pet button needs isAllowControl() plus its own positive count field:
                    // pms for calling, ptf for feeding and pfp for feed settings.
                    if(cameraInfo.isAllowControl() && cameraInfo.getPms() > 0){
                        list.add(new PetCallView(context, "PetCallView", viewStyle, playControlImp));
                    }
                    break;
                case "PetFoodControlView": // 手动喂食
                    if(cameraInfo.isAllowControl() && cameraInfo.getPtf() > 0){
                        list.add(new PetFoodControlView(context, "PetFoodControlView", viewStyle, playControlImp));
                    }
                    break;
                case "PetFoodSetControlView": // 手动喂食设置
                    if(cameraInfo.isAllowControl() && cameraInfo.getPfp() > 0){
                        // The "PetFoodSetControlView" entry creates a ValviViaSetView tagged
                        // "ValviViaSetView", so a lookup by tag must use that name.
                        list.add(new ValviViaSetView(context, "ValviViaSetView", viewStyle, playControlImp));
                    }
                    break;
                case "MotionAlarmView": // 移动侦测
                    // Motion and PIR support are decided by FenrofenDeviceUtil, and both also need
                    // isAllowControl().
                    if(cameraInfo.isAllowControl() && FenrofenDeviceUtil.isSupportMotion(cameraInfo)){
                        list.add(new MotionAlarmView(context, "MotionAlarmView", viewStyle, playControlImp));
                    }
                    break;
                case "PirAlarmView": // 人体侦测
                    if(cameraInfo.isAllowControl() && FenrofenDeviceUtil.isSupportPir(cameraInfo)){
                        list.add(new PirAlarmView(context, viewStyle, playControlImp));
                    }
                    break;
                case "PtzControlView": // ptz控制
                    // PTZ depends only on device support and is added even when isAllowControl()
                    // is false.
                    if(FenrofenDeviceUtil.isSupportPtz(cameraInfo)){
                        list.add(new PtzControlView(context, "PtzControlView", viewStyle, playControlImp));
                    }
                    break;
                case "CloseCamera": // 关闭摄像头
                    // Needs control permission and a positive getSlp().
                    if(cameraInfo.isAllowControl() && cameraInfo.getSlp() > 0){
                        list.add(new CloseCamera(context, "CloseCamera", viewStyle, playControlImp));
                    }
                    break;
                case "relayOnView": // 触点
                    // Needs control permission and a positive getRel(). The view's tag is
                    // "RelayOnView", not the lowercase entry name.
                    if(cameraInfo.isAllowControl() && cameraInfo.getRel() > 0){
                        list.add(new RelayOnView(context, "RelayOnView", viewStyle, playControlImp));
                    }
                    break;
                case "HumitureView":
                    // A positive getTmpr() or a positive getHmd() is enough, and no control
                    // permission is needed.
                    if(cameraInfo.getTmpr() > 0 || cameraInfo.getHmd() > 0){
                        list.add(new HumitureView(context, "HumitureView", viewStyle, playControlImp));
                    }
                    break;
                case "MusicPlayView":
                    if(cameraInfo.isAllowControl()){
                        // With control allowed, a getVer() of 28 or more requires getMpc() > 0.
                        // Below 28 only type 3 qualifies. For example, ver 27 on type 3 adds the
                        // button, while ver 27 on type 4 does not.
                        if(cameraInfo.getVer() >= 28){
                            if(cameraInfo.getMpc() > 0){
                                list.add(new MusicPlayView(context, viewStyle, playControlImp));
                            }
                        }else {
                            if(cameraInfo.getDevTypeID() == 3){
                                list.add(new MusicPlayView(context, viewStyle, playControlImp));
                            }
                        }
                    }
                    break;
                case "PictureVideoView": // 相册
                    list.add(new PictureVideoView(context, viewStyle, playControlImp));
                    break;
                case "LightSwitchView": // 全彩灯开关
                    // From getVer() 56 up, either getLgl() or getLgh() being positive is enough.
                    // Below 56 getFlt() decides. For example, ver 56 with lgl 0 and lgh 1 adds the
                    // button.
                    if(cameraInfo.getVer() >= 56){
                        if(cameraInfo.isAllowControl() && (cameraInfo.getLgl() > 0 || cameraInfo.getLgh() > 0)){
                            list.add(new LightSwitchView(context, "LightSwitchView", viewStyle, playControlImp));
                        }
                    }else {
                        if(cameraInfo.isAllowControl() && cameraInfo.getFlt() > 0){
                            list.add(new LightSwitchView(context, "LightSwitchView", viewStyle, playControlImp));
                        }
                    }
                    break;
                case "LightBrightnessView": // 灯光亮度
                    if(cameraInfo.isAllowControl() && FenrofenDeviceUtil.isSupportLightBrightness(cameraInfo)){
                        list.add(new LightBrightnessView(context, "LightBrightnessView", viewStyle, playControlImp));
                    }
                    break;
                case "LightScheduleView": // 灯光预定
                    // Unlike the light switch, the schedule button checks getFlt() at every
                    // version.
                    if(cameraInfo.isAllowControl() && cameraInfo.getFlt() > 0){
                        list.add(new LightScheduleView(context, "LightScheduleView", viewStyle, playControlImp));
                    }
                    break;
                case "TamperAlarmView": // 防拆除
                    if(cameraInfo.isAllowControl() && FenrofenDeviceUtil.isSupportTamperAlarm(cameraInfo)){
                        list.add(new TamperAlarmView(context, "TamperAlarmView", viewStyle, playControlImp));
                    }
                    break;
                case "SirenView": // 警笛
                    // The same version split as the light switch: from 56 up the button needs
                    // getSir() > 0, and below 56 it needs getFlt() > 0. Both branches pass the
                    // same siren layout resource.
                    if(cameraInfo.getVer() >= 56){
                        if(cameraInfo.isAllowControl() && cameraInfo.getSir() > 0){
                            list.add(new SirenView(context, viewStyle, playControlImp, R.layout.layout_siren_item));
                        }
                    }else {
                        if(cameraInfo.isAllowControl() && cameraInfo.getFlt() > 0){
                            list.add(new SirenView(context, viewStyle, playControlImp, R.layout.layout_siren_item));
                        }
                    }
                    break;
                case "RgbLightSwitchView": // 全彩灯
                    // Needs getVer() of at least 49 and a positive getRgb(). It does not check
                    // isAllowControl().
                    if(cameraInfo.getVer() >= 49 && cameraInfo.getRgb() > 0){
                        list.add(new RgbLightSwitchView(context, viewStyle, playControlImp));
                    }
                    break;
                case "PirSetView": // 人体侦测设置
                    // Added without conditions, as are the alarm event list, calendar, album,
                    // screenshot and record buttons.
                    list.add(new PirSetView(context, "PirSetView", viewStyle, playControlImp));
                    break;
                case "AlarmView": // 事件列表
                    list.add(new AlarmEventView(context, "AlarmEventView", viewStyle, playControlImp));
                    break;
                case "SoundLightAlarmView":
                    // Needs control permission and a positive getSla().
                    if(cameraInfo.isAllowControl() && cameraInfo.getSla() > 0){
                        list.add(new SoundLightAlarmSwitchView(context, "SoundLightAlarmSwitchView", viewStyle, playControlImp));
                    }
                    break;
                case "NightColorSwitchView":
                    if(cameraInfo.isAllowControl()){
                        // A positive dnm2 alone decides the outcome. For example, 6 passes because
                        // it has both bits set, and 1 fails without consulting getDnm(). The
                        // getDnm() values 2 or 3 are used only when dnm2 is 0 or negative.
                        int dnm2 = cameraInfo.getDnm2();
                        if(dnm2 > 0){
                            // dnm2 为位标志, 含 2 或 4 时显示
                            if((dnm2 & 2) == 2 || (dnm2 & 4) == 4){
                                list.add(new NightColorSwitchView(context, viewStyle, playControlImp));
                            }
                        }else {
                            if(cameraInfo.getDnm() == 2 || cameraInfo.getDnm() == 3){
                                list.add(new NightColorSwitchView(context, viewStyle, playControlImp));
                            }
                        }
                    }
                    break;
                case "voiceRecord":
                    // The voice-doorbell buttons are added without checks. Each gets a fixed tag
                    // string.
                    list.add(new RecordVoiceView(context, "RecordVoiceView", viewStyle, playControlImp));
                    break;
                case "voiceMicrophone":
                    list.add(new MicrophoneView(context, "MicrophoneView", viewStyle, playControlImp));
                    break;
                case "voiceChanger":
                    list.add(new VoiceChangerView(context, "VoiceChangerView", viewStyle, playControlImp));
                    break;
                case "voiceHangUp":
                    list.add(new HangUpView(context, "HangUpView", viewStyle, playControlImp));
                    break;
                case "charmView":
                    // Any getRng() value other than 0 or -1 passes, including other negative
                    // values such as -2.
                    if (cameraInfo.isAllowControl() && cameraInfo.getRng() != 0 && cameraInfo.getRng()!= -1) {
                        list.add(new ChimeReminderView(context, "ChimeReminderView", viewStyle, playControlImp));
                    }
                    break;
                case "CalendarOpenView":
                    list.add(new CalendarOpenView(context, "CalendarOpenView", viewStyle, playControlImp));
                    break;
                case "DegreeTour":
                    // Needs control permission and a positive getPcr().
                    if(cameraInfo.isAllowControl() && cameraInfo.getPcr() > 0){
                        list.add(new TourView(context, "TourView", viewStyle, playControlImp));
                    }
                    break;
                case "DownloadSdRecordView":
                    // Download and delete availability for SD records is left entirely to
                    // FenrofenDeviceUtil.
                    if(FenrofenDeviceUtil.isSupportDownloadSdRecord(cameraInfo)){
                        list.add(new DownloadSdRecordView(context, "DownloadSdRecordView", viewStyle, playControlImp));
                    }
                    break;
                case "DeleteSdRecordView":
                    if(FenrofenDeviceUtil.isSupportDeleteSdRecord(cameraInfo)){
                        list.add(new DeleteSdRecordView(context, viewStyle, playControlImp));
                    }
                    break;
            }
        }
        return list;
    }

    /**
     * Re-enables only the views whose getFeaturesTag() equals an entry of the device's button
     * feature set. Views with no match keep their current state. The method returns without
     * changes if either list is null. Because of the nested loops, a view is enabled once for each
     * matching entry.
     */
    public static void activationCommonView(List<BasePlayControlView> views, CameraInfo cameraInfo){
        String[] buttonFeatures = getButtonFeatures(cameraInfo);
        if(buttonFeatures == null || views == null) return;
        for (String item : buttonFeatures){
            for (BasePlayControlView baseItemView : views){
                if(baseItemView.getFeaturesTag().equals(item)){
                    // A matching RelayOnView is restored through applyRelayState(true, false)
                    // instead of the generic normal state.
                    if(baseItemView instanceof RelayOnView){
                        ((RelayOnView)baseItemView).applyRelayState(true, false);
                    }else {
                        baseItemView.showNormalState();
                    }
                }
            }
        }
    }

    /**
     * Unlike activationCommonView, this has no null guard, so views must be non-null. It puts
     * every view in its normal state.
     */
    public static void activationAllView(List<BasePlayControlView> views){
        for (BasePlayControlView baseItemView : views){
            baseItemView.showNormalState();
        }
    }

    /**
     * Puts every view in its disabled state. As with activationAllView, views must be non-null.
     */
    public static void invalidAllView(List<BasePlayControlView> views){
        for (BasePlayControlView baseItemView : views){
            baseItemView.showDisabledState();
        }
    }

    /**
     * Both branches return commonFeatures, so every device type re-enables the same set of tags.
     */
    private static String[] getButtonFeatures(CameraInfo cameraInfo){
        String[] buttonFeatures;
        switch (cameraInfo.getDevTypeID()) {
            case 2:  // 一线
                buttonFeatures = commonFeatures;
                break;
            default:
                buttonFeatures = commonFeatures;
                break;
        }
        return buttonFeatures;
    }

    /**
     * Returns the first view whose tag equals featuresTag, in list order. It returns null if views
     * is null or no view matches.
     */
    public static BasePlayControlView getFeaturesViewByTag(List<BasePlayControlView> views, String featuresTag){
        if(views == null) return null;
        for (BasePlayControlView baseItemView : views){
            if(baseItemView.getFeaturesTag().equals(featuresTag)){
                return baseItemView;
            }
        }
        return null;
    }

}
