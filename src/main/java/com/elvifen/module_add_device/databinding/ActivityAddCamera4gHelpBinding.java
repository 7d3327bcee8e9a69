/*
 * Binds the views of the activity_add_camera_4g_help layout to typed fields. inflate builds the
 * view tree and hands it to bind, which looks up 24 required IDs under the root and wraps the
 * included tool bar in its own ActivityActionbarBinding. bind then passes everything to the
 * private constructor, and getRoot returns the ConstraintLayout root. An instance exists only when
 * every lookup succeeded, so callers can use any field without a null check. When an ID is absent,
 * bind stops at the first missing one and throws a NullPointerException that names it.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityAddCamera4gHelpBinding implements ViewBinding {
    /**
     * Kept private and typed as ConstraintLayout because bind casts the root to that type. Callers
     * reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFour;

    @NonNull
    public final ImageView ivOne;

    @NonNull
    public final ImageView ivSim;

    @NonNull
    public final ImageView ivThree;

    @NonNull
    public final ImageView ivTwo;

    /**
     * Declared as a LinearLayout, unlike the RelativeLayout rl fields, because bind reads
     * rl_bottom with that type. If the layout's element for this ID changes type, this type must
     * change too, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rlBottom;

    @NonNull
    public final RelativeLayout rlFour;

    @NonNull
    public final RelativeLayout rlSim;

    @NonNull
    public final RelativeLayout rlThree;

    @NonNull
    public final RelativeLayout rlTwo;

    /**
     * A nested binding for the included action bar layout, not a view. Its views are reached
     * through its own fields.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvFour;

    @NonNull
    public final TextView tvFourDetail;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvOneDetail;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView tvSim;

    @NonNull
    public final TextView tvSimDetail;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvThreeDetail;

    @NonNull
    public final TextView tvThreeDetailTwo;

    @NonNull
    public final TextView tvTwo;

    @NonNull
    public final TextView tvTwoDetail;

    /**
     * Private, so instances come only from bind, after all 24 lookups have returned non-null
     * views. It only stores the references.
     */
    private ActivityAddCamera4gHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFour,
            @NonNull ImageView ivOne, @NonNull ImageView ivSim, @NonNull ImageView ivThree,
            @NonNull ImageView ivTwo, @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlFour,
            @NonNull RelativeLayout rlSim, @NonNull RelativeLayout rlThree, @NonNull RelativeLayout rlTwo,
            @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvFeedback, @NonNull TextView tvFour,
            @NonNull TextView tvFourDetail, @NonNull TextView tvOne, @NonNull TextView tvOneDetail,
            @NonNull TextView tvScan, @NonNull TextView tvSim, @NonNull TextView tvSimDetail,
            @NonNull TextView tvThree, @NonNull TextView tvThreeDetail, @NonNull TextView tvThreeDetailTwo,
            @NonNull TextView tvTwo, @NonNull TextView tvTwoDetail) {
        this.rootView = rootView;
        this.ivFour = ivFour;
        this.ivOne = ivOne;
        this.ivSim = ivSim;
        this.ivThree = ivThree;
        this.ivTwo = ivTwo;
        this.rlBottom = rlBottom;
        this.rlFour = rlFour;
        this.rlSim = rlSim;
        this.rlThree = rlThree;
        this.rlTwo = rlTwo;
        this.toolBar = toolBar;
        this.tvFeedback = tvFeedback;
        this.tvFour = tvFour;
        this.tvFourDetail = tvFourDetail;
        this.tvOne = tvOne;
        this.tvOneDetail = tvOneDetail;
        this.tvScan = tvScan;
        this.tvSim = tvSim;
        this.tvSimDetail = tvSimDetail;
        this.tvThree = tvThree;
        this.tvThreeDetail = tvThreeDetail;
        this.tvThreeDetailTwo = tvThreeDetailTwo;
        this.tvTwo = tvTwo;
        this.tvTwoDetail = tvTwoDetail;
    }

    /**
     * Returns the same root view the binding was built from. ViewBinding requires this method.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent container.
     */
    @NonNull
    public static ActivityAddCamera4gHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCamera4gHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. Passing parent still lets
        // the inflater build matching layout params. Attaching here with addView keeps root as the
        // returned view, whereas inflating with true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_add_camera_4g_help, parent, false);
        // Attaching needs a non-null parent: attachToParent true with a null parent throws a
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the IDs in a fixed alphabetical order, from iv_four to tv_two_detail, each with
     * findViewById over the whole tree under rootView. The first null lookup breaks out of the
     * labeled block and skips the constructor, so when several views are absent only the earliest
     * in this order is reported. For example, if tv_scan and tv_sim were both missing, the sixteen
     * lookups before tv_scan would succeed and the error would name tv_scan.
     */
    @NonNull
    public static ActivityAddCamera4gHelpBinding bind(@NonNull View rootView) {
        // Holds the ID being checked, so after a break it still names the view that was not found.
        int id;
        // A labeled block used as a forward jump: break leaves it and falls through to the error
        // code that follows it.
        missingId: {
            id = R.id.iv_four;
            ImageView ivFour = rootView.findViewById(id);
            if (ivFour == null) {
                break missingId;
            }

            id = R.id.iv_one;
            ImageView ivOne = rootView.findViewById(id);
            if (ivOne == null) {
                break missingId;
            }

            id = R.id.iv_sim;
            ImageView ivSim = rootView.findViewById(id);
            if (ivSim == null) {
                break missingId;
            }

            id = R.id.iv_three;
            ImageView ivThree = rootView.findViewById(id);
            if (ivThree == null) {
                break missingId;
            }

            id = R.id.iv_two;
            ImageView ivTwo = rootView.findViewById(id);
            if (ivTwo == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            LinearLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_four;
            RelativeLayout rlFour = rootView.findViewById(id);
            if (rlFour == null) {
                break missingId;
            }

            id = R.id.rl_sim;
            RelativeLayout rlSim = rootView.findViewById(id);
            if (rlSim == null) {
                break missingId;
            }

            id = R.id.rl_three;
            RelativeLayout rlThree = rootView.findViewById(id);
            if (rlThree == null) {
                break missingId;
            }

            id = R.id.rl_two;
            RelativeLayout rlTwo = rootView.findViewById(id);
            if (rlTwo == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            // Looked up as a plain View, because this ID marks an included layout rather than one
            // widget.
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // Wraps the included layout so its views are reached through toolBar's fields. This
            // runs before the remaining IDs are checked.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_feedback;
            TextView tvFeedback = rootView.findViewById(id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tv_four;
            TextView tvFour = rootView.findViewById(id);
            if (tvFour == null) {
                break missingId;
            }

            id = R.id.tv_four_detail;
            TextView tvFourDetail = rootView.findViewById(id);
            if (tvFourDetail == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = rootView.findViewById(id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_one_detail;
            TextView tvOneDetail = rootView.findViewById(id);
            if (tvOneDetail == null) {
                break missingId;
            }

            id = R.id.tv_scan;
            TextView tvScan = rootView.findViewById(id);
            if (tvScan == null) {
                break missingId;
            }

            id = R.id.tv_sim;
            TextView tvSim = rootView.findViewById(id);
            if (tvSim == null) {
                break missingId;
            }

            id = R.id.tv_sim_detail;
            TextView tvSimDetail = rootView.findViewById(id);
            if (tvSimDetail == null) {
                break missingId;
            }

            id = R.id.tv_three;
            TextView tvThree = rootView.findViewById(id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_three_detail;
            TextView tvThreeDetail = rootView.findViewById(id);
            if (tvThreeDetail == null) {
                break missingId;
            }

            id = R.id.tv_three_detail_two;
            TextView tvThreeDetailTwo = rootView.findViewById(id);
            if (tvThreeDetailTwo == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = rootView.findViewById(id);
            if (tvTwo == null) {
                break missingId;
            }

            id = R.id.tv_two_detail;
            TextView tvTwoDetail = rootView.findViewById(id);
            if (tvTwoDetail == null) {
                break missingId;
            }

            // Reached only when all 24 views exist. The cast throws a ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new ActivityAddCamera4gHelpBinding((ConstraintLayout) rootView, ivFour, ivOne, ivSim, ivThree,
                    ivTwo, rlBottom, rlFour, rlSim, rlThree, rlTwo, binding_toolBar, tvFeedback, tvFour, tvFourDetail,
                    tvOne, tvOneDetail, tvScan, tvSim, tvSimDetail, tvThree, tvThreeDetail, tvThreeDetailTwo, tvTwo,
                    tvTwoDetail);
        }
        // Turns the failed ID into its full resource name, in package:type/entry form, for the
        // message. getResourceName throws Resources.NotFoundException for an ID it cannot resolve.
        // This local named missingId does not clash with the label, because Java keeps labels in
        // their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at once with the resource name instead of returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
