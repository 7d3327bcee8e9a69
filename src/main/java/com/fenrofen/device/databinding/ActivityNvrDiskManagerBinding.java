/*
 * Binds the activity_nvr_disk_manager layout, under a LinearLayout root, to twelve typed public
 * fields. Inflating always goes through bind. bind looks up each id in a set order and, as soon as
 * one is absent, leaves its labeled block and throws a NullPointerException naming that id. A
 * complete set of views reaches the private constructor and becomes an immutable binding whose
 * getRoot returns the root view. The tool bar is stored as a plain View, and three parallel groups
 * of disk views are kept as separate fields with separate ids.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.device.R;

public final class ActivityNvrDiskManagerBinding implements ViewBinding {
    /**
     * Top of the bound tree; it must be a LinearLayout, or the cast at the end of bind throws.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RelativeLayout layoutAllDayRecord;

    /**
     * layoutDisk, layoutDisk1 and layoutDisk2 are three distinct ids, each looked up and checked
     * on its own, so all three must be present in the layout.
     */
    @NonNull
    public final RelativeLayout layoutDisk;

    @NonNull
    public final RelativeLayout layoutDisk1;

    @NonNull
    public final RelativeLayout layoutDisk2;

    @NonNull
    public final RelativeLayout layoutSelectDisk;

    @NonNull
    public final SwitchButton switchAllDayRecord;

    /**
     * A raw View, not a nested binding, so its contents are reached by further lookups on this
     * view.
     */
    @NonNull
    public final View toolBar;

    /**
     * tvDiskName, tvDiskName1 and tvDiskName2 pair by suffix with the three disk layouts above,
     * but each is still an independent required lookup.
     */
    @NonNull
    public final TextView tvDiskName;

    @NonNull
    public final TextView tvDiskName1;

    @NonNull
    public final TextView tvDiskName2;

    @NonNull
    public final TextView tvSelectDiskName;

    /**
     * Only bind calls this, so all thirteen arguments have passed a null check before they reach
     * it.
     */
    private ActivityNvrDiskManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
            @NonNull RelativeLayout layoutAllDayRecord, @NonNull RelativeLayout layoutDisk,
            @NonNull RelativeLayout layoutDisk1, @NonNull RelativeLayout layoutDisk2,
            @NonNull RelativeLayout layoutSelectDisk, @NonNull SwitchButton switchAllDayRecord,
            @NonNull View toolBar, @NonNull TextView tvDiskName, @NonNull TextView tvDiskName1,
            @NonNull TextView tvDiskName2, @NonNull TextView tvSelectDiskName) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.layoutAllDayRecord = layoutAllDayRecord;
        this.layoutDisk = layoutDisk;
        this.layoutDisk1 = layoutDisk1;
        this.layoutDisk2 = layoutDisk2;
        this.layoutSelectDisk = layoutSelectDisk;
        this.switchAllDayRecord = switchAllDayRecord;
        this.toolBar = toolBar;
        this.tvDiskName = tvDiskName;
        this.tvDiskName1 = tvDiskName1;
        this.tvDiskName2 = tvDiskName2;
        this.tvSelectDiskName = tvSelectDiskName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNvrDiskManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached tree; the caller decides where its root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNvrDiskManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value as the layout root rather than the parent, so
        // bind always receives the view it expects.
        View root = inflater.inflate(R.layout.activity_nvr_disk_manager, parent, false);
        if (attachToParent) {
            // This path requires a non-null parent, because addView is called on it without a
            // check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNvrDiskManagerBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id, which is then reported.
        int id;
        missingId: {
            // findViewById searches this view and its whole subtree, and the assignment casts the
            // result to the declared type, so a view of another class under the id throws a
            // ClassCastException rather than breaking out.
            id = R.id.ivArrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.layoutAllDayRecord;
            RelativeLayout layoutAllDayRecord = rootView.findViewById(id);
            if (layoutAllDayRecord == null) {
                break missingId;
            }

            id = R.id.layoutDisk;
            RelativeLayout layoutDisk = rootView.findViewById(id);
            if (layoutDisk == null) {
                break missingId;
            }

            id = R.id.layoutDisk1;
            RelativeLayout layoutDisk1 = rootView.findViewById(id);
            if (layoutDisk1 == null) {
                break missingId;
            }

            id = R.id.layoutDisk2;
            RelativeLayout layoutDisk2 = rootView.findViewById(id);
            if (layoutDisk2 == null) {
                break missingId;
            }

            id = R.id.layoutSelectDisk;
            RelativeLayout layoutSelectDisk = rootView.findViewById(id);
            if (layoutSelectDisk == null) {
                break missingId;
            }

            // The switch is the SwitchButton from com.fenrofen.base.view.
            id = R.id.switchAllDayRecord;
            SwitchButton switchAllDayRecord = rootView.findViewById(id);
            if (switchAllDayRecord == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tvDiskName;
            TextView tvDiskName = rootView.findViewById(id);
            if (tvDiskName == null) {
                break missingId;
            }

            id = R.id.tvDiskName1;
            TextView tvDiskName1 = rootView.findViewById(id);
            if (tvDiskName1 == null) {
                break missingId;
            }

            id = R.id.tvDiskName2;
            TextView tvDiskName2 = rootView.findViewById(id);
            if (tvDiskName2 == null) {
                break missingId;
            }

            id = R.id.tvSelectDiskName;
            TextView tvSelectDiskName = rootView.findViewById(id);
            if (tvSelectDiskName == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point; the remaining failure is a
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityNvrDiskManagerBinding((LinearLayout) rootView, ivArrow,
                    layoutAllDayRecord, layoutDisk, layoutDisk1, layoutDisk2, layoutSelectDisk,
                    switchAllDayRecord, toolBar, tvDiskName, tvDiskName1, tvDiskName2,
                    tvSelectDiskName);
        }
        // When several views are missing, only the first in lookup order is named; with
        // layoutDisk1 and tvDiskName2 both absent, the message names layoutDisk1, and tvDiskName2
        // is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
