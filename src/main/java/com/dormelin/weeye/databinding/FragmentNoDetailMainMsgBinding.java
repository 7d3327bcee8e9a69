/*
 * Wraps the fragment_no_detail_main_msg layout, whose root is a LinearLayout and which exposes no
 * child views. Both inflate overloads lead into bind, and bind only checks the root for null and
 * casts it, so no id lookup can fail. The root is stored twice, as the private rootView and as the
 * public layoutFragmentParent.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class FragmentNoDetailMainMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutFragmentParent;

    private FragmentNoDetailMainMsgBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout layoutFragmentParent) {
        this.rootView = rootView;
        this.layoutFragmentParent = layoutFragmentParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoDetailMainMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoDetailMainMsgBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_no_detail_main_msg, parent, false);
        // When attachToParent is true, parent must be non-null. The root is added only after
        // inflation, because the inflater was told not to attach it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoDetailMainMsgBinding bind(@NonNull View rootView) {
        // Explicit null guard. Without it, the cast below would pass null through and the holder
        // would carry null references.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout layoutFragmentParent = (LinearLayout) rootView;

        return new FragmentNoDetailMainMsgBinding((LinearLayout) rootView, layoutFragmentParent);
    }
}
