/*
 * Holds typed references to the views of the item_scene_select_smart layout, whose root is a
 * customcardview CardView. The inflate overloads inflate that layout and hand it to bind. bind
 * looks up an ImageView and two TextViews by id and throws naming the first one absent.
 * layoutSelectSmart is the root itself, so it and getRoot are the same view.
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

public final class ItemSceneSelectSmartBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as layoutSelectSmart.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkboxSmart;

  /**
   * Filled by casting the root, not by a lookup, so it always equals rootView.
   */
  @NonNull
  public final CardView layoutSelectSmart;

  @NonNull
  public final TextView sceneAction;

  @NonNull
  public final TextView sceneName;

  private ItemSceneSelectSmartBinding(@NonNull CardView rootView, @NonNull ImageView checkboxSmart,
      @NonNull CardView layoutSelectSmart, @NonNull TextView sceneAction,
      @NonNull TextView sceneName) {
    this.rootView = rootView;
    this.checkboxSmart = checkboxSmart;
    this.layoutSelectSmart = layoutSelectSmart;
    this.sceneAction = sceneAction;
    this.sceneName = sceneName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneSelectSmartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneSelectSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects the root's layout parameters; attaching is done by addView below,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_scene_select_smart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneSelectSmartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run checkbox_smart, scene_action, scene_name; if scene_action is missing, scene_name
    // is never searched and the error names scene_action.
    missingId: {
      id = R.id.checkbox_smart;
      ImageView checkboxSmart = rootView.findViewById(id);
      if (checkboxSmart == null) {
        break missingId;
      }

      // The root is itself the layout_select_smart view; the cast cannot yield null but throws
      // ClassCastException if the root is not a CardView.
      CardView layoutSelectSmart = (CardView) rootView;

      id = R.id.scene_action;
      TextView sceneAction = rootView.findViewById(id);
      if (sceneAction == null) {
        break missingId;
      }

      id = R.id.scene_name;
      TextView sceneName = rootView.findViewById(id);
      if (sceneName == null) {
        break missingId;
      }

      return new ItemSceneSelectSmartBinding((CardView) rootView, checkboxSmart, layoutSelectSmart,
          sceneAction, sceneName);
    }
    // Only a break reaches here, so id holds the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
