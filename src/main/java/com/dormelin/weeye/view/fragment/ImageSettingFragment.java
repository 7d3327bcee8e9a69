/*
 * Shows and changes the image settings of one channel of a paired camera: a rotate switch, an
 * image quality level on a seek bar, a bit rate list and a resolution list. onViewCreated runs
 * initData, which finds the channel's PairDeviceParams and builds each option list from bfcInfo
 * (bit masks vdq and sbt, JSON object rns). It then runs initView, which shows only the supported
 * sections, attaches listeners and fills in current values. A change reads the pair config list
 * from DeviceManager, writes the new value into the matching channel's bean, serializes the whole
 * list and sends it with queryNewFeedPlan. The handler maps each MSG_ result code to a show method
 * that closes the progress dialog and shows a toast.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.smarteye.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.BfcInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PairConfigBean;
import com.fenrofen.sdk.bean.PairDeviceParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.GsonUtil;

import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;
import app.device.CameraInfoUtils;
import app.device.JsonListParser;
import app.device.Logger2;
import app.dialog2.BottomDialog;
import app.json.SafeJsonArray;
import app.text2.MiscUtils;
import app.util.CommonUtils;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance edits a single channel. Without a bfc2 string that channel is picked by position
 * against the vIds found in cameraInfo's msc array; otherwise it is the params entry whose vId
 * matches bfcInfo.
 */
@Keep
public class ImageSettingFragment extends BaseFragment {

    /**
     * Tag for the before and after dumps of the pair config list in getConfigString and
     * getPairConfigParamsList.
     */
    public final String TAG = getClass().getSimpleName();


    @BindView(R.id.mLayoutRotate)
    RelativeLayout mLayoutRotate;


    @BindView(R.id.mLayoutResolution)
    RelativeLayout mLayoutResolution;

    @BindView(R.id.mSwitchRotate)
    SwitchButton mSwitchRotate;


    @BindView(R.id.mTvResolution)
    TextView mTvResolution;


    @BindView(R.id.mLayoutImageQuality)
    LinearLayout mLayoutImageQuality;

    @BindView(R.id.tv_image_quality_tip)
    TextView tv_image_quality_tip;

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;


    @BindView(R.id.mSeekBarImageSensitivity)
    SeekBar mSeekBarImageSensitivity;

    @BindView(R.id.mLayoutLevelNumberSensitivity)
    LinearLayout mLayoutLevelNumberSensitivity;

    @BindView(R.id.mLayoutImageRate)
    RelativeLayout mLayoutImageRate;

    @BindView(R.id.mTvImageRate)
    TextView mTvImageRate;


    /**
     * Starts at 9; initImageLevel resets it to the size of settingImageItemInfoList so
     * dealMultiLevel's steps line up with the list.
     */
    private int maxLevel = 9;


    BottomDialog listResolutionDialogView;
    BottomDialog listImageDialogView;


    private ItemSelectSecondAdapter itemSelectResolutionAdapter;
    private ItemSelectSecondAdapter itemSelectSecondImageAdapter;


    /**
     * Selected quality item. It starts as an empty SettingItemInfo and is replaced only when a
     * list entry's value equals the device's imageQuality; it stays null when vdq is 0.
     */
    SettingItemInfo settingImageItemInfo;
    private List<SettingItemInfo> settingImageItemInfoList;

    /**
     * Selected bit rate item, matched against getImageRate the same way; null when sbt is 0, which
     * initStatus and showSetRate check for.
     */
    SettingItemInfo settingRateItemInfo;
    private List<SettingItemInfo> settingRateItemInfoList;


    /**
     * Selected resolution item, matched against getDeviceResolution; null when rns is empty.
     */
    SettingItemInfo settingResolutionItemInfo;
    private List<SettingItemInfo> settingResolutionItemInfoList;


    /**
     * Result codes dispatched by handler; each SUCCESS/FAILED pair goes to one show method with
     * true or false.
     */
    private final int MSG_SWITCH_ROTATE_SUCCESS = 2003;
    private final int MSG_SWITCH_ROTATE_FAILED = 2004;


