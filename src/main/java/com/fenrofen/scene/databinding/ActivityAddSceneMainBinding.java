/*
 * Gives typed access to the activity_add_scene_main screen, a LinearLayout holding an included
 * action bar, a CardView and three LinearLayout rows. The action bar is exposed as its own binding
 * object, built by passing the included view to ActivityActionbarBinding.bind. Its own child views
 * are resolved there, not here. inflate and bind follow the same path as the other bindings:
 * inflate, optionally attach, then resolve each id in order and throw on the first one absent.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.scene.R;

/**
 * 添加情景选择
 */

public final class ActivityAddSceneMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a View, so callers reach the action bar's children through
     * actionbar's own fields.
     */
    @NonNull
    public final ActivityActionbarBinding actionbar;

    @NonNull
    public final CardView layoutAutoExecute;

    @NonNull
    public final LinearLayout layoutAutoExecuteStatus;

    @NonNull
    public final LinearLayout layoutAutoExecuteTiming;

    @NonNull
    public final LinearLayout layoutImmediateExecution;

    private ActivityAddSceneMainBinding(@NonNull LinearLayout rootView,
                                        @NonNull ActivityActionbarBinding actionbar,
                                        @NonNull CardView layoutAutoExecute,
                                        @NonNull LinearLayout layoutAutoExecuteStatus,
                                        @NonNull LinearLayout layoutAutoExecuteTiming,
                                        @NonNull LinearLayout layoutImmediateExecution) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.layoutAutoExecute = layoutAutoExecute;
        this.layoutAutoExecuteStatus = layoutAutoExecuteStatus;
        this.layoutAutoExecuteTiming = layoutAutoExecuteTiming;
        this.layoutImmediateExecution = layoutImmediateExecution;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddSceneMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddSceneMainBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false applies the parent's layout parameters without
        // attaching, so bind sees the LinearLayout root.
        View root = inflater.inflate(R.layout.activity_add_scene_main, parent, false);
        // Manual attachment needs a non-null parent; the single-argument inflate never takes this
        // branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddSceneMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The id of the include, whose view becomes the root of the nested action bar binding.
            id = R.id.actionbar;
            // Found as a plain View, since its class is determined by the included layout, and
            // handed on unchanged to the nested bind.
            View actionbar = rootView.findViewById(id);
            if (actionbar == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. Any exception it throws leaves
            // this method directly, without passing through the missingId exit.
            ActivityActionbarBinding binding_actionbar = ActivityActionbarBinding.bind(actionbar);

            // If this CardView were missing, id would hold R.id.layout_auto_execute when the block
            // exits, and the message would name it.
            id = R.id.layout_auto_execute;
            CardView layoutAutoExecute = rootView.findViewById(id);
            if (layoutAutoExecute == null) {
                break missingId;
            }

            id = R.id.layout_auto_execute_status;
            LinearLayout layoutAutoExecuteStatus = rootView.findViewById(id);
            if (layoutAutoExecuteStatus == null) {
                break missingId;
            }

            id = R.id.layout_auto_execute_timing;
            LinearLayout layoutAutoExecuteTiming = rootView.findViewById(id);
            if (layoutAutoExecuteTiming == null) {
                break missingId;
            }

            id = R.id.layout_immediate_execution;
            LinearLayout layoutImmediateExecution = rootView.findViewById(id);
            if (layoutImmediateExecution == null) {
                break missingId;
            }

            // Reached only after the action bar binding and all four views resolved; the root must
            // also be a LinearLayout for the cast.
            return new ActivityAddSceneMainBinding((LinearLayout) rootView, binding_actionbar,
                    layoutAutoExecute, layoutAutoExecuteStatus, layoutAutoExecuteTiming,
                    layoutImmediateExecution);
        }
        // id still holds the last value assigned before the break, which is the id of the first
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
