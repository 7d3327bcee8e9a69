/*
 * Builds the screen for adding a sign on the map: name and remark fields, date and time rows, a
 * choice of sign type and colour, and a map fragment that previews the sign. onCreate calls
 * onBeforeLoad, which takes the camera from the intent or from DeviceManager and closes the screen
 * if there is none. It then either requests location permission or calls runAfterLoad directly.
 * runAfterLoad looks up the views, fills in the current date and time, builds the hour, minute and
 * second wheel data for the time picker, routes the map fragment into fl_map and attaches the
 * listeners. The static updateSignIcon pushes the chosen type and colour either to the sign image
 * or to the map module.
 */
package com.dormelin.weeye.view.activity.setting.map;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.map_bean.NaviLatLng;
import com.fenrofen.base.route_name.route_interface.MapFragmentInterface;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.HuntSignLIstBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.util.SettingsStore;
import app.util.CommonUtils3;

import app.popup.TimePickerPopup;

import app.picker2.WheelOptionsHelper;

import app.callback11.DeviceManager;

import app.dispatch6.CallbackDispatcher;

import app.customer.CustomerRecordHolder;

import app.main.callback.ActivityMessageHandler;

import app.hunt.MapSignAddClickListener;
import app.hunt.WifiButtonListener;
import app.hunt.SignSaveClickListener;
import app.hunt.OnLayoutReadyListener;

