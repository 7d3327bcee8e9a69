/*
 * Finds each view the preview screen needs under the inflated hierarchy `source`, casts it to its
 * expected widget type and stores it in a field of the given PairVideoPreviewActivity. All work
 * happens once, in the constructor. The superclass binding runs first, then each lookup goes
 * through ButterKnife's Utils, which throws IllegalStateException carrying the description string
 * when an id is missing or its view has another type. Ten of the views also get a
 * PairVideoClickListener built from the activity and a distinct integer from 0 to 9, and those ten
 * views are also kept in this binding's own final fields.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.widget.DraggableLayout;
import com.fenrofen.base.view.widget.ExpandableLayout;
import com.fenrofen.base.view.widget.MultiTextureMotionLayout;
import com.fenrofen.base.view.widget.PorterDuffXFerModeView;
import com.fenrofen.base.view.widget.PreviewMultipleTextureMotionLayout;
import com.fenrofen.base.view.widget.StepSliderView;
import com.fenrofen.base.view.widget.ZoomControl.CameraZoomControl;
import com.dormelin.ppsplayer.PairPPSGLSurfaceView;

import butterknife.internal.Utils;

/**
 * The superclass constructor always runs before any lookup here, so anything it sets up on the
 * activity is already in place when these fields are filled.
 */
