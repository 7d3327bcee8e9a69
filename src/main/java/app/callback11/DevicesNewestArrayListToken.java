/*
 * Gson type token that keeps the generic ArrayList<DevicesWithNewestMsg> type available at runtime
 * for deserialization.
 */
package app.callback11;

import com.fenrofen.sdk.bean.DevicesWithNewestMsg;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class DevicesNewestArrayListToken extends TypeToken<ArrayList<DevicesWithNewestMsg>> {
    public DevicesNewestArrayListToken() { }
}
