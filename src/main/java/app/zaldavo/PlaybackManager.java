/*
 * Keeps the playback state of a BasePlayBackFragment and routes work by a type value:
 * getController maps 0 to the local DeviceController2 and any other value to the
 * CloudPlaybackPresenter, and restartPlayback and notifyController branch on the same value. It
 * also builds the AI event filter list, mapping each filter type to icons, a name string and an
 * event type, and fills custom-AI entries from names stored as JSON under a per-user, per-device
 * preference key. cameraInfo must be set before getCustomAiList, addAiFilterItem or isPwmEnabled
 * is called, and mainController before setSurfaceViews, because each dereferences it directly.
 */
package app.zaldavo;

import app.text2.MiscUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.fragment.BasePlayBackFragment;
import app.playback.DeviceController2;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.ArrayList;
import java.util.List;

import app.core.ChannelUtils;
import app.core.GsonUtil;

import app.util.CommonUtils2;
import app.util.ConfigUtils;

import app.playback.CloudPlaybackPresenter;
import app.playback.PlaybackController;

import app.alarm.ui.FilterOption;

import app.device.FileLogger;
import app.device.PreferenceStore;

public final class PlaybackManager {
    public final BasePlayBackFragment fragment;
    public CameraInfo cameraInfo;
    public Context context;
    public SharedPreferences preferences;
    public String currentUrl;
    /**
     * restartPlayback reads startTime, endTime and playbackSpeed from the manager serving as the
     * cloud player's view and passes them to queryDate.
     */
    public int startTime, endTime, playbackType, playbackSpeed, currentIndex;
    /**
     * The constructor starts lastIndex at -1 and errorCount at 0.
     */
    public int lastIndex, errorCount;
    /**
     * isEnabled and isVisible start true; the other flags keep the default false.
     */
    public boolean isPaused, isEnabled, isVisible, isMuted, hasStarted;
    public DeviceController2 mainController;
    public CloudPlaybackPresenter cloudPlayer;
    public ArrayList eventList;
    public List recordList, fileList;
    /**
     * aiFilterItems is filled by addAiFilterItem; playbackList is rebuilt by getPlaybackList for
     * cloud playback.
     */
    public final ArrayList playbackList, aiFilterItems;
    public final ArrayList aiFilterList;
    public int totalCount, pageIndex, selectedIndex;
    /**
     * Set by setSurfaceViews, which hands the same array to mainController.
     */
    public PPSGLSurfaceView[] surfaceViews;
    /** The launch extras: playback type (1 = cloud), view ids and the requested start time. */
    public int type, vId, notifyControllerIndex;
    public String timeString;
    public int year, month, day, hour, minute, second;
    /** Four-channel device, and whether its playback is laid out in the normal (not full) style. */
    public boolean isFourChannel, isPlayBackStyleNormal;
    public boolean soundOn;
    /** The local and cloud controllers, in the order initData creates them. */
    public final ArrayList controllers = new ArrayList();

    /**
     * Only fragment comes from the caller; all list fields are non-null once the constructor
     * returns, so later add and clear calls never meet null.
     */
    public PlaybackManager(BasePlayBackFragment fragment) {
        new ArrayList();
        this.lastIndex = -1;
        this.eventList = new ArrayList();
        this.recordList = new ArrayList();
        this.fileList = new ArrayList();
        this.playbackList = new ArrayList();
        this.aiFilterItems = new ArrayList();
        this.currentIndex = 0;
        this.errorCount = 0;
        this.aiFilterList = new ArrayList();
        this.isEnabled = true;
        this.isVisible = true;
        this.fragment = fragment;
    }

