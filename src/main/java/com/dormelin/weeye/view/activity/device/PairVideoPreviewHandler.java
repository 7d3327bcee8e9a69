/*
 * Runs timed work for the pair video preview screen as a Handler.Callback. It reads and writes
 * fields on the one activity it holds, including that activity's own handler, which it uses to
 * post messages back to itself. Message 1003 repeats a device setting every 300 ms, and 4113 runs
 * a one-second countdown that shows a stop-preview dialog and then closes the screen. Messages
 * 1002 and 1006 either stop or continue a PTZ action depending on a flag, and 1004 and 1005
 * refresh the sound list. Every path returns false, so the Handler's own handleMessage still runs
 * after this callback.
 */
package com.dormelin.weeye.view.activity.device;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VoicePetMailInfo;

import app.callback11.FenrofenIotManager;
import app.zaldavo.DeviceInfoHolder;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import app.dialog2.DismissableDialog;
import app.util.CommonUtils2;

/** Handler for {@link PairVideoPreviewActivity}'s handler. */
public final class PairVideoPreviewHandler implements Handler.Callback {

    /**
     * Activity whose flags, dialogs, adapter and handler the messages read and change.
     */
    public final PairVideoPreviewActivity activity;

    public PairVideoPreviewHandler(PairVideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        PairVideoPreviewActivity a = activity;
        Handler handler = a.handler;
        int what = msg.what;
        // Editing mode ends on both branches. If isPtzMoveDone was set, it is cleared and the move
        // stops; otherwise msg.obj must be a String, which is passed on to continueStartPtz.
        if (what == 1002) {
            a.isPresetEditing = false;
            if (a.isPtzMoveDone) {
                a.isPtzMoveDone = false;
                a.previewController.stopPtzMove();
            } else {
                Object obj = msg.obj;
                a.continueStartPtz((String) obj);
            }
            return false;
        } else if (what == 1006) {
            a.isPresetEditing = false;
            // Follows the same pattern as 1002, but arg1 carries the control type, which is used
            // both to stop the control and to start it.
            int typeCut = msg.arg1;
            if (a.isPtzMoveDone) {
                a.isPtzMoveDone = false;
                a.previewController.stopPtzControl(typeCut);
            } else {
                Object obj = msg.obj;
                a.startPtzControl(typeCut, (String) obj);
            }
            return false;
        } else if (what == 1003) {
            // The same command and arg1 are queued again 300 ms ahead before the value is sent.
            // The setting is therefore re-sent about three times a second for as long as message
            // 1003 stays in the handler's queue.
            String jsonCmd = (String) msg.obj;
            int resolution = msg.arg1;
            Message msg0 = Message.obtain();
            msg0.obj = jsonCmd;
            msg0.what = 1003;
            msg0.arg1 = resolution;
            handler.sendMessageDelayed(msg0, 300);
            a.previewController.getClass();
            DeviceInfoHolder.sendSettingValue(resolution, jsonCmd);
            return false;
        } else if (what == 4113) {
            if (a.isZoomEnabled) {
                // For power-managed non-gateway cameras, the flag is re-read from preferences
                // under the currentTimeText key, with a default of true. If it comes back false,
                // this tick still finishes and reschedules, but the next tick skips the whole
                // branch and the loop stops.
                if (CameraInfoUtils.isPowerManagedNonGateway(a.previewController.cameraInfo)) {
                    String dayTitleMesg = a.currentTimeText;
                    a.isZoomEnabled = PreferenceStore.defaultStore.getBoolean(dayTitleMesg, true);
                }
                FileLogger.logWarn("time-----", "" + a.currentPresetIndex);
                // An active recording count, a visible recording view, disabled recording or a
                // logged-out state resets the countdown to longPressDelay. The value only
                // decreases while none of these hold.
                if (a.previewController.player.recordCount > 0 || a.ll_rec.getVisibility() == View.VISIBLE || !a.previewController.recordingEnabled || !FenrofenIotManager.loggedIn) {
                    a.currentPresetIndex = a.longPressDelay;
                } else {
                    int i = a.currentPresetIndex;
                    // Above 10 the value just drops by one per tick; for example, 15 reaches 10
                    // after five ticks.
                    if (i > 10) {
                        a.currentPresetIndex = i - 1;
                    } else if (i == 10) {
                        // At exactly 10 the dialog is built and stored on the activity, so that
                        // later ticks can update its label and dismiss it.
                        a.currentPresetIndex = i - 1;
                        if (!a.isFinishing()) {
                            View view = LayoutInflater.from(a).inflate(R.layout.dialog_stop_preview_video, null);
                            // When orientation equals 2, the second layout replaces the view
                            // inflated just above, and all lookups below use it.
                            if (a.orientation == 2) {
                                view = LayoutInflater.from(a).inflate(R.layout.dialog_stop_preview_video2, null);
                            }
                            a.tourHelper = new DismissableDialog(a, view, false);
                            RelativeLayout rl_top = view.findViewById(R.id.rl_top);
                            a.tourTipView = view.findViewById(R.id.tv_start);
                            TextView tourContentView = view.findViewById(R.id.tv_content);
                            TextView tv_finish = view.findViewById(R.id.tv_finish);
                            LinearLayout ll_no_prompt = view.findViewById(R.id.ll_no_prompt);
                            ImageView iv_no_prompt = view.findViewById(R.id.iv_no_prompt);
                            // Cameras with the SDM feature get the first message and no prompt
                            // row. Other cameras show the row, with its icon reflecting
                            // isZoomEnabled: ic_mode_select when it is true and ic_mode_selected
                            // when it is false.
                            if (CameraInfoUtils.hasSdmFeature(a.previewController.cameraInfo)) {
                                tourContentView.setText(a.getString(R.string.com_to_stop_preview));
                                ll_no_prompt.setVisibility(View.GONE);
                            } else {
                                tourContentView.setText(a.getString(R.string.com_to_stop_preview2));
                                ll_no_prompt.setVisibility(View.VISIBLE);
                                if (a.isZoomEnabled) {
                                    iv_no_prompt.setImageResource(R.drawable.ic_mode_select);
                                } else {
                                    iv_no_prompt.setImageResource(R.drawable.ic_mode_selected);
                                }
                                iv_no_prompt.setOnClickListener(new ClickHandler(a, iv_no_prompt, 2));
                            }
                            a.tourTipView.setText(a.getString(R.string.com_to_start_preview) + " (10s)");
                            a.tourTipView.setOnClickListener(new PairVideoPreviewClickListener(a, 6));
                            tv_finish.setOnClickListener(new PairVideoPreviewClickListener(a, 7));
                            a.tourHelper.show();
                        }
                    } else if (i > 0) {
                        // Below 10 the label shows the value after the decrement; for example, 5
                        // becomes 4 and the label reads (4s). The null check covers a dialog that
                        // was never built because the activity was finishing.
                        a.currentPresetIndex = i - 1;
                        if (a.tourTipView != null) {
                            a.tourTipView.setText(a.getString(R.string.com_to_start_preview) + " (" + a.currentPresetIndex + "s)");
                        }
                    } else if (i == 0 && a.tourHelper != null && a.tourHelper.isShowing()) {
                        // Reaching 0 closes the dialog and the activity only if the dialog is
                        // showing; otherwise the value stays at 0 and later ticks do nothing more.
                        a.tourHelper.dismiss();
                        a.finish();
                    }
                }
                // Queued again once a second while isZoomEnabled holds on entry; when it is false,
                // nothing reschedules and the countdown ends.
                handler.sendEmptyMessageDelayed(4113, 1000);
                return false;
            }
        } else if (what == 1004) {
            // A null or empty list leaves nothing to rename or show.
            if (a.pointList == null || a.pointList.size() <= 0) {
                return false;
            }
            for (int i = 0; i < a.pointList.size(); i++) {
                // Elements must be VoiceMailsDTO. Entries whose canNotDelete is "1" are renamed
                // from getAudioName using their list position i.
                VoicePetMailInfo.VoiceMailsDTO voiceMailsDTO = (VoicePetMailInfo.VoiceMailsDTO) a.pointList.get(i);
                if (!TextUtils.isEmpty(voiceMailsDTO.getCanNotDelete()) && voiceMailsDTO.getCanNotDelete().equals("1")) {
                    voiceMailsDTO.setName(CommonUtils2.getAudioName(a, a.previewController.cameraInfo, i));
                }
            }
            // Renaming still happens when the adapter or preset dialog is absent; only the adapter
            // refresh needs both.
            if (a.petSoundAdapter == null || a.presetHelper == null) {
                return false;
            }
            a.petSoundAdapter.setData(-1, a.pointList);
            return false;
        } else if (what == 1005) {
            if (a.petSoundAdapter == null || a.presetHelper == null) {
                return false;
            }
            // The guide flag and the playing position of -1 are reset together, and only while
            // both the adapter and the preset dialog exist.
            a.isHandTrackGuideShown = false;
            a.petSoundAdapter.setPlayingPosition(-1, false);
            return false;
        }
        return false;
    }
}
