/*
 * Handles a click on one child row of a TimeLapseAdapter's grouped list by passing that row's
 * video and position to the adapter's TimeLapseVideoFragment. The adapter, the group and child
 * indices and a click type are fixed when the listener is built. On a click, the video is looked
 * up through the adapter's groupMap and passed with the adapter's downloadGroup and downloadChild
 * to handleItemClick. Type 0 does nothing while the adapter is in select mode, while any other
 * type forwards regardless; a null fragment forwards nothing.
 */
package com.dormelin.weeye.view.adapter;

import android.view.View;

import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;
import com.dormelin.weeye.view.fragment.TimeLapseVideoFragment;

import java.util.List;

public final class TimeLapseClickListener implements View.OnClickListener {

    public final int clickType;
    public final TimeLapseAdapter holder;
    public final int groupIndex;
    public final int childIndex;

    public TimeLapseClickListener(TimeLapseAdapter adapter, int groupIndex, int childIndex, int clickType) {
        this.clickType = clickType;
        this.holder = adapter;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(View view) {
        switch (this.clickType) {
            case 0:
                TimeLapseAdapter adapter = this.holder;
                if (!adapter.selectMode) {
                    // The lookup happens at click time, so a group or child index that no longer
                    // exists in groupMap throws here.
                    List<TimeLapseRecordingInfo> list = (List<TimeLapseRecordingInfo>) adapter.groupMap.get(this.groupIndex);
                    int childIndex2 = this.childIndex;
                    TimeLapseRecordingInfo clickedVideo = list.get(childIndex2);
                    TimeLapseVideoFragment timeLapseVideoFragment = adapter.fragment;
                    if (timeLapseVideoFragment != null) {
                        // The download position is read when the click happens, not when the
                        // listener was created.
                        int downloadingSection = adapter.downloadGroup;
                        int downloadingChild = adapter.downloadChild;

                        timeLapseVideoFragment.handleItemClick(groupIndex, childIndex, clickedVideo, downloadingSection, downloadingChild);
                        return;
                    }
                    return;
                }
                return;
            default:
                TimeLapseAdapter adapter2 = this.holder;
                List<TimeLapseRecordingInfo> list2 = (List<TimeLapseRecordingInfo>) adapter2.groupMap.get(this.groupIndex);
                int childPosition = this.childIndex;
                TimeLapseRecordingInfo clickedVideo2 = list2.get(childPosition);
                int groupPosition = this.groupIndex;
                int selectedSection = adapter2.downloadGroup;
                int selectedChild = adapter2.downloadChild;
                TimeLapseVideoFragment timeLapseVideoFragment2 = adapter2.fragment;
                if (timeLapseVideoFragment2 != null) {
                    timeLapseVideoFragment2.handleItemClick(groupPosition, childPosition, clickedVideo2, selectedSection, selectedChild);
                    return;
                }
                return;
        }
    }
}
