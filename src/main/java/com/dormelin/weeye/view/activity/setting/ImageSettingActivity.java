/*
 * Shows and edits the image settings of the camera held in the DeviceManager singleton, using the
 * device's capability flags (cameraInfo) and current values (deviceParams). onCreate inflates the
 * layout and then runs onBeforeLoad, which builds the data: the per-lens fragment pages, the
 * day/night option list, and the image quality, rate, resolution and view-mode choices with the
 * matching current selection. It then runs runAfterLoad, which looks up views, hides rows the
 * device lacks, attaches listeners and ends with refreshSettingValues to write deviceParams into
 * the views. That order matters, because runAfterLoad reads the lists, selections and fragments
 * that onBeforeLoad leaves in fields. sendSettingRequest pushes a view-mode value to an IoT device
 * over one of three channels. The on…SetResult methods take a success flag, dismiss the loading
 * indicator, update the shown value and show a toast.
 */
package com.dormelin.weeye.view.activity.setting;

import app.dispatch3.ThreadLocalHolder;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.google.android.gms.common.internal.OooOo00;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.BfcInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ClnInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.view.activity.device.TabNavigatorAdapter;
import com.dormelin.weeye.view.adapter.FragmentPagerAdapter;
import com.dormelin.weeye.view.adapter.ItemSelectTwoAdapter;
import com.dormelin.weeye.view.fragment.ImageSettingFragment;

import app.util.CommonUtils;
import app.util.ConfigUtils;
import app.util.SettingsStore;
import app.callback11.AppConfig2;
import app.callback11.DeviceEventCallback;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.ParamSetCallback2;
import app.callback11.SettingsHelper;
import app.callback11.UserRequestManager;
import app.device.CameraInfoUtils;
import app.dialog2.BottomDialog;
import app.core.DensityUtils2;
import app.encoding.StringFormatter;
import http.HttpRequest2;
import app.fenrofen.http.StringResponseHandler;
import app.json.SafeJsonArray;
import app.json.SafeJsonObject;
import app.callback5.MultiListener;
import app.devicesetup.adapter.CommonHelper;
import app.adddevice.BackgroundJobTask;
import app.text2.MiscUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this ARouter path, so other screens can open it by path string.
 */
