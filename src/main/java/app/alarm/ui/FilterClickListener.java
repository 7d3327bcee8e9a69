/*
 * Handles both buttons of FilterDialog by changing the dialog's public fields directly. Action 0
 * clears every selection and unchecks every AI and event item, and leaves the dialog open. Any
 * other action makes the current AI type the playback filter, filters the records again on the
 * activity's playback page, and then dismisses the dialog.
 */
package app.alarm.ui;

import android.view.View;

import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.activity.device.ActivityActionListener;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.playback.PlaybackController2;

import app.device.FileLogger;

public final class FilterClickListener implements View.OnClickListener {
    public final int actionType;
    public final FilterDialog dialog;

    public FilterClickListener(FilterDialog filterDialog, int i) {
        actionType = i;
        dialog = filterDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = actionType;
        FilterDialog filterDialog = dialog;
        switch (i) {
            case 0:
                // -1 is the "no filter" value. When it is applied later, every record passes the
                // filter.
                filterDialog.curEventType = -1;
                filterDialog.curAiType = -1;
                filterDialog.selectedAiTypes.clear();
                filterDialog.selectedEventTypes.clear();
                filterDialog.checkedItems.clear();
                Iterator it = filterDialog.aiItemList.iterator();
                while (it.hasNext()) {
                    ((BaseItemInfo) it.next()).setCheck(false);
                }
                Iterator it2 = filterDialog.eventItemList.iterator();
                while (it2.hasNext()) {
                    ((BaseItemInfo) it2.next()).setCheck(false);
                }
                // Both adapters are refreshed so that the unchecked items are redrawn.
                filterDialog.eventAdapter.notifyDataSetChanged();
                filterDialog.aiAdapter.notifyDataSetChanged();
                break;
            default:
                ActivityActionListener activityActionListener = filterDialog.player;
                if (activityActionListener != null) {
                    // The AI selection is replaced by the single current type, so the list has
                    // exactly one element and the size check below passes. After a reset it holds
                    // [-1].
                    filterDialog.selectedAiTypes.clear();
                    filterDialog.selectedAiTypes.add(Integer.valueOf(filterDialog.curAiType));
                    int i2 = filterDialog.curEventType;
                    ArrayList arrayList = filterDialog.selectedAiTypes;
                    activityActionListener.getClass();
                    FileLogger.logWarn("MessageFilter received", "curEventType=" + i2 + " curAiTypeList=" + arrayList);
                    if (arrayList != null && arrayList.size() > 0) {
                        ((PlaybackController2) activityActionListener.payload).filterType = ((Integer) arrayList.get(0)).intValue();
                    }
                    SingleVideoPlayActivity singleVideoPlayActivity = (SingleVideoPlayActivity) activityActionListener.activity;
                    SingleVideoPlayActivity singleVideoPlayActivity2 = SingleVideoPlayActivity.instance;
                    // The records are filtered again only when the activity's current page is 1.
                    // Otherwise only the stored filterType changes.
                    if (singleVideoPlayActivity.getCurrentPosition() == 1) {
                        PlaybackController2 playbackController2 = (PlaybackController2) singleVideoPlayActivity.playController.getPlayModeAt(1);
                        // filterType is read from the play mode at index 1, not from the payload
                        // written above.
                        int i3 = playbackController2.filterType;
                        ArrayList list = playbackController2.records;
                        ArrayList arrayList2 = new ArrayList();
                        if (list != null && list.size() > 0) {
                            // -1 keeps the whole list. Any other value keeps only records whose
                            // recordType equals it. Example: filterType 3 with record types [3, 5,
                            // 3] gives the two records of type 3. Null or empty records give an
                            // empty list.
                            if (i3 == -1) {
                                arrayList2 = list;
                            } else {
                                for (int i4 = 0; i4 < list.size(); i4++) {
                                    VideoTimeRecord videoTimeRecord = (VideoTimeRecord) list.get(i4);
                                    if (videoTimeRecord.recordType == i3) {
                                        arrayList2.add(videoTimeRecord);
                                    }
                                }
                            }
                        }
                        singleVideoPlayActivity.onRecordListLoaded(1, arrayList2);
                    }
                }
                // The dialog is dismissed even when player is null, in which case no filter was
                // applied.
                filterDialog.dismiss();
                break;
        }
    }
}
