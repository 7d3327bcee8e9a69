/*
 * Adds the share-request list to the CustomDialog builder. The builder swaps in the
 * dialog_custom_apply layout and this dialog class. bindExtra fills the layout's RecyclerView
 * after the title, message and buttons are bound and before the layout becomes the dialog's
 * content. mode is always 0 here.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.R;
import com.fenrofen.sdk.bean.MqttMsg;

import java.util.List;

/**
 * The dialog that answers share requests: the message dialog of {@link CustomDialog} with the
 * list of requests, each ticked or not (see {@link CustomApplyAdapter}).
 */
public class CustomApplyDialog extends CustomDialog {
    public CustomApplyDialog(Context context, int themeResId) {
        super(context, themeResId, 0);
    }

    public static class Builder extends CustomDialog.Builder {
        private List<MqttMsg.MsgItem> itemList;

        public Builder(Context context) {
            super(context);
        }

        public Builder setItemList(List<MqttMsg.MsgItem> itemList) {
            this.itemList = itemList;
            return this;
        }

        @Override
        protected int layoutRes() {
            return R.layout.dialog_custom_apply;
        }

        @Override
        protected CustomDialog newDialog() {
            return new CustomApplyDialog(context, R.style.PPSDialog);
        }

        @Override
        protected void bindExtra(CustomDialog dialog, View layout) {
            RecyclerView list = layout.findViewById(R.id.recycler_view);
            // A layout without the list leaves a plain message dialog.
            if (list == null) {
                return;
            }
            // With no list given, the RecyclerView is hidden rather than left empty.
            if (itemList == null) {
                list.setVisibility(View.GONE);
                return;
            }
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(new CustomApplyAdapter(context, itemList));
        }

        @Override
        public CustomApplyDialog create() {
            // The cast holds because newDialog here returns a CustomApplyDialog.
            return (CustomApplyDialog) super.create();
        }
    }
}
