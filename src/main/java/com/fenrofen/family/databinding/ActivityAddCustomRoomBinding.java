/*
 * Holds typed references to the views of the add-custom-room layout. inflate builds the layout and
 * hands its root to bind, which finds each required child by id and returns an instance only when
 * every one is present; otherwise it throws, naming the missing id. The tool bar is an included
 * layout wrapped in its own ActivityActionbarBinding.
 */
package com.fenrofen.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.family.R;

public final class ActivityAddCustomRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCustomRoom;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvRoomName;

  private ActivityAddCustomRoomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCustomRoom, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.layoutCustomRoom = layoutCustomRoom;
    this.toolBar = toolBar;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params, while attachment is done
    // separately below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_custom_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored in id before its lookup, so breaking out of this block leaves the id of
    // the first missing view for the error message.
    missingId: {
      id = R.id.layoutCustomRoom;
      LinearLayout layoutCustomRoom = rootView.findViewById(id);
      if (layoutCustomRoom == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested binding performs its own lookups inside the tool bar and may throw for a
      // missing child there.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tvRoomName;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityAddCustomRoomBinding((LinearLayout) rootView, layoutCustomRoom,
          binding_toolBar, tvRoomName);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
