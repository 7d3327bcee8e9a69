/*
 * Lets the user choose the video codec: H264 with value 0 or H265 with value 1. initData builds
 * the two options and preselects one from DeviceManager's h265Enable. initView shows them in a
 * select list whose item clicks go to a SettingCallbackDispatcher tagged 11. showSetResult then
 * resets the list's selection from selectedIndex and shows a success or failure toast. finish
 * always sets result -1.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import java.util.ArrayList;

import app.callback11.DeviceManager;

public class H265Activity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_DEFAULT;

    public ArrayList<SettingItemInfo> itemList;

    public ItemSelectAdapter adapter;

    /**
     * Assigned by H265Activity_ViewBinding, which needs at least package access to this field.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Index into itemList; 0 is H264 and 1 is H265, the same as each option's value.
     */
    public int selectedIndex = 0;

    public final Handler handler42 = new Handler(new ActivityMessageHandler(this, 10));

    static {
        REQUEST_DEFAULT = 0;
    }

    @Override
    public final void finish() {
        // -1 is Activity.RESULT_OK. It is set on every finish, including back presses.
        setResult(-1);
        super.finish();
    }

    public final void showSetResult(boolean success) {
        dismissLoading();
        // The selection is reset from selectedIndex whatever the outcome, so after a failure the
        // list shows the index still held there.
        this.adapter.selectedSetting = this.itemList.get(this.selectedIndex);
        this.adapter.notifyDataSetChanged();
        if (success) {
            showToastMessage(getString(R.string.toast_set_success));
            return;
        }
        showToastMessage(getString(R.string.toast_setting_fail));
    }

    @Override
    public final void initData() {
        // An existing list is kept and the two options are appended to it.
        if (this.itemList == null) {
            this.itemList = new ArrayList<>();
        }
        int[] iArr = {0, 1};
        String[] strArr = {"H264", "H265"};
        for (int i = 0; i < 2; i++) {
            SettingItemInfo settingItemInfo = new SettingItemInfo();
            settingItemInfo.setValue(iArr[i]);
            settingItemInfo.setName(strArr[i]);
            this.itemList.add(settingItemInfo);
        }
        // Any h265Enable value other than 1 selects H264.
        if (DeviceManager.getInstance().deviceParams.getH265Enable() == 1) {
            this.selectedIndex = 1;
            return;
        }
        this.selectedIndex = 0;
    }

    @Override
    public final void initView() {
        setTitle2(getString(R.string.com_device_vec));
        ItemSelectAdapter itemSelectAdapter = new ItemSelectAdapter(this, this.itemList.get(this.selectedIndex));
        this.adapter = itemSelectAdapter;
        itemSelectAdapter.displayMode = 1;
        this.recyclerView.setAdapter(itemSelectAdapter);
        androidx.core.provider.OooO0o_2.OooOoO0(this.recyclerView);
        this.adapter.setNewData(this.itemList);
        this.adapter.setOnItemClickListener(new SettingCallbackDispatcher(this, 11));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_h265);
        // initData must come first, because initView indexes itemList with selectedIndex.
        initData();
        initView();
    }
}
