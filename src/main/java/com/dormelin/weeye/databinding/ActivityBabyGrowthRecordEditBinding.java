/*
 * Inflates the growth record edit layout and keeps its root, date text, height and weight inputs
 * and submit button as final fields. The static inflate method alone builds an instance, finding
 * each view by id under the root.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * View binding for activity_baby_growth_record_edit: nameView the record date, the height and
 * weight inputs and the submit button.
 */
public final class ActivityBabyGrowthRecordEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final EditText weightInput;

  @NonNull
  public final TextView submitButton;

  private ActivityBabyGrowthRecordEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameView, @NonNull EditText heightInput, @NonNull EditText weightInput,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.heightInput = heightInput;
    this.weightInput = weightInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyGrowthRecordEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached.
    View root = inflater.inflate(R.layout.activity_baby_growth_record_edit, null, false);
    // et_growth_height and et_growth_weight are both EditTexts, so swapping them here still
    // compiles but routes the height view into weightInput. The root must be a LinearLayout or the
    // cast throws ClassCastException.
    return new ActivityBabyGrowthRecordEditBinding((LinearLayout) root,
        root.findViewById(R.id.tv_growth_date), root.findViewById(R.id.et_growth_height),
        root.findViewById(R.id.et_growth_weight), root.findViewById(R.id.tv_growth_submit));
  }
}
