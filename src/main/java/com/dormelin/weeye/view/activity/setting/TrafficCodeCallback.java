/*
 * Callbacks for HuntNewPhotoActivity covering the date picker, an SD card query and
 * pull-to-refresh. A confirmed date is compared with selectedCalendar; when they differ it is
 * copied in and redrawn with the picker left open, and when they are equal the picker closes. SD
 * card info is stored on the activity and announced to its handler as message 1000.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Handler;

import com.fenrofen.sdk.bean.SDCardInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class TrafficCodeCallback implements com.fenrofen.base.view.widget.DateSelectionCallback, app.callback.device.SdCardCallback, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    private final HuntNewPhotoActivity activity;

    public TrafficCodeCallback(HuntNewPhotoActivity huntNewPhotoActivity) {
        this.activity = huntNewPhotoActivity;
    }

    @Override
    public void onError2(int i, String str) {
        HuntNewPhotoActivity activity = this.activity;
        if (activity.handler != null) {
            activity.isFinishingOrDestroyed();
        }
    }

    @Override
    public void onRangeSelected(Calendar startDate, List arr) {
        // Only sets outside-touch cancelling on the picker stored in loadingDialog7 again.
        activity.loadingDialog7.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDateConfirmed(Date date) {
        Calendar calendar3 = Calendar.getInstance();
        calendar3.setTime(date);
        HuntNewPhotoActivity activity = this.activity;
        // Calendar.equals compares the exact instant, so a different day always counts as a
        // change.
        if (!calendar3.equals(activity.selectedCalendar)) {
            activity.selectedCalendar.setTime(date);
            activity.updateDateView();
            return;
        }
        activity.loadingDialog7.dismiss();
    }

    @Override
    public void onSdCard(SDCardInfo sdCardInfo) {
        Handler hand = activity.handler;
        if (hand != null && !activity.isFinishingOrDestroyed()) {
            // Stored before the message is sent, so the handler can read the new info when it
            // handles 1000. Nothing happens when the handler is null or the activity is finishing.
            activity.sdCardInfo = sdCardInfo;

            hand.sendEmptyMessage(1000);
        }
    }

    @Override
    public void onRefresh() {
        int i = HuntNewPhotoActivity.DEFAULT_TYPE;
        // Pull-to-refresh reloads the photos through refreshByDate.
        activity.refreshByDate();
    }
}
