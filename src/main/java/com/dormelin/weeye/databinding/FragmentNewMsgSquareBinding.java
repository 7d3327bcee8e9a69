/*
 * Gives typed, non-null references to the views of the fragment_new_msg_square layout. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or pass
 * an already-inflated root to bind directly. bind looks up each required child by id in a fixed
 * order and builds the holder only when every one is present. The first absent view aborts with a
 * NullPointerException naming its id. After that the instance just holds the root and those
 * children in public final fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dormelin.weeye.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentNewMsgSquareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final LinearLayout layoutAnnouncement;

    /**
     * This field is not looked up by id: bind stores the root view itself here, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final LinearLayout layoutFragmentParent;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final TextView tvAnnouncement;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentNewMsgSquareBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView ivEdit, @NonNull LinearLayout layoutAnnouncement,
                                        @NonNull LinearLayout layoutFragmentParent, @NonNull MagicIndicator magicIndicator,
                                        @NonNull TextView tvAnnouncement, @NonNull TextView tvComplete, @NonNull TextView tvTitle,
                                        @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivEdit = ivEdit;
        this.layoutAnnouncement = layoutAnnouncement;
        this.layoutFragmentParent = layoutFragmentParent;
        this.magicIndicator = magicIndicator;
        this.tvAnnouncement = tvAnnouncement;
        this.tvComplete = tvComplete;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewMsgSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewMsgSquareBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent, while the check below decides whether to attach. When attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_new_msg_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewMsgSquareBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is the single exit for failures. Each missing view breaks out with id
        // still holding the id being searched, and the code after the block turns that id into the
        // error message.
        missingId:
        {
            id = R.id.iv_edit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.layout_announcement;
            LinearLayout layoutAnnouncement = rootView.findViewById(id);
            if (layoutAnnouncement == null) {
                break missingId;
            }

            // The root is cast without a lookup, so a root that is not a LinearLayout fails here
            // with ClassCastException before the remaining lookups run.
            LinearLayout layoutFragmentParent = (LinearLayout) rootView;

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.tv_announcement;
            TextView tvAnnouncement = rootView.findViewById(id);
            if (tvAnnouncement == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = rootView.findViewById(id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentNewMsgSquareBinding((LinearLayout) rootView, ivEdit, layoutAnnouncement,
                    layoutFragmentParent, magicIndicator, tvAnnouncement, tvComplete, tvTitle, viewPager);
        }
        // Example: if tv_complete is absent, the first lookups succeed and id is R.id.tv_complete
        // when the break happens. getResourceName then gives its full name in
        // package:id/tv_complete form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
