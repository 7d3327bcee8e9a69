/*
 * Gson type token that keeps the generic List<FamilyShareMsg> type for deserialization.
 */
package app.callback11;

import com.fenrofen.sdk.bean.FamilyShareMsg;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class FamilyShareListToken extends TypeToken<List<FamilyShareMsg>> {
    public FamilyShareListToken() { }
}
