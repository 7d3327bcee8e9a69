/*
 * Supplies one of three objects from get(), chosen by kind. Kind 0 works out whether data
 * collection is enabled for a named PlaybackCallback and returns a DataCollectionState. Kind 1
 * submits an MqttInfoHolder task to a ComponentContainer's executor and returns whatever submit
 * returns. Any other kind builds a ContextualComponent from a context and a string. Each call to
 * get() builds a new result; nothing is cached between calls.
 */
package app.holder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.camera.camera2.internal.MqttInfoHolder;

import com.google.firebase.components.ComponentContainer;
import app.callback6.ComponentRegistration;

import app.config.DataCollectionConfig;

import app.heartbeat.ContextualComponent;

import com.google.firebase.inject.Provider;

import com.google.firebase.sessions.DataCollectionState;
public final class FirebaseProviderFactory implements Provider {
    /**
     * Selects the branch in get(): 0, 1, or anything else for the ContextualComponent case.
     */
    public final int kind;
    public final Object second;
    public final Object target;

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                PlaybackCallback playbackCallback = (PlaybackCallback) obj2;
                Context context = (Context) obj;
                String name = playbackCallback.getName();
                DataCollectionConfig dataCollectionConfig = (DataCollectionConfig) playbackCallback.componentContainer.get(DataCollectionConfig.class);
                DataCollectionState dataCollectionState = new DataCollectionState();
                Context createDeviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
                // Preferences are kept per app name, in device-protected storage, so each named
                // instance has its own stored flag.
                SharedPreferences sharedPreferences = createDeviceProtectedStorageContext.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
                // Lookup order is the stored preference first, then manifest meta-data, then true.
                // For example, with no stored value and no meta-data key, the result is enabled.
                boolean z2 = true;
                if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
                    z2 = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    // If the package lookup throws NameNotFoundException, the default of true
                    // stands.
                    try {
                        PackageManager packageManager = createDeviceProtectedStorageContext.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA; without it, metaData would
                            // not be filled in for the check below.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(createDeviceProtectedStorageContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle bundle = applicationInfo.metaData;
                                if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                                    z2 = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                }
                dataCollectionState.enabled = z2;
                return dataCollectionState;
            case 1:
                ComponentRegistration componentRegistration = (ComponentRegistration) obj2;
                ComponentContainer componentContainer = (ComponentContainer) obj;
                return componentContainer.executor.submit(new MqttInfoHolder(componentContainer, componentRegistration));
            default:
                return new ContextualComponent((Context) obj, (String) obj2);
        }
    }

    /**
     * Fixes kind to 2, so get() takes the default branch and builds a ContextualComponent from
     * this context and string.
     */
    public FirebaseProviderFactory(Context context, String str) {
        this.kind = 2;
        this.second = context;
        this.target = str;
    }

    /**
     * The second argument goes to target and the third to second, so for kind 0 callers pass the
     * PlaybackCallback, then the Context. For kind 1 they pass the ComponentRegistration, then the
     * ComponentContainer.
     */
    public FirebaseProviderFactory(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.second = obj2;
    }
}
