package androidx.core.view;

import java.util.WeakHashMap;

/**
 * View helpers' shared state: OooO00o maps each view to the animator made for it, so a view keeps
 * one animator while it lives.
 */
public final class o000O0_2 {
    public static final WeakHashMap OooO00o = new WeakHashMap();

    private o000O0_2() {
    }
}
