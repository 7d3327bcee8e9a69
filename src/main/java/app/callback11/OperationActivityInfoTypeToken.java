package app.callback11;

import com.fenrofen.sdk.bean.OperationActivityInfo;
import com.google.gson.reflect.TypeToken;

/**
 * Keeps the OperationActivityInfo type for deserialization.
 */
class OperationActivityInfoTypeToken extends TypeToken<OperationActivityInfo> {
    public OperationActivityInfoTypeToken() {
    }
}
