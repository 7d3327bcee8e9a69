package app.device;

import java.util.List;

import app.reflect.TypeTokenBase;

/**
 * A second type token with the same List<Integer> type as IntegerListToken.
 */
class IntegerListTokenAlt extends TypeTokenBase<List<Integer>> {
    public IntegerListTokenAlt() {
    }
}
