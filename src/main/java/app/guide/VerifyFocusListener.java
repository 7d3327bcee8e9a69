/*
 * On any focus change among a VerifyEditText's boxes, records in focusIndex which box now has
 * focus and repaints the indicator views. Unless keepBackground is set, every indicator gets
 * normalColor and the one at focusIndex gets focusColor.
 */
package app.guide;

import android.view.View;

import com.fenrofen.base.view.HelperEditText;
import com.fenrofen.base.view.VerifyEditText;

public final class VerifyFocusListener implements View.OnFocusChangeListener {
    public final VerifyEditText editText;

    public VerifyFocusListener(VerifyEditText verifyEditText) {
        this.editText = verifyEditText;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        VerifyEditText verifyEditText = this.editText;
        // indicators must hold at least as many views as editTexts. If no box is focused,
        // focusIndex keeps its old value; if several report focus, the last one wins.
        for (int i = 0; i < verifyEditText.editTexts.size(); i++) {
            if (((HelperEditText) verifyEditText.editTexts.get(i)).isFocused()) {
                verifyEditText.focusIndex = i;
            }
            if (!verifyEditText.keepBackground) {
                ((View) verifyEditText.indicators.get(i)).setBackgroundColor(verifyEditText.normalColor);
            }
        }
        if (!verifyEditText.keepBackground) {
            ((View) verifyEditText.indicators.get(verifyEditText.focusIndex)).setBackgroundColor(verifyEditText.focusColor);
        }
    }
}
