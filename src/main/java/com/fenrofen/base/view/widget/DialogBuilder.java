/*
 * Builds a SpeechVolumeDialog from the dialog_apply layout, using the public fields set before
 * create() is called. Those fields are the title, optional positive and negative texts with their
 * listeners, an optional message, and a list of MqttMsg.MsgItem entries. items must not be null,
 * because its size is always read. Two or more items fill a RecyclerView through a
 * FamilyListAdapter, exactly one shows its name in a single text view, and none shows neither. The
 * finished dialog keeps a reference to this builder in its volumeView field.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.MqttMsg;

import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public final class DialogBuilder {
    public FamilyListAdapter adapter;
    public Context context;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnClickListener positiveListener;
    public List items;
    public String title;
    public String positiveText;
    public String negativeText;
    public String message;

    public final SpeechVolumeDialog create() {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        SpeechVolumeDialog dialog = new SpeechVolumeDialog(this.context, R.style.PPSDialog);
        // Touching outside the window does not cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        View layout = inflater.inflate(R.layout.dialog_apply, null);
        ((TextView) layout.findViewById(R.id.title)).setText(this.title);
        // A null positive text hides the whole positive button container. A non-null text with a
        // null listener shows the button but attaches no click handler.
        if (this.positiveText != null) {
            ((TextView) layout.findViewById(R.id.positiveButton)).setText(this.positiveText);
            if (this.positiveListener != null) {
                // ButtonClickListener gets index 0 for the positive button and 1 for the negative
                // one, together with this builder and the dialog.
                layout.findViewById(R.id.positiveButton).setOnClickListener(new ButtonClickListener(this, dialog, 0));
            }
            // With no negative listener, the positive button is widened to 150 dp, converted to
            // pixels for this context.
            if (this.negativeListener == null) {
                ((TextView) layout.findViewById(R.id.positiveButton)).setWidth(DisplayUtils.dpToPxInt(150, this.context));
            }
        } else {
            layout.findViewById(R.id.positiveButton_layout).setVisibility(View.GONE);
        }
        if (this.negativeText != null) {
            ((TextView) layout.findViewById(R.id.negativeButton)).setText(this.negativeText);
            if (this.negativeListener != null) {
                layout.findViewById(R.id.negativeButton).setOnClickListener(new ButtonClickListener(this, dialog, 1));
                // Unlike the positive branch, this widening also needs the negative listener,
                // because the check sits inside that branch.
                if (this.positiveListener == null) {
                    ((TextView) layout.findViewById(R.id.negativeButton)).setWidth(DisplayUtils.dpToPxInt(150, this.context));
                }
            }
        } else {
            layout.findViewById(R.id.negativeButton_layout).setVisibility(View.GONE);
        }
        if (this.message != null) {
            ((TextView) layout.findViewById(R.id.message)).setText(this.message);
        }
        // The tip view is hidden on every build, whatever the fields hold.
        layout.findViewById(R.id.message_tip).setVisibility(View.GONE);
        // Example: three items go to the RecyclerView, one item goes to tvSingleFamily, and zero
        // items leave both views untouched.
        if (this.items.size() > 1) {
            RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
            List data = this.items;
            FamilyListAdapter adapter = new FamilyListAdapter();
            new ArrayList();
            adapter.context = this.context;
            // The adapter shares the builder's list reference instead of taking a copy.
            adapter.items = data;
            this.adapter = adapter;
            androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
            recyclerView.setAdapter(this.adapter);
        } else if (this.items.size() == 1) {
            TextView single = (TextView) layout.findViewById(R.id.tvSingleFamily);
            single.setVisibility(View.VISIBLE);
            // The cast requires MqttMsg.MsgItem elements; any other element type throws
            // ClassCastException here.
            single.setText(((MqttMsg.MsgItem) this.items.get(0)).name);
        }
        dialog.setContentView(layout);
        dialog.volumeView = this;
        return dialog;
    }
}
