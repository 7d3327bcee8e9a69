/*
 * Gives typed access to the activity_nvr_search_device layout. The binding holds a LinearLayout
 * root, four image views, two card views, two linear layouts, a RecyclerView, three text views and
 * a nested binding for the included tool bar. The inflate overloads create the tree and pass its
 * root to bind. bind resolves each child by id in a fixed order and wraps the tool bar in its own
 * binding. It then returns a filled instance or throws, so every view field it sets has passed a
 * null check.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.device.R;

/**
 * A view binding for {@link com.fenrofen.device.R.layout#activity_nvr_search_device}.
 */
public final class ActivityNvrSearchDeviceBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * {@code @+id/ivLoading}
   */
  @NonNull
  public final ImageView ivLoading;

  /**
   * {@code @+id/ivRetry}
   */
  @NonNull
  public final ImageView ivRetry;

  /**
   * {@code @+id/ivSearch}
   */
  @NonNull
  public final ImageView ivSearch;

  /**
   * {@code @+id/ivSearchRotate}
   */
  @NonNull
  public final ImageView ivSearchRotate;

  /**
   * {@code @+id/layoutConnectNvr}
   */
  @NonNull
  public final CardView layoutConnectNvr;

  /**
   * {@code @+id/layoutConnectRouter}
   */
  @NonNull
  public final CardView layoutConnectRouter;

  /**
   * {@code @+id/layoutSearchDevice}
   */
  @NonNull
  public final LinearLayout layoutSearchDevice;

  /**
   * {@code @+id/layoutSearchResult}
   */
  @NonNull
  public final LinearLayout layoutSearchResult;

  /**
   * {@code @+id/recyclerView}
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * {@code @+id/tool_bar}
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  /**
   * {@code @+id/tvConnectNvr}
   */
  @NonNull
  public final TextView tvConnectNvr;

  /**
   * {@code @+id/tvNotFound}
   */
  @NonNull
  public final TextView tvNotFound;

  /**
   * {@code @+id/tvNotFound2}
   */
  @NonNull
  public final TextView tvNotFound2;

  /**
   * The constructor is private so instances only come from bind, which has checked each view
   * before passing it in.
   */
  private ActivityNvrSearchDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoading, @NonNull ImageView ivRetry,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchRotate,
      @NonNull CardView layoutConnectNvr, @NonNull CardView layoutConnectRouter,
      @NonNull LinearLayout layoutSearchDevice, @NonNull LinearLayout layoutSearchResult,
      @NonNull RecyclerView recyclerView, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvConnectNvr, @NonNull TextView tvNotFound, @NonNull TextView tvNotFound2) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivRetry = ivRetry;
    this.ivSearch = ivSearch;
    this.ivSearchRotate = ivSearchRotate;
    this.layoutConnectNvr = layoutConnectNvr;
    this.layoutConnectRouter = layoutConnectRouter;
    this.layoutSearchDevice = layoutSearchDevice;
    this.layoutSearchResult = layoutSearchResult;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvConnectNvr = tvConnectNvr;
    this.tvNotFound = tvNotFound;
    this.tvNotFound2 = tvNotFound2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters while bind runs on the
    // tree before it is attached; if attachToParent is true, parent must not be null or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_nvr_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrSearchDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups follow, each setting id first and leaving this block on null. After the
    // break, id still holds the view that failed, and that is the only one reported even if
    // several are absent.
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      ImageView ivRetry = rootView.findViewById(id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchRotate;
      ImageView ivSearchRotate = rootView.findViewById(id);
      if (ivSearchRotate == null) {
        break missingId;
      }

      id = R.id.layoutConnectNvr;
      // findViewById is generic, so the result is cast to the declared CardView; a view of another
      // type under this id throws ClassCastException rather than giving null.
      CardView layoutConnectNvr = rootView.findViewById(id);
      if (layoutConnectNvr == null) {
        break missingId;
      }

      id = R.id.layoutConnectRouter;
      CardView layoutConnectRouter = rootView.findViewById(id);
      if (layoutConnectRouter == null) {
        break missingId;
      }

      id = R.id.layoutSearchDevice;
      LinearLayout layoutSearchDevice = rootView.findViewById(id);
      if (layoutSearchDevice == null) {
        break missingId;
      }

      id = R.id.layoutSearchResult;
      LinearLayout layoutSearchResult = rootView.findViewById(id);
      if (layoutSearchResult == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The tool bar is fetched as a plain View because it is the root of an included layout, and
      // it is null-checked here before it is passed on.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The field stores this nested binding, not the raw view. The call runs before the remaining
      // lookups, so anything it throws comes ahead of a missing tvConnectNvr.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tvConnectNvr;
      TextView tvConnectNvr = rootView.findViewById(id);
      if (tvConnectNvr == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      TextView tvNotFound = rootView.findViewById(id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tvNotFound2;
      TextView tvNotFound2 = rootView.findViewById(id);
      if (tvNotFound2 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with the nested tool bar binding
      // in place of the raw view.
      return new ActivityNvrSearchDeviceBinding((LinearLayout) rootView, ivLoading, ivRetry,
          ivSearch, ivSearchRotate, layoutConnectNvr, layoutConnectRouter, layoutSearchDevice,
          layoutSearchResult, recyclerView, binding_toolBar, tvConnectNvr, tvNotFound, tvNotFound2);
    }
    // getResourceName gives the package:type/entry form, so when only tvNotFound2 is missing the
    // message ends in id/tvNotFound2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
