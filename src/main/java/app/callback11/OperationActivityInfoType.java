package app.callback11;

import com.fenrofen.sdk.bean.OperationActivityInfo;

import reflect.TypeHolder;

/**
 * Captures OperationActivityInfo as a generic type token for deserialisation.
 */
class OperationActivityInfoType extends TypeHolder<OperationActivityInfo> {
    public OperationActivityInfoType() {
    }
}
