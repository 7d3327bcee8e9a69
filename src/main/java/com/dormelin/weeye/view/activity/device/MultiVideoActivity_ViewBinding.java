/*
 * Binds the activity's layout into its fields by resource id and wires three views to the
 * activity's single click handler. The constructor looks up each view in the given root, casts it
 * to the field's type and stores it on the target activity. The three click sources are also kept
 * in this binding's final fields. Any missing id or wrong view type throws during construction, so
 * the layout must contain every id used here.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.PTZRoundView;

import butterknife.internal.Utils;

public class MultiVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the view that got a click listener in the constructor. It is assigned once and never
     * replaced.
     */
    public final View tvCloudPClickView;
    /**
     * Holds the landscape-suffixed view that forwards clicks. It is set alongside its activity
     * field.
     */
    public final View ivCloudLClickView;
    /**
     * Holds the view that only forwards clicks and has no activity field. This reference is the
     * binding's only handle on it.
     */
    public final View backClickView;

    /**
     * Field and listener order follows the layout lookups. The target must declare every assigned
     * field with a type that each cast result fits.
     */
    public MultiVideoActivity_ViewBinding(MultiVideoActivity target, View source) {
        super(target, source);
        // Stored as the plain View returned by the lookup, so no cast is done and any view type is
        // accepted.
        target.ll_preview = Utils.findRequiredView(source, R.id.ll_preview, "field 'll_preview'");
        // The field name and layout id differ. Only the id must exist in the layout, and the
        // quoted text just labels the error message.
        target.ll_tool_p = Utils.castView(Utils.findRequiredView(source, R.id.bottomLayout, "field 'll_tool_p'"), R.id.bottomLayout, "field 'll_tool_p'", LinearLayout.class);
        target.bottomSnap = Utils.castView(Utils.findRequiredView(source, R.id.bottom_snop, "field 'bottomSnap'"), R.id.bottom_snop, "field 'bottomSnap'", TextView.class);
        target.bottomRecord = Utils.castView(Utils.findRequiredView(source, R.id.bottom_record, "field 'bottomRecord'"), R.id.bottom_record, "field 'bottomRecord'", TextView.class);
        target.bottomCall = Utils.castView(Utils.findRequiredView(source, R.id.bottom_pronunciation, "field 'bottomCall'"), R.id.bottom_pronunciation, "field 'bottomCall'", TextView.class);
        target.bottomVoice = Utils.castView(Utils.findRequiredView(source, R.id.bottom_voice, "field 'bottomVoice'"), R.id.bottom_voice, "field 'bottomVoice'", TextView.class);
        target.bottomEnlarge = Utils.castView(Utils.findRequiredView(source, R.id.bottom_enlarge, "field 'bottomEnlarge'"), R.id.bottom_enlarge, "field 'bottomEnlarge'", TextView.class);
        target.ivLandBack = Utils.castView(Utils.findRequiredView(source, R.id.iv_land_back, "field 'ivLandBack'"), R.id.iv_land_back, "field 'ivLandBack'", ImageView.class);
        target.layout_cloud_p = Utils.castView(Utils.findRequiredView(source, R.id.layout_cloud_p, "field 'layout_cloud_p'"), R.id.layout_cloud_p, "field 'layout_cloud_p'", LinearLayout.class);
        // The message names both the field and the method, because this one view fills a field and
        // is a click source, so a missing id reports both uses.
        View tvCloudPView = Utils.findRequiredView(source, R.id.tv_cloud_p, "field 'tv_cloud_p' and method 'onClickView'");
        target.tv_cloud_p = Utils.castView(tvCloudPView, R.id.tv_cloud_p, "field 'tv_cloud_p'", TextView.class);
        // The same looked-up view is kept here after the cast, so the field and the listener refer
        // to one object.
        tvCloudPClickView = tvCloudPView;
        // Passes the clicked view on, because the one handler serves three views and has only the
        // view to tell them apart.
        tvCloudPView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClickView(v);
            }
        });
        target.rl_cloud_control_p = Utils.castView(Utils.findRequiredView(source, R.id.rl_cloud_control_p, "field 'rl_cloud_control_p'"), R.id.rl_cloud_control_p, "field 'rl_cloud_control_p'", RelativeLayout.class);
        // Cast to the base library's round control view. A plain view at this id makes the cast
        // throw.
        target.rv_cloud_p = Utils.castView(Utils.findRequiredView(source, R.id.rv_cloud_p, "field 'rv_cloud_p'"), R.id.rv_cloud_p, "field 'rv_cloud_p'", PTZRoundView.class);
        target.rl_cloud_control = Utils.castView(Utils.findRequiredView(source, R.id.rl_cloud_control, "field 'rl_cloud_control'"), R.id.rl_cloud_control, "field 'rl_cloud_control'", RelativeLayout.class);
        target.rv_cloud = Utils.castView(Utils.findRequiredView(source, R.id.rv_cloud, "field 'rv_cloud'"), R.id.rv_cloud, "field 'rv_cloud'", PTZRoundView.class);
        target.ll_tool_l = Utils.castView(Utils.findRequiredView(source, R.id.ll_tool_l, "field 'll_tool_l'"), R.id.ll_tool_l, "field 'll_tool_l'", LinearLayout.class);
        target.iv_record_l = Utils.castView(Utils.findRequiredView(source, R.id.iv_record_l, "field 'iv_record_l'"), R.id.iv_record_l, "field 'iv_record_l'", ImageView.class);
        target.iv_snap_l = Utils.castView(Utils.findRequiredView(source, R.id.iv_snap_l, "field 'iv_snap_l'"), R.id.iv_snap_l, "field 'iv_snap_l'", ImageView.class);
        target.iv_pronunciation_l = Utils.castView(Utils.findRequiredView(source, R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'"), R.id.iv_pronunciation_l, "field 'iv_pronunciation_l'", ImageView.class);
        target.iv_voice_l = Utils.castView(Utils.findRequiredView(source, R.id.iv_voice_l, "field 'iv_voice_l'"), R.id.iv_voice_l, "field 'iv_voice_l'", ImageView.class);
        // Like the earlier click source, this lookup serves both a field and the click handler.
        View ivCloudLView = Utils.findRequiredView(source, R.id.iv_cloud_l, "field 'iv_cloud_l' and method 'onClickView'");
        target.iv_cloud_l = Utils.castView(ivCloudLView, R.id.iv_cloud_l, "field 'iv_cloud_l'", ImageView.class);
        ivCloudLClickView = ivCloudLView;
        ivCloudLView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClickView(v);
            }
        });
        // The field is named tv_model_l but the id is tv_mode_l. The id is what the layout must
        // define.
        target.tv_model_l = Utils.castView(Utils.findRequiredView(source, R.id.tv_mode_l, "field 'tv_model_l'"), R.id.tv_mode_l, "field 'tv_model_l'", TextView.class);
        target.iv_reduce_l = Utils.castView(Utils.findRequiredView(source, R.id.iv_reduce_l, "field 'iv_reduce_l'"), R.id.iv_reduce_l, "field 'iv_reduce_l'", ImageView.class);
        target.layoutGuide = Utils.castView(Utils.findRequiredView(source, R.id.layout_guide, "field 'layoutGuide'"), R.id.layout_guide, "field 'layoutGuide'", RelativeLayout.class);
        // Cast to CheckBox, so the layout element at this id must be a CheckBox or a subclass.
        target.noLongerShow = Utils.castView(Utils.findRequiredView(source, R.id.chk_no_longer_show, "field 'noLongerShow'"), R.id.chk_no_longer_show, "field 'noLongerShow'", CheckBox.class);
        target.btnGuideClose = Utils.castView(Utils.findRequiredView(source, R.id.btn_guide_close, "field 'btnGuideClose'"), R.id.btn_guide_close, "field 'btnGuideClose'", TextView.class);
        // Only a listener is attached here. No activity field is set, so the message names the
        // method alone.
        backClickView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
        backClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same handler as the other two click sources, receiving this view as its
                // argument.
                target.onClickView(v);
            }
        });
    }

}
