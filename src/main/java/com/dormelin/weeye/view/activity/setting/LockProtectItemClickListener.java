/*
 * Turns a tap on a lock-protection list row into a save. The activity shows its loading indicator,
 * then saves using its current protectEnabled flag, the tapped row's SettingItemInfo and its
 * selectedDuration, and finally dismisses its resultCallback.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class LockProtectItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LockProtectActivity activity;

    public LockProtectItemClickListener(LockProtectActivity lockProtectActivity) {
        this.activity = lockProtectActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LockProtectActivity lockProtectActivity = this.activity;
        lockProtectActivity.setLoadingVisible(true);
        // The adapter item at the tapped position is cast to SettingItemInfo, so the list must
        // hold only that type.
        lockProtectActivity.saveLockProtect(lockProtectActivity.protectEnabled, (SettingItemInfo) baseQuickAdapter.getItem(i), lockProtectActivity.selectedDuration);
        lockProtectActivity.resultCallback.dismiss();
    }
}
