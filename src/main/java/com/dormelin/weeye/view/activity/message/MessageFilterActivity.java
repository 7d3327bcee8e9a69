/*
 * Lets the user pick one event type and one AI type as a message filter for a camera. initData
 * reads the camera info and the current selections from the intent, then builds two lists of
 * BaseItemInfo rows. initView binds those lists to two single-select adapters and wires up the
 * reset and save views. Which event rows appear depends on the camera's capability fields, and a
 * row starts checked when its type matches the incoming selection.
 */
package com.dormelin.weeye.view.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.adapter.AlarmItemAdapter;
import com.dormelin.weeye.view.adapter.CustomAiFilterAdapter;

import java.util.ArrayList;

import app.device.CameraInfoUtils;

public class MessageFilterActivity extends BaseActivity {

    public TextView titleView;
    public TextView resetView;
    public TextView saveView;
    public RecyclerView eventRecyclerView;
    public RecyclerView aiRecyclerView;
    /**
     * Both lists are handed to the adapters, and each build method clears its list first, so
     * building again does not duplicate rows.
     */
    public final ArrayList eventList = new ArrayList();
    public final ArrayList aiList = new ArrayList();
    /**
     * Starts at -1. Once the intent has extras it is overwritten, and Bundle.getInt returns 0 for
     * a missing key, so an absent value ends up checking the type 0 row.
     */
    public int curEventType = -1;
    public static final int DEFAULT_TYPE = 0;
    /**
     * Holds the AI types that should appear checked; it is replaced by the intent's list whenever
     * the intent has extras.
     */
    public ArrayList curAiTypeList = new ArrayList();
    public AlarmItemAdapter eventAdapter;
    public CustomAiFilterAdapter aiAdapter;
    public CameraInfo cameraInfo;

