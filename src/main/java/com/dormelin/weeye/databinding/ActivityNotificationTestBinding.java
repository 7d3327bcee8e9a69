/*
 * Binds activity_notification_test: a root LinearLayout, a nested ActivityActionbarBinding for an
 * included action-bar layout, a completion TextView and five TextViews whose names end in Link.
 * inflate creates the hierarchy and delegates to bind. bind first finds the actionbar view and
 * builds the nested binding from it, then looks up the six TextViews in order. The first missing
 * id ends the lookup and is reported in a NullPointerException; otherwise all parts go
 * positionally into the private constructor.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

/**
 * A view binding class for the layout file activity_notification_test.xml.
 */
public final class ActivityNotificationTestBinding implements ViewBinding {
    /**
     * Root view, typed LinearLayout to match the cast in bind and exposed via getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A binding object, not a View: bind wraps the view found at R.id.actionbar with
     * ActivityActionbarBinding.bind, so the included layout's children are reached through this
     * object.
     */
    @NonNull
    public final ActivityActionbarBinding actionbar;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvHuaweiLink;

    @NonNull
    public final TextView tvOppoLink;

    @NonNull
    public final TextView tvSamsungLink;

    @NonNull
    public final TextView tvVivoLink;

    @NonNull
    public final TextView tvXiaomiLink;

    /**
     * Only bind calls this; the five link TextViews share one type, so their argument order must
     * follow this parameter list or fields silently swap.
     */
    private ActivityNotificationTestBinding(@NonNull LinearLayout rootView,
            @NonNull ActivityActionbarBinding actionbar, @NonNull TextView tvComplete,
            @NonNull TextView tvHuaweiLink, @NonNull TextView tvOppoLink,
            @NonNull TextView tvSamsungLink, @NonNull TextView tvVivoLink,
            @NonNull TextView tvXiaomiLink) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.tvComplete = tvComplete;
        this.tvHuaweiLink = tvHuaweiLink;
        this.tvOppoLink = tvOppoLink;
        this.tvSamsungLink = tvSamsungLink;
        this.tvVivoLink = tvVivoLink;
        this.tvXiaomiLink = tvXiaomiLink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachToRoot is false and attaching happens
        // below.
        View root = inflater.inflate(R.layout.activity_notification_test, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationTestBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        missingId: {
            id = R.id.actionbar;
            // Found as a plain View because the nested binding, not this class, knows the included
            // layout's structure.
            View actionbar = rootView.findViewById(id);
            if (actionbar == null) {
                break missingId;
            }
            // The nested binding is built right after the actionbar lookup, before the TextViews
            // are checked, so its bind runs even when a later lookup then fails.
            ActivityActionbarBinding binding_actionbar = ActivityActionbarBinding.bind(actionbar);

            // Setting id here moves the error path on to the next lookup; if this view is missing,
            // the message names tv_complete.
            id = R.id.tv_complete;
            TextView tvComplete = rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_huawei_link;
            TextView tvHuaweiLink = rootView.findViewById(id);
            if (tvHuaweiLink == null) {
                break missingId;
            }

            id = R.id.tv_oppo_link;
            TextView tvOppoLink = rootView.findViewById(id);
            if (tvOppoLink == null) {
                break missingId;
            }

            id = R.id.tv_samsung_link;
            TextView tvSamsungLink = rootView.findViewById(id);
            if (tvSamsungLink == null) {
                break missingId;
            }

            id = R.id.tv_vivo_link;
            TextView tvVivoLink = rootView.findViewById(id);
            if (tvVivoLink == null) {
                break missingId;
            }

            id = R.id.tv_xiaomi_link;
            TextView tvXiaomiLink = rootView.findViewById(id);
            if (tvXiaomiLink == null) {
                break missingId;
            }

            // Reached only when the actionbar and all six TextViews were found; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityNotificationTestBinding((LinearLayout) rootView, binding_actionbar,
                    tvComplete, tvHuaweiLink, tvOppoLink, tvSamsungLink, tvVivoLink, tvXiaomiLink);
        }
        // Resolves the id left in id to its resource name so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
