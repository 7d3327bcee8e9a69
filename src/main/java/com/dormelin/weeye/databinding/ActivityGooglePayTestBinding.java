/*
 * Gives field access to the four buttons of the activity_google_pay_test layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout without letting LayoutInflater attach
 * it, add it to the parent by hand if asked, and pass the root to bind. bind finds btnTest1 to
 * btnTest4 in order and fails on the first one missing.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ActivityGooglePayTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnTest1;

    @NonNull
    public final Button btnTest2;

    @NonNull
    public final Button btnTest3;

    @NonNull
    public final Button btnTest4;

    /**
     * Private, so only bind calls it, after all four lookups have returned non-null buttons. All
     * four parameters are Button, so their order must match bind's argument list exactly.
     */
    private ActivityGooglePayTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest1,
            @NonNull Button btnTest2, @NonNull Button btnTest3, @NonNull Button btnTest4) {
        this.rootView = rootView;
        this.btnTest1 = btnTest1;
        this.btnTest2 = btnTest2;
        this.btnTest3 = btnTest3;
        this.btnTest4 = btnTest4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGooglePayTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because it receives addView. The
     * inflater is always told not to attach, so bind receives the inflated root rather than
     * parent.
     */
    @NonNull
    public static ActivityGooglePayTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_google_pay_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGooglePayTestBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported by its ID.
        int id;
        missingId: {
            id = R.id.btnTest1;
            Button btnTest1 = rootView.findViewById(id);
            if (btnTest1 == null) {
                break missingId;
            }

            id = R.id.btnTest2;
            Button btnTest2 = rootView.findViewById(id);
            if (btnTest2 == null) {
                break missingId;
            }

            id = R.id.btnTest3;
            Button btnTest3 = rootView.findViewById(id);
            if (btnTest3 == null) {
                break missingId;
            }

            id = R.id.btnTest4;
            Button btnTest4 = rootView.findViewById(id);
            if (btnTest4 == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, and it runs only after all four
            // buttons are found.
            return new ActivityGooglePayTestBinding((LinearLayout) rootView, btnTest1, btnTest2, btnTest3, btnTest4);
        }
        // Example: with btnTest2 missing, id still holds R.id.btnTest2, so that name is reported,
        // and btnTest3 and btnTest4 are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
