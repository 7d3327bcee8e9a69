/*
 * Serves two tap targets, chosen by constructor. One is a file cell in SdShotsAdapter, which
 * starts HuntPlayBackActivity; the other is the select icon of a TimeLapseAdapter item, which
 * toggles the single selection and reports it to TimeLapseVideoFragment. Both read their adapter's
 * state when tapped, not when bound.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velrizo.smarteye.R;
import com.fenrofen.device.hunting.view.HuntPlayBackActivity;
import com.fenrofen.sdk.bean.FileInfo;
import com.fenrofen.sdk.bean.TimeLapseRecordingInfo;
import com.dormelin.weeye.view.fragment.TimeLapseVideoFragment;

import java.util.List;

import app.adapter.SectionedAdapter;

public final class TimeLapseClickListener2 implements View.OnClickListener {
    // 0: open the SD card file for playback, 1: toggle the time-lapse selection
    public final int type;
    /**
     * Kept as SectionedAdapter and cast back to SdShotsAdapter or TimeLapseAdapter according to
     * type.
     */
    public final SectionedAdapter adapter;
    public final int groupPosition;
    public final int childPosition;
    // FileInfo for type 0, the select ImageView for type 1
    public final Object target;

    public TimeLapseClickListener2(TimeLapseAdapter timeLapseAdapter, TimeLapseRecordingInfo timeLapseRecordingInfo, ImageView imageView, int i, int i2) {
        this.type = 1;
        this.adapter = timeLapseAdapter;
        this.target = imageView;
        this.groupPosition = i;
        this.childPosition = i2;
    }

    public TimeLapseClickListener2(SdShotsAdapter sdShotsAdapter, int i, int i2, FileInfo fileInfo) {
        this.type = 0;
        this.adapter = sdShotsAdapter;
        this.groupPosition = i;
        this.childPosition = i2;
        this.target = fileInfo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                SdShotsAdapter sdShotsAdapter = (SdShotsAdapter) this.adapter;
                FileInfo fileInfo = (FileInfo) this.target;
                Context context = sdShotsAdapter.context;
                // In selection mode a tap opens nothing here.
                if (!sdShotsAdapter.selectMode) {
                    // The file started is re-read from sectionMap at the stored positions, while
                    // the ".mp4" test uses the FileInfo captured at bind; "a.mp4" gives mode 1 and
                    // "a.jpg" gives mode 0.
                    FileInfo fileInfo2 = (FileInfo) ((List) sdShotsAdapter.sectionMap.get(this.groupPosition)).get(this.childPosition);
                    if (fileInfo.getPath().contains(".mp4")) {
                        HuntPlayBackActivity.start(context, fileInfo2, 1);
                    } else {
                        HuntPlayBackActivity.start(context, fileInfo2, 0);
                    }
                }
                return;
            }
            default: {
                TimeLapseAdapter timeLapseAdapter = (TimeLapseAdapter) this.adapter;
                ImageView imageView = (ImageView) this.target;
                TimeLapseVideoFragment fragment = timeLapseAdapter.fragment;
                // With no fragment attached, the tap changes nothing.
                if (fragment != null) {
                    // Tapping another item shows it as selected and passes its positions, with the
                    // adapter's current selectedInfo, to the fragment; this branch leaves
                    // selectedGroup and selectedChild unchanged.
                    if (this.groupPosition != timeLapseAdapter.selectedGroup || this.childPosition != timeLapseAdapter.selectedChild) {
                        imageView.setImageResource(R.drawable.ic_mode_selected);
                        fragment.updateSelection(this.groupPosition, this.childPosition, timeLapseAdapter.selectedInfo);
                        return;
                    }
                    imageView.setImageResource(R.drawable.ic_mode_select);
                    // Tapping the selected item clears the selection; -1 matches no position, so
                    // no row is bound as selected afterwards.
                    timeLapseAdapter.selectedGroup = -1;
                    timeLapseAdapter.selectedChild = -1;
                    timeLapseAdapter.selectedInfo = null;
                    fragment.updateSelection(-1, -1, null);
                }
                return;
            }
        }
    }
}
