/*
 * Wires a BasePlayBackFragment to its inflated layout. The constructor looks up each view under
 * `source` by resource id and stores it in the matching field of the fragment. Twelve of these
 * views also get a DeviceAddCallbackB click listener, built from the fragment and a different
 * integer for each. Required lookups go through ButterKnife's Utils, which throws
 * IllegalStateException with the quoted description when a view is missing or has the wrong type,
 * so the layout must contain every required id. Optional lookups leave the fragment field null
 * when the id is absent, and the clickable views are also kept in this object's final fields.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.ruler.IntegratedRulerView;
import com.fenrofen.base.view.widget.FourImageIjkMotionLayout;
import com.fenrofen.base.view.widget.MultiTextureMotionLayout;
import com.fenrofen.base.view.widget.MultipleIjkMotionLayout;
import com.fenrofen.base.view.widget.MultipleTextureMotionLayout;
import com.fenrofen.base.view.widget.PorterDuffXFerModeView;
import com.dormelin.ppsplayer.PairPPSGLSurfaceView;

/**
 * Implements Unbinder so a caller can hold the binding as that interface; all the lookup and
 * listener work happens in the constructor.
 */
public class BasePlayBackFragment_ViewBinding implements Unbinder {

    /**
     * Call only after the layout has been inflated into `source`, because every lookup searches
     * source's view tree. Fields are filled in statement order, so if a required lookup throws,
     * the fields set before it stay set and none after it are.
     */
    public BasePlayBackFragment_ViewBinding(final BasePlayBackFragment target, View source) {
        // Scratch reference reused for each view that is both stored in a fragment field and given
        // a click listener; it is reassigned before every such use.
        View view;
        // The quoted description strings are used only to build the exception message when a
        // lookup fails, naming the field that could not be bound.
        target.mLlPreview =  Utils.findRequiredViewAsType(source, R.id.ll_sd_play_back, "field 'mLlPreview'", RelativeLayout.class);
        target.mPreviewSmallLayout=Utils.findRequiredViewAsType(source, R.id.cd_sd_play_back_small, "field 'mPreviewSmallLayout'", CardView.class);
        // The single-view and four-view content layouts are both required, so one inflated layout
        // must contain both ids at the same time.
        target.surfaceMotionLayout=Utils.findRequiredViewAsType(source, R.id.sd_play_back_content_layout, "field 'surfaceMotionLayout'", MultipleTextureMotionLayout.class);
        target.fourSurfaceMotionLayout=Utils.findRequiredViewAsType(source, R.id.four_sd_play_back_content_layout, "field 'fourSurfaceMotionLayout'", MultiTextureMotionLayout.class);
        target.ikjMotionLayout = Utils.findRequiredViewAsType(source, R.id.cloud_play_back_content_layout, "field 'ikjMotionLayout'", MultipleIjkMotionLayout.class);
        target.fourIjkMotionLayout = Utils.findRequiredViewAsType(source, R.id.four_cloud_play_back_content_layout, "field 'fourIjkMotionLayout'", FourImageIjkMotionLayout.class);
        target.mTimeAxisLayout = Utils.findRequiredViewAsType(source, R.id.fl_time_axis, "field 'mTimeAxisLayout'", FrameLayout.class);
        target.mRulerView = Utils.findRequiredViewAsType(source, R.id.rl_ruler_view, "field 'mRulerView'", IntegratedRulerView.class);
        // Clickable views are found untyped first, so the same object can be cast into the
        // fragment field and then, unchanged, kept here and given a listener. castView throws
        // IllegalStateException if iv_ruler_scale is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_ruler_scale, "field 'mRulerScale' and method 'onClickView'");
        target.mRulerScale = Utils.castView(view, R.id.iv_ruler_scale, "field 'mRulerScale'", ImageView.class);
        rulerScaleView = view;
        // Each listener gets the fragment plus its own integer, here 3. Across the twelve
        // listeners, each value from 0 through 11 appears once.
        rulerScaleView.setOnClickListener(new DeviceAddCallbackB(target, 3));
        target.rl_time_progress = Utils.findRequiredViewAsType(source, R.id.rl_time_progress, "field 'rl_time_progress'", RelativeLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.mToolbarLayoutLand = Utils.findRequiredViewAsType(source, R.id.toolbar_land, "field 'mToolbarLayoutLand'", ConstraintLayout.class);
        target.mPreViewControlLayout= Utils.findRequiredViewAsType(source, R.id.fl_sd_play_back_control, "field 'mPreViewControlLayout'", FrameLayout.class);
        target.smallSurfaceLeft = Utils.findRequiredViewAsType(source, R.id.surface_small_left, "field 'smallSurfaceLeft'", PairPPSGLSurfaceView.class);
        target.smallSurfaceRight = Utils.findRequiredViewAsType(source, R.id.surface_small_right, "field 'smallSurfaceRight'", PairPPSGLSurfaceView.class);
        target.mSmallSurfaceFrame = Utils.findRequiredViewAsType(source, R.id.small_surface_frame, "field 'mSmallSurfaceFrame'", PorterDuffXFerModeView.class);
        target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name_land, "field 'mDeviceName'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.chk_playback_playing, "field 'mVideoPause' and method 'OnClickView'");
        target.mVideoPause = Utils.castView(view, R.id.chk_playback_playing, "field 'mVideoPause'", ImageView.class);
        videoPauseView = view;
        videoPauseView.setOnClickListener(new DeviceAddCallbackB(target, 4));
        view = Utils.findRequiredView(source, R.id.ll_screen_shot, "field 'llScreenShot' and method 'OnClickView'");
        target.llScreenShot = Utils.castView(view, R.id.ll_screen_shot, "field 'llScreenShot'", LinearLayout.class);
        screenShotView = view;
        screenShotView.setOnClickListener(new DeviceAddCallbackB(target, 5));
        target.llScreenShotBottom = Utils.findRequiredViewAsType(source, R.id.ll_screen_shot_bottom, "field 'llScreenShotBottom'", LinearLayout.class);
        target.ivScreenShotStart = Utils.findRequiredViewAsType(source, R.id.iv_screen_shot_start, "field 'ivScreenShotStart'", SimpleDraweeView.class);
        target.ivScreenShotEnd = Utils.findRequiredViewAsType(source, R.id.iv_screen_shot_end, "field 'ivScreenShotEnd'", SimpleDraweeView.class);
        target.ivScreenShotLeft = Utils.findRequiredViewAsType(source, R.id.iv_screen_shot_left, "field 'ivScreenShotLeft'", SimpleDraweeView.class);
        target.ivScreenShotRight = Utils.findRequiredViewAsType(source, R.id.iv_screen_shot_right, "field 'ivScreenShotRight'", SimpleDraweeView.class);
        target.llScreenShotVideo = Utils.findRequiredViewAsType(source, R.id.ll_screen_shot_video, "field 'llScreenShotVideo'", LinearLayout.class);
        target.llScreenShotVideoBottom = Utils.findRequiredViewAsType(source, R.id.ll_screen_shot_video_bottom, "field 'llScreenShotVideoBottom'", LinearLayout.class);
        target.iv_screen_shot_video_start = Utils.findRequiredViewAsType(source, R.id.iv_screen_shot_video_start, "field 'iv_screen_shot_video_start'", ImageView.class);
        target.iv_screen_shot_video_end = Utils.findRequiredViewAsType(source, R.id.iv_screen_shot_video_end, "field 'iv_screen_shot_video_end'", ImageView.class);
        target.ll_rec = Utils.findRequiredViewAsType(source, R.id.ll_rec, "field 'll_rec'", TextView.class);
        target.rl_alarm = Utils.findRequiredViewAsType(source, R.id.rl_alarm, "field 'rl_alarm'", RelativeLayout.class);
        target.rv_alarm_list = Utils.findRequiredViewAsType(source, R.id.rv_alarm_list, "field 'rv_alarm_list'", RecyclerView.class);
        // Bound as a plain View with no type check, so any widget class at preview_loading_view is
        // accepted.
        target.loadingView = Utils.findRequiredView(source, R.id.preview_loading_view, "field 'loadingView'");
        target.loadingStateDescTv = Utils.findRequiredViewAsType(source, R.id.tv_loading_progress, "field 'loadingStateDescTv'",TextView.class);
        target.tvReconnectionDes = Utils.findRequiredViewAsType(source, R.id.tv_reconnection_des, "field 'tvReconnectionDes'",TextView.class);

        target.alarmMsgRecyclerView = Utils.findRequiredViewAsType(source, R.id.alarm_msg_recyclerview, "field 'alarmMsgRecyclerView'",RecyclerView.class);

        // Both refresh layouts are required, so the layout must hold swipe_refresh_layout and
        // swipe_refresh_layout_four together.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'",SwipeRefreshLayout.class);
        target.swipeRefreshLayoutFour = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_four, "field 'swipeRefreshLayoutFour'",SwipeRefreshLayout.class);
        target.rl_alarm_cloud = Utils.findRequiredViewAsType(source, R.id.rl_alarm_cloud, "field 'rl_alarm_cloud'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_cloud_alarm_back, "field 'iv_cloud_alarm_back' and method 'OnClickView'");
        target.iv_cloud_alarm_back = Utils.castView(view, R.id.iv_cloud_alarm_back, "field 'iv_cloud_alarm_back'", ImageView.class);
        cloudAlarmBackView = view;
        cloudAlarmBackView.setOnClickListener(new DeviceAddCallbackB(target, 6));
        view = Utils.findRequiredView(source, R.id.ll_input_pwd, "field 'll_input_pwd' and method 'OnClickView'");
        target.ll_input_pwd = Utils.castView(view, R.id.ll_input_pwd, "field 'll_input_pwd'", LinearLayout.class);
        inputPwdView = view;
        inputPwdView.setOnClickListener(new DeviceAddCallbackB(target, 7));
        // Chained assignment: the untyped view goes both into the fragment's cloudEncryptedLl and
        // into cloudEncryptedView. There is no castView step, so any view class is accepted here;
        // its listener gets 8.
        cloudEncryptedView = target.cloudEncryptedLl = Utils.findRequiredView(source, R.id.ll_cloud_encrypted, "field 'cloudEncryptedLl' and method 'OnClickView'");
        cloudEncryptedView.setOnClickListener(new DeviceAddCallbackB(target, 8));

        // Because the description names the click method as well as the field, a missing
        // btn_refresh is reported with both; its listener gets 9.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'OnClickView'");
        target.btn_refresh =  Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
        refreshView = view;
        refreshView.setOnClickListener(new DeviceAddCallbackB(target, 9));

        // Like loadingView, ll_tip and layoutActivateCloud, this is bound as an untyped View, so
        // no class check is made on v_no_sd.
        target.noSdView =  Utils.findRequiredView(source, R.id.v_no_sd, "field 'noSdView'");
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.layoutActivateCloud = Utils.findRequiredView(source, R.id.layoutActivateCloud, "field 'layoutActivateCloud'");
        target.tvActivateCloud = Utils.findRequiredViewAsType(source, R.id.tvActivateCloud, "field 'tvActivateCloud'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_promotion_card, "field 'cv_promotion_card' and method 'OnClickView'");
        target.cv_promotion_card = Utils.castView(view, R.id.cv_promotion_card, "field 'cv_promotion_card'", CardView.class);
        promotionCardView = view;
        promotionCardView.setOnClickListener(new DeviceAddCallbackB(target, 10));
        target.ll_tip =  Utils.findRequiredView(source, R.id.ll_tip, "field 'll_tip'");
        target.iv_tip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'iv_tip'", ImageView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.mRootView =  Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'OnClickView'");
        target.tv_close = Utils.castView(view, R.id.tv_close, "field 'tv_close'", ImageView.class);
        closeView = view;
        closeView.setOnClickListener(new DeviceAddCallbackB(target, 11));
        target.iv_event_sort = Utils.findRequiredViewAsType(source, R.id.iv_event_sort, "field 'iv_event_sort'", ImageView.class);
        target.fl_tools_sd = Utils.findRequiredViewAsType(source, R.id.fl_tools_sd, "field 'fl_tools_sd'", FrameLayout.class);
        // Optional lookups return null instead of throwing when the id is absent from the inflated
        // layout, so any code that reads these fields must handle null.
        target.iv_close_screen = Utils.findOptionalViewAsType(source, R.id.iv_close_screen, "field 'iv_close_screen'", ImageView.class);
        target.iv_type = Utils.findOptionalViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
        target.iv_type_screen = Utils.findOptionalViewAsType(source, R.id.iv_type_screen, "field 'iv_type_screen'", ImageView.class);
        target.ll_type_screen = Utils.findOptionalViewAsType(source, R.id.ll_type_screen, "field 'll_type_screen'", LinearLayout.class);
        target.ll_type = Utils.findOptionalViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
        target.tv_no_data = Utils.findOptionalViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        // The failure message here names only the click method, yet the view is still cast into
        // the fragment's ivNormalStyle field; this listener gets 0.
        view = Utils.findRequiredView(source, R.id.iv_normal_style, "method 'onClickView'");
        target.ivNormalStyle = Utils.castView(view, R.id.iv_normal_style, "field 'ivNormalStyle'", ImageView.class);
        normalStyleView = view;
        normalStyleView.setOnClickListener(new DeviceAddCallbackB(target, 0));

        // These optional lookups likewise leave the alarm lists, the second ruler frame and the
        // second ruler null whenever the inflated layout lacks their ids.
        target.cl_alarm_layout_land =  Utils.findOptionalViewAsType(source, R.id.cl_alarm_layout_land, "field 'cl_alarm_layout_land'", ConstraintLayout.class);
        target.rv_alarm_list_four = Utils.findOptionalViewAsType(source, R.id.rv_alarm_list_four, "field 'rv_alarm_list_four'", RecyclerView.class);
        target.rv_alarm_sd_list_four = Utils.findOptionalViewAsType(source, R.id.rv_alarm_sd_list_four, "field 'rv_alarm_sd_list_four'", RecyclerView.class);
        target.mFlRulerFour = Utils.findOptionalViewAsType(source, R.id.fl_ruler_four, "field 'mFlRulerFour'", FrameLayout.class);
        target.mRulerViewFour = Utils.findOptionalViewAsType(source, R.id.rl_ruler_view_four, "field 'mRulerViewFour'", IntegratedRulerView.class);

        target.iv_type_screen_four = Utils.findOptionalViewAsType(source, R.id.iv_type_screen_four, "field 'iv_type_screen_four'", ImageView.class);
        target.iv_event_sort_four = Utils.findOptionalViewAsType(source, R.id.iv_event_sort_four, "field 'iv_event_sort_four'", ImageView.class);
        // Required like the other clickable views, so the layout must contain this id even though
        // the surrounding lookups are optional; its listener gets 1.
        view = Utils.findRequiredView(source, R.id.iv_camera_playback_event_switch_ruler, "method 'OnClickView'");
        target.iv_camera_playback_event_switch_ruler = Utils.castView(view,
                R.id.iv_camera_playback_event_switch_ruler, "field 'iv_camera_playback_event_switch_ruler'", ImageView.class);
        switchRulerView = view;
        switchRulerView.setOnClickListener(new DeviceAddCallbackB(target, 1));
        // Both calendar labels are optional, so either one, or both, may be null depending on
        // which ids the inflated layout defines.
        target.tv_calendar_portrait = Utils.findOptionalViewAsType(source, R.id.tv_calendar_portrait, "field 'tv_calendar_portrait'", TextView.class);
        target.tv_calendar_land = Utils.findOptionalViewAsType(source, R.id.tv_calendar_land, "field 'tv_calendar_land'", TextView.class);
        target.toolbar_land_normal =  Utils.findOptionalViewAsType(source, R.id.toolbar_land_normal, "field 'toolbar_land_normal'", ConstraintLayout.class);
        target.iv_back_simplify =  Utils.findOptionalViewAsType(source, R.id.iv_back_simplify, "field 'iv_back_simplify'", ImageView.class);
        target.rl_bg_bottom = Utils.findOptionalViewAsType(source, R.id.rl_bg_bottom, "field 'rl_bg_bottom'", RelativeLayout.class);
        // This view gets only a listener, with value 2, and is not stored in any fragment field.
        // backLandView is the only reference to it that the binding keeps.
        backLandView = Utils.findRequiredView(source, R.id.iv_back_land, "method 'OnClickView'");
        backLandView.setOnClickListener(new DeviceAddCallbackB(target, 2));
    }

  /**
   * Does no work: the fragment fields and the click listeners set in the constructor are left as
   * they are when this is called.
   */
  @Override
  public void unbind() {
  }

    /**
     * Each final field below is assigned exactly once in the constructor. It holds the same View
     * object that received a DeviceAddCallbackB listener, and it cannot be reassigned afterwards.
     */
    public final View rulerScaleView;
    public final View videoPauseView;
    public final View screenShotView;
    public final View cloudAlarmBackView;
    public final View inputPwdView;
    public final View cloudEncryptedView;
    public final View refreshView;
    public final View promotionCardView;
    public final View closeView;
    public final View normalStyleView;
    public final View switchRulerView;
    public final View backLandView;
}
