/*
 * Binds the device selection screen's layout to typed view references. inflate reads
 * activity_scene_select_device and passes its root to bind. bind resolves the action bar, which it
 * hands to that type's own bind, then the empty-state layout and the list. It returns a holder
 * only when all three exist; otherwise it throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.scene.R;

public final class ActivitySceneSelectDeviceBinding implements ViewBinding {
  /**
   * Unlike the sibling bindings, no public field exposes this root; getRoot() is the only way to
   * reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityActionbarBinding actionbar;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySceneSelectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityActionbarBinding actionbar, @NonNull RelativeLayout layoutEmpty,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, so bind gets the LinearLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_scene_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneSelectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and a null from any of them breaks to the throw below with id
    // still set to that lookup's ID.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // Only the subtree under R.id.actionbar goes to the included binding's bind.
      ActivityActionbarBinding binding_actionbar = ActivityActionbarBinding.bind(actionbar);

      id = R.id.layout_empty;
      RelativeLayout layoutEmpty = (RelativeLayout) rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast is checked only here, so a non-LinearLayout root throws ClassCastException
      // after all lookups succeed.
      return new ActivitySceneSelectDeviceBinding((LinearLayout) rootView, binding_actionbar,
          layoutEmpty, recyclerView);
    }
    // Converts the failing numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
