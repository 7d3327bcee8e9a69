package app.callback11;

import java.util.List;

import reflect.TypeHolder;

/**
 * Captures List<String> as a generic type token, which a plain class literal cannot express.
 */
class StringListType extends TypeHolder<List<String>> {
    public StringListType() {
    }
}
