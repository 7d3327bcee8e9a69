/*
 * Playback setting screen with an event-record switch and a list of selectable options, both
 * driven by an EventItemFragment presenter. onCreate builds the presenter and links it back to the
 * activity, onBeforeLoad hands it the intent extras, and runAfterLoad ties the switch and adapter
 * to presenter.settingInfo and presenter.items, then hides the list and shows loading. The
 * presenter's results arrive through onQuerySettingsResult, onEventRecordToggled and
 * onSelectionSaved, which dismiss loading and re-sync the switch, the list's visibility and the
 * adapter's selection.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import app.hunting.listener.ActivityMessageCallback;
import app.dispatch6.EventItemFragment;
import app.util.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

public class PlaybackSettingActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.switch_eventRecord)
    public SwitchButton switch_event_record;
    /**
     * Assigned in onCreate before onBeforeLoad, which calls initArgs on it.
     */
    public EventItemFragment presenter;
    public ItemSelectAdapter itemAdapter;

    /************************* data *********************/
    public static final int INITIAL_VALUE;
    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_playback_setting));
        // Every programmatic setChecked in this class is wrapped in the same disable, set, enable
        // sequence.
        switch_event_record.setEnabled(false);
        switch_event_record.setChecked(false);
        switch_event_record.setEnabled(true);
        switch_event_record.setOnCheckedChangeListener(new SettingToggleListener(this, 22));
        itemAdapter = new ItemSelectAdapter(this, (SettingItemInfo) presenter.settingInfo);
        recyclerView.setAdapter(itemAdapter);
        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
        itemAdapter.setNewData((List) (ArrayList) presenter.items);
        itemAdapter.setOnItemClickListener(new SettingCallbackDispatcher(this, 27));
        // The list stays hidden and loading stays shown until onQuerySettingsResult reports the
        // queried settings.
        recyclerView.setVisibility(View.GONE);
        setLoadingVisible(true);
    }

    public final void onQuerySettingsResult(boolean result) {
        dismissLoading();
        if (result) {
            switch_event_record.setEnabled(false);
            switch_event_record.setChecked(((SettingItemInfo) presenter.settingInfo).getEnable() == 1);
            switch_event_record.setEnabled(true);
            itemAdapter.selectedSetting = (SettingItemInfo) presenter.settingInfo;
            itemAdapter.notifyDataSetChanged();
            // The option list is visible only while event recording is enabled.
            if (((SettingItemInfo) presenter.settingInfo).getEnable() == 1) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            return;
        }
        switch_event_record.setEnabled(false);
        switch_event_record.setChecked(false);
        switch_event_record.setEnabled(true);
        recyclerView.setVisibility(View.GONE);
        showToastMessage(getString(R.string.toast_fail));
    }

    public final void onEventRecordToggled(boolean result) {
        dismissLoading();
        if (result) {
            // Success flips the list's current visibility instead of reading settingInfo, so the
            // list follows the switch only while the two are in step.
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
            showToastMessage(getString(R.string.toast_set_success));
            return;
        }
        // On failure the switch is set back to settingInfo's enable flag.
        switch_event_record.setEnabled(false);
        switch_event_record.setChecked(((SettingItemInfo) presenter.settingInfo).getEnable() == 1);
        switch_event_record.setEnabled(true);
        showToastMessage(getString(R.string.toast_setting_fail));
    }

    public final void onSelectionSaved(boolean result) {
        dismissLoading();
        if (result) {
            // Only a successful save moves the adapter's highlighted selection; on failure the
            // previous selection stays drawn.
            itemAdapter.selectedSetting = (SettingItemInfo) presenter.settingInfo;
            itemAdapter.notifyDataSetChanged();
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback_setting);
        ConfigUtils.setDefaultStatusBar(this);

        // The presenter gets this activity as its activity before onBeforeLoad runs.
        EventItemFragment fragmentPresenter = new EventItemFragment(0);
        new Handler(new ActivityMessageCallback(fragmentPresenter, 14));
        fragmentPresenter.activity = this;
        presenter = fragmentPresenter;
        onBeforeLoad();
        runAfterLoad();
    }
}
