/*
 * Holds direct references to the child views of one device-list item so that a RecyclerView
 * adapter can bind data without searching the view tree on each bind. The constructor calls
 * findViewById once per id against the inflated item view and stores each result in a public final
 * field. The ids cover several separate sections of one layout: water fountain, free flow,
 * lifetime cloud, cloud entry, questionnaire, category, camera, chime, NVR, receptacle and a card
 * list. No state is shared beyond these references, and the constructor is the only code that
 * runs.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;

/**
 * Declared final and all fields are final, so the set of references is fixed once the constructor
 * returns; code that binds rows reads these fields and replaces none of them.
 */
public final class DeviceViewHolder3 extends RecyclerView.ViewHolder {
    /**
     * The same object that the superclass stores as itemView, kept here under its own field name.
     */
    public final View rootView;
    /**
     * findViewById returns null when the id is absent from the inflated layout, so any of these
     * fields can be null if the layout passed in lacks that section; callers need a null check
     * before using one.
     */
    public final View waterFountainLayout;
    public final TextView waterFountainName;
    public final TextView waterFountainStatus;
    public final ImageView waterFountainIcon;
    public final ImageView waterFountainSetting;
    public final View freeFlowLayout;
    public final TextView freeFlowTitle;
    public final TextView freeFlowButton;
    /**
     * The lifetime cloud section exposes only its container and button; deleteButton, declared
     * next, is not scoped to one section by the lookup and is found anywhere in the item.
     */
    public final View lifetimeCloudLayout;
    public final TextView lifetimeCloudButton;
    public final ImageView deleteButton;
    /**
     * Only the container of the cloud entry section is stored; its inner views are looked up in
     * the constructor but kept only as locals.
     */
    public final View cloudEntryLayout;
    public final View questionnaireLayout;
    public final ImageView questionnaireDeleteIcon;
    public final TextView questionnaireTitle;
    public final TextView fillInNowText;
    /**
     * The category section, a text and an icon, is found separately from the device sections.
     */
    public final View categoryLayout;
    public final TextView categoryText;
    public final ImageView categoryIcon;
    /**
     * Start of the camera section; the status views that follow are looked up in the same item
     * view as the container, not inside it.
     */
    public final View cameraLayout;
    public final View dataPlanDateLayout;
    public final View statusLayout;
    public final TextView cameraName;
    public final TextView roomName;
    public final ImageView cameraIcon;
    public final ImageView playCloudIcon;
    public final ImageView playbackChannelIcon;
    /**
     * This TextView and the two icons above it use ids ending in Arenti, which are distinct ids
     * from tvStatusOnline used for onlineStatusText.
     */
    public final TextView onlineStatusArentiText;
    public final TextView dataPlanDateText;
    public final ImageView sharedStatusIcon;
    public final ImageView batteryStatusIcon;
    public final TextView onlineStatusText;
    public final TextView fogText;

    public final View chimeLayout;

    public final ImageView chimeIcon;
    public final TextView chimeName;
    public final ImageView chimeSetting;
    /**
     * The NVR views fall into two groups, neutral (the recorder row with its channel count) and
     * channel (one channel row), each with its own container.
     */
    public final View nvrNeutralLayout;
    public final View nvrExpandLayout;
    public final ImageView nvrNeutralIcon;
    public final TextView nvrNeutralName;
    public final TextView nvrChannelNum;
    public final TextView nvrNeutralOnline;
    public final ImageView nvrNeutralSetting;
    public final ImageView base5ChannelIcon;
    public final View nvrChannelLayout;
    public final TextView nvrChannelName;
    public final TextView nvrChannelOnline;
    /**
     * Receptacle views use snake_case ids, unlike most other ids in this holder, so the R.id names
     * must be matched exactly when editing the layout.
     */
    public final View receptacleLayout;
    public final TextView receptacleName;
    public final TextView receptacleRoom;
    public final TextView receptacleOnline;
    public final ImageView receptacleIcon;
    public final ImageView receptacleSwitch;
    /**
     * A nested RecyclerView; its adapter and layout manager are not set here, so the binding code
     * must attach them before items show.
     */
    public final RecyclerView cardList;
    public final ImageView cameraSetting;
    /** Covers an NVR or receptacle row while the device is offline. */
    public final View offlineMask;
    /** The settings entry of an NVR channel row. */
    public final ImageView nvrChannelMore;
    /** The camera row's extra section, hidden in the test region. */
    public final View cameraExtraView;

