/*
 * Binds a layout whose root is itself a RecyclerView, so bind performs no child lookups and both
 * the root and the recyclerView field refer to that same view.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ItemSceneCheckStyleRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemSceneCheckStyleRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    // Returns the same RecyclerView instance as the public recyclerView field.
    return rootView;
  }

  @NonNull
  public static ItemSceneCheckStyleRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneCheckStyleRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_scene_check_style_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneCheckStyleRecyclerviewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is done; the root is cast directly, which throws ClassCastException if it is
    // not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemSceneCheckStyleRecyclerviewBinding((RecyclerView) rootView, recyclerView);
  }
}
