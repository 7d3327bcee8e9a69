/*
 * Text transformation that shows text upper-cased under a chosen locale and does nothing on focus
 * changes.
 */
package app.text;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {
    public Locale locale;

    @Override
    public final CharSequence getTransformation(CharSequence text, View view) {
        // Null text returns null; otherwise the text is flattened to a String, so any spans are
        // lost before it is upper-cased with the stored locale.
        return text != null ? text.toString().toUpperCase(this.locale) : null;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
    }
}
