/*
 * Labels chart axis values in one of two modes, and the formatter field holds a different object
 * in each. Mode 0 holds a BatteryManagerFragment and reads its chartType on every call, so labels
 * follow the fragment's current chart. Mode 1 holds a DecimalFormat that setDecimals builds once
 * from the wanted number of decimal places.
 */
package com.dormelin.weeye.view.fragment;

import java.text.DecimalFormat;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.tencent.mm.opensdk.channel.OooO00o_2;
import app.text2.MiscUtils;

public final class AiTypeHolder extends ValueFormatter {
    public final int mode;
    public Object formatter;

    public AiTypeHolder(BatteryManagerFragment fragment) {
        mode = 0;
        formatter = fragment;
    }

    public AiTypeHolder(int digits) {
        mode = 1;
        setDecimals(digits);
    }

    @Override
    public final String getFormattedValue(float value) {
        String watt = "";
        switch (mode) {
            case 0:
                int chartType = ((BatteryManagerFragment) formatter).chartType;
                if (chartType == 1) {
                    // For chartType 1, zero shows "0" and even values go through OooO0oo with "W".
                    // An odd positive value such as 3 keeps the empty label.
                    if ((int) value == 0) {
                        watt = "0";
                    } else if ((int) value % 2 <= 0) {
                        watt = OooO00o_2.OooO0oo((int) value, "W");
                    }

                } else {
                    // Other chart types hide 25 and 75. Any other value, such as 50, is passed
                    // with "%" to MiscUtils.appendStringInt.
                    watt = value != 25.0f && value != 75.0f
                            ? MiscUtils.appendStringInt(new StringBuilder(), "%", (int) value)
                            : "";
                }
                return watt;
            default:
                return ((DecimalFormat) formatter).format(value);
        }
    }

    public void setDecimals(int digits) {
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                str.append(".");
            }
            str.append("0");
        }
        // With digits 2 the pattern is "###,###,###,##0.00". With 0 or less, no decimal point is
        // added.
        formatter = new DecimalFormat("###,###,###,##0" + str.toString());
    }
}
