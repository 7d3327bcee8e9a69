/*
 * Inflates the baby birthday layout and keeps its root, title, date picker and done button as
 * final fields. Only the static inflate method creates an instance, finding each view by id under
 * the root.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;
import com.loper7.date_time_picker.DateTimePicker;

/**
 * View binding for activity_baby_add_birthday: the age title (titleView), the birth date picker
 * and the done button.
 */
public final class ActivityBabyAddBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final DateTimePicker picker;

  @NonNull
  public final TextView next;

  private ActivityBabyAddBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleView, @NonNull DateTimePicker picker, @NonNull TextView next) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.picker = picker;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyAddBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached with no container LayoutParams.
    View root = inflater.inflate(R.layout.activity_baby_add_birthday, null, false);
    // The root must be a LinearLayout, or the cast throws ClassCastException before any field is
    // set; arguments follow the constructor order.
    return new ActivityBabyAddBirthdayBinding((LinearLayout) root,
        root.findViewById(R.id.tv_baby_age), root.findViewById(R.id.baby_birthday_picker),
        root.findViewById(R.id.tv_baby_birthday_done));
  }
}
