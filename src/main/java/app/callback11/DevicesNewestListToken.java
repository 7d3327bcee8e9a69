/*
 * Gson type token for ArrayList<DevicesWithNewestMsg>, the same type that
 * DevicesNewestArrayListToken captures.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DevicesWithNewestMsg;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class DevicesNewestListToken extends TypeToken<ArrayList<DevicesWithNewestMsg>> {
    public DevicesNewestListToken() { }
}
