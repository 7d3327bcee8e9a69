/*
 * Adapter for a string list in TestBleActivity. Each row is a TextView showing one item, and
 * tapping it fires DebugActionClickListener kind 0 with that string and its position.
 */
package com.dormelin.weeye.view.activity.debug;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class StringListAdapter extends ArrayAdapter<String> {
    public final TestBleActivity activity;

    /**
     * The first argument is kept for inflating rows; the second only serves as the superclass
     * context.
     */
    public StringListAdapter(TestBleActivity testBleActivity, TestBleActivity context) {
        super(context, 17367043);
        this.activity = testBleActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view2;
        if (convertView == null) {
            view2 = this.activity.getLayoutInflater().inflate(17367043, parent, false);
        } else {
            view2 = convertView;
        }
        TextView textView = (TextView) view2;
        String str = (String) getItem(position);
        textView.setText(str);
        textView.setOnClickListener(new DebugActionClickListener(this, str, position, 0));
        return view2;
    }
}
