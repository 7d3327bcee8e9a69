/*
 * Dispatches clicks on the AOV work-mode settings screen. The action number fixed at construction
 * picks one of nineteen numbered behaviours, and any other number gets a default. There are five
 * kinds: tip dialogs explaining a mode (0–3, 18 and the default), bottom-sheet pickers built
 * lazily and cached on the activity (4–9), work-mode changes through setWorkMode (10, 12–14),
 * aovMode2 changes through setAovMode2 (15–17), and the battery threshold picker (11). All state
 * lives in AOVWorkModeActivity fields, and the item listeners shown here dismiss the same dialog
 * fields these branches create. Every action except 11 drops the click when
 * CommonUtils3.isFastClick() returns true.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.dialog2.BottomDialog;
import app.text2.MiscUtils;

import java.util.Locale;

public final class AovWorkModeClickListener implements View.OnClickListener {
    /**
     * The screen whose fields every branch reads and writes; each picker's item listener is built
     * with this same activity.
     */
    public final AOVWorkModeActivity activity;
    /**
     * Selects the branch in onClick and never changes afterwards, so each clickable view needs its
     * own instance.
     */
    public final int action;

    /**
     * i is stored as action with no range check, so any value outside 0–18 reaches the default
     * branch.
     */
    public AovWorkModeClickListener(AOVWorkModeActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // When isFastClick() returns true, the click is dropped before any dialog is
                // created.
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // The tip gets a title, a body and the com_i_see text; nothing on the device
                // changes.
                AOVWorkModeActivity activity = this.activity;
                activity.showTipDialog(activity, activity.getString(R.string.com_low_power_mode),
                        activity.getString(R.string.com_low_power_mode_desc), activity.getString(R.string.com_i_see));
                return;
            }
            case 1: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // The body begins as the frame-rate description filled with "5s/" followed by the
                // frame unit.
                Object[] array = new Object[1];
                array[0] = "5s/" + activity.getString(R.string.com_aov_frame);
                String format = String.format(Locale.CHINA, activity.getString(R.string.device_setting_aov_frame_rate_des),
                        array);
                // With region test on and an app language code starting with "zh", that text is
                // swapped for save_des3. The swap happens before the append below, so the
                // extended-record line is still added to it.
                if (ConfigUtils.isRegionTest() && CommonUtils2.getAppLanguageCode(activity).startsWith("zh")) {
                    format = activity.getString(R.string.device_setting_aov_mode_save_des3);
                }
                // The extended-record line is appended after a newline with "3" filled in, so by
                // default the body reads: frame-rate text, newline, extended-record text for 3.
                StringBuilder charSequence = MiscUtils.newBuilderOf(format);
                charSequence.append(String.format(Locale.CHINA,
                        "\n" + activity.getString(R.string.device_setting_event_record_extend_des), "3"));
                format = charSequence.toString();
                // When fullPowerMode is false, everything built above is replaced by save_des2.
                if (!activity.fullPowerMode) {
                    format = activity.getString(R.string.device_setting_aov_mode_save_des2);
                }
                // The title depends only on aovSupported; fullPowerMode affects only the body
                // here.
                activity.showTipDialog(activity, activity.aovSupported ? activity.getString(R.string.com_save_power)
                                : activity.getString(R.string.device_setting_alarm_workmode_save),
                        format, activity.getString(R.string.com_i_see));
                return;
            }
            case 2: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Built the same way as action 1, but with "2s/" for the frame rate, "6" for the
                // extended-record line, and the performance strings in place of the save ones.
                Object[] array = new Object[1];
                array[0] = "2s/" + activity.getString(R.string.com_aov_frame);
                String format = String.format(Locale.CHINA, activity.getString(R.string.device_setting_aov_frame_rate_des),
                        array);
                if (ConfigUtils.isRegionTest()
                        && CommonUtils2.getAppLanguageCode(activity).startsWith("zh")) {
                    format = activity.getString(R.string.device_setting_wifiaov_mode_performance_des2);
                }
                StringBuilder builder = MiscUtils.newBuilderOf(format);
                builder.append(String.format(Locale.CHINA,
                        "\n" + activity.getString(R.string.device_setting_event_record_extend_des),
                        "6"));
                String description = builder.toString();
                // As in action 1, fullPowerMode false replaces all the assembled text with
                // performance_des, including the region-test variant.
                if (!activity.fullPowerMode) {
                    description = activity.getString(R.string.device_setting_wifiaov_mode_performance_des);
                }
                // Example: aovSupported false with fullPowerMode true gives the
                // alarm_workmode_performance title over the assembled frame-rate and
                // extended-record text.
                AOVWorkModeActivity.showTipDialog(
                        activity,
                        activity.aovSupported ? activity.getString(R.string.com_performance)
                                : activity.getString(R.string.device_setting_alarm_workmode_performance),
                        description, activity.getString(R.string.com_i_see));
                return;
            }
            case 3: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // fullPowerMode false takes priority over aovSupported. With aovSupported true and
                // fullPowerMode false, the title is com_full_power_mode rather than
                // com_normal_power, and the body becomes the full-power tip.
                String string3 = activity.getString(R.string.device_setting_alarm_workmode_plug);
                String string4 = activity.getString(R.string.device_setting_aov_mode_plug_des2);
                if (activity.aovSupported) {
                    string3 = activity.getString(R.string.com_normal_power);
                }
                if (!activity.fullPowerMode) {
                    string3 = activity.getString(R.string.com_full_power_mode);
                    string4 = activity.getString(R.string.com_full_power_mode_tip);
                }
                AOVWorkModeActivity.showTipDialog(this.activity, string3, string4,
                        activity.getString(R.string.com_i_see));
                return;
            }
            case 4: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // The sheet is built on the first click only and cached in lowPowerSwitch. The
                // adapter starts with eventDelaySetting as its selection and receives
                // eventDelayOptions once, so later opens never call setNewData again.
                if (activity.lowPowerSwitch == null) {
                    // Inflated without a parent; the view is handed directly to BottomDialog.
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false);
                    activity.lowPowerSwitch = new BottomDialog(activity, inflate, true);
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_list);
                    activity.workModeAdapter = new ItemSelectSecondAdapter(activity, activity.eventDelaySetting);
                    androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
                    recyclerView.setAdapter(activity.workModeAdapter);
                    activity.workModeAdapter.setNewData(activity.eventDelayOptions);
                    // AovSirenItemClickListener later dismisses lowPowerSwitch, which is already
                    // assigned by this point.
                    activity.workModeAdapter.setOnItemClickListener(new AovSirenItemClickListener(activity));
                } else {
                    // On reopening, the cached adapter's selection is reset to the current
                    // eventDelaySetting and redrawn, so a value changed since the last open shows
                    // as selected.
                    ItemSelectSecondAdapter itemSelectSecondAdapter = activity.workModeAdapter;
                    if (itemSelectSecondAdapter != null) {
                        itemSelectSecondAdapter.selectedItem = activity.eventDelaySetting;
                        activity.workModeAdapter.notifyDataSetChanged();
                    }
                }
                // Runs on both paths, so the same dialog object is reused on every open.
                activity.lowPowerSwitch.show();
                return;
            }
            case 5: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Same lazy build and reuse pattern as the branch above, here for
                // complementarySetting and distanceSwitch.
                if (activity.distanceSwitch == null) {
                    View inflate = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false);
                    activity.distanceSwitch = new BottomDialog(activity, inflate, true);
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_list);
                    activity.customAdapter = new ItemSelectSecondAdapter(activity, activity.complementarySetting);
                    androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
                    recyclerView.setAdapter(activity.customAdapter);
                    activity.customAdapter.setNewData(activity.complementaryOptions);
                    // Picks in this sheet are handled by IotSirenToggleClickListenerAlt rather
                    // than an Aov listener.
                    activity.customAdapter.setOnItemClickListener(new IotSirenToggleClickListenerAlt(activity));
                } else {
                    ItemSelectSecondAdapter itemSelectSecondAdapter2 = activity.customAdapter;
                    if (itemSelectSecondAdapter2 != null) {
                        itemSelectSecondAdapter2.selectedItem = activity.complementarySetting;
                        activity.customAdapter.notifyDataSetChanged();
                    }
                }
                activity.distanceSwitch.show();
                return;
            }
            case 6: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Same pattern again, here for nightModeSetting and recordSwitch.
                if (activity.recordSwitch == null) {
                    View inflate2 = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false);
                    activity.recordSwitch = new BottomDialog(activity, inflate2, true);
                    RecyclerView recyclerView2 = (RecyclerView) inflate2.findViewById(R.id.rv_list);
                    activity.alarmAdapter = new ItemSelectSecondAdapter(activity, activity.nightModeSetting);
                    androidx.core.provider.OooO0o_2.OooOoO0(recyclerView2);
                    recyclerView2.setAdapter(activity.alarmAdapter);
                    activity.alarmAdapter.setNewData(activity.nightModeOptions);
                    // Picks here go to IotSirenToggleClickListener, and the list comes from
                    // nightModeOptions.
                    activity.alarmAdapter.setOnItemClickListener(new IotSirenToggleClickListener(activity));
                } else {
                    ItemSelectSecondAdapter itemSelectSecondAdapter3 = activity.alarmAdapter;
                    if (itemSelectSecondAdapter3 != null) {
                        itemSelectSecondAdapter3.selectedItem = activity.nightModeSetting;
                        activity.alarmAdapter.notifyDataSetChanged();
                    }
                }
                activity.recordSwitch.show();
                return;
            }
            case 7: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Same pattern, for frameRateSetting and frameRateSwitch. The top tip views are looked
                // up but never configured here.
                if (activity.frameRateSwitch == null) {
                    View inflate3 = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false);
                    activity.frameRateSwitch = new BottomDialog(activity, inflate3, true);
                    RecyclerView recyclerView3 = (RecyclerView) inflate3.findViewById(R.id.rv_list);
                    LinearLayout linearLayout = (LinearLayout) inflate3.findViewById(R.id.ll_top_tip);
                    TextView textView = (TextView) inflate3.findViewById(R.id.tv_top_tip);
                    activity.saveAdapter = new ItemSelectSecondAdapter(activity, activity.frameRateSetting);
                    androidx.core.provider.OooO0o_2.OooOoO0(recyclerView3);
                    recyclerView3.setAdapter(activity.saveAdapter);
                    activity.saveAdapter.setNewData(activity.frameRateOptions);
                    // AovDialogItemClickListener handles picks and afterwards dismisses
                    // frameRateSwitch, the field assigned just above.
                    activity.saveAdapter.setOnItemClickListener(new AovDialogItemClickListener(activity));
                } else {
                    ItemSelectSecondAdapter itemSelectSecondAdapter4 = activity.saveAdapter;
                    if (itemSelectSecondAdapter4 != null) {
                        itemSelectSecondAdapter4.selectedItem = activity.frameRateSetting;
                        activity.saveAdapter.notifyDataSetChanged();
                    }
                }
                activity.frameRateSwitch.show();
                return;
            }
            case 8: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Same pattern. Note that this sheet edits sdRecordSetting even though it is
                // stored in nightVisionSwitch and performAdapter.
                if (activity.nightVisionSwitch == null) {
                    View inflate4 = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false);
                    activity.nightVisionSwitch = new BottomDialog(activity, inflate4, true);
                    RecyclerView recyclerView4 = (RecyclerView) inflate4.findViewById(R.id.rv_list);
                    activity.performAdapter = new ItemSelectSecondAdapter(activity, activity.sdRecordSetting);
                    androidx.core.provider.OooO0o_2.OooOoO0(recyclerView4);
                    recyclerView4.setAdapter(activity.performAdapter);
                    activity.performAdapter.setNewData(activity.sdRecordOptions);
                    // AovSdRecordItemClickListener handles picks and dismisses nightVisionSwitch;
                    // it sends nothing while DeviceManager's deviceParams is null.
                    activity.performAdapter.setOnItemClickListener(new AovSdRecordItemClickListener(activity));
                } else {
                    ItemSelectSecondAdapter itemSelectSecondAdapter5 = activity.performAdapter;
                    if (itemSelectSecondAdapter5 != null) {
                        itemSelectSecondAdapter5.selectedItem = activity.sdRecordSetting;
                        activity.performAdapter.notifyDataSetChanged();
                    }
                }
                activity.nightVisionSwitch.show();
                return;
            }
            case 9: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Same pattern. This sheet edits alarmFrequencySetting, stored in alarmSwitch and
                // aovAdapter.
                if (activity.alarmSwitch == null) {
                    View inflate5 = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false);
                    activity.alarmSwitch = new BottomDialog(activity, inflate5, true);
                    RecyclerView recyclerView5 = (RecyclerView) inflate5.findViewById(R.id.rv_list);
                    activity.aovAdapter = new ItemSelectSecondAdapter(activity, activity.alarmFrequencySetting);
                    androidx.core.provider.OooO0o_2.OooOoO0(recyclerView5);
                    recyclerView5.setAdapter(activity.aovAdapter);
                    activity.aovAdapter.setNewData(activity.alarmFrequencyOptions);
                    // AovOptionItemClickListener dismisses this same alarmSwitch field after
                    // starting its request.
                    activity.aovAdapter.setOnItemClickListener(new AovOptionItemClickListener(activity));
                } else {
                    ItemSelectSecondAdapter itemSelectSecondAdapter6 = activity.aovAdapter;
                    if (itemSelectSecondAdapter6 != null) {
                        itemSelectSecondAdapter6.selectedItem = activity.alarmFrequencySetting;
                        activity.aovAdapter.notifyDataSetChanged();
                    }
                }
                activity.alarmSwitch.show();
                return;
            }
            case 10: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // setWorkMode is called only when the mode differs, so tapping the current mode
                // does nothing. Actions 10, 12, 13 and 14 map to modes 0, 1, 2 and 3.
                if (activity.workMode != 0) {
                    AOVWorkModeActivity.setWorkMode(activity, 0);
                    return;
                }
                return;
            }
            case 11: {
                // This action has no fast-click guard; instead, the isShowing check stops a second
                // popup. The text is trimmed and then stripped of "%", so " 30% " becomes "30" for
                // comparison with thresholdOptions.
                String charSequence2 = activity.batteryThresholdText.getText().toString().trim().replace("%", "");
                if (activity.thresholdPicker.isShowing()) {
                    return;
                }
                // Gravity 80 is Gravity.BOTTOM, so the popup sits at the bottom of the window
                // holding batteryThresholdText, with no offset.
                activity.thresholdPicker.showAtLocation(activity.batteryThresholdText, 80, 0, 0);
                // Preselect the entry matching the current threshold, or the first one
                int n = 0;
                // Example: with options "10", "20", "30" and text "30%", n ends at 2. Because
                // equals is an exact match, "30.0" would leave n at 0. The picker is shown before
                // the index is set.
                for (int i1 = 0; i1 < activity.thresholdOptions.size(); i1++) {
                    if (activity.thresholdOptions.get(i1).equals(charSequence2)) {
                        n = i1;
                        break;
                    }
                }
                activity.thresholdPicker.setCurrentItem(n);
                return;
            }
            case 12: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Switches to mode 1 unless it is already active.
                if (activity.workMode != 1) {
                    AOVWorkModeActivity.setWorkMode(activity, 1);
                    return;
                }
                return;
            }
            case 13: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Mode 2, under the same only-if-different rule as action 10.
                if (activity.workMode != 2) {
                    AOVWorkModeActivity.setWorkMode(activity, 2);
                    return;
                }
                return;
            }
            case 14: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Mode 3 under the same rule; re-tapping the active mode does nothing.
                if (activity.workMode != 3) {
                    AOVWorkModeActivity.setWorkMode(activity, 3);
                    return;
                }
                return;
            }
            case 15: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // aovMode2 follows the same only-if-different rule. Actions 15, 16 and 17 set 1, 3
                // and 4, so this class never sets 2.
                if (activity.aovMode2 != 1) {
                    activity.setAovMode2(1);
                    return;
                }
                return;
            }
            case 16: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Sets aovMode2 to 3 unless it is already 3.
                if (activity.aovMode2 != 3) {
                    activity.setAovMode2(3);
                    return;
                }
                return;
            }
            case 17: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // Sets aovMode2 to 4 unless it is already 4.
                if (activity.aovMode2 != 4) {
                    activity.setAovMode2(4);
                    return;
                }
                return;
            }
            case 18: {
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                // A fixed explanation of AOV mode; like action 0, it only shows text.
                AOVWorkModeActivity.showTipDialog(activity, activity.getString(R.string.com_aov_mode),
                        activity.getString(R.string.com_aov_mode_desc), activity.getString(R.string.com_i_see));
                return;
            }
            default: {
                // Any action outside 0–18 lands here and shows the smart normal-power explanation.
                if (CommonUtils3.isFastClick()) {
                    return;
                }
                AOVWorkModeActivity.showTipDialog(activity, activity.getString(R.string.com_smart_normal_power_mode),
                        activity.getString(R.string.com_smart_normal_power_mode_desc), activity.getString(R.string.com_i_see));
                return;
            }
        }


    }
}
