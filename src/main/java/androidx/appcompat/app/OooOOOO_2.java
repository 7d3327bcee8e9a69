package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Alert dialog builder: callers fill the params OooO00o, set the negative button with OooO0O0 and
 * the positive button with OooO0OO, and build the dialog with OooO00o or show it with OooO0Oo.
 */
public final class OooOOOO_2 {
    public final OooOO0O_2 OooO00o;
    /** The dialog theme the caller gave; 0 takes the context's default alert dialog theme. */
    private final int theme;

    public OooOOOO_2(Context context) {
        this(context, 0);
    }

    public OooOOOO_2(Context context, int themeResId) {
        this.OooO00o = new OooOO0O_2(context);
        this.theme = themeResId;
    }

    /** Sets the negative button's text and its click listener. */
    public OooOOOO_2 OooO0O0(CharSequence text, DialogInterface.OnClickListener listener) {
        OooO00o.negativeText = text;
        OooO00o.negativeListener = listener;
        return this;
    }

    /** Sets the positive button's text and its click listener. */
    public OooOOOO_2 OooO0OO(CharSequence text, DialogInterface.OnClickListener listener) {
        OooO00o.OooO0oO = text;
        OooO00o.OooO0oo = listener;
        return this;
    }

    /** Builds the dialog from the params without showing it. */
    public AlertDialog OooO00o() {
        AlertDialog.Builder builder = new AlertDialog.Builder(OooO00o.OooO00o, theme);
        if (OooO00o.OooO0Oo != null) {
            builder.setTitle(OooO00o.OooO0Oo);
        }
        if (OooO00o.OooO0o != null) {
            builder.setMessage(OooO00o.OooO0o);
        }
        if (OooO00o.OooOOOo != null) {
            builder.setView(OooO00o.OooOOOo);
        }
        if (OooO00o.OooO0oO != null) {
            builder.setPositiveButton(OooO00o.OooO0oO, OooO00o.OooO0oo);
        }
        if (OooO00o.negativeText != null) {
            builder.setNegativeButton(OooO00o.negativeText, OooO00o.negativeListener);
        }
        builder.setCancelable(OooO00o.OooOO0O);
        return builder.create();
    }

    /** Builds the dialog from the params and shows it. */
    public AlertDialog OooO0Oo() {
        AlertDialog dialog = OooO00o();
        dialog.show();
        return dialog;
    }
}
