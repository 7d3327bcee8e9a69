/*
 * Holds typed references to the views of the activity_hunt_play_back layout, so callers need no
 * findViewById calls of their own. A caller gets an instance from one of the inflate methods,
 * which inflate the layout and hand its root to bind, or calls bind directly on a root it already
 * has. bind looks up each required id under the root and wraps the included action bar view in its
 * own ActivityActionbarBinding. It then passes everything to the private constructor, so every
 * field is non-null once an instance exists. The fields are final and only point at views owned by
 * the inflated hierarchy.
 */
package com.fenrofen.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.device.R;

@SuppressWarnings("all")
public final class ActivityHuntPlayBackBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy and the value getRoot returns; in this layout it is also the
   * very object stored in alView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself, so alView and getRoot() return the same
   * RelativeLayout instance.
   */
  @NonNull
  public final RelativeLayout alView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final CheckBox chkPlaybackPlaying;

  @NonNull
  public final LinearLayout controlTools;

  @NonNull
  public final FrameLayout flToolsL;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView imgBlack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivToolBack;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout layoutControlBottom;

  /**
   * Holds a nested binding rather than a View; its own fields reach the views inside the included
   * action bar, whose root is the view found under layout_top_view.
   */
  @NonNull
  public final ActivityActionbarBinding layoutTopView;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final FrameLayout llPreview;

  @NonNull
  public final LinearLayout llVideoView;

  @NonNull
  public final ChrysanthemumView previewLoadingView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SeekBar sbTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvElapse;

  @NonNull
  public final TextView tvLoadingProgress;

  @NonNull
  public final TextView tvReconnectionDes;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches this call only after
   * every argument has been found.
   */
  private ActivityHuntPlayBackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alView, @NonNull ImageView btnRefresh,
      @NonNull CheckBox chkPlaybackPlaying, @NonNull LinearLayout controlTools,
      @NonNull FrameLayout flToolsL, @NonNull SimpleDraweeView image, @NonNull ImageView imgBlack,
      @NonNull ImageView ivDownload, @NonNull ImageView ivFullScreen, @NonNull ImageView ivPause,
      @NonNull ImageView ivToolBack, @NonNull ImageView ivVoice,
      @NonNull LinearLayout layoutControlBottom, @NonNull ActivityActionbarBinding layoutTopView,
      @NonNull LinearLayout llCenter, @NonNull FrameLayout llPreview,
      @NonNull LinearLayout llVideoView, @NonNull ChrysanthemumView previewLoadingView,
      @NonNull RelativeLayout rlBottom, @NonNull SeekBar sbTime, @NonNull TextView tvDelete,
      @NonNull TextView tvDownload, @NonNull TextView tvDuration, @NonNull TextView tvElapse,
      @NonNull TextView tvLoadingProgress, @NonNull TextView tvReconnectionDes,
      @NonNull TextView tvShare, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.alView = alView;
    this.btnRefresh = btnRefresh;
    this.chkPlaybackPlaying = chkPlaybackPlaying;
    this.controlTools = controlTools;
    this.flToolsL = flToolsL;
    this.image = image;
    this.imgBlack = imgBlack;
    this.ivDownload = ivDownload;
    this.ivFullScreen = ivFullScreen;
    this.ivPause = ivPause;
    this.ivToolBack = ivToolBack;
    this.ivVoice = ivVoice;
    this.layoutControlBottom = layoutControlBottom;
    this.layoutTopView = layoutTopView;
    this.llCenter = llCenter;
    this.llPreview = llPreview;
    this.llVideoView = llVideoView;
    this.previewLoadingView = previewLoadingView;
    this.rlBottom = rlBottom;
    this.sbTime = sbTime;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvDuration = tvDuration;
    this.tvElapse = tvElapse;
    this.tvLoadingProgress = tvLoadingProgress;
    this.tvReconnectionDes = tvReconnectionDes;
    this.tvShare = tvShare;
    this.tvTranslate = tvTranslate;
  }

  /**
   * Returns the top view of the layout, the one a caller places on screen or in a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached hierarchy with no parent, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityHuntPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that suit it, but attach is
    // always false here. Attaching is done by addView below instead, because inflating with attach
    // true would return the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_hunt_play_back, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView would be called
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the layout root whether or not it was attached, so both paths yield the same
    // kind of binding.
    return bind(root);
  }

  @NonNull
  public static ActivityHuntPlayBackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // The return at the end of the block is reached only when all lookups succeeded.
    missingId: {
      // If the root is not a RelativeLayout, this cast fails with ClassCastException before any id
      // check, not with the missing-view exception.
      RelativeLayout alView = (RelativeLayout) rootView;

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

      id = R.id.control_tools;
      LinearLayout controlTools = rootView.findViewById(id);
      if (controlTools == null) {
        break missingId;
      }

      id = R.id.fl_tools_l;
      FrameLayout flToolsL = rootView.findViewById(id);
      if (flToolsL == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_black;
      ImageView imgBlack = rootView.findViewById(id);
      if (imgBlack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = rootView.findViewById(id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_tool_back;
      ImageView ivToolBack = rootView.findViewById(id);
      if (ivToolBack == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.layout_control_bottom;
      LinearLayout layoutControlBottom = rootView.findViewById(id);
      if (layoutControlBottom == null) {
        break missingId;
      }

      id = R.id.layout_top_view;
      View layoutTopView = rootView.findViewById(id);
      if (layoutTopView == null) {
        break missingId;
      }
      // The found view goes through the nested binding's bind, and the layoutTopView field holds
      // that result, not the raw view.
      ActivityActionbarBinding binding_layoutTopView = ActivityActionbarBinding.bind(layoutTopView);

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      FrameLayout llPreview = rootView.findViewById(id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_video_view;
      LinearLayout llVideoView = rootView.findViewById(id);
      if (llVideoView == null) {
        break missingId;
      }

      id = R.id.preview_loading_view;
      ChrysanthemumView previewLoadingView = rootView.findViewById(id);
      if (previewLoadingView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.sb_time;
      SeekBar sbTime = rootView.findViewById(id);
      if (sbTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_elapse;
      TextView tvElapse = rootView.findViewById(id);
      if (tvElapse == null) {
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

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      // The root is cast again here rather than reused from alView; both names refer to the same
      // object.
      return new ActivityHuntPlayBackBinding((RelativeLayout) rootView, alView, btnRefresh,
          chkPlaybackPlaying, controlTools, flToolsL, image, imgBlack, ivDownload, ivFullScreen,
          ivPause, ivToolBack, ivVoice, layoutControlBottom, binding_layoutTopView, llCenter,
          llPreview, llVideoView, previewLoadingView, rlBottom, sbTime, tvDelete, tvDownload,
          tvDuration, tvElapse, tvLoadingProgress, tvReconnectionDes, tvShare, tvTranslate);
    }
    // Reached only through a break, so id is the first id that was not found. For example, if
    // btn_refresh and chk_playback_playing exist but control_tools does not, id is
    // R.id.control_tools, and getResourceName turns it into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, so a caller that catches that type also
    // catches a mismatch between the layout and this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
