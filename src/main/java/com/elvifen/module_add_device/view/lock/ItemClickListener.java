package com.elvifen.module_add_device.view.lock;

import android.view.View;

/**
 * The row clicks of LockUseGuideActivity's interactive pages: mode 0 is the auto-lock row, any
 * other mode the lock-protection row; each opens its settings screen through the adapter.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int mode;
    public final LockUseGuideActivity.GuideAdapter adapter;

    public ItemClickListener(LockUseGuideActivity.GuideAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                LockUseGuideActivity.GuideAdapter.onAutoLockClick(adapter, v);
                break;
            default:
                LockUseGuideActivity.GuideAdapter.onProtectClick(adapter, v);
        }
    }
}