    /**
     * Appends or inserts one FilterOption for filterType. Types 0 to 25 pick fixed icons, a name
     * and an event type from the switch; 26 to 29 are custom-AI slots that replace those with the
     * custom icons and the ai_custom_events name. Any other value matches no case and builds a
     * standard option whose resource ids and event type all stay 0.
     */
    public final void addAiFilterItem(int filterType) {
        int activeIcon = 0;
        int normalIcon = 0;
        int selectedIcon = 0;
        // Stays 0 unless a case assigns it, which only types 0, 8 to 13 and 18 do.
        int secondarySelectedIcon = 0;
        int nameRes = 0;
        int eventType = 0;
        // Filter type and event type do not line up in order: type 2 gives event 8, type 14 gives
        // 15 and type 15 gives 14. The group entries 18 (car) and 22 (package) use event type -1.
        switch (filterType) {
            case 0:
                activeIcon = R.mipmap.ic_message_ai_filter_person2;
                normalIcon = R.mipmap.ic_message_ai_filter_person;
                selectedIcon = R.mipmap.ic_message_ai_filter_person_r2;
                secondarySelectedIcon = R.mipmap.ic_message_ai_filter_person_r;
                nameRes = R.string.com_person;
                eventType = 0;
                break;
            case 1:
                activeIcon = R.mipmap.ic_message_ai_filter_pet2;
                normalIcon = R.mipmap.ic_message_ai_filter_pet;
                selectedIcon = R.mipmap.ic_message_ai_filter_pet_r;
                nameRes = R.string.ai_analysis_pet;
                eventType = 1;
                break;
            case 2:
                activeIcon = R.mipmap.ic_message_ai_filter_cry2;
                normalIcon = R.mipmap.ic_message_ai_filter_cry;
                selectedIcon = R.mipmap.ic_message_ai_filter_cry_r;
                nameRes = R.string.device_setting_cry_detection;
                eventType = 8;
                break;
            case 3:
                activeIcon = R.mipmap.ic_message_ai_filter_bark2;
                normalIcon = R.mipmap.ic_message_ai_filter_bark;
                selectedIcon = R.mipmap.ic_message_ai_filter_bark_r;
                nameRes = R.string.com_bark;
                eventType = 9;
                break;
            case 4:
                activeIcon = R.mipmap.ic_message_ai_filter_fire;
                normalIcon = R.mipmap.ic_message_ai_filter_fire;
                selectedIcon = R.mipmap.ic_message_ai_filter_fire_r;
                nameRes = R.string.com_smart_fire;
                eventType = 27;
                break;
            case 5:
                activeIcon = R.mipmap.ic_message_ai_filter_fall;
                normalIcon = R.mipmap.ic_message_ai_filter_fall;
                selectedIcon = R.mipmap.ic_message_ai_filter_fall;
                nameRes = R.string.com_smart_fall;
                eventType = 28;
                break;
            case 6:
                activeIcon = R.mipmap.ic_message_ai_filter_animal2;
                normalIcon = R.mipmap.ic_message_ai_filter_animal;
                selectedIcon = R.mipmap.ic_message_ai_filter_animal_r;
                nameRes = R.string.com_animal;
                eventType = 10;
                break;
            case 7:
                activeIcon = R.mipmap.ic_message_ai_filter_birds2;
                normalIcon = R.mipmap.ic_message_ai_filter_birds;
                selectedIcon = R.mipmap.ic_message_ai_filter_birds_r;
                nameRes = R.string.com_bird;
                eventType = 11;
                break;
            case 8:
                activeIcon = R.mipmap.ic_message_ai_filter_deer;
                normalIcon = R.mipmap.ic_message_ai_filter_deer;
                selectedIcon = R.mipmap.ic_message_ai_filter_deer_r;
                secondarySelectedIcon = R.mipmap.ic_message_ai_filter_deer_r;
                nameRes = R.string.com_deer;
                eventType = 21;
                break;
            case 9:
                activeIcon = R.mipmap.ic_message_ai_filter_turkey;
                normalIcon = R.mipmap.ic_message_ai_filter_turkey;
                selectedIcon = R.mipmap.ic_message_ai_filter_turkey_r;
                secondarySelectedIcon = R.mipmap.ic_message_ai_filter_turkey_r;
                nameRes = R.string.com_turkey;
                eventType = 22;
                break;
            case 10:
                activeIcon = R.mipmap.ic_message_ai_filter_bear;
                normalIcon = R.mipmap.ic_message_ai_filter_bear;
                selectedIcon = R.mipmap.ic_message_ai_filter_bear_r;
                secondarySelectedIcon = R.mipmap.ic_message_ai_filter_bear_r;
                nameRes = R.string.com_bear;
                eventType = 24;
                break;
            case 11:
                activeIcon = R.mipmap.ic_message_ai_filter_wild_boar;
                normalIcon = R.mipmap.ic_message_ai_filter_wild_boar;
                selectedIcon = R.mipmap.ic_message_ai_filter_wild_boar_r;
                secondarySelectedIcon = R.mipmap.ic_message_ai_filter_wild_boar_r;
                nameRes = R.string.com_wild_boar;
                eventType = 26;
                break;
            case 12:
                activeIcon = R.mipmap.ic_message_ai_filter_bobcat;
                normalIcon = R.mipmap.ic_message_ai_filter_bobcat;
                selectedIcon = R.mipmap.ic_message_ai_filter_bobcat_r;
                secondarySelectedIcon = R.mipmap.ic_message_ai_filter_bobcat_r;
                nameRes = R.string.com_wild_bobcat;
                eventType = 25;
                break;
            case 13:
                activeIcon = R.mipmap.ic_message_ai_filter_wolf;
                normalIcon = R.mipmap.ic_message_ai_filter_wolf;
                selectedIcon = R.mipmap.ic_message_ai_filter_wolf_r;
                secondarySelectedIcon = R.mipmap.ic_message_ai_filter_wolf_r;
                nameRes = R.string.com_wild_wolf;
                eventType = 23;
                break;
            case 14:
                activeIcon = R.mipmap.ic_message_ai_filter_baby_lie_down2;
                normalIcon = R.mipmap.ic_message_ai_filter_baby_lie_down;
                selectedIcon = R.mipmap.ic_message_ai_filter_baby_lie_down_r;
                nameRes = R.string.com_baby_lie_down;
                eventType = 15;
                break;
            case 15:
                activeIcon = R.mipmap.ic_message_ai_filter_baby_cover_face2;
                normalIcon = R.mipmap.ic_message_ai_filter_baby_cover_face;
                selectedIcon = R.mipmap.ic_message_ai_filter_baby_cover_face_r;
                nameRes = R.string.com_baby_covering_face;
                eventType = 14;
                break;
            case 16:
                activeIcon = R.mipmap.ic_message_ai_filter_baby_smile2;
                normalIcon = R.mipmap.ic_message_ai_filter_baby_smile;
                selectedIcon = R.mipmap.ic_message_ai_filter_baby_smile_r;
                nameRes = R.string.com_baby_smiling;
                eventType = 13;
                break;
            case 17:
                activeIcon = R.mipmap.ic_message_ai_filter_baby2;
                normalIcon = R.mipmap.ic_message_ai_filter_baby;
                selectedIcon = R.mipmap.ic_message_ai_filter_baby_r;
                nameRes = R.string.com_baby_recognition;
                eventType = 12;
                break;
            case 18:
                activeIcon = R.mipmap.ic_message_ai_filter_car2;
                normalIcon = R.mipmap.ic_message_ai_filter_car;
                selectedIcon = R.mipmap.ic_message_ai_filter_car_r2;
                secondarySelectedIcon = R.mipmap.ic_message_ai_filter_car_r;
                nameRes = R.string.com_car;
                eventType = -1;
                break;
            case 19:
                activeIcon = R.mipmap.ic_message_ai_filter_car_come2;
                normalIcon = R.mipmap.ic_message_ai_filter_car_come;
                selectedIcon = R.mipmap.ic_message_ai_filter_car_come_r;
                nameRes = R.string.ai_recognition_vehicles_coming;
                eventType = 2;
                break;
            case 20:
                activeIcon = R.mipmap.ic_message_ai_filter_car_go2;
                normalIcon = R.mipmap.ic_message_ai_filter_car_go;
                selectedIcon = R.mipmap.ic_message_ai_filter_car_go_r;
                nameRes = R.string.ai_recognition_vehicles_leave;
                eventType = 4;
                break;
            case 21:
                activeIcon = R.mipmap.ic_message_ai_filter_car_stay2;
                normalIcon = R.mipmap.ic_message_ai_filter_car_stay;
                selectedIcon = R.mipmap.ic_message_ai_filter_car_stay_r;
                nameRes = R.string.ai_recognition_vehicles_stop;
                eventType = 3;
                break;
            case 22:
                activeIcon = R.mipmap.ic_message_ai_filter_package2;
                normalIcon = R.mipmap.ic_message_ai_filter_package;
                selectedIcon = R.mipmap.ic_message_ai_filter_package_r;
                nameRes = R.string.com_packet;
                eventType = -1;
                break;
            case 23:
                activeIcon = R.mipmap.ic_message_ai_filter_package_come2;
                normalIcon = R.mipmap.ic_message_ai_filter_package_come;
                selectedIcon = R.mipmap.ic_message_ai_filter_package_come_r;
                nameRes = R.string.ai_recognition_package_place;
                eventType = 5;
                break;
            case 24:
                activeIcon = R.mipmap.ic_message_ai_filter_package_go2;
                normalIcon = R.mipmap.ic_message_ai_filter_package_go;
                selectedIcon = R.mipmap.ic_message_ai_filter_package_go_r;
                nameRes = R.string.ai_recognition_package_picked;
                eventType = 7;
                break;
            case 25:
                activeIcon = R.mipmap.ic_message_ai_filter_package_stay2;
                normalIcon = R.mipmap.ic_message_ai_filter_package_stay;
                selectedIcon = R.mipmap.ic_message_ai_filter_package_stay_r;
                nameRes = R.string.ai_recognition_package_stranded;
                eventType = 6;
                break;
            default:
                break;
        }
        // In the region-test layout the two group entries, vehicle and package, are dropped; their
        // sub-events are still added.
        if (ConfigUtils.isRegionTest() && (filterType == 18 || filterType == 22)) {
            return;
        }
        // The stored custom names are read on every call, including for standard types that do not
        // use them.
        List customAiList = getCustomAiList();
        boolean hasCustom = customAiList != null && !customAiList.isEmpty();
        String customName = "";
        boolean isCustom = true;
        // Custom slots map to events 100 to 103. Type 26 keeps an empty name, while 27, 28 and 29
        // take the stored names at indexes 0, 1 and 2. For example, with stored names ["cat",
        // "gate"], type 28 gives name "gate" and event 102; with nothing stored the name stays
        // empty.
        if (filterType == 26) {
            eventType = 100;
        } else if (filterType == 27) {
            if (hasCustom) {
                customName = (String) customAiList.get(0);
            }
            eventType = 101;
        } else if (filterType == 28) {
            if (hasCustom) {
                customName = (String) customAiList.get(1);
            }
            eventType = 102;
        } else if (filterType == 29) {
            if (hasCustom) {
                customName = (String) customAiList.get(2);
            }
            eventType = 103;
        } else {
            isCustom = false;
        }
        // Custom entries override whatever the switch chose; 26 to 29 fall to the default case, so
        // all ids were still 0.
        if (isCustom) {
            selectedIcon = R.drawable.icon_custom_ai_small;
            activeIcon = R.drawable.icon_custom_ai;
            normalIcon = R.drawable.icon_custom_ai;
            nameRes = R.string.ai_custom_events;
        }
        // Standard entries always pass the empty customName.
        FilterOption option = new FilterOption(customName, eventType, activeIcon, normalIcon, nameRes);
        option.selectedSecond = selectedIcon;
        // ArrayList.add(index, element) throws when the index exceeds the current size, so slot
        // filterType - 26 needs at least that many items already in the list; adding 26, 27, 28
        // and 29 in ascending order places them at indexes 0 to 3.
        if (isCustom) {
            // Custom AI events take fixed slots at the head of the list.
            this.aiFilterItems.add(filterType - 26, option);
            return;
        }
        // selectedFirst is assigned only for standard entries, never for custom ones.
        option.selectedFirst = secondarySelectedIcon;
        // Standard entries are appended in call order.
        this.aiFilterItems.add(option);
    }

