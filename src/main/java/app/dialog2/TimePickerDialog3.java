/*
 * Picker dialog that fills the window from the bottom, with cancel, OK, date and time controls
 * around a DateTimePicker. onCreate configures the picker from selectedTab: which fields it shows
 * (from dateTypes, hourTypes or fullTypes), whether its wheels wrap, and its allowed range, with
 * maxMillis as the starting value. TimePickerClickListener3 then handles the four buttons,
 * switching tabs and passing one of the selected strings to resultListener on OK. hostContext,
 * dateType, selectedTab, maxMillis and the type arrays are read in onCreate, so they need values
 * before the dialog is first shown.
 */
package app.dialog2;

import app.dispatch3.ThreadLocalHolder;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.loper7.date_time_picker.DateTimePicker;

import app.encoding.StringFormatter;

import app.util.ConfigUtils;

import app.util.CommonUtils;

public final class TimePickerDialog3 extends Dialog {
   public Context hostContext;
   public String selectedDateValue;
   public String selectedHourValue;
   public String selectedFullValue;
   public int selectedTab;
   public long maxMillis;
   public int dateType;
   public int[] dateTypes;
   public int[] hourTypes;
   public int[] fullTypes;
   public DateTimePicker picker;
   public StringResultListener resultListener;
   public View timeLayout;
   public TextView cancelButton;
   public TextView okButton;
   public TextView dateTab;
   public TextView timeTab;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      Context context = this.hostContext;
      View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_time, null);
      this.setContentView(contentView);
      // Neither the back key nor outside taps close it; the cancel and OK buttons dismiss it.
      this.setCancelable(false);
      this.setCanceledOnTouchOutside(false);
      Window window = this.getWindow();
      window.setGravity(80);
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = -1;
      params.height = -1;
      window.setAttributes(params);
      // maxMillis is read once. It serves as the upper bound for tab 0 and as the picker's default
      // value for every tab.
      long millis = this.maxMillis;
      this.timeLayout = contentView.findViewById(R.id.v_time);
      this.cancelButton = (TextView)contentView.findViewById(R.id.tv_cancel);
      this.okButton = (TextView)contentView.findViewById(R.id.tv_ok);
      this.dateTab = (TextView)contentView.findViewById(R.id.tv_date);
      this.timeTab = (TextView)contentView.findViewById(R.id.tv_time);
      this.picker = (DateTimePicker)contentView.findViewById(R.id.dateTimePicker);
      // Only dateType 1 recolors the action buttons, and the cancel color also depends on
      // ConfigUtils.isRegionTest; other dateType values keep the layout's colors.
      if (this.dateType == 1) {
         if (ConfigUtils.isRegionTest()) {
            TextView button = this.cancelButton;
            Resources resources = context.getResources();
            ThreadLocal local = ThreadLocalHolder.threadLocal;
            button.setTextColor(resources.getColor(R.color.color_main, null));
         } else {
            TextView button = this.cancelButton;
            Resources resources = context.getResources();
            ThreadLocal local = ThreadLocalHolder.threadLocal;
            button.setTextColor(resources.getColor(R.color.white_cc, null));
         }

         this.okButton.setTextColor(context.getResources().getColor(R.color.color_main, null));
      }

      // 8 is View.GONE, which hides the time layout view.
      this.timeLayout.setVisibility(8);
      this.picker.setGlobal(1);
      this.picker.OooO0Oo(false);
      int tab = this.selectedTab;
      // The tab chooses which field set the picker shows; if selectedTab is outside 0 to 2,
      // setDisplayType is not called here.
      if (tab == 0) {
          this.picker.setDisplayType(this.dateTypes);
      } else if (tab == 1) {
          this.picker.setDisplayType(this.hourTypes);
      } else if (tab == 2) {
          this.picker.setDisplayType(this.fullTypes);
          // Tab 2 builds a label of a space followed by the com_hour string and passes it in the
          // fourth of six label slots.
          String hourLabel = StringFormatter.appendResString(context, R.string.com_hour, new StringBuilder(" "));
          this.picker.OooO0O0("", "", "", hourLabel, "", "");
          this.picker.OooO0Oo(true);
      }

      this.picker.OooO0OO(14, 16);
      DateTimePicker picker = this.picker;
      Resources resources = context.getResources();
      ThreadLocal local = ThreadLocalHolder.threadLocal;
      picker.setThemeColor(resources.getColor(R.color.font_new_dark, null));
      tab = this.selectedTab;
      // Tab 0 stops wrapping and caps the picker at maxMillis. Tab 1 wraps its wheels with a max
      // of 0. Tab 2 limits the range to the times parsed from "01" and "12" with pattern HH.
      if (tab == 0) {
         picker.setWrapSelectorWheel(false);
         picker.setMaxMillisecond(millis);
      } else if (tab == 1) {
         picker.setWrapSelectorWheel(true);
         picker.setMaxMillisecond(0L);
      } else if (tab == 2) {
         picker.setWrapSelectorWheel(false);
         picker.setMinMillisecond(CommonUtils.parseTimeMillis("01", "HH"));
         picker.setMaxMillisecond(CommonUtils.parseTimeMillis("12", "HH"));
      }

      // Every tab starts at maxMillis, which is set after the range.
      picker.setDefaultMillisecond(millis);
      this.picker.setOnDateTimeChangedListener(new androidx.room.o00000OO_2(this, 16));
      // The action codes 0 to 3 must match the switch in TimePickerClickListener3.
      this.cancelButton.setOnClickListener(new TimePickerClickListener3(this, 0));
      this.okButton.setOnClickListener(new TimePickerClickListener3(this, 1));
      this.dateTab.setOnClickListener(new TimePickerClickListener3(this, 2));
      this.timeTab.setOnClickListener(new TimePickerClickListener3(this, 3));
   }

   public TimePickerDialog3(Context context, int themeResId) {
      super(context, themeResId);
   }
}
