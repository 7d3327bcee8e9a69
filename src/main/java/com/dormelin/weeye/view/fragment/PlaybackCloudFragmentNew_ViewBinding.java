/*
 * Runs the superclass binding first, then looks up each of this fragment's views in the source
 * view by its resource id and stores it in the matching field of the target. Typed lookups are
 * cast to the field's class. Only tv_open_cloud also gets a click listener, set right after its
 * lookup so the field is already filled.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;
import com.elvifen.module_add_device.view.ActivityClickDispatcher;
import com.velrizo.smarteye.R;

/**
 * Binds PlaybackCloudFragmentNew's views by id, in the form of the project's other ButterKnife bindings; each
 * lookup is required.
 */
public class PlaybackCloudFragmentNew_ViewBinding extends PlaybackSdFragment_ViewBinding {
    public PlaybackCloudFragmentNew_ViewBinding(PlaybackCloudFragmentNew target, View source) {
        // The superclass constructor binds the fields inherited from PlaybackSdFragment before
        // this class adds its own lookups on the same source view.
        super(target, source);
        // findRequiredViewAsType finds the id under source and casts the view to the given class;
        // the quoted text names the field in the exception thrown when the id is absent or the
        // view has another type.
        target.alarmMsgRecyclerView = Utils.findRequiredViewAsType(source, R.id.alarm_msg_recyclerview, "field 'alarmMsgRecyclerView'", RecyclerView.class);
        target.rlCloudStatus = Utils.findRequiredViewAsType(source, R.id.rl_cloud_status, "field 'rlCloudStatus'", RelativeLayout.class);
        target.tv_cloud_des = Utils.findRequiredViewAsType(source, R.id.tv_cloud_des, "field 'tv_cloud_des'", TextView.class);
        // The description also names onCloudClick, because this view carries the class's only
        // click binding.
        target.tv_open_cloud = Utils.findRequiredViewAsType(source, R.id.tv_open_cloud, "field 'tv_open_cloud' and method 'onCloudClick'", TextView.class);
        // Kind 17 routes the click to onCloudClick, as PlaybackCloudNewBlackFragment's binding does with 21.
        target.tv_open_cloud.setOnClickListener(new ActivityClickDispatcher(target, 17));
        target.rl_cloud_con = Utils.findRequiredViewAsType(source, R.id.rl_cloud_con, "field 'rl_cloud_con'", RelativeLayout.class);
        target.cloudFeaturesLl = Utils.findRequiredViewAsType(source, R.id.ll_cloud_features, "field 'cloudFeaturesLl'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // findRequiredView returns a plain View with no cast, so this field, like
        // layoutAiSummaryDes and layout_ai_summary below, must accept a View.
        target.bottomV = Utils.findRequiredView(source, R.id.bottom_v, "field 'bottomV'");
        target.curAlarmMsgDateTv = Utils.findRequiredViewAsType(source, R.id.cur_alarm_msg_date_tv, "field 'curAlarmMsgDateTv'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.rlCardView = Utils.findRequiredViewAsType(source, R.id.rl_card_view, "field 'rlCardView'", ConstraintLayout.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        target.iv_ai_summary = Utils.findRequiredViewAsType(source, R.id.iv_ai_summary, "field 'iv_ai_summary'", ImageView.class);
        target.tvAiSummary = Utils.findRequiredViewAsType(source, R.id.tvAiSummary, "field 'tvAiSummary'", TextView.class);
        target.layoutAiSummaryDes = Utils.findRequiredView(source, R.id.layoutAiSummaryDes, "field 'layoutAiSummaryDes'");
        target.layout_ai_summary = Utils.findRequiredView(source, R.id.layout_ai_summary, "field 'layout_ai_summary'");
        target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tvGuide, "field 'tvGuide'", TextView.class);
        target.ivAiSummaryDelete = Utils.findRequiredViewAsType(source, R.id.ivAiSummaryDelete, "field 'ivAiSummaryDelete'", ImageView.class);
        // Lookups run in this order, so a missing id stops the constructor there and leaves the
        // fields after it unset.
        target.unlock_ai_summary = Utils.findRequiredViewAsType(source, R.id.unlock_ai_summary, "field 'unlock_ai_summary'", ImageView.class);
    }
}