    @Override
    public final void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
            curEventType = getIntent().getExtras().getInt("curEventType");
            curAiTypeList = getIntent().getExtras().getIntegerArrayList("curAiTypeList");
        }

        // finish does not stop the caller, so onCreate still goes on to run initView, which is why
        // initView checks cameraInfo again.
        if (cameraInfo == null) {
            finish();
            return;
        }

        buildEventList();
        buildAiList();
    }

    @Override
    public final void initView() {
        if (cameraInfo == null) {
            return;
        }

        this.titleView = findViewById(R.id.title);
        this.resetView = findViewById(R.id.tv_reset);
        this.saveView = findViewById(R.id.tv_save);
        this.titleView.setText(this.getString(R.string.message_select_event_filter));
        // The same listener class is built with 0 for the reset view and 1 for the save view.
        this.resetView.setOnClickListener(new FilterClickListener(this, 0));
        this.saveView.setOnClickListener(new FilterClickListener(this, 1));

        eventRecyclerView = findViewById(R.id.rv_event);
        aiRecyclerView = findViewById(R.id.rv_ai);

        // Cameras whose ai value is below 1 have the video AI block hidden, although the AI list
        // is still built and bound.
        if (cameraInfo.getAi() < 1) {
            findViewById(R.id.tv_video_tag).setVisibility(View.GONE);
            findViewById(R.id.cv_video).setVisibility(View.GONE);
        }

        eventAdapter = new AlarmItemAdapter(R.layout.item_message_event, eventList);
        // Turning off multi-select leaves the event list with at most one chosen row.
        eventAdapter.multiSelect = (false);
        eventRecyclerView.setAdapter(eventAdapter);
        eventRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        aiAdapter = new CustomAiFilterAdapter(R.layout.item_message_ai, aiList, 0);
        aiAdapter.setCustomAiNum(0);
        aiAdapter.setDeviceId("");
        aiAdapter.setMultiSelectMode(false);
        aiRecyclerView.setAdapter(aiAdapter);
        androidx.core.provider.OooO0o_2.OooOoO0(aiRecyclerView);

        // As with the toolbar views, one listener class is used for both lists, with 0 for the
        // event adapter and 1 for the AI adapter.
        this.eventAdapter.setOnItemClickListener(new MessageFilterClickListener(this, 0));
        this.aiAdapter.setOnItemClickListener(new MessageFilterClickListener(this, 1));
    }

    /**
     * Builds a fixed set of ten rows: person, pet, a car row, three car states, a package row and
     * three package states. Types do not follow index order (index 5 is type 3 and index 8 is type
     * 7), and both the car row and the package row use -1.
     */
    public final void buildAiList() {
        aiList.clear();
        for (int index = 0; index < 10; index++) {
            BaseItemInfo baseItemInfo = new BaseItemInfo();
            if (index == 0) {
                baseItemInfo.setIconRes(R.drawable.icon_ai_person);
                baseItemInfo.setContent(getString(R.string.com_person));
                baseItemInfo.setType(0);
            } else if (index == 1) {
                baseItemInfo.setIconRes(R.drawable.icon_ai_pet);
                baseItemInfo.setContent(getString(R.string.com_pet));
                baseItemInfo.setType(1);
            } else if (index == 2) {
                baseItemInfo.setIconRes(R.drawable.icon_ai_car);
                baseItemInfo.setContent(getString(R.string.com_car));
                baseItemInfo.setType(-1);
            } else if (index == 3) {
                baseItemInfo.setIconRes(R.mipmap.ic_ai_car_come);
                baseItemInfo.setContent(getString(R.string.ai_recognition_vehicles_coming));
                baseItemInfo.setType(2);
            } else if (index == 4) {
                baseItemInfo.setIconRes(R.mipmap.ic_ai_car_go);
                baseItemInfo.setContent(getString(R.string.ai_recognition_vehicles_leave));
                baseItemInfo.setType(4);
            } else if (index == 5) {
                baseItemInfo.setIconRes(R.mipmap.ic_ai_car_stay);
                baseItemInfo.setContent(getString(R.string.ai_recognition_vehicles_stop));
                baseItemInfo.setType(3);
            } else if (index == 6) {
                baseItemInfo.setIconRes(R.drawable.icon_ai_package);
                baseItemInfo.setContent(getString(R.string.com_packet));
                baseItemInfo.setType(-1);
            } else if (index == 7) {
                baseItemInfo.setIconRes(R.mipmap.ic_ai_package_come);
                baseItemInfo.setContent(getString(R.string.ai_recognition_package_place));
                baseItemInfo.setType(5);
            } else if (index == 8) {
                baseItemInfo.setIconRes(R.mipmap.ic_ai_package_go);
                baseItemInfo.setContent(getString(R.string.ai_recognition_package_picked));
                baseItemInfo.setType(7);
            } else {
                baseItemInfo.setIconRes(R.mipmap.ic_ai_package_stay);
                baseItemInfo.setContent(getString(R.string.ai_recognition_package_stranded));
                baseItemInfo.setType(6);
            }
            // Rows are matched by type value, so a -1 in curAiTypeList would check the car row and
            // the package row together.
            baseItemInfo.setCheck(curAiTypeList.contains(baseItemInfo.getType()));
            aiList.add(baseItemInfo);
        }
    }

    /**
     * Maps one event type to an icon and a label and appends one row. Each type matches at most
     * one branch, so the order of the branches does not change the result.
     */
    public final void addEventItem(int eventType) {
        int iconId = -1;
        int contentId = -1;
        if (eventType == 0) {
            iconId = R.mipmap.ic_message_event_filter_guest;
            contentId = R.string.alarm_bell_guest;
        } else if (eventType == 1) {
            iconId = R.mipmap.ic_message_event_filter_motion;
            contentId = R.string.alarm_move;
        } else if (eventType == 2) {
            iconId = R.mipmap.ic_message_event_filter_cry;
            contentId = R.string.device_setting_cry_detection;
        } else if (eventType == 3) {
            iconId = R.mipmap.ic_message_event_filter_noise;
            contentId = R.string.alarm_noise;
        } else if (eventType == 4) {
            iconId = R.mipmap.ic_message_event_filter_face;
            contentId = R.string.alarm_face;
        } else if (eventType == 5) {
            iconId = R.mipmap.ic_message_event_filter_sb;
            contentId = R.string.alarm_sb;
        } else if (eventType == 6) {
            iconId = R.mipmap.ic_message_event_filter_destroy;
            contentId = R.string.alarm_device_destroyed;
        } else if (eventType == 11) {
            iconId = R.mipmap.ic_message_event_pet_bark_destroy;
            contentId = R.string.com_dog_dark_detection;
        } else if (eventType == 18) {
            iconId = R.drawable.ic_message_event_pet_meow_destroy;
            contentId = R.string.device_cat_meow_detection;
        } else if (eventType == 7) {
            iconId = R.mipmap.ic_message_event_filter_high_temp;
            contentId = R.string.device_alarm_hightemp;
        } else if (eventType == 8) {
            iconId = R.mipmap.ic_message_event_filter_low_temp;
            contentId = R.string.device_alarm_lowtemp;
        } else if (eventType == 9) {
            iconId = R.mipmap.ic_message_event_filter_air_dry;
            contentId = R.string.device_alarm_dry;
        } else if (eventType == 10) {
            iconId = R.mipmap.ic_message_event_filter_air_humid;
            contentId = R.string.device_alarm_humid;
        } else if (eventType == 19) {
            iconId = R.mipmap.ic_message_event_food_eat;
            contentId = R.string.com_food_eat_detail;
        } else if (eventType == 20) {
            iconId = R.mipmap.ic_message_event_food_delivery;
            contentId = R.string.com_food_delivery_detail;
        } else if (eventType == 28) {
            iconId = R.mipmap.ic_message_event_food_no_eat;
            contentId = R.string.device_feeding_detection;
        } else if (eventType == 32) {
            iconId = R.mipmap.ic_message_event_food_remain;
            contentId = R.string.com_remain_grain_detect;
        } else if (eventType == 29) {
            iconId = R.mipmap.ic_message_event_safety_fence;
            contentId = R.string.com_baby_beyond_safety_fence;
        } else if (eventType == 30) {
            iconId = R.mipmap.ic_message_event_fall_asleep;
            contentId = R.string.com_baby_fall_asleep;
        } else if (eventType == 31) {
            iconId = R.mipmap.ic_message_event_wake_up;
            contentId = R.string.com_baby_wake_up;
        } else if (eventType == 33) {
            iconId = R.mipmap.ic_message_event_baby_smile;
            contentId = R.string.com_baby_smiling;
        } else if (eventType == 34) {
            iconId = R.mipmap.ic_message_event_baby_vomit;
            contentId = R.string.com_baby_spit_up;
        }

        // Event types without an icon are not listed
        if (iconId > 0) {
            BaseItemInfo baseItemInfo = new BaseItemInfo();
            baseItemInfo.setContent(getString(contentId));
            baseItemInfo.setIconRes(iconId);
            // Only the row whose type equals curEventType is checked, so at most one event row
            // starts selected.
            baseItemInfo.setCheck(curEventType == eventType);
            baseItemInfo.setType(eventType);
            eventList.add(baseItemInfo);
        }
    }

    /**
     * Rows are appended in the order of these checks, which fixes their on-screen order. For
     * example, a device of type 4 with motion detection and getBcd() above 0 gets the rows for
     * types 0, 1 and 2. Types 12, 13, 66 and 67 have no branch in addEventItem, so those calls add
     * no row.
     */
    public final void buildEventList() {
        eventList.clear();
        if (cameraInfo.getDevTypeID() == 4 || cameraInfo.getDevTypeID() == 6) {//门铃
            addEventItem(0);
        }
        if (CameraInfoUtils.hasMd(cameraInfo) || CameraInfoUtils.hasPirDetect(cameraInfo)) {
            addEventItem(1);
        }
        if (cameraInfo.getBcd() > 0) {
            addEventItem(2);
        }
        if (cameraInfo.getDcb() > 0) {
            addEventItem(3);
        }
        if (cameraInfo.getFcr() > 0) {
            addEventItem(4);
        }
        if (cameraInfo.getDevTypeID() == 3) {
            addEventItem(5);
        }
        if (cameraInfo.getFcb() > 0) {
            addEventItem(6);
        }
        // getTha() controls both the temperature pair and the humidity pair; each pair also needs
        // its own field to be above 0.
        if (cameraInfo.getTha() > 0 && cameraInfo.getTtc() > 0) {
            addEventItem(7);
            addEventItem(8);
        }
        if (cameraInfo.getTha() > 0 && cameraInfo.getHts() > 0) {
            addEventItem(9);
            addEventItem(10);
        }
        if (cameraInfo.getDbd() > 0) {//狗叫检测
            addEventItem(11);
        }
        if (cameraInfo.getMeow() > 0) {//猫叫检测
            addEventItem(18);
        }
        if (cameraInfo.getPtd() > 0) {
            addEventItem(12);
        }
        if (cameraInfo.getPet() == 2) {
            addEventItem(13);
        }

        // This row also needs getAi() above 0, unlike the food-delivery row below it, which needs
        // either one of two fields.
        if (cameraInfo.getEat() > 0 && cameraInfo.getAi() > 0) {// 宠物进食
            addEventItem(19);
        }
        if (cameraInfo.getFood() > 0 || cameraInfo.getOutf() > 0) {// 投喂完成
            addEventItem(20);
        }
        if (cameraInfo.getMmn() > 0) {// 宠物不采食
            addEventItem(28);
        }
        if (cameraInfo.getRgd() > 0) {// 剩粮检测
            addEventItem(32);
        }
        if (cameraInfo.getStf() > 0) {// 防护围栏
            addEventItem(29);
        }
        if (cameraInfo.getSpst() > 0) {// 宝宝是否入睡/醒来
            addEventItem(30);
            addEventItem(31);
        }
        if (cameraInfo.getVsd() > 0) {
            addEventItem(66);
            addEventItem(67);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place for anything the base class
        // does during that call.
        this.transitionType = 2;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_filter);
        initData();
        initView();
    }
}
