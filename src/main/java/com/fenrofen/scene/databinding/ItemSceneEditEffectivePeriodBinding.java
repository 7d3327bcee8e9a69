/*
 * Holds typed references to the views of the item_scene_edit_effective_period layout, whose root
 * is a LinearLayout holding one ok TextView, four NumberPickerView pickers and three other
 * TextViews. Both inflate overloads end in bind. bind can also be called on a view already
 * inflated from this layout. bind looks up every required child by id, in a fixed order, and
 * either builds the instance or throws naming the first id it could not find. Every field is
 * final, so a binding never points at different views after construction.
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

import com.fenrofen.base.view.widget.NumberPickerView;
import com.fenrofen.scene.R;

public final class ItemSceneEditEffectivePeriodBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout; getRoot returns it, and it is the view that
   * gets added to a parent when attaching.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final NumberPickerView pickerEndHour;

  @NonNull
  public final NumberPickerView pickerEndMinute;

  @NonNull
  public final NumberPickerView pickerStartHour;

  @NonNull
  public final NumberPickerView pickerStartMinute;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvIsToday;

  @NonNull
  public final TextView tvStart;

  /**
   * Private so instances come only from bind, after every one of the eight lookups has returned a
   * non-null view.
   */
  private ItemSceneEditEffectivePeriodBinding(@NonNull LinearLayout rootView, @NonNull TextView ok,
      @NonNull NumberPickerView pickerEndHour, @NonNull NumberPickerView pickerEndMinute,
      @NonNull NumberPickerView pickerStartHour, @NonNull NumberPickerView pickerStartMinute,
      @NonNull TextView tvEnd, @NonNull TextView tvIsToday, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ok = ok;
    this.pickerEndHour = pickerEndHour;
    this.pickerEndMinute = pickerEndMinute;
    this.pickerStartHour = pickerStartHour;
    this.pickerStartMinute = pickerStartMinute;
    this.tvEnd = tvEnd;
    this.tvIsToday = tvIsToday;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneEditEffectivePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneEditEffectivePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that parent type;
    // attaching is done separately below, so attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_scene_edit_effective_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id throws while the root is already a child
    // of parent.
    return bind(root);
  }

  @NonNull
  public static ItemSceneEditEffectivePeriodBinding bind(@NonNull View rootView) {
    // Always holds the id most recently searched for, so after a break it names the view that was
    // not found.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the constructor and landing on
    // the throw; lookups run in the order shown, so if ok is found but picker_end_hour is not, the
    // message names picker_end_hour and the later ids are never checked.
    missingId: {
      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.picker_end_hour;
      NumberPickerView pickerEndHour = rootView.findViewById(id);
      if (pickerEndHour == null) {
        break missingId;
      }

      id = R.id.picker_end_minute;
      NumberPickerView pickerEndMinute = rootView.findViewById(id);
      if (pickerEndMinute == null) {
        break missingId;
      }

      id = R.id.picker_start_hour;
      NumberPickerView pickerStartHour = rootView.findViewById(id);
      if (pickerStartHour == null) {
        break missingId;
      }

      id = R.id.picker_start_minute;
      NumberPickerView pickerStartMinute = rootView.findViewById(id);
      if (pickerStartMinute == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_is_today;
      TextView tvIsToday = rootView.findViewById(id);
      if (tvIsToday == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new ItemSceneEditEffectivePeriodBinding((LinearLayout) rootView, ok, pickerEndHour,
          pickerEndMinute, pickerStartHour, pickerStartMinute, tvEnd, tvIsToday, tvStart);
    }
    // Converts the numeric id to its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
