/*
 * Connects the camera play screen's layout to its activity: the constructor looks up each required
 * view in the inflated source hierarchy, casts it to the widget type the activity field expects
 * where one is needed, and writes it straight into that field of the target. Seventeen views also
 * get a click listener built from the target and a distinct integer from 0 to 16, and the binding
 * keeps its own final reference to each of them. All lookups run once, in the constructor, after
 * the base binding's constructor. A missing or wrongly typed view makes ButterKnife's Utils throw,
 * so the layout, the ids and the activity's fields must stay in step.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.ruler.RulerView;
import com.fenrofen.base.view.widget.ExpandableLayout;
import com.fenrofen.base.view.widget.MyFrameLayout;
import com.fenrofen.base.view.widget.ScaleLinearLayout;
import com.dormelin.weeye.widget.media.IjkVideoView;

/**
 * Extends the base activity binding so that the views the base class handles are bound by the
 * super constructor before any view specific to this screen is looked up.
 */
public class CameraPlayActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Holds the views that received a click listener, one field per listener, seventeen in all.
     * Because they are final, each must be assigned exactly once in the constructor, and every one
     * is assigned on its own path, so adding a listener means adding a field here as well. Nine of
     * them match an activity field, such as btn_refresh. The other eight, from ivBackView on,
     * exist only here, because the activity keeps no field for those views.
     */
    public final View btnRefreshView, ivToolBackView, ivScreenShotView, ivScaleView, tvPlaybackPetView, tvPlaybackCloudPetView,
            imgPlaybackPetView, imgPlaybackCloudPetView, tvCloudOpenTipView, ivBackView, imgLivingPetView, tvLivingPetView,
            tvRechargeView, llBabyPreviewView, llBabyAlbumView, llBabyPlaybackView, tvGetRecordErrorRetryView;

    /**
     * Builds the whole binding in one pass over source, which must already hold the inflated
     * layout of the play screen. Assignments to target.x compile only because those activity
     * fields are visible from this package, so they cannot be made private. The statement order
     * only fixes which missing view is reported first, because the first failing lookup throws and
     * stops the rest of the binding.
     */
    public CameraPlayActivity_ViewBinding(CameraPlayActivity target, View source) {
        // Must stay first, since Java requires the super constructor call to come before anything
        // else.
        super(target, source);

        // Assigned as a plain View with no cast, so any widget type with this id is accepted. The
        // field name differs from the id (preview_loading_view), so renaming either side needs
        // care.
        target.loadingView = Utils.findRequiredView(source, R.id.preview_loading_view, "field 'loadingView'");
        // The pattern used for most typed fields: findRequiredView throws if the id is absent,
        // then castView throws if the view is not a TextView. The description string only appears
        // in the message of those exceptions.
        target.loadingStateDescTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_loading_progress, "field 'loadingStateDescTv'"), R.id.tv_loading_progress, "field 'loadingStateDescTv'", TextView.class);
        target.tvReconnectionDes = Utils.castView(Utils.findRequiredView(source, R.id.tv_reconnection_des, "field 'tvReconnectionDes'"), R.id.tv_reconnection_des, "field 'tvReconnectionDes'", TextView.class);
        // Reused for every view that needs both a field and a listener, so each block must finish
        // with it before the next lookup overwrites it.
        View view;
        // The description names both the field and onClickView, so an error message shows that a
        // missing refresh button breaks the click binding too.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClickView'");
        // Casting the same view object used below means the activity field and the listener target
        // are one instance.
        target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
        // Stores the untyped view so the binding keeps its own handle on the view that carries the
        // listener, independent of the activity's typed field.
        btnRefreshView = view;
        // The integer 8 is this view's entry in the set 0 to 16. No two listeners share a number,
        // so a new clickable view needs an unused value.
        view.setOnClickListener(new ClickListener(target, 8));
        target.img_black = Utils.castView(Utils.findRequiredView(source, R.id.img_black, "field 'img_black'"), R.id.img_black, "field 'img_black'", ImageView.class);
        target.ll_video_view = Utils.castView(Utils.findRequiredView(source, R.id.ll_video_view, "field 'll_video_view'"), R.id.ll_video_view, "field 'll_video_view'", ScaleLinearLayout.class);
        // Left untyped like the other bare View fields, so the activity can change only properties
        // common to all views, such as visibility, without a cast of its own.
        target.noSdView = Utils.findRequiredView(source, R.id.v_no_sd, "field 'noSdView'");
        target.tv_desc = Utils.castView(Utils.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"), R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.getRecordErrorView = Utils.findRequiredView(source, R.id.v_get_record_error, "field 'getRecordErrorView'");
        target.ll_rec = Utils.findRequiredView(source, R.id.ll_rec, "field 'll_rec'");
        target.tv_bitrate = Utils.castView(Utils.findRequiredView(source, R.id.tv_bitrate, "field 'tv_bitrate'"), R.id.tv_bitrate, "field 'tv_bitrate'", TextView.class);
        target.iv_wifi = Utils.castView(Utils.findRequiredView(source, R.id.iv_wifi, "field 'iv_wifi'"), R.id.iv_wifi, "field 'iv_wifi'", ImageView.class);
        target.iv_wifi2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_wifi2, "field 'iv_wifi2'"), R.id.iv_wifi2, "field 'iv_wifi2'", ImageView.class);
        target.tv_wifi_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_wifi_name, "field 'tv_wifi_name'"), R.id.tv_wifi_name, "field 'tv_wifi_name'", TextView.class);
        target.ll_left_info = Utils.findRequiredView(source, R.id.ll_left_info, "field 'll_left_info'");
        target.iv_electricity = Utils.castView(Utils.findRequiredView(source, R.id.iv_electricity, "field 'iv_electricity'"), R.id.iv_electricity, "field 'iv_electricity'", ImageView.class);
        target.tv_electricity = Utils.castView(Utils.findRequiredView(source, R.id.tv_electricity, "field 'tv_electricity'"), R.id.tv_electricity, "field 'tv_electricity'", TextView.class);
        target.tv_mode = Utils.castView(Utils.findRequiredView(source, R.id.tv_mode, "field 'tv_mode'"), R.id.tv_mode, "field 'tv_mode'", TextView.class);
        target.ll_preview = Utils.castView(Utils.findRequiredView(source, R.id.ll_preview, "field 'll_preview'"), R.id.ll_preview, "field 'll_preview'", MyFrameLayout.class);
        target.interceptMediaToolClickView = Utils.findRequiredView(source, R.id.v_intercept_media_tool_click, "field 'interceptMediaToolClickView'");
        target.chk_playback_playing = Utils.castView(Utils.findRequiredView(source, R.id.chk_playback_playing, "field 'chk_playback_playing'"), R.id.chk_playback_playing, "field 'chk_playback_playing'", CheckBox.class);
        target.ll_camera_info = Utils.findRequiredView(source, R.id.ll_camera_info, "field 'll_camera_info'");
        target.lowBatteryWarningTv = Utils.findRequiredView(source, R.id.tv_low_battery_warning, "field 'lowBatteryWarningTv'");
        // The field tr_playback is bound to id tr_line and must be a RulerView. The mismatched
        // names mean a search by field name alone will not find the layout id.
        target.tr_playback = Utils.castView(Utils.findRequiredView(source, R.id.tr_line, "field 'tr_playback'"), R.id.tr_line, "field 'tr_playback'", RulerView.class);
        target.rl_time = Utils.findRequiredView(source, R.id.rl_time, "field 'rl_time'");
        target.tv_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rl_time_progress = Utils.castView(Utils.findRequiredView(source, R.id.rl_time_progress, "field 'rl_time_progress'"), R.id.rl_time_progress, "field 'rl_time_progress'", RelativeLayout.class);
        // The video surface is required. A layout variant without video_view, or one of a
        // different class, fails here before any listener further down is attached.
        target.video_view = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'video_view'"), R.id.video_view, "field 'video_view'", IjkVideoView.class);
        // Same four steps as the refresh button: lookup, typed field, stored view, then listener
        // 9. The listener comes last, after the field is set.
        view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'onClickView'");
        target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
        ivToolBackView = view;
        view.setOnClickListener(new ClickListener(target, 9));

        target.tv_tool_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_tool_title, "field 'tv_tool_title'"), R.id.tv_tool_title, "field 'tv_tool_title'", TextView.class);
        target.rl_cloud_control = Utils.castView(Utils.findRequiredView(source, R.id.rl_cloud_control, "field 'rl_cloud_control'"), R.id.rl_cloud_control, "field 'rl_cloud_control'", RelativeLayout.class);
        // Field tvSleep maps to id text_sleep, another place where field and id names do not
        // match.
        target.tvSleep = Utils.castView(Utils.findRequiredView(source, R.id.text_sleep, "field 'tvSleep'"), R.id.text_sleep, "field 'tvSleep'", TextView.class);
        target.rv_cloud = Utils.castView(Utils.findRequiredView(source, R.id.rv_cloud, "field 'rv_cloud'"), R.id.rv_cloud, "field 'rv_cloud'", PTZRoundView.class);
        // Cast to SimpleDraweeView rather than ImageView, so the layout must declare that exact
        // class or a subclass of it, or castView throws.
        view = Utils.findRequiredView(source, R.id.iv_screen_shot, "field 'ivScreenShot' and method 'onClickView'");
        target.ivScreenShot = Utils.castView(view, R.id.iv_screen_shot, "field 'ivScreenShot'", SimpleDraweeView.class);
        ivScreenShotView = view;
        view.setOnClickListener(new ClickListener(target, 10));

        target.ivScreenShotVideo = Utils.castView(Utils.findRequiredView(source, R.id.iv_screen_shot_video, "field 'ivScreenShotVideo'"), R.id.iv_screen_shot_video, "field 'ivScreenShotVideo'", ImageView.class);
        target.ll_input_pwd = Utils.castView(Utils.findRequiredView(source, R.id.ll_input_pwd, "field 'll_input_pwd'"), R.id.ll_input_pwd, "field 'll_input_pwd'", LinearLayout.class);
        // Bound untyped. The id ll_cloud_encrypted and the field cloudEncryptedLl are worded
        // differently.
        target.cloudEncryptedLl = Utils.findRequiredView(source, R.id.ll_cloud_encrypted, "field 'cloudEncryptedLl'");
        // Listener 11. The stored ivScaleView and target.iv_scale refer to the same view.
        view = Utils.findRequiredView(source, R.id.iv_scale, "field 'iv_scale' and method 'onClickView'");
        target.iv_scale = Utils.castView(view, R.id.iv_scale, "field 'iv_scale'", ImageView.class);
        ivScaleView = view;
        view.setOnClickListener(new ClickListener(target, 11));

        target.ivNvrEntryList = Utils.castView(Utils.findRequiredView(source, R.id.ivNvrEntryList, "field 'ivNvrEntryList'"), R.id.ivNvrEntryList, "field 'ivNvrEntryList'", ImageView.class);
        target.floatToolbar = Utils.findRequiredView(source, R.id.floatToolbar, "field 'floatToolbar'");
        target.floatBack = Utils.castView(Utils.findRequiredView(source, R.id.floatBack, "field 'floatBack'"), R.id.floatBack, "field 'floatBack'", ImageView.class);
        target.floatTitle = Utils.castView(Utils.findRequiredView(source, R.id.floatTitle, "field 'floatTitle'"), R.id.floatTitle, "field 'floatTitle'", TextView.class);
        target.floatSubmit = Utils.castView(Utils.findRequiredView(source, R.id.floatSubmit, "field 'floatSubmit'"), R.id.floatSubmit, "field 'floatSubmit'", ImageView.class);
        target.tv_temp = Utils.castView(Utils.findRequiredView(source, R.id.tv_temp, "field 'tv_temp'"), R.id.tv_temp, "field 'tv_temp'", TextView.class);
        target.tv_hum = Utils.castView(Utils.findRequiredView(source, R.id.tv_hum, "field 'tv_hum'"), R.id.tv_hum, "field 'tv_hum'", TextView.class);
        target.iv_4g_traffic_manager = Utils.castView(Utils.findRequiredView(source, R.id.iv_4g_traffic_manager, "field 'iv_4g_traffic_manager'"), R.id.iv_4g_traffic_manager, "field 'iv_4g_traffic_manager'", ImageView.class);
        target.lin_Ntv_pet = Utils.castView(Utils.findRequiredView(source, R.id.lin_Ntv_pet, "field 'lin_Ntv_pet'"), R.id.lin_Ntv_pet, "field 'lin_Ntv_pet'", LinearLayout.class);
        // Opens a run of four pet playback controls, text and image for local and cloud, numbered
        // 12 to 15 in order. Each follows the same field, stored view and listener steps.
        view = Utils.findRequiredView(source, R.id.tv_playback_pet, "field 'tv_playback_pet' and method 'onClickView'");
        target.tv_playback_pet = Utils.castView(view, R.id.tv_playback_pet, "field 'tv_playback_pet'", TextView.class);
        tvPlaybackPetView = view;
        view.setOnClickListener(new ClickListener(target, 12));

        view = Utils.findRequiredView(source, R.id.tv_playback_cloud_pet, "field 'tv_playback_cloud_pet' and method 'onClickView'");
        target.tv_playback_cloud_pet = Utils.castView(view, R.id.tv_playback_cloud_pet, "field 'tv_playback_cloud_pet'", TextView.class);
        tvPlaybackCloudPetView = view;
        view.setOnClickListener(new ClickListener(target, 13));

        view = Utils.findRequiredView(source, R.id.img_playback_pet, "field 'img_playback_pet' and method 'onClickView'");
        target.img_playback_pet = Utils.castView(view, R.id.img_playback_pet, "field 'img_playback_pet'", ImageView.class);
        imgPlaybackPetView = view;
        view.setOnClickListener(new ClickListener(target, 14));

        view = Utils.findRequiredView(source, R.id.img_playback_cloud_pet, "field 'img_playback_cloud_pet' and method 'onClickView'");
        target.img_playback_cloud_pet = Utils.castView(view, R.id.img_playback_cloud_pet, "field 'img_playback_cloud_pet'", ImageView.class);
        imgPlaybackCloudPetView = view;
        view.setOnClickListener(new ClickListener(target, 15));

        // view_pet is kept untyped, unlike its clickable neighbours, and receives no listener
        // here.
        target.view_pet = Utils.findRequiredView(source, R.id.view_pet, "field 'view_pet'");
        target.tvAutoStreamChange = Utils.castView(Utils.findRequiredView(source, R.id.tv_auto_stream_change, "field 'tvAutoStreamChange'"), R.id.tv_auto_stream_change, "field 'tvAutoStreamChange'", TextView.class);
        target.ll_tip = Utils.findRequiredView(source, R.id.ll_tip, "field 'll_tip'");
        target.iv_tip = Utils.castView(Utils.findRequiredView(source, R.id.iv_tip, "field 'iv_tip'"), R.id.iv_tip, "field 'iv_tip'", ImageView.class);
        target.tv_tip = Utils.castView(Utils.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // Field ll_bitrate_view maps to id ll_bitrate_play_view and tv_bitrate_view maps to
        // tv_bitrate_play_view further down. Both are separate views from tv_bitrate bound
        // earlier.
        target.ll_bitrate_view = Utils.castView(Utils.findRequiredView(source, R.id.ll_bitrate_play_view, "field 'll_bitrate_view'"), R.id.ll_bitrate_play_view, "field 'll_bitrate_view'", LinearLayout.class);
        target.v_hunt_top = Utils.findRequiredView(source, R.id.v_hunt_top, "field 'v_hunt_top'");
        target.iv_top_weather = Utils.castView(Utils.findRequiredView(source, R.id.iv_top_weather, "field 'iv_top_weather'"), R.id.iv_top_weather, "field 'iv_top_weather'", ImageView.class);
        target.tv_top_weather = Utils.castView(Utils.findRequiredView(source, R.id.tv_top_weather, "field 'tv_top_weather'"), R.id.tv_top_weather, "field 'tv_top_weather'", TextView.class);
        target.iv_video_electricity = Utils.castView(Utils.findRequiredView(source, R.id.iv_video_electricity, "field 'iv_video_electricity'"), R.id.iv_video_electricity, "field 'iv_video_electricity'", ImageView.class);
        target.tv_bitrate_view = Utils.castView(Utils.findRequiredView(source, R.id.tv_bitrate_play_view, "field 'tv_bitrate_view'"), R.id.tv_bitrate_play_view, "field 'tv_bitrate_view'", TextView.class);
        target.ll_data_plan_date = Utils.castView(Utils.findRequiredView(source, R.id.ll_data_plan_date, "field 'll_data_plan_date'"), R.id.ll_data_plan_date, "field 'll_data_plan_date'", LinearLayout.class);
        target.tv_data_plan_date = Utils.castView(Utils.findRequiredView(source, R.id.tv_data_plan_date, "field 'tv_data_plan_date'"), R.id.tv_data_plan_date, "field 'tv_data_plan_date'", TextView.class);
        // Both expandable sections must be ExpandableLayout instances. They are bound only as
        // fields, with no listener in this class.
        target.expand_zoom_layout = Utils.castView(Utils.findRequiredView(source, R.id.expand_zoom_layout, "field 'expand_zoom_layout'"), R.id.expand_zoom_layout, "field 'expand_zoom_layout'", ExpandableLayout.class);
        target.expand_focus_layout = Utils.castView(Utils.findRequiredView(source, R.id.expand_focus_layout, "field 'expand_focus_layout'"), R.id.expand_focus_layout, "field 'expand_focus_layout'", ExpandableLayout.class);
        target.ll_baby_top_view = Utils.castView(Utils.findRequiredView(source, R.id.ll_baby_top_view, "field 'll_baby_top_view'"), R.id.ll_baby_top_view, "field 'll_baby_top_view'", LinearLayout.class);
        target.ll_baby_status_view = Utils.castView(Utils.findRequiredView(source, R.id.ll_baby_status_view, "field 'll_baby_status_view'"), R.id.ll_baby_status_view, "field 'll_baby_status_view'", LinearLayout.class);
        target.tv_temp_baby = Utils.castView(Utils.findRequiredView(source, R.id.tv_temp_baby, "field 'tv_temp_baby'"), R.id.tv_temp_baby, "field 'tv_temp_baby'", TextView.class);
        target.tv_hum_baby = Utils.castView(Utils.findRequiredView(source, R.id.tv_hum_baby, "field 'tv_hum_baby'"), R.id.tv_hum_baby, "field 'tv_hum_baby'", TextView.class);
        target.tv_bitrate_baby = Utils.castView(Utils.findRequiredView(source, R.id.tv_bitrate_baby, "field 'tv_bitrate_baby'"), R.id.tv_bitrate_baby, "field 'tv_bitrate_baby'", TextView.class);
        target.iv_wifi_baby = Utils.castView(Utils.findRequiredView(source, R.id.iv_wifi_baby, "field 'iv_wifi_baby'"), R.id.iv_wifi_baby, "field 'iv_wifi_baby'", ImageView.class);
        target.iv_face_baby = Utils.castView(Utils.findRequiredView(source, R.id.iv_face_baby, "field 'iv_face_baby'"), R.id.iv_face_baby, "field 'iv_face_baby'", ImageView.class);
        target.ll_menu_baby = Utils.castView(Utils.findRequiredView(source, R.id.ll_menu_baby, "field 'll_menu_baby'"), R.id.ll_menu_baby, "field 'll_menu_baby'", LinearLayout.class);
        target.iv_baby_preview = Utils.castView(Utils.findRequiredView(source, R.id.iv_baby_preview, "field 'iv_baby_preview'"), R.id.iv_baby_preview, "field 'iv_baby_preview'", ImageView.class);
        target.iv_baby_playback = Utils.castView(Utils.findRequiredView(source, R.id.iv_baby_playback, "field 'iv_baby_playback'"), R.id.iv_baby_playback, "field 'iv_baby_playback'", ImageView.class);
        target.iv_baby_album = Utils.castView(Utils.findRequiredView(source, R.id.iv_baby_album, "field 'iv_baby_album'"), R.id.iv_baby_album, "field 'iv_baby_album'", ImageView.class);
        target.tv_baby_preview = Utils.castView(Utils.findRequiredView(source, R.id.tv_baby_preview, "field 'tv_baby_preview'"), R.id.tv_baby_preview, "field 'tv_baby_preview'", TextView.class);
        target.tv_baby_playback = Utils.castView(Utils.findRequiredView(source, R.id.tv_baby_playback, "field 'tv_baby_playback'"), R.id.tv_baby_playback, "field 'tv_baby_playback'", TextView.class);
        target.tv_baby_album = Utils.castView(Utils.findRequiredView(source, R.id.tv_baby_album, "field 'tv_baby_album'"), R.id.tv_baby_album, "field 'tv_baby_album'", TextView.class);
        target.tv_scale_tab = Utils.castView(Utils.findRequiredView(source, R.id.tv_scale_tab, "field 'tv_scale_tab'"), R.id.tv_scale_tab, "field 'tv_scale_tab'", TextView.class);
        // layoutActivateCloud is untyped, while the two text views inside that area are cast to
        // TextView.
        target.layoutActivateCloud = Utils.findRequiredView(source, R.id.layoutActivateCloud, "field 'layoutActivateCloud'");
        target.tvActivateCloud = Utils.castView(Utils.findRequiredView(source, R.id.tvActivateCloud, "field 'tvActivateCloud'"), R.id.tvActivateCloud, "field 'tvActivateCloud'", TextView.class);
        target.tvActivateCloudDes = Utils.castView(Utils.findRequiredView(source, R.id.tvActivateCloudDes, "field 'tvActivateCloudDes'"), R.id.tvActivateCloudDes, "field 'tvActivateCloudDes'", TextView.class);
        target.tvFog = Utils.castView(Utils.findRequiredView(source, R.id.tvFog, "field 'tvFog'"), R.id.tvFog, "field 'tvFog'", TextView.class);
        // Listener 16, the highest number used. It is the last view in this file bound with both a
        // field and a listener.
        view = Utils.findRequiredView(source, R.id.tv_cloud_open_tip, "field 'tvCloudOpenTip' and method 'onClickView'");
        target.tvCloudOpenTip = Utils.castView(view, R.id.tv_cloud_open_tip, "field 'tvCloudOpenTip'", TextView.class);
        tvCloudOpenTipView = view;
        view.setOnClickListener(new ClickListener(target, 16));

        // Binds the coordinator and app bar with their exact classes, so swapping either for
        // another container in the layout makes castView throw.
        target.coordinator = Utils.castView(Utils.findRequiredView(source, R.id.coordinator, "field 'coordinator'"), R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.app_bar = Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'app_bar'"), R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.layout_video = Utils.findRequiredView(source, R.id.layout_video, "field 'layout_video'");
        target.layout_main = Utils.findRequiredView(source, R.id.layout_main, "field 'layout_main'");
        target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", SimpleDraweeView.class);
        // Field mPreviewInfoLayout is bound to id cl_preview_info_layout and must be a
        // ConstraintLayout.
        target.mPreviewInfoLayout = Utils.castView(Utils.findRequiredView(source, R.id.cl_preview_info_layout, "field 'mPreviewInfoLayout'"), R.id.cl_preview_info_layout, "field 'mPreviewInfoLayout'", ConstraintLayout.class);
        target.layoutAiTag = Utils.castView(Utils.findRequiredView(source, R.id.layoutAiTag, "field 'layoutAiTag'"), R.id.layoutAiTag, "field 'layoutAiTag'", LinearLayout.class);
        target.ivAiPerson = Utils.castView(Utils.findRequiredView(source, R.id.ivAiPerson, "field 'ivAiPerson'"), R.id.ivAiPerson, "field 'ivAiPerson'", ImageView.class);
        target.ivAiCar = Utils.castView(Utils.findRequiredView(source, R.id.ivAiCar, "field 'ivAiCar'"), R.id.ivAiCar, "field 'ivAiCar'", ImageView.class);
        target.ivAiPet = Utils.castView(Utils.findRequiredView(source, R.id.ivAiPet, "field 'ivAiPet'"), R.id.ivAiPet, "field 'ivAiPet'", ImageView.class);
        target.ivAiPackage = Utils.castView(Utils.findRequiredView(source, R.id.ivAiPackage, "field 'ivAiPackage'"), R.id.ivAiPackage, "field 'ivAiPackage'", ImageView.class);
        target.ivAiFire = Utils.castView(Utils.findRequiredView(source, R.id.ivAiFire, "field 'ivAiFire'"), R.id.ivAiFire, "field 'ivAiFire'", ImageView.class);
        target.ivCry = Utils.castView(Utils.findRequiredView(source, R.id.ivCry, "field 'ivCry'"), R.id.ivCry, "field 'ivCry'", ImageView.class);
        target.ivBark = Utils.castView(Utils.findRequiredView(source, R.id.ivBark, "field 'ivBark'"), R.id.ivBark, "field 'ivBark'", ImageView.class);
        target.ivAnimal = Utils.castView(Utils.findRequiredView(source, R.id.ivAnimal, "field 'ivAnimal'"), R.id.ivAnimal, "field 'ivAnimal'", ImageView.class);
        target.ivBird = Utils.castView(Utils.findRequiredView(source, R.id.ivBird, "field 'ivBird'"), R.id.ivBird, "field 'ivBird'", ImageView.class);
        target.ivBabyLieDown = Utils.castView(Utils.findRequiredView(source, R.id.ivBabyLieDown, "field 'ivBabyLieDown'"), R.id.ivBabyLieDown, "field 'ivBabyLieDown'", ImageView.class);
        target.ivBabyCoverFace = Utils.castView(Utils.findRequiredView(source, R.id.ivBabyCoverFace, "field 'ivBabyCoverFace'"), R.id.ivBabyCoverFace, "field 'ivBabyCoverFace'", ImageView.class);
        target.ivBaby = Utils.castView(Utils.findRequiredView(source, R.id.ivBaby, "field 'ivBaby'"), R.id.ivBaby, "field 'ivBaby'", ImageView.class);
        target.ivBabySmile = Utils.castView(Utils.findRequiredView(source, R.id.ivBabySmile, "field 'ivBabySmile'"), R.id.ivBabySmile, "field 'ivBabySmile'", ImageView.class);
        // Field tvDuration maps to id tv_duration. It sits among the AI tag icons but is a
        // TextView, not an ImageView.
        target.tvDuration = Utils.castView(Utils.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.ivCustom = Utils.castView(Utils.findRequiredView(source, R.id.ivCustom, "field 'ivCustom'"), R.id.ivCustom, "field 'ivCustom'", ImageView.class);
        // From here on, views are bound only for their listener. The description names just the
        // method, and no target field is written, so the stored fields in this class are the only
        // references the binding creates to them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
        ivBackView = view;
        view.setOnClickListener(new ClickListener(target, 0));

        // Listeners 1 and 2 go to the living pet text and image, the live counterparts of the
        // playback pet controls numbered 12 to 15.
        view = Utils.findRequiredView(source, R.id.tv_living_pet, "method 'onClickView'");
        tvLivingPetView = view;
        view.setOnClickListener(new ClickListener(target, 1));

        view = Utils.findRequiredView(source, R.id.img_living_pet, "method 'onClickView'");
        imgLivingPetView = view;
        view.setOnClickListener(new ClickListener(target, 2));

        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClickView'");
        tvRechargeView = view;
        view.setOnClickListener(new ClickListener(target, 3));

        // The three baby menu containers get listeners 4, 5 and 6 in the order preview, playback,
        // album. This is also the order in which their stored fields are assigned, although the
        // field declaration lists album before playback.
        view = Utils.findRequiredView(source, R.id.ll_baby_preview, "method 'onClickView'");
        llBabyPreviewView = view;
        view.setOnClickListener(new ClickListener(target, 4));

        view = Utils.findRequiredView(source, R.id.ll_baby_playback, "method 'onClickView'");
        llBabyPlaybackView = view;
        view.setOnClickListener(new ClickListener(target, 5));

        view = Utils.findRequiredView(source, R.id.ll_baby_album, "method 'onClickView'");
        llBabyAlbumView = view;
        view.setOnClickListener(new ClickListener(target, 6));

        // Listener 7 goes on the retry control inside the record error area. Its parent view,
        // getRecordErrorView, was bound earlier without a listener.
        view = Utils.findRequiredView(source, R.id.tv_get_record_error_retry, "method 'onClickView'");
        tvGetRecordErrorRetryView = view;
        view.setOnClickListener(new ClickListener(target, 7));

    }
}
