/*
 * Binds the views of an AI summary video screen onto the fields of an AiSummaryVideoActivity. Each
 * view is looked up by resource id inside the given root view and cast to the field's declared
 * type. The constructor runs once per binding: it first lets the base binding handle its own
 * views, then fills the target fields in a fixed sequence. Nine of the views also receive an
 * AiSummaryVideoClickListener carrying the target and an index from 0 to 8. Those same nine views
 * are kept in this binding's public fields, so they stay reachable after construction.
 */
package com.dormelin.weeye.view.activity.message;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.base.view.FlowLayout;
import com.fenrofen.base.view.widget.LockableNestedScrollView;
import com.fenrofen.base.view.widget.MultipleIjkMotionLayout;

import butterknife.internal.Utils;

/**
 * Holds one reference per clickable view it wired; views that only receive a target field
 * assignment are not retained here.
 */
public class AiSummaryVideoActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Each of the nine View fields below is the exact object that received a click listener in the
     * constructor, stored right after its cast, so field and listener always refer to the same
     * view.
     */
    public final View btnRefreshView;
    public final View backwardBottomView;
    public final View forwardBottomView;
    public final View pauseBottomView;
    public final View moreView;
    public final View pauseView;
    public final View deleteView;
    public final View shareView;
    public final View downloadView;

    /**
     * ButterKnife's Utils throws during construction when a required id is absent from source or
     * the found view is not of the requested class, and the quoted field text appears in that
     * error message; a layout missing any id here makes the whole binding fail instead of leaving
     * a field null.
     */
    public AiSummaryVideoActivity_ViewBinding(AiSummaryVideoActivity target, View source) {
        // Runs first so the base binding's views are bound before the screen-specific ones; source
        // is the root that every lookup below searches.
        super(target, source);
        // ll_preview and the few other fields bound without castView are declared as plain View,
        // so the lookup result is assigned directly and no type check is made.
        target.ll_preview = Utils.findRequiredView(source, R.id.ll_preview, "field 'll_preview'");
        // The id is passed to the lookup and again to castView, so a type mismatch error can name
        // the offending id as well as the field.
        target.ll_video_view = Utils.castView(Utils.findRequiredView(source,
            R.id.ll_video_view, "field 'll_video_view'"), R.id.ll_video_view, "field 'll_video_view'", ConstraintLayout.class);
        target.loadingView = Utils.castView(Utils.findRequiredView(source,
            R.id.preview_loading_view, "field 'loadingView'"), R.id.preview_loading_view, "field 'loadingView'", ChrysanthemumView.class);
        target.tvProgress = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_loading_progress, "field 'tvProgress'"), R.id.tv_loading_progress, "field 'tvProgress'", TextView.class);
        target.tvReconnectionDes = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_reconnection_des, "field 'tvReconnectionDes'"), R.id.tv_reconnection_des, "field 'tvReconnectionDes'", TextView.class);
        target.chk_playback_playing = Utils.castView(Utils.findRequiredView(source,
            R.id.chk_playback_playing, "field 'chk_playback_playing'"), R.id.chk_playback_playing, "field 'chk_playback_playing'", CheckBox.class);
        // Clickable views follow one pattern: look up once into the reused local, cast it into the
        // target field, keep the uncast reference in this binding, then attach a listener; the
        // description names both the field and onClickView, so a missing id reports both uses.
        View view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClickView'");
        target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
        btnRefreshView = view;
        // Index 0 marks the refresh button, distinguishing it from the other eight views that get
        // the same listener class; indices 0 through 8 are each used once.
        view.setOnClickListener(new AiSummaryVideoClickListener(target,0));
        target.img_black = Utils.castView(Utils.findRequiredView(source,
            R.id.img_black, "field 'img_black'"), R.id.img_black, "field 'img_black'", ImageView.class);
        target.controlTools = Utils.castView(Utils.findRequiredView(source,
            R.id.control_tools, "field 'controlTools'"), R.id.control_tools, "field 'controlTools'", LinearLayout.class);
        target.ivVoice = Utils.castView(Utils.findRequiredView(source,
            R.id.iv_voice, "field 'ivVoice'"), R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        target.tvElapse = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_elapse, "field 'tvElapse'"), R.id.tv_elapse, "field 'tvElapse'", TextView.class);
        target.sbTime = Utils.castView(Utils.findRequiredView(source,
            R.id.sb_time, "field 'sbTime'"), R.id.sb_time, "field 'sbTime'", SeekBar.class);
        target.tvDuration = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.ivFullScreen = Utils.castView(Utils.findRequiredView(source,
            R.id.iv_full_screen, "field 'ivFullScreen'"), R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
        // Bound as plain View, so any view class under this id is accepted.
        target.cloudEncryptedLl = Utils.findRequiredView(source, R.id.ll_cloud_encrypted, "field 'cloudEncryptedLl'");
        target.tvCloudOpenTip = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_cloud_open_tip, "field 'tvCloudOpenTip'"), R.id.tv_cloud_open_tip, "field 'tvCloudOpenTip'", TextView.class);
        target.loadVideoFailedLl = Utils.findRequiredView(source, R.id.ll_load_video_failed, "field 'loadVideoFailedLl'");
        target.tvUploadNotComplete = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_upload_not_complete, "field 'tvUploadNotComplete'"), R.id.tv_upload_not_complete, "field 'tvUploadNotComplete'", TextView.class);
        target.tvHelp = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_help, "field 'tvHelp'"), R.id.tv_help, "field 'tvHelp'", TextView.class);
        target.tvElapseBottom = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_elapse_bottom, "field 'tvElapseBottom'"), R.id.tv_elapse_bottom, "field 'tvElapseBottom'", TextView.class);
        target.tvDurationBottom = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_duration_bottom, "field 'tvDurationBottom'"), R.id.tv_duration_bottom, "field 'tvDurationBottom'", TextView.class);
        target.sbTimeBottom = Utils.castView(Utils.findRequiredView(source,
            R.id.sb_time_bottom, "field 'sbTimeBottom'"), R.id.sb_time_bottom, "field 'sbTimeBottom'", SeekBar.class);
        // The local view is overwritten for each clickable control; its previous value is already
        // saved in the matching field, so nothing is lost by the reuse.
        view = Utils.findRequiredView(source, R.id.iv_forward_bottom, "field 'ivForwardBottom' and method 'onClickView'");
        target.ivForwardBottom = Utils.castView(view, R.id.iv_forward_bottom, "field 'ivForwardBottom'", ImageView.class);
        forwardBottomView = view;
        // Index 1 goes to the bottom forward control.
        view.setOnClickListener(new AiSummaryVideoClickListener(target,1));
        view = Utils.findRequiredView(source, R.id.iv_pause_bottom, "field 'ivPauseBottom' and method 'onClickView'");
        target.ivPauseBottom = Utils.castView(view, R.id.iv_pause_bottom, "field 'ivPauseBottom'", ImageView.class);
        pauseBottomView = view;
        // Index 2 goes to the bottom pause control.
        view.setOnClickListener(new AiSummaryVideoClickListener(target,2));
        view = Utils.findRequiredView(source, R.id.iv_backward_bottom, "field 'ivBackwardBottom' and method 'onClickView'");
        target.ivBackwardBottom = Utils.castView(view, R.id.iv_backward_bottom, "field 'ivBackwardBottom'", ImageView.class);
        backwardBottomView = view;
        // Index 3 goes to the backward control although it is bound after forward and pause, so
        // indices follow binding order rather than on-screen position.
        view.setOnClickListener(new AiSummaryVideoClickListener(target,3));
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClickView'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new AiSummaryVideoClickListener(target,4));
        target.layoutVideoAi = Utils.castView(Utils.findRequiredView(source,
            R.id.layout_video_ai, "field 'layoutVideoAi'"), R.id.layout_video_ai, "field 'layoutVideoAi'", LinearLayout.class);
        // sdvImage, image and image2 are all Fresco SimpleDraweeViews, and each cast checks the
        // class independently.
        target.sdvImage = Utils.castView(Utils.findRequiredView(source,
            R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvEventTime = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_event_time, "field 'tvEventTime'"), R.id.tv_event_time, "field 'tvEventTime'", TextView.class);
        target.tvFeedback = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_feedback, "field 'tvFeedback'"), R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        target.flVideoAiTag = Utils.castView(Utils.findRequiredView(source,
            R.id.fl_video_ai_tag, "field 'flVideoAiTag'"), R.id.fl_video_ai_tag, "field 'flVideoAiTag'", FlowLayout.class);
        // The top pause control gets index 5, separate from the bottom pause at index 2, so the
        // two pause buttons stay distinguishable even though both are bound.
        view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onClickView'");
        target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        pauseView = view;
        view.setOnClickListener(new AiSummaryVideoClickListener(target,5));
        target.layoutControlBottom = Utils.castView(Utils.findRequiredView(source,
            R.id.layout_control_bottom, "field 'layoutControlBottom'"), R.id.layout_control_bottom, "field 'layoutControlBottom'", LinearLayout.class);
        target.tvHistory = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_history, "field 'tvHistory'"), R.id.tv_history, "field 'tvHistory'", TextView.class);
        // tvDelete, tvShare and tvDownload are TextViews but are wired like the image buttons,
        // taking indices 6, 7 and 8 in that order.
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClickView'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new AiSummaryVideoClickListener(target,6));
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClickView'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new AiSummaryVideoClickListener(target,7));
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClickView'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        downloadView = view;
        view.setOnClickListener(new AiSummaryVideoClickListener(target,8));
        target.image = Utils.castView(Utils.findRequiredView(source,
            R.id.image, "field 'image'"), R.id.image, "field 'image'", SimpleDraweeView.class);
        target.image2 = Utils.castView(Utils.findRequiredView(source,
            R.id.image2, "field 'image2'"), R.id.image2, "field 'image2'", SimpleDraweeView.class);
        target.tvViewVideo = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_view_video, "field 'tvViewVideo'"), R.id.tv_view_video, "field 'tvViewVideo'", TextView.class);
        target.llOutOfDate = Utils.findRequiredView(source, R.id.ll_out_of_date, "field 'llOutOfDate'");
        target.ivToolBack = Utils.castView(Utils.findRequiredView(source,
            R.id.iv_tool_back, "field 'ivToolBack'"), R.id.iv_tool_back, "field 'ivToolBack'", ImageView.class);
        target.layoutCloudTip = Utils.castView(Utils.findRequiredView(source,
            R.id.layout_cloud_tip, "field 'layoutCloudTip'"), R.id.layout_cloud_tip, "field 'layoutCloudTip'", ConstraintLayout.class);
        target.ivCloseCloudTip = Utils.castView(Utils.findRequiredView(source,
            R.id.iv_close_cloud_tip, "field 'ivCloseCloudTip'"), R.id.iv_close_cloud_tip, "field 'ivCloseCloudTip'", ImageView.class);
        target.btnOpenBasic = Utils.castView(Utils.findRequiredView(source,
            R.id.btn_open_basic, "field 'btnOpenBasic'"), R.id.btn_open_basic, "field 'btnOpenBasic'", TextView.class);
        // The cast to MultipleIjkMotionLayout fails during construction if the layout uses another
        // view class under this id.
        target.multipleIjkMotionLayout = Utils.castView(Utils.findRequiredView(source,
            R.id.cloud_multiple_ijk_motion_layout, "field 'multipleIjkMotionLayout'"), R.id.cloud_multiple_ijk_motion_layout, "field 'multipleIjkMotionLayout'", MultipleIjkMotionLayout.class);
        // layoutPassword, like layoutActivateCloud further down, needs no cast because its field
        // is a plain View.
        target.layoutPassword = Utils.findRequiredView(source, R.id.layoutPassword, "field 'layoutPassword'");
        target.tvPwdTips = Utils.castView(Utils.findRequiredView(source,
            R.id.tvPwdTips, "field 'tvPwdTips'"), R.id.tvPwdTips, "field 'tvPwdTips'", TextView.class);
        target.tvPwdBtn = Utils.castView(Utils.findRequiredView(source,
            R.id.tvPwdBtn, "field 'tvPwdBtn'"), R.id.tvPwdBtn, "field 'tvPwdBtn'", TextView.class);
        // The scroll view is cast to the base library's LockableNestedScrollView, so a stock
        // scroll view under scroll_view would fail the cast.
        target.scroll_view = Utils.castView(Utils.findRequiredView(source,
            R.id.scroll_view, "field 'scroll_view'"), R.id.scroll_view, "field 'scroll_view'", LockableNestedScrollView.class);
        target.tv_feedback_tips = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_feedback_tips, "field 'tv_feedback_tips'"), R.id.tv_feedback_tips, "field 'tv_feedback_tips'", TextView.class);
        target.tv_feedback_tips_line = Utils.castView(Utils.findRequiredView(source,
            R.id.tv_feedback_tips_line, "field 'tv_feedback_tips_line'"), R.id.tv_feedback_tips_line, "field 'tv_feedback_tips_line'", TextView.class);
        target.tvDescription = Utils.castView(Utils.findRequiredView(source,
            R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.layoutActivateCloud = Utils.findRequiredView(source, R.id.layoutActivateCloud, "field 'layoutActivateCloud'");
        target.tvActivateCloud = Utils.castView(Utils.findRequiredView(source,
            R.id.tvActivateCloud, "field 'tvActivateCloud'"), R.id.tvActivateCloud, "field 'tvActivateCloud'", TextView.class);
        target.tvActivateCloudDes = Utils.castView(Utils.findRequiredView(source,
            R.id.tvActivateCloudDes, "field 'tvActivateCloudDes'"), R.id.tvActivateCloudDes, "field 'tvActivateCloudDes'", TextView.class);
        // Last lookup; once it returns, every target field set in this constructor is non-null,
        // because findRequiredView throws rather than returning null.
        target.tvFog = Utils.castView(Utils.findRequiredView(source,
            R.id.tvFog, "field 'tvFog'"), R.id.tvFog, "field 'tvFog'", TextView.class);
    }
}
