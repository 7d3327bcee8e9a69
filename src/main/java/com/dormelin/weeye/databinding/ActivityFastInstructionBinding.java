/*
 * Binds the activity_fast_instruction layout, which holds a RecyclerView and an included toolbar
 * that gets its own ActivityActionbarBinding. The inflate methods build the layout and pass its
 * root to bind. bind checks both ids in order before constructing the holder, whose fields are set
 * only once.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityFastInstructionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * Holds the binding for the included layout rather than the raw view, so callers reach its
     * children through it.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    private ActivityFastInstructionBinding(@NonNull LinearLayout rootView,
                                           @NonNull RecyclerView recyclerview, @NonNull ActivityActionbarBinding toolBar) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFastInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root by hand, so bind receives the new root and
     * not the parent that an attaching inflate would return.
     */
    @NonNull
    public static ActivityFastInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fast_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFastInstructionBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            // Looked up as a plain View because this id marks an included layout whose root is
            // bound separately below.
            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // Reached only when the included root was found; it is then handed to
            // ActivityActionbarBinding.bind.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            return new ActivityFastInstructionBinding((LinearLayout) rootView, recyclerview,
                    binding_toolBar);
        }
        // Reports whichever of the two ids was being looked up when the chain broke.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
