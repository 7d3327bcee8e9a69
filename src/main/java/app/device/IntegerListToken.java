/*
 * Gson type token that keeps the List<Integer> type at runtime.
 */
package app.device;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class IntegerListToken extends TypeToken<List<Integer>> {
    public IntegerListToken() {
    }
}
