/*
 * Handles the skip button (action 0) and next/finish button (other actions) of
 * BabyInstallGuideDialog, dropping clicks that CommonUtils3.isFastClick flags. Skipping and
 * finishing both build a key from IS_SHOW_BABY_INSTALL_GUIDE_ plus the dialog's text field, mark
 * it true and dismiss the dialog. Otherwise the dialog's step advances along with its pager and
 * tip.
 */
package app.dialog2;

import android.view.View;

import app.util.CommonUtils3;

import app.device.PreferenceStore;

public final class InstallGuideClickListener implements View.OnClickListener {
   public final int action;
   public final BabyInstallGuideDialog guideDialog;

   public InstallGuideClickListener(BabyInstallGuideDialog dialog, int action) {
      this.action = action;
      this.guideDialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      StringBuilder key;
       if (this.action != 0) {
           BabyInstallGuideDialog dialog = this.guideDialog;
           if (!CommonUtils3.isFastClick()) {
               int step = dialog.step;
               // Step 3 is the last; from step 2, for instance, the pager moves to item 3 and
               // updateTip(3) runs.
               if (step == 3) {
                   key = new StringBuilder("IS_SHOW_BABY_INSTALL_GUIDE_");
                   key.append(dialog.text);
                   System.setProperty(key.toString(), "true");
                   dialog.dismiss();
               } else {
                   step++;
                   dialog.step = step;
                   dialog.viewPager.setCurrentItem(step);
                   dialog.updateTip(dialog.step);
               }
           }
       } else {
           BabyInstallGuideDialog dialog = this.guideDialog;
           if (!CommonUtils3.isFastClick()) {
               key = new StringBuilder("IS_SHOW_BABY_INSTALL_GUIDE_");
               key.append(dialog.text);
               // Skipping stores the flag through PreferenceStore before closing.
               PreferenceStore.putBoolean(key.toString(), true);
               dialog.dismiss();
           }

       }
   }
}
