/*
 * Holds typed references to the root and 39 views of the activity_hunting_play layout, so callers
 * reach them without repeating lookups. Instances come only from bind, which both inflate
 * overloads reach after inflating the layout, and the private constructor only stores what bind
 * found. bind looks up each id in a fixed order and either returns an object with no null field or
 * throws, naming the first id it could not find. The layout's top view must be a LinearLayout for
 * the final cast in bind to succeed.
 */
package com.elvifen.module_add_device.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvifen.module_add_device.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.FrescoGifView;
import com.fenrofen.base.view.NoScrollViewPager;
import com.dormelin.weeye.widget.media.IjkVideoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityHuntingPlayBinding implements ViewBinding {
  /**
   * Private, so the outer layout is reached through getRoot, which returns it typed as
   * LinearLayout rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final CheckBox chkPlaybackPlaying;

  @NonNull
  public final FrameLayout flToolsL;

  @NonNull
  public final ImageView floatBack;

  @NonNull
  public final ImageView floatSubmit;

  @NonNull
  public final TextView floatTitle;

  @NonNull
  public final RelativeLayout floatToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivElectricity;

  /**
   * Typed as SimpleDraweeView, so the cast in bind throws ClassCastException if the view carrying
   * iv_screen_shot is a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView ivScreenShot;

  @NonNull
  public final ImageView ivScreenShotVideo;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final ImageView ivToolBack;

  @NonNull
  public final LinearLayout layoutBattery;

  @NonNull
  public final RelativeLayout llCameraInfo;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final FrameLayout llPreview;

  @NonNull
  public final LinearLayout llRec;

  @NonNull
  public final LinearLayout llVideoView;

  @NonNull
  public final MagicIndicator magicIndicator4;

  @NonNull
  public final FrescoGifView previewLoadingView;

  @NonNull
  public final RelativeLayout rlCameraTools;

  @NonNull
  public final RelativeLayout rlStreamDebug;

  @NonNull
  public final RelativeLayout rlTimeProgress;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvDpi;

  @NonNull
  public final TextView tvHum;

  @NonNull
  public final TextView tvLoadingProgress;

  @NonNull
  public final TextView tvLowBatteryWarning;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvReconnectionDes;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so bind does no cast here and accepts any view type under
   * v_debug_anchor.
   */
  @NonNull
  public final View vDebugAnchor;

  @NonNull
  public final ConstraintLayout vNoSd;

  @NonNull
  public final IjkVideoView videoView;

  @NonNull
  public final NoScrollViewPager vpSinglePlay;

  private ActivityHuntingPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull CheckBox chkPlaybackPlaying, @NonNull FrameLayout flToolsL,
      @NonNull ImageView floatBack, @NonNull ImageView floatSubmit, @NonNull TextView floatTitle,
      @NonNull RelativeLayout floatToolbar, @NonNull ImageView ivBack,
      @NonNull ImageView ivElectricity, @NonNull SimpleDraweeView ivScreenShot,
      @NonNull ImageView ivScreenShotVideo, @NonNull ImageView ivSubmit,
      @NonNull ImageView ivToolBack, @NonNull LinearLayout layoutBattery,
      @NonNull RelativeLayout llCameraInfo, @NonNull LinearLayout llInfo,
      @NonNull FrameLayout llPreview, @NonNull LinearLayout llRec,
      @NonNull LinearLayout llVideoView, @NonNull MagicIndicator magicIndicator4,
      @NonNull FrescoGifView previewLoadingView, @NonNull RelativeLayout rlCameraTools,
      @NonNull RelativeLayout rlStreamDebug, @NonNull RelativeLayout rlTimeProgress,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvBatteryPercent, @NonNull TextView tvDpi,
      @NonNull TextView tvHum, @NonNull TextView tvLoadingProgress,
      @NonNull TextView tvLowBatteryWarning, @NonNull TextView tvMode,
      @NonNull TextView tvReconnectionDes, @NonNull TextView tvTemp, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vDebugAnchor, @NonNull ConstraintLayout vNoSd,
      @NonNull IjkVideoView videoView, @NonNull NoScrollViewPager vpSinglePlay) {
    // The arguments are the views bind found, so these fields refer to the live view tree rather
    // than to copies of it.
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.chkPlaybackPlaying = chkPlaybackPlaying;
    this.flToolsL = flToolsL;
    this.floatBack = floatBack;
    this.floatSubmit = floatSubmit;
    this.floatTitle = floatTitle;
    this.floatToolbar = floatToolbar;
    this.ivBack = ivBack;
    this.ivElectricity = ivElectricity;
    this.ivScreenShot = ivScreenShot;
    this.ivScreenShotVideo = ivScreenShotVideo;
    this.ivSubmit = ivSubmit;
    this.ivToolBack = ivToolBack;
    this.layoutBattery = layoutBattery;
    this.llCameraInfo = llCameraInfo;
    this.llInfo = llInfo;
    this.llPreview = llPreview;
    this.llRec = llRec;
    this.llVideoView = llVideoView;
    this.magicIndicator4 = magicIndicator4;
    this.previewLoadingView = previewLoadingView;
    this.rlCameraTools = rlCameraTools;
    this.rlStreamDebug = rlStreamDebug;
    this.rlTimeProgress = rlTimeProgress;
    this.toolbar = toolbar;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvDpi = tvDpi;
    this.tvHum = tvHum;
    this.tvLoadingProgress = tvLoadingProgress;
    this.tvLowBatteryWarning = tvLowBatteryWarning;
    this.tvMode = tvMode;
    this.tvReconnectionDes = tvReconnectionDes;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vDebugAnchor = vDebugAnchor;
    this.vNoSd = vNoSd;
    this.videoView = videoView;
    this.vpSinglePlay = vpSinglePlay;
  }

  /**
   * Meets the ViewBinding contract with a covariant LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and gets no parent layout params; the
   * caller must place it in a window or container itself.
   */
  @NonNull
  public static ActivityHuntingPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuntingPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so that bind runs on the layout's
    // own root rather than on parent. parent is still passed so the root gets layout params that
    // suit it.
    View root = inflater.inflate(R.layout.activity_hunting_play, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw for a missing id. When attachToParent is true, the view has already
    // been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, not only on one from inflate, as long as its
   * root is a LinearLayout and every required id is found below it.
   */
  @NonNull
  public static ActivityHuntingPlayBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. It is set before each findViewById so that, after a
    // break, it names the view that was missing.
    int id;
    // Labeled block: any break skips the constructor and falls through to the error path after it,
    // so reaching the return means all 39 lookups succeeded.
    missingId: {
      id = R.id.btn_refresh;
      // findViewById searches rootView and its descendants. A match whose class is not ImageView
      // fails the cast with ClassCastException rather than producing the missing-id error.
      ImageView btnRefresh = (ImageView) rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.chk_playback_playing;
      CheckBox chkPlaybackPlaying = (CheckBox) rootView.findViewById(id);
      if (chkPlaybackPlaying == null) {
        break missingId;
      }

      // Example: if btn_refresh and chk_playback_playing are found but fl_tools_l is not, id still
      // holds R.id.fl_tools_l at the break, so the message names fl_tools_l and the remaining 36
      // lookups never run.
      id = R.id.fl_tools_l;
      FrameLayout flToolsL = (FrameLayout) rootView.findViewById(id);
      if (flToolsL == null) {
        break missingId;
      }

      id = R.id.floatBack;
      ImageView floatBack = (ImageView) rootView.findViewById(id);
      if (floatBack == null) {
        break missingId;
      }

      id = R.id.floatSubmit;
      ImageView floatSubmit = (ImageView) rootView.findViewById(id);
      if (floatSubmit == null) {
        break missingId;
      }

      id = R.id.floatTitle;
      TextView floatTitle = (TextView) rootView.findViewById(id);
      if (floatTitle == null) {
        break missingId;
      }

      id = R.id.floatToolbar;
      RelativeLayout floatToolbar = (RelativeLayout) rootView.findViewById(id);
      if (floatToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_electricity;
      ImageView ivElectricity = (ImageView) rootView.findViewById(id);
      if (ivElectricity == null) {
        break missingId;
      }

      id = R.id.iv_screen_shot;
      // The cast needs the SimpleDraweeView type itself; a plain ImageView under this id throws
      // ClassCastException.
      SimpleDraweeView ivScreenShot = (SimpleDraweeView) rootView.findViewById(id);
      if (ivScreenShot == null) {
        break missingId;
      }

      id = R.id.iv_screen_shot_video;
      ImageView ivScreenShotVideo = (ImageView) rootView.findViewById(id);
      if (ivScreenShotVideo == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      ImageView ivSubmit = (ImageView) rootView.findViewById(id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.iv_tool_back;
      ImageView ivToolBack = (ImageView) rootView.findViewById(id);
      if (ivToolBack == null) {
        break missingId;
      }

      id = R.id.layout_battery;
      LinearLayout layoutBattery = (LinearLayout) rootView.findViewById(id);
      if (layoutBattery == null) {
        break missingId;
      }

      id = R.id.ll_camera_info;
      RelativeLayout llCameraInfo = (RelativeLayout) rootView.findViewById(id);
      if (llCameraInfo == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      FrameLayout llPreview = (FrameLayout) rootView.findViewById(id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_rec;
      LinearLayout llRec = (LinearLayout) rootView.findViewById(id);
      if (llRec == null) {
        break missingId;
      }

      id = R.id.ll_video_view;
      LinearLayout llVideoView = (LinearLayout) rootView.findViewById(id);
      if (llVideoView == null) {
        break missingId;
      }

      id = R.id.magic_indicator4;
      MagicIndicator magicIndicator4 = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator4 == null) {
        break missingId;
      }

      id = R.id.preview_loading_view;
      FrescoGifView previewLoadingView = (FrescoGifView) rootView.findViewById(id);
      if (previewLoadingView == null) {
        break missingId;
      }

      id = R.id.rl_camera_tools;
      RelativeLayout rlCameraTools = (RelativeLayout) rootView.findViewById(id);
      if (rlCameraTools == null) {
        break missingId;
      }

      id = R.id.rl_stream_debug;
      RelativeLayout rlStreamDebug = (RelativeLayout) rootView.findViewById(id);
      if (rlStreamDebug == null) {
        break missingId;
      }

      id = R.id.rl_time_progress;
      RelativeLayout rlTimeProgress = (RelativeLayout) rootView.findViewById(id);
      if (rlTimeProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_battery_percent;
      TextView tvBatteryPercent = (TextView) rootView.findViewById(id);
      if (tvBatteryPercent == null) {
        break missingId;
      }

      id = R.id.tv_dpi;
      TextView tvDpi = (TextView) rootView.findViewById(id);
      if (tvDpi == null) {
        break missingId;
      }

      id = R.id.tv_hum;
      TextView tvHum = (TextView) rootView.findViewById(id);
      if (tvHum == null) {
        break missingId;
      }

      id = R.id.tv_loading_progress;
      TextView tvLoadingProgress = (TextView) rootView.findViewById(id);
      if (tvLoadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_low_battery_warning;
      TextView tvLowBatteryWarning = (TextView) rootView.findViewById(id);
      if (tvLowBatteryWarning == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = (TextView) rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_reconnection_des;
      TextView tvReconnectionDes = (TextView) rootView.findViewById(id);
      if (tvReconnectionDes == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = (TextView) rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_debug_anchor;
      // No cast here, so any view type under v_debug_anchor passes, and only its absence stops
      // binding.
      View vDebugAnchor = rootView.findViewById(id);
      if (vDebugAnchor == null) {
        break missingId;
      }

      id = R.id.v_no_sd;
      ConstraintLayout vNoSd = (ConstraintLayout) rootView.findViewById(id);
      if (vNoSd == null) {
        break missingId;
      }

      id = R.id.video_view;
      // Cast to IjkVideoView, so the layout must declare that exact class or a subclass of it
      // under video_view.
      IjkVideoView videoView = (IjkVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vp_single_play;
      NoScrollViewPager vpSinglePlay = (NoScrollViewPager) rootView.findViewById(id);
      if (vpSinglePlay == null) {
        break missingId;
      }

      // This root cast succeeds only when the layout's top view is a LinearLayout; any other root
      // throws ClassCastException even if every child was found.
      return new ActivityHuntingPlayBinding((LinearLayout) rootView, btnRefresh, chkPlaybackPlaying,
          flToolsL, floatBack, floatSubmit, floatTitle, floatToolbar, ivBack, ivElectricity,
          ivScreenShot, ivScreenShotVideo, ivSubmit, ivToolBack, layoutBattery, llCameraInfo, llInfo,
          llPreview, llRec, llVideoView, magicIndicator4, previewLoadingView, rlCameraTools,
          rlStreamDebug, rlTimeProgress, toolbar, tvBatteryPercent, tvDpi, tvHum, tvLoadingProgress,
          tvLowBatteryWarning, tvMode, tvReconnectionDes, tvTemp, tvTime, tvTitle, vDebugAnchor,
          vNoSd, videoView, vpSinglePlay);
    }
    // getResourceName turns the int id back into its full resource name. For example, a missing
    // tv_time gives a name ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. Callers get this exception from bind or from either
    // inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
