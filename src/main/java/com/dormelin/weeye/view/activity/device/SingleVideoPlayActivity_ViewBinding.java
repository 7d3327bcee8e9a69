/*
 * Finds each view that the single-video playback screen needs inside a given root view, casts it
 * to its widget type and stores it in a field of the target activity, following ButterKnife's
 * binding scheme. All of the work happens in one pass through the constructor: the base binding
 * runs first, then each lookup runs in the order written. Twenty-three views also get a debouncing
 * click listener that passes the clicked view to the activity's onClickView, and each of those
 * views is also kept in a public final field of this binding. Every lookup is required, so the
 * layout under source must contain every ID used here; a missing ID or a wrong widget type makes
 * the constructor throw, with a message that names the field or method.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.ruler.RulerView;
import com.fenrofen.base.view.widget.DragPolygonView;
import com.fenrofen.base.view.widget.ExpandableLayout;
import com.fenrofen.base.view.widget.MyFrameLayout;
import com.fenrofen.base.view.widget.ScaleFrameLayout;
import com.dormelin.weeye.widget.media.IjkVideoView;

/**
 * One instance is made per binding of an activity to its root view; the activity's own fields get
 * the typed views, and this class keeps only the views that carry click listeners.
 */
public class SingleVideoPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
    // Views whose clicks are routed to the activity's onClickView
    public final View btnRefreshView;
    public final View ivToolBackView;
    public final View ivScreenShotView;
    public final View ivScaleView;
    public final View tvPlaybackPetView;
    public final View tvPlaybackCloudPetView;
    public final View imgPlaybackPetView;
    public final View imgPlaybackCloudPetView;
    public final View tvPlaybackLockView;
    public final View tvPlaybackCloudLockView;
    public final View imgPlaybackLockView;
    public final View imgPlaybackCloudLockView;
    public final View tvCloudOpenTipView;
    /**
     * From ivBackView down to imgLivingLockView the views are bound for clicks only, because the
     * activity gets no field for them; for these ten views, these fields are this binding's only
     * references.
     */
    public final View ivBackView;
    public final View tvLivingPetView;
    public final View imgLivingPetView;
    public final View tvRechargeView;
    public final View llBabyPreviewView;
    public final View llBabyPlaybackView;
    public final View llBabyAlbumView;
    public final View tvGetRecordErrorRetryView;
    public final View tvLivingLockView;
    public final View imgLivingLockView;

    /**
     * target receives every field and listener, and source is the root that is searched by ID;
     * source must already hold the inflated layout, because each lookup is required and none is
     * retried.
     */
    public SingleVideoPlayActivity_ViewBinding(SingleVideoPlayActivity target, View source) {
        // Java requires this call first, so whatever the base binding sets on target is done
        // before any field of this screen is looked up.
        super(target, source);

        // The description string is used only in the exception message when preview_loading_view
        // is absent. This field is a plain View, so no castView step is needed: any found view
        // fits.
        target.loadingView = Utils.findRequiredView(source, R.id.preview_loading_view, "field 'loadingView'");
        // Typed fields use a two-step pattern: find, then castView against TextView.class. A type
        // mismatch raises an IllegalStateException that names the ID and the field, not a bare
        // ClassCastException, which is why the ID and name are passed a second time.
        target.loadingStateDescTv = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_loading_progress, "field 'loadingStateDescTv'"), R.id.tv_loading_progress, "field 'loadingStateDescTv'", TextView.class);
        target.tvReconnectionDes = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_reconnection_des, "field 'tvReconnectionDes'"), R.id.tv_reconnection_des, "field 'tvReconnectionDes'", TextView.class);
        // This one local is reused for every click-bound lookup below; each listener captures
        // target and not view, so reassigning view later does not change what an earlier listener
        // does.
        View view;
        // The message names both the field and onClickView because this one lookup serves both
        // bindings, so a missing btn_refresh is reported with both names.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClickView'");
        target.btn_refresh = (ImageView) Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
        // This is the same object that was just stored in target.btn_refresh, kept here uncast as
        // a View.
        btnRefreshView = view;
        // The debouncing listener ignores clicks while its enabled flag is off. That flag is
        // static in ButterKnife, so it is shared by every instance, and it turns back on only when
        // the main thread runs the re-enable task posted after a click. A tap on btn_refresh
        // followed by a tap on iv_scale before that task runs delivers only the first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClickView receives the clicked view and not a fixed ID, so one method serves
                // all twenty-three listeners and has to tell them apart by its argument; here it
                // gets the btn_refresh view.
                target.onClickView(v);
            }
        });
        // No listener is set on img_black or on the other views found without the "method"
        // wording, so clicks on them are not routed by this class.
        target.img_black = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.img_black, "field 'img_black'"), R.id.img_black, "field 'img_black'", ImageView.class);
        target.ll_video_view = (ScaleFrameLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_video_view, "field 'll_video_view'"), R.id.ll_video_view, "field 'll_video_view'", ScaleFrameLayout.class);
        target.noSdView = Utils.findRequiredView(source, R.id.v_no_sd, "field 'noSdView'");
        target.tv_desc = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"), R.id.tv_desc, "field 'tv_desc'", TextView.class);
        // getRecordErrorView is bound as a plain View with no listener; clicks in that error state
        // come only through tv_get_record_error_retry, which is bound near the end.
        target.getRecordErrorView = Utils.findRequiredView(source, R.id.v_get_record_error, "field 'getRecordErrorView'");
        target.vp_single_play = (NoScrollViewPager) Utils.castView(Utils.findRequiredView(source, R.id.vp_single_play, "field 'vp_single_play'"), R.id.vp_single_play, "field 'vp_single_play'", NoScrollViewPager.class);
        target.ll_rec = Utils.findRequiredView(source, R.id.ll_rec, "field 'll_rec'");
        target.tv_bitrate = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_bitrate, "field 'tv_bitrate'"), R.id.tv_bitrate, "field 'tv_bitrate'", TextView.class);
        target.iv_wifi = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_wifi, "field 'iv_wifi'"), R.id.iv_wifi, "field 'iv_wifi'", ImageView.class);
        target.iv_wifi2 = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_wifi2, "field 'iv_wifi2'"), R.id.iv_wifi2, "field 'iv_wifi2'", ImageView.class);
        target.tv_wifi_name = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_wifi_name, "field 'tv_wifi_name'"), R.id.tv_wifi_name, "field 'tv_wifi_name'", TextView.class);
        target.ll_left_info = Utils.findRequiredView(source, R.id.ll_left_info, "field 'll_left_info'");
        target.iv_electricity = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_electricity, "field 'iv_electricity'"), R.id.iv_electricity, "field 'iv_electricity'", ImageView.class);
        target.tv_electricity = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_electricity, "field 'tv_electricity'"), R.id.tv_electricity, "field 'tv_electricity'", TextView.class);
        target.tv_mode = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode'"), R.id.tv_mode, "field 'tv_mode'", TextView.class);
        target.ll_preview = (MyFrameLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_preview, "field 'll_preview'"), R.id.ll_preview, "field 'll_preview'", MyFrameLayout.class);
        target.interceptMediaToolClickView = Utils.findRequiredView(source, R.id.v_intercept_media_tool_click, "field 'interceptMediaToolClickView'");
        target.chk_playback_playing = (CheckBox) Utils.castView(Utils.findRequiredView(source, R.id.chk_playback_playing, "field 'chk_playback_playing'"), R.id.chk_playback_playing, "field 'chk_playback_playing'", CheckBox.class);
        target.ll_camera_info = Utils.findRequiredView(source, R.id.ll_camera_info, "field 'll_camera_info'");
        target.lowBatteryWarningTv = Utils.findRequiredView(source, R.id.tv_low_battery_warning, "field 'lowBatteryWarningTv'");
        // The field name and the ID differ here: the field is tr_playback but the lookup key is
        // tr_line, and the cast requires a RulerView or a subclass of it.
        target.tr_playback = (RulerView) Utils.castView(Utils.findRequiredView(source, R.id.tr_line, "field 'tr_playback'"), R.id.tr_line, "field 'tr_playback'", RulerView.class);
        target.rl_time = Utils.findRequiredView(source, R.id.rl_time, "field 'rl_time'");
        target.tv_time = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rl_time_progress = (RelativeLayout) Utils.castView(Utils.findRequiredView(source, R.id.rl_time_progress, "field 'rl_time_progress'"), R.id.rl_time_progress, "field 'rl_time_progress'", RelativeLayout.class);
        // castView accepts the class or any subclass, so the element at video_view may be
        // IjkVideoView or something derived from it.
        target.video_view = (IjkVideoView) Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'video_view'"), R.id.video_view, "field 'video_view'", IjkVideoView.class);
        // The listener is installed only after the cast succeeds, so a failed cast for
        // iv_tool_back leaves no half-bound listener on it.
        view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'onClickView'");
        target.iv_tool_back = (ImageView) Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
        ivToolBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.rl_cloud_control = (RelativeLayout) Utils.castView(Utils.findRequiredView(source, R.id.rl_cloud_control, "field 'rl_cloud_control'"), R.id.rl_cloud_control, "field 'rl_cloud_control'", RelativeLayout.class);
        // The ID text_sleep feeds the field tvSleep; a search for the field name in the layouts
        // will not find this view.
        target.tvSleep = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.text_sleep, "field 'tvSleep'"), R.id.text_sleep, "field 'tvSleep'", TextView.class);
        target.rv_cloud = (PTZRoundView) Utils.castView(Utils.findRequiredView(source, R.id.rv_cloud, "field 'rv_cloud'"), R.id.rv_cloud, "field 'rv_cloud'", PTZRoundView.class);
        view = Utils.findRequiredView(source, R.id.iv_screen_shot, "field 'ivScreenShot' and method 'onClickView'");
        // The type checked here is Fresco's SimpleDraweeView, so replacing the element at
        // iv_screen_shot with a plain ImageView makes this cast throw.
        target.ivScreenShot = (SimpleDraweeView) Utils.castView(view, R.id.iv_screen_shot, "field 'ivScreenShot'", SimpleDraweeView.class);
        ivScreenShotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.ivScreenShotVideo = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_screen_shot_video, "field 'ivScreenShotVideo'"), R.id.iv_screen_shot_video, "field 'ivScreenShotVideo'", ImageView.class);
        target.ll_input_pwd = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_input_pwd, "field 'll_input_pwd'"), R.id.ll_input_pwd, "field 'll_input_pwd'", LinearLayout.class);
        // cloudEncryptedLl is kept as a plain View while ll_input_pwd above is cast to
        // LinearLayout; the declared field type alone decides whether castView runs.
        target.cloudEncryptedLl = Utils.findRequiredView(source, R.id.ll_cloud_encrypted, "field 'cloudEncryptedLl'");
        view = Utils.findRequiredView(source, R.id.iv_scale, "field 'iv_scale' and method 'onClickView'");
        target.iv_scale = (ImageView) Utils.castView(view, R.id.iv_scale, "field 'iv_scale'", ImageView.class);
        ivScaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // ivNvrEntryList is typed and stored but gets no listener from this class.
        target.ivNvrEntryList = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.ivNvrEntryList, "field 'ivNvrEntryList'"), R.id.ivNvrEntryList, "field 'ivNvrEntryList'", ImageView.class);
        target.floatToolbar = Utils.findRequiredView(source, R.id.floatToolbar, "field 'floatToolbar'");
        target.floatBack = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.floatBack, "field 'floatBack'"), R.id.floatBack, "field 'floatBack'", ImageView.class);
        target.floatTitle = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.floatTitle, "field 'floatTitle'"), R.id.floatTitle, "field 'floatTitle'", TextView.class);
        target.floatSubmit = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.floatSubmit, "field 'floatSubmit'"), R.id.floatSubmit, "field 'floatSubmit'", ImageView.class);
        target.tv_temp = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_temp, "field 'tv_temp'"), R.id.tv_temp, "field 'tv_temp'", TextView.class);
        // If the layout lacked tv_hum, every step before this line would already have run: the
        // fields through tv_temp would be set and the listeners on btn_refresh, iv_tool_back,
        // iv_screen_shot and iv_scale installed. The exception would then leave the later fields
        // unset, and no binding would be returned.
        target.tv_hum = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_hum, "field 'tv_hum'"), R.id.tv_hum, "field 'tv_hum'", TextView.class);
        target.iv_4g_traffic_manager = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_4g_traffic_manager, "field 'iv_4g_traffic_manager'"), R.id.iv_4g_traffic_manager, "field 'iv_4g_traffic_manager'", ImageView.class);
        target.lin_Ntv_pet = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.lin_Ntv_pet, "field 'lin_Ntv_pet'"), R.id.lin_Ntv_pet, "field 'lin_Ntv_pet'", LinearLayout.class);
        // The four lookups from here through img_playback_cloud_pet each bind a text view and an
        // image view, for both the playback_ and playback_cloud_ IDs, to the same handler; only
        // the clicked view tells them apart.
        view = Utils.findRequiredView(source, R.id.tv_playback_pet, "field 'tv_playback_pet' and method 'onClickView'");
        target.tv_playback_pet = (TextView) Utils.castView(view, R.id.tv_playback_pet, "field 'tv_playback_pet'", TextView.class);
        tvPlaybackPetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_playback_cloud_pet, "field 'tv_playback_cloud_pet' and method 'onClickView'");
        target.tv_playback_cloud_pet = (TextView) Utils.castView(view, R.id.tv_playback_cloud_pet, "field 'tv_playback_cloud_pet'", TextView.class);
        tvPlaybackCloudPetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_playback_pet, "field 'img_playback_pet' and method 'onClickView'");
        target.img_playback_pet = (ImageView) Utils.castView(view, R.id.img_playback_pet, "field 'img_playback_pet'", ImageView.class);
        imgPlaybackPetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_playback_cloud_pet, "field 'img_playback_cloud_pet' and method 'onClickView'");
        target.img_playback_cloud_pet = (ImageView) Utils.castView(view, R.id.img_playback_cloud_pet, "field 'img_playback_cloud_pet'", ImageView.class);
        imgPlaybackCloudPetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // view_pet is stored as a plain View between the pet views and the lock group, with no
        // listener.
        target.view_pet = Utils.findRequiredView(source, R.id.view_pet, "field 'view_pet'");
        target.lin_Ntv_lock = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.lin_Ntv_lock, "field 'lin_Ntv_lock'"), R.id.lin_Ntv_lock, "field 'lin_Ntv_lock'", LinearLayout.class);
        // The lock group repeats the pet group's four-view pattern: tv_ and img_ views for both
        // the playback_ and playback_cloud_ IDs, each also stored in the activity.
        view = Utils.findRequiredView(source, R.id.tv_playback_lock, "field 'tv_playback_lock' and method 'onClickView'");
        target.tv_playback_lock = (TextView) Utils.castView(view, R.id.tv_playback_lock, "field 'tv_playback_lock'", TextView.class);
        tvPlaybackLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_playback_cloud_lock, "field 'tv_playback_cloud_lock' and method 'onClickView'");
        target.tv_playback_cloud_lock = (TextView) Utils.castView(view, R.id.tv_playback_cloud_lock, "field 'tv_playback_cloud_lock'", TextView.class);
        tvPlaybackCloudLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_playback_lock, "field 'img_playback_lock' and method 'onClickView'");
        target.img_playback_lock = (ImageView) Utils.castView(view, R.id.img_playback_lock, "field 'img_playback_lock'", ImageView.class);
        imgPlaybackLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_playback_cloud_lock, "field 'img_playback_cloud_lock' and method 'onClickView'");
        target.img_playback_cloud_lock = (ImageView) Utils.castView(view, R.id.img_playback_cloud_lock, "field 'img_playback_cloud_lock'", ImageView.class);
        imgPlaybackCloudLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.view_lock = Utils.findRequiredView(source, R.id.view_lock, "field 'view_lock'");
        // view_lock_sd gets only a field, like view_lock above it.
        target.view_lock_sd = Utils.findRequiredView(source, R.id.view_lock_sd, "field 'view_lock_sd'");
        target.tvAutoStreamChange = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_auto_stream_change, "field 'tvAutoStreamChange'"), R.id.tv_auto_stream_change, "field 'tvAutoStreamChange'", TextView.class);
        target.ll_tip = Utils.findRequiredView(source, R.id.ll_tip, "field 'll_tip'");
        target.iv_tip = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_tip, "field 'iv_tip'"), R.id.iv_tip, "field 'iv_tip'", ImageView.class);
        target.tv_tip = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // The ID ll_bitrate_play_view feeds the field ll_bitrate_view, and tv_bitrate_play_view
        // feeds tv_bitrate_view below, so the field names drop the word play.
        target.ll_bitrate_view = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_bitrate_play_view, "field 'll_bitrate_view'"), R.id.ll_bitrate_play_view, "field 'll_bitrate_view'", LinearLayout.class);
        target.iv_video_electricity = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_video_electricity, "field 'iv_video_electricity'"), R.id.iv_video_electricity, "field 'iv_video_electricity'", ImageView.class);
        target.tv_video_electricity = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_video_electricity, "field 'tv_video_electricity'"), R.id.tv_video_electricity, "field 'tv_video_electricity'", TextView.class);
        target.tv_bitrate_view = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_bitrate_play_view, "field 'tv_bitrate_view'"), R.id.tv_bitrate_play_view, "field 'tv_bitrate_view'", TextView.class);
        target.ll_data_plan_date = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_data_plan_date, "field 'll_data_plan_date'"), R.id.ll_data_plan_date, "field 'll_data_plan_date'", LinearLayout.class);
        target.tv_data_plan_date = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_data_plan_date, "field 'tv_data_plan_date'"), R.id.tv_data_plan_date, "field 'tv_data_plan_date'", TextView.class);
        // Both ExpandableLayout fields must match that exact widget class in the layout, or the
        // cast throws.
        target.expand_zoom_layout = (ExpandableLayout) Utils.castView(Utils.findRequiredView(source, R.id.expand_zoom_layout, "field 'expand_zoom_layout'"), R.id.expand_zoom_layout, "field 'expand_zoom_layout'", ExpandableLayout.class);
        target.expand_focus_layout = (ExpandableLayout) Utils.castView(Utils.findRequiredView(source, R.id.expand_focus_layout, "field 'expand_focus_layout'"), R.id.expand_focus_layout, "field 'expand_focus_layout'", ExpandableLayout.class);
        target.ll_baby_top_view = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_baby_top_view, "field 'll_baby_top_view'"), R.id.ll_baby_top_view, "field 'll_baby_top_view'", LinearLayout.class);
        target.ll_baby_status_view = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_baby_status_view, "field 'll_baby_status_view'"), R.id.ll_baby_status_view, "field 'll_baby_status_view'", LinearLayout.class);
        target.tv_temp_baby = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_temp_baby, "field 'tv_temp_baby'"), R.id.tv_temp_baby, "field 'tv_temp_baby'", TextView.class);
        target.tv_hum_baby = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_hum_baby, "field 'tv_hum_baby'"), R.id.tv_hum_baby, "field 'tv_hum_baby'", TextView.class);
        target.tv_bitrate_baby = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_bitrate_baby, "field 'tv_bitrate_baby'"), R.id.tv_bitrate_baby, "field 'tv_bitrate_baby'", TextView.class);
        target.iv_wifi_baby = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_wifi_baby, "field 'iv_wifi_baby'"), R.id.iv_wifi_baby, "field 'iv_wifi_baby'", ImageView.class);
        target.iv_face_baby = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_face_baby, "field 'iv_face_baby'"), R.id.iv_face_baby, "field 'iv_face_baby'", ImageView.class);
        target.ll_menu_baby = (LinearLayout) Utils.castView(Utils.findRequiredView(source, R.id.ll_menu_baby, "field 'll_menu_baby'"), R.id.ll_menu_baby, "field 'll_menu_baby'", LinearLayout.class);
        // The iv_baby_* and tv_baby_* views from here get no listener; clicks for preview,
        // playback and album are bound to the ll_baby_* views further down.
        target.iv_baby_preview = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_baby_preview, "field 'iv_baby_preview'"), R.id.iv_baby_preview, "field 'iv_baby_preview'", ImageView.class);
        target.iv_baby_playback = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_baby_playback, "field 'iv_baby_playback'"), R.id.iv_baby_playback, "field 'iv_baby_playback'", ImageView.class);
        target.iv_baby_album = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_baby_album, "field 'iv_baby_album'"), R.id.iv_baby_album, "field 'iv_baby_album'", ImageView.class);
        target.tv_baby_preview = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_baby_preview, "field 'tv_baby_preview'"), R.id.tv_baby_preview, "field 'tv_baby_preview'", TextView.class);
        target.tv_baby_playback = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_baby_playback, "field 'tv_baby_playback'"), R.id.tv_baby_playback, "field 'tv_baby_playback'", TextView.class);
        target.tv_baby_album = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_baby_album, "field 'tv_baby_album'"), R.id.tv_baby_album, "field 'tv_baby_album'", TextView.class);
        target.tv_scale_tab = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_scale_tab, "field 'tv_scale_tab'"), R.id.tv_scale_tab, "field 'tv_scale_tab'", TextView.class);
        target.app_bar = (AppBarLayout) Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'app_bar'"), R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.layout_video = Utils.findRequiredView(source, R.id.layout_video, "field 'layout_video'");
        target.layout_main = Utils.findRequiredView(source, R.id.layout_main, "field 'layout_main'");
        // The ID cl_switch_new_ui must be a CardView (the androidx class or a subclass of it), and
        // iv_close_new_card and tv_experience_new_ui next to it get fields only, with no listener.
        target.cl_switch_new_ui = (CardView) Utils.castView(Utils.findRequiredView(source, R.id.cl_switch_new_ui, "field 'cl_switch_new_ui'"), R.id.cl_switch_new_ui, "field 'cl_switch_new_ui'", CardView.class);
        target.iv_close_new_card = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.iv_close_new_card, "field 'iv_close_new_card'"), R.id.iv_close_new_card, "field 'iv_close_new_card'", ImageView.class);
        target.tv_experience_new_ui = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.tv_experience_new_ui, "field 'tv_experience_new_ui'"), R.id.tv_experience_new_ui, "field 'tv_experience_new_ui'", TextView.class);
        target.coordinator = (CoordinatorLayout) Utils.castView(Utils.findRequiredView(source, R.id.coordinator, "field 'coordinator'"), R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        // The short ID dpv feeds the field polygonView, and the element there must be a
        // DragPolygonView.
        target.polygonView = (DragPolygonView) Utils.castView(Utils.findRequiredView(source, R.id.dpv, "field 'polygonView'"), R.id.dpv, "field 'polygonView'", DragPolygonView.class);
        // This is the last binding that sets both a field and a listener; in all, thirteen views
        // get both and the ten below get only a listener, for twenty-three listeners in total.
        view = Utils.findRequiredView(source, R.id.tv_cloud_open_tip, "field 'tvCloudOpenTip' and method 'onClickView'");
        target.tvCloudOpenTip = (TextView) Utils.castView(view, R.id.tv_cloud_open_tip, "field 'tvCloudOpenTip'", TextView.class);
        tvCloudOpenTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // From here on, the message names only the method, the activity gets no field, and the
        // view stays an untyped View because nothing is cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_living_pet, "method 'onClickView'");
        tvLivingPetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_living_pet, "method 'onClickView'");
        imgLivingPetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // tv_recharge is found only so its clicks reach onClickView; its text and type are never
        // touched here.
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClickView'");
        tvRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // These three ll_baby_* lookups are the ones that carry the listeners; the iv_baby_* and
        // tv_baby_* views bound earlier get none from this class.
        view = Utils.findRequiredView(source, R.id.ll_baby_preview, "method 'onClickView'");
        llBabyPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_baby_playback, "method 'onClickView'");
        llBabyPlaybackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_baby_album, "method 'onClickView'");
        llBabyAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The retry view is required, so a layout without tv_get_record_error_retry fails here
        // even though every field above was bound.
        view = Utils.findRequiredView(source, R.id.tv_get_record_error_retry, "method 'onClickView'");
        tvGetRecordErrorRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // tv_living_lock and img_living_lock together make the last pair; both go to the same
        // handler as the living pet pair above.
        view = Utils.findRequiredView(source, R.id.tv_living_lock, "method 'onClickView'");
        tvLivingLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // This is the final lookup, so a missing img_living_lock throws only after every other
        // field and listener has been set on target.
        view = Utils.findRequiredView(source, R.id.img_living_lock, "method 'onClickView'");
        imgLivingLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }
}
