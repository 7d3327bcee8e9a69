/*
 * Wraps the activity_add_series_type_by_server layout, whose root is a RelativeLayout, in an
 * object exposing its two RecyclerViews and its included toolbar as final fields. The inflate
 * overloads create the view tree and pass it to bind, which checks each required id in turn and
 * builds the instance only when all are present.
 */
package com.elvifen.module_add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.fenrofen.base.databinding.ActivityActionbarBinding;

public final class ActivityAddSeriesTypeByServerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewKind;

  @NonNull
  public final RecyclerView recyclerViewProduct;

  /**
   * A nested binding for the included toolbar layout rather than the toolbar view itself.
   */
  @NonNull
  public final ActivityActionbarBinding toolbar;

  private ActivityAddSeriesTypeByServerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewKind, @NonNull RecyclerView recyclerViewProduct,
      @NonNull ActivityActionbarBinding toolbar) {
    this.rootView = rootView;
    this.recyclerViewKind = recyclerViewKind;
    this.recyclerViewProduct = recyclerViewProduct;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSeriesTypeByServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSeriesTypeByServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added through addView below, which
    // throws a NullPointerException when the flag is true and parent is null.
    View root = inflater.inflate(R.layout.activity_add_series_type_by_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSeriesTypeByServerBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through a break skips the return and reaches the exception, with id
    // naming the view that failed.
    missingId: {
      id = R.id.recyclerView_kind;
      RecyclerView recyclerViewKind = rootView.findViewById(id);
      if (recyclerViewKind == null) {
        break missingId;
      }

      id = R.id.recyclerView_product;
      RecyclerView recyclerViewProduct = rootView.findViewById(id);
      if (recyclerViewProduct == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ActivityActionbarBinding binding_toolbar = ActivityActionbarBinding.bind(toolbar);

      // Requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddSeriesTypeByServerBinding((RelativeLayout) rootView,
          recyclerViewKind, recyclerViewProduct, binding_toolbar);
    }
    // Example: if recyclerView_kind is present but recyclerView_product is not, the break happens
    // at the second lookup and the message carries recyclerView_product's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
