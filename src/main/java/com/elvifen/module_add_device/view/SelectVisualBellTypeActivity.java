/*
 * Lets the user pick a wireless chime, a mechanical chime or no chime, and plays a chime tip sound
 * through BellSoundLoader. The sound's pool is loaded on create and released on pause, and its
 * play flag is re-read from AppSession on resume. The mechanical and no-chime choices write
 * chimeTypeID into the forwarded extras and open PrepInstallBellActivity. The wireless choice
 * plays the tip and shows an install dialog whose buttons use the two listener fields. Any
 * RESULT_OK coming back is passed on to the caller.
 */
package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.SelectVisualBellTypePresenter;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.chime.SoundLoadCompleteListener;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.widget.MessageDialog;

import app.AppSession;
import app.adddevice.BellSoundLoader;
import com.fenrofen.base.view.widget.CustomDialogBuilder;
import app.util.ConfigUtils;

public class SelectVisualBellTypeActivity extends BaseActivity {
    // Set by SelectVisualBellTypeActivity_MembersInjector.
    public SelectVisualBellTypePresenter presenter;
    public Bundle extras;
    /**
     * Built on the first wireless tap and then reused, so the dialog and its listeners are created
     * once per activity.
     */
    public MessageDialog alertDialog;
    public BellSoundLoader chimePlayer;
    public final static int DEFAULT_BELL_TYPE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_visual_bell_type);
        ConfigUtils.setDefaultStatusBar(this);
        chimePlayer = new BellSoundLoader(this, 2);
        onBeforeLoad();
        // Set after the loader exists; the wireless click handler later reads the dialog owner
        // back from chimePlayer.activity, so this must happen before any tap.
        chimePlayer.activity = this;
        runAfterLoad();
        // Sound id and playOnLoad are set before loadSound, so the first load uses this resource
        // and the current AppSession flag.
        chimePlayer.soundId = R.raw.voice_0009_chime_installed_tip;
        chimePlayer.playOnLoad = AppSession.getInstance().playEnabled;
        // Loads only when no pool exists yet, which avoids creating a second pool.
        if (chimePlayer.soundPool == null) {
            chimePlayer.loadSound();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releasing here frees the pool while the screen is hidden; clearing the field makes the
        // next wireless tap reload it through loadSound.
        SoundPool soundPool = (SoundPool) chimePlayer.soundPool;
        if (soundPool != null) {
            soundPool.release();
            chimePlayer.soundPool = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on every resume so that a change made in AppSession while away applies to the
        // next tap.
        chimePlayer.playOnLoad = AppSession.getInstance().playEnabled;
    }

    @Override
    public final void onBeforeLoad() {
        extras = getIntent().getExtras();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.add_select_bell));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 63:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    @OnClick({R.id.tv_wireless_bell, R.id.tv_mechanical_bell, R.id.tv_no_bell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wireless_bell:
                // Play the chime tip, loading the sound first if needed
                if (chimePlayer.playOnLoad) {
                    SoundPool soundPool = (SoundPool) chimePlayer.soundPool;
                    // After a release the sound is reloaded and a SoundLoadCompleteListener is
                    // attached for when loading finishes; otherwise it plays at once at full left
                    // and right volume, priority 0, no loop and rate 1.0, and the stream id is
                    // stored.
                    if (soundPool == null) {
                        chimePlayer.loadSound();
                        ((SoundPool) chimePlayer.soundPool)
                                .setOnLoadCompleteListener(new SoundLoadCompleteListener(chimePlayer, 12));
                    } else {
                        chimePlayer.soundResId = soundPool.play(chimePlayer.soundResIdPending, 1.0F, 1.0F, 0, 0, 1.0F);
                    }
                }
                // The dialog owner is taken from chimePlayer.activity, which onCreate set to this
                // activity.
                SelectVisualBellTypeActivity activity = (SelectVisualBellTypeActivity) chimePlayer.activity;
                if (activity.alertDialog == null) {
                    String title = activity.getString(R.string.alert_select_bell_title);
                    String installText = activity.getString(R.string.alert_install);
                    VisualBellTypeClickListener onInstall = activity.installListener;
                    String notInstallText = activity.getString(R.string.alert_not_install);
                    VisualBellTypeClickListener onNotInstall = activity.notInstallListener;
                    MessageDialog dialog;
                    try {
                        CustomDialogBuilder builder = new CustomDialogBuilder(activity);
                        builder.title = title;
                        // Each button's text and listener are set together, and only when the text
                        // is not null.
                        if (installText != null) {
                            builder.positiveText = installText;
                            builder.positiveListener = onInstall;
                        }
                        if (notInstallText != null) {
                            builder.negativeText = notInstallText;
                            builder.negativeListener = onNotInstall;
                        }
                        dialog = builder.build();
                        // The dialog closes on back and on a touch outside it.
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                    } catch (Exception e) {
                        dialog = null;
                    }
                    activity.alertDialog = dialog;
                    dialog.setOnDismissListener(new VisualBellDismissListener(activity));
                }
                activity.alertDialog.show();
                break;
            case R.id.tv_mechanical_bell:
                // The mechanical option writes 3 and the no-bell option writes 4 into the incoming
                // extras bundle; both open the same screen with request code 63.
                extras.putInt("chimeTypeID", 3);
                startActivityForResultWithBundle(PrepInstallBellActivity.class, extras, 63);
                break;
            case R.id.tv_no_bell:
                extras.putInt("chimeTypeID", 4);
                startActivityForResultWithBundle(PrepInstallBellActivity.class, extras, 63);
                break;
        }
    }

    /**
     * Field initializers run at construction, before onCreate, so both listeners exist when the
     * dialog is built; indexes 0 and 1 go to the install and not-install buttons.
     */
    public final VisualBellTypeClickListener installListener = new VisualBellTypeClickListener(this, 0);
    public final VisualBellTypeClickListener notInstallListener = new VisualBellTypeClickListener(this, 1);
}
