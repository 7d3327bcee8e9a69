/*
 * Binds the fragment_tools_preview_2 layout to typed fields, so callers reach its image views,
 * tool rows, feed progress bar and mode labels without their own lookups. Callers get an instance
 * in one of two ways. inflate builds the view tree from the layout and hands it to bind, or an
 * already inflated tree is passed straight to bind. bind looks up every required child by ID in a
 * fixed order and stops at the first one that is missing, so a constructed instance always holds
 * all twenty-four child views plus the root. The binding never changes after construction because
 * every field is final.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dormelin.weeye.R;
import com.fenrofen.base.view.PetCircularProgressBar;

public final class FragmentToolsPreview2Binding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot. bind casts the passed view to
   * RelativeLayout, so a tree whose top view is another type fails there with a ClassCastException
   * rather than in a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null, because bind calls the constructor only after each of its
   * lookups has returned a view.
   */
  @NonNull
  public final ImageView ivCloudL;

  @NonNull
  public final ImageView ivFeedCallNew;

  @NonNull
  public final ImageView ivFood;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPronunciationL;

  @NonNull
  public final ImageView ivPronunciationLNew;

  @NonNull
  public final ImageView ivPtzLeft;

  @NonNull
  public final ImageView ivPtzRight;

  @NonNull
  public final ImageView ivRecordL;

  @NonNull
  public final ImageView ivRecordLNew;

  @NonNull
  public final ImageView ivSnapL;

  @NonNull
  public final ImageView ivSnapLNew;

  @NonNull
  public final ImageView ivUnlockL;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceL;

  @NonNull
  public final ImageView ivVoiceLNew;

  @NonNull
  public final LinearLayout llBottomControl;

  /**
   * Typed RelativeLayout, as is llToolLNew, while llToolL and llBottomControl are LinearLayout;
   * the assignments in bind use the same types, so changing an element's class in the layout needs
   * a matching change here.
   */
  @NonNull
  public final RelativeLayout llTool;

  @NonNull
  public final LinearLayout llToolL;

  @NonNull
  public final RelativeLayout llToolLNew;

  @NonNull
  public final PetCircularProgressBar progressPetFoodFullscreen;

  @NonNull
  public final RelativeLayout rlFeed;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvModeL;

  /**
   * Private, so instances come only from bind, which supplies the root and the views in exactly
   * this parameter order; adding a view means adding a parameter, a field and a lookup together.
   */
  private FragmentToolsPreview2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCloudL,
      @NonNull ImageView ivFeedCallNew, @NonNull ImageView ivFood, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivPronunciationL, @NonNull ImageView ivPronunciationLNew,
      @NonNull ImageView ivPtzLeft, @NonNull ImageView ivPtzRight, @NonNull ImageView ivRecordL,
      @NonNull ImageView ivRecordLNew, @NonNull ImageView ivSnapL, @NonNull ImageView ivSnapLNew,
      @NonNull ImageView ivUnlockL, @NonNull ImageView ivVoice, @NonNull ImageView ivVoiceL,
      @NonNull ImageView ivVoiceLNew, @NonNull LinearLayout llBottomControl,
      @NonNull RelativeLayout llTool, @NonNull LinearLayout llToolL,
      @NonNull RelativeLayout llToolLNew, @NonNull PetCircularProgressBar progressPetFoodFullscreen,
      @NonNull RelativeLayout rlFeed, @NonNull TextView tvMode, @NonNull TextView tvModeL) {
    this.rootView = rootView;
    this.ivCloudL = ivCloudL;
    this.ivFeedCallNew = ivFeedCallNew;
    this.ivFood = ivFood;
    this.ivFullScreen = ivFullScreen;
    this.ivPronunciationL = ivPronunciationL;
    this.ivPronunciationLNew = ivPronunciationLNew;
    this.ivPtzLeft = ivPtzLeft;
    this.ivPtzRight = ivPtzRight;
    this.ivRecordL = ivRecordL;
    this.ivRecordLNew = ivRecordLNew;
    this.ivSnapL = ivSnapL;
    this.ivSnapLNew = ivSnapLNew;
    this.ivUnlockL = ivUnlockL;
    this.ivVoice = ivVoice;
    this.ivVoiceL = ivVoiceL;
    this.ivVoiceLNew = ivVoiceLNew;
    this.llBottomControl = llBottomControl;
    this.llTool = llTool;
    this.llToolL = llToolL;
    this.llToolLNew = llToolLNew;
    this.progressPetFoodFullscreen = progressPetFoodFullscreen;
    this.rlFeed = rlFeed;
    this.tvMode = tvMode;
    this.tvModeL = tvModeL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsPreview2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent while returning the inflated root itself rather than parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_tools_preview_2, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException at addView, so true
    // must be paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsPreview2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this block on null and skips the constructor call. The order of
    // lookups decides which ID is reported when several are absent: if both iv_food and tv_mode
    // are missing, iv_food is named because it is checked third.
    missingId: {
      id = R.id.iv_cloud_l;
      ImageView ivCloudL = rootView.findViewById(id);
      if (ivCloudL == null) {
        break missingId;
      }

      id = R.id.iv_feed_call_new;
      ImageView ivFeedCallNew = rootView.findViewById(id);
      if (ivFeedCallNew == null) {
        break missingId;
      }

      id = R.id.iv_food;
      ImageView ivFood = rootView.findViewById(id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = rootView.findViewById(id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_pronunciation_l;
      ImageView ivPronunciationL = rootView.findViewById(id);
      if (ivPronunciationL == null) {
        break missingId;
      }

      id = R.id.iv_pronunciation_l_new;
      ImageView ivPronunciationLNew = rootView.findViewById(id);
      if (ivPronunciationLNew == null) {
        break missingId;
      }

      id = R.id.iv_ptz_left;
      ImageView ivPtzLeft = rootView.findViewById(id);
      if (ivPtzLeft == null) {
        break missingId;
      }

      id = R.id.iv_ptz_right;
      ImageView ivPtzRight = rootView.findViewById(id);
      if (ivPtzRight == null) {
        break missingId;
      }

      id = R.id.iv_record_l;
      ImageView ivRecordL = rootView.findViewById(id);
      if (ivRecordL == null) {
        break missingId;
      }

      id = R.id.iv_record_l_new;
      ImageView ivRecordLNew = rootView.findViewById(id);
      if (ivRecordLNew == null) {
        break missingId;
      }

      id = R.id.iv_snap_l;
      ImageView ivSnapL = rootView.findViewById(id);
      if (ivSnapL == null) {
        break missingId;
      }

      id = R.id.iv_snap_l_new;
      ImageView ivSnapLNew = rootView.findViewById(id);
      if (ivSnapLNew == null) {
        break missingId;
      }

      id = R.id.iv_unlock_l;
      ImageView ivUnlockL = rootView.findViewById(id);
      if (ivUnlockL == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_l;
      ImageView ivVoiceL = rootView.findViewById(id);
      if (ivVoiceL == null) {
        break missingId;
      }

      id = R.id.iv_voice_l_new;
      ImageView ivVoiceLNew = rootView.findViewById(id);
      if (ivVoiceLNew == null) {
        break missingId;
      }

      id = R.id.ll_bottom_control;
      LinearLayout llBottomControl = rootView.findViewById(id);
      if (llBottomControl == null) {
        break missingId;
      }

      id = R.id.ll_tool;
      RelativeLayout llTool = rootView.findViewById(id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.ll_tool_l;
      LinearLayout llToolL = rootView.findViewById(id);
      if (llToolL == null) {
        break missingId;
      }

      id = R.id.ll_tool_l_new;
      RelativeLayout llToolLNew = rootView.findViewById(id);
      if (llToolLNew == null) {
        break missingId;
      }

      id = R.id.progress_pet_food_fullscreen;
      // findViewById infers its return type from the assignment, so a view with this ID of any
      // other class throws ClassCastException here rather than being reported as missing.
      PetCircularProgressBar progressPetFoodFullscreen = rootView.findViewById(id);
      if (progressPetFoodFullscreen == null) {
        break missingId;
      }

      id = R.id.rl_feed;
      RelativeLayout rlFeed = rootView.findViewById(id);
      if (rlFeed == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_l;
      TextView tvModeL = rootView.findViewById(id);
      if (tvModeL == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded.
      return new FragmentToolsPreview2Binding((RelativeLayout) rootView, ivCloudL, ivFeedCallNew,
          ivFood, ivFullScreen, ivPronunciationL, ivPronunciationLNew, ivPtzLeft, ivPtzRight,
          ivRecordL, ivRecordLNew, ivSnapL, ivSnapLNew, ivUnlockL, ivVoice, ivVoiceL, ivVoiceLNew,
          llBottomControl, llTool, llToolL, llToolLNew, progressPetFoodFullscreen, rlFeed, tvMode,
          tvModeL);
    }
    // getResourceName turns the failing numeric ID into its full package:type/entry name, which is
    // appended to the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
