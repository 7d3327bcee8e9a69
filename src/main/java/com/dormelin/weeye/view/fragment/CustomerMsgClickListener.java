/*
 * Handles clicks inside a customer-service message row. A click on the checkbox area flips that
 * row's selection in the checkbox, the item and the fragment's selectedItems. A click on the row
 * body, while the adapter's isSelected() is false, opens the message's customer-service page by
 * routing to the web view activity with a Bundle.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.dormelin.weeye.bean.CustomerMsgForMultiSelect;
import com.dormelin.weeye.view.adapter.SelectableItem;

import app.util.CommonUtils;
import app.util.CommonUtils3;

/**
 * Click listener for {@link CustomerServiceMsgFragment}: either toggles a
 * selection checkbox, or opens the customer-service web view for the message.
 */
public final class CustomerMsgClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CustomerServiceMsgFragment fragment;

    public CustomerMsgClickListener(CustomerServiceMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        CustomerServiceMsgFragment fragment = this.fragment;
        if (id == R.id.ll_checkbox) {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            // The state is read before it is flipped: a checked box removes the item from
            // selectedItems and an unchecked one adds it, then the box and item.isSelected both
            // take the new value.
            boolean isChecked = checkBox.isChecked();
            CustomerMsgForMultiSelect item = (CustomerMsgForMultiSelect) adapter.getItem(position);
            if (isChecked) {
                fragment.selectedItems.remove(item);
            } else {
                fragment.selectedItems.add(item);
            }
            checkBox.setChecked(!isChecked);
            item.isSelected = !isChecked;
            return;
        }
        // The adapter must implement SelectableItem; while its isSelected() returns true, clicks
        // on the row body do nothing.
        if (view.getId() == R.id.layout && !((SelectableItem) adapter).isSelected()) {
            CustomerMsgForMultiSelect item2 = (CustomerMsgForMultiSelect) adapter.getItem(position);
            CustomerMessage data = item2.data;
            Bundle bundle = new Bundle();
            // The page URL is built from the host activity plus the message's work order number,
            // customer number and MQTT flag; the other keys carry the title, the types 1 and 100,
            // and the cloud type.
            bundle.putString("WEBVIEW_FILENAME", CommonUtils.buildCustomerServiceUrl(fragment.hostActivity, data.getWorkOrderNo(), data.getCustomerNo(), data.isMqtt()));
            bundle.putString("WEBVIEW_TITLE", fragment.hostActivity.getString(R.string.com_customer_service));
            bundle.putInt("WEBVIEW_TYPE", 1);
            bundle.putInt("WEBVIEW_SHOW_TYPE", 100);
            bundle.putInt("KEY_CUS_CLOUDTYPE", Integer.valueOf(data.getCloudType()));
            CommonUtils3.navigateWithBundle(bundle, "/app/activity/webview");
        }
    }
}
