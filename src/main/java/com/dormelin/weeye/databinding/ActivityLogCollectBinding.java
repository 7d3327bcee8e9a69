/*
 * Binds the log collection row, its switch, two text views and the included toolbar of the
 * activity_log_collect layout to typed fields. Both inflate methods inflate the layout without
 * attaching it, optionally add it to the parent, and hand the root to bind. bind looks up five ids
 * in order. It either builds the binding with every view present or throws, naming the first id it
 * could not find.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

/**
 * View binding for the log collection screen. Its switch is com.fenrofen.base.view.SwitchButton, so
 * the layout must use that class for switch_log_collect or the lookup's cast fails.
 */
public final class ActivityLogCollectBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, matching the cast in bind and the return type of getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout layoutLogCollect;

    @NonNull
    public final SwitchButton switchLogCollect;

    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvDescReceiveMsgAlarm;

    @NonNull
    public final TextView tvUploadLog;

    private ActivityLogCollectBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout layoutLogCollect, @NonNull SwitchButton switchLogCollect,
            @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvDescReceiveMsgAlarm,
            @NonNull TextView tvUploadLog) {
        this.rootView = rootView;
        this.layoutLogCollect = layoutLogCollect;
        this.switchLogCollect = switchLogCollect;
        this.toolBar = toolBar;
        this.tvDescReceiveMsgAlarm = tvDescReceiveMsgAlarm;
        this.tvUploadLog = tvUploadLog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root has no container to resolve its layout attributes against
        // and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_log_collect, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, in which case parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogCollectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.layout_log_collect;
            RelativeLayout layoutLogCollect = rootView.findViewById(id);
            if (layoutLogCollect == null) {
                break missingId;
            }

            id = R.id.switch_log_collect;
            // findViewById's result is cast on assignment, so an id that holds a different class
            // fails here with ClassCastException rather than with the missing-view exception.
            SwitchButton switchLogCollect = rootView.findViewById(id);
            if (switchLogCollect == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // The toolbar view is wrapped in its own binding before the text views are looked up,
            // and its inner views are reached through toolBar.
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_desc_receive_msg_alarm;
            TextView tvDescReceiveMsgAlarm = rootView.findViewById(id);
            if (tvDescReceiveMsgAlarm == null) {
                break missingId;
            }

            id = R.id.tv_upload_log;
            TextView tvUploadLog = rootView.findViewById(id);
            if (tvUploadLog == null) {
                break missingId;
            }

            // Every argument is non-null at this point because each lookup above returned a view;
            // the root must be a LinearLayout for the cast to succeed.
            return new ActivityLogCollectBinding((LinearLayout) rootView, layoutLogCollect,
                    switchLogCollect, binding_toolBar, tvDescReceiveMsgAlarm, tvUploadLog);
        }
        // For example, a layout without tv_upload_log passes the four earlier checks, leaves id at
        // R.id.tv_upload_log and reports a name of the form package:id/tv_upload_log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
