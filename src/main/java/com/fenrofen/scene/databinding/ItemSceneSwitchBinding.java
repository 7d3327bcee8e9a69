/*
 * Gives typed access to the item_scene_switch layout: two RadioButtons, their RadioGroup and a
 * TextView ok, under a LinearLayout root. Callers get an instance from either inflate overload, or
 * from bind on a view that is already inflated. Every path ends in bind, which checks cb_close,
 * cb_open, group and ok in that order. bind throws a NullPointerException naming the first one not
 * found.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenrofen.scene.R;

public final class ItemSceneSwitchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioButton cbClose;

  public final RadioButton cbOpen;

  public final RadioGroup group;

  public final TextView ok;

  private ItemSceneSwitchBinding(LinearLayout rootView, RadioButton cbClose, RadioButton cbOpen,
      RadioGroup group, TextView ok) {
    this.rootView = rootView;
    this.cbClose = cbClose;
    this.cbOpen = cbOpen;
    this.group = group;
    this.ok = ok;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params until it is added somewhere.
   */
  public static ItemSceneSwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSceneSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSceneSwitchBinding bind(View rootView) {
    int id;
    // Each failed check breaks out at once, so only the first missing view is reported, even if
    // several are absent.
    missingId: {
      id = R.id.cb_close;
      RadioButton cbClose = (RadioButton) rootView.findViewById(id);
      if (cbClose == null) {
        break missingId;
      }

      id = R.id.cb_open;
      RadioButton cbOpen = (RadioButton) rootView.findViewById(id);
      if (cbOpen == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = (RadioGroup) rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = (TextView) rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose root is not a
      // LinearLayout.
      return new ItemSceneSwitchBinding((LinearLayout) rootView, cbClose, cbOpen, group, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
