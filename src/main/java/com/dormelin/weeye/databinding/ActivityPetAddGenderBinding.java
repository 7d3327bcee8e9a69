/*
 * Inflates activity_pet_add_gender once and hands the root plus five child views to the private
 * constructor, so callers reach the two gender rows, their check marks and the confirm button as
 * final fields, with getRoot returning the LinearLayout root.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * View binding for activity_pet_add_gender: the two genders, each with its check mark, and the
 * confirm button.
 */
public final class ActivityPetAddGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final ImageView ivFirstCheck;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final ImageView ivSecondCheck;

  @NonNull
  public final TextView tvConfirm;

  private ActivityPetAddGenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFirst, @NonNull ImageView ivFirstCheck,
      @NonNull LinearLayout layoutSecond, @NonNull ImageView ivSecondCheck,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.ivFirstCheck = ivFirstCheck;
    this.layoutSecond = layoutSecond;
    this.ivSecondCheck = ivSecondCheck;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetAddGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not applied and nothing is attached
    // here, so the caller must attach getRoot itself.
    View root = inflater.inflate(R.layout.activity_pet_add_gender, null, false);
    // The cast assumes the layout's root is a LinearLayout, otherwise a ClassCastException is
    // thrown; each findViewById result goes to its field without a null check.
    return new ActivityPetAddGenderBinding((LinearLayout) root,
        root.findViewById(R.id.layout_first), root.findViewById(R.id.iv_first_check),
        root.findViewById(R.id.layout_second), root.findViewById(R.id.iv_second_check),
        root.findViewById(R.id.tv_confirm));
  }
}
