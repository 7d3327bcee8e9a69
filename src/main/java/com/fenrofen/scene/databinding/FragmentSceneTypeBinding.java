/*
 * Gives typed references into the fragment_scene_type layout: a SwipeRefreshLayout, a
 * RecyclerView, a RelativeLayout layoutEmpty and an ImageView imgNoScene, all under a LinearLayout
 * root. bind requires all four lookups to succeed and otherwise throws with the first missing id.
 * inflate only creates the tree before calling bind. The binding holds both the list views and
 * layoutEmpty at once, and switching their visibility is left to the caller.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class FragmentSceneTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNoScene;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private; bind is the only caller, and it calls it after all four checks pass.
   */
  private FragmentSceneTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNoScene,
      @NonNull RelativeLayout layoutEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.imgNoScene = imgNoScene;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent contributes only layout params and root is the
    // layout's LinearLayout.
    View root = inflater.inflate(R.layout.fragment_scene_type, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order img_no_scene, layout_empty, recyclerView, swipe_refresh_layout. If
   * layout_empty and swipe_refresh_layout are both missing, layout_empty is reported.
   */
  @NonNull
  public static FragmentSceneTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_no_scene;
      ImageView imgNoScene = rootView.findViewById(id);
      if (imgNoScene == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      RelativeLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The same R.id.recyclerView is used by dialog_scene_action_list, but findViewById searches
      // only inside rootView, so the two layouts do not interfere.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentSceneTypeBinding((LinearLayout) rootView, imgNoScene, layoutEmpty,
          recyclerView, swipeRefreshLayout);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
