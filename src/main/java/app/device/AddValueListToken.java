/*
 * Gson type token that keeps the full List<AddValueBean> type for deserialization.
 */
package app.device;

import com.fenrofen.sdk.bean.AddValueBean;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class AddValueListToken extends TypeToken<List<AddValueBean>> {
    public AddValueListToken() {
    }
}
