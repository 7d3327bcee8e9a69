/*
 * Inflates activity_pet_add_type and exposes its two pet-kind images, iv_pet_type_1 and
 * iv_pet_type_2, as petType1 and petType2 beside the LinearLayout root.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * View binding for activity_pet_add_type: the two pet kinds the add-pet flow starts with (petType 1
 * and petType 2 of the breed step).
 */
public final class ActivityPetAddTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView petType1;

  @NonNull
  public final ImageView petType2;

  private ActivityPetAddTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView petType1,
      @NonNull ImageView petType2) {
    this.rootView = rootView;
    this.petType1 = petType1;
    this.petType2 = petType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the root is not attached here.
    View root = inflater.inflate(R.layout.activity_pet_add_type, null, false);
    // Argument order matters: the first looked-up ImageView becomes petType1, so swapping the two
    // lookups would swap the two fields.
    return new ActivityPetAddTypeBinding((LinearLayout) root,
        root.findViewById(R.id.iv_pet_type_1), root.findViewById(R.id.iv_pet_type_2));
  }
}
