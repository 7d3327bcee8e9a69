/*
 * Holds typed references to the views of the activity_cloud_short_video layout, so callers can use
 * them without their own id lookups. Callers get an instance in one of two ways: from inflate,
 * which inflates the layout and hands its root to bind, or from bind on a root that is already
 * inflated. bind looks up every required id under the root in a fixed order and wraps the included
 * top view in its own ActivityActionbarBinding. It then passes everything to the private
 * constructor, which only stores it. If any required id is absent, no binding is built and bind
 * throws a NullPointerException naming the first missing id.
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
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.base.view.FlowLayout;
import com.dormelin.weeye.R;
import com.dormelin.weeye.widget.media.IjkVideoView;

/**
 * Instances cannot change: every field is final and set once in the constructor, so a binding
 * stays tied to the one view tree it was built from. Inflating again gives a new binding rather
 * than updating this one.
 */
public final class ActivityCloudShortVideoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot. Its type is RelativeLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  /**
   * This is the only CheckBox in the binding. The binding keeps no checked state of its own, so
   * read it from the view.
   */
  @NonNull
  public final CheckBox chkPlaybackPlaying;

  @NonNull
  public final LinearLayout controlTools;

  @NonNull
  public final FrameLayout flToolsL;

  /**
   * FlowLayout comes from the base module; this binding only stores it and adds no children to it.
   */
  @NonNull
  public final FlowLayout flVideoAiTag;

  /**
   * One of three SimpleDraweeView fields, with ivScreenShot and sdvImage. These are Fresco drawee
   * views rather than plain ImageView fields.
   */
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView imgBlack;

  @NonNull
  public final ImageView ivBackwardBottom;

  @NonNull
  public final ImageView ivForwardBottom;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPauseBottom;

  /**
   * Typed as a Fresco SimpleDraweeView, while ivScreenShotVideo below is a plain ImageView despite
   * the similar name; go by the declared types.
   */
  @NonNull
  public final SimpleDraweeView ivScreenShot;

  @NonNull
  public final ImageView ivScreenShotVideo;

  @NonNull
  public final ImageView ivToolBack;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout layoutControlBottom;

  @NonNull
  public final ConstraintLayout layoutFeedback;

  /**
   * A nested binding for the included top layout, not a View. Its root and children are reached
   * through this object, which bind builds from the view with id layout_top_view.
   */
  @NonNull
  public final ActivityActionbarBinding layoutTopView;

  @NonNull
  public final LinearLayout layoutVideoAi;

  @NonNull
  public final LinearLayout llBitratePlayView;

  @NonNull
  public final LinearLayout llCloudEncrypted;

  @NonNull
  public final LinearLayout llInputPwd;

  @NonNull
  public final LinearLayout llLoadVideoFailed;

  @NonNull
  public final LinearLayout llOutOfDate;

  /**
   * Declared as a FrameLayout even though its name starts with ll like the LinearLayout fields.
   * bind looks it up as a FrameLayout, so go by the type.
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

  /**
   * sbTime and sbTimeBottom are separate views bound from separate ids, as are
   * tvElapse/tvElapseBottom and tvDuration/tvDurationBottom. The binding holds both of each pair
   * and does nothing to keep their values in step, so any syncing is left to callers.
   */
  @NonNull
  public final SeekBar sbTime;

  @NonNull
  public final SeekBar sbTimeBottom;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final ScrollView svPreview;

  @NonNull
  public final TextView textSleep;

  @NonNull
  public final TextView tvBitratePlayView;

  @NonNull
  public final TextView tvCloudOpenTip;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationBottom;

  @NonNull
  public final TextView tvElapse;

  @NonNull
  public final TextView tvElapseBottom;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLoadingProgress;

  @NonNull
  public final TextView tvReconnectionDes;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUploadNotComplete;

  @NonNull
  public final TextView tvViewVideo;

  /**
   * IjkVideoView comes from the app's widget.media package. The binding only stores the reference
   * and never starts, stops or releases it, so its lifecycle stays with the caller.
   */
  @NonNull
  public final IjkVideoView videoView;

  /**
   * Private so that instances come only from bind, which has already found every argument and
   * checked it is non-null. The parameter order must match the call at the end of bind exactly:
   * many parameters share a type, so a swapped pair would still compile and silently bind the
   * wrong views.
   */
  private ActivityCloudShortVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnRefresh, @NonNull CheckBox chkPlaybackPlaying,
      @NonNull LinearLayout controlTools, @NonNull FrameLayout flToolsL,
      @NonNull FlowLayout flVideoAiTag, @NonNull SimpleDraweeView image,
      @NonNull ImageView imgBlack, @NonNull ImageView ivBackwardBottom,
      @NonNull ImageView ivForwardBottom, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivMore, @NonNull ImageView ivPause, @NonNull ImageView ivPauseBottom,
      @NonNull SimpleDraweeView ivScreenShot, @NonNull ImageView ivScreenShotVideo,
      @NonNull ImageView ivToolBack, @NonNull ImageView ivVoice,
      @NonNull LinearLayout layoutControlBottom, @NonNull ConstraintLayout layoutFeedback,
      @NonNull ActivityActionbarBinding layoutTopView, @NonNull LinearLayout layoutVideoAi,
      @NonNull LinearLayout llBitratePlayView, @NonNull LinearLayout llCloudEncrypted,
      @NonNull LinearLayout llInputPwd, @NonNull LinearLayout llLoadVideoFailed,
      @NonNull LinearLayout llOutOfDate, @NonNull FrameLayout llPreview,
      @NonNull LinearLayout llRec, @NonNull LinearLayout llVideoView,
      @NonNull ChrysanthemumView previewLoadingView, @NonNull RelativeLayout rlTimeProgress,
      @NonNull SeekBar sbTime, @NonNull SeekBar sbTimeBottom, @NonNull SimpleDraweeView sdvImage,
      @NonNull ScrollView svPreview, @NonNull TextView textSleep,
      @NonNull TextView tvBitratePlayView, @NonNull TextView tvCloudOpenTip,
      @NonNull TextView tvDelete, @NonNull TextView tvDownload, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationBottom, @NonNull TextView tvElapse,
      @NonNull TextView tvElapseBottom, @NonNull TextView tvEventTime, @NonNull TextView tvFeedback,
      @NonNull TextView tvHelp, @NonNull TextView tvHistory, @NonNull TextView tvLoadingProgress,
      @NonNull TextView tvReconnectionDes, @NonNull TextView tvShare, @NonNull TextView tvTime,
      @NonNull TextView tvUploadNotComplete, @NonNull TextView tvViewVideo,
      @NonNull IjkVideoView videoView) {
    // Plain assignments with no checks; the non-null guarantee rests on bind having already
    // rejected any missing view.
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.chkPlaybackPlaying = chkPlaybackPlaying;
    this.controlTools = controlTools;
    this.flToolsL = flToolsL;
    this.flVideoAiTag = flVideoAiTag;
    this.image = image;
    this.imgBlack = imgBlack;
    this.ivBackwardBottom = ivBackwardBottom;
    this.ivForwardBottom = ivForwardBottom;
    this.ivFullScreen = ivFullScreen;
    this.ivMore = ivMore;
    this.ivPause = ivPause;
    this.ivPauseBottom = ivPauseBottom;
    this.ivScreenShot = ivScreenShot;
    this.ivScreenShotVideo = ivScreenShotVideo;
    this.ivToolBack = ivToolBack;
    this.ivVoice = ivVoice;
    this.layoutControlBottom = layoutControlBottom;
    this.layoutFeedback = layoutFeedback;
    this.layoutTopView = layoutTopView;
    this.layoutVideoAi = layoutVideoAi;
    this.llBitratePlayView = llBitratePlayView;
    this.llCloudEncrypted = llCloudEncrypted;
    this.llInputPwd = llInputPwd;
    this.llLoadVideoFailed = llLoadVideoFailed;
    this.llOutOfDate = llOutOfDate;
    this.llPreview = llPreview;
    this.llRec = llRec;
    this.llVideoView = llVideoView;
    this.previewLoadingView = previewLoadingView;
    this.rlTimeProgress = rlTimeProgress;
    this.sbTime = sbTime;
    this.sbTimeBottom = sbTimeBottom;
    this.sdvImage = sdvImage;
    this.svPreview = svPreview;
    this.textSleep = textSleep;
    this.tvBitratePlayView = tvBitratePlayView;
    this.tvCloudOpenTip = tvCloudOpenTip;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvDuration = tvDuration;
    this.tvDurationBottom = tvDurationBottom;
    this.tvElapse = tvElapse;
    this.tvElapseBottom = tvElapseBottom;
    this.tvEventTime = tvEventTime;
    this.tvFeedback = tvFeedback;
    this.tvHelp = tvHelp;
    this.tvHistory = tvHistory;
    this.tvLoadingProgress = tvLoadingProgress;
    this.tvReconnectionDes = tvReconnectionDes;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvUploadNotComplete = tvUploadNotComplete;
    this.tvViewVideo = tvViewVideo;
    this.videoView = videoView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers that need RelativeLayout
   * members need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the root's XML layout params are
   * not resolved against any parent, and the view is left detached for the caller to place.
   */
  @NonNull
  public static ActivityCloudShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the layout's own root
    // is returned rather than parent. parent is still used to build layout params from the XML,
    // and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_cloud_short_video, parent, false);
    // Precondition: parent must be non-null when attachToParent is true. Otherwise addView throws
    // a NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if an id is missing the exception comes after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout holding all the required ids, whether it
   * came from inflate or was inflated elsewhere.
   */
  @NonNull
  public static ActivityCloudShortVideoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message below.
    int id;
    // Lookups run in this fixed order and stop at the first miss. For example, if both btn_refresh
    // and video_view were absent, only btn_refresh would be reported, and the later ids would
    // never be searched.
    missingId: {
      id = R.id.btn_refresh;
      // findViewById searches rootView and all its descendants, including rootView itself. If an
      // id occurs more than once in the tree, only the single match it returns is bound.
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

      id = R.id.fl_video_ai_tag;
      FlowLayout flVideoAiTag = rootView.findViewById(id);
      if (flVideoAiTag == null) {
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

      id = R.id.iv_backward_bottom;
      ImageView ivBackwardBottom = rootView.findViewById(id);
      if (ivBackwardBottom == null) {
        break missingId;
      }

      id = R.id.iv_forward_bottom;
      ImageView ivForwardBottom = rootView.findViewById(id);
      if (ivForwardBottom == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = rootView.findViewById(id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_pause_bottom;
      ImageView ivPauseBottom = rootView.findViewById(id);
      if (ivPauseBottom == null) {
        break missingId;
      }

      id = R.id.iv_screen_shot;
      SimpleDraweeView ivScreenShot = rootView.findViewById(id);
      if (ivScreenShot == null) {
        break missingId;
      }

      id = R.id.iv_screen_shot_video;
      ImageView ivScreenShotVideo = rootView.findViewById(id);
      if (ivScreenShotVideo == null) {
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

      id = R.id.layout_feedback;
      ConstraintLayout layoutFeedback = rootView.findViewById(id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_top_view;
      // Looked up as a plain View because only its presence matters here; its typed children
      // belong to ActivityActionbarBinding.
      View layoutTopView = rootView.findViewById(id);
      if (layoutTopView == null) {
        break missingId;
      }
      // Runs inside the block, before any later id is checked. A failure from
      // ActivityActionbarBinding.bind is thrown from that call and does not go through the
      // missingId message at the end of this method.
      ActivityActionbarBinding binding_layoutTopView = ActivityActionbarBinding.bind(layoutTopView);

      id = R.id.layout_video_ai;
      LinearLayout layoutVideoAi = rootView.findViewById(id);
      if (layoutVideoAi == null) {
        break missingId;
      }

      id = R.id.ll_bitrate_play_view;
      LinearLayout llBitratePlayView = rootView.findViewById(id);
      if (llBitratePlayView == null) {
        break missingId;
      }

      id = R.id.ll_cloud_encrypted;
      LinearLayout llCloudEncrypted = rootView.findViewById(id);
      if (llCloudEncrypted == null) {
        break missingId;
      }

      id = R.id.ll_input_pwd;
      LinearLayout llInputPwd = rootView.findViewById(id);
      if (llInputPwd == null) {
        break missingId;
      }

      id = R.id.ll_load_video_failed;
      LinearLayout llLoadVideoFailed = rootView.findViewById(id);
      if (llLoadVideoFailed == null) {
        break missingId;
      }

      id = R.id.ll_out_of_date;
      LinearLayout llOutOfDate = rootView.findViewById(id);
      if (llOutOfDate == null) {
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

      id = R.id.sb_time;
      SeekBar sbTime = rootView.findViewById(id);
      if (sbTime == null) {
        break missingId;
      }

      id = R.id.sb_time_bottom;
      SeekBar sbTimeBottom = rootView.findViewById(id);
      if (sbTimeBottom == null) {
        break missingId;
      }

      id = R.id.sdv_image;
      SimpleDraweeView sdvImage = rootView.findViewById(id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.sv_preview;
      ScrollView svPreview = rootView.findViewById(id);
      if (svPreview == null) {
        break missingId;
      }

      id = R.id.text_sleep;
      TextView textSleep = rootView.findViewById(id);
      if (textSleep == null) {
        break missingId;
      }

      id = R.id.tv_bitrate_play_view;
      TextView tvBitratePlayView = rootView.findViewById(id);
      if (tvBitratePlayView == null) {
        break missingId;
      }

      id = R.id.tv_cloud_open_tip;
      TextView tvCloudOpenTip = rootView.findViewById(id);
      if (tvCloudOpenTip == null) {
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

      id = R.id.tv_duration_bottom;
      TextView tvDurationBottom = rootView.findViewById(id);
      if (tvDurationBottom == null) {
        break missingId;
      }

      id = R.id.tv_elapse;
      TextView tvElapse = rootView.findViewById(id);
      if (tvElapse == null) {
        break missingId;
      }

      id = R.id.tv_elapse_bottom;
      TextView tvElapseBottom = rootView.findViewById(id);
      if (tvElapseBottom == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = rootView.findViewById(id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_upload_not_complete;
      TextView tvUploadNotComplete = rootView.findViewById(id);
      if (tvUploadNotComplete == null) {
        break missingId;
      }

      id = R.id.tv_view_video;
      TextView tvViewVideo = rootView.findViewById(id);
      if (tvViewVideo == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means every required id in the list was found.
      id = R.id.video_view;
      IjkVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded. The arguments follow the
      // constructor's parameters one for one.
      return new ActivityCloudShortVideoBinding((RelativeLayout) rootView, btnRefresh,
          chkPlaybackPlaying, controlTools, flToolsL, flVideoAiTag, image, imgBlack,
          ivBackwardBottom, ivForwardBottom, ivFullScreen, ivMore, ivPause, ivPauseBottom,
          ivScreenShot, ivScreenShotVideo, ivToolBack, ivVoice, layoutControlBottom, layoutFeedback,
          binding_layoutTopView, layoutVideoAi, llBitratePlayView, llCloudEncrypted, llInputPwd,
          llLoadVideoFailed, llOutOfDate, llPreview, llRec, llVideoView, previewLoadingView,
          rlTimeProgress, sbTime, sbTimeBottom, sdvImage, svPreview, textSleep, tvBitratePlayView,
          tvCloudOpenTip, tvDelete, tvDownload, tvDuration, tvDurationBottom, tvElapse,
          tvElapseBottom, tvEventTime, tvFeedback, tvHelp, tvHistory, tvLoadingProgress,
          tvReconnectionDes, tvShare, tvTime, tvUploadNotComplete, tvViewVideo, videoView);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, such as a name ending in id/tv_share, so the message shows the layout id rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller either gets a binding whose fields
    // are all non-null or gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