    /**
     * Reads the custom AI names saved for this user and device as a JSON string array. The key is
     * the user-prefixed device id followed by customAiList. A missing or empty value gives a new
     * empty list; otherwise Gson parses it with StringListTypeToken. cameraInfo must be non-null.
     */
    public final List getCustomAiList() {
        String deviceId = CommonUtils2.prefixWithUserId(this.cameraInfo.getDeviceID());
        String key = MiscUtils.concat(deviceId, "customAiList");
        String aiListStr = PreferenceStore.defaultStore.decodeString(key);
        ArrayList aiList = new ArrayList();
        if (!TextUtils.isEmpty(aiListStr)) {
            return (List) GsonUtil.fromJsonWithType(aiListStr, new StringListTypeToken());
        }
        return aiList;
    }

    /**
     * Type 0 returns the local controller; every other value, not just 1, returns the cloud
     * player, which stays null until it is assigned.
     */
    public final PlaybackController getController(int type) {
        if (type == 0) {
            return this.mainController;
        }
        return this.cloudPlayer;
    }

    /**
     * For type 1 (cloud) the list is rebuilt from the camera's event types on every call, and
     * stays empty while cameraInfo is null. Other types return the list untouched.
     */
    public final ArrayList getPlaybackList() {
        if (this.type == 1) {
            this.playbackList.clear();
            CameraInfo camera = this.cameraInfo;
            if (camera != null) {
                // The stored custom AI names are passed along with the camera so custom event
                // types can be included.
                ChannelUtils.INSTANCE.addEventTypes(camera, this.playbackList, getCustomAiList());
            }
        }
        return this.playbackList;
    }

