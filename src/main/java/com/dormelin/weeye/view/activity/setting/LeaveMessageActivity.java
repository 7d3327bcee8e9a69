/*
 * Screen for a device's quick-reply voice messages. It shows up to three saved voices, plays or
 * deletes each one, and records new ones while the center button is held. A VoiceMailHolder
 * presenter is built with this activity, which implements the DeviceSettingListener callbacks. The
 * activity reads the presenter's guideVoices, playingIndex, canAddVoice and playing fields to draw
 * its views, and the callbacks update the screen after each device operation. onCreate creates the
 * presenter before calling onBeforeLoad and then runAfterLoad, because both read its camera info.
 * On finishing, the activity returns that camera info to the caller.
 */
package com.dormelin.weeye.view.activity.setting;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import app.device.CameraSearcher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.widget.MessageDialog;
import com.dormelin.weeye.view.activity.device.AnimationStateListener;

import java.util.List;

import app.zaldavo.ActionReceiver;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.dispatch6.DeviceSettingListener;
import app.dispatch6.VoiceMailHolder;
import permission.PermissionCallback;
import com.fenrofen.sdk.bean.VoiceMailInfo;

@Route(path = "/app/device/set/leave/activity")
public class LeaveMessageActivity extends BaseActivity implements DeviceSettingListener {

