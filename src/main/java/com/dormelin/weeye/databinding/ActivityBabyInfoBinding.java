/*
 * Inflates the baby info layout and keeps its root and six inner views, an avatar and five
 * TextViews, as final fields. Only the static inflate method builds an instance: it looks each id
 * up under the root and hands the views to the private constructor by position.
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
 * View binding for activity_baby_info: the baby's avatar, nickname, gender and birthday rows, the
 * growth record row and the delete button.
 */
public final class ActivityBabyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView growthRecord;

  @NonNull
  public final TextView delete;

  private ActivityBabyInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nickName, @NonNull TextView gender, @NonNull TextView birthday,
      @NonNull TextView growthRecord, @NonNull TextView delete) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickName = nickName;
    this.gender = gender;
    this.birthday = birthday;
    this.growthRecord = growthRecord;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root carries no container LayoutParams.
    View root = inflater.inflate(R.layout.activity_baby_info, null, false);
    // The five TextView ids are positional, so swapping any two still compiles but binds the wrong
    // rows. The root must be a LinearLayout or the cast throws ClassCastException.
    return new ActivityBabyInfoBinding((LinearLayout) root,
        root.findViewById(R.id.iv_baby_avatar), root.findViewById(R.id.tv_baby_nickname),
        root.findViewById(R.id.tv_baby_gender), root.findViewById(R.id.tv_baby_birthday),
        root.findViewById(R.id.tv_baby_growth_record), root.findViewById(R.id.tv_baby_delete));
  }
}
