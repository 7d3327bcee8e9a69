/*
 * Handles a tap on a preset point row. Index 0 selects the tapped point and reports its idx and
 * PTZ JSON to the adapter's presetListener, then redraws the list. Any other index opens a delete
 * confirmation whose OK action is a DialogClickListener2 bound to the same position.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.PrefabricationPointBean;
import com.dormelin.weeye.view.activity.setting.setup.DialogClickAction;

import java.util.ArrayList;

public final class PresetClickListener implements View.OnClickListener {
    public final PresetAdapter adapter;
    public final int position;

    public final int caseIndex;

    public PresetClickListener(PresetAdapter adapter, int position, int index) {
        this.caseIndex = index;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                PresetAdapter presetAdapter = this.adapter;
                ArrayList points = presetAdapter.points;
                // Taps are ignored while there is no listener or the adapter is in edit mode.
                if (presetAdapter.presetListener != null && !presetAdapter.editMode) {
                    // Exactly one point ends up selected. With 4 points and position 2, only index
                    // 2 gets true.
                    for (int i = 0; i < points.size(); ++i) {
                        ((PrefabricationPointBean) points.get(i)).setSelected(i == this.position);
                    }

                    presetAdapter.selectedIndex = this.position;
                    // The tapped point's PTZ data is turned into JSON, which may be null, and
                    // passed to the listener with its idx.
                    String ptzJson = app.util.CommonUtils.toJsonOrNull(((PrefabricationPointBean) points.get(presetAdapter.selectedIndex)).getPtz());
                    presetAdapter.presetListener.onPresetSelected(((PrefabricationPointBean) points.get(presetAdapter.selectedIndex)).getIdx(), ptzJson);
                    // A full refresh is needed because the previously selected row changes too,
                    // not just the tapped one.
                    presetAdapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                PresetAdapter presetAdapter = this.adapter;
                final Context context = presetAdapter.context;
                final String title = context.getString(R.string.com_delete);
                final String messageFormat = context.getString(R.string.com_pair_preset_delete_favorite);
                ArrayList points = presetAdapter.points;
                int index = this.position;
                final Object[] formatArgs = new Object[1];
                formatArgs[0] = ((PrefabricationPointBean) points.get(index)).getIdx();
                // The message is filled with the point's idx, not its list position.
                final String message = String.format(messageFormat, formatArgs);
                final String okText = context.getString(R.string.com_ok);
                DialogClickListener2 okListener = new DialogClickListener2(presetAdapter, index, 0);
                final String cancelText = context.getString(R.string.com_cancel);
                DialogClickAction cancelListener = new DialogClickAction(18);
                app.util.CommonUtils2.createMessageDialog(context, title, message, okText, okListener, cancelText, cancelListener, true);
                break;
            }
        }
    }
}
