/*
 * Inflates the baby gender layout and keeps its root and three inner views as final fields. The
 * static inflate method is the only way to build one, and it finds each view by id under the root.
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
 * View binding for activity_baby_add_gender. The fields keep the names that the screen's callers
 * read: OoooOOo the boy picture, OoooOoO the girl picture, OoooOo0 the next button.
 */
public final class ActivityBabyAddGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView OoooOOo;

  @NonNull
  public final ImageView OoooOoO;

  @NonNull
  public final TextView OoooOo0;

  private ActivityBabyAddGenderBinding(@NonNull LinearLayout rootView, @NonNull ImageView boy,
      @NonNull ImageView girl, @NonNull TextView next) {
    this.rootView = rootView;
    this.OoooOOo = boy;
    this.OoooOoO = girl;
    this.OoooOo0 = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyAddGenderBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_baby_add_gender, null, false);
    // The two ImageViews are positional, so swapping iv_baby_boy and iv_baby_girl here would
    // compile but store each in the other's field. The root must be a LinearLayout or the cast
    // throws ClassCastException.
    return new ActivityBabyAddGenderBinding((LinearLayout) root,
        root.findViewById(R.id.iv_baby_boy), root.findViewById(R.id.iv_baby_girl),
        root.findViewById(R.id.tv_next));
  }
}
