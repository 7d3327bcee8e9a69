/*
 * Static helpers that adapt a TextView's text settings across API levels, keeping no state between
 * calls. createTextLayoutParams rebuilds PrecomputedTextCompat parameters from the view's paint,
 * text direction, break strategy and hyphenation frequency, and on API 28 and later takes them
 * straight from ApiCompat. The two baseline setters move the first or last baseline by changing
 * the top or bottom padding. The action-mode pair hands callbacks to TextViewCompat for wrapping
 * and unwrapping.
 */
package app.encoding;

import threading.ApiCompat;

import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import androidx.core.text.PrecomputedTextCompat;

public abstract class TextCompatHelper {
    public static PrecomputedTextCompat.Params createTextLayoutParams(AppCompatTextView textView) {
        if (Build.VERSION.SDK_INT >= 28) {
            return new PrecomputedTextCompat.Params(ApiCompat.getTextMetricsParams(textView));
        }
        // The view's paint is copied into a new TextPaint rather than shared.
        TextPaint textPaint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textView.getBreakStrategy();
        int hyphenationFrequency = textView.getHyphenationFrequency();
        // Password fields skip all the direction logic below and always get LTR.
        if (!(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
            boolean isRtl = true;
            // Masking the input type with 15 keeps only its class bits, and 3 is the phone class.
            if (Build.VERSION.SDK_INT < 28 || (textView.getInputType() & 15) != 3) {
                // isRtl is read only in the default case, and layout direction 1 means right to
                // left.
                if (textView.getLayoutDirection() != 1) {
                    isRtl = false;
                }
                int textDirection = textView.getTextDirection();
                // View text-direction constants map as follows: 2 is any-RTL, 3 is LTR, 4 is RTL,
                // 5 is locale and 7 is first-strong RTL. Case 6 keeps first-strong LTR, and other
                // values such as 0 or 1 choose first-strong by layout direction.
                switch (textDirection) {
                    case 2:
                        textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case 3:
                        textDirectionHeuristic = TextDirectionHeuristics.LTR;
                        break;
                    case 4:
                        textDirectionHeuristic = TextDirectionHeuristics.RTL;
                        break;
                    case 5:
                        textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
                        break;
                    case 6:
                        break;
                    case 7:
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    default:
                        if (isRtl) {
                            textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        }
                        break;
                }
            } else {
                // Phone input follows the direction of the locale's digits.
                String str = ApiCompat.getDigitStrings(DecimalFormatSymbols.getInstance(textView.getTextLocale()))[0];
                int directionality = Character.getDirectionality(str.codePointAt(0));
                // Only the two strong right-to-left classes, 1 and 2, give RTL, and any other
                // class of the first digit gives LTR.
                if (directionality != 1 && directionality != 2) {
                    textDirectionHeuristic = TextDirectionHeuristics.LTR;
                } else {
                    textDirectionHeuristic = TextDirectionHeuristics.RTL;
                }
            }
        } else {
            textDirectionHeuristic = TextDirectionHeuristics.LTR;
        }
        return new PrecomputedTextCompat.Params.Builder(textPaint)
                .setTextDirection(textDirectionHeuristic)
                .setBreakStrategy(breakStrategy)
                .setHyphenationFrequency(hyphenationFrequency)
                .build();
    }

    /**
     * After rejecting a negative height, API 28 and later delegate to ApiCompat. Otherwise the
     * font top (or ascent without font padding) is negative, so a top padding of height plus
     * fontTop puts the first baseline height pixels down; height 40 with top -30 gives padding 10.
     * A height no larger than that extent leaves the padding unchanged.
     */
    public static void setFirstBaselineHeight(int height, TextView textView) {
        androidx.core.util.Preconditions.checkArgumentNonnegative(height);
        if (Build.VERSION.SDK_INT >= 28) {
            ApiCompat.setFirstBaselineHeight(height, textView);
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        int fontTop = fontMetricsInt.top;
        if (!textView.getIncludeFontPadding()) {
            fontTop = fontMetricsInt.ascent;
        }
        if (height > Math.abs(fontTop)) {
            textView.setPadding(textView.getPaddingLeft(), height + fontTop, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    /**
     * Works like the first-baseline setter but has no API branch. Bottom (or descent without font
     * padding) is positive, so a bottom padding of height minus fontBottom sets the last baseline;
     * height 20 with bottom 8 gives padding 12, and a smaller height leaves the padding alone.
     */
    public static void setLastBaselineHeight(int height, TextView textView) {
        androidx.core.util.Preconditions.checkArgumentNonnegative(height);
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        int fontBottom = fontMetricsInt.bottom;
        if (!textView.getIncludeFontPadding()) {
            fontBottom = fontMetricsInt.descent;
        }
        if (height > Math.abs(fontBottom)) {
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), height - fontBottom);
        }
    }

    public static ActionMode.Callback unwrapActionModeCallback(ActionMode.Callback callback) {
        // Returns the inner callback only for TextViewCompat's own wrapper on API 26 and later. Any
        // other callback comes back unchanged.
        return TextViewCompat.unwrapCustomSelectionActionModeCallback(callback);
    }

    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        // Wraps only on API 26 and 27, and never a null callback or one that is already
        // TextViewCompat's wrapper, so wrapping is never doubled.
        return TextViewCompat.wrapCustomSelectionActionModeCallback(textView, callback);
    }
}
