/*
 * Binds a small choice layout: a LinearLayout root holding three TextView widgets, cancel, tvAnd
 * and tvOr. Both inflate overloads hand the inflated root to bind, which finds the three by ID and
 * throws a NullPointerException naming the first one that is absent.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ItemSceneEditConditionTypeBinding implements ViewBinding {
  /**
   * Same view that bind received; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvOr;

  private ItemSceneEditConditionTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView tvAnd, @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.tvAnd = tvAnd;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneEditConditionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneEditConditionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params; the root is attached by addView only
    // if requested.
    View root = inflater.inflate(R.layout.item_scene_edit_condition_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneEditConditionTypeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Checks run cancel, then tv_and, then tv_or; a null at any step exits the block with id set
    // to that step's ID.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = rootView.findViewById(id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemSceneEditConditionTypeBinding((LinearLayout) rootView, cancel, tvAnd, tvOr);
    }
    // Reached only after a break; getResourceName converts the failing ID into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
