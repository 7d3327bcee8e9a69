/*
 * Handles messages for MultiVideoActivity in one of two ways, chosen by index. With index 0, each
 * message's what is a device index: the callback ticks that device's idle counter in countdownMap
 * once a second, shows a stop-preview dialog when the counter reaches 10, relabels the dialog's
 * cancel text and closes the dialog at 0, then re-posts the same what to countdownHandler. With
 * any other index, only message 1002 is handled: it clears pendingTalk and then either stops the
 * selected device's preview or starts a talk session. Both paths return false, so the Handler's
 * own handleMessage still runs.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;

import java.util.HashMap;

import app.dialog2.DismissableDialog;
import app.device.FileLogger;
import app.playback.PreviewController;

/**
 * Handler callbacks for MultiVideoActivity: index 0 counts down each device's idle time and
 * shows the stop-preview dialog; any other index handles the PTZ command result (message 1002).
 */
public final class MultiVideoHandlerCallback implements Handler.Callback {

    public final int index;
    public final MultiVideoActivity activity;

    public MultiVideoHandlerCallback(MultiVideoActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returns straight after this block, so a non-zero index never touches the countdown
        // state; messages other than 1002 are ignored.
        if (index != 0) {
            if (message.what == 1002) {
                // Clearing pendingTalk here is what re-enables the direction buttons in
                // PtzControlClickListener.
                activity.pendingTalk = false;
                if (activity.talkStopped) {
                    // talkStopped decides the outcome: when it is set, the preview of the
                    // controller at selectedIndex is stopped with argument 0; otherwise
                    // message.obj must be a String, which is handed to startTalkSession.
                    PreviewController device = (PreviewController) activity.controllers.get(activity.selectedIndex);
                    device.playerController.stopPreview(0);
                } else {
                    activity.startTalkSession((String) message.obj);
                }
            }
            return false;
        }
        final HashMap<Integer, DismissableDialog> dialogMap = activity.pendingMap;
        final HashMap<Integer, Integer> noOperationTimeMap = activity.countdownMap;
        // Once the activity is finishing or destroyed, no further message is posted, so the
        // once-per-second loop stops here.
        if (!activity.isFinishingOrDestroyed()) {
            final int i = message.what;
            StringBuilder sb = new StringBuilder();
            sb.append("deviceIndex = ");
            sb.append(i);
            sb.append(" noOperationTime = ");
            sb.append(noOperationTimeMap.get(i));
            FileLogger.logWarn("time-----", sb.toString());
            PreviewController device2 = (PreviewController) activity.controllers.get(i);
            // The countdown runs only while the device is pending and playing; otherwise the
            // counter is reset to timeoutSeconds.
            if (device2.isPending && device2.getPlayer().isPlaying()) {
                // countdownMap must already hold an entry for i; unboxing a missing entry throws.
                int remaining = noOperationTimeMap.get(i);
                int newTime;
                if (remaining > 10) {
                    newTime = remaining - 1;
                } else if (remaining == 10) {
                    newTime = remaining - 1;
                    // Before the new dialog opens, each dialog in pendingMap that is still showing
                    // is dismissed and its device's page indicator refreshed, so dialogs from this
                    // loop do not stack.
                    for (Integer key : dialogMap.keySet()) {
                        DismissableDialog existing = dialogMap.get(key);
                        if (existing != null && existing.isShowing()) {
                            existing.dismiss();
                            ((PreviewController) activity.controllers.get(key)).refreshPageIndicator();
                        }
                    }
                    View popupView = LayoutInflater.from(activity).inflate(R.layout.dialog_stop_preview_video, null);
                    // An orientation value of 2 selects the alternate layout; both layouts must
                    // provide the views looked up below.
                    if (activity.orientation == 2) {
                        popupView = LayoutInflater.from(activity).inflate(R.layout.dialog_stop_preview_video2, null);
                    }
                    final DismissableDialog stopDialog = new DismissableDialog(activity, popupView, false);
                    RelativeLayout rl_top = (RelativeLayout) popupView.findViewById(R.id.rl_top);
                    TextView tv_contentView = (TextView) popupView.findViewById(R.id.tv_start);
                    TextView tv_content = (TextView) popupView.findViewById(R.id.tv_content);
                    TextView tv_finish = (TextView) popupView.findViewById(R.id.tv_finish);
                    LinearLayout ll_no_prompt = (LinearLayout) popupView.findViewById(R.id.ll_no_prompt);
                    ImageView iv_no_prompt = (ImageView) popupView.findViewById(R.id.iv_no_prompt);
                    tv_content.setText(activity.getString(R.string.com_to_stop_preview));
                    ll_no_prompt.setVisibility(View.INVISIBLE);
                    tv_finish.setText(activity.getString(R.string.com_cancel) + " (10s)");
                    // Both buttons get a CameraClickListener for device i and this dialog; the
                    // last argument tells them apart, 0 for the start view and 1 for the cancel
                    // view.
                    tv_contentView.setOnClickListener(new CameraClickListener(activity, stopDialog, i, 0));
                    tv_finish.setOnClickListener(new CameraClickListener(activity, stopDialog, i, 1));
                    // Later ticks find the dialog again through this entry under i, both to
                    // relabel it and to close it.
                    dialogMap.put(i, stopDialog);
                    stopDialog.show();
                } else if (remaining > 0) {
                    newTime = remaining - 1;
                    DismissableDialog stopDialog2 = dialogMap.get(i);
                    TextView tv_finish2 = (TextView) stopDialog2.contentView.findViewById(R.id.tv_finish);
                    if (tv_finish2 != null) {
                        // The label shows the value read on this tick, which is one more than the
                        // value stored.
                        tv_finish2.setText(activity.getString(R.string.com_cancel) + " (" + (remaining) + "s)");
                    }
                } else if (remaining == 0) {
                    DismissableDialog stopDialog3 = dialogMap.get(i);
                    if (stopDialog3 != null && stopDialog3.isShowing()) {
                        stopDialog3.dismiss();
                        ((PreviewController) activity.controllers.get(i)).refreshPageIndicator();
                    }
                    newTime = remaining;
                } else {
                    // A negative counter is stored back unchanged.
                    newTime = remaining;
                }
                noOperationTimeMap.put(i, newTime);
            } else {
                // Leaving the pending-and-playing state resets the counter, so a device that
                // resumes starts a full countdown again.
                noOperationTimeMap.put(i, activity.timeoutSeconds);
            }
            activity.countdownHandler.sendEmptyMessageDelayed(message.what, 1000L);
        }
        return false;
    }
}
