/*
 * One instance stands in for several callback roles: an identity Transformer, an insets listener
 * that pads its view, a dialog choice listener that just dismisses, and string callbacks that
 * ignore their input. kind changes only toString.
 */
package app.zaldavo;

import androidx.core.graphics.Insets;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.util.ChoiceDialogListener;

import app.callback13.StringCallback;

import app.util.function.Transformer;

public final class IdentityPaddingListener implements StringCallback, ChoiceDialogListener, OnApplyWindowInsetsListener, Transformer {
    public final int kind;

    public IdentityPaddingListener(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object t) {
        // Returns its argument unchanged, including null.
        return t;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat oo0o_2) {
        // Pads the view by the status bar insets (inset type 1).
        Insets oO0oo00 = oo0o_2.getInsets(1);
        view.setPadding(oO0oo00.left, oO0oo00.top, oO0oo00.right, oO0oo00.bottom);
        // The insets are returned unconsumed, so dispatch continues with them.
        return oo0o_2;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Only kind 3 has a custom name; every other kind uses Object's default.
            case 3:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, String... strArr) {
        // A null dialog is tolerated, and the chosen strings are ignored.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    @Override
    public void onSuccess(String str) {
    }

    @Override
    public void onName(String str) {
    }
}
