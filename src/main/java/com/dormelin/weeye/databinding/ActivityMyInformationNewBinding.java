/*
 * Gives typed access to the activity_my_information_new layout: a root LinearLayout plus
 * twenty-one child views, among them several clickable rows, arrow icons, text values and a
 * SimpleDraweeView from the com.facebook.drawee package. Either inflate overload builds the
 * hierarchy and passes it to bind. bind looks up each id in a fixed order, stores the id before
 * each lookup, and on the first miss leaves the block and throws with that id's resource name.
 * Otherwise it passes all the views positionally to the private constructor, so every field of a
 * returned instance is non-null.
 */
package com.dormelin.weeye.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

/**
 * A view binding class for the layout file activity_my_information_new.xml.
 */
public final class ActivityMyInformationNewBinding implements ViewBinding {
    /**
     * Root of the layout; reached through getRoot and typed as LinearLayout, matching the cast in
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.email_layout and typed as LinearLayout; the other row containers below are
     * RelativeLayouts, so the types are not interchangeable.
     */
    @NonNull
    public final LinearLayout emailLayout;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivArrow1;

    @NonNull
    public final ImageView ivArrow3;

    @NonNull
    public final ImageView ivArrowAccount;

    @NonNull
    public final ImageView ivVerification;

    @NonNull
    public final RelativeLayout layoutAccount;

    /**
     * Typed as TextView, not a layout container, because bind looks up R.id.logout_layout as a
     * TextView.
     */
    @NonNull
    public final TextView logoutLayout;

    @NonNull
    public final RelativeLayout nicknameLayout;

    @NonNull
    public final RelativeLayout profilePhotoLayout;

    @NonNull
    public final RelativeLayout qrCodeLayout;

    @NonNull
    public final RelativeLayout regionLayout;

    /**
     * Typed as LinearLayout, like emailLayout, unlike the RelativeLayout rows declared around it.
     */
    @NonNull
    public final LinearLayout resetPasswordLayout;

    /**
     * Image view for R.id.simple_draweeview_head; its type comes from the com.facebook.drawee
     * library rather than the platform.
     */
    @NonNull
    public final SimpleDraweeView simpleDraweeviewHead;

    /**
     * Declared only as View, so callers get no typed child access through this field; anything
     * more specific requires a cast by the caller.
     */
    @NonNull
    public final View toolBar;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAccountTitle;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvRegion;

    @NonNull
    public final TextView tvVerification;