    private final int MSG_SET_IMAGE_SUCCESS = 2017;
    private final int MSG_SET_IMAGE_FAILED = 2018;


    private final int MSG_SET_RATE_SUCCESS = 2019;
    private final int MSG_SET_RATE_FAILED = 2020;


    private final int MSG_SET_RESOLUTION_SUCCESS = 2021;
    private final int MSG_SET_RESOLUTION_FAILED = 2022;


    /**
     * 0 selects the removable channel in matchDeviceParams and setConfigForType; any other value
     * selects the fixed channel.
     */
    private int position = 0;
    /**
     * vIds read from cameraInfo's msc array in matchDeviceParams; they are never reset, so a later
     * call keeps earlier values when msc gives nothing new.
     */
    private int removableId;
    private int fixedId;
    private PairDeviceParams removableDeviceParams;
    private PairDeviceParams fixedDeviceParams;
    /**
     * Params the option lists and the switch are compared against; matchDeviceParams can leave it
     * null when no params entry has the wanted vId.
     */
    private PairDeviceParams currentDeviceParams;

    private CameraInfo cameraInfo;
    private BfcInfo bfcInfo;
    private int currentVid;


    /**
     * Values travel in the arguments Bundle so initData can read them back after the system
     * recreates the fragment; bfcInfo may be null, in which case initData parses it from
     * cameraInfo.
     */
    @Keep
    public static ImageSettingFragment newInstance(int position,CameraInfo cameraInfo, BfcInfo bfcInfo) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("cameraInfo", cameraInfo);
        args.putSerializable("PAIR_BFC_INFO", bfcInfo);
        ImageSettingFragment fragment = new ImageSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Handler(Callback) binds to the Looper of the thread that builds the fragment. Messages that
     * arrive once the fragment is no longer added or is detached are dropped, so no view is
     * touched after teardown.
     */
    Handler handler = new Handler(msg -> {
        if (!isAdded() || isDetached()) {
            return false;
        }
        switch (msg.what) {
            case MSG_SWITCH_ROTATE_SUCCESS:
                showSwitchRotateSet(true);
                break;
            case MSG_SWITCH_ROTATE_FAILED:
                showSwitchRotateSet(false);
                break;
            case MSG_SET_IMAGE_SUCCESS:
                showSetImage(true);
                break;
            case MSG_SET_IMAGE_FAILED:
                showSetImage(false);
                break;

            case MSG_SET_RATE_SUCCESS:
                showSetRate(true);
                break;

            case MSG_SET_RATE_FAILED:
                showSetRate(false);
                break;

            case MSG_SET_RESOLUTION_SUCCESS:
                showSetResolution(true);
                break;

            case MSG_SET_RESOLUTION_FAILED:
                showSetResolution(false);
                break;
        }
        // Returning false lets Handler also call its own handleMessage.
        return false;
    });

    // Snaps the seek bar progress (0-100) to the nearest quality level and applies it
    void dealMultiLevel(int level) {
        int value;
        // Example with maxLevel 5 and level 50: the thresholds are 20, 40 and 60, so i = 3 is the
        // first with 50 <= 60. Progress becomes 100*2/4 = 50 and list entry 2 is sent.
        for (int i = 1; i <= maxLevel; i++) {
            if (level <= i * 100 / maxLevel) {
                value = i;
                mSeekBarImageSensitivity.setProgress(100 * (value - 1) / (maxLevel - 1));
                // Keeps the list index inside 0..maxLevel-1 before get is called.
                if ((value - 1) >= maxLevel || (value - 1) < 0)
                    return;
                // The progress dialog stays open until showSetImage stops it when the result code
                // arrives.
                startProgressDialog();
                setImage(settingImageItemInfoList.get(value - 1));
                return;
            }

        }
    }