@Route(path = "/app/device/set/image/activity")
public class ImageSettingActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public RelativeLayout noGitterLayout;
    public RelativeLayout rotateLayout;
    public SwitchButton rotateSwitch;
    public RelativeLayout dayNightLayout;
    public TextView dayNightTitleText;
    public TextView dayNightValueText;
    public View viewModeDivider;
    public LinearLayout group4Layout;
    public RelativeLayout frameRateLayout;
    public TextView frameRateText;
    public RelativeLayout fullTimeFrameRateLayout;
    public RelativeLayout encodeModeLayout;
    public TextView h265Text;
    public RelativeLayout watermarkLayout;
    public SwitchButton watermarkSwitch;
    public TextView dayNightText;
    public SwitchButton previewSwitch;

    public RecyclerView settingRecyclerView;
    public ItemSelectTwoAdapter settingAdapter;
    public ArrayList<Integer> itemTitleIds;
    /**
     * Day/night or full-colour choices built in onBeforeLoad and handed to settingAdapter; in
     * multi-lens, timing-mode and AI cases it holds more than the resource arrays give.
     */
    public ArrayList settingItems;
    /**
     * Holds the device's current day/night or full-colour value and is passed to settingAdapter as
     * its selection; refreshTimingModeView shows the timing rows only when its value is 4.
     */
    public SettingItemInfo currentSettingInfo;
    /**
     * Capability-derived mode selecting which option arrays are used; it is computed from dnm/dnm2
     * in onBeforeLoad and again in runAfterLoad, and both computations must agree for the list and
     * the row title to match.
     */
    public int dayNightMode;

    public LinearLayout timingModeLayout;
    public RelativeLayout startTimeLayout, endTimeLayout;
    public TextView startTimeText, endTimeText;
    public TextView startTimeSuffixText, endTimeSuffixText;
    /**
     * "HH:mm" strings copied from the device's timing-mode info each time the timing rows are
     * refreshed.
     */
    public String dayNightStartTime;
    public String dayNightEndTime;
    /**
     * Set only in onBeforeLoad when deviceParams exists; if it stays false, times are shown in
     * 12-hour form with AM/PM.
     */
    public boolean is24Hour = false;

    public LinearLayout imageQualityLayout;
    public SeekBar sensitivitySeekBar;
    public LinearLayout levelNumberLayout;
    public RelativeLayout imageRateLayout;
    public TextView imageRateText;
    public RelativeLayout viewModeLayout;
    public TextView viewModeText;
    public RelativeLayout timeBgLayout;
    public SwitchButton timeBgSwitch;
    public RelativeLayout strongNightEyeLayout;
    public SwitchButton strongNightEyeSwitch;
    public RelativeLayout headFrameLayout;
    public SwitchButton headFrameSwitch;
    public RelativeLayout strongStaticEyeLayout;
    public SwitchButton strongStaticEyeSwitch;
    public RelativeLayout resolutionLayout;
    public TextView resolutionText;
    public TextView imageQualityTipText;
    public LinearLayout pairImageSettingLayout;
    public LinearLayout singleImageSettingLayout;

    //首次进入是否支持设置帧率
    public boolean fpsSupported = false;
    /**
     * Each of these lists stays null unless onBeforeLoad found deviceParams and the matching
     * capability, so readers must check for null.
     */
    public ArrayList<SettingItemInfo> imageQualityList;
    public ArrayList<SettingItemInfo> rateList;
    public ArrayList<SettingItemInfo> resolutionList;
    public ArrayList<SettingItemInfo> viewModeList;

    /**
     * Each selection starts as a fresh empty SettingItemInfo and is replaced only by an item whose
     * value equals the device's current value; with no match the empty item stays selected.
     */
    public SettingItemInfo selectedImageQuality;
    public SettingItemInfo selectedRate;
    public SettingItemInfo selectedResolution;
    public SettingItemInfo selectedViewMode;

    public BottomDialog resolutionSelectDialog;
    public ItemSelectSecondAdapter resolutionAdapter;

    public BottomDialog rateSelectDialog;
    public ItemSelectSecondAdapter rateAdapter;

    public BottomDialog viewModeSelectDialog;
    public ItemSelectSecondAdapter viewModeAdapter;


    /**
     * Pager pages, appended in step with itemTitleIds so that page i goes with title i, unless
     * addFragment fails to create one.
     */
    public ArrayList fragments;
    public MagicIndicator magicIndicator;
    public ViewPager2 viewPager;

    public final Handler handler44 = new Handler(new ActivityMessageHandler(this, 13));
    /**
     * Page shown when the multi-lens pager is first set up; 0 on a fresh start.
     */
    public int currentTabIndex = 0;

    public LinearLayout singleImageLayout;

    public long lastClickTime = 0;

    @Override
    public final void onBeforeLoad() {
        // currentSettingInfo and settingItems are kept if already present, while the title and
        // fragment lists are always replaced.
        if (currentSettingInfo == null) {
            currentSettingInfo = new SettingItemInfo();
        }
        if (settingItems == null) {
            settingItems = new ArrayList();
        }
        itemTitleIds = new ArrayList<>();
        fragments = new ArrayList();

        // Start empty, so a dayNightMode with no branch below (0, or any value above 6) adds no
        // day/night entries.
        String[] items = {};
        String[] descs = {};

        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        // Without a camera there is nothing to show; runAfterLoad also returns early on a null
        // camera, so no view is bound.
        if (cameraInfo == null) {
            finish();
            return;
        }

        // Fragments the manager restored after recreation are collected here so addFragment reuses
        // them instead of stacking new copies; a finishing activity gets none.
        List<Fragment> oldFragments;
        if (isFinishing()) {
            oldFragments = Collections.emptyList();
        } else {
            oldFragments = getSupportFragmentManager().getFragments();
        }

        // Single-lens cameras get no pages; multi-lens cameras take one of three layouts: a
        // two-page fallback from msc, a fixed two-page pair when bfc2 is empty, or one page per
        // lens entry.
        if (CameraInfoUtils.isMultiLens(cameraInfo)) {
            ArrayList<ClnInfo> clnInfos = CameraInfoUtils.parseClnList(cameraInfo);
            if (clnInfos.isEmpty()) {
                // Used as a 0/1 flag, not a sum: any msc entry with ptz2 above 0 sets it to 1. A
                // parse error leaves it 0, so the "shot 1 / shot 2" titles are used.
                int totalPTZ = 0;
                try {
                    SafeJsonArray jsonArray = new SafeJsonArray(cameraInfo.getMsc(), 0);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.has("ptz2") && jsonObject.optInt("ptz2") > 0) {
                            totalPTZ = 1;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both branches add pages 0 and 1 with no bfc entry; only the tab titles differ.
                if (totalPTZ == 0) {
                    itemTitleIds.add(R.string.device_shot_1);
                    addFragment(0, cameraInfo, null, oldFragments);
                    itemTitleIds.add(R.string.device_shot_2);
                    addFragment(1, cameraInfo, null, oldFragments);
                } else {
                    itemTitleIds.add(R.string.device_moving_camera);
                    addFragment(0, cameraInfo, null, oldFragments);
                    itemTitleIds.add(R.string.device_fixed_lens);
                    addFragment(1, cameraInfo, null, oldFragments);
                }

            } else {
                // Lens entries exist but bfc2 is empty, so the same moving/fixed pair is used
                // instead of per-lens pages.
                if (TextUtils.isEmpty(cameraInfo.getBfc2())) {
                    itemTitleIds.add(R.string.device_moving_camera);
                    addFragment(0, cameraInfo, null, oldFragments);
                    itemTitleIds.add(R.string.device_fixed_lens);
                    addFragment(1, cameraInfo, null, oldFragments);
                } else {
                    // Each lens entry adds one title and one page, with its first bfc entry whose
                    // vId matches (or none), and the fragment index passed is that vId, not the
                    // loop position.
                    for (int i = 0; i < clnInfos.size(); i++) {
                        ClnInfo clnInfo = clnInfos.get(i);
                        Integer id;
                        // Lens name codes 1 to 4 choose a title resource; any other code still
                        // adds a title entry, with id 0.
                        switch (clnInfo.getName()) {
                            case 1: {
                                id = R.string.device_fixed_lens;
                                break;
                            }
                            case 2: {
                                id = R.string.device_moving_camera;
                                break;
                            }
                            case 3: {
                                id = R.string.com_camera_wide_angle_lens;
                                break;
                            }
                            case 4: {
                                id = R.string.com_camera_close_up;
                                break;
                            }
                            default: {
                                id = 0;
                                break;
                            }
                        }
                        itemTitleIds.add(id);
                        ArrayList<BfcInfo> bfcInfos = CameraInfoUtils.parseBfcList(cameraInfo);
                        BfcInfo matched = null;
                        for (int i2 = 0; i2 < bfcInfos.size(); i2++) {
                            BfcInfo bfcInfo = bfcInfos.get(i2);
                            if (matched == null && Objects.equals(clnInfo.getvId(), bfcInfo.getvId())) {
                                matched = bfcInfo;
                            }
                        }
                        addFragment(clnInfo.getvId(), cameraInfo, matched, oldFragments);
                    }
                }

            }
        }


        //黑夜模式展示
        boolean aiFullColorSupported = false;
        // dnm2 overrides dnm when positive. Checks run from low to high bits, so the highest mode
        // bit wins: dnm2 = 0x13 sets 1, then 2, then 5, ending at 5. Bits 8 and 0x20 do not change
        // the mode, and value 4 can only come from dnm itself.
        int totalDNM2 = cameraInfo.getDnm2();
        this.dayNightMode = cameraInfo.getDnm();
        if (totalDNM2 > 0) {
            //支持自动和黑夜模式
            if ((totalDNM2 & 1) == 1) {
                this.dayNightMode = 1;
            }
            //全彩模式
            if ((totalDNM2 & 2) == 2) {
                this.dayNightMode = 2;
            }
            if ((totalDNM2 & 4) == 4) {
                this.dayNightMode = 3;
            }
            if ((totalDNM2 & 0x10) == 0x10) {
                this.dayNightMode = 5;
            }
            if ((totalDNM2 & 0x20) == 0x20) {
                aiFullColorSupported = true;
            }
            if ((totalDNM2 & 0x40) == 0x40) {
                this.dayNightMode = 6;
            }
        }
        //拼凑数据
        if (this.dayNightMode == 1) {
            items = getResources().getStringArray(R.array.day_night_mode);
            descs = getResources().getStringArray(R.array.day_night_mode_des);
        } else if (this.dayNightMode == 2) {
            items = getResources().getStringArray(R.array.full_color_mode);
            descs = getResources().getStringArray(R.array.full_color_mode_des);
        } else if (this.dayNightMode == 3) {
            items = getResources().getStringArray(R.array.full_color_mode2);
            descs = getResources().getStringArray(R.array.full_color_mode_des2);
        } else if (this.dayNightMode == 4) {
            items = getResources().getStringArray(R.array.full_color_mode4);
            descs = getResources().getStringArray(R.array.full_color_mode_des4);
        } else if (this.dayNightMode == 5) {
            items = getResources().getStringArray(R.array.full_color_mode3);
            descs = getResources().getStringArray(R.array.full_color_mode_des3);
            if (aiFullColorSupported) {
                items = getResources().getStringArray(R.array.full_color_mode3_2);
                descs = getResources().getStringArray(R.array.full_color_mode_des3_2);
            }
        } else if (dayNightMode == 6) {
            items = getResources().getStringArray(R.array.full_color_mode6);
            descs = getResources().getStringArray(R.array.full_color_mode_des6);
        }
        // The default value array serves modes 1 and 2; the other modes switch to their own value
        // arrays, mirroring the name selection above.
        int[] vals = getResources().getIntArray(R.array.day_night_mode_value);
        if (dayNightMode == 3) {
            vals = getResources().getIntArray(R.array.day_night_mode_value2);
        } else if (dayNightMode == 4) {
            vals = getResources().getIntArray(R.array.day_night_mode_value4);
        } else if (dayNightMode == 5) {
            vals = getResources().getIntArray(R.array.day_night_mode_value3);
            if (aiFullColorSupported) {
                vals = getResources().getIntArray(R.array.day_night_mode_value3_2);
            }
        } else if (dayNightMode == 6) {
            vals = getResources().getIntArray(R.array.day_night_mode_value6);
        }
        // vals and descs are read by the same index as items, so each chosen array pair must be at
        // least as long as its name array or the loop throws.
        for (int i = 0; i < items.length; i++) {
            SettingItemInfo itemInfo = new SettingItemInfo();
            itemInfo.setValue(vals[i]);
            itemInfo.setName(items[i]);
            itemInfo.setDes(descs[i]);
            // Matched by the localized display text, so the second description follows the string
            // resource and not a value.
            if (items[i].equals(getString(R.string.device_black_night_vision_shimmer))) {
                itemInfo.setDes2(getString(R.string.device_black_night_vision_shimmer_des2));
            }
            settingItems.add(itemInfo);
        }
        // The timing entry is created from 4, the value refreshTimingModeView tests for, and is
        // appended after the resource-based entries.
        if (totalDNM2 > 0) {
            if ((totalDNM2 & 8) == 8) {
                //添加定时模式
                SettingItemInfo settingItemInfo = SettingsHelper.createSettingItem(4);
                settingItemInfo.setName(getString(R.string.com_timing_mode));
                settingItemInfo.setDes(getString(R.string.com_timing_mode_des));
                settingItems.add(settingItemInfo);
            }
            // Modes 5 and 6 are excluded because mode 5 already carries the AI entry through its
            // _2 arrays, and mode 6 never adds it; the other modes get a separate AI entry when
            // bit 0x20 is set.
            if (dayNightMode != 5 && aiFullColorSupported && dayNightMode != 6) {
                SettingItemInfo settingItemInfo = SettingsHelper.createSettingItem(6);
                settingItemInfo.setName(getString(R.string.device_ai_full_color_mode_des_light));
                settingItemInfo.setDes(getString(R.string.device_ai_full_color_mode_des_light_des));
                settingItems.add(settingItemInfo);
            }
        }

        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // The current value, image quality, rate, resolution and view mode lists are built only
        // when device parameters are present. runAfterLoad shows image quality only when
        // imageQualityList was built.
        if (deviceParams != null) {
            // Full-colour modes 2 to 6 take the current value from the full-colour parameter; mode
            // 1 and any other mode take it from the day/night parameter.
            if (dayNightMode == 2 ||
                    dayNightMode == 3 ||
                    dayNightMode == 4 ||
                    dayNightMode == 5 ||
                    dayNightMode == 6
            ) {
                currentSettingInfo.setValue(deviceParams.getFullColorMode());
            } else {
                currentSettingInfo.setValue(deviceParams.getDayNightMode());
            }
            SettingsStore.getCacheInstance();
            SettingsStore.init(this);
            // Any 12-hour setting other than 1 counts as 24-hour display.
            this.is24Hour = SettingsStore.get12HourFormat() != 1;

            //显示清晰度
            if (cameraInfo.getVdq() > 0) {
                // 档位数由能力位决定，后面的能力位优先
                int vdq = cameraInfo.getVdq();
                // For example, vdq = 0x06 gives 4 levels, and vdq = 0x01 (no level bit) keeps the
                // default of 9. Every path yields at least 3, which keeps the seek-bar divisors
                // later above zero.
                int itemCount = 9;
                if ((vdq & 2) == 2) {
                    itemCount = 3;
                }
                if ((vdq & 4) == 4) {
                    itemCount = 4;
                }
                if ((vdq & 8) == 8) {
                    itemCount = 5;
                }
                if ((vdq & 0x10) == 0x10) {
                    itemCount = 6;
                }
                if ((vdq & 0x20) == 0x20) {
                    itemCount = 7;
                }
                if ((vdq & 0x40) == 0x40) {
                    itemCount = 8;
                }
                if ((vdq & 0x80) == 0x80) {
                    itemCount = 9;
                }

                this.selectedImageQuality = new SettingItemInfo();
                imageQualityList = new ArrayList<>();
                // Each level item is created from its index and named by index + 1, so a 5-level
                // device shows labels 1 to 5.
                for (int i = 0; i < itemCount; i++) {
                    SettingItemInfo itemInfo = SettingsHelper.createSettingItem(i);
                    itemInfo.setName(String.valueOf(i + 1));
                    imageQualityList.add(itemInfo);
                    if (deviceParams.getImageQuality() == itemInfo.getValue()) {
                        selectedImageQuality = itemInfo;
                    }
                }
            }

            if (cameraInfo.getSbt() > 0) {
                this.selectedRate = new SettingItemInfo();
                rateList = new ArrayList<>();
                ArrayList<String> ds2 = new ArrayList<>();
                ArrayList<Integer> vs2 = new ArrayList<>();
                // Bits are checked in ascending order, so the list is ordered from the lowest to
                // the highest rate. Bit 0x200 alone adds two entries, 3072 and 4096; for example,
                // sbt = 0x205 gives 256, 640, 3072 and 4096.
                int sbt = cameraInfo.getSbt();
                if ((sbt & 1) == 1) {
                    OooOo00.OooOOo(ds2, "256", 256, vs2);
                }
                if ((sbt & 2) == 2) {
                    OooOo00.OooOOo(ds2, "512", 512, vs2);
                }
                if ((sbt & 4) == 4) {
                    OooOo00.OooOOo(ds2, "640", 640, vs2);
                }
                if ((sbt & 8) == 8) {
                    OooOo00.OooOOo(ds2, "896", 896, vs2);
                }
                if ((sbt & 0x10) == 0x10) {
                    OooOo00.OooOOo(ds2, "1024", 1024, vs2);
                }
                if ((sbt & 0x20) == 0x20) {
                    OooOo00.OooOOo(ds2, "1280", 1280, vs2);
                }
                if ((sbt & 0x40) == 0x40) {
                    OooOo00.OooOOo(ds2, "1536", 1536, vs2);
                }
                if ((sbt & 0x80) == 0x80) {
                    OooOo00.OooOOo(ds2, "1792", 1792, vs2);
                }
                if ((sbt & 0x100) == 0x100) {
                    OooOo00.OooOOo(ds2, "2048", 2048, vs2);
                }
                int bit512 = sbt & 0x200;
                if (bit512 == 0x200) {
                    OooOo00.OooOOo(ds2, "3072", 3072, vs2);
                }
                if (bit512 == 0x200) {
                    OooOo00.OooOOo(ds2, "4096", 4096, vs2);
                }
                // ds2 and vs2 are read by the same index, so vs2 must hold at least as many
                // entries as ds2.
                for (int i = 0; i < ds2.size(); i++) {
                    SettingItemInfo itemInfo = new SettingItemInfo();
                    String result = (String) SettingsHelper.setValueAndGet(vs2.get(i), itemInfo, ds2, i);
                    itemInfo.setName(result);
                    rateList.add(itemInfo);
                    if (deviceParams.getImageRate() == itemInfo.getValue()) {
                        selectedRate = itemInfo;
                    }
                }
            }

            // rns is a JSON object mapping a resolution value (the key) to its label; entries are
            // read in the order they appear in the JSON text.
            if (!CommonUtils.isEmptyJsonObject(cameraInfo.getRns())) {
                selectedResolution = new SettingItemInfo();
                resolutionList = new ArrayList<>();
                // 解析分辨率列表，键为分辨率值，"0" 表示最大分辨率
                Iterator iterator = new com.google.gson.Gson()
                        .fromJson(cameraInfo.getRns(), com.google.gson.JsonObject.class).entrySet().iterator();

                boolean isAddMaxResolution = false;
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    com.google.gson.JsonElement element = (com.google.gson.JsonElement) entry.getValue();
                    // The "0" key is not listed in place; it only records that a max-resolution
                    // entry must be appended after all the others.
                    if (key.equals("0")) {
                        isAddMaxResolution = true;
                        continue;
                    }
                    SettingItemInfo itemInfo = new SettingItemInfo();
                    // A key that is not a number becomes value 0, the same value as the
                    // max-resolution entry.
                    itemInfo.setValue(CommonUtils.parseIntOrDefault(key, 0));
                    // toString on a JSON string keeps its quotes, so straight and curly quotes are
                    // stripped: "\"1080P\"" becomes 1080P.
                    itemInfo.setName(element.toString().replaceAll("[\"\u2018\u2019\u201C\u201D]", ""));
                    if (deviceParams.getDeviceResolution() == itemInfo.getValue()) {
                        selectedResolution = itemInfo;
                    }
                    resolutionList.add(itemInfo);
                }
                if (isAddMaxResolution) {
                    SettingItemInfo itemInfo = SettingsHelper.createSettingItem(0);
                    itemInfo.setName(getString(R.string.com_max_resolution));
                    if (deviceParams.getDeviceResolution() == itemInfo.getValue()) {
                        selectedResolution = itemInfo;
                    }
                    resolutionList.add(itemInfo);
                }
            }

            // Always two choices, single then dual; devices that report vns are matched against
            // the pair view mode, and the rest against the preview view mode.
            this.selectedViewMode = new SettingItemInfo();
            viewModeList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                SettingItemInfo itemInfo = SettingsHelper.createSettingItem(i);
                int nameId = 0;
                if (i == 0) {
                    nameId = R.string.com_work_single_vision;
                } else {
                    nameId = R.string.com_work_dual_vision;
                }
                itemInfo.setName(getString(nameId));
                viewModeList.add(itemInfo);
                if (cameraInfo.getVns() > 0) {
                    if (deviceParams.getPairViewMode() == itemInfo.getValue()) {
                        selectedViewMode = itemInfo;
                        continue;
                    }
                } else {
                    if (deviceParams.getPreviewViewMode() == itemInfo.getValue()) {
                        selectedViewMode = itemInfo;
                        continue;
                    }
                }
            }
        }
    }

    @Override
    public final void runAfterLoad() {
        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        if (cameraInfo == null) {
            return;
        }
        setTitle2(getResources().getString(R.string.device_setting_image));

        this.noGitterLayout = findViewById(R.id.layout_no_gitter);
        this.rotateLayout = findViewById(R.id.layout_rotate);
        this.rotateSwitch = findViewById(R.id.switch_rotate);
        this.dayNightLayout = findViewById(R.id.layout_day_night);
        // The field ends up holding layout_day_night2, so the visibility changes below act on that
        // view, while the click listener is attached to layout_day_night, looked up again.
        this.dayNightLayout = findViewById(R.id.layout_day_night2);

        this.dayNightTitleText = findViewById(R.id.tittle_day_night);
        this.dayNightValueText = findViewById(R.id.day_night_value);
        ImageView arrowDimageView = findViewById(R.id.arrow_day_night);
        this.viewModeDivider = findViewById(R.id.v_mode);
        this.group4Layout = findViewById(R.id.group4);
        this.frameRateLayout = findViewById(R.id.layout_real_time_video_frame_rate);
        this.frameRateText = findViewById(R.id.tv_real_time_video_frame_rate);
        this.fullTimeFrameRateLayout = findViewById(R.id.layout_full_time_recording_frame_rate);
        TextView fullTimeFrameRateText = findViewById(R.id.tv_full_time_recording_frame_rate);
        this.encodeModeLayout = findViewById(R.id.layout_encode_mode);
        this.h265Text = findViewById(R.id.tv_h265);
        this.watermarkLayout = findViewById(R.id.layout_watermark);
        this.watermarkSwitch = findViewById(R.id.switch_watermark);
        this.dayNightText = findViewById(R.id.tv_day_night);

        this.settingRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        //定时模式
        this.timingModeLayout = (LinearLayout) findViewById(R.id.ll_timing_mode);
        this.startTimeLayout = (RelativeLayout) findViewById(R.id.start_time);
        this.startTimeText = (TextView) findViewById(R.id.tv_start_time);
        this.endTimeLayout = (RelativeLayout) findViewById(R.id.end_time);
        this.endTimeText = (TextView) findViewById(R.id.tv_end_time);
        this.startTimeSuffixText = (TextView) findViewById(R.id.tv_start_time2);
        this.endTimeSuffixText = (TextView) findViewById(R.id.tv_end_time2);

        this.imageQualityLayout = (LinearLayout) findViewById(R.id.layout_image_quality);
        this.sensitivitySeekBar = (SeekBar) findViewById(R.id.seek_bar_image_sensitivity);
        this.levelNumberLayout = (LinearLayout) findViewById(R.id.layout_level_number_sensitivity);

        this.imageRateLayout = (RelativeLayout) findViewById(R.id.layout_image_rate);
        this.imageRateText = (TextView) findViewById(R.id.tv_image_rate);

        this.viewModeLayout = (RelativeLayout) findViewById(R.id.layout_view_mode);
        this.viewModeText = (TextView) findViewById(R.id.tv_view_mode);

        this.timeBgLayout = (RelativeLayout) findViewById(R.id.layout_time_bg);
        this.timeBgSwitch = (SwitchButton) findViewById(R.id.switch_time_bg);
        this.strongNightEyeLayout = (RelativeLayout) findViewById(R.id.layout_strong_night_eye);
        this.strongNightEyeSwitch = (SwitchButton) findViewById(R.id.switch_strong_night_eye);
        this.headFrameLayout = (RelativeLayout) findViewById(R.id.layout_head_frame);
        this.headFrameSwitch = (SwitchButton) findViewById(R.id.switch_head_frame);
        this.strongStaticEyeLayout = (RelativeLayout) findViewById(R.id.layout_strong_static_eye);
        this.strongStaticEyeSwitch = (SwitchButton) findViewById(R.id.switch_strong_static_eye);
        this.resolutionLayout = (RelativeLayout) findViewById(R.id.layout_resolution);
        this.resolutionText = (TextView) findViewById(R.id.tv_resolution);
        this.imageQualityTipText = (TextView) findViewById(R.id.tv_image_quality_tip);
        // The tip is made visible only for the South Asia region; elsewhere it keeps its layout
        // visibility.
        if (ConfigUtils.isSouthAsiaRegion()) {
            this.imageQualityTipText.setVisibility(View.VISIBLE);
        }
        this.magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        this.viewPager = (ViewPager2) findViewById(R.id.view_pager);
        this.pairImageSettingLayout = (LinearLayout) findViewById(R.id.pair_image_setting_layout);
        this.singleImageSettingLayout = (LinearLayout) findViewById(R.id.single_image_setting_layout);
        this.singleImageLayout = (LinearLayout) findViewById(R.id.ll_image_single);

        if (cameraInfo.getFlk() > 0) {
            noGitterLayout.setVisibility(View.VISIBLE);
            noGitterLayout.setOnClickListener(new ImageSettingClickListener(this, 1));
        } else {
            noGitterLayout.setVisibility(View.GONE);
        }


        //是否支持切换码流类型
        if (cameraInfo.getVec() <= 0) {
            encodeModeLayout.setVisibility(View.GONE);
        } else {
            encodeModeLayout.setVisibility(View.VISIBLE);
        }

        // The row appears if either cns or vns is positive, matching the two parameters the
        // view-mode selection is checked against.
        if (cameraInfo.getCns() <= 0 && cameraInfo.getVns() <= 0) {
            viewModeLayout.setVisibility(View.GONE);
        } else {
            viewModeLayout.setVisibility(View.VISIBLE);
        }

        //是否支持左右镜像
        if (cameraInfo.getVer() >= 6) {
            if (cameraInfo.getFlp() <= 0) {
                rotateLayout.setVisibility(View.GONE);
            }
        } else {
            if (cameraInfo.getDevTypeID() == 4
                    || cameraInfo.getDevTypeID() == 6
            ) {
                rotateLayout.setVisibility(View.GONE);
            }
            String tp = cameraInfo.getTp();
            if (tp != null && tp.length() >= 6) {
                // Takes the four characters that end two before the last one: tp "AB040213"
                // (length 8) gives substring(2, 6) = "0402", which hides the row.
                String tpLast2 = tp.substring(tp.length() - 6, tp.length() - 2);
                if ("0402".equals(tpLast2)) {
                    rotateLayout.setVisibility(View.GONE);
                }
            }
        }

        //黑夜模式展示
        int totalDNM2 = cameraInfo.getDnm2();
        this.dayNightMode = cameraInfo.getDnm();
        if (totalDNM2 > 0) {
            //支持自动和黑夜模式
            if ((totalDNM2 & 1) == 1) {
                this.dayNightMode = 1;
            }
            //全彩模式
            if ((totalDNM2 & 2) == 2) {
                this.dayNightMode = 2;
            }
            if ((totalDNM2 & 4) == 4) {
                this.dayNightMode = 3;
            }
            if ((totalDNM2 & 0x10) == 0x10) {
                this.dayNightMode = 5;
            }
            if ((totalDNM2 & 0x40) == 0x40) {
                this.dayNightMode = 6;
            }
        }
        // No mode hides the row and its divider; mode 1 keeps the default title; modes 2 to 6
        // switch the title to full colour. A mode above 6 leaves the row as the layout has it.
        if (dayNightMode <= 0) {
            this.dayNightLayout.setVisibility(View.GONE);
            this.viewModeDivider.setVisibility(View.GONE);
        } else if (dayNightMode == 1) {
            this.dayNightLayout.setVisibility(View.VISIBLE);
            this.viewModeDivider.setVisibility(View.VISIBLE);
        } else if (dayNightMode == 2 ||
                dayNightMode == 3 ||
                dayNightMode == 4 ||
                dayNightMode == 5 ||
                dayNightMode == 6
        ) {
            this.dayNightLayout.setVisibility(View.VISIBLE);
            dayNightTitleText.setText(getString(R.string.com_device_full_color_mode));
            this.viewModeDivider.setVisibility(View.VISIBLE);
        }

        // Frame rate counts as supported only when sbf parses and carries a non-empty fps entry; a
        // parse error leaves it unsupported.
        if (!TextUtils.isEmpty(cameraInfo.getSbf())) {
            try {
                SafeJsonObject jsonObject = new SafeJsonObject(cameraInfo.getSbf(), 0);
                if (!TextUtils.isEmpty(jsonObject.get("fps").toString())) {
                    fpsSupported = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // frameRateLayout is only hidden here, never made visible, while group4Layout follows
        // fpsSupported both ways.
        if (!fpsSupported) {
            frameRateLayout.setVisibility(View.GONE);
        }

        if (fpsSupported) {
            group4Layout.setVisibility(View.VISIBLE);
        } else {
            group4Layout.setVisibility(View.GONE);
        }

        if (cameraInfo.getLgo() > 0) {
            watermarkLayout.setVisibility(View.VISIBLE);
        } else {
            watermarkLayout.setVisibility(View.GONE);
        }

        rotateSwitch.setOnCheckedChangeListener(new ImageSettingSwitchListener(this, 0));
        findViewById(R.id.layout_day_night).setOnClickListener(new ImageSettingClickListener(this, 2));
        encodeModeLayout.setOnClickListener(new ImageSettingClickListener(this, 3));

        // The remote-wakeup preview row ("238") is for devices reporting wkp (wake-up preview).
        if (cameraInfo.getWkp() > 0) {
            findViewById(R.id.tv_preview_desc).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_preview).setVisibility(View.VISIBLE);

            this.previewSwitch = findViewById(R.id.switch_preview);

            previewSwitch.setOnCheckedChangeListener(new ImageSettingSwitchListener(this, 1));
            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            if (deviceParams != null) {
                boolean status = deviceParams.getRemoteAwakeAvailable() == 1;
                setSwitchStateSilently(previewSwitch, status);
            }

        }

        //显示清晰度
        if (cameraInfo.getVdq() > 0 && imageQualityList != null) {
            imageQualityLayout.setVisibility(View.VISIBLE);
            imageQualityCount = imageQualityList.size();
            levelNumberLayout.removeAllViews();
            int selectedQuality = 0;
            for (int i = 0; i < imageQualityList.size(); i++) {
                TextView tv = new TextView(this);
                tv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1.0f));
                // Labels in the first half align to the start, those past the middle to the end,
                // and the middle one is centred. With 5 levels (5/2 = 2), indexes 0 and 1 start, 2
                // centres, and 3 and 4 end.
                if (i == 0 || i < imageQualityCount / 2) {
                    tv.setGravity(Gravity.START);
                } else {
                    if (i == imageQualityList.size() - 1 || i > imageQualityCount / 2) {
                        tv.setGravity(Gravity.END);
                    } else {
                        tv.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                }
                SettingItemInfo item = imageQualityList.get(i);
                tv.setText(item.getName());
                tv.setTextColor(getResources().getColor(R.color.font_light));
                levelNumberLayout.addView(tv);
                if (imageQualityList.get(i).getValue() == selectedImageQuality.getValue()) {
                    selectedQuality = i;
                }
            }
            // Levels are spread evenly over 0–100: with 5 levels, index 2 gives 2 * 100 / 4 = 50.
            // Integer division rounds down, so with 9 levels, index 1 gives 12.
            sensitivitySeekBar.setProgress(selectedQuality * 100 / (imageQualityList.size() - 1));
            sensitivitySeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 11));
        } else {
            imageQualityLayout.setVisibility(View.GONE);
        }

        viewModeLayout.setOnClickListener(new ClickDispatcher(this, 18));

        if (cameraInfo.getSbt() > 0) {
            this.imageRateLayout.setVisibility(View.VISIBLE);
            imageRateLayout.setOnClickListener(new ImageSettingClickListener(this, 4));
        } else {
            imageRateLayout.setVisibility(View.GONE);
        }

        if (cameraInfo.getObe() > 0) {
            timeBgLayout.setVisibility(View.VISIBLE);
        } else {
            timeBgLayout.setVisibility(View.GONE);
        }

        if (cameraInfo.getNvh() > 0) {
            strongNightEyeLayout.setVisibility(View.VISIBLE);
        } else {
            strongNightEyeLayout.setVisibility(View.GONE);
        }

        if (cameraInfo.getShs() > 0) {
            strongStaticEyeLayout.setVisibility(View.VISIBLE);
        } else {
            strongStaticEyeLayout.setVisibility(View.GONE);
        }

        // Shown from the capability alone, so the row can be visible while resolutionList is still
        // null because deviceParams was missing in onBeforeLoad.
        if (!CommonUtils.isEmptyJsonObject(cameraInfo.getRns())) {
            this.resolutionLayout.setVisibility(View.VISIBLE);
            resolutionLayout.setOnClickListener(new ImageSettingClickListener(this, 5));
        } else {
            resolutionLayout.setVisibility(View.GONE);
        }


        if (cameraInfo.getHrt() > 0) {
            headFrameLayout.setVisibility(View.VISIBLE);
        } else {
            headFrameLayout.setVisibility(View.GONE);
        }

        frameRateLayout.setOnClickListener(new ImageSettingClickListener(this, 6));

        fullTimeFrameRateLayout.setOnClickListener(new ImageSettingClickListener(this, 7));


        watermarkSwitch.setOnCheckedChangeListener(new ImageSettingSwitchListener(this, 2));

        timeBgSwitch.setOnCheckedChangeListener(new ImageSettingSwitchListener(this, 3));
        strongNightEyeSwitch.setOnCheckedChangeListener(new ImageSettingSwitchListener(this, 4));
        strongStaticEyeSwitch.setOnCheckedChangeListener(new ImageSettingSwitchListener(this, 5));
        headFrameSwitch.setOnCheckedChangeListener(new ImageSettingSwitchListener(this, 6));

        // Runs before the adapter is created because it needs only currentSettingInfo and the
        // timing views found above.
        refreshTimingModeView();
        this.settingAdapter = new ItemSelectTwoAdapter(this, this.currentSettingInfo);
        this.settingRecyclerView.setAdapter(settingAdapter);
        this.settingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Orientation 1 is LinearLayout.VERTICAL, matching the vertical LinearLayoutManager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.shape_divider_vertical));
        this.settingRecyclerView.addItemDecoration(dividerItemDecoration);
        this.settingAdapter.setNewData(this.settingItems);
        this.settingAdapter.setOnItemClickListener(new SettingCallbackDispatcher(this, 13));

        startTimeLayout.setOnClickListener(new ImageSettingClickListener(this, 8));
        endTimeLayout.setOnClickListener(new ImageSettingClickListener(this, 0));


        // Multi-lens cameras use the paged layout, and each single-camera row is hidden when the
        // first bfc entry (or the parsed main entry when the list is empty) reports that
        // capability.
        if (CameraInfoUtils.isMultiLens(cameraInfo)) {
            pairImageSettingLayout.setVisibility(View.VISIBLE);
            singleImageSettingLayout.setVisibility(View.GONE);
            singleImageLayout.setVisibility(View.GONE);
            BfcInfo mainInfo = CameraInfoUtils.parseBfcInfo(cameraInfo);
            ArrayList<BfcInfo> bfcInfos = CameraInfoUtils.parseBfcList(cameraInfo);
            if (!bfcInfos.isEmpty()) {
                mainInfo = bfcInfos.get(0);
            }
            if (mainInfo.getFlp() > 0) {
                rotateLayout.setVisibility(View.GONE);
            }
            if (mainInfo.getVdq() > 0) {
                imageQualityLayout.setVisibility(View.GONE);
            }
            if (mainInfo.getSbt() > 0) {
                imageRateLayout.setVisibility(View.GONE);
            }

            if (!CommonUtils.isEmptyJsonObject(mainInfo.getRns())) {
                resolutionLayout.setVisibility(View.GONE);
            }

            int currentItem = this.currentTabIndex;
            Resources resources = getResources();
            ThreadLocal threadLocal = ThreadLocalHolder.threadLocal;
            resources.getColor(R.color.font_new_dark, null);
            int grayColor = getResources().getColor(R.color.font_new_medium, null);

            int color_main = getResources().getColor(R.color.color_main, null);
            CommonNavigator commonNavigator = new CommonNavigator(this);
            commonNavigator.setAdjustMode(true);
            int dpToPx = DensityUtils2.dpToPx(this, 5.0d);
            commonNavigator.setLeftPadding(dpToPx);
            commonNavigator.setRightPadding(dpToPx);
            commonNavigator.setAdapter(new TabNavigatorAdapter(this, grayColor, color_main, commonNavigator, 4));
            magicIndicator.setNavigator(commonNavigator);
            viewPager.registerOnPageChangeCallback(new PagerChangeListener(this, 1));
            // Swiping is disabled, so pages change only through setCurrentItem calls; the
            // offscreen limit keeps up to five pages on each side alive.
            viewPager.setOffscreenPageLimit(5);
            viewPager.setUserInputEnabled(false);
            FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(this,
                    this.fragments);
            viewPager.setAdapter(fragmentAdapter);
            viewPager.setCurrentItem(currentItem);


        } else {
            pairImageSettingLayout.setVisibility(View.GONE);
            singleImageSettingLayout.setVisibility(View.VISIBLE);
            singleImageLayout.setVisibility(View.VISIBLE);
        }

        // Must come after every view above is found, because it writes current parameter values
        // into them.
        refreshSettingValues();
    }


    /**
     * Fills the fragments list for page index, reusing a restored fragment when one is free. A
     * reused fragment keeps its own state, so index and bfcInfo are used only for a fresh
     * instance.
     */
    public final void addFragment(int index, CameraInfo cameraInfo, BfcInfo bfcInfo, List<Fragment> oldFragments) {
        Fragment fragment = null;
        // Each ImageSettingFragment held by the fragment manager is reused at most once, in the
        // order the manager holds them, so this list never contains the same instance twice.
        for (Fragment oldFragment : oldFragments) {
            // A restored fragment is skipped if it is already in the list, so each restored
            // fragment is reused for at most one page.
            if (oldFragment.getClass() == ImageSettingFragment.class && !this.fragments.contains(oldFragment)) {
                fragment = oldFragment;
                break;
            }
        }
        // ImageSettingFragment.newInstance(int, CameraInfo, BfcInfo) is found by reflection and
        // called with a null receiver, so it must be a public static method. On any reflection
        // failure the stack trace is printed and no page is added, leaving fragments shorter than
        // itemTitleIds.
        if (fragment == null) {
            try {
                Class[] argTypes = new Class[3];
                argTypes[0] = int.class;
                argTypes[1] = CameraInfo.class;
                argTypes[2] = BfcInfo.class;
                Method method = ImageSettingFragment.class.getMethod("newInstance", argTypes);
                fragment = (Fragment) method.invoke(null, new Object[]{index, cameraInfo, bfcInfo});
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if (fragment != null) {
            this.fragments.add(fragment);
        }
    }

    public final void refreshTimingModeView() {
        // Value 4 is the timing-mode entry; this branch reads deviceParams directly, so it needs
        // deviceParams to be present whenever that value is selected.
        if (currentSettingInfo.getValue() == 4) {
            this.timingModeLayout.setVisibility(View.VISIBLE);
            dayNightStartTime = DeviceManager.getInstance().deviceParams.getTimingModeTimeInfo().getFrom();
            dayNightEndTime = DeviceManager.getInstance().deviceParams.getTimingModeTimeInfo().getTo();
            // In 24-hour mode the stored strings are shown as they are, with the AM/PM suffix
            // views hidden.
            if (is24Hour) {
                startTimeText.setText(dayNightStartTime);
                endTimeText.setText(dayNightEndTime);
                startTimeSuffixText.setVisibility(View.GONE);
                endTimeSuffixText.setVisibility(View.GONE);
            } else {
                startTimeSuffixText.setVisibility(View.VISIBLE);
                endTimeSuffixText.setVisibility(View.VISIBLE);
                String[] startTimeArray = dayNightStartTime.split(":");
                String[] endTimeArray = dayNightEndTime.split(":");
                int startHour = -1;
                int endHour = -1;
                if (startTimeArray.length == 2 && endTimeArray.length == 2) {
                    startHour = CommonUtils.parseIntOrMinusOne(startTimeArray[0]);
                    endHour = CommonUtils.parseIntOrMinusOne(endTimeArray[0]);
                }
                // In 12-hour mode, hours before 12 keep the stored string and are marked AM, except
                // hour 0, shown as 12. Later hours are marked PM, and hours after 12 lose 12. For
                // example, "18:30" is shown as "6:30 PM". If either time does not split into
                // exactly two parts, both hours stay -1 and the raw strings are shown with AM.
                if (startHour < 12) {
                    startTimeText.setText(startHour == 0 ? "12:" + startTimeArray[1] : dayNightStartTime);
                    startTimeSuffixText.setText("AM");
                } else {
                    startTimeText.setText((startHour > 12 ? startHour - 12 : startHour) + ":" + startTimeArray[1]);
                    startTimeSuffixText.setText("PM");
                }
                if (endHour < 12) {
                    endTimeText.setText(endHour == 0 ? "12:" + endTimeArray[1] : dayNightEndTime);
                    endTimeSuffixText.setText("AM");
                } else {
                    endTimeText.setText((endHour > 12 ? endHour - 12 : endHour) + ":" + endTimeArray[1]);
                    endTimeSuffixText.setText("PM");
                }
            }
        } else {
            this.timingModeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the chosen value as a single property for IoT devices only; for non-IoT devices
     * nothing is sent. The outcome reaches ImageSettingCallback through ParamSetCallback2.
     */
    public final void sendSettingRequest(SettingItemInfo settingItemInfo) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        int value = settingItemInfo.getValue();
        ImageSettingCallback imageSettingCallback = new ImageSettingCallback(this, settingItemInfo, 2);
        if (DeviceManager.isIotDevice(deviceManager.cameraInfo)) {
            UserRequestManager userRequestManager = UserRequestManager.getInstance();
            BaseDeviceInfo deviceInfo = deviceManager.cameraInfo;
            int iotType = deviceInfo.getIotType();
            deviceManager.cameraInfo.getAwsThingName();
            String snNum = deviceManager.cameraInfo.getSnNum();
            ParamSetCallback2 paramSetCallback = new ParamSetCallback2(deviceManager, value, imageSettingCallback, 3);
            // The property key depends on whether the device reports vns, the same split used when
            // matching the current view mode.
            String str = deviceInfo.getVns() > 0 ? "383" : "404";
            // iotType 2 hands the request to a BackgroundJobTask, iotType 3 goes through
            // IotCloudManager with the property JSON, and every other type builds an HTTP request.
            if (iotType == 2) {
                SafeJsonObject desired = OooOo00.OooOOO0("desired", StringFormatter.mapOf(value, str));

                new SafeJsonObject()
                        .put("state", desired);
                new BackgroundJobTask(new MultiListener(paramSetCallback, 29)).execute(new Void[0]);
            } else if (iotType == 3) {
                SafeJsonObject propertyJson = StringFormatter.mapOf(value, str);

                IotCloudManager iotCloudManager = IotCloudManager.getInstance();
                iotCloudManager.setDeviceConfigOfCurrent(snNum, paramSetCallback, propertyJson);
            } else {
                HashMap hashMap = new HashMap();

                UserInfo userInfo = CommonHelper.getUserInfo();
                if (CommonHelper.isPhoneCodeRequired()) {
                    hashMap.put("phoneCode", CommonHelper.putUserParams(userInfo, hashMap, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(hashMap, "phoneType", "a", "appVer", "appVerCode").application, hashMap, "lngType", "t");
                String requestParams = StringFormatter.putPairToJson(hashMap, "sourceApp", AppConfig2.deviceType, str, value);
                if (null != requestParams) {
                    hashMap.put("", requestParams);
                }

                StringBuilder logBuilder = StringFormatter.appendAndSend("--->setViewMode--IOT: snNum: ", snNum, value,
                        "; enable: ", "UserRequestManager").append(AppConfig2.userId);
                // The URL is filled with the serial number for %1$s and the user's country code
                // for %2$s.
                String url = OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s", new Object[]{snNum, CommonHelper.getUserInfo().getCountryCode()}, logBuilder);
                HttpRequest2 httpRequest = new HttpRequest2(url);

                HashMap<String, Object> hashMap2 = new HashMap<>();


                UserInfo userInfo2 = CommonHelper.getUserInfo();

                if (CommonHelper.isPhoneCodeRequired()) {
                    hashMap2.put("phoneCode", CommonHelper.putUserParams(userInfo2, hashMap2, "userToken", "userID", "countryCode"));
                }
                CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(hashMap2, "phoneType", "a", "appVer", "appVerCode").application, hashMap2, "lngType", "t");
                OooOo00.OooOOoo(hashMap2, "sourceApp", AppConfig2.deviceType, hashMap2, "请求参数:");
                OooOo00.OooOo0(userRequestManager, hashMap2, httpRequest, hashMap, "请求参数:");
                httpRequest.setParams(hashMap);
                httpRequest.tag = deviceManager;
                // The HTTP response is routed through DeviceEventCallback to the same
                // ParamSetCallback2 used by the other two channels.
                httpRequest.enqueue(new StringResponseHandler(new DeviceEventCallback(24, userRequestManager, paramSetCallback)));
            }
        }
    }


    /**
     * Writes current parameter values into the views; with no deviceParams every view keeps what
     * it had.
     */
    public final void refreshSettingValues() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams != null) {
            setSwitchStateSilently(rotateSwitch, deviceParams.getMirrorEnable() == 1);
            // In sleep mode mirroring is disabled, greyed out and explained; nothing here enables
            // it again.
            if (deviceParams.getSleepMode() == 1) {
                rotateSwitch.setEnabled(false);
                TextView rotateText = (TextView) findViewById(R.id.tv_rotate);
                TextView rotateDesText = (TextView) findViewById(R.id.tv_rotate_des);
                rotateText.setTextColor(getResources().getColor(R.color.font_new_medium));
                rotateDesText.setVisibility(View.VISIBLE);
            }

            String[] dayNightModeValues = getResources().getStringArray(R.array.day_night_mode);
            String[] fullColorModeValues2 = getResources().getStringArray(R.array.full_color_mode2);
            // Full-colour values 0 to 3 index full_color_mode2 directly, so that array needs at
            // least four entries; values 4 and 5 use fixed strings.
            if (deviceParams.getFullColorMode() <= 3) {
                dayNightValueText.setText(fullColorModeValues2[deviceParams.getFullColorMode()]);
                dayNightText.setText(fullColorModeValues2[deviceParams.getFullColorMode()]);
            } else if (deviceParams.getFullColorMode() == 4) {
                dayNightValueText.setText(getString(R.string.com_timing_mode));
                dayNightText.setText(getString(R.string.com_timing_mode));
            } else if (deviceParams.getFullColorMode() == 5) {
                dayNightValueText.setText(getString(R.string.device_full_color_mode_close_light));
                dayNightText.setText(getString(R.string.device_full_color_mode_close_light));
            }
            // Runs after the full-colour branch, so a day/night value of 0 to 2 overwrites the
            // value text. For example, full colour 1 with day/night 0 ends showing
            // day_night_mode[0].
            if (deviceParams.getDayNightMode() <= 2) {
                dayNightValueText.setText(dayNightModeValues[deviceParams.getDayNightMode()]);
                if ((DeviceManager.getInstance().cameraInfo.getDnm2() & 0x40) == 0x40) {
                    dayNightText.setText(getString(R.string.device_setting_day_night_mode));
                } else {
                    dayNightText.setText(getString(R.string.com_choose_mode));
                }

            } else if (deviceParams.getFullColorMode() == 4) {
                dayNightValueText.setText(getString(R.string.com_timing_mode));
                dayNightText.setText(getString(R.string.com_timing_mode));
            }
            // The codec text is written only when the encode row is visible, that is when the
            // device reports vec.
            if (encodeModeLayout.getVisibility() == View.VISIBLE) {
                if (deviceParams.getH265Enable() == 1) {
                    h265Text.setText("H265");
                } else {
                    h265Text.setText("H264");
                }
            }
            //帧率最终显示的值
            if (fpsSupported) {
                frameRateText.setText(deviceParams.getFrameRate() + " fps");
            }
            setSwitchStateSilently(watermarkSwitch, deviceParams.getLogoSwitch() == 1);
            setSwitchStateSilently(timeBgSwitch, deviceParams.getTimeBg() == 1);
            setSwitchStateSilently(strongNightEyeSwitch, deviceParams.getNightEyeStrong() == 1);
            setSwitchStateSilently(strongStaticEyeSwitch, deviceParams.getStaticEyeStrong() == 1);
            setSwitchStateSilently(headFrameSwitch, deviceParams.getBabyHeadFrame() == 1);
            // selectedRate is null when the device has no sbt or no params; the South Asia region
            // gets a " Kbps" suffix here, as in onRateSetResult.
            if (this.selectedRate != null) {
                String name = this.selectedRate.getName();
                TextView textView = this.imageRateText;
                if (ConfigUtils.isSouthAsiaRegion()) {
                    name = MiscUtils.concat(name, " Kbps");
                }
                textView.setText(name);
            }
            if (this.selectedResolution != null) {
                this.resolutionText.setText(this.selectedResolution.getName());
            }
            if (this.selectedViewMode != null) {
                this.viewModeText.setText(this.selectedViewMode.getName());
            }

        }

    }

    /**
     * Number of quality levels, default 9, replaced by the list size in runAfterLoad; the label
     * layout splits its alignment at half of it.
     */
    public int imageQualityCount = 9;

    public final void onViewModeSetResult(boolean success) {
        dismissLoading();
        if (success) {
            if (this.selectedViewMode != null) {
                this.viewModeText.setText(this.selectedViewMode.getName());
            }
            showToast(R.string.toast_set_success);
            // For cns devices a successful change returns RESULT_OK with closePreview = true and
            // closes this screen.
            if (DeviceManager.getInstance().cameraInfo.getCns() > 0) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("closePreview", true);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    /**
     * Formats the rate the same way as refreshSettingValues.
     */
    public final void onRateSetResult(boolean success) {
        dismissLoading();
        if (success) {
            if (this.selectedRate != null) {
                String name = this.selectedRate.getName();
                TextView textView = this.imageRateText;
                if (ConfigUtils.isSouthAsiaRegion()) {
                    name = MiscUtils.concat(name, " Kbps");
                }
                textView.setText(name);
            }
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    public final void onImageQualitySetResult(boolean success) {
        dismissLoading();
        if (success) {
            showToast(R.string.toast_set_success);
            return;
        }
        // On failure the seek bar goes back to the position of selectedImageQuality, using the
        // same 0–100 formula as runAfterLoad; this needs imageQualityList to be non-null.
        int selectedindex = 0;
        for (int i = 0; i < imageQualityList.size(); i++) {
            if (imageQualityList.get(i).getValue() == selectedImageQuality.getValue()) {
                selectedindex = i;
            }
        }
        sensitivitySeekBar.setProgress(selectedindex * 100 / (imageQualityList.size() - 1));
        showToast(R.string.toast_setting_fail);
    }

    public final void onModeSetResult(boolean success) {
        dismissLoading();
        if (success) {
            // Only a success moves the list selection to currentSettingInfo.
            this.settingAdapter.selectedItem = this.currentSettingInfo;
            this.settingAdapter.notifyDataSetChanged();
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        // Runs on both outcomes, so the timing rows follow currentSettingInfo even after a
        // failure.
        refreshTimingModeView();
    }

    public final void onDayNightSetResult(boolean success) {
        dismissLoading();
        if (success) {
            this.settingAdapter.selectedItem = this.currentSettingInfo;
            this.settingAdapter.notifyDataSetChanged();
            showToast(R.string.toast_set_success);
            // Unlike onModeSetResult, the timing rows are refreshed only on success.
            refreshTimingModeView();
            return;
        }
        showToast(R.string.toast_setting_fail);
    }

    public final void onResolutionSetResult(boolean success) {
        dismissLoading();
        if (success) {
            if (this.selectedResolution != null) {
                this.resolutionText.setText(this.selectedResolution.getName());
            }
            showToast(R.string.toast_set_success);
            return;
        }
        showToast(R.string.toast_setting_fail);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result re-reads deviceParams into the views.
        if (resultCode == RESULT_OK) {
            refreshSettingValues();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_setting);
        // If onBeforeLoad finishes the activity for a missing camera, runAfterLoad still runs but
        // returns at its own null check.
        onBeforeLoad();
        runAfterLoad();
    }

    /** Set once something was changed here. The result is left to the view-mode path, which hands back its own extras. */
    public boolean changed;

    public final void setChanged(boolean changed) {
        this.changed = changed;
    }

}
