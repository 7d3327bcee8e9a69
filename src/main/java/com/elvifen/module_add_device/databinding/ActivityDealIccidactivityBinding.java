/*
 * Gives typed access to the activity_deal_iccidactivity layout: an EditText, a TextView and the
 * included toolbar, under a ConstraintLayout root. bind looks them up in a fixed order and wraps
 * the toolbar in its own ActivityActionbarBinding. It throws a NullPointerException naming the
 * first absent id, so a returned instance holds no null fields.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityDealIccidactivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etIccid;

    /**
     * A nested binding rather than a view. Its own bind is run on the tool_bar view found under
     * this root.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvSearch;

    private ActivityDealIccidactivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etIccid, @NonNull ActivityActionbarBinding toolBar,
            @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.etIccid = etIccid;
        this.toolBar = toolBar;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDealIccidactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDealIccidactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_deal_iccidactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDealIccidactivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.et_iccid;
            EditText etIccid = rootView.findViewById(id);
            if (etIccid == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // The nested bind runs before tv_search is checked, so a failure raised inside the
            // toolbar's bind surfaces before a missing tv_search would be reported.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed. The passed root must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityDealIccidactivityBinding((ConstraintLayout) rootView, etIccid,
                    binding_toolBar, tvSearch);
        }
        // For example, if both et_iccid and tv_search are missing, et_iccid is checked first, so
        // the message names only et_iccid.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
