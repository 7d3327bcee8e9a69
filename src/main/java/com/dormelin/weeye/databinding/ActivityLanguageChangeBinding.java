/*
 * Binds the help container, the list and the included toolbar of the activity_language_change
 * layout to fields. Both inflate methods end in bind, which checks the three ids in order, wraps
 * the toolbar view in ActivityActionbarBinding, and throws naming the first id it cannot find.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityLanguageChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llHelp;

    /**
     * The field and the id are both spelled recyclerview in lower case, unlike recyclerView in the
     * intelligent detection binding; the lookup must use R.id.recyclerview.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ActivityActionbarBinding toolBar;

    private ActivityLanguageChangeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llHelp, @NonNull RecyclerView recyclerview,
            @NonNull ActivityActionbarBinding toolBar) {
        this.rootView = rootView;
        this.llHelp = llHelp;
        this.recyclerview = recyclerview;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here and attachment is done by addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_language_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageChangeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.ll_help;
            LinearLayout llHelp = rootView.findViewById(id);
            if (llHelp == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            // Looked up as a plain View and wrapped by ActivityActionbarBinding.bind, so the
            // toolBar field exposes the included toolbar's own views.
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            return new ActivityLanguageChangeBinding((LinearLayout) rootView, llHelp, recyclerview,
                    binding_toolBar);
        }
        // id still holds the failed lookup. For example, a layout without recyclerview passes
        // ll_help, stops at that lookup and reports recyclerview's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
