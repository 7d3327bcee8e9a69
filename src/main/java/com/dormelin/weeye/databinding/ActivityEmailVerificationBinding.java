/*
 * Holds typed references to the child views of the activity_email_verification layout, so callers
 * need no lookups of their own. Both inflate methods build the layout and hand its root to bind.
 * bind looks up each required child by id and constructs the holder only when all eight are found.
 * The fields are final and set once in the private constructor, so bind is the only way to obtain
 * an instance.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.VerifyEditText;
import com.dormelin.weeye.R;

public final class ActivityEmailVerificationBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvBigTitle;

    @NonNull
    public final TextView tvCodeHelp;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvTimeLeft;

    @NonNull
    public final VerifyEditText verifyEditText;

    private ActivityEmailVerificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                             @NonNull TextView tvAccount, @NonNull TextView tvBigTitle,
                                             @NonNull TextView tvCodeHelp, @NonNull TextView tvError,
                                             @NonNull TextView tvGetCode, @NonNull TextView tvTimeLeft,
                                             @NonNull VerifyEditText verifyEditText) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvAccount = tvAccount;
        this.tvBigTitle = tvBigTitle;
        this.tvCodeHelp = tvCodeHelp;
        this.tvError = tvError;
        this.tvGetCode = tvGetCode;
        this.tvTimeLeft = tvTimeLeft;
        this.verifyEditText = verifyEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false to the inflater even when attaching, because an attaching inflate
     * returns the parent rather than the new root. The root is then added by hand, so bind still
     * receives the layout's own root.
     */
    @NonNull
    public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_email_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each child in a fixed order and stops at the first one absent. The labelled block lets
     * every lookup share one failure path, which turns the id into its resource name for the
     * exception.
     */
    @NonNull
    public static ActivityEmailVerificationBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = rootView.findViewById(id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_big_title;
            TextView tvBigTitle = rootView.findViewById(id);
            if (tvBigTitle == null) {
                break missingId;
            }

            id = R.id.tvCodeHelp;
            TextView tvCodeHelp = rootView.findViewById(id);
            if (tvCodeHelp == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = rootView.findViewById(id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvGetCode;
            TextView tvGetCode = rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_time_left;
            TextView tvTimeLeft = rootView.findViewById(id);
            if (tvTimeLeft == null) {
                break missingId;
            }

            id = R.id.verify_edit_text;
            VerifyEditText verifyEditText = rootView.findViewById(id);
            if (verifyEditText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so passing bind a root of another type throws
            // ClassCastException here.
            return new ActivityEmailVerificationBinding((LinearLayout) rootView, ivBack, tvAccount,
                    tvBigTitle, tvCodeHelp, tvError, tvGetCode, tvTimeLeft, verifyEditText);
        }
        // Example: if tv_error is absent, the four earlier lookups succeed and id is left as
        // R.id.tv_error, so the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
