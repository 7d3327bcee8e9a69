/*
 * Binds the activity_location_manager layout, whose root is a ConstraintLayout, to fields for its
 * room and wifi name rows and texts plus the included toolbar. inflate creates the layout and
 * passes it to bind. bind checks six ids in a fixed order, wraps the toolbar in
 * ActivityActionbarBinding, and builds the instance only when all of them are found; otherwise it
 * throws, naming the first missing id.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityLocationManagerBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout, unlike the LinearLayout roots of the other bindings here, because
     * bind casts the root to that class. Changing the layout's top element means changing this
     * type, getRoot and that cast together.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutRoomName;

    @NonNull
    public final LinearLayout layoutWifiName;

    @NonNull
    public final ActivityActionbarBinding toolBar;

    @NonNull
    public final TextView tvRoom;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final TextView tvWifiName;

    private ActivityLocationManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutRoomName, @NonNull LinearLayout layoutWifiName,
            @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvRoom,
            @NonNull TextView tvRoomName, @NonNull TextView tvWifiName) {
        this.rootView = rootView;
        this.layoutRoomName = layoutRoomName;
        this.layoutWifiName = layoutWifiName;
        this.toolBar = toolBar;
        this.tvRoom = tvRoom;
        this.tvRoomName = tvRoomName;
        this.tvWifiName = tvWifiName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. Passing false keeps the returned view the
        // inflated layout itself, and addView attaches it afterwards when asked.
        View root = inflater.inflate(R.layout.activity_location_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationManagerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.layout_room_name;
            LinearLayout layoutRoomName = rootView.findViewById(id);
            if (layoutRoomName == null) {
                break missingId;
            }

            id = R.id.layout_wifi_name;
            LinearLayout layoutWifiName = rootView.findViewById(id);
            if (layoutWifiName == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            // The toolbar lookup sits between the layout rows and the text views, so its nested
            // bind runs before tv_room and the ids after it are checked.
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

            id = R.id.tv_room;
            TextView tvRoom = rootView.findViewById(id);
            if (tvRoom == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = rootView.findViewById(id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tv_wifi_name;
            TextView tvWifiName = rootView.findViewById(id);
            if (tvWifiName == null) {
                break missingId;
            }

            // The root cast assumes a ConstraintLayout and throws ClassCastException if bind is
            // handed any other view, even one that contains all six ids.
            return new ActivityLocationManagerBinding((ConstraintLayout) rootView, layoutRoomName,
                    layoutWifiName, binding_toolBar, tvRoom, tvRoomName, tvWifiName);
        }
        // Reports only the first missing id in lookup order: a layout missing both
        // layout_wifi_name and tv_room reports layout_wifi_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
