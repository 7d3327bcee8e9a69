/*
 * Holds typed references to the views of the item_scene_light_mode layout: a LinearLayout root
 * with an ok TextView and a RecyclerView. inflate builds the view tree and passes it to bind. bind
 * finds both children by id and throws on the first one it cannot find.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ItemSceneLightModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemSceneLightModeBinding(@NonNull LinearLayout rootView, @NonNull TextView ok,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ok = ok;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneLightModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneLightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching happens below, and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scene_light_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneLightModeBinding bind(@NonNull View rootView) {
    int id;
    // ok is checked before recyclerView, so if both are missing the message names only ok.
    missingId: {
      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemSceneLightModeBinding((LinearLayout) rootView, ok, recyclerView);
    }
    // id still holds the failed lookup, so the message names exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
