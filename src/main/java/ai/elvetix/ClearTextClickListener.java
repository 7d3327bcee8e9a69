/*
 * Clears an EditText when clicked.
 */
package ai.elvetix;

import android.view.View;
import android.widget.EditText;

/**
 * Clears the bound text field.
 */
public final class ClearTextClickListener implements View.OnClickListener {

    /**
     * Both switch branches clear the text, so the value of mode makes no difference.
     */
    public final int mode;
    public final EditText text;

    public ClearTextClickListener(EditText text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        EditText editText = this.text;
        switch (i) {
            case 0:
                editText.setText("");
                return;
            default:
                editText.setText("");
                return;
        }
    }
}
