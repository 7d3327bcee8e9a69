/*
 * Lists the voice-assistant unlock options: a click on the Alexa row opens a web page, and a click
 * on the Google row opens LockGoogleHomeSettingActivity with this screen's bundle. onCreate picks
 * the bundle before runAfterLoad, which hides the Google row unless the current device reports the
 * required flag.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.AppConfig2;
import app.callback11.DeviceManager;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.dormelin.weeye.view.CommonWebViewActivity;

public class LockVoiceActivity extends BaseActivity {
    public Bundle extras;
    @BindView(R.id.rl_lock_voice_google)
    RelativeLayout rl_lock_voice_google;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lock_voice_setting);
        // The same bundle is handed on unchanged to the Google Home screen, so its contents must
        // suit that activity.
        this.extras = bundle != null ? bundle : getIntent().getExtras();
        runAfterLoad();
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_lock_voice_alexa) {
            // Opens the Alexa guide page in a web view. The URL is built from
            // AppConfig2.userId and the current language code.
            CommonWebViewActivity.startWebViewWithType(1, this, AppConfig2.userId + "/img/8/" + app.device.SdkUtils.getLanguageCode(this) + "/Alexa_lock_en.html", getString(R.string.device_setting_alexa_set));
        } else if (id == R.id.rl_lock_voice_google) {
            startActivityWithBundle(LockGoogleHomeSettingActivity.class, this.extras);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_speaker_unlock));
        // Any value other than 1, including 0, hides the Google row, leaving only the Alexa
        // option.
        if (DeviceManager.getInstance().cameraInfo.getGcp() != 1) {
            this.rl_lock_voice_google.setVisibility(View.GONE);
        }
    }
}
