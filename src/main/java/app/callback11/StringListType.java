/*
 * Gson TypeToken subclass that keeps the List<String> type available at runtime.
 */
package app.callback11;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StringListType extends TypeToken<List<String>> {
    public StringListType() {
    }
}
