/*
 * Plain event payload classes, each a static nested class whose public fields are filled from its
 * constructor arguments, grouped by comment into device, main screen, scene, home page and share
 * sections. A receiver can tell events apart by class alone, so the no-field classes carry their
 * whole meaning in their type. Three string constants sit beside them, each holding its own name
 * as its value.
 */
package com.fenrofen.base.common;

import android.view.View;

import com.fenrofen.base.entity.app_bean.HomeScene;
import com.fenrofen.base.entity.entity.DistributionInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.scene.bean.PreCondition;

import java.util.List;

/**
 * Holds no state of its own: every member is a static nested class or a constant, so any event can
 * be built as new RxEvent.X(...) without an RxEvent instance.
 */
public class RxEvent {
    //设备
    public static class RefreshHuntWifi {
        public CameraInfo cameraInfo;

        public RefreshHuntWifi(CameraInfo cameraInfo) {
            this.cameraInfo = cameraInfo;
        }
    }

    /**
     * Empty classes such as this one have no fields, so sending one only signals that something
     * happened, with no details attached.
     */
    public static class RefreshMainMsgList {
    }

    public static class RefreshCameraInfo {
        public CameraInfo cameraInfo;

        public RefreshCameraInfo(CameraInfo cameraInfo) {
            this.cameraInfo = cameraInfo;
        }
    }

    public static class ShowNewCloudMessageGuide {

        /**
         * Both views are held by reference, so a kept event keeps its views reachable for as long
         * as the event object itself is reachable.
         */
        public View playView;

        public View imgView;

        public ShowNewCloudMessageGuide(View playView, View imgView) {
            this.playView = playView;
            this.imgView = imgView;
        }
    }

    public static class SwitchEvent {
        /**
         * The meaning of each int value is not set here; sender and receiver must agree on it.
         */
        public int type;

        public SwitchEvent(int type) {
            this.type = type;
        }
    }

    public static class CloudServiceDiscount {

    }

    public static class RefreshMsgList {
    }

    public static class CloudDecKeyChanged {
    }

    public static class ReSetConnect {

    }

    public static class OpenMenu {

    }

    public static class ShowCustomer {

    }

    public static class ShowFeedbackMsg {
        public int index;

        public ShowFeedbackMsg(int index) {
            this.index = index;
        }
    }

    public static class RefreshRecentContacts {

    }

    public static class RefreshSystemMsg {

    }

    //MainActivity
    public static class SelectTab {
        public int index;
        /**
         * Left at the int default of 0 when the one-argument constructor is used, e.g. new
         * SelectTab(2) gives index 2 and extra 0, so 0 cannot be told apart from "not given".
         */
        public int extra;

        public SelectTab(int index) {
            this.index = index;
        }

        public SelectTab(int index, int extra) {
            this.index = index;
            this.extra = extra;
        }
    }

    public static class SystemMsgNotification {
        public String msgType;
        public long deviceId;

        public SystemMsgNotification(String msgType, long deviceId) {
            this.msgType = msgType;
            this.deviceId = deviceId;
        }
    }

    public static class EditState {
        public int tag;
        public boolean isShow;

        /**
         * Arguments come as (isShow, tag), the reverse of the field order; the boolean and int
         * types keep a swapped call from compiling.
         */
        public EditState(boolean isShow, int tag) {
            this.tag = tag;
            this.isShow = isShow;
        }
    }

    public static class EditCancel {
        public int tag;

        public EditCancel(int tag) {
            this.tag = tag;
        }
    }

    //场景
    public static class SceneValidTimeEvent {
        public PreCondition preCondition;

        public SceneValidTimeEvent(PreCondition preCondition) {
            this.preCondition = preCondition;
        }
    }

    public static class Loops {
        public String loops;

        public Loops(String loops) {
            this.loops = loops;
        }
    }

    public static class FirstLoadSceneEvent {

    }

    public static class RefreshScene {
        public boolean isGetNewData;
        public int type;

        public RefreshScene(boolean isGetNewData, int type) {
            this.isGetNewData = isGetNewData;
            this.type = type;
        }
    }

    public static class RefreshHomeScene {
        public boolean isGetNewData;

        public RefreshHomeScene(boolean isGetNewData) {
            this.isGetNewData = isGetNewData;
        }
    }

    public static class RefreshSceneSort {
        public int type;

        public RefreshSceneSort(int type) {
            this.type = type;
        }
    }

