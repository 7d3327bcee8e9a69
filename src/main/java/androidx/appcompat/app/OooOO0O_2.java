package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What an alert dialog is built from, filled in by OooOOOO_2 and its callers: title (OooO0Oo),
 * message (OooO0o), a custom content view (OooOOOo), positive button text and listener, negative
 * button text and listener, and whether it can be cancelled (OooOO0O).
 */
public final class OooOO0O_2 {
    public final Context OooO00o;
    public CharSequence OooO0Oo;
    public CharSequence OooO0o;
    public CharSequence OooO0oO;
    public DialogInterface.OnClickListener OooO0oo;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public boolean OooOO0O = true;
    public View OooOOOo;

    public OooOO0O_2(Context context) {
        this.OooO00o = context;
    }
}
