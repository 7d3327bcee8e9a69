/*
 * Gson type token for List<String>, which keeps the generic element type for deserialization.
 */
package app.zaldavo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StringListToken extends TypeToken<List<String>> {
    public StringListToken() {
    }
}
