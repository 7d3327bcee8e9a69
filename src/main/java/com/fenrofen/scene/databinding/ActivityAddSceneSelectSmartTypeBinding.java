/*
 * Gives typed access to the activity_add_scene_select_smart_type screen: an included action bar, a
 * CardView, an immediate-run row with its icon and label, and an auto-execution switch row. bind
 * first turns the included action bar into a nested ActivityActionbarBinding. It then resolves the
 * remaining five views by id in a fixed order. Success yields a binding with final references into
 * one view tree. A missing id ends the lookups at once and raises a NullPointerException naming
 * that id.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.scene.R;

/**
 * 选择情景智能执行
 */

public final class ActivityAddSceneSelectSmartTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding; the action bar's inner views are reached through its fields, not through
     * this class.
     */
    @NonNull
    public final ActivityActionbarBinding actionbar;

    /**
     * Named with the same run_immediate_execution stem as its row and label, but found directly
     * from the root like every other view.
     */
    @NonNull
    public final ImageView ivRightRunImmediateExecution;

    @NonNull
    public final CardView layoutAutoExecute;

    @NonNull
    public final LinearLayout layoutRunImmediateExecution;

    @NonNull
    public final LinearLayout layoutSwitchAutoExecution;

    @NonNull
    public final TextView tvRunImmediateExecution;

    private ActivityAddSceneSelectSmartTypeBinding(@NonNull LinearLayout rootView,
                                                   @NonNull ActivityActionbarBinding actionbar,
                                                   @NonNull ImageView ivRightRunImmediateExecution,
                                                   @NonNull CardView layoutAutoExecute,
                                                   @NonNull LinearLayout layoutRunImmediateExecution,
                                                   @NonNull LinearLayout layoutSwitchAutoExecution,
                                                   @NonNull TextView tvRunImmediateExecution) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.ivRightRunImmediateExecution = ivRightRunImmediateExecution;
        this.layoutAutoExecute = layoutAutoExecute;
        this.layoutRunImmediateExecution = layoutRunImmediateExecution;
        this.layoutSwitchAutoExecution = layoutSwitchAutoExecution;
        this.tvRunImmediateExecution = tvRunImmediateExecution;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddSceneSelectSmartTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddSceneSelectSmartTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-based layout parameters
        // while keeping the LinearLayout as the returned view.
        View root = inflater.inflate(R.layout.activity_add_scene_select_smart_type, parent, false);
        // parent must be non-null when attachToParent is true; the short overload always passes
        // null and false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddSceneSelectSmartTypeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The include is checked first, so its absence is reported before any other missing
            // view.
            id = R.id.actionbar;
            View actionbar = rootView.findViewById(id);
            if (actionbar == null) {
                break missingId;
            }
            // Built before the other lookups. A failure inside the nested bind propagates directly
            // and skips this method's missing-view message.
            ActivityActionbarBinding binding_actionbar = ActivityActionbarBinding.bind(actionbar);

            // A view of another class under this id throws ClassCastException at the assignment,
            // not through the break.
            id = R.id.iv_right_run_immediate_execution;
            ImageView ivRightRunImmediateExecution = rootView.findViewById(id);
            if (ivRightRunImmediateExecution == null) {
                break missingId;
            }

            // Shares its id name with the CardView in ActivityAddSceneMainBinding, but each bind
            // searches only its own root, so the lookups stay separate.
            id = R.id.layout_auto_execute;
            CardView layoutAutoExecute = rootView.findViewById(id);
            if (layoutAutoExecute == null) {
                break missingId;
            }

            id = R.id.layout_run_immediate_execution;
            LinearLayout layoutRunImmediateExecution = rootView.findViewById(id);
            if (layoutRunImmediateExecution == null) {
                break missingId;
            }

            // If this row were the first missing view, id would hold
            // R.id.layout_switch_auto_execution at the break, and tv_run_immediate_execution would
            // never be checked.
            id = R.id.layout_switch_auto_execution;
            LinearLayout layoutSwitchAutoExecution = rootView.findViewById(id);
            if (layoutSwitchAutoExecution == null) {
                break missingId;
            }

            id = R.id.tv_run_immediate_execution;
            TextView tvRunImmediateExecution = rootView.findViewById(id);
            if (tvRunImmediateExecution == null) {
                break missingId;
            }

            // All six pieces exist here; the remaining requirement is a LinearLayout root for the
            // cast.
            return new ActivityAddSceneSelectSmartTypeBinding((LinearLayout) rootView,
                    binding_actionbar, ivRightRunImmediateExecution, layoutAutoExecute,
                    layoutRunImmediateExecution, layoutSwitchAutoExecution,
                    tvRunImmediateExecution);
        }
        // Reached only through a break, with id left at the first failed lookup; getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