    /**
     * Only types 0 and 1 do anything. For 0 the local controller restarts with the given force
     * flag; for 1 the cloud player re-queries its dates and force is ignored. A missing controller
     * turns either case into a no-op.
     */
    public final void restartPlayback(int type, boolean force) {
        if (type == 0) {
            if (this.mainController != null) {
                this.mainController.startLocalPlayback(type, force);
            }
        } else if (type == 1) {
            if (this.cloudPlayer == null) return;
            FileLogger.logWarn(this.cloudPlayer.TAG, "cameraPlayer-云回放开始-重新获取 mCurUrl为空");
            // The time range and speed come from the manager set as the cloud player's view, which
            // need not be this instance.
            PlaybackManager parent = (PlaybackManager) this.cloudPlayer.view;
            this.cloudPlayer.queryDate(parent.startTime, parent.endTime, parent.playbackSpeed);
        }
    }

    /**
     * Only device types 4 and 5 can report PWM, and any non-zero value counts: type 5 with pwm 2
     * gives true, while type 6 gives false whatever its pwm.
     */
    public final boolean isPwmEnabled() {
        int devType = this.cameraInfo.getDevTypeID();
        if (devType == 4 || devType == 5) {
            return this.cameraInfo.getPwm() != 0;
        }
        return false;
    }

    /**
     * Stores the same array here and on mainController, which must already exist, then sets each
     * view's stream tag to that view's own vId. An empty array only updates the two references.
     */
    public final void setSurfaceViews(PPSGLSurfaceView[] views) {
        this.surfaceViews = views;
        this.mainController.surfaceViews = views;
        for (PPSGLSurfaceView v : views) {
            v.setStreamTag(v.getvId());
        }
        OooO00o_2.OooOo0o(new StringBuilder("deviceController-surfaceViews-size = "), this.mainController.tag, views.length);
    }

    /**
     * Skips the call once the context is a destroyed BaseActivity; a context of another type, or
     * null, still goes through. The type both picks the controller and is passed to setVolume, and
     * a missing controller is skipped.
     */
    public final void notifyController(int type) {
        if (this.context instanceof BaseActivity && ((BaseActivity) this.context).isDestroyed()) return;
        PlaybackController controller = getController(type);
        if (controller != null) {
            controller.setVolume(type);
        }
    }
}
