/*
 * Binds the item_test_case layout, a LinearLayout holding five TextViews, to typed fields. inflate
 * creates the root detached, optionally adds it to the given parent, and hands it to bind. bind
 * finds each TextView by ID and fails fast on the first one missing, reporting its resource name.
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

public final class ItemTestCaseBinding implements ViewBinding {
    /**
     * getRoot returns this as a LinearLayout, so no cast is needed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCaseCreate;

    @NonNull
    public final TextView tvCaseDelete;

    @NonNull
    public final TextView tvCaseDetails;

    @NonNull
    public final TextView tvCaseName;

    @NonNull
    public final TextView tvCaseResult;

    private ItemTestCaseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCaseCreate,
            @NonNull TextView tvCaseDelete, @NonNull TextView tvCaseDetails,
            @NonNull TextView tvCaseName, @NonNull TextView tvCaseResult) {
        this.rootView = rootView;
        this.tvCaseCreate = tvCaseCreate;
        this.tvCaseDelete = tvCaseDelete;
        this.tvCaseDetails = tvCaseDetails;
        this.tvCaseName = tvCaseName;
        this.tvCaseResult = tvCaseResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTestCaseBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload, which leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestCaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false at inflation. The root is added to the parent by hand below,
        // so callers always get the layout's own root back.
        View root = inflater.inflate(R.layout.item_test_case, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTestCaseBinding bind(@NonNull View rootView) {
        int id;
        // A null result from any lookup jumps past the return. Since id was set just before that
        // lookup, the throw names the right view.
        missingId: {
            id = R.id.tvCaseCreate;
            TextView tvCaseCreate = rootView.findViewById(id);
            if (tvCaseCreate == null) {
                break missingId;
            }

            id = R.id.tvCaseDelete;
            TextView tvCaseDelete = rootView.findViewById(id);
            if (tvCaseDelete == null) {
                break missingId;
            }

            id = R.id.tvCaseDetails;
            TextView tvCaseDetails = rootView.findViewById(id);
            if (tvCaseDetails == null) {
                break missingId;
            }

            id = R.id.tvCaseName;
            TextView tvCaseName = rootView.findViewById(id);
            if (tvCaseName == null) {
                break missingId;
            }

            id = R.id.tvCaseResult;
            TextView tvCaseResult = rootView.findViewById(id);
            if (tvCaseResult == null) {
                break missingId;
            }

            // The LinearLayout cast comes last. A root of another type fails here even when all
            // five TextViews exist.
            return new ItemTestCaseBinding((LinearLayout) rootView, tvCaseCreate, tvCaseDelete,
                    tvCaseDetails, tvCaseName, tvCaseResult);
        }
        // The error message carries the resource name of the missing ID instead of its integer
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
