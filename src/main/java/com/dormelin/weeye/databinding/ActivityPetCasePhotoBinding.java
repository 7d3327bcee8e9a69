/*
 * Inflates activity_pet_case_photo and exposes the ViewPager2 together with the save, share and
 * delete controls over a LinearLayout root, for a screen that pages through photos.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dormelin.weeye.R;

/**
 * View binding for activity_pet_case_photo: the photo pager (viewPager, also read as pager) and
 * the save, share and delete buttons.
 */
public final class ActivityPetCasePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * pager is not looked up on its own. It holds the same ViewPager2 object as viewPager, so an
   * adapter or a page change set through either field affects the one view.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView save;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView delete;

  private ActivityPetCasePhotoBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull TextView save, @NonNull ImageView share, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.pager = viewPager;
    this.save = save;
    this.share = share;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetCasePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_pet_case_photo, null, false);
    // Only four lookups are made, and view_pager feeds both pager fields; the results are passed
    // on without null checks.
    return new ActivityPetCasePhotoBinding((LinearLayout) root, root.findViewById(R.id.view_pager),
        root.findViewById(R.id.tv_save), root.findViewById(R.id.iv_share),
        root.findViewById(R.id.iv_delete));
  }
}
