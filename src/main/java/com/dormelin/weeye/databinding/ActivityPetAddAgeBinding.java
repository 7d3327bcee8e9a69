/*
 * Wraps activity_pet_add_age. inflate inflates the layout with no parent, casts the root to
 * LinearLayout, and reads the title, the DateTimePicker and the next button into the private
 * constructor.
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
 * View binding for activity_pet_add_age: the age title, the birth date picker and the next button.
 */
public final class ActivityPetAddAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final DateTimePicker picker;

  @NonNull
  public final TextView next;

  private ActivityPetAddAgeBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull DateTimePicker picker, @NonNull TextView next) {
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
  public static ActivityPetAddAgeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_pet_add_age, null, false);
    // tv_title, date_picker and tv_next map to titleView, picker and next. Each result is cast to
    // its parameter type, so date_picker must be a DateTimePicker or ClassCastException is thrown.
    return new ActivityPetAddAgeBinding((LinearLayout) root, root.findViewById(R.id.tv_title),
        root.findViewById(R.id.date_picker), root.findViewById(R.id.tv_next));
  }
}
