package presenter;

import android.media.SoundPool;

import com.elvifen.module_add_device.view.NoSenseApConnectActivity;
import com.google.firebase.messaging.o00Ooo_2;

import app.devicesetup.adapter.CommonHelper;

/**
 * The presenter of the no-touch access-point page (NoSenseApConnectActivity): the launch bundle,
 * the distribution type, the page's Wi-Fi follower (common.ActivityStateHelper) and the voice
 * prompt's sound pool, which the page reads and releases itself.
 */
public final class ApConnectPresenter {
    public final NoSenseApConnectActivity activity;
    /** The page as its sound icon listener. */
    public Object view;
    /** The launch (or restored) Bundle. */
    public Object bundle;
    public int distributionType;
    /** The page's common.ActivityStateHelper. */
    public Object stateHelper;
    public int voiceResId;
    public boolean soundEnabled = true;
    /** The voice prompt's SoundPool; null once the page released it. */
    public Object soundPool;
    public int soundId;
    public int streamId;

    public ApConnectPresenter(NoSenseApConnectActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads the voice prompt into a new pool; with sound on it plays once loaded, as the other
     * add-device pages' prompts do.
     */
    public void initSoundPool() {
        SoundPool pool = CommonHelper.buildSoundPool(3, CommonHelper.createSoundPoolBuilder(1));
        soundPool = pool;
        soundId = pool.load(activity, voiceResId, 1);
        if (soundEnabled) {
            pool.setOnLoadCompleteListener((loaded, sampleId, status) ->
                    streamId = loaded.play(sampleId, 1.0f, 1.0f, 0, 0, 1.0f));
        }
    }

    /**
     * The connect button: the page gets its access-point helper (made once) and its handler's
     * 4097, which shows the connecting state and joins the device's access point.
     */
    public void connect() {
        if (activity.apHelper == null) {
            activity.apHelper = new o00Ooo_2(activity);
        }
        activity.handler.sendEmptyMessage(4097);
    }
}
