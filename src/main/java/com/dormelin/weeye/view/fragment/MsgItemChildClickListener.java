/*
 * Handles child clicks in the message list. A tap on the checkbox area flips the item's selection
 * and refreshes the fragment's select-all state. A tap on the row acts as a checkbox tap while the
 * adapter reports isSelected; otherwise it opens the share request dialog for the item's data.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;

import com.dormelin.weeye.view.adapter.SelectableItem;

/**
 * Implementation of the msg list item click listener for
 * {@link BaseMsgFragment}.
 */
public final class MsgItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final BaseMsgFragment fragment;

    public MsgItemChildClickListener(BaseMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        BaseMsgFragment fragments = fragment;
        // The checkbox and the item's isSelected field get the same negated value, so view and
        // data agree before updateSelectAllState runs.
        if (id == R.id.ll_checkbox) {
            CompoundButton cb = (CheckBox) view.findViewById(R.id.checkbox);
            boolean checked = cb.isChecked();
            BaseMultiSelectBean selectableItem = (BaseMultiSelectBean) adapter.getItem(position);
            boolean boolNegate = !checked;
            cb.setChecked(boolNegate);
            selectableItem.isSelected = boolNegate;
            fragments.updateSelectAllState();
        } else if (view.getId() == R.id.layout) {
            if (((SelectableItem) adapter).isSelected()) {
                View ivTip = view.findViewById(R.id.iv_tip);
                // A visible iv_tip blocks selection; otherwise the call recurses with the row's
                // ll_checkbox view, so the first branch does the toggle.
                if (ivTip == null || ivTip.getVisibility() != View.VISIBLE) {
                    View cb = view.findViewById(R.id.ll_checkbox);
                    if (cb != null) {
                        onItemChildClick(adapter, cb, position);
                    }
                }
            } else {
                fragments.showShareRequestDialog(((BaseMultiSelectBean) adapter.getItem(position)).data);
            }
        }
    }
}
