/*
 * When clicked, saves a given version number as ignored under version_ignore_1 in the
 * com_preference shared preferences held by AppSession.
 */
package app.state;

import android.view.View;

import com.fenrofen.base.app.FenrofenApplication;

import app.AppSession;

public final class DeviceListAdapter2 implements View.OnClickListener {
    public final int ignoredVersion;

    public DeviceListAdapter2(AppUpdater appUpdater, int ignoredVersion) {
        this.ignoredVersion = ignoredVersion;
    }

    @Override
    public final void onClick(View view) {
        AppSession session = AppSession.getInstance();
        // the preferences are opened lazily on first use
        if (session.comPrefs == null) {
            // The first opening also reads isPlay, with a default of true, into playEnabled.
            session.playEnabled = (session.comPrefs = FenrofenApplication.instance.getSharedPreferences("com_preference", 0))
                    .getBoolean("isPlay", true);
        }
        // apply writes in the background, so the click returns without waiting for the disk write.
        session.comPrefs.edit().putInt("version_ignore_1", ignoredVersion).apply();
    }
}
