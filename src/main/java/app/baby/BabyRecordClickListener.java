/*
 * Handles the three click actions of a growth record edit screen and reads the activity's
 * babyInfo, recordTime, height and weight fields directly. Both save paths show the loading view
 * first. They then pass the values to DeviceManager's saveGrowthRecord with an
 * EditActivityCallback tagged 0 for a new record or 1 for an edit.
 */
package app.baby;

import android.view.View;

import com.fenrofen.sdk.bean.BabyInfo;
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordEditActivity;

import app.callback11.DeviceManager;
import app.dialog2.TimePickerDialog3;
import app.listener2.ActivityCallbacks;
import app.util.CommonUtils;
import app.util.DialogUtils;

// Click actions of the growth record edit screen: mode 0 opens the date picker,
// mode 1 saves a new record, any other mode saves the record being edited.
public final class BabyRecordClickListener implements View.OnClickListener {
  public final int mode;
  public final BabyGrowthRecordEditActivity activity;
  public BabyRecordClickListener(BabyGrowthRecordEditActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
  @Override public void onClick(View view) {
    switch (mode) {
      case 0: {
        TimePickerDialog3 picker =
            DialogUtils.showBottomDialog(
                activity,
                0,
                0,
                System.currentTimeMillis(),
                new ActivityCallbacks(activity, 21));
        // The picker is built around the current time with an ActivityCallbacks tagged 21, and is
        // then preset to the activity's recordTime.
        picker.picker.setDefaultMillisecond(activity.recordTime);
        BabyInfo babyInfo = activity.babyInfo;
        if (babyInfo != null) {
          // The year, month and day are joined with hyphens and no zero padding. The parsed millis
          // become the earliest selectable time, and without babyInfo no lower bound is set.
          String dateStr = babyInfo.getYear() + "-" + babyInfo.getMonth() + "-" + babyInfo.getDay();
          picker.picker.setMinMillisecond(CommonUtils.parseDateMillis(dateStr));
          return;
        }
        return;
      }
      case 1: {
        // Nothing starts for a finishing screen. A null babyInfo also ends the click with nothing
        // saved, because the baby id is required.
        if (activity.isFinishing()) {
          return;
        }
        BabyInfo babyInfo = activity.babyInfo;
        if (babyInfo != null) {
          activity.setLoadingVisible(true);
          // Passing null as the record id is what separates a new record from an edit.
          DeviceManager.getInstance().saveGrowthRecord(
              babyInfo.getId(),
              null,
              activity.height,
              activity.weight,
              activity.recordTime,
              new EditActivityCallback(activity, 0));
          return;
        }
        return;
      }
      default: {
        if (activity.isFinishing()) {
          return;
        }
        BabyInfo babyInfo = activity.babyInfo;
        if (babyInfo != null) {
          activity.setLoadingVisible(true);
          // This is the same request as mode 1, but it passes the current record's id, or null
          // when growthRecord is null, and tags the callback 1.
          DeviceManager.getInstance().saveGrowthRecord(
              babyInfo.getId(),
              activity.growthRecord != null ? activity.growthRecord.getId() : null,
              activity.height,
              activity.weight,
              activity.recordTime,
              new EditActivityCallback(activity, 1));
          return;
        }
        return;
      }
    }
  }
}