    /**
     * Must be given the inflated item view; super(view) comes first because Java requires the
     * superclass constructor call before any other statement, and ViewHolder rejects a null view.
     */
    public DeviceViewHolder3(final View view) {
        super(view);
        this.rootView = view;
        // The generic findViewById infers its type from each field, so a layout element of a
        // different widget class makes this assignment throw ClassCastException at construction.
        this.waterFountainLayout = view.findViewById(R.id.layoutWaterFountain);
        this.waterFountainName = view.findViewById(R.id.tvNameWaterFountain);
        this.waterFountainStatus = view.findViewById(R.id.tvStatusWaterFountain);
        this.waterFountainIcon = view.findViewById(R.id.ivIconWaterFountain);
        this.waterFountainSetting = view.findViewById(R.id.ivSettingWaterFountain);
        this.freeFlowLayout = view.findViewById(R.id.layoutFreeFlow);
        this.freeFlowTitle = view.findViewById(R.id.tvFreeFlowTitle);
        this.freeFlowButton = view.findViewById(R.id.tvFreeFlowBtn);
        this.lifetimeCloudLayout = view.findViewById(R.id.layoutLifetimeCloud);
        this.lifetimeCloudButton = view.findViewById(R.id.tvLifetimeCloudBtn);
        this.deleteButton = view.findViewById(R.id.ivDeleteBtn);
        this.cloudEntryLayout = view.findViewById(R.id.layoutCloudEntryHome);
        final TextView cloudEntryDes = view.findViewById(R.id.tvCloudEntryDes);
        final ImageView cloudEntryDelete = view.findViewById(R.id.ivCloudEntryDelete);
        this.questionnaireLayout = view.findViewById(R.id.layoutQuestionnaire);
        this.questionnaireDeleteIcon = view.findViewById(R.id.ivQuestionnaireDelete);
        this.questionnaireTitle = view.findViewById(R.id.tvQuestionnaireTitle);
        this.fillInNowText = view.findViewById(R.id.tvFillInNow);
        this.categoryLayout = view.findViewById(R.id.layoutCategory);
        this.categoryText = view.findViewById(R.id.tvCategory);
        this.categoryIcon = view.findViewById(R.id.ivCategory);
        this.cameraLayout = view.findViewById(R.id.layoutCamera);
        this.dataPlanDateLayout = view.findViewById(R.id.ll_data_plan_date);
        this.statusLayout = view.findViewById(R.id.layoutStatus);
        this.cameraName = view.findViewById(R.id.tvCameraName);
        this.roomName = view.findViewById(R.id.tvRoomName);
        this.cameraIcon = view.findViewById(R.id.ivCameraIcon);
        this.playCloudIcon = view.findViewById(R.id.ivPlayCloudArenti);
        this.playbackChannelIcon = view.findViewById(R.id.ivPlaybackChannelArenti);
        this.onlineStatusArentiText = view.findViewById(R.id.tvStatusOnlineArenti);
        this.dataPlanDateText = view.findViewById(R.id.tv_data_plan_date2);
        this.sharedStatusIcon = view.findViewById(R.id.ivStatusShared);
        this.batteryStatusIcon = view.findViewById(R.id.ivStatusBattery);
        this.onlineStatusText = view.findViewById(R.id.tvStatusOnline);
        // Stored as a TextView even though its id begins with bg; the layout element with this id
        // must be a TextView or a subclass of one.
        this.fogText = view.findViewById(R.id.bgFog);
        this.chimeLayout = view.findViewById(R.id.layoutChime);
        this.chimeIcon = view.findViewById(R.id.ivChimeIcon);
        this.chimeName = view.findViewById(R.id.tvChimeName);
        this.chimeSetting = view.findViewById(R.id.ivChimeSetting);
        this.nvrNeutralLayout = view.findViewById(R.id.layoutNvrNeutral);
        this.nvrExpandLayout = view.findViewById(R.id.layoutNvrExpand);
        this.nvrNeutralIcon = view.findViewById(R.id.ivNvrNeutralIcon);
        this.nvrNeutralName = view.findViewById(R.id.tvNvrNeutralName);
        this.nvrChannelNum = view.findViewById(R.id.tvNvrChannelNum);
        this.nvrNeutralOnline = view.findViewById(R.id.tvNvrNeutralOnline);
        this.nvrNeutralSetting = view.findViewById(R.id.ivNvrNeutralSetting);
        this.base5ChannelIcon = view.findViewById(R.id.ivBase5Channel);
        this.nvrChannelLayout = view.findViewById(R.id.layoutNvrChannel);
        final ImageView nvrChannelIcon = view.findViewById(R.id.ivNvrChannelIcon);
        this.nvrChannelName = view.findViewById(R.id.tvNvrChannelName);
        this.nvrChannelOnline = view.findViewById(R.id.tvNvrChannelOnline);
        this.receptacleLayout = view.findViewById(R.id.layout_receptacle);
        this.receptacleName = view.findViewById(R.id.tv_receptacle_name);
        this.receptacleRoom = view.findViewById(R.id.tv_receptacle_room);
        this.receptacleOnline = view.findViewById(R.id.tv_receptacle_online);
        this.receptacleIcon = view.findViewById(R.id.iv_receptacle);
        this.receptacleSwitch = view.findViewById(R.id.iv_receptacle_switch);
        this.cardList = view.findViewById(R.id.layoutCard);
        this.cameraSetting = view.findViewById(R.id.ivCameraSetting);
        // These three lookups are the ones with documented fields above; like the others, each is
        // null if the item layout does not contain its id.
        this.offlineMask = view.findViewById(R.id.viewOfflineMask);
        this.nvrChannelMore = view.findViewById(R.id.ivNvrChannelMore);
        this.cameraExtraView = view.findViewById(R.id.layoutCameraExtra);
    }
}
