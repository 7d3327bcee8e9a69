package app.callback11;

import com.fenrofen.sdk.bean.AppUpdateVersion1;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the AppUpdateVersion1 type for deserialization.
 */
class AppUpdateVersionTypeToken extends TypeToken<AppUpdateVersion1> {
    public AppUpdateVersionTypeToken() {
    }
}
