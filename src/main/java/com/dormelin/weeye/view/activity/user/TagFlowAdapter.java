/*
 * Supplies chips for the feedback tag layout: each item is a String, inflated into
 * item_flow_layout and labelled with that text.
 */
package com.dormelin.weeye.view.activity.user;

import android.widget.TextView;

import com.velrizo.smarteye.R;

import java.util.ArrayList;
import java.util.HashSet;

import app.crop.view.TextViewProvider;

public final class TagFlowAdapter extends TextViewProvider {

    public final FeedbackActivity activity;

    /**
     * The items list is stored as given, and the selection set starts empty.
     */
    public TagFlowAdapter(FeedbackActivity activity, ArrayList items) {
        this.activity = activity;
        this.selectedItems = new HashSet();
        this.items = items;
    }

    @Override
    public final TextView getTextView(Object item) {
        String text = (String) item;
        // The view is inflated with tagFlowLayout as its parent for layout parameters but is not
        // attached to it.
        TextView textView = (TextView) this.activity.inflater.inflate(
                R.layout.item_flow_layout, this.activity.tagFlowLayout, false);
        textView.setText(text);
        return textView;
    }
}
