/*
 * Key listener for a VerifyEditText that handles only delete presses, moving focus back through
 * the boxes and clearing one. Every other key returns false and is left to default handling.
 */
package app.guide;

import android.view.KeyEvent;
import android.view.View;

import com.fenrofen.base.view.HelperEditText;
import com.fenrofen.base.view.VerifyEditText;

public final class VerifyKeyListener implements View.OnKeyListener {
    public final VerifyEditText editText;

    public VerifyKeyListener(VerifyEditText verifyEditText) {
        this.editText = verifyEditText;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int defaultValue = VerifyEditText.defaultValue;
        // 67 is the delete key: step back to the last filled box and clear it
        if (i != 67) {
            return false;
        }
        // Only key-down (action 0) moves focus or clears; the key-up still returns true, so the
        // event stays consumed.
        if (keyEvent.getAction() == 0) {
            VerifyEditText verifyEditText = this.editText;
            // A non-empty current box is simply cleared in place. An empty box at index 0 returns
            // without clearing anything.
            if (((HelperEditText) verifyEditText.editTexts.get(verifyEditText.focusIndex)).getText().toString().isEmpty()) {
                int i2 = verifyEditText.focusIndex;
                if (i2 <= 0) {
                    return true;
                }
                // Walks back, updating focusIndex at each step, until it finds a filled box; if
                // all are empty it stops at 0. Example: boxes "1", "2", empty, empty with focus at
                // 3 land on index 1 and clear its "2".
                while (true) {
                    if (i2 < 0) {
                        break;
                    }
                    verifyEditText.focusIndex = i2;
                    if (!((HelperEditText) verifyEditText.editTexts.get(i2)).getText().toString().isEmpty()) {
                        break;
                    }
                    i2--;
                }
            }
            ((HelperEditText) verifyEditText.editTexts.get(verifyEditText.focusIndex)).requestFocus();
            ((HelperEditText) verifyEditText.editTexts.get(verifyEditText.focusIndex)).getText().clear();
        }
        return true;
    }
}
