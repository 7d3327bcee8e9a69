/*
 * Gives typed access to the seven views of the item_simplify_layout_receptacle layout, whose views
 * are inflated straight into a caller's parent. inflate attaches the layout to that parent and
 * hands the same parent to bind. bind finds each view by ID, in a fixed order, and builds the
 * binding only when all of them are present. If any is absent, bind throws a NullPointerException
 * carrying that view's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemSimplifyLayoutReceptacleBinding implements ViewBinding {
    /**
     * This is the view bind searched, which after inflate is the caller's parent rather than a
     * newly created view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivReceptacle;

    @NonNull
    public final ImageView ivReceptacleSwitch;

    @NonNull
    public final RelativeLayout layoutReceptacle;

    @NonNull
    public final LinearLayout llReceptacleInfo;

    @NonNull
    public final TextView tvReceptacleName;

    @NonNull
    public final TextView tvReceptacleOnline;

    @NonNull
    public final TextView tvReceptacleRoom;

    /**
     * This is reached only from bind, once every view has been found.
     */
    private ItemSimplifyLayoutReceptacleBinding(@NonNull View rootView,
            @NonNull ImageView ivReceptacle, @NonNull ImageView ivReceptacleSwitch,
            @NonNull RelativeLayout layoutReceptacle, @NonNull LinearLayout llReceptacleInfo,
            @NonNull TextView tvReceptacleName, @NonNull TextView tvReceptacleOnline,
            @NonNull TextView tvReceptacleRoom) {
        this.rootView = rootView;
        this.ivReceptacle = ivReceptacle;
        this.ivReceptacleSwitch = ivReceptacleSwitch;
        this.layoutReceptacle = layoutReceptacle;
        this.llReceptacleInfo = llReceptacleInfo;
        this.tvReceptacleName = tvReceptacleName;
        this.tvReceptacleOnline = tvReceptacleOnline;
        this.tvReceptacleRoom = tvReceptacleRoom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimplifyLayoutReceptacleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected up front, because the layout has nowhere to attach and bind
        // would otherwise search a null view.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a parent and no attach flag adds the views to the parent immediately.
        // That is why the parent, not a returned view, is what gets bound.
        inflater.inflate(R.layout.item_simplify_layout_receptacle, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemSimplifyLayoutReceptacleBinding bind(@NonNull View rootView) {
        // After a failed lookup this holds the ID that failed, which the throw below reports.
        int id;
        // Each step stores its ID first and then breaks out on a null result. The code after this
        // block therefore runs only when some view was missing.
        missingId: {
            id = R.id.iv_receptacle;
            ImageView ivReceptacle = rootView.findViewById(id);
            if (ivReceptacle == null) {
                break missingId;
            }

            id = R.id.iv_receptacle_switch;
            ImageView ivReceptacleSwitch = rootView.findViewById(id);
            if (ivReceptacleSwitch == null) {
                break missingId;
            }

            id = R.id.layout_receptacle;
            RelativeLayout layoutReceptacle = rootView.findViewById(id);
            if (layoutReceptacle == null) {
                break missingId;
            }

            id = R.id.ll_receptacle_info;
            LinearLayout llReceptacleInfo = rootView.findViewById(id);
            if (llReceptacleInfo == null) {
                break missingId;
            }

            id = R.id.tv_receptacle_name;
            TextView tvReceptacleName = rootView.findViewById(id);
            if (tvReceptacleName == null) {
                break missingId;
            }

            id = R.id.tv_receptacle_online;
            TextView tvReceptacleOnline = rootView.findViewById(id);
            if (tvReceptacleOnline == null) {
                break missingId;
            }

            id = R.id.tv_receptacle_room;
            TextView tvReceptacleRoom = rootView.findViewById(id);
            if (tvReceptacleRoom == null) {
                break missingId;
            }

            return new ItemSimplifyLayoutReceptacleBinding(rootView, ivReceptacle,
                    ivReceptacleSwitch, layoutReceptacle, llReceptacleInfo, tvReceptacleName,
                    tvReceptacleOnline, tvReceptacleRoom);
        }
        // The resource name, rather than the integer ID, makes the message identify the layout
        // entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
