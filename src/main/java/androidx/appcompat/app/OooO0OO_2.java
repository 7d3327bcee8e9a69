/*
 * One View.OnClickListener type serves many screens. Its kind picks a branch of onClick, and that
 * branch casts target to the class it expects, so pairing a target with the wrong kind throws
 * ClassCastException only when the view is clicked. The (dialog, listener) constructor always
 * produces kind -1, which is the only branch that reads next. Any kind without a case falls to
 * default and does nothing. Both sleep-time list kinds share onSleepTimeClick, which passes on the
 * presenter's plan flags and the tapped row.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dalrolor.guide.guide_lib.GuideCustomViews;
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity;
import com.dormelin.weeye.view.activity.setting.HomePrivacyActivity;
import com.dormelin.weeye.view.activity.setting.SleepTimeAddActivity;
import com.dormelin.weeye.view.activity.setting.SleepTimeListActivity;
import com.dormelin.weeye.view.activity.user.BrowseActivity;
import com.dormelin.weeye.view.activity.user.FeedbackActivity;
import com.dormelin.weeye.view.adapter.FeedbackPhotoAdapter;
import com.dormelin.weeye.view.adapter.FileBrowseAdapter;
import com.dormelin.weeye.view.adapter.ProblemPhotoAdapter;
import com.dormelin.weeye.view.adapter.SleepTimeAdapter;
import com.dormelin.weeye.view.adapter.SleepTimeAdapter2;
import com.dormelin.weeye.view.pop.ApnSaveCallback;
import com.dormelin.weeye.view.pop.BottomPopup;
import com.dormelin.weeye.view.pop.DownloadVideoDialog;
import com.elvifen.module_add_device.adapter.ScanningNVRResultAdapter;
import com.elvifen.module_add_device.view.chime.ChimeInputSnNumActivity;
import com.elvifen.module_add_device.view.chime.ChimeScanCodeActivity;
import com.elvifen.module_add_device.view.hunt.HuntApActivity;
import com.fenrofen.base.view.widget.ClickActionListener;
import com.fenrofen.sdk.bean.NVRInfo;
import com.fenrofen.sdk.bean.SleepTimeInfo;

import java.io.File;

import app.pay.wechat.ActionCallback;
import app.dispatch6.SleepTimePlanPresenter;
import app.ui.dialog.BluetoothDeviceSheet;
import app.util.CommonUtils3;

/**
 * The click listeners of several screens, one per kind; each kind belongs to the class that
 * builds it as OooO0OO_2(owner, kind). The (dialog, listener) form closes the dialog and then
 * hands the click on.
 */
public final class OooO0OO_2 implements View.OnClickListener {
    /**
     * The value -1 is kept for the dialog-forwarding form. Kinds with no case here, such as 0 to
     * 3, 7 to 12 and 24, do nothing when clicked.
     */
    public final int kind;
    public final Object target;
    /**
     * Only the dialog constructor sets this field, and kind -1 calls it without a null check, so a
     * listener must always be passed there.
     */
    public final View.OnClickListener next;