    /**
     * The channel must be matched before the option lists are built, because every list compares
     * its items against currentDeviceParams.
     */
    private void initData() {
        Bundle arguments = getArguments();
        position = arguments.getInt("position");
        cameraInfo = (CameraInfo) arguments.getSerializable("cameraInfo");
        bfcInfo = (BfcInfo) arguments.getSerializable("PAIR_BFC_INFO");
        // A passed bfcInfo is matched by its vId. Otherwise the channel is matched through msc and
        // bfcInfo is parsed from cameraInfo, so bfcInfo is set for everything below.
        if (bfcInfo != null){
            matchDeviceParams2();
        }else{
            matchDeviceParams();
            bfcInfo = CameraInfoUtils.parseBfcInfo(cameraInfo);
        }


        // The highest set bit of vdq decides how many quality levels are offered
        if (bfcInfo.getVdq() > 0) {
            int temp = bfcInfo.getVdq();
            int quality;
            // Later checks overwrite earlier ones. Example: vdq = 18 (bits 2 and 16) gives 3, then
            // 6, so six levels. vdq = 1, with none of the tested bits set, keeps the else value of
            // 9.
            if (2 == (temp & 2)) {
                quality=  3;
            }else{
                quality = 9;
            }
            if (4 == (temp & 4)) {
                quality = 4;
            }
            if (8 == (temp & 8)) {
                quality = 5;
            }
            if (16 == (temp & 16)) {
                quality = 6;
            }
            if (32 == (temp & 32)) {
                quality= 7;
            }
            if (64 == (temp & 64)) {
                quality =  8;
            }

            if (128 == (temp & 128)) {
                quality = 9;
            }
            settingImageItemInfo = new SettingItemInfo();
            settingImageItemInfoList = new ArrayList<>();
            // Each item comes from SettingsHelper.createSettingItem(i); the selected item is the
            // one whose value equals the device's current imageQuality.
            for (int i = 0; i < quality; i++) {
                SettingItemInfo itemInfo = SettingsHelper.createSettingItem(i);
                // Evaluated left to right as int addition first, so i = 0 gives the label "1", not
                // "10".
                String valueName = 1+i+"";
                itemInfo.setName(valueName);
                settingImageItemInfoList.add(itemInfo);
                if (currentDeviceParams.getImageQuality() == itemInfo.getValue()) {
                    settingImageItemInfo = itemInfo;
                }
            }
        }

        // Each set bit of sbt enables one bit rate option
        if (bfcInfo.getSbt() > 0) {
            settingRateItemInfo = new SettingItemInfo();
            settingRateItemInfoList = new ArrayList<>();
            ArrayList<String> strList = new ArrayList<String>();
            ArrayList<Integer> keyList = new ArrayList<Integer>();

            int rxRate = bfcInfo.getSbt();
            // Bits are tested from lowest to highest, so strList and keyList receive rates in
            // ascending order. Each set bit calls OooOo00.OooOOo with that bit's label and rate
            // along with both lists.
            if (1 == (rxRate & 1)) {
                com.google.android.gms.common.internal.OooOo00.OooOOo(strList, "256", 256, keyList);
            }
            if (2 == (rxRate & 2)) {
                com.google.android.gms.common.internal.OooOo00.OooOOo(strList, "512", 512, keyList);
            }
            if (4 == (rxRate & 4)) {
                com.google.android.gms.common.internal.OooOo00.OooOOo(strList, "640", 640, keyList);
            }
            if (8 == (rxRate & 8)) {
                com.google.android.gms.common.internal.OooOo00.OooOOo(strList, "896", 896, keyList);
            }
            if (16 == (rxRate & 16)) {
                com.google.android.gms.common.internal.OooOo00.OooOOo(strList, "1024", 1024, keyList);
            }
            if (32 == (rxRate & 32)) {
                com.google.android.gms.common.internal.OooOo00.OooOOo(strList, "1280", 1280, keyList);
            }
            if (64 == (rxRate & 64)) {
                com.google.android.gms.common.internal.OooOo00.OooOOo(strList, "1536", 1536, keyList);
            }
            if (128 == (rxRate & 128)) {
                com.google.android.gms.common.internal.OooOo00.OooOOo(strList, "1792", 1792, keyList);
            }
            if (256 == (rxRate & 256)) {
                com.google.android.gms.common.internal.OooOo00.OooOOo(strList, "2048", 2048, keyList);
            }
            if (512 == (rxRate & 512)) {
                com.google.android.gms.common.internal.OooOo00.OooOOo(strList, "3072", 3072, keyList);
            }
            if (512 == (rxRate & 512)) {
                com.google.android.gms.common.internal.OooOo00.OooOOo(strList, "4096", 4096, keyList);
            }
            // keyList and strList are read in step by index. The label returned by setValueAndGet
            // becomes the item name, and the item whose value equals getImageRate becomes the
            // selection.
            for (int i = 0; i < strList.size(); i++) {
                SettingItemInfo itemInfo = new SettingItemInfo();
                String name = (String) SettingsHelper.setValueAndGet(keyList.get(i), itemInfo, strList, i);
                itemInfo.setName(name);
                settingRateItemInfoList.add(itemInfo);
                if (currentDeviceParams.getImageRate() == itemInfo.getValue()) {
                    settingRateItemInfo = itemInfo;
                }
            }
        }

        if (!CommonUtils.isEmptyJsonObject(bfcInfo.getRns())) {
            settingResolutionItemInfo = new SettingItemInfo();
            settingResolutionItemInfoList = new ArrayList<>();
            // rns is parsed as a JSON object whose keys are resolution values and whose values are
            // display names.
            JsonObject resolutionJson = (JsonObject)new Gson().fromJson(bfcInfo.getRns(), JsonObject.class);
            // Key "0" stands for the maximum resolution and is appended last
            boolean hasAuto = false;
            for (Map.Entry<String, JsonElement> resolution : resolutionJson.entrySet()) {
                String key = resolution.getKey();
                JsonElement element = resolution.getValue();
                if (key.equals("0")) {
                    hasAuto = true;
                    continue;
                }
                SettingItemInfo itemInfo = new SettingItemInfo();
                itemInfo.setValue(CommonUtils.parseIntOrDefault(key, 0));
                // toString of a JSON string element keeps its quotes, so both straight and curly
                // quote marks are removed; for example "\"720P\"" becomes 720P.
                String name = element.toString().replaceAll("[\"‘’“”]", "");
                itemInfo.setName(name);
                if (currentDeviceParams.getDeviceResolution() == itemInfo.getValue()) {
                    settingResolutionItemInfo = itemInfo;
                }
                settingResolutionItemInfoList.add(itemInfo);
            }
            // The maximum resolution entry is added after the loop, so it always shows last in the
            // dialog wherever "0" appears in the JSON. Its label comes from resources.
            if (hasAuto) {
                SettingItemInfo itemInfo = SettingsHelper.createSettingItem(0);
                itemInfo.setName(getString(R.string.com_max_resolution));
                if (currentDeviceParams.getDeviceResolution() == itemInfo.getValue()) {
                    settingResolutionItemInfo = itemInfo;
                }
                settingResolutionItemInfoList.add(itemInfo);
            }
        }
    }


