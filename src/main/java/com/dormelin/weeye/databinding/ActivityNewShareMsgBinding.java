/*
 * Binds the activity_new_share_msg layout, keeping its root LinearLayout and four child views: a
 * FrameLayout container, a ConstraintLayout, a TextView and a plain View. inflate builds the
 * hierarchy, optionally attaches it to a parent, and returns bind's result. bind checks the four
 * ids in order and throws on the first one missing, so a returned binding has every field set.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * A view binding class for the layout file activity_new_share_msg.xml.
 */
public final class ActivityNewShareMsgBinding implements ViewBinding {
    /**
     * Root exposed through getRoot; bind casts the view it receives to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout rlBottom;

    @NonNull
    public final TextView tvDelete;

    /**
     * Held only as a plain View, so bind accepts whatever widget R.id.v_delete resolves to.
     */
    @NonNull
    public final View vDelete;

    /**
     * Called only from bind, which passes the views in this same order.
     */
    private ActivityNewShareMsgBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container, @NonNull ConstraintLayout rlBottom,
            @NonNull TextView tvDelete, @NonNull View vDelete) {
        this.rootView = rootView;
        this.container = container;
        this.rlBottom = rlBottom;
        this.tvDelete = tvDelete;
        this.vDelete = vDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewShareMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewShareMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so layout params match the parent type
        // before the optional addView below.
        View root = inflater.inflate(R.layout.activity_new_share_msg, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewShareMsgBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // id is updated before each lookup; a break leaves it on the missing id, so with both
        // rl_bottom and v_delete absent the message names rl_bottom.
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            ConstraintLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.v_delete;
            View vDelete = rootView.findViewById(id);
            if (vDelete == null) {
                break missingId;
            }

            // Runs only after all four views were found; the root cast throws ClassCastException
            // if it is not a LinearLayout.
            return new ActivityNewShareMsgBinding((LinearLayout) rootView, container, rlBottom,
                    tvDelete, vDelete);
        }
        // Resolves the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
