package app.zaldavo;

import java.util.List;

import app.reflect.TypeToken;

/**
 * Captures List<String> as a generic type at runtime through the subclass's type argument.
 */
class StringListHolder extends TypeToken<List<String>> {
    public StringListHolder() {
    }
}
