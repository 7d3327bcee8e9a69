/*
 * Wraps activity_pet_add_breed. inflate inflates the layout with no parent, casts the root to
 * LinearLayout, and reads the search box, the breed list and the SelectBreedView into the private
 * constructor.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;
import com.fenrofen.base.view.SelectBreedView;

/**
 * View binding for activity_pet_add_breed: the search input, the breed list and the letter bar.
 */
public final class ActivityPetAddBreedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rivBreed;

  @NonNull
  public final SelectBreedView rsbLetter;

  private ActivityPetAddBreedBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull RecyclerView rivBreed, @NonNull SelectBreedView rsbLetter) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rivBreed = rivBreed;
    this.rsbLetter = rsbLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetAddBreedBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_pet_add_breed, null, false);
    // et_search, riv_breed and rsb_letter go to etSearch, rivBreed and rsbLetter in that order.
    // Each result is cast to its parameter type, so a widget of another type under one of these
    // ids throws ClassCastException.
    return new ActivityPetAddBreedBinding((LinearLayout) root, root.findViewById(R.id.et_search),
        root.findViewById(R.id.riv_breed), root.findViewById(R.id.rsb_letter));
  }
}
