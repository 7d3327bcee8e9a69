/*
 * Handles the add-meal dialog's controls. Two buttons step FeedAddMealDialog.servings between 1
 * and maxServings and refresh its display, and one closes the dialog. The remaining action sends a
 * manual feed for the chosen servings through DeviceManager, using the fragment reached from the
 * dialog's listener.
 */
package app.dialog2;

import android.app.Activity;
import android.view.View;

import com.dormelin.weeye.view.fragment.ValviViaFragment;
import com.dormelin.weeye.view.fragment.ValviViaCallback;
import com.dormelin.weeye.view.fragment.ValviViaCallbacks;

import app.callback11.DeviceManager;

public final class ValviViaClickListener implements View.OnClickListener {
   // 0: decrease, 1: increase, 2: close, other: feed now
   public final int action;
   public final FeedAddMealDialog owner;

   public ValviViaClickListener(FeedAddMealDialog dialog, int action) {
      this.action = action;
      this.owner = dialog;
   }

   @Override
   public final void onClick(View view) {
      // value first holds the action code; each branch then reuses it for the serving count.
      int value = this.action;
      FeedAddMealDialog dialog = this.owner;
      switch (value) {
         case 0:
            value = dialog.servings;
            // Decrease stops at 1: from 2 it goes to 1, and at 1 nothing changes.
            if (value != 1) {
               dialog.servings = value - 1;
               dialog.updateServings();
            }
            break;
         case 1:
            value = dialog.servings;
            // Increase stops once servings equals maxServings; with a max of 5, 4 goes to 5 and a
            // further click does nothing.
            if (value != dialog.maxServings) {
               dialog.servings = value + 1;
               dialog.updateServings();
            }
            break;
         case 2:
            dialog.dismiss();
            break;
         default:
            ValviViaCallbacks callbacks = dialog.listener;
            value = dialog.servings;
            ValviViaFragment fragment = callbacks.getFragment();
            Activity activity = fragment.getActivity();
            // The feed is skipped only when the host activity exists and is finishing; a null
            // activity still sends it.
            if (activity == null || !activity.isFinishing()) {
               fragment.presenter.playerView.showLoadingView(true);
               DeviceManager.getInstance().manualFeed(value, new ValviViaCallback(fragment, 4));
            }

            // servings was read into value before this reset, so a feed of 3 sends 3 and the count
            // then returns to 1. The dialog stays open.
            dialog.servings = 1;
            dialog.updateServings();
            break;
      }

   }
}
