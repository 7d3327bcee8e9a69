/*
 * Wraps the item_polygon_area layout, whose whole content is one TextView serving as the root.
 * inflate creates it, optionally adds it to the parent, and hands it to bind, which checks for
 * null and casts; nothing else is looked up.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemPolygonAreaBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemPolygonAreaBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolygonAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolygonAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the TextView itself comes back for bind even when parent is
    // supplied. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_polygon_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolygonAreaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPolygonAreaBinding((TextView) rootView);
  }
}
