/*
 * Holds references to the sub-views of one device card in a RecyclerView list. They are resolved
 * once, when the holder is built, so binding code can read the public final fields instead of
 * searching the view tree on each bind. The constructor looks up most fields by compiled id on the
 * inflated item view. A field is null when the layout inflated for this item lacks that id,
 * because findViewById returns null on a miss. Three groups of fields are looked up only when a
 * ConfigUtils region check passes, by id name through findViewByName, and are null otherwise, so
 * callers must null-check them before use.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ConfigUtils;

import com.velrizo.smarteye.R;

/**
 * The fields fall into groups by prefix (waterFountain, freeFlow, questionnaire, freeGet, arenti,
 * chime, nvr, jingle, jingleBase, base5, doorBell, receptacle, dataPlan, more, desiccant). A
 * single item layout may hold only some groups, so any field can be null depending on which layout
 * was inflated. Every field is final, so each one is assigned exactly once in the constructor, on
 * every branch.
 */
public final class DeviceViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Same object as the itemView passed to the constructor, and so the same view the ViewHolder
     * base class exposes as itemView.
     */
    public final View rootView;

    public final View cloudEntryLayout;
    public final View freeFlowLayout;
    public final View lifetimeCloudLayout;
    public final View questionnaireLayout;
    public final View freeGetLayout;
    public final View toolsLayout;
    /**
     * Category header views (layout, label and icon), found by the layoutCategory, tvCategory and
     * ivCategory ids.
     */
    public final View                 categoryLayout;
    public final TextView             categoryText;
    public final ImageView categoryIcon;
    public final ImageView            cameraIcon;
    /**
     * The full-size screenshot. The four small variants that follow are separate views found by
     * their own ids, so a binder picks which one to show or hide.
     */
    public final ImageView            screenShot;
    public final ImageView screenShotSmall;
    public final ImageView screenShotSmallTraffic;
    public final ImageView screenShotSmallOffline;
    public final ImageView screenShotSmallSleep;
    public final ImageView privacyIcon;
    public final ImageView previewIcon;
    public final ImageView cloudStatusIcon;
    public final View playCloud;
    public final View trafficManagerIcon;
    public final TextView fogBackground;
    /**
     * Typed as ConstraintLayout, so the view with id ivScreenShotFour must be a ConstraintLayout.
     * Otherwise the generic findViewById assignment in the constructor throws ClassCastException.
     */
    public final ConstraintLayout screenShotFourLayout;
    /**
     * The four image slots are looked up from itemView directly, not from screenShotFourLayout.
     * They resolve even if they sit elsewhere in the tree.
     */
    public final ImageView            screenShot1;
    public final ImageView            screenShot2;
    public final ImageView            screenShot3;
    public final ImageView            screenShot4;
    public final ImageView toolLeft;
    public final ImageView toolRight;
    public final View toolRightLayout;
    public final View cameraSleepLayout;
    public final TextView             helpText;
    public final View cameraOfflineLayout;
    public final View cameraTrafficLayout;
    public final View dataPlanDateLayout;
    public final View cameraControlLayout;
    public final View cameraStatusLayout;
    public final View                 cameraToolsLayout;
    public final View cameraSetLayout;
    public final TextView deviceName;
    public final View homeSetAllButton;
    public final ImageView closeCameraIcon;
    public final ImageView switchPushIcon;
    public final ImageView shareIcon;
    public final View alarmMessageLayout;
    public final ImageView            alarmMessageRedDot;
    public final ImageView settingsIcon;
    // The frequent-alarm warning icon; its dialog's decline hides it (TaskDispatcher kind 20)
    public final ImageView tipView;


    public final View waterFountainLayout;
    public final TextView waterFountainName;
    public final TextView waterFountainStatus;
    public final ImageView waterFountainIcon;
    public final ImageView waterFountainSetting;


    public final TextView freeFlowTitle;
    public final TextView freeFlowButton;
    public final TextView lifetimeCloudButton;


    public final ImageView questionnaireDelete;
    public final TextView questionnaireTitle;
    public final TextView fillInNowText;


    public final ImageView deleteButton;
    public final TextView freeGetTitle;
    public final ImageView freeGetDelete;
    public final TextView freeGetButton;


    public final TextView arentiDeviceName;
    public final TextView arentiDeviceStatus;
    public final ImageView arentiPlayCloud;
    public final ImageView arentiSettings;

    public final TextView offlineDeviceName;





    /**
     * Found through the same id as tipView, so the two fields refer to one view, or are both null
     * when the id is absent from this layout.
     */
    public final ImageView alarmWarningIcon;
    public final ImageView videoEncryptionIcon;
    public final View chimeLayout;
    public final ImageView chimeIcon;
    public final TextView chimeName;
    public final ImageView chimeSettingIcon;


    /**
     * NVR card views. Only nvrFogBackground and smallFogBackground among the fog views are kept
     * here. The neutral icon, name, online text and settings views are looked up into locals and
     * not stored.
     */
    public final View nvrNeutralLayout;
    public final TextView             nvrFogBackground;
    public final TextView smallFogBackground;
    public final View nvrMainLayout;
    public final View nvrExpandLayout;
    public final TextView label;
    public final TextView nvrName;
    public final TextView nvrStatus;
    public final ImageView nvrSettingsIcon;
    public final TextView nvrChannelNum;
    public final TextView nvrAddDevice;
    public final TextView             nvrExpandCard1;
    public final TextView             nvrExpandCard2;
    /**
     * Jingle, jingle base, base5, doorbell and receptacle views. Each group is resolved from its
     * own ids, some snake_case and some camelCase, exactly as they are named in the resources.
     */
    public final View jingleLayout;
    public final TextView jingleName;
    public final ImageView jingleIcon;
    public final View jingleSettingIcon;
    public final TextView jingleOnline;
    public final ImageView            jingleBattery;
    public final View jingleBaseLayout;
    public final TextView jingleBaseName;
    public final ImageView jingleBaseIcon;
    public final View                 jingleBaseSetting;
    public final TextView jingleBaseOnline;
    public final TextView             jingleBaseDeviceNum;

    public final View base5Layout;
    public final TextView base5Name;
    public final ImageView base5Icon;
    public final View base5Setting;
    public final TextView base5Online;
    public final ImageView base5Channel;


    public final View doorBellLayout;
    public final TextView doorBellName;
    public final ImageView doorBellIcon;
    public final View doorBellSetting;
    public final TextView doorBellOnline;
    public final ImageView doorBellBattery;
    public final View receptacleLayout;
    public final TextView receptacleName;
    public final ImageView receptacleIcon;
    public final ImageView            receptacleSwitch;

    /**
     * Status row icons and the connecting indicator, all found by compiled ids on itemView.
     */
    public final ImageView            wifiIcon;
    public final ImageView                noticeOffIcon;
    public final ImageView            statusSharedIcon;
    public final View connectingLayout;
    public final ImageView statusOnlineIcon;
    public final ImageView statusBatteryIcon;




    /**
     * Data plan texts. tv_data_plan_date and tv_data_plan_date2 are separate views inside the
     * ll_data_plan_date container referenced by dataPlanDateLayout.
     */
    public final TextView            dataPlanText;
    public final TextView            dataPlanDateText;
    public final TextView            dataPlanDate2Text;

    /**
     * Non-null only when ConfigUtils.isRegionGroupB() is true, the build declares an id named
     * iv_camera_pic, and this item layout contains a view with that id.
     */
    public final ImageView                 cameraPicIcon;
    /**
     * These seven are resolved by name only when ConfigUtils.isSouthAsiaRegion() is true, and are
     * null otherwise.
     */
    public final ImageView            homeSetMoreIcon;
    public final View cameraSetMoreLayout;
    public final ImageView            moreCloudIcon;
    public final ImageView            moreAiIcon;
    public final ImageView            moreTrafficIcon;
    public final ImageView            morePlaybackIcon;
    public final ImageView            moreSetIcon;
    /**
     * These three are resolved by name only when ConfigUtils.isRegionTest() is true, and are null
     * otherwise.
     */
    public final View desiccantLayout;
    public final TextView             desiccantTip;
    public final TextView             desiccantText;
    /**
     * A nested RecyclerView found by id layoutCard. This class never sets its adapter or layout
     * manager, so the code that binds the card has to do it.
     */
    public final RecyclerView cardList;
    public final ViewGroup contentContainer;

    /**
     * Each lookup is an independent findViewById on itemView, so their order does not matter. The
     * cost is one tree search per field, paid once per holder instead of once per bind.
     */
    public DeviceViewHolder2(View itemView) {
        super(itemView);
        rootView = itemView;

        // Typed ViewGroup, so the view with id content must be a ViewGroup or the assignment
        // throws ClassCastException.
        this.contentContainer = itemView.findViewById(R.id.content);


        this.waterFountainLayout = itemView.findViewById(R.id.layoutWaterFountain);
        this.waterFountainName = itemView.findViewById(R.id.tvNameWaterFountain);
        this.waterFountainStatus = itemView.findViewById(R.id.tvStatusWaterFountain);
        this.waterFountainIcon = itemView.findViewById(R.id.ivIconWaterFountain);
        this.waterFountainSetting = itemView.findViewById(R.id.ivSettingWaterFountain);


        this.cloudEntryLayout = itemView.findViewById(R.id.layoutCloudEntryHome);
        TextView cloudEntryDesc = itemView.findViewById(R.id.tvCloudEntryDes);
        ImageView cloudEntryDelete = itemView.findViewById(R.id.ivCloudEntryDelete);


        this.freeFlowLayout = itemView.findViewById(R.id.layoutFreeFlow);
        this.freeFlowTitle = itemView.findViewById(R.id.tvFreeFlowTitle);
        this.freeFlowButton = itemView.findViewById(R.id.tvFreeFlowBtn);

        this.lifetimeCloudLayout = itemView.findViewById(R.id.layoutLifetimeCloud);
        this.lifetimeCloudButton = itemView.findViewById(R.id.tvLifetimeCloudBtn);

        // The deleteButton field is separate from the delete icons of the questionnaire and
        // freeGet banners, which have their own ids.
        this.deleteButton = itemView.findViewById(R.id.ivDeleteBtn);


        this.questionnaireLayout = itemView.findViewById(R.id.layoutQuestionnaire);
        this.questionnaireDelete = itemView.findViewById(R.id.ivQuestionnaireDelete);
        this.questionnaireTitle = itemView.findViewById(R.id.tvQuestionnaireTitle);
        this.fillInNowText = itemView.findViewById(R.id.tvFillInNow);


        this.freeGetLayout = itemView.findViewById(R.id.layoutFreeGet);
        this.freeGetTitle = itemView.findViewById(R.id.tvFreeTitle);
        this.freeGetDelete = itemView.findViewById(R.id.ivFreeDelete);
        this.freeGetButton = itemView.findViewById(R.id.btnFreeGet);


        // The arenti name and the offline name are two distinct TextViews. The binding code has to
        // fill whichever one the current state shows.
        this.arentiDeviceName = itemView.findViewById(R.id.tvDeviceNameArenti);
        this.offlineDeviceName = itemView.findViewById(R.id.tvDeviceNameOffline);


        this.arentiDeviceStatus = itemView.findViewById(R.id.tvDeviceStatusArenti);
        this.arentiPlayCloud = itemView.findViewById(R.id.ivPlayCloudArenti);
        this.arentiSettings = itemView.findViewById(R.id.ivSettingsArenti);
        this.toolsLayout = itemView.findViewById(R.id.layoutTools);
        this.categoryLayout  = itemView.findViewById(R.id.layoutCategory);
        this.categoryText = itemView.findViewById(R.id.tvCategory);
        this.categoryIcon = itemView.findViewById(R.id.ivCategory);
        this.cameraIcon = itemView.findViewById(R.id.ivCameraIcon);
        this.screenShot = itemView.findViewById(R.id.ivScreenShot);
        this.screenShotSmall = itemView.findViewById(R.id.ivScreenShotSmall);
        this.screenShotSmallTraffic = itemView.findViewById(R.id.ivScreenShotSmallTraffic);
        this.screenShotSmallOffline = itemView.findViewById(R.id.ivScreenShotSmallOffline);
        this.screenShotSmallSleep = itemView.findViewById(R.id.ivScreenShotSmallSleep);
        this.privacyIcon = itemView.findViewById(R.id.ivPrivacy);
        this.previewIcon = itemView.findViewById(R.id.ivPreview);
        this.cloudStatusIcon = itemView.findViewById(R.id.ivCloudStatus);
        this.playCloud = itemView.findViewById(R.id.ivPlayCloud);
        this.trafficManagerIcon = itemView.findViewById(R.id.iv_4g_traffic_manager);
        this.fogBackground = itemView.findViewById(R.id.bgFog);
        // The generic return of findViewById is cast to ConstraintLayout here. A view of another
        // type under this id fails at construction time, not later at bind time.
        this.screenShotFourLayout = itemView.findViewById(R.id.ivScreenShotFour);
        this.screenShot1 = itemView.findViewById(R.id.ivScreenShot1);
        this.screenShot2 = itemView.findViewById(R.id.ivScreenShot2);
        this.screenShot3 = itemView.findViewById(R.id.ivScreenShot3);
        this.screenShot4 = itemView.findViewById(R.id.ivScreenShot4);
        this.toolLeft = itemView.findViewById(R.id.toolLeft);
        this.toolRight = itemView.findViewById(R.id.toolRight);
        this.toolRightLayout = itemView.findViewById(R.id.toolRightLayout);
        this.cameraSleepLayout = itemView.findViewById(R.id.layoutCameraSleep);
        this.helpText = itemView.findViewById(R.id.tvHelp);
        this.cameraOfflineLayout = itemView.findViewById(R.id.layoutCameraOffline);
        this.cameraTrafficLayout = itemView.findViewById(R.id.layoutCameraTrafficManager);
        this.dataPlanDateLayout = itemView.findViewById(R.id.ll_data_plan_date);
        this.cameraControlLayout = itemView.findViewById(R.id.layoutCameraControl);
        this.cameraStatusLayout = itemView.findViewById(R.id.ll_camera_status);
        this.cameraToolsLayout = itemView.findViewById(R.id.layoutCameraTools);
        this.cameraSetLayout = itemView.findViewById(R.id.layoutCameraSet);
        this.deviceName = itemView.findViewById(R.id.tvDeviceName);
        this.homeSetAllButton = itemView.findViewById(R.id.ivHomeSetAll);
        this.closeCameraIcon = itemView.findViewById(R.id.ivCloseCamera);
        this.switchPushIcon = itemView.findViewById(R.id.ivSwitchPush);
        this.shareIcon = itemView.findViewById(R.id.ivShare);
        this.alarmMessageLayout = itemView.findViewById(R.id.layoutAlarmMessage);
        this.alarmMessageRedDot = itemView.findViewById(R.id.redAlarmMessage);
        this.settingsIcon = itemView.findViewById(R.id.ivSettings);
        // The ivAlarmFrequentWarning id is also read into alarmWarningIcon below, so tipView and
        // alarmWarningIcon always end up the same reference.
        this.tipView = itemView.findViewById(R.id.ivAlarmFrequentWarning);


        this.alarmWarningIcon = itemView.findViewById(R.id.ivAlarmFrequentWarning);
        this.videoEncryptionIcon = itemView.findViewById(R.id.ivVideoEncryption);
        this.chimeLayout = itemView.findViewById(R.id.layoutChime);
        this.chimeIcon = itemView.findViewById(R.id.ivChimeIcon);
        this.chimeName = itemView.findViewById(R.id.tvChimeName);
        this.chimeSettingIcon = itemView.findViewById(R.id.ivChimeSetting);


        // Fields without this. are the same instance fields. Only the locals declared with a type
        // on the following lines are dropped after the constructor returns.
        nvrNeutralLayout = itemView.findViewById(R.id.layoutNvrNeutral);
        ImageView nvrNeutralIcon = itemView.findViewById(R.id.ivNvrNeutralIcon);
        TextView nvrNeutralName = itemView.findViewById(R.id.tvNvrNeutralName);

        TextView deviceNum = itemView.findViewById(R.id.tvDeviceNum);

        TextView nvrNeutralOnline = itemView.findViewById(R.id.tvNvrNeutralOnline);
        ImageView nvrNeutralSetting = itemView.findViewById(R.id.ivNvrNeutralSetting);
        nvrFogBackground = itemView.findViewById(R.id.bgFogNvr);
        smallFogBackground = itemView.findViewById(R.id.bgFogSmall);


        nvrMainLayout = itemView.findViewById(R.id.layoutNvrMain);
        nvrExpandLayout = itemView.findViewById(R.id.layoutNvrExpand);

        label = itemView.findViewById(R.id.tvLabel);
        nvrName = itemView.findViewById(R.id.tvNvrName);
        nvrStatus = itemView.findViewById(R.id.tvNvrStatus);
        nvrSettingsIcon = itemView.findViewById(R.id.ivNvrSettings);

        nvrChannelNum = itemView.findViewById(R.id.tvNvrChannelNum);
        nvrAddDevice = itemView.findViewById(R.id.tvNvrAddDevice);
        nvrExpandCard1 = itemView.findViewById(R.id.layoutNvrExpandCard1);
        nvrExpandCard2 = itemView.findViewById(R.id.layoutNvrExpandCard2);

        //jingle
        this.jingleLayout = itemView.findViewById(R.id.layout_jingle);
        this.jingleName = itemView.findViewById(R.id.tv_jingle_name);
        this.jingleIcon = itemView.findViewById(R.id.iv_jingle);
        this.jingleSettingIcon = itemView.findViewById(R.id.iv_jingle_setting);
        this.jingleOnline = itemView.findViewById(R.id.tv_jingle_online);
        this.jingleBattery = itemView.findViewById(R.id.iv_jingle_battery);


        this.jingleBaseLayout = itemView.findViewById(R.id.layoutJingleBase);
        this.jingleBaseName = itemView.findViewById(R.id.tvJingleBaseName);
        this.jingleBaseIcon = itemView.findViewById(R.id.ivJingleBaseIcon);
        this.jingleBaseSetting = itemView.findViewById(R.id.ivJingleBaseSetting);
        this.jingleBaseOnline = itemView.findViewById(R.id.tvJingleBaseOnline);
        this.jingleBaseDeviceNum = itemView.findViewById(R.id.tvJingleBaseDeviceNum);
        //base5
        this.base5Layout = itemView.findViewById(R.id.layoutBase5);
        this.base5Name = itemView.findViewById(R.id.tvBase5Name);
        this.base5Icon = itemView.findViewById(R.id.ivBase5Icon);
        this.base5Setting = itemView.findViewById(R.id.ivBase5Setting);
        this.base5Online = itemView.findViewById(R.id.tvBase5Online);
        this.base5Channel = itemView.findViewById(R.id.ivBase5Channel);


        this.doorBellLayout = itemView.findViewById(R.id.layout_pic_door_bell);
        this.doorBellName = itemView.findViewById(R.id.tv_pic_door_bell_name);
        this.doorBellIcon = itemView.findViewById(R.id.iv_pic_door_bell);
        this.doorBellSetting = itemView.findViewById(R.id.iv_pic_door_bell_setting);
        this.doorBellOnline = itemView.findViewById(R.id.tv_pic_door_bell_online);
        this.doorBellBattery = itemView.findViewById(R.id.iv_pic_door_bell_battery);
        //receptacle
        this.receptacleLayout = itemView.findViewById(R.id.layout_receptacle);
        this.receptacleName = itemView.findViewById(R.id.tv_receptacle_name);
        this.receptacleIcon = itemView.findViewById(R.id.iv_receptacle);
        this.receptacleSwitch = itemView.findViewById(R.id.iv_receptacle_switch);
        this.wifiIcon = itemView.findViewById(R.id.ivWifi);
        this.noticeOffIcon = itemView.findViewById(R.id.ivNoticeOff);
        this.statusSharedIcon = itemView.findViewById(R.id.ivStatusShared);
        this.connectingLayout = itemView.findViewById(R.id.layoutConnecting);
        this.statusOnlineIcon = itemView.findViewById(R.id.ivStatusOnline);
        this.statusBatteryIcon = itemView.findViewById(R.id.ivStatusBattery);

        this.dataPlanText = itemView.findViewById(R.id.tv_data_plan);
        this.dataPlanDateText = itemView.findViewById(R.id.tv_data_plan_date);
        this.dataPlanDate2Text = itemView.findViewById(R.id.tv_data_plan_date2);

        // If layoutCard is missing from the inflated layout, cardList is null, like any other
        // field.
        this.cardList = itemView.findViewById(R.id.layoutCard);


        // The id is looked up by name instead of through an R.id constant, so this code compiles
        // even when the build declares no iv_camera_pic id.
        if (ConfigUtils.isRegionGroupB()) {
            Context context = itemView.getContext();
            // Resources.getIdentifier returns 0 when no id of that name exists. For example, in a
            // build without iv_camera_pic, resId is 0 and cameraPicIcon is set to null without
            // calling findViewById(0).
            int resId = context.getResources().getIdentifier("iv_camera_pic", "id", context.getPackageName());
            cameraPicIcon = resId != 0 ? itemView.findViewById(resId) : null;
        } else {
            // The final field must be assigned on this path as well, so the non-matching region
            // gets an explicit null.
            cameraPicIcon = null;
        }

        // The same by-name pattern is used through findViewByName. A name absent from the build,
        // or from this layout, leaves that field null.
        if(ConfigUtils.isSouthAsiaRegion()) {
            Context context = itemView.getContext();
            // The cast happens after the lookup. A null result casts without error, but a view of
            // another type under that name throws ClassCastException while the holder is being
            // built.
            this.homeSetMoreIcon = (ImageView) findViewByName(context, itemView, "ivHomeSetMore");
            this.cameraSetMoreLayout = findViewByName(context, itemView, "layoutCameraSetMore");
            this.moreCloudIcon = (ImageView) findViewByName(context, itemView, "ivMoreCloud");
            this.moreAiIcon = (ImageView) findViewByName(context, itemView, "ivMoreAi");
            this.moreTrafficIcon = (ImageView) findViewByName(context, itemView, "ivMoreTraffic");
            this.morePlaybackIcon = (ImageView) findViewByName(context, itemView, "ivMorePlayback");
            this.moreSetIcon = (ImageView) findViewByName(context, itemView, "ivMoreSet");
        } else {
            // Every final field from the block above is nulled here, because Java requires each
            // final field to be definitely assigned on every constructor path.
            this.homeSetMoreIcon = null;
            this.cameraSetMoreLayout = null;
            this.moreCloudIcon = null;
            this.moreAiIcon = null;
            this.moreTrafficIcon = null;
            this.morePlaybackIcon = null;
            this.moreSetIcon = null;
        }

        // Desiccant views are wired only under ConfigUtils.isRegionTest(). In all other regions
        // the three fields stay null, even if the layout happens to contain them.
        if(ConfigUtils.isRegionTest()) {
            Context context = itemView.getContext();
            this.desiccantLayout = findViewByName(context, itemView, "layoutDesiccant");
            this.desiccantTip = (TextView) findViewByName(context, itemView, "tvDesiccantTip");
            this.desiccantText = (TextView) findViewByName(context, itemView, "tvDesiccant");
        } else {
            this.desiccantLayout = null;
            this.desiccantTip = null;
            this.desiccantText = null;
        }
    }

    // Resolves a view by its id resource name; null when no such id exists in this build.
    public static View findViewByName(Context context, View rootView, String name) {
        // getIdentifier resolves the name at run time, which costs more than a compiled R.id
        // constant. In the constructor it runs once per name per holder, not on every bind.
        int resourceId = context.getResources().getIdentifier(name, "id", context.getPackageName());
        // findViewById searches rootView and its descendants. Even when the id exists in the
        // build, the result is null if this particular layout does not contain a view with that
        // id.
        return resourceId != 0 ? rootView.findViewById(resourceId) : null;
    }
}
