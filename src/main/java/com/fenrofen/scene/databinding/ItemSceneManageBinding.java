/*
 * Holds typed references to the views of the item_scene_manage layout, whose root is a
 * customcardview CardView. inflate inflates that layout and passes it to bind, optionally adding
 * it to a parent first. bind finds three children by id, takes itemLayout from the root itself,
 * and throws naming the first missing id.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigman.wmzx.customcardview.library.CardView;
import com.fenrofen.scene.R;

public final class ItemSceneManageBinding implements ViewBinding {
  /**
   * Same object as itemLayout; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgMessage;

  /**
   * Set by casting the root rather than by a lookup, so it always equals rootView.
   */
  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvSceneName;

  private ItemSceneManageBinding(@NonNull CardView rootView, @NonNull ImageView imgMessage,
      @NonNull CardView itemLayout, @NonNull ImageView ivDelete, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.imgMessage = imgMessage;
    this.itemLayout = itemLayout;
    this.ivDelete = ivDelete;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; addView below does any attaching and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_scene_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneManageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and jump to the throw; for example, with img_message present
    // and iv_delete absent, the message names iv_delete.
    missingId: {
      id = R.id.img_message;
      ImageView imgMessage = rootView.findViewById(id);
      if (imgMessage == null) {
        break missingId;
      }

      // The root is itself the item_layout view; the cast cannot yield null, leaves id unchanged,
      // and throws ClassCastException if the root is not a CardView.
      CardView itemLayout = (CardView) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = rootView.findViewById(id);
      if (tvSceneName == null) {
        break missingId;
      }

      return new ItemSceneManageBinding((CardView) rootView, imgMessage, itemLayout, ivDelete,
          tvSceneName);
    }
    // id still holds the failed lookup, so the message names exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
