/*
 * Handles taps in the lock-protection bottom dialog. It shows loading, saves the lock protection
 * using the activity's current enabled flag and attempt count together with the tapped item, and
 * then closes the dialog.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

public final class LockProtectItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final LockProtectActivity activity;

    public LockProtectItemClickListener2(LockProtectActivity lockProtectActivity) {
        this.activity = lockProtectActivity;
    }

    @Override // com.fenrofen.base.view.recyclerview.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LockProtectActivity lockProtectActivity = this.activity;
        lockProtectActivity.setLoadingVisible(true);
        // Only the third argument comes from the tap; the first two are read from activity state
        // unchanged, and the adapter item is cast to SettingItemInfo.
        lockProtectActivity.saveLockProtect(lockProtectActivity.protectEnabled, lockProtectActivity.selectedAttempts, (SettingItemInfo) baseQuickAdapter.getItem(i));
        lockProtectActivity.bottomDialog.dismiss();
    }
}
