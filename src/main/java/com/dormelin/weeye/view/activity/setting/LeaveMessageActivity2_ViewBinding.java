/*
 * Binds each view of LeaveMessageActivity2 by looking up its id in the given root view and
 * assigning it to the matching field of the activity. The base binding runs first, then the fields
 * of this screen. In ButterKnife, the findRequired calls throw when an id is missing, and the
 * quoted field string is used in that error message.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.SwitchButton;

public class LeaveMessageActivity2_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Runs when the activity's view tree is bound; every lookup below uses view as the search
     * root.
     */
    public LeaveMessageActivity2_ViewBinding(LeaveMessageActivity2 leaveMessageActivity2, View view) {
        super(leaveMessageActivity2, view);
        // findRequiredViewAsType does the lookup and the cast in one call, where the other lines
        // combine findRequiredView with castView.
        leaveMessageActivity2.iv_center = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_center, "field 'iv_center'", ImageView.class);
        leaveMessageActivity2.tvRecordTips = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_record_tips, "field 'tvRecordTips'"), R.id.tv_record_tips, "field 'tvRecordTips'", TextView.class);
        leaveMessageActivity2.tvRecordTime = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_record_time, "field 'tvRecordTime'"), R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
        leaveMessageActivity2.rpb_countdown = (RoundProgressBar) Utils.castView(Utils.findRequiredView(view, R.id.rpb_countdown, "field 'rpb_countdown'"), R.id.rpb_countdown, "field 'rpb_countdown'", RoundProgressBar.class);
        leaveMessageActivity2.rv_standard_voice = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rv_standard_voice, "field 'rv_standard_voice'"), R.id.rv_standard_voice, "field 'rv_standard_voice'", RecyclerView.class);
        leaveMessageActivity2.rv_custom_voice = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.rv_custom_voice, "field 'rv_custom_voice'"), R.id.rv_custom_voice, "field 'rv_custom_voice'", RecyclerView.class);
        leaveMessageActivity2.btn_add_message = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.btn_add_message, "field 'btn_add_message'"), R.id.btn_add_message, "field 'btn_add_message'", TextView.class);
        // ll_record, v_dismiss and layout_response_time are declared as plain View, so they are
        // assigned without any cast.
        leaveMessageActivity2.ll_record = Utils.findRequiredView(view, R.id.ll_record, "field 'll_record'");
        leaveMessageActivity2.v_dismiss = Utils.findRequiredView(view, R.id.v_dismiss, "field 'v_dismiss'");
        leaveMessageActivity2.switch_smart_reply = (SwitchButton) Utils.castView(Utils.findRequiredView(view, R.id.switch_smart_reply, "field 'switch_smart_reply'"), R.id.switch_smart_reply, "field 'switch_smart_reply'", SwitchButton.class);
        leaveMessageActivity2.tv_duration_value = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_duration_value, "field 'tv_duration_value'"), R.id.tv_duration_value, "field 'tv_duration_value'", TextView.class);
        leaveMessageActivity2.tv_custom_count = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_custom_count, "field 'tv_custom_count'"), R.id.tv_custom_count, "field 'tv_custom_count'", TextView.class);
        leaveMessageActivity2.layout_response_time = Utils.findRequiredView(view, R.id.layout_response_time, "field 'layout_response_time'");
    }
}
