/*
 * Handles three clicks on LeaveMessageActivity2 by type: 0 shows the record layout, 1 hides it,
 * and any other type opens a bottom dialog for picking a duration. Showing and opening are skipped
 * when CommonUtils3.isFastClick reports a rapid repeat, but hiding always runs. The bottom dialog,
 * its list and its adapter are built on first use and stored on the activity; later opens only
 * sync the adapter's selection.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils3;
import app.dialog2.BottomDialog;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;

import java.util.List;

public final class RecordLayerClickListener implements View.OnClickListener {
    public final int type;
    public final LeaveMessageActivity2 activity;

    public RecordLayerClickListener(LeaveMessageActivity2 activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                // A rapid repeated tap is ignored, so the layout is not shown twice.
                if (!CommonUtils3.isFastClick()) {
                    this.activity.ll_record.setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                this.activity.ll_record.setVisibility(View.GONE);
                return;
            default:
                if (!CommonUtils3.isFastClick()) {
                    LeaveMessageActivity2 leaveMessageActivity23 = this.activity;
                    // smartReplyListener holds the BottomDialog, and null means it has not been
                    // built yet. On that first open, the inflated view, the RecyclerView, a
                    // duration adapter seeded with selectedDuration and the item click listener
                    // are all set up.
                    if (leaveMessageActivity23.smartReplyListener == null) {
                        View view = LayoutInflater.from(leaveMessageActivity23).inflate(R.layout.bottom_dialog_list, null, false);
                        leaveMessageActivity23.smartReplyListener = new BottomDialog(leaveMessageActivity23, view, true);
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
                        leaveMessageActivity23.durationAdapter = new ItemSelectSecondAdapter(leaveMessageActivity23, leaveMessageActivity23.selectedDuration);
                        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
                        recyclerView.setAdapter(leaveMessageActivity23.durationAdapter);
                        leaveMessageActivity23.durationAdapter.setNewData((List) leaveMessageActivity23.durationItems);
                        leaveMessageActivity23.durationAdapter.setOnItemClickListener(new LeaveMessageItemClickListener(leaveMessageActivity23));
                    } else {
                        // On later opens, the adapter's selectedItem is reset from the activity's
                        // selectedDuration and the list is redrawn, so the highlight matches the
                        // current value. A null adapter is skipped.
                        ItemSelectSecondAdapter itemSelectSecondAdapter = leaveMessageActivity23.durationAdapter;
                        if (itemSelectSecondAdapter != null) {
                            itemSelectSecondAdapter.selectedItem = leaveMessageActivity23.selectedDuration;
                            itemSelectSecondAdapter.notifyDataSetChanged();
                        }
                    }
                    // show runs on both paths, and only after the dialog is known to exist.
                    leaveMessageActivity23.smartReplyListener.show();
                }
                return;
        }
    }
}
