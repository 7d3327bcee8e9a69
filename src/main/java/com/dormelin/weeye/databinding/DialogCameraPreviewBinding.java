/*
 * Gives typed access to the nineteen child views of the dialog_camera_preview layout, whose root
 * is a RelativeLayout. inflate creates the tree and passes its root to bind. bind walks the child
 * IDs in a fixed order and stops with a NullPointerException naming the first one not found;
 * otherwise it passes the root and every child to the private constructor. Callers therefore
 * either get an instance with every field set or no instance at all.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.ChrysanthemumView;
import com.dormelin.weeye.R;

public final class DialogCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final CheckBox chkPlaybackPlaying;

  @NonNull
  public final ImageView imgBlack;

  @NonNull
  public final ImageView ivCameraRecord;

  @NonNull
  public final ImageView ivCameraTalk;

  @NonNull
  public final ImageView ivCameraVoice;

  @NonNull
  public final ImageView ivPlaceholder;

  /**
   * This is a Fresco SimpleDraweeView rather than a plain ImageView, and Fresco must be
   * initialized before this layout is inflated, or inflation fails.
   */
  @NonNull
  public final SimpleDraweeView ivScreenShot;

  @NonNull
  public final ImageView ivScreenShotVideo;

  @NonNull
  public final LinearLayout llCameraPlay;

  /**
   * Despite the ll prefix this field is a FrameLayout, matching what bind looks up under
   * R.id.ll_preview, so code that expects a LinearLayout here will not compile.
   */
  @NonNull
  public final FrameLayout llPreview;

  @NonNull
  public final LinearLayout llRec;

  @NonNull
  public final LinearLayout llVideoView;

  @NonNull
  public final ChrysanthemumView previewLoadingView;

  @NonNull
  public final RelativeLayout rlTimeProgress;

  @NonNull
  public final TextView textSleep;

  @NonNull
  public final TextView tvLoadingProgress;

  @NonNull
  public final TextView tvReconnectionDes;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, with one parameter per field in declaration order; only bind calls it, and only after
   * every argument has been found.
   */
  private DialogCameraPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull CheckBox chkPlaybackPlaying, @NonNull ImageView imgBlack,
      @NonNull ImageView ivCameraRecord, @NonNull ImageView ivCameraTalk,
      @NonNull ImageView ivCameraVoice, @NonNull ImageView ivPlaceholder,
      @NonNull SimpleDraweeView ivScreenShot, @NonNull ImageView ivScreenShotVideo,
      @NonNull LinearLayout llCameraPlay, @NonNull FrameLayout llPreview,
      @NonNull LinearLayout llRec, @NonNull LinearLayout llVideoView,
      @NonNull ChrysanthemumView previewLoadingView, @NonNull RelativeLayout rlTimeProgress,
      @NonNull TextView textSleep, @NonNull TextView tvLoadingProgress,
      @NonNull TextView tvReconnectionDes, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.chkPlaybackPlaying = chkPlaybackPlaying;
    this.imgBlack = imgBlack;
    this.ivCameraRecord = ivCameraRecord;
    this.ivCameraTalk = ivCameraTalk;
    this.ivCameraVoice = ivCameraVoice;
    this.ivPlaceholder = ivPlaceholder;
    this.ivScreenShot = ivScreenShot;
    this.ivScreenShotVideo = ivScreenShotVideo;
    this.llCameraPlay = llCameraPlay;
    this.llPreview = llPreview;
    this.llRec = llRec;
    this.llVideoView = llVideoView;
    this.previewLoadingView = previewLoadingView;
    this.rlTimeProgress = rlTimeProgress;
    this.textSleep = textSleep;
    this.tvLoadingProgress = tvLoadingProgress;
    this.tvReconnectionDes = tvReconnectionDes;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving it to the caller to add getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can build LayoutParams for the root. Attaching
    // is left to the next step so that inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_camera_preview, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is set before every search so that, after a break, it identifies the missing view. The
      // checks run top to bottom, so only the first gap is reported.
      id = R.id.btn_refresh;
      ImageView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.chk_playback_playing;
      CheckBox chkPlaybackPlaying = rootView.findViewById(id);
      if (chkPlaybackPlaying == null) {
        break missingId;
      }

      id = R.id.img_black;
      ImageView imgBlack = rootView.findViewById(id);
      if (imgBlack == null) {
        break missingId;
      }

      id = R.id.iv_camera_record;
      ImageView ivCameraRecord = rootView.findViewById(id);
      if (ivCameraRecord == null) {
        break missingId;
      }

      id = R.id.iv_camera_talk;
      ImageView ivCameraTalk = rootView.findViewById(id);
      if (ivCameraTalk == null) {
        break missingId;
      }

      id = R.id.iv_camera_voice;
      ImageView ivCameraVoice = rootView.findViewById(id);
      if (ivCameraVoice == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = rootView.findViewById(id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_screen_shot;
      // findViewById's result is cast to the declared variable type, so a view with this ID of a
      // different class throws ClassCastException here instead of breaking out.
      SimpleDraweeView ivScreenShot = rootView.findViewById(id);
      if (ivScreenShot == null) {
        break missingId;
      }

      id = R.id.iv_screen_shot_video;
      ImageView ivScreenShotVideo = rootView.findViewById(id);
      if (ivScreenShotVideo == null) {
        break missingId;
      }

      id = R.id.ll_camera_play;
      LinearLayout llCameraPlay = rootView.findViewById(id);
      if (llCameraPlay == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      FrameLayout llPreview = rootView.findViewById(id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_rec;
      LinearLayout llRec = rootView.findViewById(id);
      if (llRec == null) {
        break missingId;
      }

      id = R.id.ll_video_view;
      LinearLayout llVideoView = rootView.findViewById(id);
      if (llVideoView == null) {
        break missingId;
      }

      // If this ID is absent while the thirteen earlier views are present, id still equals
      // R.id.preview_loading_view at the break, and the five IDs after it are not searched.
      id = R.id.preview_loading_view;
      ChrysanthemumView previewLoadingView = rootView.findViewById(id);
      if (previewLoadingView == null) {
        break missingId;
      }

      id = R.id.rl_time_progress;
      RelativeLayout rlTimeProgress = rootView.findViewById(id);
      if (rlTimeProgress == null) {
        break missingId;
      }

      id = R.id.text_sleep;
      TextView textSleep = rootView.findViewById(id);
      if (textSleep == null) {
        break missingId;
      }

      id = R.id.tv_loading_progress;
      TextView tvLoadingProgress = rootView.findViewById(id);
      if (tvLoadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_reconnection_des;
      TextView tvReconnectionDes = rootView.findViewById(id);
      if (tvReconnectionDes == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast of rootView to RelativeLayout
      // throws ClassCastException if bind was handed a root of another type.
      return new DialogCameraPreviewBinding((RelativeLayout) rootView, btnRefresh,
          chkPlaybackPlaying, imgBlack, ivCameraRecord, ivCameraTalk, ivCameraVoice, ivPlaceholder,
          ivScreenShot, ivScreenShotVideo, llCameraPlay, llPreview, llRec, llVideoView,
          previewLoadingView, rlTimeProgress, textSleep, tvLoadingProgress, tvReconnectionDes,
          tvTime);
    }
    // getResourceName expands the integer ID to its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
