package app.device;

import java.util.List;

import app.reflect.TypeTokenBase;

/**
 * Keeps the generic type List<Integer> for deserialization.
 */
class IntegerListToken extends TypeTokenBase<List<Integer>> {
    public IntegerListToken() {
    }
}
