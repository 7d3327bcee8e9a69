/*
 * Gson type token that captures List<CustomerMessage>, so a JSON array deserializes into that
 * element type.
 */
package app.callback11;

import com.fenrofen.sdk.bean.CustomerMessage;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class CustomerMessageListType extends TypeToken<List<CustomerMessage>> {
    public CustomerMessageListType() {
    }
}
