/*
 * Opens one of two bottom-sheet pickers on the lock-protect screen, chosen by the mode given to
 * the constructor: mode 0 lists the activity's attemptOptions, and any other mode lists its
 * durationOptions. Each picker is built on the first click and kept on the activity
 * (resultCallback with retryAdapter, or bottomDialog with durationAdapter). Later clicks reuse
 * that dialog and only copy the activity's current selection into the adapter before showing it.
 * Taps on list items go to separate item-click listeners bound to the activity.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;

import java.util.List;

import app.dialog2.BottomDialog;

/**
 * Keeps no state of its own beyond mode and activity; all dialogs, adapters and selections live in
 * fields on the activity.
 */
public final class LockProtectClickListener implements View.OnClickListener {
    public final int mode;
    public final LockProtectActivity activity;

    public LockProtectClickListener(LockProtectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                LockProtectActivity activity = this.activity;
                // resultCallback doubles as the built-once flag for the attempts dialog;
                // retryAdapter is created in the same branch, so the else branch normally finds it
                // set.
                if (activity.resultCallback == null) {
                    // Inflated with a null parent and attachToRoot false, so the root view is
                    // handed to BottomDialog unattached.
                    View dialog = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false);
                    activity.resultCallback = new BottomDialog(activity, dialog, true);
                    RecyclerView dialogRecycle = dialog.findViewById(R.id.rv_list);
                    // The adapter starts with the activity's current selection, then receives the
                    // option list as its data.
                    activity.retryAdapter = new ItemSelectSecondAdapter(activity, activity.selectedAttempts);
                    OooO0o_2.OooOoO0(dialogRecycle);
                    dialogRecycle.setAdapter(activity.retryAdapter);
                    activity.retryAdapter.setNewData((List) activity.attemptOptions);
                    activity.retryAdapter.setOnItemClickListener(new LockProtectItemClickListener(activity));
                } else {
                    // Dialog already built: only refresh the current selection.
                    ItemSelectSecondAdapter adapter = activity.retryAdapter;
                    if (adapter != null) {
                        adapter.selectedItem = activity.selectedAttempts;
                        adapter.notifyDataSetChanged();
                    }
                }
                // Runs after both branches, so the dialog is shown whether it was just built or
                // reused.
                activity.resultCallback.show();
                break;
            // Any mode other than 0 mirrors the mode 0 branch, using the duration dialog, adapter,
            // selection and option fields instead.
            default:
                activity = this.activity;
                if (activity.bottomDialog == null) {
                    View dialog = LayoutInflater.from(activity).inflate(R.layout.bottom_dialog_list, null, false);
                    activity.bottomDialog = new BottomDialog(activity, dialog, true);
                    RecyclerView dialogRecycle = dialog.findViewById(R.id.rv_list);
                    activity.durationAdapter = new ItemSelectSecondAdapter(activity, activity.selectedDuration);
                    OooO0o_2.OooOoO0(dialogRecycle);
                    dialogRecycle.setAdapter(activity.durationAdapter);
                    activity.durationAdapter.setNewData((List) activity.durationOptions);
                    activity.durationAdapter.setOnItemClickListener(new LockProtectItemClickListener2(activity));
                } else {
                    ItemSelectSecondAdapter adapter = activity.durationAdapter;
                    if (adapter != null) {
                        adapter.selectedItem = activity.selectedDuration;
                        adapter.notifyDataSetChanged();
                    }
                }
                activity.bottomDialog.show();
        }
    }
}
