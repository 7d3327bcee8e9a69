/*
 * Binds the item_scene_task_list layout, whose root LinearLayout also serves as parentLayout, plus
 * a title TextView and a value TextView. Either inflate overload produces the view and passes it
 * to bind. bind requires both text_title and text_value, and throws a NullPointerException naming
 * the first missing one.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ItemSceneTaskListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  public final LinearLayout parentLayout;

  public final TextView textTitle;

  public final TextView textValue;

  private ItemSceneTaskListBinding(LinearLayout rootView, LinearLayout parentLayout,
      TextView textTitle, TextView textValue) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSceneTaskListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSceneTaskListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; it is attached afterwards if requested, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_scene_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSceneTaskListBinding bind(View rootView) {
    // parentLayout comes from the root itself rather than findViewById, so it can never be
    // reported missing. The cast still throws ClassCastException if the root is not a
    // LinearLayout.
    LinearLayout parentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // If text_title was found but text_value was not, id now holds text_value's ID and the error
      // names it.
      id = R.id.text_value;
      TextView textValue = (TextView) rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      return new ItemSceneTaskListBinding((LinearLayout) rootView, parentLayout, textTitle,
          textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
