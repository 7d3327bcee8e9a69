/*
 * Inflates activity_pet_case_add and captures five of its views (the text input, the date label,
 * the photo RecyclerView, a SimpleDraweeView and the save button) so the case screen can read and
 * fill them through final fields.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binding for activity_pet_case_add: the case text, its date, the photo grid, the latest
 * photo and the save button.
 */
public final class ActivityPetCaseAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RecyclerView photoList;

  /**
   * icon is a Fresco SimpleDraweeView, so Fresco must be initialised before this layout is
   * inflated.
   */
  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView save;

  private ActivityPetCaseAddBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull TextView dateText, @NonNull RecyclerView photoList, @NonNull SimpleDraweeView icon,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.input = input;
    this.dateText = dateText;
    this.photoList = photoList;
    this.icon = icon;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetCaseAddBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_pet_case_add, null, false);
    // The lookups map et_input, tv_date, rv_photo, sdv_icon and tv_save in constructor order, and
    // none of them is checked for null.
    return new ActivityPetCaseAddBinding((LinearLayout) root, root.findViewById(R.id.et_input),
        root.findViewById(R.id.tv_date), root.findViewById(R.id.rv_photo),
        root.findViewById(R.id.sdv_icon), root.findViewById(R.id.tv_save));
  }
}
