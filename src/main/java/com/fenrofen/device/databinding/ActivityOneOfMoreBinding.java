/*
 * Gives typed access to the activity_one_of_more layout. It holds a LinearLayout root, which is
 * also exposed as layoutActivityParent, plus a linear layout, a RecyclerView, two text views and a
 * nested tool bar binding. The inflate overloads build the tree and pass its root to bind. bind
 * casts the root, finds the remaining children by id in a fixed order, and either returns a filled
 * instance or throws on the first one that is missing.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.device.R;

/**
 * A view binding for {@link com.fenrofen.device.R.layout#activity_one_of_more}.
 */
public final class ActivityOneOfMoreBinding implements ViewBinding {
  /**
   * This is the same object as layoutActivityParent, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view.
   */
  @NonNull
  public final LinearLayout layoutActivityParent;

  /**
   * {@code @+id/layout_sensitivity}
   */
  @NonNull
  public final LinearLayout layoutSensitivity;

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
   * {@code @+id/tv_introduce}
   */
  @NonNull
  public final TextView tvIntroduce;

  /**
   * {@code @+id/tv_introduce_bottom}
   */
  @NonNull
  public final TextView tvIntroduceBottom;

  /**
   * The constructor is private so only bind creates instances, after it has checked each looked-up
   * view.
   */
  private ActivityOneOfMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutActivityParent, @NonNull LinearLayout layoutSensitivity,
      @NonNull RecyclerView recyclerView, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvIntroduce, @NonNull TextView tvIntroduceBottom) {
    this.rootView = rootView;
    this.layoutActivityParent = layoutActivityParent;
    this.layoutSensitivity = layoutSensitivity;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceBottom = tvIntroduceBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneOfMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneOfMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; with attachToParent true,
    // parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_one_of_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneOfMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup or null check because it is the layout's root view. A root that
      // is not a LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout layoutActivityParent = (LinearLayout) rootView;

      // id is first set here; each break below follows an assignment, so the error path always has
      // the id of the view that failed.
      id = R.id.layout_sensitivity;
      LinearLayout layoutSensitivity = rootView.findViewById(id);
      if (layoutSensitivity == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The field keeps this nested binding rather than the raw view. The call runs before the two
      // text views are looked up, so anything it throws comes ahead of their missing-view errors.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_bottom;
      TextView tvIntroduceBottom = rootView.findViewById(id);
      if (tvIntroduceBottom == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as layoutActivityParent.
      return new ActivityOneOfMoreBinding((LinearLayout) rootView, layoutActivityParent,
          layoutSensitivity, recyclerView, binding_toolBar, tvIntroduce, tvIntroduceBottom);
    }
    // getResourceName gives the package:type/entry form, so if only tv_introduce_bottom is
    // missing, the message ends in id/tv_introduce_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
