/*
 * Holds typed references to the views of the activity_add_scene_time_delay layout, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind finds eight child views by id and passes them, with the root, to the
 * private constructor. A binding is created only after all eight are found, so its final fields
 * are non-null from construction onward. A missing id ends in an exception that names that id, and
 * bind casts the root, so the root must be a LinearLayout.
 */
package com.fenrofen.scene.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.widget.NumberPickerView;
import com.fenrofen.scene.R;

public final class ActivityAddSceneTimeDelayBinding implements ViewBinding {
  /**
   * The inflated root is kept private and handed out only through getRoot. It is the same object
   * that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView layoutAutoExecute;

  @NonNull
  public final NumberPickerView pickerHour;

  @NonNull
  public final NumberPickerView pickerMinute;

  @NonNull
  public final NumberPickerView pickerSecond;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddSceneTimeDelayBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionbar, @NonNull ImageView ivBack,
      @NonNull CardView layoutAutoExecute, @NonNull NumberPickerView pickerHour,
      @NonNull NumberPickerView pickerMinute, @NonNull NumberPickerView pickerSecond,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.ivBack = ivBack;
    this.layoutAutoExecute = layoutAutoExecute;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.pickerSecond = pickerSecond;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSceneTimeDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root has no parent to build layout params
    // from and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSceneTimeDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent. The inflate call then returns the inflated root rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_add_scene_time_delay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSceneTimeDelayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, if iv_back is absent, id still holds R.id.iv_back
    // at the break, so the message names iv_back and the six later views are never searched.
    missingId: {
      id = R.id.actionbar;
      RelativeLayout actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_auto_execute;
      CardView layoutAutoExecute = rootView.findViewById(id);
      if (layoutAutoExecute == null) {
        break missingId;
      }

      id = R.id.picker_hour;
      NumberPickerView pickerHour = rootView.findViewById(id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      NumberPickerView pickerMinute = rootView.findViewById(id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.picker_second;
      NumberPickerView pickerSecond = rootView.findViewById(id);
      if (pickerSecond == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is some other view type, even
      // though every lookup succeeded.
      return new ActivityAddSceneTimeDelayBinding((LinearLayout) rootView, actionbar, ivBack,
          layoutAutoExecute, pickerHour, pickerMinute, pickerSecond, tvNext, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
