/*
 * Butterknife binding that fills the view fields of IntercomSettingActivity from the inflated
 * layout once the base class has bound its own. It sets the preview and video containers, the
 * loading and reconnect indicators, the microphone and speaker controls, the intercom button and
 * label, the password row, the small video view and two mic spinners. Each lookup throws if its id
 * is missing or its view has another type, so the layout must contain every id used here.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.ChrysanthemumView;

import butterknife.internal.Utils;

public class IntercomSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    public IntercomSettingActivity_ViewBinding(IntercomSettingActivity intercomSettingActivity, View view) {
        super(intercomSettingActivity, view);
        // ll_preview is kept as a plain View, so it is only looked up and not cast.
        intercomSettingActivity.ll_preview = Utils.findRequiredView(view, R.id.ll_preview, "field 'll_preview'");
        intercomSettingActivity.ll_video_view = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_video_view, "field 'll_video_view'"), R.id.ll_video_view, "field 'll_video_view'", LinearLayout.class);
        // The loading spinner is the base library's ChrysanthemumView, so the layout must use that
        // class for loading_view.
        intercomSettingActivity.loading_view = (ChrysanthemumView) Utils.castView(Utils.findRequiredView(view, R.id.loading_view, "field 'loading_view'"), R.id.loading_view, "field 'loading_view'", ChrysanthemumView.class);
        // Text for loading progress; the field name differs from the id tv_loading_progress.
        intercomSettingActivity.tvProgress = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_loading_progress, "field 'tvProgress'"), R.id.tv_loading_progress, "field 'tvProgress'", TextView.class);
        intercomSettingActivity.tvReconnectionDes = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_reconnection_des, "field 'tvReconnectionDes'"), R.id.tv_reconnection_des, "field 'tvReconnectionDes'", TextView.class);
        // tvSleep is bound from id text_sleep, again a field name that differs from its id.
        intercomSettingActivity.tvSleep = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.text_sleep, "field 'tvSleep'"), R.id.text_sleep, "field 'tvSleep'", TextView.class);
        intercomSettingActivity.btn_refresh = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.btn_refresh, "field 'btn_refresh'"), R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
        intercomSettingActivity.img_black = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.img_black, "field 'img_black'"), R.id.img_black, "field 'img_black'", ImageView.class);
        // Microphone row: an icon, a SeekBar, a value label and start and end labels.
        intercomSettingActivity.ivMic = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_microphone, "field 'ivMic'"), R.id.iv_microphone, "field 'ivMic'", ImageView.class);
        intercomSettingActivity.sbMic = (SeekBar) Utils.castView(Utils.findRequiredView(view, R.id.sb_microphone, "field 'sbMic'"), R.id.sb_microphone, "field 'sbMic'", SeekBar.class);
        intercomSettingActivity.volMic = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.volume_microphone, "field 'volMic'"), R.id.volume_microphone, "field 'volMic'", TextView.class);
        intercomSettingActivity.startMic = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.start_microphone, "field 'startMic'"), R.id.start_microphone, "field 'startMic'", TextView.class);
        intercomSettingActivity.endMic = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.end_microphone, "field 'endMic'"), R.id.end_microphone, "field 'endMic'", TextView.class);
        // Speaker row, laid out like the microphone row with the same five view types.
        intercomSettingActivity.ivSpk = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_speaker, "field 'ivSpk'"), R.id.iv_speaker, "field 'ivSpk'", ImageView.class);
        intercomSettingActivity.sbSpk = (SeekBar) Utils.castView(Utils.findRequiredView(view, R.id.sb_speaker, "field 'sbSpk'"), R.id.sb_speaker, "field 'sbSpk'", SeekBar.class);
        intercomSettingActivity.volSpk = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.volume_speaker, "field 'volSpk'"), R.id.volume_speaker, "field 'volSpk'", TextView.class);
        intercomSettingActivity.startSpk = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.start_speaker, "field 'startSpk'"), R.id.start_speaker, "field 'startSpk'", TextView.class);
        intercomSettingActivity.endSpk = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.end_speaker, "field 'endSpk'"), R.id.end_speaker, "field 'endSpk'", TextView.class);
        // tvTime is bound from id tv_time.
        intercomSettingActivity.tvTime = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
        // Intercom icon and its text label.
        intercomSettingActivity.ivIntercom = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.iv_intercom, "field 'ivIntercom'"), R.id.iv_intercom, "field 'ivIntercom'", ImageView.class);
        intercomSettingActivity.tvIntercom = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tv_intercom, "field 'tvIntercom'"), R.id.tv_intercom, "field 'tvIntercom'", TextView.class);
        // Password row container, a LinearLayout.
        intercomSettingActivity.ll_input_pwd = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_input_pwd, "field 'll_input_pwd'"), R.id.ll_input_pwd, "field 'll_input_pwd'", LinearLayout.class);
        // A second, smaller video container besides ll_video_view.
        intercomSettingActivity.small_video_view = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.small_video_view, "field 'small_video_view'"), R.id.small_video_view, "field 'small_video_view'", LinearLayout.class);
        // The two mic spinners are AppCompatSpinner, so the layout must declare that class and not
        // a plain Spinner.
        intercomSettingActivity.spinnerMicPresetScene = (AppCompatSpinner) Utils.castView(Utils.findRequiredView(view, R.id.spinner_mic_preset_scene, "field 'spinnerMicPresetScene'"), R.id.spinner_mic_preset_scene, "field 'spinnerMicPresetScene'", AppCompatSpinner.class);
        intercomSettingActivity.spinnerMicLowLatencyMode = (AppCompatSpinner) Utils.castView(Utils.findRequiredView(view, R.id.spinner_mic_low_latency_mode, "field 'spinnerMicLowLatencyMode'"), R.id.spinner_mic_low_latency_mode, "field 'spinnerMicLowLatencyMode'", AppCompatSpinner.class);
    }
}
