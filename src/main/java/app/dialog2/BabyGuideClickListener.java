/*
 * Drives the baby guide dialog's skip and next/finish buttons, ignoring clicks that
 * CommonUtils3.isFastClick reports as too quick. Skipping or finishing stores a false
 * show_baby_guide flag under the user-prefixed accountKey and dismisses the dialog. Advancing
 * raises BabyGuideDialog.currentPage, moves its pager and calls showPage so the tip text follows.
 */
package app.dialog2;

import android.view.View;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.SettingsStore;

public final class BabyGuideClickListener implements View.OnClickListener {
   // 0: skip the guide, other: next page or finish
   public final int action;
   public final BabyGuideDialog guideDialog;

   public BabyGuideClickListener(BabyGuideDialog dialog, int action) {
      this.action = action;
      this.guideDialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      BabyGuideDialog dialog = this.guideDialog;
      if (action != 0) {
         if (!CommonUtils3.isFastClick()) {
            int page = dialog.currentPage;
            // Page 3 is the last page, so the end button finishes here; from page 1, for example,
            // it moves to page 2, and showPage(2) sets the third tip with a next label.
            if (page == 3) {
               SettingsStore.getCacheInstance();
               String key = CommonUtils2.prefixWithUserId(dialog.accountKey);
               SettingsStore.preferences.edit().putBoolean(key + "show_baby_guide", false).apply();
               dialog.dismiss();
            } else {
               ++page;
               dialog.currentPage = page;
               dialog.viewPager.setCurrentItem(page);
               dialog.showPage(dialog.currentPage);
            }
         }
      } else if (!CommonUtils3.isFastClick()) {
         SettingsStore.getCacheInstance();
         String key = CommonUtils2.prefixWithUserId(dialog.accountKey);
         SettingsStore.preferences.edit().putBoolean(key + "show_baby_guide", false).apply();
         dialog.dismiss();
      }

   }
}
