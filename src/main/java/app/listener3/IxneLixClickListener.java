/*
 * Forwards each debounced click on this settings screen to the activity's onViewClicked with the
 * clicked view. The type fixed at construction does not change the outcome, since both branches
 * make the same call.
 */
package app.listener3;

import android.view.View;

import com.dormelin.weeye.view.activity.setting.ixnelix.IxneLixSettingActivity;

import butterknife.internal.DebouncingOnClickListener;

public final class IxneLixClickListener extends DebouncingOnClickListener {
  public final IxneLixSettingActivity activity;

  public final int type;

  public IxneLixClickListener(IxneLixSettingActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    int id = this.type;
    switch (id) {
      default: {
        activity.onViewClicked(view);
        return;
      }
      case 0: {
        activity.onViewClicked(view);
        return;
      }
    }
  }
}
