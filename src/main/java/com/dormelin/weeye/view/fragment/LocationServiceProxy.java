/*
 * Handles checkbox clicks in a customer-service row the same way as CustomerMsgClickListener, but
 * passes clicks on the row body to a supplied FragmentActionHandler instead of opening a page.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.bean.CustomerMsgForMultiSelect;
import com.dormelin.weeye.view.adapter.SelectableItem;

/**
 * Item child click listener for {@link CustomerServiceMsgFragment}: checkbox
 * clicks toggle the selection, other clicks on the item are forwarded to
 * {@link FragmentActionHandler#onItemClick}.
 */
public final class LocationServiceProxy implements BaseQuickAdapter.OnItemChildClickListener {
    public final FragmentActionHandler clickListener;
    public final CustomerServiceMsgFragment fragment;

    public LocationServiceProxy(CustomerServiceMsgFragment fragment, FragmentActionHandler clickListener) {
        this.fragment = fragment;
        this.clickListener = clickListener;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_checkbox) {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            // Selection toggles from the checkbox state before the click: checked removes the item
            // from the fragment's selectedItems and unchecked adds it, then the checkbox and
            // item.isSelected take the opposite value.
            boolean isChecked = checkBox.isChecked();
            CustomerMsgForMultiSelect item = (CustomerMsgForMultiSelect) adapter.getItem(position);
            if (isChecked) {
                this.fragment.selectedItems.remove(item);
            } else {
                this.fragment.selectedItems.add(item);
            }
            checkBox.setChecked(!isChecked);
            item.isSelected = !isChecked;
            return;
        }
        // The adapter must implement SelectableItem; clicks on the body are forwarded with the
        // same adapter, view and position only while its isSelected() returns false.
        if (view.getId() == R.id.layout && !((SelectableItem) adapter).isSelected()) {
            clickListener.onItemClick(adapter, view, position);
        }
    }
}
