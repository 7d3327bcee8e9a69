/*
 * Inflates the baby list layout and keeps its root, two lists with their titles and an add button
 * as final fields. The static inflate method alone creates an instance, finding each view by id
 * under the root.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * View binding for activity_baby_list: the babies and the pets, each list with its title, and the
 * add button.
 */
public final class ActivityBabyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView babyTitle;

  /**
   * Both lists are RecyclerViews, and no adapter or layout manager is set on them here.
   */
  @NonNull
  public final RecyclerView babyList;

  @NonNull
  public final TextView petTitle;

  @NonNull
  public final RecyclerView petList;

  @NonNull
  public final TextView addButton;

  private ActivityBabyListBinding(@NonNull LinearLayout rootView, @NonNull TextView babyTitle,
      @NonNull RecyclerView babyList, @NonNull TextView petTitle, @NonNull RecyclerView petList,
      @NonNull TextView addButton) {
    this.rootView = rootView;
    this.babyTitle = babyTitle;
    this.babyList = babyList;
    this.petTitle = petTitle;
    this.petList = petList;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_baby_list, null, false);
    // rv_baby_list and rv_pet_list share a type, so swapping them here compiles but binds each
    // list into the other's field. The root must be a LinearLayout or the cast throws
    // ClassCastException.
    return new ActivityBabyListBinding((LinearLayout) root,
        root.findViewById(R.id.tv_baby_list_title), root.findViewById(R.id.rv_baby_list),
        root.findViewById(R.id.tv_pet_list_title), root.findViewById(R.id.rv_pet_list),
        root.findViewById(R.id.tv_baby_list_add));
  }
}
