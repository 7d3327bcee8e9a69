/*
 * Binds the pop_home_list layout: a LinearLayout root holding a home-manager row, a
 * MaxLimitRecyclerView and a name label. The inflate overloads build the root and pass it to bind.
 * bind finds the three children by ID and exposes the root both as rootView and as
 * linearlayoutPopup. If a child is missing, it throws with the resource name of the first one not
 * found.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.widget.MaxLimitRecyclerView;
import com.dormelin.weeye.R;

public final class PopHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHomeManager;

  @NonNull
  public final LinearLayout linearlayoutPopup;

  @NonNull
  public final MaxLimitRecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  private PopHomeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHomeManager, @NonNull LinearLayout linearlayoutPopup,
      @NonNull MaxLimitRecyclerView recyclerView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutHomeManager = layoutHomeManager;
    this.linearlayoutPopup = linearlayoutPopup;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root matching layout params.
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopHomeListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The lookup order is layoutHomeManager, recyclerView, tvName. If recyclerView and tvName
      // are both missing, the message names recyclerView.
      id = R.id.layoutHomeManager;
      LinearLayout layoutHomeManager = rootView.findViewById(id);
      if (layoutHomeManager == null) {
        break missingId;
      }

      // This is the root itself, not a child. The cast runs after the first lookup has already
      // succeeded, and a non-LinearLayout root throws ClassCastException here.
      LinearLayout linearlayoutPopup = (LinearLayout) rootView;

      id = R.id.recyclerView;
      // The lookup is typed to MaxLimitRecyclerView, so a view with this ID of another type fails
      // the assignment with ClassCastException rather than returning null.
      MaxLimitRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // linearlayoutPopup and the cast rootView are the same object, so getRoot and that field
      // return one view.
      return new PopHomeListBinding((LinearLayout) rootView, layoutHomeManager, linearlayoutPopup,
          recyclerView, tvName);
    }
    // id holds the ID of the lookup that returned null, which the message reports by resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
