/*
 * Handles clicks on the monitoring-period screen, picking one of three actions by the mode fixed
 * at construction. Mode 0 toggles edit mode, keeping the state in the submit icon's integer tag
 * and switching the bottom bar between the add and delete buttons. Mode 1 opens the add screen
 * with a new, disabled time span, but only when the list is not being edited. Any other mode asks
 * the user to confirm deletion if at least one entry is marked. All state lives in the activity,
 * its adapter and its time presenter.
 */
package app.hunting.listener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener;
import com.fenrofen.device.hunting.view.HuntSleepTimeAddActivity;
import com.fenrofen.device.hunting.view.MonitoringPeriodActivity;
import com.fenrofen.sdk.bean.SleepTimeInfo;

import java.util.List;

import app.device.callbacks.DialogDismissListener;
import app.util.CommonUtils2;

public final class MonitoringPeriodClickListener implements View.OnClickListener {
    public final int mode;
  public final MonitoringPeriodActivity activity;

  public MonitoringPeriodClickListener(MonitoringPeriodActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
          case 0:
            MonitoringPeriodActivity this0 = activity;
              // The tag must already hold an Integer, because a null tag makes the unboxing throw.
              // Tag 0 means view mode, so this branch enters edit mode and sets tag 1.
              if ((Integer) this0.ivSubmit.getTag() == 0) {
                  this0.ivSubmit.setTag(1);
                  this0.ivSubmit.setImageResource(R.drawable.btn_cancel);
                  this0.layoutBottomView.setVisibility(View.VISIBLE);
                  this0.btnAdd.setVisibility(View.GONE);
                  this0.btnDelete.setVisibility(View.VISIBLE);
                  // The adapter is told both to enter edit status and to change its row display
                  // with 1, then redraws every row.
                  this0.adapter.setEditStatus(true);
                  this0.adapter.changAddDataDeviceMsg(1);
                  this0.adapter.notifyDataSetChanged();
              } else {
                  this0.ivSubmit.setTag(0);
                  this0.ivSubmit.setImageResource(R.drawable.drawable_delete);
                  // On leaving edit mode, the add button shows only while the list has fewer
                  // entries than the presenter's maxCount. At the limit the whole bottom bar is
                  // hidden: with maxCount 3 and 3 entries, no button is shown.
                  if (((List) this0.timePresenter.source).size() < this0.timePresenter.maxCount) {
                      this0.layoutBottomView.setVisibility(View.VISIBLE);
                      this0.btnDelete.setVisibility(View.GONE);
                      this0.btnAdd.setVisibility(View.VISIBLE);
                  } else {
                      this0.layoutBottomView.setVisibility(View.GONE);
                  }
                  this0.adapter.setEditStatus(false);
                  this0.adapter.changAddDataDeviceMsg(0);
                  this0.adapter.notifyDataSetChanged();
              }
              return;
          case 1:
            MonitoringPeriodActivity this1 = activity;
              // Adding is blocked while the adapter is in edit status, so this click does nothing
              // there.
              if (!this1.adapter.isEditStatus()) {
                  SleepTimeInfo addInfo = new SleepTimeInfo();
                  addInfo.setStartTime("0");
                  addInfo.setEndTime("0");
                  addInfo.setEnable(false);
                  Intent intent = new Intent();
                  Bundle bundle = new Bundle();
                  intent.setClass(this1, HuntSleepTimeAddActivity.class);
                  bundle.putSerializable("SleepTimeInfo", addInfo);
                  bundle.putBoolean("isAddMode", true);
                  intent.putExtras(bundle);
                  // The result comes back to the activity under request code 28. The bundle
                  // carries the new SleepTimeInfo, with start and end "0", together with the
                  // "isAddMode" flag.
                  this1.startActivityForResult(intent, 28);
              }
              return;
          default:
            MonitoringPeriodActivity this2 = activity;
              List<SleepTimeInfo> list = this2.adapter.getSleepTimeInfos();
              if (list != null && list.size() > 0) {
                  boolean unselect = true;
                  for (int i = 0; i < this2.adapter.getSleepTimeInfos().size(); i++) {
                      // A delete flag of 2 counts as a selected entry, and finding one stops the
                      // scan.
                      if (2 == ((SleepTimeInfo) this2.adapter.getSleepTimeInfos().get(i)).getDelMsgFlag()) {
                          unselect = false;
                          break;
                      }
                  }
                  if (!unselect) {
                      // The confirm dialog is built once and kept in loadingView, so later clicks
                      // show the same dialog again.
                      if (this2.loadingView == null) {
                          this2.loadingView = CommonUtils2.createMessageDialog(this2, this2.getString(R.string.alert_tips), this2.getString(R.string.alert_delete),
                                  this2.getString(R.string.com_ok), new ChimeDialogClickListener(this2, 8), this2.getString(R.string.com_cancel), new DialogDismissListener(8), false);
                      }
                      Dialog dialog = this2.loadingView;
                      if (dialog != null) {
                          dialog.show();
                      }
                  } else {
                      this2.showToast(R.string.toast_unselect);
                  }
              } else {
                  // A null or empty list gives the same toast as a list with nothing selected.
                  this2.showToast(R.string.toast_unselect);
              }
              return;
      }
  }
}
