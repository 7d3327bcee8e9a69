/*
 * Builds the list of day/night or full-colour mode choices for a camera settings screen and picks
 * which one is selected. initArgs first derives a mode number from the camera info, and that
 * number chooses the name, description and value resource arrays. These become SettingItemInfo
 * entries in modeItems, and a timing-mode entry may be appended. Last, the current value is read
 * from the shared DeviceManager device parameters into currentModeItem.
 */
package app.dispatch6;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.setting.DayNightActivity;

import java.util.ArrayList;

import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;

/**
 * 日夜模式
 */
public final class DayNightModeSettings extends CameraSettingBase {
    public DayNightActivity activity;
    /**
     * Reused across initArgs calls and never cleared, so each call appends a fresh set after any
     * earlier entries.
     */
    public ArrayList modeItems;
    public SettingItemInfo currentModeItem;
    public int dayNightMode;
    public Handler handler;

    public DayNightModeSettings() {
    }

    @Override
    public final void initArgs(Context context, Bundle bundle) {
        super.initArgs(context, bundle);
        if (currentModeItem == null) {
            currentModeItem = new SettingItemInfo();
        }
        if (modeItems == null) {
            modeItems = new ArrayList();
        }

        String[] s = new String[0];
        String[] s2 = new String[0];
        int dnm2 = cameraInfo.getDnm2();
        dayNightMode = cameraInfo.getDnm();
        // Non-zero capability bits override getDnm. The checks run in rising bit order and each
        // match overwrites, so the last set bit wins: dnm2 = 3 gives mode 2, and dnm2 = 21
        // (1+4+16) gives mode 5. Mode 4 can only come from getDnm.
        if (dnm2 > 0) {
            if (1 == (dnm2 & 1)) {
                dayNightMode = 1;
            }
            if (2 == (dnm2 & 2)) {
                dayNightMode = 2;
            }

            if (4 == (dnm2 & 4)) {
                dayNightMode = 3;
            }

            if (16 == (dnm2 & 16)) {
                dayNightMode = 5;
            }
        }

        // A mode outside 1 to 5 leaves both arrays empty, so no resource entries are added.
        int mode = dayNightMode;
        if (mode == 1) {
            s = context.getResources().getStringArray(R.array.day_night_mode);
            s2 = context.getResources().getStringArray(R.array.day_night_mode_des);
        } else if (mode == 2) {
            s = context.getResources().getStringArray(R.array.full_color_mode);
            s2 = context.getResources().getStringArray(R.array.full_color_mode_des);
        } else if (mode == 4) {
            s = context.getResources().getStringArray(R.array.full_color_mode4);
            s2 = context.getResources().getStringArray(R.array.full_color_mode_des4);
        } else if (mode == 3) {
            s = context.getResources().getStringArray(R.array.full_color_mode2);
            s2 = context.getResources().getStringArray(R.array.full_color_mode_des2);
        } else if (mode == 5) {
            s = context.getResources().getStringArray(R.array.full_color_mode3);
            s2 = context.getResources().getStringArray(R.array.full_color_mode_des3);
        }
        // Modes 1 and 2 share the default value array.
        int[] ints = context.getResources().getIntArray(R.array.day_night_mode_value);
        int dayNightMode1 = dayNightMode;
        if (dayNightMode1 == 3) {
            ints = context.getResources().getIntArray(R.array.day_night_mode_value2);
        } else if (dayNightMode1 == 4) {
            ints = context.getResources().getIntArray(R.array.day_night_mode_value4);
        } else if (dayNightMode1 == 5) {
            ints = context.getResources().getIntArray(R.array.day_night_mode_value3);
        }
        // Name, value and description are paired by index, so the value and description arrays
        // must be at least as long as the name array, or indexing throws.
        for (int i = 0; i < s.length; ++i) {
            SettingItemInfo settingItemInfo = new SettingItemInfo();
            settingItemInfo.setValue(ints[i]);
            settingItemInfo.setName(s[i]);
            settingItemInfo.setDes(s2[i]);

            // 微光夜视选项附加第二条说明
            if (s[i].equals(context.getString(R.string.device_black_night_vision_shimmer))) {
                settingItemInfo.setDes2(context.getString(R.string.device_black_night_vision_shimmer_des2));
            }

            modeItems.add(settingItemInfo);
        }
        // Bit 8 adds the timing entry after the resource entries, whichever mode was derived
        // above.
        if (dnm2 > 0 && 8 == (dnm2 & 8)) {
            SettingItemInfo settingItemInfo = SettingsHelper.createSettingItem(4);
            settingItemInfo.setName(context.getString(R.string.com_timing_mode));
            settingItemInfo.setDes(context.getString(R.string.com_timing_mode_des));
            modeItems.add(settingItemInfo);

        }
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // Without device parameters the list is still built, but currentModeItem keeps whatever
        // value it already had.
        if (deviceParams == null) {
            return;
        }
        int dayNightMode2 = dayNightMode;
        // Modes 2 to 5 read the full-colour setting; mode 1 and any other value read the day/night
        // setting.
        if (dayNightMode2 != 2 && dayNightMode2 != 3 && dayNightMode2 != 4 && dayNightMode2 != 5) {
            currentModeItem.setValue(deviceParams.getDayNightMode());
        } else {
            currentModeItem.setValue(deviceParams.getFullColorMode());
        }
    }
}