    /**
     * Builds one label per level under the seek bar, each WRAP_CONTENT with weight 1 so they share
     * the width evenly, and moves the bar to the selected level.
     */
    private void initImageLevel() {
        maxLevel = settingImageItemInfoList.size();
        mLayoutLevelNumberSensitivity.removeAllViews();
        int selectIndex = 0;
        for (int i = 0; i < settingImageItemInfoList.size(); i++) {
            TextView textView = new TextView(requireActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2, 1f);
            textView.setLayoutParams(layoutParams);
            // Example with maxLevel 5: indexes 0 and 1 align START, index 2 (equal to 5/2) is
            // centered, and 3 and 4 align END. With 6 levels, index 3 is centered and 4 and 5
            // align END.
            if (i == 0 || i < (maxLevel / 2)) {
                textView.setGravity(Gravity.START);

            } else {
                if (i == settingImageItemInfoList.size() - 1 || i > (maxLevel / 2)) {
                    textView.setGravity(Gravity.END);
                } else {
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }
            textView.setText(settingImageItemInfoList.get(i).getName());
            textView.setTextColor(getResources().getColor(R.color.font_light));
            mLayoutLevelNumberSensitivity.addView(textView);
            if (settingImageItemInfoList.get(i).getValue() == settingImageItemInfo.getValue()) {
                selectIndex = i;
            }
        }
        // Progress is spread over 0..100 across size-1 steps; for example, index 3 of 5 gives 75,
        // which dealMultiLevel maps back to level 4.
        mSeekBarImageSensitivity.setProgress(100 * selectIndex/ (settingImageItemInfoList.size() - 1));
    }

    /**
     * Each section's visibility follows bfcInfo: flp for rotate, vdq for quality, sbt for bit rate
     * and rns for resolution. Listeners are attached only to sections that are shown.
     */
    private void initView(View contentView) {
        mLayoutRotate.setVisibility(bfcInfo.getFlp() > 0? View.VISIBLE : View.GONE);
        if (bfcInfo.getVdq()> 0 ) {
            mLayoutImageQuality.setVisibility(View.VISIBLE);
            if (ConfigUtils.isSouthAsiaRegion()){
                tv_image_quality_tip.setVisibility(View.VISIBLE);
            }
            initImageLevel();
            mSeekBarImageSensitivity.setOnSeekBarChangeListener(new ChartSeekBarListener(this,3));
        }else{
            mLayoutImageQuality.setVisibility(View.GONE);
        }

        if (bfcInfo.getSbt() > 0) {
            mLayoutImageRate.setVisibility(View.VISIBLE);
            mLayoutImageRate.setOnClickListener(new ScreenTrackerState(this,4));
        } else {
            mLayoutImageRate.setVisibility(View.GONE);
        }

        if (!CommonUtils.isEmptyJsonObject(bfcInfo.getRns())) {
            mLayoutResolution.setVisibility(View.VISIBLE);
            mLayoutResolution.setOnClickListener(new ToolFragmentClickListener(this,6));

        } else {
            mLayoutResolution.setVisibility(View.GONE);
        }

        // The rotate listener is attached whether or not the rotate row is visible.
        mSwitchRotate.setOnCheckedChangeListener(new DetectionSwitchListener(this,4));

        // Runs last, once the lists and selections from initData exist.
        initStatus();
    }


    /**
     * Matches the channel again first, so the switch reflects the params DeviceManager holds now.
     * The rate and resolution texts come from the selected items, not from the device values.
     */
    private void initStatus() {
        setCurrentDeviceParams();
        setSwitch(mSwitchRotate, currentDeviceParams.getMirrorEnable() == 1);
        if (settingRateItemInfo != null) {
            String rateName = getRateText(settingRateItemInfo.getName());
            mTvImageRate.setText(rateName);
        }
        if (settingResolutionItemInfo != null) {
            mTvResolution.setText(settingResolutionItemInfo.getName());
        }
    }

    /**
     * In the South Asia region the unit is appended, so "512" becomes "512 Kbps".
     */
    private String getRateText(String s) {
        if(ConfigUtils.isSouthAsiaRegion()){
            return MiscUtils.concat(s, " Kbps");
        }
        return s;
    }

    void onRotateSwitchChecked(CompoundButton buttonView, boolean isChecked) {
        // Acts only while the switch is enabled, so setting the switch state in code while it is
        // disabled sends nothing.
        if (buttonView.isEnabled()) {
            int value = isChecked ? 1 : 0;
            startProgressDialog();
            switchRotate(value);
        }
    }

    void onResolutionClick(View v) {
        // Repeated taps within the fast-click window are ignored so only one dialog request goes
        // through.
        if (CommonUtils3.isFastClick()) {
            return;
        }
        showResolutionListDialog();
    }


    /**
     * Key "227" makes setConfigValue write imageRate; the callback is built with type 1.
     */
    public void setImageRate(SettingItemInfo itemInfo) {
        String config = getConfigString("227", itemInfo.getValue());
        DeviceManager.getInstance().queryNewFeedPlan(config, new ImageSettingCallback(this,itemInfo,1));
    }


    /**
     * Key "305" writes imageQuality; the callback is built with type 0.
     */
    public void setImage(SettingItemInfo itemInfo) {
        String config = getConfigString("305", itemInfo.getValue());
        DeviceManager.getInstance().queryNewFeedPlan(config, new ImageSettingCallback(this, itemInfo,0));
    }

    /**
     * Each call parses the stored pair config again and changes only the bean of this fragment's
     * channel. The whole list is then serialized, so the other channels' values are sent
     * unchanged.
     */
    private String getConfigString(String key305, int value) {
        List<PairConfigBean> pairConfigParamsList = getPairConfigParamsList();
        for (int i = 0; i < pairConfigParamsList.size(); i++) {
            PairConfigBean bean = pairConfigParamsList.get(i);
            setConfigForType(bean,key305,value);
        }
        for (int j = 0; j < pairConfigParamsList.size(); j++) {
            PairConfigBean bean = pairConfigParamsList.get(j);
            Logger2.logError(TAG,"after getPairConfigParamsList = " + bean.toString());
        }
        String s = GsonUtil.toJson(pairConfigParamsList);
        // Passes the label, the serialized JSON and TAG to OooO0o_2.OooOoOO.
        androidx.core.provider.OooO0o_2.OooOoOO("after json = ", s, TAG);
        return s;
    }

    /**
     * The list is parsed from DeviceManager's current pair setting string on every call, so edits
     * from an earlier call are not carried over unless the stored string has changed.
     */
    private List<PairConfigBean> getPairConfigParamsList() {
        String pairSettingConfigString = DeviceManager.getInstance().deviceParams.getPairSettingConfigString();
        ArrayList<PairConfigBean> pairConfigParams = JsonListParser.parsePairConfigs(pairSettingConfigString);
        for (int j = 0; j < pairConfigParams.size(); j++) {
            PairConfigBean bean = pairConfigParams.get(j);
            Logger2.logError(TAG,"before getPairConfigParamsList = " + bean.toString());
        }
        String s1 = GsonUtil.toJson(pairConfigParams);
        androidx.core.provider.OooO0o_2.OooOoOO("before json = ", s1, TAG);
        return pairConfigParams;
    }

    /**
     * Key "332" writes deviceResolution; the callback is built with type 2.
     */
    public void setDeviceResolution(SettingItemInfo itemInfo) {
        String config = getConfigString("332", itemInfo.getValue());
        DeviceManager.getInstance().queryNewFeedPlan(config, new ImageSettingCallback(this, itemInfo,2));
    }

    /**
     * Without bfc2, the target bean is chosen by position against removableId or fixedId; with
     * bfc2, by currentDeviceParams' vId. Beans that don't match are left as parsed.
     */
    private void setConfigForType(PairConfigBean bean, String key, int value) {
        if (TextUtils.isEmpty(cameraInfo.getBfc2())){
            if (position == 0) {
                if (bean.getVId() == removableId) {
                    setConfigValue(bean, key, value);
                }
            } else  {
                if (bean.getVId() == fixedId) {
                    setConfigValue(bean, key, value);
                }
            }
        }else{
            if (bean.getVId() == currentDeviceParams.getvId()) {
                setConfigValue(bean, key, value);
            }
        }

    }

    /**
     * Keys other than the four handled leave the bean unchanged.
     */
    private void setConfigValue(PairConfigBean bean, String key, int value) {
        switch (key){
            case "102":
                bean.setRotateEnable(value);
                break;
            case "305":
                bean.setImageQuality(value);
                break;
            case "227":
                bean.setImageRate(value);
                break;

            case "332":
                bean.setDeviceResolution(value);
                break;
        }
    }

    /**
     * Uses the same bfc2 test as setConfigForType, so the displayed params and the edited bean
     * refer to the same channel.
     */
    private void setCurrentDeviceParams() {
        if (TextUtils.isEmpty(cameraInfo.getBfc2())){
            matchDeviceParams();
        }else{
            matchDeviceParams2();
        }
    }

    /**
     * On failure the seek bar returns to the index of settingImageItemInfo, the last known level,
     * undoing the user's drag.
     */
    public void showSetImage(boolean isOk) {
        stopProgressDialog();
        if (isOk) {
            showToast(R.string.toast_set_success);
        } else {
            int selectIndex = 0;
            for (int i = 0; i < settingImageItemInfoList.size(); i++) {
                if (settingImageItemInfoList.get(i).getValue() == settingImageItemInfo.getValue()) {
                    selectIndex = i;
                }
            }
            mSeekBarImageSensitivity.setProgress(100 * selectIndex / (settingImageItemInfoList.size() - 1));
            showToast(R.string.toast_setting_fail);
        }

    }

    /**
     * The label reads settingRateItemInfo, so it shows a new rate only if that field holds the
     * chosen item before the success code is handled.
     */
    public void showSetRate(boolean isOk) {
        stopProgressDialog();
        if (isOk) {
            if (settingRateItemInfo != null) {
                String rateName = getRateText(settingRateItemInfo.getName());
                mTvImageRate.setText(rateName);
            }

            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    /**
     * As with the bit rate, the resolution text shows settingResolutionItemInfo as it stands when
     * the success code is handled.
     */
    public void showSetResolution(boolean isOk) {
        stopProgressDialog();
        if (isOk) {
            if (settingResolutionItemInfo != null) {
                mTvResolution.setText(settingResolutionItemInfo.getName());
            }
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
    }

    /**
     * Binding has to happen here, before onViewCreated, because initView and initImageLevel use
     * the bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_image_setting_position, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must come first, since initView reads bfcInfo, the option lists and the
        // selections it sets up.
        initData();
        initView(view);
    }


    /**
     * Lists bit rates from settingRateItemInfoList. The dialog and adapter are built on the first
     * call; later calls only move the adapter's selection to settingRateItemInfo and refresh it.
     */
    public void showImageListDialog() {
        if (listImageDialogView == null) {
            View dialogView = LayoutInflater.from(
                    getContext()).inflate(R.layout.bottom_dialog_list, null, false);
            listImageDialogView = new BottomDialog(
                    requireActivity(), dialogView, true);
            RecyclerView rvList = dialogView.findViewById(R.id.rv_list);
            itemSelectSecondImageAdapter = new ItemSelectSecondAdapter(requireActivity(), settingRateItemInfo);
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvList.setAdapter(itemSelectSecondImageAdapter);
            itemSelectSecondImageAdapter.setNewData(settingRateItemInfoList);
            itemSelectSecondImageAdapter.setOnItemClickListener(new ImageRateItemClickListener(this));
        } else {
            if (itemSelectSecondImageAdapter != null) {
                itemSelectSecondImageAdapter.selectedItem = settingRateItemInfo;
                itemSelectSecondImageAdapter.notifyDataSetChanged();
            }
        }
        listImageDialogView.show();
    }


    /**
     * Same lazy pattern for resolutions: built once, then on each later call the selection is
     * reset to settingResolutionItemInfo before the dialog is shown.
     */
    public void showResolutionListDialog() {
        if (listResolutionDialogView == null) {
            View dialogView = LayoutInflater.from(
                    getContext()).inflate(R.layout.bottom_dialog_list, null, false);
            listResolutionDialogView = new BottomDialog(
                    getContext(), dialogView, true);
            RecyclerView rvList = dialogView.findViewById(R.id.rv_list);
            itemSelectResolutionAdapter = new ItemSelectSecondAdapter(getContext(), settingResolutionItemInfo);
            rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvList.setAdapter(itemSelectResolutionAdapter);
            itemSelectResolutionAdapter.setNewData(settingResolutionItemInfoList);
            itemSelectResolutionAdapter.setOnItemClickListener(new ImageSettingItemClickListener(this));
        } else {
            if (itemSelectResolutionAdapter != null) {
                itemSelectResolutionAdapter.selectedItem = settingResolutionItemInfo;
                itemSelectResolutionAdapter.notifyDataSetChanged();
            }
        }
        listResolutionDialogView.show();
    }


    /**
     * Key "102" makes setConfigValue write rotateEnable; value is 1 or 0 from
     * onRotateSwitchChecked.
     */
    public void switchRotate(int value) {
        String config = getConfigString("102", value);
        DeviceManager.getInstance().queryNewFeedPlan(config,
                new AiSummaryListCallback(this,21));
    }


    public void showSwitchRotateSet(boolean isSuccess) {
        stopProgressDialog();
        if (isSuccess) {
            showToast(R.string.toast_set_success);
        } else {
            showToast(R.string.toast_setting_fail);
        }
        // After success or failure the switch is set again from the stored mirrorEnable value, so
        // a failed change returns it to the device's state.
        initStatus();
    }


    /**
     * Each entry in msc with ptz2 above 0 gives removableId and every other entry gives fixedId;
     * when several entries qualify, the last one wins.
     */
    private void matchDeviceParams() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        try {
            SafeJsonArray safeJsonArray = new SafeJsonArray(cameraInfo.getMsc(), 0);
            for (int i = 0; i < safeJsonArray.length(); i++) {
                JSONObject sub = safeJsonArray.getJSONObject(i);
                if (sub.has("ptz2") && sub.optInt("ptz2") > 0) {
                    removableId = sub.optInt("v_id");
                } else {
                    fixedId = sub.optInt("v_id");
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // No channel is marked as pan/tilt: treat the first one as the removable camera
        if (removableId == 0) {
            // In this fallback, entry 0 becomes removable and every later entry overwrites
            // fixedId.
            try {
                SafeJsonArray safeJsonArray = new SafeJsonArray(cameraInfo.getMsc(), 0);
                for (int i = 0; i < safeJsonArray.length(); i++) {
                    JSONObject sub = safeJsonArray.getJSONObject(i);
                    if (i == 0) {
                        removableId = sub.optInt("v_id");
                    } else {
                        fixedId = sub.optInt("v_id");
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The entry whose vId matches removableId becomes the removable params, and any other
        // entry becomes the fixed params, the last one winning.
        List<PairDeviceParams> pairDeviceParams = deviceParams.getPairDeviceParams();
        if (pairDeviceParams != null && !pairDeviceParams.isEmpty()) {
            for (int i = 0; i < pairDeviceParams.size(); i++) {
                PairDeviceParams param = pairDeviceParams.get(i);
                int vId = param.getvId();
                if (vId == removableId) {
                    removableDeviceParams = param;
                } else {
                    fixedDeviceParams = param;
                }
            }
        }

        // Null when the list is empty or has no entry for the chosen side.
        currentDeviceParams = position == 0 ? removableDeviceParams : fixedDeviceParams;
    }

    /**
     * Picks the params entry whose vId equals bfcInfo's; if several match, the last one wins, and
     * if none match, currentDeviceParams keeps its earlier value.
     */
    private void matchDeviceParams2(){
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) {
            return;
        }
        List<PairDeviceParams> pairDeviceParams = deviceParams.getPairDeviceParams();
        if (pairDeviceParams != null && !pairDeviceParams.isEmpty()) {
            for (int i = 0; i < pairDeviceParams.size(); i++) {
                PairDeviceParams param = pairDeviceParams.get(i);
                int vId = param.getvId();
                if (bfcInfo.getvId() == vId) {
                    currentDeviceParams = param;
                }
            }
        }

    }


}
