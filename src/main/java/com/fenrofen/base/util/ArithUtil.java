package com.fenrofen.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on numbers given as text (data amounts of SIM plans).
 */
public class ArithUtil {
    /** -1, 0 or 1 as a is less than, equal to or greater than b. */
    public static int compareNumber(String a, String b) {
        return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim()));
    }

    /**
     * a / b to scale decimals, rounded by roundingMode (a BigDecimal.ROUND_ value); "0" when b is
     * zero.
     */
    public static String division(String a, String b, int scale, int roundingMode) {
        BigDecimal divisor = new BigDecimal(b.trim());
        if (divisor.signum() == 0) {
            return "0";
        }
        return new BigDecimal(a.trim()).divide(divisor, scale, RoundingMode.valueOf(roundingMode)).toPlainString();
    }

    /** a * b to scale decimals, rounded by roundingMode (a BigDecimal.ROUND_ value). */
    public static String multiplication(String a, String b, int scale, int roundingMode) {
        return new BigDecimal(a.trim()).multiply(new BigDecimal(b.trim()))
                .setScale(scale, RoundingMode.valueOf(roundingMode)).toPlainString();
    }

    /** The number rounded up to a whole number. */
    public static int multiplicationNumber3(String value) {
        return new BigDecimal(value.trim()).setScale(0, RoundingMode.UP).intValue();
    }
}
