/*
 * Binds the cloud playback fragment's layout views to its fields after the parent SD playback
 * binding has run, and wires one click listener. The constructor looks up each required view by
 * resource ID in the source view and casts it to the field's type. Butter Knife's required lookup
 * throws when an ID is absent, and its cast throws when the view has the wrong type, so the layout
 * must contain every one of these views with the matching classes. The open-cloud text view is
 * also kept in openCloudView, the instance that holds the click listener.
 */
package com.dormelin.weeye.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.fenrofen.base.view.ruler.RulerView;
import com.dormelin.weeye.view.fragment.PlaybackSdFragment_ViewBinding;

import butterknife.internal.Utils;

public class PlaybackCloudNewBlackFragment_ViewBinding extends PlaybackSdFragment_ViewBinding {

    /**
     * Holds the same view object that is assigned to target.tv_open_cloud, the one that receives
     * the click listener below.
     */
    public final View openCloudView;

    public PlaybackCloudNewBlackFragment_ViewBinding(PlaybackCloudNewBlackFragment target, View source) {
        // Runs first so the inherited SD playback fields are bound before the cloud-specific ones
        // are looked up in the same source view.
        super(target, source);
        target.cloudFeaturesLl = Utils.findRequiredViewAsType(source, R.id.ll_cloud_features, "field 'cloudFeaturesLl'", LinearLayout.class);
        target.rlCloudStatus = Utils.castView(Utils.findRequiredView(source, R.id.rl_cloud_status, "field 'rlCloudStatus'"), R.id.rl_cloud_status, "field 'rlCloudStatus'", RelativeLayout.class);
        target.tv_cloud_des = Utils.castView(Utils.findRequiredView(source, R.id.tv_cloud_des, "field 'tv_cloud_des'"), R.id.tv_cloud_des, "field 'tv_cloud_des'", TextView.class);
        // Looked up once and reused for both the field and the listener, which is why its
        // description string names both the field and the onCloudClick method.
        View view = Utils.findRequiredView(source, R.id.tv_open_cloud, "field 'tv_open_cloud' and method 'onCloudClick'");
        target.tv_open_cloud = Utils.castView(view, R.id.tv_open_cloud, "field 'tv_open_cloud'", TextView.class);
        openCloudView = view;
        // Clicks are handled by an ActivityClickDispatcher built with the target fragment and the
        // fixed code 21.
        openCloudView.setOnClickListener(new ActivityClickDispatcher(target, 21));
        target.curAlarmMsgDateTv = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'curAlarmMsgDateTv'"), R.id.tv_date, "field 'curAlarmMsgDateTv'", TextView.class);
        target.alarmMsgRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.alarm_msg_recyclerview, "field 'alarmMsgRecyclerView'"), R.id.alarm_msg_recyclerview, "field 'alarmMsgRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rl_cloud_con = Utils.castView(Utils.findRequiredView(source, R.id.rl_cloud_con, "field 'rl_cloud_con'"), R.id.rl_cloud_con, "field 'rl_cloud_con'", RelativeLayout.class);
        // Bound as a plain View with no cast, so any view type under rl_bottom is accepted.
        target.bottomV = Utils.findRequiredView(source, R.id.rl_bottom, "field 'bottomV'");
        target.cardView = Utils.castView(Utils.findRequiredView(source, R.id.cv_promotion_card, "field 'cardView'"), R.id.cv_promotion_card, "field 'cardView'", CardView.class);
        target.rlCardView = Utils.castView(Utils.findRequiredView(source, R.id.rl_promotion_card, "field 'rlCardView'"), R.id.rl_promotion_card, "field 'rlCardView'", ConstraintLayout.class);
        target.ivDelete = Utils.castView(Utils.findRequiredView(source, R.id.iv_card_delete, "field 'ivDelete'"), R.id.iv_card_delete, "field 'ivDelete'", ImageView.class);
        // The field name differs from its resource name here: tr_playback is bound to tr_line and
        // must be a RulerView.
        target.tr_playback =  Utils.castView(Utils.findRequiredView(source, R.id.tr_line, "field 'tr_playback'"), R.id.tr_line, "field 'tr_playback'", RulerView.class);
    }

}
