/*
 * When run, initializes MwAudioSdk with the application as its Context and a new BatteryTask
 * configuration. The application is held from construction, so the task can be posted to another
 * thread or handler and still reach a Context when it runs.
 */
package app.callback11;

import android.content.Context;

import com.fenrofen.base.app.FenrofenApplication;
import com.vc.audio.MwAudioSdk;

import app.util5.BatteryTask;

public final class SdkInitTask implements Runnable {
    public final FenrofenApplication app;

    public SdkInitTask(FenrofenApplication app) {
        this.app = app;
    }

    @Override
    public final void run() {
        // 20 is handed to BatteryTask as it stands.
        BatteryTask config = new BatteryTask(20);
        // FenrofenApplication is assigned to a Context variable, so it is an Android Context
        // subclass and can be handed to sdkInit directly.
        Context context = app;
        MwAudioSdk.sdkInit(context, config);
        float firstDensity = context.getResources().getDisplayMetrics().density;
        float secondDensity = context.getResources().getDisplayMetrics().density;
        float thirdDensity = context.getResources().getDisplayMetrics().density;
    }
}
