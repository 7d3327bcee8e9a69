/*
 * Holds typed references to the views of the item_scene_log_child layout, whose root is a
 * LinearLayout. The inflate overloads produce that view tree and pass it to bind. bind looks up
 * each child by id in a fixed order and throws naming the first missing one. Of the eight public
 * fields, layoutParent is not looked up: it is the root itself, so it and getRoot name the same
 * view.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ItemSceneLogChildBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as layoutParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView layoutDivider;

  /**
   * Filled from the root cast to LinearLayout rather than by a lookup, so it is always identical
   * to rootView.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout layoutTimelineEnd;

  @NonNull
  public final LinearLayout layoutTimelineMiddle;

  @NonNull
  public final LinearLayout layoutTimelineStart;

  @NonNull
  public final TextView tvExecute;

  @NonNull
  public final TextView tvScene;

  /**
   * Private so only bind can create instances, after every lookup has returned a view.
   */
  private ItemSceneLogChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
      @NonNull TextView layoutDivider, @NonNull LinearLayout layoutParent,
      @NonNull LinearLayout layoutTimelineEnd, @NonNull LinearLayout layoutTimelineMiddle,
      @NonNull LinearLayout layoutTimelineStart, @NonNull TextView tvExecute,
      @NonNull TextView tvScene) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.layoutDivider = layoutDivider;
    this.layoutParent = layoutParent;
    this.layoutTimelineEnd = layoutTimelineEnd;
    this.layoutTimelineMiddle = layoutTimelineMiddle;
    this.layoutTimelineStart = layoutTimelineStart;
    this.tvExecute = tvExecute;
    this.tvScene = tvScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneLogChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneLogChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; attaching happens below through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_scene_log_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, bind runs after the root is already in parent, so a missing
    // child throws with the view left attached.
    return bind(root);
  }

  @NonNull
  public static ItemSceneLogChildBinding bind(@NonNull View rootView) {
    // Holds the most recent id searched, which is the missing one after any break.
    int id;
    // Lookups run iv_line, layout_divider, then the root cast, then layout_timeline_end, middle
    // and start, tv_execute, tv_scene; for example, if layout_timeline_middle is absent the error
    // names it and the later ids are not searched.
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.layout_divider;
      TextView layoutDivider = rootView.findViewById(id);
      if (layoutDivider == null) {
        break missingId;
      }

      // The root is itself the layout_parent view, so it is cast, not searched; this cannot
      // produce null and leaves id at layout_divider, but throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.layout_timeline_end;
      LinearLayout layoutTimelineEnd = rootView.findViewById(id);
      if (layoutTimelineEnd == null) {
        break missingId;
      }

      id = R.id.layout_timeline_middle;
      LinearLayout layoutTimelineMiddle = rootView.findViewById(id);
      if (layoutTimelineMiddle == null) {
        break missingId;
      }

      id = R.id.layout_timeline_start;
      LinearLayout layoutTimelineStart = rootView.findViewById(id);
      if (layoutTimelineStart == null) {
        break missingId;
      }

      id = R.id.tv_execute;
      TextView tvExecute = rootView.findViewById(id);
      if (tvExecute == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = rootView.findViewById(id);
      if (tvScene == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ItemSceneLogChildBinding((LinearLayout) rootView, ivLine, layoutDivider,
          layoutParent, layoutTimelineEnd, layoutTimelineMiddle, layoutTimelineStart, tvExecute,
          tvScene);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
