/*
 * Lists scheduled patrol times in RegularlyPatrolActivity. Each row shows a time and an enable
 * switch, plus a checkbox in edit mode. Binding attaches PatrolSwitchListener,
 * PatrolItemCheckListener and an ActionClickListener to the row's bean. The fields are public and
 * set from outside: activity must be set before rows are created, and selectedItems before binding
 * in edit mode.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActionClickListener;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.PatrolBean;
import com.dormelin.weeye.view.activity.setting.RegularlyPatrolActivity;
import com.dormelin.weeye.view.activity.setting.RegularlyPatrolCallback;

import java.util.ArrayList;

import app.util.DisplayUtils;

public final class PatrolAdapter extends RecyclerView.Adapter {
    /**
     * A null list counts as empty in getItemCount.
     */
    public ArrayList items;
    public RegularlyPatrolActivity activity;
    public boolean editMode;
    public ArrayList selectedItems;
    public RegularlyPatrolCallback selectCallback;
    public RegularlyPatrolCallback enableCallback;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatrolViewHolder patrolViewHolder = (PatrolViewHolder) holder;
        PatrolBean patrolBean = (PatrolBean) items.get(position);
        // The time text gets a leading space before the bean's value.
        patrolViewHolder.timeText.setText(" " + patrolBean.getT());
        RegularlyPatrolActivity regularlyPatrolActivity = activity;
        regularlyPatrolActivity.getResources().getDimensionPixelSize(R.dimen.new_list_page_margin);
        patrolViewHolder.enableSwitch.setTag(patrolBean.getEnable());
        if (patrolBean.getEnable() == 1) {
            // A recycled holder still carries the previous row's switch listener, and
            // PatrolSwitchListener acts only while the button is enabled, so the switch is
            // disabled around setChecked to keep this programmatic change from being sent to the
            // device.
            patrolViewHolder.enableSwitch.setEnabled(false);
            patrolViewHolder.enableSwitch.setChecked(true);
            patrolViewHolder.enableSwitch.setEnabled(true);
        } else {
            patrolViewHolder.enableSwitch.setEnabled(false);
            patrolViewHolder.enableSwitch.setChecked(false);
            patrolViewHolder.enableSwitch.setEnabled(true);
        }

        if (this.editMode) {
            patrolViewHolder.checkLayout.setVisibility(View.VISIBLE);
            // In edit mode the switch stays disabled, and the content is shifted left by 50 dp to
            // make room for the checkbox column.
            patrolViewHolder.enableSwitch.setEnabled(false);
            patrolViewHolder.checkBox.setEnabled(true);
            patrolViewHolder.contentLayout.setTranslationX(-DisplayUtils.dpToPxInt(50, regularlyPatrolActivity));
            // contains uses equals, so an equal bean instance counts as selected.
            if (this.selectedItems.contains(this.items.get(position))) {
                patrolViewHolder.checkBox.setEnabled(false);
                patrolViewHolder.checkBox.setChecked(true);
                patrolViewHolder.checkBox.setEnabled(true);
            } else {
                patrolViewHolder.checkBox.setEnabled(false);
                patrolViewHolder.checkBox.setChecked(false);
                patrolViewHolder.checkBox.setEnabled(true);
            }
            patrolViewHolder.checkBox.setOnCheckedChangeListener(new PatrolItemCheckListener(this, patrolViewHolder, patrolBean));
        } else {
            patrolViewHolder.checkLayout.setVisibility(View.GONE);
            patrolViewHolder.enableSwitch.setEnabled(true);
            patrolViewHolder.checkBox.setEnabled(false);
            // Leaving edit mode undoes the leftward shift only when one is present.
            if (patrolViewHolder.contentLayout.getTranslationX() < 0.0f) {
                patrolViewHolder.contentLayout.setTranslationX(0.0f);
            }
        }
        patrolViewHolder.enableSwitch.setOnCheckedChangeListener(new PatrolSwitchListener(this, patrolBean, position));
        patrolViewHolder.contentLayout.setOnClickListener(new ActionClickListener(this, patrolBean, patrolViewHolder, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the activity as context, so activity must be set first.
        View inflatedView = LayoutInflater.from(activity).inflate(R.layout.item_home_time_two, parent, false);
        PatrolViewHolder patrolViewHolder = new PatrolViewHolder(inflatedView);
        patrolViewHolder.timeText = (TextView) inflatedView.findViewById(R.id.text_time1);
        patrolViewHolder.enableSwitch = (SwitchButton) inflatedView.findViewById(R.id.time_switchchk);
        patrolViewHolder.contentLayout = (RelativeLayout) inflatedView.findViewById(R.id.layout_time);
        patrolViewHolder.checkLayout = (RelativeLayout) inflatedView.findViewById(R.id.ll_checkbox);
        patrolViewHolder.checkBox = (CheckBox) inflatedView.findViewById(R.id.checkbox);
        // The holder is also stored as the row view's tag.
        inflatedView.setTag(patrolViewHolder);
        return patrolViewHolder;
    }
}