public class MapSignAddActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public Object mapModule;
    public Fragment mapFragment;
    public View smoothView;
    public RelativeLayout dataLayout;
    public RelativeLayout timeLayout;
    public RadioGroup colorGroup;
    public RadioButton colorButton0;
    public RadioButton colorButton1;
    public RadioButton colorButton2;
    public RadioButton colorButton3;
    public RadioButton colorButton4;
    public TextView cancelButton;
    public TextView confirmButton;
    public ImageView signImage;
    public SettingsStore signIconHelper;
    public CameraInfo cameraInfo;
    public EditText remarkEdit;
    public EditText nameEdit;
    public TextView dataText;
    public TextView timeText;
    public String currentTime;
    public TimePickerPopup timePicker;
    /**
     * Wheel data for the time picker: 24 hour strings, with minuteItems and secondItems holding,
     * for each hour, the shared minute list and the shared per-minute second lists built in
     * runAfterLoad.
     */
    public final ArrayList hourItems = new ArrayList<>();
    public final ArrayList minuteItems = new ArrayList<>();
    public final ArrayList secondItems = new ArrayList<>();
    public boolean permissionRequested;
    public List listItems;
    public NaviLatLng signLocation;
    /**
     * signType and colorType are turned into strings for getHuntIconRes and for the ListDTO in
     * updateSignIcon; both start at 0.
     */
    public int signType = 0;
    public int colorType = 0;
    public boolean isEditMode = false;
    public RadioGroup signGroup;
    public RadioButton signButton0;
    public RadioButton signButton1;
    public HuntSignLIstBean.ListDTO signItem;
    public String signId;

    public final Handler handler = new Handler(new ActivityMessageHandler(this, 4));

    public MapSignAddActivity() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_sign_add);
        onBeforeLoad();
    }

    @Override
    public final void onBeforeLoad() {
        if (getIntent().getExtras() != null) {
            cameraInfo = (CameraInfo) getIntent().getExtras().getSerializable("cameraInfo");
        }
        if (cameraInfo == null) {
            cameraInfo = DeviceManager.getInstance().cameraInfo;
        }
        // A missing camera ends the screen here, before any permission request.
        if (cameraInfo == null) {
            finish();
            return;
        }

        // When permissionRequested is already set, the camera is refreshed, but neither the
        // permission request nor runAfterLoad happens.
        if (permissionRequested) {
            return;
        }
        // From Android 10 on, both fine and coarse location must be granted; earlier, only coarse
        // is checked. Both permissions are requested either way, and CustomerRecordHolder receives
        // the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? !tokenReceiver.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || !tokenReceiver.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) : !tokenReceiver.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            subscribeAfterPermission(new CustomerRecordHolder(this, 18), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            runAfterLoad();
        }
    }

    @Override
    public final void runAfterLoad() {
        FrameLayout fl_map = findViewById(R.id.fl_map);
        LinearLayout llControl = findViewById(R.id.ll_control);
        smoothView = findViewById(R.id.v_smooth);
        RelativeLayout nameLayout = findViewById(R.id.layout_name);
        nameEdit = findViewById(R.id.et_name);//名字
        remarkEdit = findViewById(R.id.et_remark);//备注
        dataLayout = findViewById(R.id.layout_data);//日期
        dataText = findViewById(R.id.tv_data);
        ImageView arrowData = findViewById(R.id.arrow_data);//右图标
        signImage = findViewById(R.id.iv_sign);//图标
        timeLayout = findViewById(R.id.layout_time);//时间
        timeText = findViewById(R.id.tv_time);
        ImageView arrowTime = findViewById(R.id.arrow_time);//右图标
        RelativeLayout signLayout = findViewById(R.id.layout_sign);//标记
        signGroup = findViewById(R.id.radio_group_sign);
        signButton0 = findViewById(R.id.cb_sign0);
        signButton1 = findViewById(R.id.cb_sign1);
        RelativeLayout colorLayout = findViewById(R.id.layout_color);//颜色
        colorGroup = findViewById(R.id.radio_group_color);
        colorButton0 = findViewById(R.id.cb_color0);
        colorButton1 = findViewById(R.id.cb_color1);
        colorButton2 = findViewById(R.id.cb_color2);
        colorButton3 = findViewById(R.id.cb_color3);
        colorButton4 = findViewById(R.id.cb_color4);
        confirmButton = findViewById(R.id.tv_confirm);
        cancelButton = findViewById(R.id.tv_cancel);


        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//获得年份
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        StringBuilder stringBuilder = new StringBuilder();
        // Calendar.MONTH counts from 0, so one is added. Day and month are padded to two digits to
        // give dd/MM/yyyy: day 5 of month index 2 shows 05/03 followed by the year.
        month = month + 1;
        String Month = month + "";
        if (month < 10) {
            Month = "0" + Month;
        }
        String Day = day + "";
        if (day < 10) {
            Day = "0" + Day;

        }

        stringBuilder.append(Day).append("/").append(Month).append("/").append(year);
        dataText.setText(stringBuilder);

        // The time is not zero-padded: hour 9, minute 5 and second 7 give "9:5:7".
        currentTime = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
        timeText.setText(currentTime);


        signIconHelper = SettingsStore.getMapInstance();

        mapModule = CommonUtils3.navigateToObject("/module_google/map2");
        // A null module goes on to the instanceof test, which is false for null, so its else
        // branch returns before the fragment transaction.
        if (mapModule == null) {
            finish();
        }
        if (mapModule instanceof Fragment) {
            mapFragment = (Fragment) mapModule;
            ((MapFragmentInterface)mapModule).setMapReadyClickListener(new OnLayoutReadyListener(this, 2));
        } else {
            finish();
            return;
        }
        //把地图Fragment放入fl_map
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fl_map, mapFragment);
        transaction.show(mapFragment);
        transaction.commit();

        List<String> minute = new ArrayList<>();
        List<String> second = new ArrayList<>();
        List<List<String>> secondA = new ArrayList<>();

        //时间列表
        for (int i = 0; i <= 59; i++) {
            second.add(String.format(Locale.CHINA, "%02d", i));
        }
        for (int i = 0; i <= 59; i++) {
            minute.add(String.format(Locale.CHINA, "%02d", i));
            secondA.add(second);
        }

        for (int i = 0; i < 24; i++) {
            hourItems.add(String.format(Locale.CHINA, "%02d", i));
            minuteItems.add(minute);
            secondItems.add(secondA);
        }

        //时间选择控件
        timePicker = new TimePickerPopup(this);
        timePicker.wheelHelper.setThreeLevelOptions(hourItems, minuteItems, secondItems);
        String hourLabel = getString(R.string.com_hour);
        String minuteLabel = getString(R.string.com_minute);
        String secondLabel = getString(R.string.com_seconds);
        WheelOptionsHelper wheelOptions = timePicker.wheelHelper;
        if (hourLabel != null) {
            wheelOptions.hourWheel.setLabel(hourLabel);
        }
        if (minuteLabel != null) {
            wheelOptions.minuteWheel.setLabel(minuteLabel);
        }
        if (secondLabel != null) {
            wheelOptions.secondWheel.setLabel(secondLabel);
        }
        timePicker.threeWheelListener = new CallbackDispatcher(this, 26);

        // Both radio groups share WifiButtonListener, told apart by 0 for colour and 1 for sign
        // type. The cancel, date and time rows likewise share MapSignAddClickListener by index,
        // while confirm has its own SignSaveClickListener.
        colorGroup.setOnCheckedChangeListener(new WifiButtonListener(this, 0));
        signGroup.setOnCheckedChangeListener(new WifiButtonListener(this, 1));

        cancelButton.setOnClickListener(new MapSignAddClickListener(this, 0));
        dataLayout.setOnClickListener(new MapSignAddClickListener(this, 1));
        timeLayout.setOnClickListener(new MapSignAddClickListener(this, 2));
        confirmButton.setOnClickListener(new SignSaveClickListener(this));

    }

    //更新地图-勾选标记
    public static void updateSignIcon(MapSignAddActivity signAddActivity) {
        // In edit mode only the local sign image changes, using the icon resolved from type and
        // colour. Otherwise a ListDTO carrying signId, type and colour (for example type "1" and
        // colour "3") is handed to the map module's updateLongitudes with 3. Nothing happens if
        // the module does not implement MapFragmentInterface.
        if (signAddActivity.isEditMode) {
            int icon = signAddActivity.signIconHelper.getHuntIconRes(signAddActivity.signType + "", signAddActivity.colorType + "");
            signAddActivity.signImage.setImageResource(icon);
        } else {
            if (signAddActivity.mapModule instanceof MapFragmentInterface) {
                HuntSignLIstBean.ListDTO listDTO = new HuntSignLIstBean.ListDTO();
                listDTO.setId(signAddActivity.signId);
                listDTO.setType(signAddActivity.signType + "");
                listDTO.setColor(signAddActivity.colorType + "");
                ((MapFragmentInterface)signAddActivity.mapModule).updateLongitudes(listDTO, 3);
            }
        }
    }

    public static void refreshCheckedButton(MapSignAddActivity signAddActivity, RadioButton radioButton) {
        // The button is disabled while it is checked and then enabled again, so it always ends up
        // both checked and enabled, whatever its state before.
        radioButton.setEnabled(false);
        radioButton.setChecked(true);
        radioButton.setEnabled(true);
    }

}
