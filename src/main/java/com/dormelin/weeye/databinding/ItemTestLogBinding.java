/*
 * Holds typed references to the three TextViews of the item_test_log layout, whose root is a
 * LinearLayout. inflate makes a detached root, attaches it only if asked, and passes it to bind.
 * bind finds all three views by ID or throws naming the first one missing.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemTestLogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLogName;

    @NonNull
    public final TextView tvLogResult;

    @NonNull
    public final TextView tvLogTime;

    private ItemTestLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogName,
            @NonNull TextView tvLogResult, @NonNull TextView tvLogTime) {
        this.rootView = rootView;
        this.tvLogName = tvLogName;
        this.tvLogResult = tvLogResult;
        this.tvLogTime = tvLogTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTestLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so it is returned as itself. It is added to parent below
        // only on request, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.item_test_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTestLogBinding bind(@NonNull View rootView) {
        int id;
        // If any of the three lookups returns null, control leaves this block with id set to that
        // view's ID, skipping the return.
        missingId: {
            id = R.id.tvLogName;
            TextView tvLogName = rootView.findViewById(id);
            if (tvLogName == null) {
                break missingId;
            }

            id = R.id.tvLogResult;
            TextView tvLogResult = rootView.findViewById(id);
            if (tvLogResult == null) {
                break missingId;
            }

            id = R.id.tvLogTime;
            TextView tvLogTime = rootView.findViewById(id);
            if (tvLogTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three views are found. A different
            // root type throws ClassCastException here.
            return new ItemTestLogBinding((LinearLayout) rootView, tvLogName, tvLogResult,
                    tvLogTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
