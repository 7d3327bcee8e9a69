/*
 * Switches the device share list between normal and edit (multi-select) mode. It keeps the
 * activity flag, its displayed state and the presenter's multi-select setting in step.
 */
package app.listener.share;

import android.view.View;

import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;

import app.util.ConfigUtils;

public final class ShareSettingToggleListener implements View.OnClickListener {
  public final int type;

  public final DeviceSettingShareActivity activity;

  public ShareSettingToggleListener(DeviceSettingShareActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int id = this.type;
    switch (id) {
      // Any type other than 0 always leaves edit mode and disables the delete buttons.
      default: {
        activity.editMode = false;
        activity.refreshEditState();
        activity.mSharePresenter.setMultiSelect(activity.editMode);
        activity.setDeleteButtonsEnabled(false);
        return;
      }
      case 0: {
        boolean isCN = ConfigUtils.isRegionTest();
        // Type 0 only leaves edit mode under the region-test config; otherwise it always enters
        // edit mode, even if already in it.
        if (isCN && activity.editMode) {
          activity.editMode = false;
          activity.refreshEditState();
          activity.mSharePresenter.setMultiSelect(activity.editMode);
          activity.setDeleteButtonsEnabled(false);
        }
 else {
          activity.editMode = true;
          activity.refreshEditState();
          activity.mSharePresenter.setMultiSelect(activity.editMode);
        }
        return;
      }
    }
  }
}
