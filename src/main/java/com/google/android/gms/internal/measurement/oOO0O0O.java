/*
 * Callable shared through two constants. Kind 0 builds a new m2 from the string internal.platform
 * on every call and puts a second m2 under the key getVersion in its OoooOOO map. Kind 1 returns
 * null.
 */
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Callable;

public final class oOO0O0O implements Callable {
    public static final oOO0O0O OoooOOo = new oOO0O0O(1);
    public static final oOO0O0O OoooOOO = new oOO0O0O(0);
    public final int o000oOoO;

    public oOO0O0O(int kind) {
        this.o000oOoO = kind;
    }

    @Override
    public final Object call() {
        switch (this.o000oOoO) {
            default: {
                return null;
            }
            case 0: 
        }
        oO0Oo_2 platform = new m2("internal.platform", 4);
        m2 versionMethod = new m2("getVersion", 3);
        platform.OoooOOO.put("getVersion", versionMethod);
        return platform;
    }
}