    /**
     * Only bind calls this constructor. Many parameters share a type (six TextViews, four
     * ImageViews besides ivVerification, four RelativeLayouts), so swapping two of them in the
     * call would still compile but bind each field to the wrong view; the argument order in bind
     * must track this parameter order.
     */
    private ActivityMyInformationNewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout emailLayout, @NonNull ImageView ivArrow,
            @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow3,
            @NonNull ImageView ivArrowAccount, @NonNull ImageView ivVerification,
            @NonNull RelativeLayout layoutAccount, @NonNull TextView logoutLayout,
            @NonNull RelativeLayout nicknameLayout, @NonNull RelativeLayout profilePhotoLayout,
            @NonNull RelativeLayout qrCodeLayout, @NonNull RelativeLayout regionLayout,
            @NonNull LinearLayout resetPasswordLayout,
            @NonNull SimpleDraweeView simpleDraweeviewHead, @NonNull View toolBar,
            @NonNull TextView tvAccount, @NonNull TextView tvAccountTitle, @NonNull TextView tvEmail,
            @NonNull TextView tvNickname, @NonNull TextView tvRegion,
            @NonNull TextView tvVerification) {
        this.rootView = rootView;
        this.emailLayout = emailLayout;
        this.ivArrow = ivArrow;
        this.ivArrow1 = ivArrow1;
        this.ivArrow3 = ivArrow3;
        this.ivArrowAccount = ivArrowAccount;
        this.ivVerification = ivVerification;
        this.layoutAccount = layoutAccount;
        this.logoutLayout = logoutLayout;
        this.nicknameLayout = nicknameLayout;
        this.profilePhotoLayout = profilePhotoLayout;
        this.qrCodeLayout = qrCodeLayout;
        this.regionLayout = regionLayout;
        this.resetPasswordLayout = resetPasswordLayout;
        this.simpleDraweeviewHead = simpleDraweeviewHead;
        this.toolBar = toolBar;
        this.tvAccount = tvAccount;
        this.tvAccountTitle = tvAccountTitle;
        this.tvEmail = tvEmail;
        this.tvNickname = tvNickname;
        this.tvRegion = tvRegion;
        this.tvVerification = tvVerification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyInformationNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither given parent layout params nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyInformationNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only to derive layout params; attachToRoot is false so
        // the root is not yet a child of it.
        View root = inflater.inflate(R.layout.activity_my_information_new, parent, false);
        if (attachToParent) {
            // Manual attach; a caller passing true must also pass a non-null parent, otherwise
            // this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyInformationNewBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Every lookup below sets id first and breaks out on null, so the error path after the
        // block always reports the first missing id. For example, if both R.id.iv_arrow_1 and
        // R.id.tv_email are absent, the message names iv_arrow_1 because it is checked earlier.
        missingId: {
            id = R.id.email_layout;
            LinearLayout emailLayout = rootView.findViewById(id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_arrow_1;
            ImageView ivArrow1 = rootView.findViewById(id);
            if (ivArrow1 == null) {
                break missingId;
            }

            id = R.id.iv_arrow_3;
            ImageView ivArrow3 = rootView.findViewById(id);
            if (ivArrow3 == null) {
                break missingId;
            }

            id = R.id.iv_arrow_account;
            ImageView ivArrowAccount = rootView.findViewById(id);
            if (ivArrowAccount == null) {
                break missingId;
            }

            id = R.id.iv_verification;
            ImageView ivVerification = rootView.findViewById(id);
            if (ivVerification == null) {
                break missingId;
            }

            id = R.id.layout_account;
            RelativeLayout layoutAccount = rootView.findViewById(id);
            if (layoutAccount == null) {
                break missingId;
            }

            id = R.id.logout_layout;
            TextView logoutLayout = rootView.findViewById(id);
            if (logoutLayout == null) {
                break missingId;
            }

            id = R.id.nickname_layout;
            RelativeLayout nicknameLayout = rootView.findViewById(id);
            if (nicknameLayout == null) {
                break missingId;
            }

            id = R.id.profile_photo_layout;
            RelativeLayout profilePhotoLayout = rootView.findViewById(id);
            if (profilePhotoLayout == null) {
                break missingId;
            }

            id = R.id.qr_code_layout;
            RelativeLayout qrCodeLayout = rootView.findViewById(id);
            if (qrCodeLayout == null) {
                break missingId;
            }

            id = R.id.region_layout;
            RelativeLayout regionLayout = rootView.findViewById(id);
            if (regionLayout == null) {
                break missingId;
            }

            id = R.id.reset_password_layout;
            LinearLayout resetPasswordLayout = rootView.findViewById(id);
            if (resetPasswordLayout == null) {
                break missingId;
            }

            id = R.id.simple_draweeview_head;
            SimpleDraweeView simpleDraweeviewHead = rootView.findViewById(id);
            if (simpleDraweeviewHead == null) {
                break missingId;
            }

            // The same R.id.tool_bar constant is also looked up by the message-filter binding as a
            // RelativeLayout; here any View type is accepted.
            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = rootView.findViewById(id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_account_title;
            TextView tvAccountTitle = rootView.findViewById(id);
            if (tvAccountTitle == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = rootView.findViewById(id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_region;
            TextView tvRegion = rootView.findViewById(id);
            if (tvRegion == null) {
                break missingId;
            }

            id = R.id.tv_verification;
            TextView tvVerification = rootView.findViewById(id);
            if (tvVerification == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed; the root cast throws
            // ClassCastException if the view passed to bind is not a LinearLayout.
            return new ActivityMyInformationNewBinding((LinearLayout) rootView, emailLayout, ivArrow,
                    ivArrow1, ivArrow3, ivArrowAccount, ivVerification, layoutAccount, logoutLayout,
                    nicknameLayout, profilePhotoLayout, qrCodeLayout, regionLayout,
                    resetPasswordLayout, simpleDraweeviewHead, toolBar, tvAccount, tvAccountTitle,
                    tvEmail, tvNickname, tvRegion, tvVerification);
        }
        // Converts the int id left in id into its resource name, giving a readable exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
