package app.callback11;

import com.fenrofen.sdk.bean.CustomerMessage;

import java.util.List;

import app.reflect.TypeHolder;

/**
 * Subclassing captures the generic List<CustomerMessage> type, so it is kept at runtime for
 * deserialization.
 */
class CustomerMessageListType extends TypeHolder<List<CustomerMessage>> {
    public CustomerMessageListType() {
    }
}
