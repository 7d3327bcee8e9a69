/*
 * Holds typed references to the views of the item_scene_home layout, whose root is a CardView from
 * the customcardview library. The inflate overloads inflate that layout and pass the result to
 * bind, which finds each required child by id and throws on the first missing one. Six of the
 * seven public fields come from lookups. The seventh, itemLayout, is the root itself.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigman.wmzx.customcardview.library.CardView;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.scene.R;

public final class ItemSceneHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView countDevice;

  @NonNull
  public final ImageView iconEdit;

  /**
   * Not looked up: bind fills it with the root view cast to CardView, so it and getRoot always
   * refer to the same view.
   */
  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView sceneName;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView typeAction;

  private ItemSceneHomeBinding(@NonNull CardView rootView, @NonNull TextView countDevice,
      @NonNull ImageView iconEdit, @NonNull CardView itemLayout,
      @NonNull RelativeLayout layoutMain, @NonNull TextView sceneName,
      @NonNull SwitchButton switchButton, @NonNull TextView typeAction) {
    this.rootView = rootView;
    this.countDevice = countDevice;
    this.iconEdit = iconEdit;
    this.itemLayout = itemLayout;
    this.layoutMain = layoutMain;
    this.sceneName = sceneName;
    this.switchButton = switchButton;
    this.typeAction = typeAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the explicit addView below decides attachment; attachToParent
    // true requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_scene_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneHomeBinding bind(@NonNull View rootView) {
    // After a break this holds the id of the view that could not be found.
    int id;
    // Lookups stop at the first null; for example, with count_device and icon_edit present but
    // layout_main absent, control leaves here with id set to layout_main.
    missingId: {
      id = R.id.count_device;
      TextView countDevice = rootView.findViewById(id);
      if (countDevice == null) {
        break missingId;
      }

      id = R.id.icon_edit;
      ImageView iconEdit = rootView.findViewById(id);
      if (iconEdit == null) {
        break missingId;
      }

      // The root is itself the item_layout view, so it is cast rather than searched; this step
      // cannot yield null and leaves id unchanged, but throws ClassCastException if the root is
      // not a CardView.
      CardView itemLayout = (CardView) rootView;

      id = R.id.layout_main;
      RelativeLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.scene_name;
      TextView sceneName = rootView.findViewById(id);
      if (sceneName == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.type_action;
      TextView typeAction = rootView.findViewById(id);
      if (typeAction == null) {
        break missingId;
      }

      return new ItemSceneHomeBinding((CardView) rootView, countDevice, iconEdit, itemLayout,
          layoutMain, sceneName, switchButton, typeAction);
    }
    // Only reached through a break, so the name resolved here is always that of a missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
