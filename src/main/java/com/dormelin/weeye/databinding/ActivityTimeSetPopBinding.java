/*
 * Gives typed access to the activity_time_set_pop layout: an add control, a time picker and an
 * included action bar, which is wrapped in its own ActivityActionbarBinding. inflate builds the
 * layout and delegates to bind. bind looks up each view in order and throws, naming the first one
 * that is absent.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityTimeSetPopBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView btnAdd;

    public final TimePicker timepicker;

    /**
     * This is a nested binding rather than a raw view, so the included layout's children are
     * reached through it.
     */
    public final ActivityActionbarBinding toolbar;

    private ActivityTimeSetPopBinding(RelativeLayout rootView, TextView btnAdd,
            TimePicker timepicker, ActivityActionbarBinding toolbar) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.timepicker = timepicker;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityTimeSetPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTimeSetPopBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand after inflating, so bind receives the new root instead of the
        // parent.
        View root = inflater.inflate(R.layout.activity_time_set_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTimeSetPopBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.btn_add;
            TextView btnAdd = (TextView) rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.timepicker;
            TimePicker timepicker = (TimePicker) rootView.findViewById(id);
            if (timepicker == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The view found under R.id.toolbar is the root of the included layout and goes to
            // ActivityActionbarBinding.bind. Anything that call throws propagates from here before
            // the outer binding exists.
            ActivityActionbarBinding binding_toolbar = ActivityActionbarBinding.bind(toolbar);

            return new ActivityTimeSetPopBinding((RelativeLayout) rootView, btnAdd, timepicker,
                    binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
