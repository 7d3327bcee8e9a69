/*
 * Carries a loose set of fields whose meaning depends on the constructor used. The no-argument and
 * GoogleSignInOptions forms put a HashSet in characteristics and a HashMap in values, the latter
 * then filling them and the flags from the sign-in options. The camera form stores the
 * CameraCharacteristicsCompat itself in characteristics, leaves values null, and derives
 * isRawSupported and isQuirkEnabled from device capabilities and quirks. Callers must know which
 * form they hold before casting the Object fields.
 */
package androidx.camera.camera2.internal;

import app.core2.DayRecordTask;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import app.text2.ConfigHandler;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.internal.compat.quirk.ZslDisablerQuirk;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.HashMap;
import java.util.HashSet;

public final class ZslConfig {
    public Object characteristics;
    public Object settings;
    public Object rawConfig;
    public Object extras;
    public Object scopes;
    public Object values;
    public boolean isQuirkEnabled;
    public boolean isRawSupported;
    public boolean isZslDisabled;

    public ZslConfig() {
        this.characteristics = new HashSet<>();
        this.values = new HashMap<>();
    }

    public ZslConfig(GoogleSignInOptions googleSignInOptions) {
        this.characteristics = new HashSet<>();
        this.values = new HashMap<>();
        // Throws before any field is read from a null options object; the collections made just
        // above are then replaced by copies taken from the options.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(googleSignInOptions);
        this.characteristics = new HashSet<>(googleSignInOptions.getScopes());
        this.isZslDisabled = googleSignInOptions.isServerAuthCodeRequested();
        this.isRawSupported = googleSignInOptions.isForceCodeForRefreshToken();
        this.isQuirkEnabled = googleSignInOptions.isIdTokenRequested();
        this.rawConfig = googleSignInOptions.getServerClientId();
        this.settings = googleSignInOptions.getAccount();
        this.scopes = googleSignInOptions.Ooooo0o;
        this.values = GoogleSignInOptions.o0O0O00(googleSignInOptions.OooooO0);
        this.extras = googleSignInOptions.getLogSessionId();
    }

    public ZslConfig(CameraCharacteristicsCompat cameraCharacteristics) {
        this.isZslDisabled = false;
        this.isRawSupported = false;
        this.isQuirkEnabled = false;
        boolean it = false;
        this.characteristics = cameraCharacteristics;
        // The array may be null, which leaves isRawSupported false.
        int[] billingClient = (int[]) cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        if (billingClient != null) {
            for (int capability : billingClient) {
                // 4 == REQUEST_AVAILABLE_CAPABILITIES_PRIVATE_REPROCESSING
                if (capability == 4) {
                    it = true;
                    break;
                }
            }
        }
        this.isRawSupported = it;
        // True when the device quirk list reports a ZslDisablerQuirk.
        this.isQuirkEnabled = DeviceQuirks.get(ZslDisablerQuirk.class) != null;
        this.rawConfig = new DayRecordTask(new ConfigHandler(21));
    }
}
