/*
 * Wraps the AI message row from R.layout.item_message_ai, a RelativeLayout root that is also
 * exposed as layoutAi, and gives typed access to its five child views. Inflate delegates to bind,
 * which resolves the children in order, aliases the root, and builds the instance only if nothing
 * is missing.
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
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

public final class ItemMessageAiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivType;

  /**
   * Holds the same object as getRoot, taken from the root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout layoutAi;

  @NonNull
  public final View marginLine;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  private ItemMessageAiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivType, @NonNull RelativeLayout layoutAi, @NonNull View marginLine,
      @NonNull TextView tvAction, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivType = ivType;
    this.layoutAi = layoutAi;
    this.marginLine = marginLine;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied until it is added
    // somewhere with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the row root as the result, so bind's casts to
    // RelativeLayout apply to the row itself.
    View root = inflater.inflate(R.layout.item_message_ai, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // This step performs no lookup and cannot break. A root that is not a RelativeLayout throws
      // ClassCastException here, so margin_line, tv_action and tvContent are not checked.
      RelativeLayout layoutAi = (RelativeLayout) rootView;

      id = R.id.margin_line;
      View marginLine = rootView.findViewById(id);
      if (marginLine == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemMessageAiBinding((RelativeLayout) rootView, ivCheck, ivType, layoutAi,
          marginLine, tvAction, tvContent);
    }
    // id names the lookup that returned null; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
