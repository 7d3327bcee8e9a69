/*
 * Holds typed references to the root LinearLayout and eight child views of
 * activity_message_filter: a CardView, two RecyclerViews, a RelativeLayout and four TextViews.
 * Callers either inflate, which creates the hierarchy and then delegates to bind, or call bind
 * directly on a view they already have. bind walks the ids in a fixed order and stops at the first
 * one it cannot find, so a returned instance always has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * A view binding class for the layout file activity_message_filter.xml.
 */
public final class ActivityMessageFilterBinding implements ViewBinding {
    /**
     * Private root, handed out through getRoot; its declared type is the reason bind casts the
     * incoming view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvVideo;

    @NonNull
    public final RecyclerView rvAi;

    @NonNull
    public final RecyclerView rvEvent;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout toolBar;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvVideoTag;

    /**
     * Only bind calls this. Arguments are positional, so the order here must match the order in
     * the bind call at its end.
     */
    private ActivityMessageFilterBinding(@NonNull LinearLayout rootView, @NonNull CardView cvVideo,
            @NonNull RecyclerView rvAi, @NonNull RecyclerView rvEvent, @NonNull TextView title,
            @NonNull RelativeLayout toolBar, @NonNull TextView tvReset, @NonNull TextView tvSave,
            @NonNull TextView tvVideoTag) {
        this.rootView = rootView;
        this.cvVideo = cvVideo;
        this.rvAi = rvAi;
        this.rvEvent = rvEvent;
        this.title = title;
        this.toolBar = toolBar;
        this.tvReset = tvReset;
        this.tvSave = tvSave;
        this.tvVideoTag = tvVideoTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for when no parent is involved: no layout params from a parent and
        // no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent while passing false lets the root receive
        // parent-appropriate layout params without being added yet.
        View root = inflater.inflate(R.layout.activity_message_filter, parent, false);
        if (attachToParent) {
            // Attaches after inflation. This needs a non-null parent whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageFilterBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // The labelled block lets any failed lookup jump straight to the error path below, with id
        // still holding the id that failed.
        missingId: {
            id = R.id.cv_video;
            CardView cvVideo = rootView.findViewById(id);
            if (cvVideo == null) {
                break missingId;
            }

            id = R.id.rv_ai;
            RecyclerView rvAi = rootView.findViewById(id);
            if (rvAi == null) {
                break missingId;
            }

            id = R.id.rv_event;
            RecyclerView rvEvent = rootView.findViewById(id);
            if (rvEvent == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The same R.id.tool_bar constant is also used by the my-information binding, where it
            // is typed as a plain View; here it must resolve to a RelativeLayout.
            id = R.id.tool_bar;
            RelativeLayout toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_video_tag;
            TextView tvVideoTag = rootView.findViewById(id);
            if (tvVideoTag == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityMessageFilterBinding((LinearLayout) rootView, cvVideo, rvAi, rvEvent,
                    title, toolBar, tvReset, tvSave, tvVideoTag);
        }
        // Converts the failing int id into its resource name so the exception message names the
        // view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
