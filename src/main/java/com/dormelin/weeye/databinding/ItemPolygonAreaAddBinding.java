/*
 * Wraps the item_polygon_area_add layout, whose root is a single ImageView with no children bound.
 * inflate builds the view and hands it to bind, which rejects null and casts the root. A root of
 * another type throws ClassCastException.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemPolygonAreaAddBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemPolygonAreaAddBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolygonAreaAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolygonAreaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_polygon_area_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPolygonAreaAddBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so null is checked explicitly to throw with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPolygonAreaAddBinding((ImageView) rootView);
  }
}
