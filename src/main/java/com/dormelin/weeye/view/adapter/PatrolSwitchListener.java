/*
 * Handles the enable switch on a patrol row, outside edit mode. A toggle made while the switch is
 * enabled writes 1 or 0 into the row's bean and into the activity's timeAdapter entry at the bound
 * position. It then serialises the whole list to JSON and sends it with
 * DeviceManager.setDeviceAttribute, passing a RegularlyPatrolCallback of mode 1 for the reply.
 */
package com.dormelin.weeye.view.adapter;

import android.widget.CompoundButton;

import com.fenrofen.sdk.bean.PatrolBean;
import com.dormelin.weeye.view.activity.setting.RegularlyPatrolActivity;
import com.dormelin.weeye.view.activity.setting.RegularlyPatrolCallback;

import java.util.ArrayList;

import app.callback11.DeviceManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

public final class PatrolSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PatrolAdapter adapter;
    public final PatrolBean bean;
    public final int position;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PatrolAdapter patrolAdapter = adapter;
        // In edit mode the switch is only display, so changes are ignored.
        if (patrolAdapter.editMode) {
            return;
        }
        // onBindViewHolder disables the switch around its own setChecked calls, so only changes
        // made while enabled update and send the list.
        if (compoundButton.isEnabled()) {
            if (isChecked) {
                this.bean.setEnable(1);
            } else {
                this.bean.setEnable(0);
            }
            RegularlyPatrolCallback regularlyPatrolCallback = patrolAdapter.enableCallback;
            RegularlyPatrolActivity regularlyPatrolActivity = regularlyPatrolCallback.activity;
            ArrayList arrayList = regularlyPatrolActivity.timeAdapter.items;
            if (null == arrayList) {
                return;
            }
            int i = 0;
            // The index is the position captured at bind time.
            int index = position;
            if (i < arrayList.size()) {
                if (isChecked) {
                    ((PatrolBean) arrayList.get(index)).setEnable(1);
                } else {
                    ((PatrolBean) arrayList.get(index)).setEnable(0);
                }
            }
            // The entire list is sent, not just the changed entry, using fastjson's global
            // serializer config.
            DeviceManager.getInstance().setDeviceAttribute(JSON.toJSON(arrayList, SerializeConfig.globalInstance).toString(), new RegularlyPatrolCallback(regularlyPatrolActivity, 1));


        }

    }

    public PatrolSwitchListener(PatrolAdapter patrolAdapter, PatrolBean patrolBean, int i) {
        this.adapter = patrolAdapter;
        this.bean = patrolBean;
        this.position = i;

    }
}
