/*
 * Binds activity_message_notify_setting, whose only required child is a SwitchButton from
 * com.fenrofen.base.view under a root LinearLayout. inflate builds the layout and hands it to
 * bind, which either returns the pair or throws when the switch is absent.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

/**
 * A view binding class for the layout file activity_message_notify_setting.xml.
 */
public final class ActivityMessageNotifySettingBinding implements ViewBinding {
    /**
     * Root view returned by getRoot and typed as LinearLayout, which is what bind casts to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchButton switchMsgNotify;

    private ActivityMessageNotifySettingBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchButton switchMsgNotify) {
        this.rootView = rootView;
        this.switchMsgNotify = switchMsgNotify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_message_notify_setting, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageNotifySettingBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        missingId: {
            // id is set before the lookup so that the error path can report it if the switch is
            // not found.
            id = R.id.switch_msg_notify;
            SwitchButton switchMsgNotify = rootView.findViewById(id);
            if (switchMsgNotify == null) {
                break missingId;
            }

            // Built only once the switch is found; the root cast fails with ClassCastException for
            // a non-LinearLayout root.
            return new ActivityMessageNotifySettingBinding((LinearLayout) rootView, switchMsgNotify);
        }
        // Turns the id into a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
