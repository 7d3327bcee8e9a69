/*
 * Routes clicks on the device share screen by the type fixed at construction, with rapid repeat
 * taps dropped by the debouncing base class. Type 0 starts multi-delete, types 1 and 2 pass the
 * view to onViewClicked, and any other type calls the no-argument onViewClicked.
 */
package app.listener.share;

import android.view.View;

import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;

import butterknife.internal.DebouncingOnClickListener;

public final class ShareClickListener extends DebouncingOnClickListener {
  public final DeviceSettingShareActivity activity;

  public final int type;

  public ShareClickListener(DeviceSettingShareActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    int id = this.type;
    switch (id) {
      default: {
        activity.onViewClicked();
        return;
      }
      case 2: {
        activity.onViewClicked(view);
        return;
      }
      case 1: {
        activity.onViewClicked(view);
        return;
      }
      case 0: {
        activity.onMultiDeleteClick();
        return;
      }
    }
  }
}
