/*
 * Unboxes an Integer to an int for a ToIntFunction; a null or non-Integer argument throws.
 */
package com.dormelin.weeye.view.fragment;

import java.util.function.ToIntFunction;

public final class IntegerToIntConverter implements ToIntFunction {
    @Override
    public final int applyAsInt(Object obj) {
        return ((Integer) obj).intValue();
    }
}
