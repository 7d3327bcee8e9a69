/*
 * Binds the item_scene_type_enum layout: a CheckBox and a name TextView inside a LinearLayout root
 * that is also exposed as layoutSelectDevice. inflate creates the view, attaches it if asked, and
 * defers to bind. bind looks up enum_isCheck, then enum_name, and throws a NullPointerException
 * with the resource name of the first missing one.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ItemSceneTypeEnumBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox enumIsCheck;

  public final TextView enumName;

  /**
   * This refers to the same LinearLayout that getRoot returns.
   */
  public final LinearLayout layoutSelectDevice;

  private ItemSceneTypeEnumBinding(LinearLayout rootView, CheckBox enumIsCheck, TextView enumName,
      LinearLayout layoutSelectDevice) {
    this.rootView = rootView;
    this.enumIsCheck = enumIsCheck;
    this.enumName = enumName;
    this.layoutSelectDevice = layoutSelectDevice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSceneTypeEnumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSceneTypeEnumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, parent may be null. With true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_scene_type_enum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSceneTypeEnumBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.enum_isCheck;
      // If enum_isCheck is not a CheckBox in the layout, this cast throws ClassCastException
      // rather than reporting a missing ID.
      CheckBox enumIsCheck = (CheckBox) rootView.findViewById(id);
      if (enumIsCheck == null) {
        break missingId;
      }

      id = R.id.enum_name;
      TextView enumName = (TextView) rootView.findViewById(id);
      if (enumName == null) {
        break missingId;
      }

      // This is taken from the root after both lookups succeed, not found by ID, so it can never
      // trigger the missing-ID error. A root of another type fails this cast with
      // ClassCastException.
      LinearLayout layoutSelectDevice = (LinearLayout) rootView;

      return new ItemSceneTypeEnumBinding((LinearLayout) rootView, enumIsCheck, enumName,
          layoutSelectDevice);
    }
    // id holds whichever of the two IDs failed its lookup, and getResourceName makes it readable
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
