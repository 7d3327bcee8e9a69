/*
 * Handles clicks on the record management screen by mode. Mode 0 opens the single-choice picker
 * with the record options, a title and the key "249". Any other mode checks the "h:m" text of
 * tvRecordSize. If that text is valid and the adapter popup is not already showing, it shows the
 * popup at the bottom and preselects that time.
 */
package app.hunting.listener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.device.hunting.view.MoreChooseOneActivity;
import com.fenrofen.device.hunting.view.RecordMgrActivity;

import app.util.CommonUtils2;

public final class RecordMgrClickListener implements View.OnClickListener {
    public final int mode;
  public final RecordMgrActivity activity;

  public RecordMgrClickListener(RecordMgrActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
          case 0:
            RecordMgrActivity this0 = activity;
              Bundle bundle = new Bundle();
              bundle.putString("MORE_CHOOSE_ONE_SEND_TITLE", this0.getString(R.string.device_setting_record_resolving_power));
              bundle.putString("MORE_CHOOSE_ONE_DP", "249");
              bundle.putSerializable("MORE_CHOOSE_ONE_SEND_LIST", this0.recordOptions);
              this0.startPage(MoreChooseOneActivity.class, bundle);
              break;
          default:
            RecordMgrActivity this1 = activity;
              String time = this1.tvRecordSize.getText().toString();
              if (TextUtils.isEmpty(time)) {
                  CommonUtils2.showToastRes(R.string.toast_open_time_error);
              } else {
                  // Only text with exactly one colon passes. "1:30" gives hour 1 and minute 30,
                  // while "1:30:00" or "130" shows the error toast.
                  String[] times = time.split(":");
                  if (times.length != 2) {
                      CommonUtils2.showToastRes(R.string.toast_open_time_error);
                  } else {
                      if (!this1.adapter.isShowing()) {
                          this1.adapter.showAtLocation(this1.tvRecordSize, Gravity.BOTTOM, 0, 0);
                          // Integer.valueOf throws on parts that are not numbers, such as "a:b".
                          int hour = Integer.valueOf(times[0]);
                          int defMinute = Integer.valueOf(times[1]);
                          // with a zero hour the minute is shifted back by 5
                          if (hour == 0) {
                              defMinute = defMinute - 5;
                          }
                          // Example: "0:10" preselects hour 0, minute 5, while "2:10" preselects
                          // hour 2, minute 10.
                          this1.adapter.setCurrentPosition(hour, defMinute);
                      }
                  }
              }
              break;
      }
  }
}
