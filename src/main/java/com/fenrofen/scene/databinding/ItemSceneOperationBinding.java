/*
 * Holds typed references to the views of the item_scene_operation layout: a LinearLayout root with
 * two inner LinearLayouts. The inflate overloads inflate the layout and call bind. bind looks up
 * both children by id and throws naming the first one it cannot find.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ItemSceneOperationBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; the two public fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSceneLog;

  @NonNull
  public final LinearLayout layoutSceneManage;

  private ItemSceneOperationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSceneLog, @NonNull LinearLayout layoutSceneManage) {
    this.rootView = rootView;
    this.layoutSceneLog = layoutSceneLog;
    this.layoutSceneManage = layoutSceneManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attachToParent true makes addView below do the attach and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_scene_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneOperationBinding bind(@NonNull View rootView) {
    int id;
    // layout_scene_log is checked first, so if both children are missing the error names only
    // layout_scene_log.
    missingId: {
      id = R.id.layout_scene_log;
      LinearLayout layoutSceneLog = rootView.findViewById(id);
      if (layoutSceneLog == null) {
        break missingId;
      }

      id = R.id.layout_scene_manage;
      LinearLayout layoutSceneManage = rootView.findViewById(id);
      if (layoutSceneManage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSceneOperationBinding((LinearLayout) rootView, layoutSceneLog,
          layoutSceneManage);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
