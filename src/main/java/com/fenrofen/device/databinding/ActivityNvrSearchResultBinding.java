/*
 * Gives typed access to the activity_nvr_search_result layout. It holds a LinearLayout root, two
 * image views, a linear layout, a RecyclerView, two text views and a nested tool bar binding. The
 * inflate overloads build the tree and hand its root to bind. bind finds the seven children in a
 * fixed order, wraps the tool bar, and either returns a filled instance or throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.device.R;

/**
 * A view binding for {@link com.fenrofen.device.R.layout#activity_nvr_search_result}.
 */
public final class ActivityNvrSearchResultBinding implements ViewBinding {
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
   * {@code @+id/tvDone}
   */
  @NonNull
  public final TextView tvDone;

  /**
   * {@code @+id/tvNotFound}
   */
  @NonNull
  public final TextView tvNotFound;

  private ActivityNvrSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoading, @NonNull ImageView ivRetry,
      @NonNull LinearLayout layoutSearchResult, @NonNull RecyclerView recyclerView,
      @NonNull ActivityActionbarBinding toolBar, @NonNull TextView tvDone,
      @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivRetry = ivRetry;
    this.layoutSearchResult = layoutSearchResult;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvDone = tvDone;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNvrSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNvrSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching happens by hand afterwards, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nvr_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNvrSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the failing view, so the first absent view in field
    // order decides the message even if later ones are also missing.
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
      // The included tool bar is looked up as a plain View and checked for null before it is
      // wrapped.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Wrapping happens before tvDone and tvNotFound are looked up, so anything this call throws
      // comes ahead of a missing-view error for either of them.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tvDone;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      TextView tvNotFound = rootView.findViewById(id);
      if (tvNotFound == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityNvrSearchResultBinding((LinearLayout) rootView, ivLoading, ivRetry,
          layoutSearchResult, recyclerView, binding_toolBar, tvDone, tvNotFound);
    }
    // The exception text takes the package:type/entry form, so if only tvDone is missing, the
    // message ends in id/tvDone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
