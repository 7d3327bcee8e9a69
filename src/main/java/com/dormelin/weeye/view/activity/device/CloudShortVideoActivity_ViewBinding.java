/*
 * Wires a cloud short-video screen's layout to its activity using ButterKnife's internal helpers.
 * The constructor looks up each required view by resource id inside the given root view, casts it
 * to the type the activity field expects, and stores it on the target. Nine of those views also
 * get a click listener built from the target and a distinct integer from 0 to 8. Each of those
 * nine views is also kept in a final field of this binding. All of this happens once, in
 * constructor order, after the superclass constructor has bound the base-class views.
 */
package com.dormelin.weeye.view.activity.device;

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
import com.fenrofen.base.view.widget.FourImageIjkMotionLayout;
import com.fenrofen.base.view.widget.LockableNestedScrollView;
import com.fenrofen.base.view.widget.MultipleIjkMotionLayout;

import butterknife.internal.Utils;

/**
 * Extends the shared activity binding, so the parent binds the views declared on the base activity
 * before this class binds the screen-specific ones.
 */
public class CloudShortVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the same view object that is assigned to target.btn_refresh and given the listener
     * with index 0. The binding keeps its own reference to it, apart from the activity field.
     */
    public final View btnRefreshView;
    public final View ivBackwardBottomView;
    public final View ivForwardBottomView;
    public final View ivMoreView;
    public final View ivPauseBottomView;
    /**
     * Holds the top pause control, whose listener gets index 5. It is a different object from
     * ivPauseBottomView, whose listener gets index 2.
     */
    public final View ivPauseView;
    public final View tvDeleteView;
    public final View tvDownloadView;
    public final View tvShareView;

    /**
     * Takes the activity to fill in and the root view to search. If an id is absent from source,
     * findRequiredView throws IllegalStateException with the description string in its message,
     * and a view of the wrong class makes castView throw the same way. In either case the fields
     * assigned before that point stay set and the later ones are untouched, so the activity is
     * left partly bound.
     */
    public CloudShortVideoActivity_ViewBinding(CloudShortVideoActivity target, View source) {
        // Must come first, as Java requires, and binds whatever the base activity declares.
        super(target, source);
        // No castView here, so the field takes whatever View subclass the layout uses for this id.
        // cloudEncryptedLl, loadVideoFailedLl, llOutOfDate, layoutPassword, layoutActivateCloud
        // and layout_ai_feedback are bound the same way.
        target.ll_preview = Utils.findRequiredView(source, R.id.ll_preview, "field 'll_preview'");
        // Each typed lookup passes the id and the description twice, once to find the view and
        // once to cast it. The error message therefore names the field whether the view is missing
        // or of the wrong class.
        target.ll_video_view = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_video_view, "field 'll_video_view'"), R.id.ll_video_view, "field 'll_video_view'", ConstraintLayout.class);
        target.loadingView = (ChrysanthemumView) Utils.castView(Utils.findRequiredView(source, R.id.preview_loading_view, "field 'loadingView'"), R.id.preview_loading_view, "field 'loadingView'", ChrysanthemumView.class);
        target.tvProgress = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_loading_progress, "field 'tvProgress'"), R.id.tv_loading_progress, "field 'tvProgress'", TextView.class);
        target.tvReconnectionDes = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_reconnection_des, "field 'tvReconnectionDes'"), R.id.tv_reconnection_des, "field 'tvReconnectionDes'", TextView.class);
        target.chk_playback_playing = (CheckBox) Utils.castView(Utils.findRequiredView(source, R.id.chk_playback_playing, "field 'chk_playback_playing'"), R.id.chk_playback_playing, "field 'chk_playback_playing'", CheckBox.class);
        // For clickable views the lookup result goes into a local first, because the one object is
        // used three times: cast into the activity field, saved in this binding's field, and given
        // a listener. The description names both the field and onClickView, so a missing view
        // reports both in its error.
        View view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClickView'");
        target.btn_refresh = (ImageView) Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
        this.btnRefreshView = view;
        // Index 0. Each listener gets the activity and an integer, and the integer is the only
        // argument that differs among the nine listeners built here. Each clickable view must
        // therefore keep a value that no other view uses, or two views would get identical
        // listeners.
        view.setOnClickListener(new CloudShortVideoClickListener2(target,0));
        target.img_black = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.img_black, "field 'img_black'"), R.id.img_black, "field 'img_black'", ImageView.class);
        target.controlTools = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.control_tools, "field 'controlTools'"), R.id.control_tools, "field 'controlTools'", LinearLayout.class);
        target.ivVoice = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice'"), R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        target.tvElapse = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_elapse, "field 'tvElapse'"), R.id.tv_elapse, "field 'tvElapse'", TextView.class);
        target.sbTime = (SeekBar) Utils.castView(Utils.findRequiredView(source, R.id.sb_time, "field 'sbTime'"), R.id.sb_time, "field 'sbTime'", SeekBar.class);
        target.tvDuration = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.ivFullScreen = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_full_screen, "field 'ivFullScreen'"), R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
        target.cloudEncryptedLl = Utils.findRequiredView(source, R.id.ll_cloud_encrypted, "field 'cloudEncryptedLl'");
        target.tvCloudOpenTip = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_cloud_open_tip, "field 'tvCloudOpenTip'"), R.id.tv_cloud_open_tip, "field 'tvCloudOpenTip'", TextView.class);
        target.loadVideoFailedLl = Utils.findRequiredView(source, R.id.ll_load_video_failed, "field 'loadVideoFailedLl'");
        target.tvUploadNotComplete = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_upload_not_complete, "field 'tvUploadNotComplete'"), R.id.tv_upload_not_complete, "field 'tvUploadNotComplete'", TextView.class);
        target.tvHelp = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp'"), R.id.tv_help, "field 'tvHelp'", TextView.class);
        target.tvElapseBottom = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_elapse_bottom, "field 'tvElapseBottom'"), R.id.tv_elapse_bottom, "field 'tvElapseBottom'", TextView.class);
        target.tvDurationBottom = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_duration_bottom, "field 'tvDurationBottom'"), R.id.tv_duration_bottom, "field 'tvDurationBottom'", TextView.class);
        target.sbTimeBottom = (SeekBar) Utils.castView(Utils.findRequiredView(source, R.id.sb_time_bottom, "field 'sbTimeBottom'"), R.id.sb_time_bottom, "field 'sbTimeBottom'", SeekBar.class);
        // Uses the same three steps as btn_refresh: look the view up once, cast it into the
        // activity field, keep the raw view, then attach a listener.
        View view2 = Utils.findRequiredView(source, R.id.iv_forward_bottom, "field 'ivForwardBottom' and method 'onClickView'");
        target.ivForwardBottom = (ImageView) Utils.castView(view2, R.id.iv_forward_bottom, "field 'ivForwardBottom'", ImageView.class);
        this.ivForwardBottomView = view2;
        // Index 1 goes to the bottom bar's forward control. The indexes rise by one in the order
        // the clickable views are bound, but they are written by hand, so adding a clickable view
        // in the middle shifts nothing unless the later values are changed too.
        view2.setOnClickListener(new CloudShortVideoClickListener2(target,1));
        View view3 = Utils.findRequiredView(source, R.id.iv_pause_bottom, "field 'ivPauseBottom' and method 'onClickView'");
        target.ivPauseBottom = (ImageView) Utils.castView(view3, R.id.iv_pause_bottom, "field 'ivPauseBottom'", ImageView.class);
        this.ivPauseBottomView = view3;
        // Index 2 goes to the bottom pause control, which is a separate view from ivPause further
        // down.
        view3.setOnClickListener(new CloudShortVideoClickListener2(target,2));
        View view4 = Utils.findRequiredView(source, R.id.iv_backward_bottom, "field 'ivBackwardBottom' and method 'onClickView'");
        target.ivBackwardBottom = (ImageView) Utils.castView(view4, R.id.iv_backward_bottom, "field 'ivBackwardBottom'", ImageView.class);
        this.ivBackwardBottomView = view4;
        // Index 3 goes to the bottom bar's backward control, so forward, pause and backward take
        // 1, 2 and 3 in binding order.
        view4.setOnClickListener(new CloudShortVideoClickListener2(target,3));
        View view5 = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClickView'");
        target.ivMore = (ImageView) Utils.castView(view5, R.id.iv_more, "field 'ivMore'", ImageView.class);
        this.ivMoreView = view5;
        // Index 4 goes to the more button, the last clickable view before the non-clickable AI
        // section.
        view5.setOnClickListener(new CloudShortVideoClickListener2(target,4));
        // The AI section's container, image, time, feedback text and tag flow layout are bound
        // next. None of them gets a listener from this binding.
        target.layoutVideoAi = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_video_ai, "field 'layoutVideoAi'"), R.id.layout_video_ai, "field 'layoutVideoAi'", LinearLayout.class);
        target.sdvImage = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(source, R.id.sdv_image, "field 'sdvImage'"), R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvEventTime = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_event_time, "field 'tvEventTime'"), R.id.tv_event_time, "field 'tvEventTime'", TextView.class);
        target.tvFeedback = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'"), R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        target.flVideoAiTag = (FlowLayout) Utils.castView(Utils.findRequiredView(source, R.id.fl_video_ai_tag, "field 'flVideoAiTag'"), R.id.fl_video_ai_tag, "field 'flVideoAiTag'", FlowLayout.class);
        View view6 = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onClickView'");
        target.ivPause = (ImageView) Utils.castView(view6, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        this.ivPauseView = view6;
        // Index 5 goes to the top pause control. It is bound after the AI views, so its index
        // comes after the bottom-bar group rather than next to ivPauseBottom.
        view6.setOnClickListener(new CloudShortVideoClickListener2(target,5));
        target.layoutControlBottom = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_control_bottom, "field 'layoutControlBottom'"), R.id.layout_control_bottom, "field 'layoutControlBottom'", LinearLayout.class);
        target.tvHistory = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory'"), R.id.tv_history, "field 'tvHistory'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClickView'");
        target.tvDelete = (TextView) Utils.castView(view7, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        this.tvDeleteView = view7;
        // Index 6 goes to delete. Share and download follow with 7 and 8, the highest value used.
        view7.setOnClickListener(new CloudShortVideoClickListener2(target,6));
        View view8 = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClickView'");
        target.tvShare = (TextView) Utils.castView(view8, R.id.tv_share, "field 'tvShare'", TextView.class);
        this.tvShareView = view8;
        view8.setOnClickListener(new CloudShortVideoClickListener2(target,7));
        View view9 = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClickView'");
        target.tvDownload = (TextView) Utils.castView(view9, R.id.tv_download, "field 'tvDownload'", TextView.class);
        this.tvDownloadView = view9;
        view9.setOnClickListener(new CloudShortVideoClickListener2(target,8));
        // image and image2 are separate SimpleDraweeView lookups under different ids, and the
        // layout must contain both of them.
        target.image = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", SimpleDraweeView.class);
        target.image2 = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(source, R.id.image2, "field 'image2'"), R.id.image2, "field 'image2'", SimpleDraweeView.class);
        target.tvViewVideo = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_view_video, "field 'tvViewVideo'"), R.id.tv_view_video, "field 'tvViewVideo'", TextView.class);
        target.llOutOfDate = Utils.findRequiredView(source, R.id.ll_out_of_date, "field 'llOutOfDate'");
        target.ivToolBack = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_tool_back, "field 'ivToolBack'"), R.id.iv_tool_back, "field 'ivToolBack'", ImageView.class);
        target.layoutCloudTip = (ConstraintLayout) Utils.castView(Utils.findRequiredView(source, R.id.layout_cloud_tip, "field 'layoutCloudTip'"), R.id.layout_cloud_tip, "field 'layoutCloudTip'", ConstraintLayout.class);
        target.ivCloseCloudTip = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_close_cloud_tip, "field 'ivCloseCloudTip'"), R.id.iv_close_cloud_tip, "field 'ivCloseCloudTip'", ImageView.class);
        target.btnOpenBasic = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.btn_open_basic, "field 'btnOpenBasic'"), R.id.btn_open_basic, "field 'btnOpenBasic'", TextView.class);
        // Both motion layouts are required lookups with distinct ids and distinct custom types. A
        // layout that has only one of them fails at the first missing one.
        target.multipleIjkMotionLayout = (MultipleIjkMotionLayout) Utils.castView(Utils.findRequiredView(source, R.id.cloud_multiple_ijk_motion_layout, "field 'multipleIjkMotionLayout'"), R.id.cloud_multiple_ijk_motion_layout, "field 'multipleIjkMotionLayout'", MultipleIjkMotionLayout.class);
        target.fourIjkMotionLayout = (FourImageIjkMotionLayout) Utils.castView(Utils.findRequiredView(source, R.id.four_cloud_multiple_ijk_motion_layout, "field 'fourIjkMotionLayout'"), R.id.four_cloud_multiple_ijk_motion_layout, "field 'fourIjkMotionLayout'", FourImageIjkMotionLayout.class);
        // The password area is bound as a plain View, while its tip and button below are cast to
        // TextView.
        target.layoutPassword = Utils.findRequiredView(source, R.id.layoutPassword, "field 'layoutPassword'");
        target.tvPwdTips = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tvPwdTips, "field 'tvPwdTips'"), R.id.tvPwdTips, "field 'tvPwdTips'", TextView.class);
        target.tvPwdBtn = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tvPwdBtn, "field 'tvPwdBtn'"), R.id.tvPwdBtn, "field 'tvPwdBtn'", TextView.class);
        // The cast is to the custom LockableNestedScrollView, so a layout that uses a plain
        // NestedScrollView for this id fails in castView.
        target.scroll_view = (LockableNestedScrollView) Utils.castView(Utils.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'"), R.id.scroll_view, "field 'scroll_view'", LockableNestedScrollView.class);
        target.tv_feedback_tips = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_feedback_tips, "field 'tv_feedback_tips'"), R.id.tv_feedback_tips, "field 'tv_feedback_tips'", TextView.class);
        target.tv_feedback_tips_line = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_feedback_tips_line, "field 'tv_feedback_tips_line'"), R.id.tv_feedback_tips_line, "field 'tv_feedback_tips_line'", TextView.class);
        target.tvDescription = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'"), R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.tvGeneratedByAi = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tvGeneratedByAi, "field 'tvGeneratedByAi'"), R.id.tvGeneratedByAi, "field 'tvGeneratedByAi'", TextView.class);
        // The cloud-activation container is a plain View. Its two text children are bound
        // separately by their own ids rather than found through the container.
        target.layoutActivateCloud = Utils.findRequiredView(source, R.id.layoutActivateCloud, "field 'layoutActivateCloud'");
        target.tvActivateCloud = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tvActivateCloud, "field 'tvActivateCloud'"), R.id.tvActivateCloud, "field 'tvActivateCloud'", TextView.class);
        target.tvActivateCloudDes = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tvActivateCloudDes, "field 'tvActivateCloudDes'"), R.id.tvActivateCloudDes, "field 'tvActivateCloudDes'", TextView.class);
        target.tvFog = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tvFog, "field 'tvFog'"), R.id.tvFog, "field 'tvFog'", TextView.class);
        // From here on only the AI feedback panel is bound: its container as a plain View, then
        // its close icon and three text entries.
        target.layout_ai_feedback = Utils.findRequiredView(source, R.id.layout_ai_feedback, "field 'layout_ai_feedback'");
        target.iv_ai_feedback_close = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_ai_feedback_close, "field 'iv_ai_feedback_close'"), R.id.iv_ai_feedback_close, "field 'iv_ai_feedback_close'", ImageView.class);
        // The three feedback text views are bound in sequence under separate ids. They are the
        // last lookups, and none of them gets a listener here, so any click handling for them has
        // to be attached outside this constructor.
        target.tv_feedback_1 = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_feedback_1, "field 'tv_feedback_1'"), R.id.tv_feedback_1, "field 'tv_feedback_1'", TextView.class);
        target.tv_feedback_2 = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_feedback_2, "field 'tv_feedback_2'"), R.id.tv_feedback_2, "field 'tv_feedback_2'", TextView.class);
        target.tv_feedback_3 = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_feedback_3, "field 'tv_feedback_3'"), R.id.tv_feedback_3, "field 'tv_feedback_3'", TextView.class);
    }
}
