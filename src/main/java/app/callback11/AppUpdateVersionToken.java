/*
 * Gson type token that captures AppUpdateVersion1 as the type to deserialize.
 */
package app.callback11;

import com.fenrofen.sdk.bean.AppUpdateVersion1;

import com.google.gson.reflect.TypeToken;

class AppUpdateVersionToken extends TypeToken<AppUpdateVersion1> {
    public AppUpdateVersionToken() { }
}
