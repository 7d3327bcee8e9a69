/*
 * Inflates the baby nickname layout and keeps its root, nickname input, clear icon and save button
 * as final fields. Only the static inflate method creates one, finding each view by id under the
 * root.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;

/**
 * View binding for activity_baby_nick_name: the nickname input (secondary), its clear icon and
 * the save button.
 */
public final class ActivityBabyNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText secondary;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView save;

  private ActivityBabyNickNameBinding(@NonNull LinearLayout rootView, @NonNull EditText secondary,
      @NonNull ImageView clear, @NonNull TextView save) {
    this.rootView = rootView;
    this.secondary = secondary;
    this.clear = clear;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached without container LayoutParams.
    View root = inflater.inflate(R.layout.activity_baby_nick_name, null, false);
    // The root must be a LinearLayout or the cast throws ClassCastException; arguments follow the
    // constructor order.
    return new ActivityBabyNickNameBinding((LinearLayout) root,
        root.findViewById(R.id.et_baby_nick_name), root.findViewById(R.id.iv_baby_nick_clear),
        root.findViewById(R.id.tv_baby_nick_save));
  }
}
