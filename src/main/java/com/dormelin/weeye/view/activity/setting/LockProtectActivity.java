/*
 * Shows and edits the lock protection setting: an on/off switch, a retry count and a lock
 * duration. onCreate reads the "5004" config from the intent extras, builds the two option lists
 * and picks the current choice in each. runAfterLoad then draws that state through updateLockViews
 * and attaches the listeners. saveLockProtect sends a "5004" command with a chosen set of values,
 * and finish returns RESULT_OK to the caller when settingsChanged is true.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.LockSetConfigBean;

import app.dialog2.BottomDialog;
import app.encoding.StringFormatter;
import app.json.SafeJsonObject;
import app.callback11.DeviceManager;
import app.callback11.SettingsHelper;

import java.util.ArrayList;

public class LockProtectActivity extends BaseActivity {

    /**
     * A stored attempts or lockdown time equal to this counts as unset, so onCreate falls back to
     * a default option instead of searching for one.
     */
    public static final int DEFAULT_VALUE = 0;

    public Bundle extras;
    /**
     * Checked only in finish; when true the caller receives RESULT_OK, and LockSettingActivity
     * answers that by asking for the lock's settings again.
     */
    public boolean settingsChanged = false;

    @BindView(R.id.layout_retry)
    RelativeLayout layout_retry;
    @BindView(R.id.tv_retry_times)
    TextView tv_retry_times;
    @BindView(R.id.layout_lock_duration)
    RelativeLayout layout_lock_duration;
    @BindView(R.id.tv_lock_duration)
    TextView tv_lock_duration;
    @BindView(R.id.switch_open_lock_protect)
    SwitchButton switchButton;
    @BindView(R.id.tv_desc_lock_retry)
    TextView tv_desc_lock_retry;

    /**
     * 1 means protection is on, as updateLockViews tests; it stays 0 when no config arrives in the
     * extras.
     */
    public int protectEnabled;
    public SettingItemInfo selectedDuration;
    public SettingItemInfo selectedAttempts;
    public LockSetConfigBean.LockControlProtect protectConfig;
    public ItemSelectSecondAdapter retryAdapter;
    public ItemSelectSecondAdapter durationAdapter;
    public BottomDialog resultCallback;
    public BottomDialog bottomDialog;

    /**
     * Lock duration choices of 1, 3, 5 and 10 minutes, in that order, so index 1 is the
     * three-minute default.
     */
    public ArrayList durationOptions;
    /**
     * Retry count choices built from 3 through 10, so a count n sits at index n - 3.
     */
    public ArrayList attemptOptions;

    @Override
    public final void finish() {
        if (settingsChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_lock_protection));
        // Draws the state read in onCreate, so selectedAttempts and selectedDuration must already
        // be picked.
        updateLockViews(protectEnabled, selectedAttempts.getValue(), selectedDuration.getValue());
        switchButton.setOnCheckedChangeListener(new SettingToggleListener(this, 18));
        // One listener class serves both rows, and the int passed in (0 for retry, 1 for duration)
        // is what tells them apart.
        layout_retry.setOnClickListener(new LockProtectClickListener(this, 0));
        layout_lock_duration.setOnClickListener(new LockProtectClickListener(this, 1));
    }

    /**
     * i is the enable flag, i2 the retry count and i3 the minutes. Only i == 1 shows the rows and
     * fills their text; any other value hides both rows and the retry description and leaves their
     * old text in place.
     */
    public final void updateLockViews(int i, int i2, int i3) {
        setSwitchStateSilently(switchButton, i == 1);
        if (i == 1) {
            layout_retry.setVisibility(View.VISIBLE);
            tv_desc_lock_retry.setVisibility(View.VISIBLE);
            tv_retry_times.setText(String.format(getString(R.string.com_count2), i2));
            layout_lock_duration.setVisibility(View.VISIBLE);
            // Uses the plural string above one minute: 3 gives the minutes form, while 1 gives the
            // minute form.
            if (i3 > 1) {
                tv_lock_duration.setText(String.format(getString(R.string.cloud_service_minutes), i3));
                return;
            }
            tv_lock_duration.setText(String.format(getString(R.string.cloud_service_minute), i3));
            return;
        }
        layout_retry.setVisibility(View.GONE);
        tv_desc_lock_retry.setVisibility(View.GONE);
        layout_lock_duration.setVisibility(View.GONE);
    }

    public final void saveLockProtect(final int enable, final SettingItemInfo attemptsItem,
                                      final SettingItemInfo lockdownItem) {

        // Builds the inner object from the enable flag plus the values of the two chosen items.
        SafeJsonObject protectParams = StringFormatter.mapOf(enable, "enable");
        protectParams.put("attempts", attemptsItem.getValue());
        protectParams.put("lockdowntime", lockdownItem.getValue());

        SafeJsonObject requestParams = new SafeJsonObject();
        // The inner object is nested under the same "5004" key that is also passed as the command
        // name.
        requestParams.put("5004", protectParams);

        // The callback gets the items and the flag in the order attempts, lockdown, enable, which
        // differs from this method's parameter order.
        DeviceManager.getInstance().sendCommand("5004", new LockProtectCallback(this, attemptsItem, lockdownItem, enable), requestParams);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The screen saves no state, so the intent extras supply the config on every creation.
        extras = getIntent().getExtras();

        if (extras != null) {
            protectConfig = (LockSetConfigBean.LockControlProtect) extras.getSerializable("5004");
            if (protectConfig != null) {
                protectEnabled = protectConfig.getEnable();
            }

            // attempts setup
            selectedAttempts = new SettingItemInfo();
            attemptOptions = new ArrayList();
            for (int i1 = 3; i1 <= 10; i1++) {
                SettingItemInfo item = SettingsHelper.createSettingItem(i1);
                item.setName(String.format(getString(R.string.com_time3), i1));
                attemptOptions.add(item);
            }

            // Stored counts 3 to 10 map to indices 0 to 7, so 5 gives index 2. Zero or anything
            // below 3 falls back to index 2, the option built from 5.
            if (protectConfig.getAttempts() != DEFAULT_VALUE && protectConfig.getAttempts() >= 3) {
                selectedAttempts = (SettingItemInfo) attemptOptions.get(protectConfig.getAttempts() - 3);
            } else {
                selectedAttempts = (SettingItemInfo) attemptOptions.get(2);
            }

            // lock duration setup
            selectedDuration = new SettingItemInfo();
            durationOptions = new ArrayList();

            // Only the first duration comes from SettingsHelper; the other three are built by hand
            // with setValue.
            SettingItemInfo oneMinute = SettingsHelper.createSettingItem(1);
            oneMinute.setName(String.format(getString(R.string.cloud_service_minute), 1));
            durationOptions.add(oneMinute);

            SettingItemInfo threeMinutes = new SettingItemInfo();
            threeMinutes.setValue(3);
            threeMinutes.setName(String.format(getString(R.string.cloud_service_minutes), 3));
            durationOptions.add(threeMinutes);

            SettingItemInfo fiveMinutes = new SettingItemInfo();
            fiveMinutes.setValue(5);
            fiveMinutes.setName(String.format(getString(R.string.cloud_service_minutes), 5));
            durationOptions.add(fiveMinutes);

            SettingItemInfo tenMinutes = new SettingItemInfo();
            tenMinutes.setValue(10);
            tenMinutes.setName(String.format(getString(R.string.cloud_service_minutes), 10));
            durationOptions.add(tenMinutes);

            // Zero picks the three-minute entry. Otherwise the loop keeps the matching entry, and
            // a time other than 1, 3, 5 or 10 leaves selectedDuration as the blank item made
            // above.
            if (protectConfig.getLockdowntime() == DEFAULT_VALUE) {
                selectedDuration = (SettingItemInfo) durationOptions.get(1);
            } else {
                for (int i1 = 0; i1 < durationOptions.size(); i1++) {
                    SettingItemInfo minute = (SettingItemInfo) durationOptions.get(i1);
                    if (minute.getValue() == protectConfig.getLockdowntime()) {
                        selectedDuration = minute;
                    }
                }
            }
        }

        // The layout is set after the option setup and before runAfterLoad, which writes to the
        // views.
        setContentView(R.layout.activity_lock_protect);
        runAfterLoad();
    }
}
