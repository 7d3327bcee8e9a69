/*
 * Binds the fragment_home_device layout, a RelativeLayout root with ten required children:
 * ImageViews, TextViews, a RecyclerView, a SwipeRefreshLayout, a RelativeLayout and a
 * ConstraintLayout. inflate builds the tree, bind finds each child by id in a fixed order, and the
 * private constructor stores them, so a binding exists only when all ten are present. The first
 * absent child makes bind throw NullPointerException with its resource name.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class FragmentHomeDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Typed as RelativeLayout, so the view with id layoutAddDevice must be one; bind assigns
   * findViewById's result to this type, and a different view type throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutAddDevice;

  @NonNull
  public final ConstraintLayout layoutEmptyDevice;

  @NonNull
  public final RecyclerView recyclerViewDevice;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFastGuide;

  @NonNull
  public final TextView tvTips;

  /**
   * Arguments arrive in bind's lookup order; no checks happen here.
   */
  private FragmentHomeDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivEmpty, @NonNull RelativeLayout layoutAddDevice,
      @NonNull ConstraintLayout layoutEmptyDevice, @NonNull RecyclerView recyclerViewDevice,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvAddDevice,
      @NonNull TextView tvDes, @NonNull TextView tvFastGuide, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivEmpty = ivEmpty;
    this.layoutAddDevice = layoutAddDevice;
    this.layoutEmptyDevice = layoutEmptyDevice;
    this.recyclerViewDevice = recyclerViewDevice;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddDevice = tvAddDevice;
    this.tvDes = tvDes;
    this.tvFastGuide = tvFastGuide;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root; attaching happens below through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDeviceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Ids are written exactly as in the layout, some in snake case like iv_add and some in camel
    // case like ivEmpty, and a mismatch makes findViewById return null. Example: if tvDes is
    // absent, the seven earlier lookups succeed and the break leaves id at R.id.tvDes, so the
    // error names tvDes and tv_fast_guide and tvTips are never looked up.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layoutAddDevice;
      RelativeLayout layoutAddDevice = rootView.findViewById(id);
      if (layoutAddDevice == null) {
        break missingId;
      }

      id = R.id.layoutEmptyDevice;
      ConstraintLayout layoutEmptyDevice = rootView.findViewById(id);
      if (layoutEmptyDevice == null) {
        break missingId;
      }

      id = R.id.recyclerViewDevice;
      RecyclerView recyclerViewDevice = rootView.findViewById(id);
      if (recyclerViewDevice == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAddDevice;
      TextView tvAddDevice = rootView.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_fast_guide;
      TextView tvFastGuide = rootView.findViewById(id);
      if (tvFastGuide == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view handed to bind is a
      // RelativeLayout.
      return new FragmentHomeDeviceBinding((RelativeLayout) rootView, ivAdd, ivEmpty,
          layoutAddDevice, layoutEmptyDevice, recyclerViewDevice, swipeRefreshLayout, tvAddDevice,
          tvDes, tvFastGuide, tvTips);
    }
    // Reached only by a break; getResourceName yields the full package:type/entry name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
