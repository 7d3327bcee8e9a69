/*
 * Abstract pair of callbacks that each receive an owner, plus a public LifecycleHolder field.
 */
package androidx.lifecycle;

import app.dialog3.LifecycleHolder;

public abstract class o0OoOo0 {
    public LifecycleHolder OooO00o;

    public abstract void OooO00o(o0ooOOo_2 owner);

    public abstract void OooO0O0(o0ooOOo_2 owner);
}
