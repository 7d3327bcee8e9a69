/*
 * Shows a single-choice list of wake-up durations for a device setting and reports whether a
 * chosen value was saved. onCreate builds a DeviceSettingPage presenter (constructed with 6),
 * gives it a Handler whose messages go to a SettingMessageHandler (constructed with 29), and links
 * the presenter back to this activity. It then passes the intent extras to the presenter before
 * runAfterLoad fills the list from the presenter's current item and item list. Row taps go to a
 * ViewCallbacks listener, and onSettingSaved takes a save result and updates the checked row.
 */
package com.dormelin.weeye.view.activity.setting.ixnelix;

import app.util.ConfigUtils;

import android.os.Bundle;
import android.os.Handler;

import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import java.util.List;


import app.hunting.listener.SettingMessageHandler;

import app.dispatch6.DeviceSettingPage;

import app.callback15.ViewCallbacks;

public class WakeUpTimeActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public DeviceSettingPage presenter;
    public ItemSelectAdapter adapter;

    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wake_up_time);
        ConfigUtils.setDefaultStatusBar(this);
        DeviceSettingPage dsp = new DeviceSettingPage(6);
        // The handler and the activity link are set on the presenter before initArgs runs, so both
        // are in place when it receives the extras.
        dsp.handler = new Handler(new SettingMessageHandler(dsp, 29));
        dsp.activity = this;
        presenter = dsp;

        // runAfterLoad reads presenter.settingItem and presenter.itemList, so the presenter must
        // get the extras first.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public final void runAfterLoad() {
        setTitle2("唤醒保活时长");

        // The adapter starts with the presenter's current setting as its selection, and setNewData
        // then supplies the rows to choose from.
        adapter = new ItemSelectAdapter(this, (SettingItemInfo) presenter.settingItem);
        adapter.selectStyle = 1;
        recyclerView.setAdapter(adapter);
        OooO0o_2.OooOoO0(recyclerView);
        adapter.setNewData((List) presenter.itemList);
        adapter.setOnItemClickListener(new ViewCallbacks(this, 13));
    }

    /**
     * The loading indicator is dismissed on both outcomes. On success the adapter's selection is
     * replaced with presenter.settingItem and the list is redrawn, so the checked row follows the
     * saved value. On failure the old selection stays and only the failure toast is shown.
     */
    public final void onSettingSaved(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            adapter.selectedSetting = (SettingItemInfo) presenter.settingItem;
            adapter.notifyDataSetChanged();

            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }
}
