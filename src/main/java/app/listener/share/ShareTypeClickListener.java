/*
 * Forwards each debounced click on the share-type screen to the activity's onViewClicked with the
 * clicked view. The type fixed at construction does not change the outcome, since both branches
 * make the same call.
 */
package app.listener.share;

import android.view.View;

import com.dormelin.weeye.view.activity.setting.share.ShareTypeActivity;

import butterknife.internal.DebouncingOnClickListener;

public final class ShareTypeClickListener extends DebouncingOnClickListener {
  public final ShareTypeActivity activity;

  public final int type;

  public ShareTypeClickListener(ShareTypeActivity activity, int type) {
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