    public OooO0OO_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.next = null;
    }

    /**
     * The dialog is dismissed before the forwarded listener runs, so that listener never sees the
     * dialog still showing.
     */
    public OooO0OO_2(Dialog dialog, View.OnClickListener next) {
        this.kind = -1;
        this.target = dialog;
        this.next = next;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case -1:
                ((Dialog) this.target).dismiss();
                this.next.onClick(view);
                return;
            case 4: {
                // The chime's serial-number screen: its scan link goes back to the scan screen.
                ChimeInputSnNumActivity activity = (ChimeInputSnNumActivity) this.target;
                Intent intent = new Intent(activity, ChimeScanCodeActivity.class);
                // The serial-number screen's own extras are copied to the scan screen, so the
                // setup data is kept when the user swaps between the two screens.
                intent.putExtras(activity.getIntent().getExtras());
                activity.startActivity(intent);
                // Finishing this screen makes the swap replace it rather than stack a new screen,
                // so kinds 4 and 6 can go back and forth without filling the back stack.
                activity.finish();
                return;
            }
            case 5: {
                // "Go home": the add-device screens close on the exit broadcast.
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("msgId", 1);
                intent.setAction("com.fenrofen.test.exit_app");
                // The broadcast uses the dialog's context, which is still usable after the dialog
                // has been dismissed above.
                dialog.getContext().sendBroadcast(intent);
                return;
            }
            case 6: {
                // The scan screen's tip: enter the serial number by hand instead.
                ChimeScanCodeActivity activity = (ChimeScanCodeActivity) this.target;
                Intent intent = new Intent(activity, ChimeInputSnNumActivity.class);
                intent.putExtras(activity.extras);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            case 13:
            case 20:
            case 21:
                ((Dialog) this.target).dismiss();
                return;
            case 14: {
                SleepTimeAdapter adapter = (SleepTimeAdapter) this.target;
                // The row index comes from the clicked view's tag, which must be an Integer set
                // when the row was bound; that index picks the item from sleepTimes.
                int position = (Integer) view.getTag();
                SleepTimeListActivity activity = adapter.contextActivity;
                onSleepTimeClick(activity, activity.presenter, adapter, (SleepTimeInfo) adapter.sleepTimes.get(position), position, adapter.selectMode);
                return;
            }
            case 15: {
                // The add tile: the picker may add as many photos as are left of the four.
                FeedbackPhotoAdapter adapter = (FeedbackPhotoAdapter) this.target;
                adapter.activity.showSnSelectPopup(5 - adapter.images.size(), false);
                return;
            }
            case 16: {
                // The add tile of either grid: the picked image goes to the grid that was tapped.
                ProblemPhotoAdapter adapter = (ProblemPhotoAdapter) this.target;
                ProblemFeedbackActivity activity = adapter.activity;
                // The check compares adapter identity: firstImageAdapter gives index 0 and any
                // other adapter gives 1. The index is set before the popup opens, so the picked
                // image goes to the right grid.
                activity.activeListIndex = adapter == activity.firstImageAdapter ? 0 : 1;
                // A new popup is made on every tap and replaces any earlier one held in
                // pickerPopup.
                activity.pickerPopup = new BottomPopup(activity, activity.clickHandler, false);
                activity.pickerPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                return;
            }
            case 17:
                // The progress ring carries the same row tag as the cover: it plays or stops that song.
                new ClickActionListener(this.target, 19).onClick(view);
                return;
            case 18: {
                FileBrowseAdapter adapter = (FileBrowseAdapter) this.target;
                // In select mode a tap opens nothing.
                if (!adapter.selectMode) {
                    BrowseActivity activity = adapter.activity;
                    File file = new File(adapter.getItem((Integer) view.getTag()).getPath());
                    // A directory or a missing path fails isFile, so nothing is opened for it.
                    if (file.isFile()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // setFlags replaces any other flags with the read grant, which lets the
                        // viewing app read the content URI.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The authority is the package name plus ".fileprovider".
                        // FileProvider.getUriForFile throws IllegalArgumentException if no
                        // provider with that authority covers the file.
                        intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file), adapter.getMimeType(file));
                        activity.startActivityForResult(intent, 0);
                    }
                }
                return;
            }
            case 19: {
                SleepTimeAdapter2 adapter = (SleepTimeAdapter2) this.target;
                int position = (Integer) view.getTag();
                HomePrivacyActivity activity = adapter.activity;
                onSleepTimeClick(activity, activity.presenter, adapter, (SleepTimeInfo) adapter.timeList.get(position), position, adapter.editMode);
                return;
            }
            case 22:
                ((ApnSaveCallback) this.target).onSave();
                return;
            case 23: {
                DownloadVideoDialog dialog = (DownloadVideoDialog) this.target;
                // removeCallbacksAndMessages(null) drops every pending post, so no progress update
                // can run against the dismissed dialog; the handler may not exist yet, which is
                // why it is checked.
                if (dialog.handler != null) {
                    dialog.handler.removeCallbacksAndMessages(null);
                }
                dialog.updateRunnable = null;
                dialog.dismiss();
                return;
            }
            case 25:
                ((BottomPopup) this.target).dismiss();
                return;
            case 26: {
                // The last guide page leads on to sign-in.
                GuideCustomViews views = (GuideCustomViews) this.target;
                // The guide's activity is finished after navigating, so pressing back does not
                // return to the guide.
                CommonUtils3.navigateToLogin();
                views.activity.finish();
                return;
            }
            case 27: {
                ScanningNVRResultAdapter adapter = (ScanningNVRResultAdapter) this.target;
                ActionCallback listener = adapter.listener;
                // The listener is optional, and the NVRInfo of the row comes from the clicked
                // view's tag.
                if (listener != null) {
                    listener.onItemClick((NVRInfo) view.getTag());
                }
                return;
            }
            case 28:
                ((BluetoothDeviceSheet) this.target).dismiss();
                return;
            case 29: {
                // The voice prompt is switched on or off; switching it on plays it again.
                HuntApActivity activity = (HuntApActivity) this.target;
                // The flag is flipped first, and the image then shows the new state.
                activity.soundEnabled = !activity.soundEnabled;
                activity.updateSoundImage(activity.soundEnabled);
                if (activity.soundEnabled) {
                    // The first time sound is switched on, the pool is created instead of playing.
                    // Later switch-ons replay soundId at full volume on both channels, with
                    // priority 0, no loop and normal rate.
                    if (activity.soundPool == null) {
                        activity.initSoundPool();
                    } else {
                        activity.soundPool.play(activity.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                } else if (activity.soundPool != null) {
                    // autoPause pauses every active stream of the pool.
                    activity.soundPool.autoPause();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * A sleep-time row: in select mode it is marked or unmarked for deletion (flag 2 / 1);
     * otherwise it opens the period's editor, with the plan's flags as the add button sends them
     * and the row's position (the adapter's tag) in the plan list, which the editor replaces or
     * removes.
     */
    private static void onSleepTimeClick(Activity activity, SleepTimePlanPresenter presenter,
            androidx.recyclerview.widget.RecyclerView.Adapter adapter, SleepTimeInfo info, int position, boolean selecting) {
        if (selecting) {
            // The flag toggles between 1 and 2, and any other value becomes 1: for example 0 gives
            // 1, 1 gives 2 and 2 gives 1.
            info.setDelMsgFlag(info.getDelMsgFlag() == 1 ? 2 : 1);
            // notifyDataSetChanged redraws the whole list, so the mark is shown on the row that
            // was changed.
            adapter.notifyDataSetChanged();
            return;
        }
        Intent intent = new Intent(activity, SleepTimeAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SleepTimeInfo", info);
        // isAddMode false tells the editor that it is changing an existing period, the one at
        // position, rather than adding a new one.
        bundle.putBoolean("isAddMode", false);
        bundle.putInt("position", position);
        bundle.putBoolean("isAlarmPlan", presenter.isAlarmPlan);
        bundle.putBoolean("isSleepMode", presenter.isSleepMode);
        bundle.putBoolean("chimeplan", presenter.isChimePlan);
        bundle.putBoolean("isLightingPlan", presenter.isLightingPlan);
        bundle.putBoolean("isJinglePlan", presenter.isSoundLightAlarmPlan);
        bundle.putBoolean("isSoundLightAlarmPlan", presenter.isTimingRecord);
        bundle.putBoolean("isTimingRecord", presenter.isAddMode);
        // The whole plan list is attached only when presenter.isSoundLightAlarmPlan is set.
        if (presenter.isSoundLightAlarmPlan) {
            bundle.putSerializable("SleepTimeInfoList", presenter.sleepTimeList);
        }
        intent.putExtras(bundle);
        // Request code 28 marks this editor's result for the calling activity.
        activity.startActivityForResult(intent, 28);
    }
}
