/*
 * Captures the generic type List<String> for Gson, which reads it from this subclass's superclass.
 */
package app.zaldavo;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StringListHolder extends TypeToken<List<String>> {
    public StringListHolder() {
    }
}
