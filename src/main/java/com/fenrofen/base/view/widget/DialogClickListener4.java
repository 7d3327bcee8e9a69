package com.fenrofen.base.view.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Input filter that keeps only the digits 0 to 9 from typed or pasted text.
 */
public final class DialogClickListener4 implements InputFilter {
    
    public final Pattern nonDigitPattern;

    public DialogClickListener4() {
        // 只允許 0-9，如果要允許小數點可以改為 "[^0-9\\.]"
        nonDigitPattern = Pattern.compile("[^0-9]");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Null input is replaced with nothing rather than passed through.
        if (source == null) return "";

        // 移除非數字字元
        Matcher matcher = nonDigitPattern.matcher(source.subSequence(start, end));
        String filtered = matcher.replaceAll("");

        // With the current pattern this check is always false, so the leading zero is never added.
        if (nonDigitPattern.pattern().contains("\\.")) {
            if (filtered.startsWith(".") && dest.length() == 0) {
                // 避免輸入框為空時點直接開頭
                filtered = "0" + filtered;
            }
        }

        return filtered;
    }
}
