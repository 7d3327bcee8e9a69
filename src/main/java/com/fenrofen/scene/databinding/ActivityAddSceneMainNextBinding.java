/*
 * Gives typed access to the activity_add_scene_main_next screen: an included action bar, a
 * message-center row with its icon and label, and rows for device, smart and delay selection. The
 * included action bar is bound first through ActivityActionbarBinding.bind, and the result is kept
 * as a nested binding. The remaining views are then looked up one by one from the root. All
 * lookups must succeed before the binding is created. Otherwise the first missing id is reported
 * through a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.scene.R;

/**
 * 添加情景设置页面
 */

public final class ActivityAddSceneMainNextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included action bar; its inner views are resolved by that class, not
     * by this one.
     */
    @NonNull
    public final ActivityActionbarBinding actionbar;

    /**
     * Sits beside tvMessageCenter, and both are looked up from the root, though they may be nested
     * inside layoutMessageCenter.
     */
    @NonNull
    public final ImageView ivRightMessageCenter;

    @NonNull
    public final LinearLayout layoutMessageCenter;

    @NonNull
    public final LinearLayout layoutSelectDevice;

    @NonNull
    public final LinearLayout layoutSelectSmart;

    @NonNull
    public final LinearLayout layoutTimeDelay;

    @NonNull
    public final TextView tvMessageCenter;

    private ActivityAddSceneMainNextBinding(@NonNull LinearLayout rootView,
                                            @NonNull ActivityActionbarBinding actionbar,
                                            @NonNull ImageView ivRightMessageCenter,
                                            @NonNull LinearLayout layoutMessageCenter,
                                            @NonNull LinearLayout layoutSelectDevice,
                                            @NonNull LinearLayout layoutSelectSmart,
                                            @NonNull LinearLayout layoutTimeDelay,
                                            @NonNull TextView tvMessageCenter) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.ivRightMessageCenter = ivRightMessageCenter;
        this.layoutMessageCenter = layoutMessageCenter;
        this.layoutSelectDevice = layoutSelectDevice;
        this.layoutSelectSmart = layoutSelectSmart;
        this.layoutTimeDelay = layoutTimeDelay;
        this.tvMessageCenter = tvMessageCenter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddSceneMainNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddSceneMainNextBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout parameters here, so bind always gets the inflated
        // root.
        View root = inflater.inflate(R.layout.activity_add_scene_main_next, parent, false);
        // Needs a non-null parent when true. The overload without a parent passes false, so it
        // never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddSceneMainNextBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The first id checked. A missing include stops binding before any other view is
            // examined.
            id = R.id.actionbar;
            View actionbar = rootView.findViewById(id);
            if (actionbar == null) {
                break missingId;
            }
            // Binding the include here happens before the other lookups. If the include's own
            // children are missing, the error comes from the nested bind, not from this method's
            // exit path.
            ActivityActionbarBinding binding_actionbar = ActivityActionbarBinding.bind(actionbar);

            // From here on, each id is stored before its lookup. For example, if only
            // layout_select_smart were missing, the first four lookups pass, id becomes
            // R.id.layout_select_smart and the break skips layout_time_delay and
            // tv_message_center.
            id = R.id.iv_right_message_center;
            // A view found under this id must be an ImageView, or the implicit generic cast throws
            // ClassCastException.
            ImageView ivRightMessageCenter = rootView.findViewById(id);
            if (ivRightMessageCenter == null) {
                break missingId;
            }

            id = R.id.layout_message_center;
            LinearLayout layoutMessageCenter = rootView.findViewById(id);
            if (layoutMessageCenter == null) {
                break missingId;
            }

            id = R.id.layout_select_device;
            LinearLayout layoutSelectDevice = rootView.findViewById(id);
            if (layoutSelectDevice == null) {
                break missingId;
            }

            id = R.id.layout_select_smart;
            LinearLayout layoutSelectSmart = rootView.findViewById(id);
            if (layoutSelectSmart == null) {
                break missingId;
            }

            id = R.id.layout_time_delay;
            LinearLayout layoutTimeDelay = rootView.findViewById(id);
            if (layoutTimeDelay == null) {
                break missingId;
            }

            id = R.id.tv_message_center;
            TextView tvMessageCenter = rootView.findViewById(id);
            if (tvMessageCenter == null) {
                break missingId;
            }

            // Every field is non-null at this point, which matches the @NonNull declarations; the
            // root must be a LinearLayout.
            return new ActivityAddSceneMainNextBinding((LinearLayout) rootView,
                    binding_actionbar, ivRightMessageCenter, layoutMessageCenter, layoutSelectDevice,
                    layoutSelectSmart, layoutTimeDelay, tvMessageCenter);
        }
        // Only the break reaches this line, so id identifies the missing view and getResourceName
        // makes it readable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
