/*
 * Gson type token for List<Integer>, the same type as IntegerListToken.
 */
package app.device;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class IntegerListTokenAlt extends TypeToken<List<Integer>> {
    public IntegerListTokenAlt() {
    }
}
