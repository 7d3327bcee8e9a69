/*
 * Carries dialog choices and async results back into PairCloudPlayBackFragment, with one instance
 * per role and `type` choosing what accept does. onFilterConfirmed copies the chosen filter into
 * the fragment's playBackState, builds the query held in syncLock from it and reloads the alarm
 * list through alarmPresenter. onChoice deletes the cloud data of the selected day, and accept
 * handles refresh, download, share and failure results. All three read the controller at index 1
 * of playBackState, and its isCloudVersionValid flag picks refresh mode 2 or 1 and which delete
 * call is made.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.SparseArray;

import com.kongzue.dialogx.dialogs.PopTip;
import com.velrizo.smarteye.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.alarm.ui.FilterConfirmCallback;
import app.callback11.DeviceManager;
import app.core.ChannelUtils;
import app.EmptyStateB;
import app.util.function.ValueConsumer;
import app.device.FileLogger;
import app.playback.CloudPlaybackPresenter;
import app.util.ChoiceDialogListener;
import app.util.CommonUtils;

public final class PairCloudPlaybackListener implements FilterConfirmCallback, ValueConsumer,
        ChoiceDialogListener {
    /**
     * Chooses the accept branch: 1 to 9 have their own cases, and any other value falls to the
     * default branch, which expects an EmptyStateB and refreshes the alarm list.
     */
    public final int type;
    public final PairCloudPlayBackFragment fragment;

    public PairCloudPlaybackListener(PairCloudPlayBackFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onFilterConfirmed(int selectEventType, ArrayList aiTypeList, ArrayList tagNameList, List tagTypeList) {
        FileLogger.logError("wwk", "eventType = " + selectEventType);
        for (int i = 0; i < aiTypeList.size(); i++) {
            FileLogger.logError("wwk", "aiTypeList = " + aiTypeList.get(i));
        }
        for (int i = 0; i < tagNameList.size(); i++) {
            FileLogger.logError("wwk", "tagNameList = " + tagNameList.get(i));
        }
        for (int i = 0; i < tagTypeList.size(); i++) {
            FileLogger.logError("wwk", "tagTypeList = " + tagTypeList.get(i));
        }
        // The selections are stored on playBackState first because the request arrays below are
        // read back from playBackState.eventList and recordList; tagTypeList is kept in fileList
        // but never put into the request.
        fragment.playBackState.lastIndex = selectEventType;
        fragment.playBackState.eventList = aiTypeList;
        fragment.playBackState.recordList = tagNameList;
        fragment.playBackState.fileList = tagTypeList;

        var req = fragment.syncLock;
        // -1 means no event filter, so eventTypes is cleared instead of looked up.
        if (selectEventType == -1) {
            req.eventTypes = null;
        } else {
            // The cache is created on first use, and each event type's matched message types are
            // computed once; choosing type 3 twice calls getMatchedMsgTypes only the first time.
            if (fragment.eventTypeCache == null) {
                fragment.eventTypeCache = new SparseArray<>(16);
            }
            if (fragment.eventTypeCache.get(selectEventType) == null) {
                int[] msgTypes = ChannelUtils.INSTANCE.getMatchedMsgTypes(selectEventType);
                fragment.eventTypeCache.put(selectEventType, msgTypes);
            }
            req.eventTypes = (int[]) fragment.eventTypeCache.get(selectEventType);
        }

        List<Integer> iDeploySourcesList = fragment.playBackState.eventList;
        // An empty list gives null rather than a zero-length array, and the loop then runs zero
        // times, so it never writes into null; a list [5, 7] gives int[]{5, 7}.
        req.subEventTypes = iDeploySourcesList.isEmpty() ? null : new int[iDeploySourcesList.size()];
        for (int i = 0; i < iDeploySourcesList.size(); i++) {
            req.subEventTypes[i] = iDeploySourcesList.get(i);
        }
        List<String> valuesList = fragment.playBackState.recordList;
        req.serviceTypes = valuesList.isEmpty() ? null : new String[valuesList.size()];
        for (int i = 0; i < valuesList.size(); i++) {
            req.serviceTypes[i] = valuesList.get(i);
        }
        // The date is set before updatePageData and refresh so the reload targets the fragment's
        // current day.
        fragment.alarmPresenter.selectedDate = fragment.currentDate;
        fragment.alarmPresenter.updatePageData(req);

        // Both refresh indicators are turned on here, and nothing in this method turns them off
        // again.
        fragment.swipeRefreshLayout.setRefreshing(true);
        fragment.swipeRefreshLayoutFour.setRefreshing(true);
        CloudPlaybackPresenter player = (CloudPlaybackPresenter) fragment.playBackState.getController(1);
        // Mode 2 is used when the cloud version is valid, otherwise 1; accept's default branch
        // uses the same rule.
        int direction = player.isCloudVersionValid ? 2 : 1;
        fragment.alarmPresenter.refresh(direction, fragment.alarmAdapter.getData());
        // The popup is dismissed only when it exists and is showing, so a null popup is skipped.
        Dialog frag = fragment.alarmListPopup;
        if (frag != null && frag.isShowing()) {
            fragment.alarmListPopup.dismiss();
        }
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String... strings) {
        // Without a selected date nothing is deleted, and the dialog is also left open.
        if (fragment.currentDate == null) return;
        // The date is captured once so the formatted string and both callbacks use the same value,
        // even if fragment.currentDate changes before the result arrives.
        final Date currentDate = fragment.currentDate;

        // The date is formatted as yyyyMMdd, for example 20240105, before it is sent with the
        // delete request.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String date = sdf.format(currentDate);

        CloudPlaybackPresenter player = (CloudPlaybackPresenter) fragment.playBackState.getController(1);
        // The cloud version check chooses between the event-day delete and the video-day delete, and
        // each gets its own callback.
        if (player.isCloudVersionValid) {
            DeviceManager.getInstance().deleteEventsByDay(fragment.playBackState.cameraInfo.getDeviceID(), date, new DeleteResultCallback(fragment, currentDate, player, 1));
        } else {
            DeviceManager.getInstance().removeCloudVideoDay(fragment.playBackState.cameraInfo.getDeviceID(), date, new FragmentResultCallback(fragment,
                    currentDate, 3));
        }
        // The dialog closes as soon as the request is sent, without waiting for its result, which
        // goes to the callback built above.
        dialogInterface.dismiss();
    }
    @Override
    public void accept(Object value) {
        // Each branch casts value to the type it expects, so a value of another type throws
        // ClassCastException.
        switch (this.type) {
            default: {
                EmptyStateB emptyStateB = (EmptyStateB) value;
                PairCloudPlayBackFragment pairCloudPlayBackFragment = fragment;
                if (pairCloudPlayBackFragment.alarmPresenter != null) {
                    CloudPlaybackPresenter cloudPlaybackPresenter = (CloudPlaybackPresenter) pairCloudPlayBackFragment.playBackState.getController(1);
                    fragment.alarmPresenter.refresh(cloudPlaybackPresenter.isCloudVersionValid ? 2 : 1, fragment.alarmAdapter.getData());
                }
                break;
            }
            case 1: {
                Boolean bool = (Boolean) value;
                PopTip dialogBuilder = PopTip.show(fragment.getString(R.string.toast_download_success));

                // Cases 1 and 3 show the same success tip and differ only in the number given to
                // TypedEventHandler (10 or 7); cases 2 and 4 do the same for failure with 11 and
                // 8.
                dialogBuilder.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_success, 10));
                dialogBuilder.show();
                dialogBuilder.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
                break;
            }
            case 2: {
                Throwable th = (Throwable) value;
                PopTip dialogBuilder = PopTip.show(fragment.getString(R.string.save_fail));

                dialogBuilder.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_fail, 11));
                dialogBuilder.show();
                dialogBuilder.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
                break;
            }
            case 3: {
                Boolean bool = (Boolean) value;
                PopTip dialogBuilder = PopTip.show(fragment.getString(R.string.toast_download_success));

                dialogBuilder.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_success, 7));
                dialogBuilder.show();
                dialogBuilder.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
                break;
            }
            case 4: {
                Throwable th2 = (Throwable) value;
                PopTip dialogBuilder = PopTip.show(fragment.getString(R.string.save_fail));

                dialogBuilder.setCustomView(new TypedEventHandler(R.layout.layout_dialogx_poptip_fail, 8));
                dialogBuilder.show();
                dialogBuilder.setBackgroundColor(fragment.getResources().getColor(R.color.transparent));
                break;
            }
            case 5: {
                java.util.ArrayList arrayList = (java.util.ArrayList) value;
                // Only the list's first file is shared, so an empty list throws
                // IndexOutOfBoundsException.
                CommonUtils.shareVideo(fragment.requireActivity(), (File) arrayList.get(0));
                break;
            }
            case 6: {
                Throwable th3 = (Throwable) value;
                // Cases 6, 8 and 9 ignore the Throwable itself and show the same generic failure
                // toast.
                fragment.showToast(R.string.toast_fail);
                break;
            }
            case 7: {
                java.util.ArrayList arrayList2 = (java.util.ArrayList) value;
                CommonUtils.shareMultipleFiles(fragment.requireActivity(), arrayList2);
                break;
            }
            case 8: {
                Throwable th4 = (Throwable) value;
                fragment.showToast(R.string.toast_fail);
                break;
            }
            case 9: {
                Throwable th5 = (Throwable) value;
                fragment.showToast(R.string.toast_fail);
                break;
            }
        }
    }
}
