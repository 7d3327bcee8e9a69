/*
 * Inflates activity_pet_add_info and keeps its LinearLayout root and four children as final
 * fields, so the screen can read the nickname input and wire the avatar, clear icon and next
 * button without further lookups.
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
 * View binding for activity_pet_add_info: the avatar, the nickname input (searchInput) with its
 * clear icon (actionIcon), and the next button (titleText).
 */
public final class ActivityPetAddInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView titleText;

  private ActivityPetAddInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull EditText searchInput, @NonNull ImageView actionIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.searchInput = searchInput;
    this.actionIcon = actionIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetAddInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and its layout_ attributes are ignored.
    View root = inflater.inflate(R.layout.activity_pet_add_info, null, false);
    // Field names differ from the ids: searchInput takes et_pet_add_nickname, actionIcon takes
    // iv_pet_add_clear and titleText takes tv_pet_add_next. Renaming an id in the layout means
    // changing it here too, since the results are not checked.
    return new ActivityPetAddInfoBinding((LinearLayout) root,
        root.findViewById(R.id.iv_pet_add_avatar), root.findViewById(R.id.et_pet_add_nickname),
        root.findViewById(R.id.iv_pet_add_clear), root.findViewById(R.id.tv_pet_add_next));
  }
}
