/*
 * Routes the four buttons of TimePickerDialog3. Cancel closes the dialog, and confirm reports one
 * stored string through StringResultListener and then closes it. The two tabs switch selectedTab
 * between 0 and 1, recolor the tabs and change which picker fields show. All state lives on the
 * dialog, so each action reads or writes the dialog's fields at the moment of the click.
 */
package app.dialog2;

import app.dispatch3.ThreadLocalHolder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.velrizo.smarteye.R;

public final class TimePickerClickListener3 implements View.OnClickListener {
   // 0: cancel, 1: confirm, 2: date tab, other: time tab
   public final int action;
   public final TimePickerDialog3 dialog;

   public TimePickerClickListener3(TimePickerDialog3 dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      TimePickerDialog3 dialog = this.dialog;
      switch (action) {
         case 0:
            dialog.dismiss();
            break;
         case 1:
            StringResultListener listener = dialog.resultListener;
            int tab = dialog.selectedTab;
            // The tab decides which stored string is reported. The tab clicks here set only 0 or
            // 1, so a value of 2 comes from how the dialog was set up. Any other value reports
            // nothing but still closes the dialog.
            if (tab == 0) {
               listener.onResult3(dialog.selectedDateValue);
            } else if (tab == 1) {
               listener.onResult3(dialog.selectedHourValue);
            } else if (tab == 2) {
               listener.onResult3(dialog.selectedFullValue);
            }

            // Closes after reporting, so one confirm yields at most one result.
            dialog.dismiss();
            break;
         case 2:
            Context context = dialog.hostContext;
            // Example: the date tab is in an unchecked color U and the time tab is checked, so
            // previous is U. The date tab takes the checked color, which differs from U, so the
            // time tab takes U and the two colors swap. If the date tab was already checked,
            // previous equals the new color and the time tab keeps its own.
            int previous = dialog.dateTab.getCurrentTextColor();
            dialog.selectedTab = 0;
            // A checked tab uses a different color depending on dateType. The other tab takes the
            // color this tab had before, if it was not already checked.
            if (dialog.dateType == 0) {
               TextView textView = dialog.dateTab;
               Resources resources = context.getResources();
               ThreadLocal local = ThreadLocalHolder.threadLocal;
               textView.setTextColor(resources.getColor(R.color.btm_txt_checked, null));
            } else {
               TextView textView = dialog.dateTab;
               Resources resources = context.getResources();
               ThreadLocal local = ThreadLocalHolder.threadLocal;
               textView.setTextColor(resources.getColor(R.color.color_main, null));
            }

            if (previous != dialog.dateTab.getCurrentTextColor()) {
               dialog.timeTab.setTextColor(previous);
            }

            // The date tab shows picker fields 0, 1 and 2; the time tab below uses 3 and 4.
            dialog.picker.setDisplayType(new int[]{0, 1, 2});
            break;
         default:
            context = dialog.hostContext;
            previous = dialog.timeTab.getCurrentTextColor();
            // Mirrors the date tab case with the roles of the two tabs swapped.
            dialog.selectedTab = 1;
            if (dialog.dateType == 0) {
               TextView textView = dialog.timeTab;
               Resources resources = context.getResources();
               ThreadLocal local = ThreadLocalHolder.threadLocal;
               textView.setTextColor(resources.getColor(R.color.btm_txt_checked, null));
            } else {
               TextView textView = dialog.timeTab;
               Resources resources = context.getResources();
               ThreadLocal local = ThreadLocalHolder.threadLocal;
               textView.setTextColor(resources.getColor(R.color.color_main, null));
            }

            if (previous != dialog.timeTab.getCurrentTextColor()) {
               dialog.dateTab.setTextColor(previous);
            }

            dialog.picker.setDisplayType(new int[]{3, 4});
      }

   }
}
