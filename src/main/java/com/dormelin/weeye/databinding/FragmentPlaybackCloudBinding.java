/*
 * Binds the fragment_playback_cloud layout, a LinearLayout root whose tree holds a
 * swipe-to-refresh container, a RecyclerView and several layouts and labels, into one holder of
 * final references. Callers inflate through either inflate overload or call bind on an existing
 * root. bind resolves each child id in the fixed order below and builds the holder only when all
 * of them resolve. The first unresolved id ends the search with a NullPointerException naming that
 * id, and a root that is not a LinearLayout fails with ClassCastException at construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class FragmentPlaybackCloudBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * findViewById searches the root's whole subtree, so this view need not be a direct child of
     * the root. The holder does not record how the views are nested.
     */
    @NonNull
    public final RecyclerView alarmMsgRecyclerview;

    @NonNull
    public final LinearLayout llCloudFeatures;

    @NonNull
    public final LinearLayout llSelectDate;

    @NonNull
    public final RelativeLayout rlCloudCon;

    @NonNull
    public final RelativeLayout rlCloudStatus;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvCloudDes;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvOpenCloud;

    /**
     * Private, so instances only come from bind, where every argument has already been checked for
     * null.
     */
    private FragmentPlaybackCloudBinding(@NonNull LinearLayout rootView,
                                         @NonNull RecyclerView alarmMsgRecyclerview,
                                         @NonNull LinearLayout llCloudFeatures,
                                         @NonNull LinearLayout llSelectDate, @NonNull RelativeLayout rlCloudCon,
                                         @NonNull RelativeLayout rlCloudStatus,
                                         @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                         @NonNull TextView tvCloudDes, @NonNull TextView tvDate,
                                         @NonNull TextView tvOpenCloud) {
        this.rootView = rootView;
        this.alarmMsgRecyclerview = alarmMsgRecyclerview;
        this.llCloudFeatures = llCloudFeatures;
        this.llSelectDate = llSelectDate;
        this.rlCloudCon = rlCloudCon;
        this.rlCloudStatus = rlCloudStatus;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvCloudDes = tvCloudDes;
        this.tvDate = tvDate;
        this.tvOpenCloud = tvOpenCloud;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlaybackCloudBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlaybackCloudBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, parent.addView throws. The inflater itself
        // never attaches the root, because false is passed here.
        View root = inflater.inflate(R.layout.fragment_playback_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlaybackCloudBinding bind(@NonNull View rootView) {
        int id;
        // On any null lookup, control jumps past the return to the error code with id holding the
        // failed id. If an id occurs more than once in the tree, findViewById returns the first
        // match it meets, so only that one is bound.
        missingId:
        {
            id = R.id.alarm_msg_recyclerview;
            RecyclerView alarmMsgRecyclerview = rootView.findViewById(id);
            if (alarmMsgRecyclerview == null) {
                break missingId;
            }

            id = R.id.ll_cloud_features;
            LinearLayout llCloudFeatures = rootView.findViewById(id);
            if (llCloudFeatures == null) {
                break missingId;
            }

            id = R.id.ll_select_date;
            LinearLayout llSelectDate = rootView.findViewById(id);
            if (llSelectDate == null) {
                break missingId;
            }

            id = R.id.rl_cloud_con;
            RelativeLayout rlCloudCon = rootView.findViewById(id);
            if (rlCloudCon == null) {
                break missingId;
            }

            id = R.id.rl_cloud_status;
            RelativeLayout rlCloudStatus = rootView.findViewById(id);
            if (rlCloudStatus == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_cloud_des;
            TextView tvCloudDes = rootView.findViewById(id);
            if (tvCloudDes == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_open_cloud;
            TextView tvOpenCloud = rootView.findViewById(id);
            if (tvOpenCloud == null) {
                break missingId;
            }

            // The root is cast only after all nine children have been found, so a wrong root type
            // is reported only when no child is missing.
            return new FragmentPlaybackCloudBinding((LinearLayout) rootView, alarmMsgRecyclerview,
                    llCloudFeatures, llSelectDate, rlCloudCon, rlCloudStatus, swipeRefreshLayout,
                    tvCloudDes, tvDate, tvOpenCloud);
        }
        // Example: if only tv_open_cloud is missing, the first eight lookups pass and id is
        // R.id.tv_open_cloud at the break. The message is the prefix followed by its resource name
        // in package:id/tv_open_cloud form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