    /**
     * The row views, name labels and play icons line up by index with presenter.guideVoices, so
     * row i always shows voice i. The presenter's list must hold at most three entries, because
     * refreshVoiceList indexes these lists directly.
     */
    @BindViews({R.id.layout_custom_voice1, R.id.layout_custom_voice2, R.id.layout_custom_voice3})
    public List<View> layoutCustomVoice;
    @BindViews({R.id.tv_name_custom_voice1, R.id.tv_name_custom_voice2, R.id.tv_name_custom_voice3})
    public List<TextView> tvNameCustomVoice;
    @BindViews({R.id.sdv_play_custom_voice1, R.id.sdv_play_custom_voice2, R.id.sdv_play_custom_voice3})
    public List<SimpleDraweeView> sdvPlayCustomVoice;
    @BindView(R.id.iv_center)
    ImageView iv_center;
    @BindView(R.id.tv_record_tips)
    TextView tvRecordTips;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.rpb_countdown)
    RoundProgressBar rpb_countdown;
    @BindView(R.id.layout_custom_voice1)
    View layoutCustomVoice1;
    @BindView(R.id.layout_custom_voice2)
    View layoutCustomVoice2;
    @BindView(R.id.layout_custom_voice3)
    View layoutCustomVoice3;
    @BindView(R.id.tv_name_custom_voice1)
    TextView tvNameCustomVoice1;
    @BindView(R.id.tv_name_custom_voice2)
    TextView tvNameCustomVoice2;
    @BindView(R.id.tv_name_custom_voice3)
    TextView tvNameCustomVoice3;

    /**
     * This one receiver is registered for both screen-off and user-present broadcasts in
     * onBeforeLoad. A single unregisterReceiver call in onDestroy removes both registrations.
     */
    public final ActionReceiver screenReceiver = new ActionReceiver(this, 17);
    /**
     * The flag is set only after registration, so onDestroy skips unregistering when onBeforeLoad
     * finished early for missing camera info.
     */
    public boolean receiverRegistered = false;
    public static final int defaultIndex = 0;
    public VoiceMailHolder presenter;
    /**
     * Grows the center button from 1.0 to 1.2 scale over 300 ms. The callbacks that end recording
     * reset the scale by hand, because ending the set leaves the button at 1.2.
     */
    public AnimatorSet recordAnimator;
    public MessageDialog inputDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message);
        ConfigUtils.setDefaultStatusBar(this);
        // Keeps the display awake for as long as this window is shown, including while the user
        // holds to record or listens to a voice.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        presenter = new VoiceMailHolder(this);
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        presenter.initArgs(this, getIntent().getExtras());
        // The page cannot work without camera info. finish() still goes through this class's
        // override, which puts the null camera info into the result.
        if (presenter.getCameraInfo() == null) {
            finish();
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, filter);

        filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, filter);
        receiverRegistered = true;
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_bell_quick_reply));
        // This check is needed because onCreate calls runAfterLoad even after onBeforeLoad has
        // called finish().
        if (presenter.getCameraInfo() == null) {
            return;
        }
        // The button starts disabled. refreshVoiceList below turns it back on only when
        // presenter.canAddVoice is set.
        iv_center.setImageResource(R.drawable.img_record_unable);
        iv_center.setEnabled(false);
        rpb_countdown.setVisibility(View.GONE);
        // The maximum is in tenths of a second. For example, a 10-second timeout gives a maximum
        // of 100.
        rpb_countdown.setMax(presenter.timeoutSeconds * 10);
        rpb_countdown.setTextSize(0);

        // Microphone permission is requested as soon as the page loads. Hold-to-record is wired to
        // the center button only once it is granted; the voice list still decides whether the
        // button is enabled.
        subscribeAfterPermission(new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                iv_center.setOnLongClickListener(new VoiceMailLongClickListener(LeaveMessageActivity.this, 0));
                iv_center.setOnTouchListener(new VoiceMailTouchListener(LeaveMessageActivity.this, 0));
            }

            @Override
            public void onPermissionDenied() {
                showToast(R.string.toast_need_permission);
            }
        }, Manifest.permission.RECORD_AUDIO);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(iv_center, "scaleX", 1.0f, 1.2f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv_center, "scaleY", 1.0f, 1.2f);

        // 创建一个动画集
        recordAnimator = new AnimatorSet();
        recordAnimator.setTarget(iv_center);
        recordAnimator.setDuration(300);
        // 设置动画集的播放方式
        recordAnimator.play(animatorX).with(animatorY);

        recordAnimator.addListener(new AnimationStateListener(1));
        refreshVoiceList();
        // These calls set all three icons to the stopped image, overriding any playing state that
        // refreshVoiceList set from presenter.playingIndex.
        setVoicePlayState(0, false);
        setVoicePlayState(1, false);
        setVoicePlayState(2, false);
        // This runs last, so every view and listener is set up before the presenter's bindDevice
        // call.
        presenter.bindDevice();
    }

    @Override
    public final void setSensitivity(int sensitivity) {
        // progress is counted in tenths of a second
        rpb_countdown.setProgress(sensitivity);
        tvRecordTime.setVisibility(View.VISIBLE);
        // Worked example: 57 gives "00:05" and 235 gives "00:23". A value of 600 or more leaves
        // the previous text unchanged.
        if (sensitivity < 10) {
            tvRecordTime.setText("00:00");
        } else if (sensitivity < 100) {
            tvRecordTime.setText("00:0" + sensitivity / 10);
        } else if (sensitivity < 600) {
            tvRecordTime.setText("00:" + sensitivity / 10);
        }
    }

    @Override
    public final void setNotifyEnabled(boolean isEnable) {
        dismissLoading();
        if (isEnable) {
            // Redraws the rows from the current list, then asks the presenter to download the
            // voice mails.
            refreshVoiceList();
            presenter.downloadVoiceMails();
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override
    public final void setRecordEnabled(boolean isEnable) {
        // Restores the idle record button: progress cleared and hidden, button enabled, scale back
        // to 1.0 and the enabled icon. On success it shows the deletion toast.
        dismissLoading();
        if (isEnable) {
            rpb_countdown.setProgress(0);
            rpb_countdown.setVisibility(View.GONE);
            iv_center.setEnabled(true);
            iv_center.setScaleX(1.0f);
            iv_center.setScaleY(1.0f);
            iv_center.setImageResource(R.drawable.img_record);
            showToast(R.string.toast_delete_success);
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override
    public final void setItemEnabled(int result, boolean isEnable) {
        // Ending the set snaps the button to its 1.2 end scale, which the scale resets below undo.
        recordAnimator.end();
        rpb_countdown.setProgress(0);
        rpb_countdown.setVisibility(View.GONE);
        tvRecordTime.setVisibility(View.GONE);
        iv_center.setScaleX(1.0f);
        iv_center.setScaleY(1.0f);
        // On success the user is asked to name the new recording. A result of 1 means the
        // recording was too short, and any other failure gets a generic toast.
        if (isEnable) {
            inputDialog = CommonUtils2.showCustomTwoButton(this, getString(R.string.alert_tips),
                    getString(R.string.device_setting_voicemail_name),
                    getString(R.string.com_ok), new SettingDialogClickListener(this, 15),
                    getString(R.string.com_cancel), new DismissDialogClickListener(3), false);
            // Caps the name at 50 characters. The view lookup is null-checked, because the dialog
            // may not contain a message field.
            EditText editText = inputDialog.findViewById(R.id.message);
            if (editText != null) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            }
        } else if (result == 1) {
            showToast(R.string.alert_record_time_short);
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override
    public final void setDuration(int playedVoiceIndex) {
        // Receives the index of the voice that stopped playing and sets that row's icon back to
        // the still image.
        setVoicePlayState(playedVoiceIndex, false);
    }

    @Override
    public final void setPirEnabled(boolean isEnable) {
        // A deletion result: on success the list is redrawn, so the deleted voice's row is hidden.
        dismissLoading();
        if (isEnable) {
            showToast(R.string.toast_delete_success);
            refreshVoiceList();
        } else {
            showToast(R.string.toast_fail);
        }

    }

    @Override
    public final void setMotionEnabled(boolean isEnable) {
        // An upload result: on success the list is redrawn, so the new voice gets a visible row.
        dismissLoading();
        if (isEnable) {
            showToast(R.string.toast_upload_word_success);
            refreshVoiceList();
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @OnClick({R.id.iv_delete_custom_voice1, R.id.iv_delete_custom_voice2, R.id.iv_delete_custom_voice3,
            R.id.sdv_play_custom_voice1, R.id.sdv_play_custom_voice2, R.id.sdv_play_custom_voice3})
    public void onViewClicked(View view) {
        // Delete buttons only open a confirmation, passing the row index and the voice id from the
        // matching guideVoices entry. Play buttons start playback in the presenter and switch that
        // row's icon to the animation at once. Buttons are reachable only on visible rows, and
        // refreshVoiceList shows a row only when its guideVoices entry exists.
        switch (view.getId()) {
            case R.id.iv_delete_custom_voice1:
                confirmDeleteVoice(0, ((VoiceMailInfo) presenter.guideVoices.get(0)).getVoiceId());
                break;
            case R.id.iv_delete_custom_voice2:
                confirmDeleteVoice(1, ((VoiceMailInfo) presenter.guideVoices.get(1)).getVoiceId());
                break;
            case R.id.iv_delete_custom_voice3:
                confirmDeleteVoice(2, ((VoiceMailInfo) presenter.guideVoices.get(2)).getVoiceId());
                break;
            case R.id.sdv_play_custom_voice1:
                presenter.playVoiceMail(0);
                setVoicePlayState(0, true);
                break;
            case R.id.sdv_play_custom_voice2:
                presenter.playVoiceMail(1);
                setVoicePlayState(1, true);
                break;
            case R.id.sdv_play_custom_voice3:
                presenter.playVoiceMail(2);
                setVoicePlayState(2, true);
                break;
        }
    }

    public final void setVoicePlayState(int index, boolean isPlay) {
        if (isPlay) {
            sdvPlayCustomVoice.get(index).setBackground(null);
            PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
            builder.setUri(Uri.parse("res://" + getPackageName() + "/2131233782"));
            builder.setAutoPlayAnimations(true);
            AbstractDraweeController controller = builder.build();
            sdvPlayCustomVoice.get(index).setController(controller);
        } else {
            sdvPlayCustomVoice.get(index).setImageURI(Uri.parse("res://" + getPackageName() + "/2131233174"));
        }
    }

    public final void confirmDeleteVoice(int index, String voiceId) {
        // The presenter deletes the voice only after the user confirms. Cancel just closes the
        // dialog.
        CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                getString(R.string.device_setting_voicemail_delete),
                getString(R.string.com_ok), (dialog, view) -> {
                    dialog.dismiss();
                    presenter.deleteVoiceMail(index, voiceId);
                }, getString(R.string.com_cancel), new DismissDialogClickListener(2), false);
    }

    public final void refreshVoiceList() {
        // All rows are hidden first, so rows left over from a longer earlier list disappear.
        for (View layout : layoutCustomVoice) {
            layout.setVisibility(View.GONE);
        }
        for (int i = 0, count = presenter.guideVoices.size(); i < count; i++) {
            layoutCustomVoice.get(i).setVisibility(View.VISIBLE);
            tvNameCustomVoice.get(i).setText(((VoiceMailInfo) presenter.guideVoices.get(i)).getVoiceName());
            setVoicePlayState(i, i == presenter.playingIndex);
        }
        // The center button and the recording tip are shown only while the presenter allows
        // another voice to be added.
        if (presenter.canAddVoice) {
            iv_center.setVisibility(View.VISIBLE);
            tvRecordTips.setVisibility(View.VISIBLE);
            iv_center.setEnabled(true);
            iv_center.setImageResource(R.drawable.img_record);
        } else {
            iv_center.setVisibility(View.GONE);
            tvRecordTips.setVisibility(View.GONE);
            iv_center.setEnabled(false);
            iv_center.setImageResource(R.drawable.img_record_unable);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops playback when the screen is paused, so audio does not keep running after the user
        // leaves.
        if (presenter.playing) {
            presenter.stopVoice();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void finish() {
        // The caller gets the camera info under "cameraInfo" with RESULT_OK on every exit,
        // including the early finish when camera info is missing.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops audio on the shared CameraSearcher instance when the screen is destroyed.
        CameraSearcher.getDefaultInstance().stopAudio();
        if (receiverRegistered) {
            try {
                unregisterReceiver(screenReceiver);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } finally {
                receiverRegistered = false;
            }
        }
    }
}
