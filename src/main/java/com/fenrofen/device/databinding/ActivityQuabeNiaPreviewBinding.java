/*
 * Gives typed access to the twenty-one required child views of the activity_pic_door_bell_preview
 * layout, rooted at a LinearLayout, among them two check boxes, an ImageSwitcher and a
 * LoadingView. The inflate overloads create the tree without attaching it, add it to the parent
 * when asked, and delegate to bind. bind fetches each id with findViewById in a fixed order and
 * stops at the first null, throwing a NullPointerException that names that id. Otherwise it passes
 * all the views to the private constructor, which stores them in final fields.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrofen.base.view.LoadingView;
import com.fenrofen.device.R;

public final class ActivityQuabeNiaPreviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the top of the tree in which bind found every other field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbxMute;

  @NonNull
  public final CheckBox cbxTalk;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivJokerSound;

  @NonNull
  public final ImageView ivOriginalSound;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Declared as ImageSwitcher, so the view under iv_snap_shot must be an ImageSwitcher or a
   * subclass. A plain ImageView there would make bind throw ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final ImageSwitcher ivSnapShot;

  @NonNull
  public final ImageView ivUncleSound;

  @NonNull
  public final RelativeLayout layoutPreviewPlay;

  @NonNull
  public final LinearLayout layoutPreviewSurface;

  @NonNull
  public final LinearLayout layoutSpeak;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout llJoker;

  @NonNull
  public final LinearLayout llOriginal;

  @NonNull
  public final LinearLayout llUncle;

  /**
   * Comes from the base module's view package. bind only checks that a view with this id exists
   * and has this type.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvJokerSound;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalSound;

  @NonNull
  public final TextView tvUncleSound;

  @NonNull
  public final TextView tvVoiceStatus;

  /**
   * Takes the root plus one argument per field, in the order bind resolves them. Many arguments
   * share a type, so swapping two of the same type here would compile yet bind the wrong views.
   */
  private ActivityQuabeNiaPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbxMute, @NonNull CheckBox cbxTalk, @NonNull ImageView ivHangup,
      @NonNull ImageView ivJokerSound, @NonNull ImageView ivOriginalSound,
      @NonNull ImageView ivRefresh, @NonNull ImageSwitcher ivSnapShot,
      @NonNull ImageView ivUncleSound, @NonNull RelativeLayout layoutPreviewPlay,
      @NonNull LinearLayout layoutPreviewSurface, @NonNull LinearLayout layoutSpeak,
      @NonNull LinearLayout layoutStatus, @NonNull LinearLayout llJoker,
      @NonNull LinearLayout llOriginal, @NonNull LinearLayout llUncle,
      @NonNull LoadingView loadingView, @NonNull TextView tvJokerSound, @NonNull TextView tvName,
      @NonNull TextView tvOriginalSound, @NonNull TextView tvUncleSound,
      @NonNull TextView tvVoiceStatus) {
    this.rootView = rootView;
    this.cbxMute = cbxMute;
    this.cbxTalk = cbxTalk;
    this.ivHangup = ivHangup;
    this.ivJokerSound = ivJokerSound;
    this.ivOriginalSound = ivOriginalSound;
    this.ivRefresh = ivRefresh;
    this.ivSnapShot = ivSnapShot;
    this.ivUncleSound = ivUncleSound;
    this.layoutPreviewPlay = layoutPreviewPlay;
    this.layoutPreviewSurface = layoutPreviewSurface;
    this.layoutSpeak = layoutSpeak;
    this.layoutStatus = layoutStatus;
    this.llJoker = llJoker;
    this.llOriginal = llOriginal;
    this.llUncle = llUncle;
    this.loadingView = loadingView;
    this.tvJokerSound = tvJokerSound;
    this.tvName = tvName;
    this.tvOriginalSound = tvOriginalSound;
    this.tvUncleSound = tvUncleSound;
    this.tvVoiceStatus = tvVoiceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuabeNiaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout_ attributes get no LayoutParams and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuabeNiaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself instead of the parent, while a given parent
    // still shapes the root's layout params. Attaching is done separately below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_door_bell_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuabeNiaPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    // The order of these lookups decides which id gets reported: if cbx_mute and tv_voice_status
    // are both missing, only cbx_mute is named, because the block is left at the first failure.
    missingId: {
      id = R.id.cbx_mute;
      CheckBox cbxMute = rootView.findViewById(id);
      if (cbxMute == null) {
        break missingId;
      }

      id = R.id.cbx_talk;
      CheckBox cbxTalk = rootView.findViewById(id);
      if (cbxTalk == null) {
        break missingId;
      }

      id = R.id.iv_hangup;
      ImageView ivHangup = rootView.findViewById(id);
      if (ivHangup == null) {
        break missingId;
      }

      id = R.id.iv_joker_sound;
      ImageView ivJokerSound = rootView.findViewById(id);
      if (ivJokerSound == null) {
        break missingId;
      }

      id = R.id.iv_original_sound;
      ImageView ivOriginalSound = rootView.findViewById(id);
      if (ivOriginalSound == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_snap_shot;
      // findViewById's result is cast to the declared type at this assignment, so a wrongly typed
      // view throws here instead of returning null.
      ImageSwitcher ivSnapShot = rootView.findViewById(id);
      if (ivSnapShot == null) {
        break missingId;
      }

      id = R.id.iv_uncle_sound;
      ImageView ivUncleSound = rootView.findViewById(id);
      if (ivUncleSound == null) {
        break missingId;
      }

      id = R.id.layout_preview_play;
      RelativeLayout layoutPreviewPlay = rootView.findViewById(id);
      if (layoutPreviewPlay == null) {
        break missingId;
      }

      id = R.id.layout_preview_surface;
      LinearLayout layoutPreviewSurface = rootView.findViewById(id);
      if (layoutPreviewSurface == null) {
        break missingId;
      }

      id = R.id.layout_speak;
      LinearLayout layoutSpeak = rootView.findViewById(id);
      if (layoutSpeak == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = rootView.findViewById(id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.ll_joker;
      LinearLayout llJoker = rootView.findViewById(id);
      if (llJoker == null) {
        break missingId;
      }

      id = R.id.ll_original;
      LinearLayout llOriginal = rootView.findViewById(id);
      if (llOriginal == null) {
        break missingId;
      }

      id = R.id.ll_uncle;
      LinearLayout llUncle = rootView.findViewById(id);
      if (llUncle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // findViewById checks the root first, then its descendants, and returns the first match, so
      // with a duplicated loading_view id only the first one found is bound.
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_joker_sound;
      TextView tvJokerSound = rootView.findViewById(id);
      if (tvJokerSound == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_original_sound;
      TextView tvOriginalSound = rootView.findViewById(id);
      if (tvOriginalSound == null) {
        break missingId;
      }

      id = R.id.tv_uncle_sound;
      TextView tvUncleSound = rootView.findViewById(id);
      if (tvUncleSound == null) {
        break missingId;
      }

      id = R.id.tv_voice_status;
      TextView tvVoiceStatus = rootView.findViewById(id);
      if (tvVoiceStatus == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all twenty-one lookups succeed, so a root of another
      // type surfaces as ClassCastException at this point.
      return new ActivityQuabeNiaPreviewBinding((LinearLayout) rootView, cbxMute, cbxTalk,
          ivHangup, ivJokerSound, ivOriginalSound, ivRefresh, ivSnapShot, ivUncleSound,
          layoutPreviewPlay, layoutPreviewSurface, layoutSpeak, layoutStatus, llJoker, llOriginal,
          llUncle, loadingView, tvJokerSound, tvName, tvOriginalSound, tvUncleSound, tvVoiceStatus);
    }
    // getResourceName gives the id's package:type/entry name. For example, a layout without
    // tv_name reaches here after the seventeen earlier lookups pass, and the message names
    // tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
