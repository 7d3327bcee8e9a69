/*
 * Binds ZaldaVoActivity's views by resource id into the activity's matching fields, then wires
 * seven clickable views to ZaldaVoClickListener instances. Lookups use Butter Knife's Utils.
 * Required lookups throw when an id is absent, and castView throws when the found view is not the
 * stated class, so a layout lacking any id here or using another widget type fails during binding
 * rather than at first use. The seven clickable views are also kept in this binding's final
 * fields. Accept, refuse and hang up get no activity field at all.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velrizo.smarteye.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.LoadingView;
import com.fenrofen.base.view.widget.LockSwitchProgressBar;
import com.fenrofen.base.view.widget.PreviewMultipleTextureMotionLayout;

import butterknife.internal.Utils;

public class ZaldaVoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Each holds the uncast view that received a listener and is assigned exactly once, in the
     * constructor.
     */
    public final View refreshView;
    public final View callCallView;
    public final View messageView;
    public final View voiceMailView;
    public final View acceptView;
    public final View refuseView;
    public final View hangupView;

    /**
     * view is the root searched for every id below; since none of these lookups tolerates a
     * missing view, the layout must already contain all of them.
     */
    public ZaldaVoActivity_ViewBinding(final ZaldaVoActivity zaldaVoActivity, View view) {
        // The superclass receives the same activity and root before any field here is assigned.
        super(zaldaVoActivity, view);
        // findRequiredViewAsType does the lookup and the cast in one call; the quoted text only
        // feeds the exception message.
        zaldaVoActivity.sdvPreviewImage = (SimpleDraweeView) Utils.findRequiredViewAsType(view, R.id.sdv_preview_image, "field 'sdvPreviewImage'", SimpleDraweeView.class);
        // Later lines split the same work into findRequiredView then castView, repeating the id
        // and text, with the same single check per view.
        zaldaVoActivity.sdvPairPreviewImage = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.sdv_pair_preview_image, "field 'sdvPairPreviewImage'"), R.id.sdv_pair_preview_image, "field 'sdvPairPreviewImage'", SimpleDraweeView.class);
        zaldaVoActivity.sdvPairPreviewImageExtra = (SimpleDraweeView) Utils.castView(Utils.findRequiredView(view, R.id.sdv_pair_preview_image_extra, "field 'sdvPairPreviewImageExtra'"), R.id.sdv_pair_preview_image_extra, "field 'sdvPairPreviewImageExtra'", SimpleDraweeView.class);
        // The field name differs from the id, so ivIxneLix is filled from iv_voice_bell and
        // renaming either side must keep that pairing.
        zaldaVoActivity.ivIxneLix = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_voice_bell, "field 'ivIxneLix'"), R.id.iv_voice_bell, "field 'ivIxneLix'", ImageView.class);
        zaldaVoActivity.tvBellName = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_bell_name, "field 'tvBellName'"), R.id.tv_bell_name, "field 'tvBellName'", TextView.class);
        zaldaVoActivity.tvBellNameFullScreen = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_bell_name_full_screen, "field 'tvBellNameFullScreen'"), R.id.tv_bell_name_full_screen, "field 'tvBellNameFullScreen'", TextView.class);
        zaldaVoActivity.tvStatus = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'", TextView.class);
        zaldaVoActivity.layoutCalling = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_calling, "field 'layoutCalling'"), R.id.layout_calling, "field 'layoutCalling'", LinearLayout.class);
        zaldaVoActivity.pairPreview = (CardView) Utils.castView(Utils.findRequiredView(view, R.id.pair_preview, "field 'pairPreview'"), R.id.pair_preview, "field 'pairPreview'", CardView.class);
        // surfaceMotionLayout comes from preview_content_layout, which must be a
        // PreviewMultipleTextureMotionLayout or castView throws.
        zaldaVoActivity.surfaceMotionLayout = (PreviewMultipleTextureMotionLayout) Utils.castView(Utils.findRequiredView(view, R.id.preview_content_layout, "field 'surfaceMotionLayout'"), R.id.preview_content_layout, "field 'surfaceMotionLayout'", PreviewMultipleTextureMotionLayout.class);
        zaldaVoActivity.cwPreview = (CardView) Utils.castView(Utils.findRequiredView(view, R.id.cw_preview, "field 'cwPreview'"), R.id.cw_preview, "field 'cwPreview'", CardView.class);
        zaldaVoActivity.layoutPreview = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_preview, "field 'layoutPreview'"), R.id.layout_preview, "field 'layoutPreview'", RelativeLayout.class);
        zaldaVoActivity.layoutPairPreview = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_pair_preview, "field 'layoutPairPreview'"), R.id.layout_pair_preview, "field 'layoutPairPreview'", RelativeLayout.class);
        // anchorView is bound to rl_anchor, another pairing where field and id names differ.
        zaldaVoActivity.anchorView = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.rl_anchor, "field 'anchorView'"), R.id.rl_anchor, "field 'anchorView'", RelativeLayout.class);
        zaldaVoActivity.layoutPreviewPlay = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_preview_play, "field 'layoutPreviewPlay'"), R.id.layout_preview_play, "field 'layoutPreviewPlay'", RelativeLayout.class);
        zaldaVoActivity.layoutPairPreviewPlay = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_pair_preview_play, "field 'layoutPairPreviewPlay'"), R.id.layout_pair_preview_play, "field 'layoutPairPreviewPlay'", RelativeLayout.class);
        zaldaVoActivity.layoutPreviewSurface = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_preview_surface, "field 'layoutPreviewSurface'"), R.id.layout_preview_surface, "field 'layoutPreviewSurface'", LinearLayout.class);
        zaldaVoActivity.loadingView = (LoadingView) Utils.castView(Utils.findRequiredView(view, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
        zaldaVoActivity.pairLoadingView = (LoadingView) Utils.castView(Utils.findRequiredView(view, R.id.pair_loading_view, "field 'pairLoadingView'"), R.id.pair_loading_view, "field 'pairLoadingView'", LoadingView.class);
        // The description names both the field and the click method, so a missing iv_refresh
        // reports both uses in one error.
        View view1 = Utils.findRequiredView(view, R.id.iv_refresh, "field 'ivRefresh' and method 'onClickView'");
        zaldaVoActivity.ivRefresh = (ImageView) Utils.castView(view1, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        // The uncast View is kept instead of ivRefresh, though both refer to the same object.
        this.refreshView = view1;
        // Each clickable view gets a ZaldaVoClickListener whose integer routes to a branch of
        // onClickView: 0 refresh, 1 call, 2 message, 3 voice mail, 4 accept, 5 refuse, 6 hang up.
        // Changing a number changes which action fires.
        view1.setOnClickListener(new ZaldaVoClickListener(zaldaVoActivity, 0));
        // The pair refresh image is bound but gets no listener in this binding, unlike iv_refresh.
        zaldaVoActivity.ivPairRefresh = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_pair_refresh, "field 'ivPairRefresh'"), R.id.iv_pair_refresh, "field 'ivPairRefresh'", ImageView.class);
        zaldaVoActivity.layoutStatus = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_status, "field 'layoutStatus'"), R.id.layout_status, "field 'layoutStatus'", LinearLayout.class);
        zaldaVoActivity.tvVoiceStatus = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_voice_status, "field 'tvVoiceStatus'"), R.id.tv_voice_status, "field 'tvVoiceStatus'", TextView.class);
        zaldaVoActivity.layoutSpeak = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.layout_speak, "field 'layoutSpeak'"), R.id.layout_speak, "field 'layoutSpeak'", LinearLayout.class);
        // The talk and mute checkboxes are only bound here; this binding attaches no change
        // listener to them.
        zaldaVoActivity.cbxTalk = (CheckBox) Utils.castView(Utils.findRequiredView(view, R.id.cbx_talk, "field 'cbxTalk'"), R.id.cbx_talk, "field 'cbxTalk'", CheckBox.class);
        zaldaVoActivity.cbxMute = (CheckBox) Utils.castView(Utils.findRequiredView(view, R.id.cbx_mute, "field 'cbxMute'"), R.id.cbx_mute, "field 'cbxMute'", CheckBox.class);
        // One lookup again supplies the activity field, the binding field and the listener target.
        View view2 = Utils.findRequiredView(view, R.id.layout_call_call, "field 'layoutCallCall' and method 'onClickView'");
        zaldaVoActivity.layoutCallCall = (RelativeLayout) Utils.castView(view2, R.id.layout_call_call, "field 'layoutCallCall'", RelativeLayout.class);
        this.callCallView = view2;
        view2.setOnClickListener(new ZaldaVoClickListener(zaldaVoActivity, 1));
        zaldaVoActivity.ivCallCall = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_call_call, "field 'ivCallCall'"), R.id.iv_call_call, "field 'ivCallCall'", ImageView.class);
        zaldaVoActivity.tvCallCall = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_call_call, "field 'tvCallCall'"), R.id.tv_call_call, "field 'tvCallCall'", TextView.class);
        zaldaVoActivity.tvSpeakTime = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_speak_time, "field 'tvSpeakTime'"), R.id.tv_speak_time, "field 'tvSpeakTime'", TextView.class);
        // btnMessage must be an ImageView, and the listener goes on the same object stored in
        // messageView.
        View view3 = Utils.findRequiredView(view, R.id.btn_message, "field 'btnMessage' and method 'onClickView'");
        zaldaVoActivity.btnMessage = (ImageView) Utils.castView(view3, R.id.btn_message, "field 'btnMessage'", ImageView.class);
        this.messageView = view3;
        view3.setOnClickListener(new ZaldaVoClickListener(zaldaVoActivity, 2));
        // layoutVoiceMail and rl_voice_mail are stored as plain Views, so no cast or type check is
        // done for them.
        zaldaVoActivity.layoutVoiceMail = Utils.findRequiredView(view, R.id.layout_voice_mail, "field 'layoutVoiceMail'");
        zaldaVoActivity.rl_voice_mail = Utils.findRequiredView(view, R.id.rl_voice_mail, "field 'rl_voice_mail'");
        // iv_voice_mail is stored uncast too, and that same View becomes voiceMailView and takes
        // the listener, so the activity and this binding share one object.
        View view4 = Utils.findRequiredView(view, R.id.iv_voice_mail, "field 'iv_voice_mail' and method 'onClickView'");
        zaldaVoActivity.iv_voice_mail = view4;
        this.voiceMailView = view4;
        view4.setOnClickListener(new ZaldaVoClickListener(zaldaVoActivity, 3));
        // snapPlayView comes from iv_snap_shot and must be an ImageSwitcher.
        zaldaVoActivity.snapPlayView = (ImageSwitcher) Utils.castView(Utils.findRequiredView(view, R.id.iv_snap_shot, "field 'snapPlayView'"), R.id.iv_snap_shot, "field 'snapPlayView'", ImageSwitcher.class);
        // ll_sound_touch and ll_relay are plain Views with no type check, like the voice-mail
        // layouts.
        zaldaVoActivity.ll_sound_touch = Utils.findRequiredView(view, R.id.ll_sound_touch, "field 'll_sound_touch'");
        zaldaVoActivity.ll_relay = Utils.findRequiredView(view, R.id.ll_relay, "field 'll_relay'");
        zaldaVoActivity.iv_relay = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_relay, "field 'iv_relay'"), R.id.iv_relay, "field 'iv_relay'", ImageView.class);
        zaldaVoActivity.ll_cloud_encrypted = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_cloud_encrypted, "field 'll_cloud_encrypted'"), R.id.ll_cloud_encrypted, "field 'll_cloud_encrypted'", LinearLayout.class);
        // btn_lock_switch must be the custom LockSwitchProgressBar; any other widget under that id
        // makes castView throw.
        zaldaVoActivity.btn_lock_switch = (LockSwitchProgressBar) Utils.castView(Utils.findRequiredView(view, R.id.btn_lock_switch, "field 'btn_lock_switch'"), R.id.btn_lock_switch, "field 'btn_lock_switch'", LockSwitchProgressBar.class);
        zaldaVoActivity.tv_lock_switch = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_lock_switch, "field 'tv_lock_switch'"), R.id.tv_lock_switch, "field 'tv_lock_switch'", TextView.class);
        // The accept slider is bound without a listener in this binding.
        zaldaVoActivity.sbAccept = (SeekBar) Utils.castView(Utils.findRequiredView(view, R.id.sb_accept_slide, "field 'sbAccept'"), R.id.sb_accept_slide, "field 'sbAccept'", SeekBar.class);
        // The description mentions only the method because btn_accept, btn_refuse and rl_hangup
        // fill no activity field; the binding's fields are the only stored references to them.
        View view5 = Utils.findRequiredView(view, R.id.btn_accept, "method 'onClickView'");
        this.acceptView = view5;
        view5.setOnClickListener(new ZaldaVoClickListener(zaldaVoActivity, 4));
        View view6 = Utils.findRequiredView(view, R.id.btn_refuse, "method 'onClickView'");
        this.refuseView = view6;
        view6.setOnClickListener(new ZaldaVoClickListener(zaldaVoActivity, 5));
        // rl_hangup is the last required lookup, so a layout lacking it fails only after every
        // earlier activity field and listener is already set.
        View view7 = Utils.findRequiredView(view, R.id.rl_hangup, "method 'onClickView'");
        this.hangupView = view7;
        view7.setOnClickListener(new ZaldaVoClickListener(zaldaVoActivity, 6));
    }
}
