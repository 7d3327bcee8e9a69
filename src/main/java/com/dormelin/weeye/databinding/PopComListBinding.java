/*
 * Binds the pop_com_list layout: a LinearLayout root holding a RecyclerView. The inflate overloads
 * build the root and pass it to bind. bind exposes the root twice, once as the private rootView
 * and once as the public linearlayoutPopup field, and looks up the list by ID. The only lookup
 * that can fail is the RecyclerView, in which case it throws with that ID's resource name.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class PopComListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearlayoutPopup;

  @NonNull
  public final RecyclerView recyclerView;

  private PopComListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayoutPopup, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.linearlayoutPopup = linearlayoutPopup;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopComListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopComListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while inflating. attachToParent true then calls addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_com_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopComListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Taken from the root rather than found by ID, so it can't trigger the missing-view path. A
      // root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout linearlayoutPopup = (LinearLayout) rootView;

      // The only ID lookup, so a failure here is the only way to reach the exception below.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // linearlayoutPopup and rootView refer to the same LinearLayout object.
      return new PopComListBinding((LinearLayout) rootView, linearlayoutPopup, recyclerView);
    }
    // id was set only by the recyclerView lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
