package com.dormelin.weeye.view.activity.setting;

import android.content.DialogInterface;

/**
 * Both types turn the switch back on; type 0 refreshes the row in topAdapter, any other type
 * refreshes it in mainAdapter.
 */
public final class CameraSettingDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final int position;

    /**
     * The constructor takes position before type, so the argument order differs from the field
     * order.
     */
    public CameraSettingDialogListener(Object obj, int i, int i2) {
        this.type = i2;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0: {
                // Turn the switch item back on and refresh its row
                CameraSettingNewActivity activity = ((CameraSettingCallbacks) this.target).activity;
                activity.lockPreviewItem.setSwitchValue(true);
                activity.topAdapter.notifyItemChanged(this.position);
                dialogInterface.dismiss();
                return;
            }
            default: {
                CameraSettingNewActivity activity = ((CameraSettingCallbacks) this.target).activity;
                activity.lockPreviewItem.setSwitchValue(true);
                activity.mainAdapter.notifyItemChanged(this.position);
                dialogInterface.dismiss();
            }
        }
    }
}
