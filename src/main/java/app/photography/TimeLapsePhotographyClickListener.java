/*
 * Handles taps on the time-lapse photography screen, with type choosing the target. Type 0 and any
 * value not listed open the album list, passing the camera's device ID, the finished recordings
 * and "needDefault" set to "yes". Types 1 and 2 open the add-task screen unless ten or more
 * unfinished recordings already exist, in which case an information dialog is shown instead. Type
 * 3 opens the details screen with no extras. Every screen starts through the activity's result
 * launcher, so TimeLapsePhotographyActivity receives what each returns.
 */
package app.photography;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrizo.smarteye.R;
import com.dormelin.weeye.view.activity.setting.photography.AddPhotographyTaskActivity;
import com.dormelin.weeye.view.activity.setting.photography.PhotographyAlbumListActivity;
import com.dormelin.weeye.view.activity.setting.photography.PhotographyDetailsActivity;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePhotographyActivity;

import app.util.DialogUtils;

import app.callback11.DeviceManager2;

public final class TimeLapsePhotographyClickListener implements View.OnClickListener {
    /**
     * 0 and every unlisted value open the album list, 1 and 2 add a task, 3 opens details.
     */
    public final int type;
    public final TimeLapsePhotographyActivity activity;

    public TimeLapsePhotographyClickListener(TimeLapsePhotographyActivity timeLapsePhotographyActivity, int i) {
        this.type = i;
        this.activity = timeLapsePhotographyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                TimeLapsePhotographyActivity timeLapsePhotographyActivity = this.activity;
                Intent intent = new Intent(this.activity, PhotographyAlbumListActivity.class);
                Bundle bundle = new Bundle();
                // Read from the DeviceManager2 singleton, so its cameraInfo must already be set
                // when this is tapped.
                bundle.putString("deviceID", DeviceManager2.getInstance().cameraInfo.getDeviceID());
                // The finished list goes as a Serializable extra, so the album screen gets the
                // list as it stood at the tap.
                bundle.putSerializable("videoList", timeLapsePhotographyActivity.getViewModel().getFinishedRecordings());
                bundle.putString("needDefault", "yes");
                intent.putExtras(bundle);
                timeLapsePhotographyActivity.getResultLauncher().launch(intent);
                return;
            }
            case 1: {
                TimeLapsePhotographyActivity timeLapsePhotographyActivity = this.activity;
                timeLapsePhotographyActivity.getViewModel().getUnfinishedRecordings();
                // At most 10 tasks may exist
                if (this.activity.getViewModel().getUnfinishedRecordings().size() >= 10) {
                    // The null last argument means the tip has no follow-up action and only
                    // informs.
                    DialogUtils.showTipDialogWithNotice(this.activity, this.activity.getString(R.string.alert_tips), this.activity.getString(R.string.com_task_too_much), this.activity.getString(R.string.com_i_see), null);
                } else {
                    // The add-task screen gets no extras and finds its data elsewhere.
                    timeLapsePhotographyActivity.getResultLauncher().launch(new Intent(timeLapsePhotographyActivity, AddPhotographyTaskActivity.class));
                }
                return;
            }
            // Identical to case 1, so two separate views can both start adding a task under the
            // same limit.
            case 2: {
                TimeLapsePhotographyActivity timeLapsePhotographyActivity = this.activity;
                timeLapsePhotographyActivity.getViewModel().getUnfinishedRecordings();
                if (this.activity.getViewModel().getUnfinishedRecordings().size() >= 10) {
                    DialogUtils.showTipDialogWithNotice(this.activity, this.activity.getString(R.string.alert_tips), this.activity.getString(R.string.com_task_too_much), this.activity.getString(R.string.com_i_see), null);
                } else {
                    timeLapsePhotographyActivity.getResultLauncher().launch(new Intent(timeLapsePhotographyActivity, AddPhotographyTaskActivity.class));
                }
                return;
            }
            case 3: {
                TimeLapsePhotographyActivity timeLapsePhotographyActivity = this.activity;
                Intent intent = new Intent(this.activity, PhotographyDetailsActivity.class);
                // Unlike the album list, the details screen gets no extras.
                timeLapsePhotographyActivity.getResultLauncher().launch(intent);
                return;
            }
            // Same as case 0, so any other type value also opens the album list.
            default: {
                TimeLapsePhotographyActivity timeLapsePhotographyActivity = this.activity;
                Intent intent = new Intent(this.activity, PhotographyAlbumListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("deviceID", DeviceManager2.getInstance().cameraInfo.getDeviceID());
                bundle.putSerializable("videoList", timeLapsePhotographyActivity.getViewModel().getFinishedRecordings());
                bundle.putString("needDefault", "yes");
                intent.putExtras(bundle);
                timeLapsePhotographyActivity.getResultLauncher().launch(intent);
                return;
            }
        }
    }
}