    public static class SortHomeScene {
        /**
         * The list reference is stored, not copied, so later changes by the sender are seen by
         * every receiver holding this event.
         */
        public List<HomeScene> homeScenes;

        public SortHomeScene(List<HomeScene> homeScenes) {
            this.homeScenes = homeScenes;
        }
    }

    //home页面
    public static class ShowHomeGuide {
        public View playView;
        public View setView;

        public ShowHomeGuide(View playView, View setView) {
            this.playView = playView;
            this.setView = setView;
        }
    }

    public static class RefreshFamilyManager {

    }

    public static class RefreshFamilyMember {
        public boolean isNeedRefresh;

        public RefreshFamilyMember(boolean isNeedRefresh) {
            this.isNeedRefresh = isNeedRefresh;
        }
    }

    public static class RefreshCloudStatus {
        public String sn;

        public RefreshCloudStatus(String sn) {
            this.sn = sn;
        }
    }

    public static class RefreshAdvert {

    }

    public static class RefreshDevices {
        public boolean isNeedPullServer;

        public RefreshDevices(boolean isNeedPullServer) {
            this.isNeedPullServer = isNeedPullServer;
        }
    }

    public static class DelayInflateEvent {

    }

    /**
     * Neither style nor progress is range-checked here; any int, negative included, is passed
     * through as given.
     */
    public static class UpgradeEvent {
        public int style;
        public int progress;

        public UpgradeEvent(int style, int progress) {
            this.style = style;
            this.progress = progress;
        }
    }

    public static class CancelNotifyEvent {

    }

    public static class RefreshScreenshot {
        /**
         * Pairs the camera with a flag, so one event class covers both the case with an image
         * refresh and the one without.
         */
        public CameraInfo cameraInfo;
        public boolean isRefreshImage;

        public RefreshScreenshot(CameraInfo cameraInfo, boolean isRefreshImage) {
            this.cameraInfo = cameraInfo;
            this.isRefreshImage = isRefreshImage;
        }
    }

    public static class AlertImageData {
        /**
         * As with SortHomeScene, the alarm list is shared by reference rather than copied.
         */
        public List<DeviceAlarmMessage> deviceAlarmMessages;

        public AlertImageData(List<DeviceAlarmMessage> deviceAlarmMessages) {
            this.deviceAlarmMessages = deviceAlarmMessages;
        }
    }

    public static class ChimeLimitEvent {
        public String snNum;

        public ChimeLimitEvent(String snNum) {
            this.snNum = snNum;
        }
    }

    //Share Dialog 通用跳转
    public static final String EVENT_SHARE_DIALOG = "EVENT_SHARE_DIALOG";

    /**
     * No argument is checked, so any of the four strings may arrive as null and receivers must
     * allow for that.
     */
    public static class ShareDialog {
        public boolean isShare;
        public String name;
        public String deviceName;
        public String deviceIcon;
        public String msgID;

        public ShareDialog(boolean isShare, String name, String deviceName, String deviceIcon, String msgID) {
            this.isShare = isShare;
            this.name = name;
            this.deviceName = deviceName;
            this.deviceIcon = deviceIcon;
            this.msgID = msgID;
        }
    }

    public static class Distribution {
        public boolean isSuccess;
        public DistributionInfo distributionInfo;

        public Distribution(boolean isSuccess, DistributionInfo distributionInfo) {
            this.isSuccess = isSuccess;
            this.distributionInfo = distributionInfo;
        }

        /**
         * This form leaves distributionInfo null, e.g. new Distribution(false) carries only the
         * failure flag, so receivers must null-check before reading it.
         */
        public Distribution(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }
    }

    /**
     * Has the same single-string shape as DoorEvent; the two are told apart only by their class.
     */
    public static class RefreshImage {
        public String bellInfo;

        public RefreshImage(String bellInfo) {
            this.bellInfo = bellInfo;
        }
    }

    public static class ClearDoorNotification {
        public boolean isClear;

        public ClearDoorNotification(boolean isClear) {
            this.isClear = isClear;
        }
    }

    public static class DoorEvent {
        public String bellInfo;

        public DoorEvent(String bellInfo) {
            this.bellInfo = bellInfo;
        }
    }


    /**
     * Like EVENT_SHARE_DIALOG, each constant's value is the same text as its own name.
     */
    public static final String EVENT_KEEP_CHANGE = "EVENT_KEEP_CHANGE";
    public static final String EVENT_REFRESH_TIME_LIST = "EVENT_REFRESH_TIME_LIST";
}
