/*
 * Holds typed references to the views of the activity_monitoring_period layout, so callers look
 * each one up only once. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required view by id under that root, wraps the included tool bar in its own
 * ActivityActionbarBinding, and passes everything to the private constructor. A binding is created
 * only when every lookup succeeds; otherwise bind throws a NullPointerException that names the
 * first missing id. All fields are final and set once, so a binding stays tied to the one tree it
 * was built from.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.widget.SwitchButton;
import com.fenrofen.device.R;

public final class ActivityMonitoringPeriodBinding implements ViewBinding {
    /**
     * Top view of the bound tree and the value getRoot returns; bind requires it to be a
     * RelativeLayout because of the cast on the constructor call.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnAdd;

    @NonNull
    public final RelativeLayout btnDelete;

    @NonNull
    public final CardView cardview;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final RelativeLayout layoutBottomView;

    @NonNull
    public final RelativeLayout layoutTimeList;

    @NonNull
    public final RelativeLayout rlRecordAudio;

    /**
     * This SwitchButton is the com.fenrofen.base.view.widget class, not the com.fenrofen.base.view
     * one the other bindings use, so a switch of the other class under switch_motion fails the
     * assignment in bind with a ClassCastException.
     */
    @NonNull
    public final SwitchButton switchMotion;

    @NonNull
    public final TextView textError;

    @NonNull
    public final RecyclerView timeRecyclerView;

    /**
     * A nested binding over the view with id tool_bar rather than the raw view, so the tool bar's
     * own children are reached through this field.
     */
    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvDes;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument reaching it
     * is null.
     */
    private ActivityMonitoringPeriodBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAdd,
            @NonNull RelativeLayout btnDelete, @NonNull CardView cardview, @NonNull LinearLayout emptyView,
            @NonNull RelativeLayout layoutBottomView, @NonNull RelativeLayout layoutTimeList,
            @NonNull RelativeLayout rlRecordAudio, @NonNull SwitchButton switchMotion, @NonNull TextView textError,
            @NonNull RecyclerView timeRecyclerView, @NonNull ActivityActionbarBinding toolBar,
            @NonNull TextView tvDes) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnDelete = btnDelete;
        this.cardview = cardview;
        this.emptyView = emptyView;
        this.layoutBottomView = layoutBottomView;
        this.layoutTimeList = layoutTimeList;
        this.rlRecordAudio = rlRecordAudio;
        this.switchMotion = switchMotion;
        this.textError = textError;
        this.timeRecyclerView = timeRecyclerView;
        this.toolBar = toolBar;
        this.tvDes = tvDes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonitoringPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root's layout parameters from the layout file are not resolved
        // against any container, and the tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonitoringPeriodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so inflate returns the layout's own root rather
        // than the parent, while the parent still shapes the root's layout parameters; attaching
        // is then done by hand.
        View root = inflater.inflate(R.layout.activity_monitoring_period, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonitoringPeriodBinding bind(@NonNull View rootView) {
        // The first required view that is missing breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Each lookup sets id before searching, so a break reports the view that was being
            // sought; a lookup added without this step would report the previous id instead.
            id = R.id.btn_add;
            TextView btnAdd = rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            RelativeLayout btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.cardview;
            CardView cardview = rootView.findViewById(id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.layout_bottom_view;
            RelativeLayout layoutBottomView = rootView.findViewById(id);
            if (layoutBottomView == null) {
                break missingId;
            }

            id = R.id.layout_time_list;
            RelativeLayout layoutTimeList = rootView.findViewById(id);
            if (layoutTimeList == null) {
                break missingId;
            }

            id = R.id.rl_record_audio;
            RelativeLayout rlRecordAudio = rootView.findViewById(id);
            if (rlRecordAudio == null) {
                break missingId;
            }

            id = R.id.switch_motion;
            SwitchButton switchMotion = rootView.findViewById(id);
            if (switchMotion == null) {
                break missingId;
            }

            id = R.id.text_error;
            TextView textError = rootView.findViewById(id);
            if (textError == null) {
                break missingId;
            }

            id = R.id.time_recyclerView;
            RecyclerView timeRecyclerView = rootView.findViewById(id);
            if (timeRecyclerView == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // The tool bar is wrapped before tv_des is checked, so any failure from that nested
            // bind surfaces before a missing tv_des could be reported.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the view handed to bind is not a
            // RelativeLayout.
            return new ActivityMonitoringPeriodBinding((RelativeLayout) rootView, btnAdd, btnDelete, cardview,
                    emptyView, layoutBottomView, layoutTimeList, rlRecordAudio, switchMotion, textError,
                    timeRecyclerView, binding_toolBar, tvDes);
        }
        // Example: if btn_add is found but btn_delete is not, id still holds R.id.btn_delete here,
        // and the message ends with its full resource name in the form package:id/btn_delete. The
        // label and this local can share a name because Java keeps labels in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
