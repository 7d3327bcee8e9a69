/*
 * Gives typed access to the views of the activity_test_ble layout: six buttons, a checkbox, a text
 * field, a list and an info text. inflate builds the layout and hands its root to bind. bind can
 * also be called on a tree that already holds the layout. bind looks up every required view by id
 * and either returns an instance whose view fields are all non-null or throws.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ActivityTestBleBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so a layout whose root is
     * another type fails with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final Button btn0;

    public final Button btn00;

    public final Button btn000;

    public final Button btn1;

    public final Button btn2;

    public final Button btn3;

    public final CheckBox checkbox;

    public final EditText edit;

    public final ListView recyclerView;

    public final TextView tvInfo;

    private ActivityTestBleBinding(LinearLayout rootView, Button btn0, Button btn00, Button btn000,
            Button btn1, Button btn2, Button btn3, CheckBox checkbox, EditText edit,
            ListView recyclerView, TextView tvInfo) {
        this.rootView = rootView;
        this.btn0 = btn0;
        this.btn00 = btn00;
        this.btn000 = btn000;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.checkbox = checkbox;
        this.edit = edit;
        this.recyclerView = recyclerView;
        this.tvInfo = tvInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given layout params derived from a parent.
     */
    public static ActivityTestBleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTestBleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, because LayoutInflater.inflate with true
        // returns the parent instead of the new root, and bind needs the root. The parent is still
        // passed so the root gets matching layout params.
        View root = inflater.inflate(R.layout.activity_test_ble, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTestBleBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // A break skips the return and falls through to the throw, with id still holding the
        // failed lookup. Checks run in the order written, so only the first missing view is
        // reported.
        missingId: {
            id = R.id.btn0;
            Button btn0 = (Button) rootView.findViewById(id);
            if (btn0 == null) {
                break missingId;
            }

            id = R.id.btn00;
            Button btn00 = (Button) rootView.findViewById(id);
            if (btn00 == null) {
                break missingId;
            }

            id = R.id.btn000;
            Button btn000 = (Button) rootView.findViewById(id);
            if (btn000 == null) {
                break missingId;
            }

            id = R.id.btn1;
            Button btn1 = (Button) rootView.findViewById(id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn2;
            Button btn2 = (Button) rootView.findViewById(id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn3;
            Button btn3 = (Button) rootView.findViewById(id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = (CheckBox) rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.edit;
            EditText edit = (EditText) rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            ListView recyclerView = (ListView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = (TextView) rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            return new ActivityTestBleBinding((LinearLayout) rootView, btn0, btn00, btn000, btn1,
                    btn2, btn3, checkbox, edit, recyclerView, tvInfo);
        }
        // getResourceName turns the integer id into its package:type/entry name, so a missing
        // tv_info shows up by name in the message rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
