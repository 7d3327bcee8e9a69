/*
 * Handles the checkbox on a patrol row. It adds or removes the bean at the holder's current
 * adapter position in the adapter's selectedItems. It then turns the activity's delete button on
 * when that activity's timeAdapter has any selection, and off otherwise.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.CompoundButton;

import com.fenrofen.sdk.bean.PatrolBean;
import com.dormelin.weeye.view.activity.setting.RegularlyPatrolActivity;
import com.dormelin.weeye.view.activity.setting.RegularlyPatrolCallback;

public final class PatrolItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PatrolAdapter adapter;
    public final PatrolViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PatrolAdapter patrolAdapter = adapter;
        // The position is read from the holder when the event fires rather than at bind time, so
        // the bean matches the row even after the list shifts.
        PatrolBean patrolBean = (PatrolBean) patrolAdapter.items.get(holder.getAbsoluteAdapterPosition());
        if (isChecked) {
            // add does not check for duplicates, and remove takes out only the first equal entry.
            patrolAdapter.selectedItems.add(patrolBean);
        } else {
            patrolAdapter.selectedItems.remove(patrolBean);
        }

        RegularlyPatrolCallback regularlyPatrolCallback = patrolAdapter.selectCallback;
        if (regularlyPatrolCallback != null) {
            holder.getAbsoluteAdapterPosition();
            RegularlyPatrolActivity regularlyPatrolActivity = regularlyPatrolCallback.activity;
            if (regularlyPatrolActivity.timeAdapter.selectedItems.size() > 0) {
                regularlyPatrolActivity.updateDeleteButton(true);
            } else {
                regularlyPatrolActivity.updateDeleteButton(false);
            }
        }
    }

    /**
     * The patrolBean argument is not stored; the bean is looked up by position on each change
     * instead.
     */
    public PatrolItemCheckListener(PatrolAdapter patrolAdapter, PatrolViewHolder patrolViewHolder, PatrolBean patrolBean) {
        this.adapter = patrolAdapter;
        this.holder = patrolViewHolder;

    }
}
