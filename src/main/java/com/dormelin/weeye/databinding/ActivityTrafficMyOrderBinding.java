/*
 * Gives the traffic order screen typed references to the rv_order list, the tool bar and the
 * tv_empty text by binding the layout once. Both inflate overloads hand the inflated root to bind.
 * bind looks up the three ids in order, wraps the tool bar in its own binding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityTrafficMyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvEmpty;

  private ActivityTrafficMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOrder, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvOrder = rvOrder;
    this.toolBar = toolBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, not the parent. Attaching happens
    // on the next lines, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_traffic_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficMyOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // When rv_order is absent, the block is left at once and the exception names rv_order;
      // tool_bar and tv_empty are then not checked at all.
      id = R.id.rv_order;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root has another
      // type, even though all three ids were found.
      return new ActivityTrafficMyOrderBinding((ConstraintLayout) rootView, rvOrder,
          binding_toolBar, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
