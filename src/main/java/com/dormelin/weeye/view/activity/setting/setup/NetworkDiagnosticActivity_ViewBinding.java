/*
 * Binds NetworkDiagnosticActivity's fields to views looked up in the root view by resource ID, and
 * wires its clickable views, on top of the base activity binding. Every lookup uses ButterKnife's
 * required-view helpers, which throw if a view is missing or of the wrong class, naming the field
 * in the message. Four views get a NetworkDiagnosticClickListener whose index tells the activity
 * which one was clicked, and those views are kept in fields.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.base.view.widget.MultiTextureMotionLayout;
import com.dormelin.ppsplayer.PairPPSGLSurfaceView;

import butterknife.internal.Utils;

public class NetworkDiagnosticActivity_ViewBinding extends BaseActivity_ViewBinding{

    public NetworkDiagnosticActivity_ViewBinding(NetworkDiagnosticActivity activity, View rootView) {
        super(activity, rootView);
        // Uses the combined find-and-cast helper; the other lookups do the same in two calls,
        // finding the view and then casting it to the declared class.
        activity.ivWifiStrength = Utils.findRequiredViewAsType(rootView, R.id.iv_wifi_strength, "field 'ivWifiStrength'", ImageView.class);
        activity.tvWifiStrength = Utils.castView(Utils.findRequiredView(rootView, R.id.tv_desc_wifi_strength, "field 'tvWifiStrength'"), R.id.tv_desc_wifi_strength, "field 'tvWifiStrength'", TextView.class);
        activity.tvContent = Utils.castView(Utils.findRequiredView(rootView, R.id.tv_desc_content, "field 'tvContent'"), R.id.tv_desc_content, "field 'tvContent'", TextView.class);
        // Kept as a plain View, so no cast is applied.
        activity.ll_preview = Utils.findRequiredView(rootView, R.id.ll_preview, "field 'll_preview'");
        activity.ll_video_view = Utils.castView(Utils.findRequiredView(rootView, R.id.ll_video_view, "field 'll_video_view'"), R.id.ll_video_view, "field 'll_video_view'", LinearLayout.class);
        // The card, layout and two surface views must have exactly these classes or subclasses of
        // them, since the cast checks assignability.
        activity.cd_pair_video_view = Utils.castView(Utils.findRequiredView(rootView, R.id.cd_pair_video_view, "field 'cd_pair_video_view'"), R.id.cd_pair_video_view, "field 'cd_pair_video_view'", CardView.class);
        activity.cl_pair_video_view = Utils.castView(Utils.findRequiredView(rootView, R.id.cl_pair_video_view, "field 'cl_pair_video_view'"), R.id.cl_pair_video_view, "field 'cl_pair_video_view'", ConstraintLayout.class);
        activity.surfaceViewStart = Utils.castView(Utils.findRequiredView(rootView, R.id.surface_view_start, "field 'surfaceViewStart'"), R.id.surface_view_start, "field 'surfaceViewStart'", PairPPSGLSurfaceView.class);
        activity.surfaceViewEnd = Utils.castView(Utils.findRequiredView(rootView, R.id.surface_view_end, "field 'surfaceViewEnd'"), R.id.surface_view_end, "field 'surfaceViewEnd'", PairPPSGLSurfaceView.class);
        // loading_view, tvProgress and tvReconnectionDes are the views that
        // ConnectFailDialogListener hides, so they must be bound before that runnable runs.
        activity.loading_view = Utils.castView(Utils.findRequiredView(rootView, R.id.loading_view, "field 'loading_view'"), R.id.loading_view, "field 'loading_view'", ChrysanthemumView.class);
        activity.tvProgress = Utils.castView(Utils.findRequiredView(rootView, R.id.tv_loading_progress, "field 'tvProgress'"), R.id.tv_loading_progress, "field 'tvProgress'", TextView.class);
        activity.tvReconnectionDes = Utils.castView(Utils.findRequiredView(rootView, R.id.tv_reconnection_des, "field 'tvReconnectionDes'"), R.id.tv_reconnection_des, "field 'tvReconnectionDes'", TextView.class);
        activity.tvSleep = Utils.castView(Utils.findRequiredView(rootView, R.id.text_sleep, "field 'tvSleep'"), R.id.text_sleep, "field 'tvSleep'", TextView.class);
        activity.iv_pic = Utils.castView(Utils.findRequiredView(rootView, R.id.iv_pic, "field 'iv_pic'"), R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        // The description names both the field and the click method, so a failure message points
        // at both uses of this view.
        View btn_refresh = Utils.findRequiredView(rootView, R.id.btn_refresh, "field 'btn_refresh' and method 'onClickView'");
        activity.btn_refresh = Utils.castView(btn_refresh, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
        refreshView = btn_refresh;
        // Index 0 identifies the refresh button to the listener; next, back home and back use 1, 2
        // and 3.
        refreshView.setOnClickListener(new NetworkDiagnosticClickListener(activity, 0));
        activity.img_black = Utils.castView(Utils.findRequiredView(rootView, R.id.img_black, "field 'img_black'"), R.id.img_black, "field 'img_black'", ImageView.class);
        activity.tvBitrate = Utils.castView(Utils.findRequiredView(rootView, R.id.tv_bitrate, "field 'tvBitrate'"), R.id.tv_bitrate, "field 'tvBitrate'", TextView.class);
        View next = Utils.findRequiredView(rootView, R.id.next, "field 'tvNext' and method 'onClickView'");
        activity.tvNext = Utils.castView(next, R.id.next, "field 'tvNext'", TextView.class);
        nextView = next;
        nextView.setOnClickListener(new NetworkDiagnosticClickListener(activity, 1));
        activity.tv_des_title = Utils.castView(Utils.findRequiredView(rootView, R.id.tv_des_title, "field 'tv_des_title'"), R.id.tv_des_title, "field 'tv_des_title'", TextView.class);
        View back_home = Utils.findRequiredView(rootView, R.id.tv_back_home, "field 'tvBackHome' and method 'onClickView'");
        activity.tvBackHome = Utils.castView(back_home, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
        backHomeView = back_home;
        backHomeView.setOnClickListener(new NetworkDiagnosticClickListener(activity, 2));
        activity.multiTextureMotionLayout = Utils.castView(Utils.findRequiredView(rootView, R.id.multiTextureMotionLayout, "field 'multiTextureMotionLayout'"), R.id.multiTextureMotionLayout, "field 'multiTextureMotionLayout'", MultiTextureMotionLayout.class);

        // The back arrow is bound only for its click and gets no activity field.
        backView = Utils.findRequiredView(rootView, R.id.iv_back, "method 'onClickView'");
        backView.setOnClickListener(new NetworkDiagnosticClickListener(activity,3));
    }

    /**
     * Views that carry click listeners set by this binding: refresh, next, back and back home.
     */
    public final View refreshView;
    public final View nextView;
    public final View backView;
    public final View backHomeView;


}