public class PairVideoPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The ten public final View fields hold only the views that were given a click listener. Java
     * requires each one to be assigned exactly once in the constructor, and each assignment sits
     * right after its lookup. They store the uncast View that was found, so the same field type
     * works whatever widget sits under the id.
     */
    public final View llPreviewView;
    public final View ivBackSimplifyView;
    public final View llScreenShotView;
    public final View textCameraOpenView;
    public final View btnRefreshView;
    public final View rlCloudControlBackView;
    public final View tvCloudControlBackView;
    public final View tvHandTrackGuideOkView;
    public final View ivNormalStyleView;
    public final View ivBackLandView;

    /**
     * `target` is the activity whose fields are written, and `source` is the root searched for
     * every id. Every id used below must exist under `source` with the stated type. The first
     * lookup that fails throws, and the rest of the constructor is skipped, so later activity
     * fields stay null and later listeners are never attached. For example, a layout without
     * tv_net_speed_land fails at that lookup, which leaves mWifiSmall and everything after it
     * unset.
     */
    public PairVideoPreviewActivity_ViewBinding(
        PairVideoPreviewActivity target,
        View source
    ) {
        // Java requires this call to come first, so the base binding sees the same target and
        // source before any field of this class is assigned.
        super(target, source);

        // findRequiredViewAsType does the lookup and the cast in one call. The other lookups use
        // findRequiredView followed by castView, which gives the same result in two steps.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
        // A scratch local reused for every clickable view. It must be reassigned before each
        // setOnClickListener, because the listener goes on whatever view it last held.
        View view;
        // This description names both the field and 'OnClickView'. It only matters as the text of
        // the exception message when the lookup fails.
        view = Utils.findRequiredView(source, R.id.ll_preview, "field 'mLlPreview' and method 'OnClickView'");
        // The cast runs before the listener is attached. If ll_preview is not a RelativeLayout,
        // castView throws, and this view never gets a listener.
        target.mLlPreview = Utils.castView(view, R.id.ll_preview, "field 'mLlPreview'", RelativeLayout.class);
        llPreviewView = view;
        // All ten listeners share one class and differ only by this integer, here 1. When adding a
        // clickable view, it therefore needs an integer that none of the others use.
        view.setOnClickListener(new PairVideoClickListener(target,1));
        target.mFlToolsL = Utils.castView(Utils.findRequiredView(source, R.id.fl_tools_l, "field 'mFlToolsL'"), R.id.fl_tools_l, "field 'mFlToolsL'", FrameLayout.class);
        target.ivSubmit = Utils.castView(Utils.findRequiredView(source, R.id.iv_submit, "field 'ivSubmit'"), R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
        target.mPreviewSmallLayout = Utils.castView(Utils.findRequiredView(source, R.id.cd_preview_small, "field 'mPreviewSmallLayout'"), R.id.cd_preview_small, "field 'mPreviewSmallLayout'", CardView.class);
        // Two separate motion layouts are bound, one under preview_content_layout and one under
        // multi_preview_content_layout. Both must be present in the layout, even if only one is
        // shown at a time.
        target.surfaceMotionLayout = Utils.castView(Utils.findRequiredView(source, R.id.preview_content_layout, "field 'surfaceMotionLayout'"), R.id.preview_content_layout, "field 'surfaceMotionLayout'", PreviewMultipleTextureMotionLayout.class);
        target.multiTextureMotionLayout = Utils.castView(Utils.findRequiredView(source, R.id.multi_preview_content_layout, "field 'multiTextureMotionLayout'"), R.id.multi_preview_content_layout, "field 'multiTextureMotionLayout'", MultiTextureMotionLayout.class);
        // The left and right PairPPSGLSurfaceView come from two different ids. Swapping the ids
        // would swap which field each surface lands in, with no error, because both have the same
        // type.
        target.smallSurfaceLeft = Utils.castView(Utils.findRequiredView(source, R.id.surface_small_left, "field 'smallSurfaceLeft'"), R.id.surface_small_left, "field 'smallSurfaceLeft'", PairPPSGLSurfaceView.class);
        target.smallSurfaceRight = Utils.castView(Utils.findRequiredView(source, R.id.surface_small_right, "field 'smallSurfaceRight'"), R.id.surface_small_right, "field 'smallSurfaceRight'", PairPPSGLSurfaceView.class);
        target.smallSurfaceLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_surface_small_layout, "field 'smallSurfaceLayout'"), R.id.ll_surface_small_layout, "field 'smallSurfaceLayout'", LinearLayout.class);
        target.mSmallSurfaceFrame = Utils.castView(Utils.findRequiredView(source, R.id.small_surface_frame, "field 'mSmallSurfaceFrame'"), R.id.small_surface_frame, "field 'mSmallSurfaceFrame'", PorterDuffXFerModeView.class);
        target.mPreViewControlLayout = Utils.castView(Utils.findRequiredView(source, R.id.fl_preview_control, "field 'mPreViewControlLayout'"), R.id.fl_preview_control, "field 'mPreViewControlLayout'", FrameLayout.class);
        // Portrait and landscape toolbars are both looked up. Each must therefore exist in the
        // same hierarchy, not in alternative layouts chosen by orientation.
        target.mToolbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbarLayout'"), R.id.toolbar, "field 'mToolbarLayout'", RelativeLayout.class);
        target.mToolbarLayoutLand = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_land, "field 'mToolbarLayoutLand'"), R.id.toolbar_land, "field 'mToolbarLayoutLand'", ConstraintLayout.class);
        target.toolbar_land_normal = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_land_normal, "field 'toolbar_land_normal'"), R.id.toolbar_land_normal, "field 'toolbar_land_normal'", ConstraintLayout.class);
        // Second clickable view. Its description string uses the field's own name,
        // iv_back_simplify, and that name only shows up in failure messages.
        view = Utils.findRequiredView(source, R.id.iv_back_simplify, "field 'iv_back_simplify' and method 'OnClickView'");
        target.iv_back_simplify = Utils.castView(view, R.id.iv_back_simplify, "field 'iv_back_simplify'", ImageView.class);
        ivBackSimplifyView = view;
        // The integer 2 follows the same rule as above: it must not be shared with another
        // listener.
        view.setOnClickListener(new PairVideoClickListener(target,2));
        target.mPreviewInfoLayout = Utils.castView(Utils.findRequiredView(source, R.id.cl_preview_info_layout, "field 'mPreviewInfoLayout'"), R.id.cl_preview_info_layout, "field 'mPreviewInfoLayout'", ConstraintLayout.class);
        // Net speed, wifi and battery icons are bound in portrait and landscape pairs where both
        // ids exist. Only the wifi icon has a single id here.
        target.mNetSpeed = Utils.castView(Utils.findRequiredView(source, R.id.tv_net_speed, "field 'mNetSpeed'"), R.id.tv_net_speed, "field 'mNetSpeed'", AppCompatTextView.class);
        target.mNetSpeedLand = Utils.castView(Utils.findRequiredView(source, R.id.tv_net_speed_land, "field 'mNetSpeedLand'"), R.id.tv_net_speed_land, "field 'mNetSpeedLand'", AppCompatTextView.class);
        target.mWifiSmall = Utils.castView(Utils.findRequiredView(source, R.id.iv_wifi_small, "field 'mWifiSmall'"), R.id.iv_wifi_small, "field 'mWifiSmall'", AppCompatImageView.class);
        target.iv_electricity = Utils.castView(Utils.findRequiredView(source, R.id.iv_electricity, "field 'iv_electricity'"), R.id.iv_electricity, "field 'iv_electricity'", ImageView.class);
        target.iv_electricity_land = Utils.castView(Utils.findRequiredView(source, R.id.iv_electricity_land, "field 'iv_electricity_land'"), R.id.iv_electricity_land, "field 'iv_electricity_land'", ImageView.class);
        // The screenshot container is clickable, while the SimpleDraweeView thumbnails bound after
        // it get no listener from this binding.
        view = Utils.findRequiredView(source, R.id.ll_screen_shot, "field 'llScreenShot' and method 'OnClickView'");
        target.llScreenShot = Utils.castView(view, R.id.ll_screen_shot, "field 'llScreenShot'", LinearLayout.class);
        llScreenShotView = view;
        view.setOnClickListener(new PairVideoClickListener(target,3));
        target.ivScreenShotStart = Utils.castView(Utils.findRequiredView(source, R.id.iv_screen_shot_start, "field 'ivScreenShotStart'"), R.id.iv_screen_shot_start, "field 'ivScreenShotStart'", SimpleDraweeView.class);
        target.ivScreenShotEnd = Utils.castView(Utils.findRequiredView(source, R.id.iv_screen_shot_end, "field 'ivScreenShotEnd'"), R.id.iv_screen_shot_end, "field 'ivScreenShotEnd'", SimpleDraweeView.class);
        target.llScreenShotBottom = Utils.castView(Utils.findRequiredView(source, R.id.ll_screen_shot_bottom, "field 'llScreenShotBottom'"), R.id.ll_screen_shot_bottom, "field 'llScreenShotBottom'", LinearLayout.class);
        target.ivScreenShotLeft = Utils.castView(Utils.findRequiredView(source, R.id.iv_screen_shot_left, "field 'ivScreenShotLeft'"), R.id.iv_screen_shot_left, "field 'ivScreenShotLeft'", SimpleDraweeView.class);
        target.ivScreenShotRight = Utils.castView(Utils.findRequiredView(source, R.id.iv_screen_shot_right, "field 'ivScreenShotRight'"), R.id.iv_screen_shot_right, "field 'ivScreenShotRight'", SimpleDraweeView.class);
        target.llScreenShotVideo = Utils.castView(Utils.findRequiredView(source, R.id.ll_screen_shot_video, "field 'llScreenShotVideo'"), R.id.ll_screen_shot_video, "field 'llScreenShotVideo'", LinearLayout.class);
        target.iv_screen_shot_video_start = Utils.castView(Utils.findRequiredView(source, R.id.iv_screen_shot_video_start, "field 'iv_screen_shot_video_start'"), R.id.iv_screen_shot_video_start, "field 'iv_screen_shot_video_start'", ImageView.class);
        target.iv_screen_shot_video_end = Utils.castView(Utils.findRequiredView(source, R.id.iv_screen_shot_video_end, "field 'iv_screen_shot_video_end'"), R.id.iv_screen_shot_video_end, "field 'iv_screen_shot_video_end'", ImageView.class);
        target.llScreenShotVideoBottom = Utils.castView(Utils.findRequiredView(source, R.id.ll_screen_shot_video_bottom, "field 'llScreenShotVideoBottom'"), R.id.ll_screen_shot_video_bottom, "field 'llScreenShotVideoBottom'", LinearLayout.class);
        // ll_rec is cast to TextView, so the view under that id must be a TextView or a subclass
        // of it, despite the prefix of its name.
        target.ll_rec = Utils.castView(Utils.findRequiredView(source, R.id.ll_rec, "field 'll_rec'"), R.id.ll_rec, "field 'll_rec'", TextView.class);
        target.tv_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rl_time_progress = Utils.castView(Utils.findRequiredView(source, R.id.rl_time_progress, "field 'rl_time_progress'"), R.id.rl_time_progress, "field 'rl_time_progress'", RelativeLayout.class);
        // loadingView is stored as a plain View with no cast, so any widget type under
        // preview_loading_view is accepted.
        target.loadingView = Utils.findRequiredView(source, R.id.preview_loading_view, "field 'loadingView'");
        target.loadingStateDescTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_loading_progress, "field 'loadingStateDescTv'"), R.id.tv_loading_progress, "field 'loadingStateDescTv'", TextView.class);
        target.tvReconnectionDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_reconnection_des, "field 'tvReconnectionDes'"), R.id.tv_reconnection_des, "field 'tvReconnectionDes'", TextView.class);
        // mDeviceName is read only from the landscape id tv_device_name_land.
        target.mDeviceName = Utils.castView(Utils.findRequiredView(source, R.id.tv_device_name_land, "field 'mDeviceName'"), R.id.tv_device_name_land, "field 'mDeviceName'", AppCompatTextView.class);
        // Like loadingView, rl_cloud_control is kept uncast as a View.
        target.rl_cloud_control = Utils.findRequiredView(source, R.id.rl_cloud_control, "field 'rl_cloud_control'");
        // Two PTZRoundView instances are bound, one per orientation. Both must be PTZRoundView or
        // a subclass, or castView throws.
        target.rv_cloud = Utils.castView(Utils.findRequiredView(source, R.id.rv_cloud, "field 'rv_cloud'"), R.id.rv_cloud, "field 'rv_cloud'", PTZRoundView.class);
        target.rv_cloud_land = Utils.castView(Utils.findRequiredView(source, R.id.rv_cloud_land, "field 'rv_cloud_land'"), R.id.rv_cloud_land, "field 'rv_cloud_land'", PTZRoundView.class);
        target.rv_prefabrication = Utils.castView(Utils.findRequiredView(source, R.id.rv_prefabrication, "field 'rv_prefabrication'"), R.id.rv_prefabrication, "field 'rv_prefabrication'", RecyclerView.class);
        // The field name and the id differ: rv_prefabrication_land is read from rv_preset_land.
        // Renaming either the field or the id has to keep this pairing in step.
        target.rv_prefabrication_land = Utils.castView(Utils.findRequiredView(source, R.id.rv_preset_land, "field 'rv_prefabrication_land'"), R.id.rv_preset_land, "field 'rv_prefabrication_land'", RecyclerView.class);
        target.cl_preset_land = Utils.castView(Utils.findRequiredView(source, R.id.cl_preset_land, "field 'cl_preset_land'"), R.id.cl_preset_land, "field 'cl_preset_land'", ConstraintLayout.class);
        target.tv_preset_empty = Utils.castView(Utils.findRequiredView(source, R.id.tv_preset_empty, "field 'tv_preset_empty'"), R.id.tv_preset_empty, "field 'tv_preset_empty'", TextView.class);
        target.tv_prefabrication_opt = Utils.castView(Utils.findRequiredView(source, R.id.tv_prefabrication_opt, "field 'tv_prefabrication_opt'"), R.id.tv_prefabrication_opt, "field 'tv_prefabrication_opt'", TextView.class);
        target.tv_tour = Utils.castView(Utils.findRequiredView(source, R.id.tv_tour, "field 'tv_tour'"), R.id.tv_tour, "field 'tv_tour'", TextView.class);
        target.tv_next_prefabrication = Utils.castView(Utils.findRequiredView(source, R.id.tv_next_prefabrication, "field 'tv_next_prefabrication'"), R.id.tv_next_prefabrication, "field 'tv_next_prefabrication'", TextView.class);
        target.tv_add_prefabrication = Utils.castView(Utils.findRequiredView(source, R.id.tv_add_prefabrication, "field 'tv_add_prefabrication'"), R.id.tv_add_prefabrication, "field 'tv_add_prefabrication'", TextView.class);
        target.tvSleep = Utils.castView(Utils.findRequiredView(source, R.id.text_sleep, "field 'tvSleep'"), R.id.text_sleep, "field 'tvSleep'", TextView.class);
        target.rl_sleep = Utils.castView(Utils.findRequiredView(source, R.id.rl_sleep, "field 'rl_sleep'"), R.id.rl_sleep, "field 'rl_sleep'", RelativeLayout.class);
        // The listener here gets 4. The text_camera_open view is both stored on the activity and
        // kept as textCameraOpenView.
        view = Utils.findRequiredView(source, R.id.text_camera_open, "field 'text_camera_open' and method 'OnClickView'");
        target.text_camera_open = Utils.castView(view, R.id.text_camera_open, "field 'text_camera_open'", TextView.class);
        textCameraOpenView = view;
        view.setOnClickListener(new PairVideoClickListener(target,4));
        target.img_black = Utils.castView(Utils.findRequiredView(source, R.id.img_black, "field 'img_black'"), R.id.img_black, "field 'img_black'", ImageView.class);
        target.ll_input_pwd = Utils.castView(Utils.findRequiredView(source, R.id.ll_input_pwd, "field 'll_input_pwd'"), R.id.ll_input_pwd, "field 'll_input_pwd'", LinearLayout.class);
        // btn_refresh is an ImageView that is clickable, and its listener gets 5.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'OnClickView'");
        target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
        btnRefreshView = view;
        view.setOnClickListener(new PairVideoClickListener(target,5));
        target.tv_tour_tip = Utils.castView(Utils.findRequiredView(source, R.id.tv_tour_tip, "field 'tv_tour_tip'"), R.id.tv_tour_tip, "field 'tv_tour_tip'", TextView.class);
        target.mPtzCalibration = Utils.castView(Utils.findRequiredView(source, R.id.tv_ptz_calibration, "field 'mPtzCalibration'"), R.id.tv_ptz_calibration, "field 'mPtzCalibration'", TextView.class);
        // The zoom and focus ExpandableLayouts are plain field bindings with no listener.
        target.expand_zoom_layout = Utils.castView(Utils.findRequiredView(source, R.id.expand_zoom_layout, "field 'expand_zoom_layout'"), R.id.expand_zoom_layout, "field 'expand_zoom_layout'", ExpandableLayout.class);
        target.expand_focus_layout = Utils.castView(Utils.findRequiredView(source, R.id.expand_focus_layout, "field 'expand_focus_layout'"), R.id.expand_focus_layout, "field 'expand_focus_layout'", ExpandableLayout.class);
        // The image and the text for cloud control back are two separate views with separate
        // listeners, 6 and 7. Both ids must be present, and each click reaches the listener with
        // its own integer.
        view = Utils.findRequiredView(source, R.id.rl_cloud_control_back, "field 'rl_cloud_control_back' and method 'OnClickView'");
        target.rl_cloud_control_back = Utils.castView(view, R.id.rl_cloud_control_back, "field 'rl_cloud_control_back'", ImageView.class);
        rlCloudControlBackView = view;
        view.setOnClickListener(new PairVideoClickListener(target,6));
        view = Utils.findRequiredView(source, R.id.tv_cloud_control_back, "field 'tv_cloud_control_back' and method 'OnClickView'");
        target.tv_cloud_control_back = Utils.castView(view, R.id.tv_cloud_control_back, "field 'tv_cloud_control_back'", TextView.class);
        tvCloudControlBackView = view;
        view.setOnClickListener(new PairVideoClickListener(target,7));
        // The start and end focus widgets each come as three views: a DraggableLayout, an
        // ImageView and a guide ImageView. That makes six lookups, all required.
        target.dl_focus_view_start = Utils.castView(Utils.findRequiredView(source, R.id.dl_focus_view_start, "field 'dl_focus_view_start'"), R.id.dl_focus_view_start, "field 'dl_focus_view_start'", DraggableLayout.class);
        target.dl_focus_view_end = Utils.castView(Utils.findRequiredView(source, R.id.dl_focus_view_end, "field 'dl_focus_view_end'"), R.id.dl_focus_view_end, "field 'dl_focus_view_end'", DraggableLayout.class);
        target.focus_view_start = Utils.castView(Utils.findRequiredView(source, R.id.focus_view_start, "field 'focus_view_start'"), R.id.focus_view_start, "field 'focus_view_start'", ImageView.class);
        target.focus_view_end = Utils.castView(Utils.findRequiredView(source, R.id.focus_view_end, "field 'focus_view_end'"), R.id.focus_view_end, "field 'focus_view_end'", ImageView.class);
        target.focus_view_start_guide = Utils.castView(Utils.findRequiredView(source, R.id.focus_view_start_guide, "field 'focus_view_start_guide'"), R.id.focus_view_start_guide, "field 'focus_view_start_guide'", ImageView.class);
        target.focus_view_end_guide = Utils.castView(Utils.findRequiredView(source, R.id.focus_view_end_guide, "field 'focus_view_end_guide'"), R.id.focus_view_end_guide, "field 'focus_view_end_guide'", ImageView.class);
        target.rl_hand_track_guide = Utils.castView(Utils.findRequiredView(source, R.id.rl_hand_track_guide, "field 'rl_hand_track_guide'"), R.id.rl_hand_track_guide, "field 'rl_hand_track_guide'", RelativeLayout.class);
        // The confirm view of the hand track guide is clickable, and its listener gets 8. The
        // guide container bound just above has no listener here.
        view = Utils.findRequiredView(source, R.id.tv_hand_track_guide_ok, "field 'tv_hand_track_guide_ok' and method 'OnClickView'");
        target.tv_hand_track_guide_ok = Utils.castView(view, R.id.tv_hand_track_guide_ok, "field 'tv_hand_track_guide_ok'", TextView.class);
        tvHandTrackGuideOkView = view;
        view.setOnClickListener(new PairVideoClickListener(target,8));
        target.tv_watch_slot = Utils.castView(Utils.findRequiredView(source, R.id.tv_watch_slot, "field 'tv_watch_slot'"), R.id.tv_watch_slot, "field 'tv_watch_slot'", TextView.class);
        target.rv_zoom_step = Utils.castView(Utils.findRequiredView(source, R.id.rv_zoom_step, "field 'rv_zoom_step'"), R.id.rv_zoom_step, "field 'rv_zoom_step'", RecyclerView.class);
        target.ll_zoom_step = Utils.castView(Utils.findRequiredView(source, R.id.ll_zoom_step, "field 'll_zoom_step'"), R.id.ll_zoom_step, "field 'll_zoom_step'", LinearLayout.class);
        // cameraZoomControl must be a CameraZoomControl, and mStepSliderView further down must be
        // a StepSliderView. The zoom step RecyclerView and its LinearLayout are bound just before
        // it.
        target.cameraZoomControl = Utils.castView(Utils.findRequiredView(source, R.id.cameraZoomControl, "field 'cameraZoomControl'"), R.id.cameraZoomControl, "field 'cameraZoomControl'", CameraZoomControl.class);
        // ivNormalStyle gets the listener with 9, the last one in the 1 to 9 sequence.
        view = Utils.findRequiredView(source, R.id.iv_normal_style, "field 'ivNormalStyle' and method 'OnClickView'");
        target.ivNormalStyle = Utils.castView(view, R.id.iv_normal_style, "field 'ivNormalStyle'", ImageView.class);
        ivNormalStyleView = view;
        view.setOnClickListener(new PairVideoClickListener(target,9));
        target.mStepSliderView = Utils.castView(Utils.findRequiredView(source, R.id.stepSliderView, "field 'mStepSliderView'"), R.id.stepSliderView, "field 'mStepSliderView'", StepSliderView.class);
        // iv_back_land has no activity field. Its description names only the method, and the
        // reference is kept only in ivBackLandView.
        view = Utils.findRequiredView(source, R.id.iv_back_land, "method 'OnClickView'");
        ivBackLandView = view;
        // This listener gets 0. After this line, all ten final fields have been assigned, which
        // the compiler requires for the constructor to finish normally.
        view.setOnClickListener(new PairVideoClickListener(target,0));
    }
}
