/*
 * Subclasses Gson's TypeToken so OperationActivityInfo is available as a type for JSON parsing.
 */
package app.callback11;

import com.fenrofen.sdk.bean.OperationActivityInfo;

import com.google.gson.reflect.TypeToken;

class OperationActivityInfoType extends TypeToken<OperationActivityInfo> {
    public OperationActivityInfoType() {
    }
}
