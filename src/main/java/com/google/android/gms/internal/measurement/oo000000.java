/*
 * Defines a message type with an int code, a string, a boolean, a list-like field and a bitmask of
 * which fields are set. Class setup creates and registers a default instance, which OooOoOO
 * returns. OooOOoo dispatches on a selector the same way oo00 does and builds its parser once
 * under double-checked locking. Accessors read fields directly, test bits of zzb and map zze to a
 * 1-based number.
 */
package com.google.android.gms.internal.measurement;

public final class oo000000 extends oOO00O_2 {
    private static final oo000000 zzi;
    private static volatile o00Oo00_2 zzj;
    /**
     * Presence bits: bits 1, 2 and 4 are tested by OooOo00, OooOo0 and OooOo0o.
     */
    private int zzb;
    private int zze;
    private boolean zzg;
    private String zzf = "";
    /**
     * Starts as the shared oo00oO_2.OoooOoO object, so every new instance first points at that
     * same object.
     */
    private o00O0OO_2 zzh = oo00oO_2.OoooOoO;

    static {
        oo000000 defaultInstance = new oo000000();
        zzi = defaultInstance;
        oOO00O_2.OooOOOO(oo000000.class, defaultInstance);
    }

    public static oo000000 OooOoOO() {
        return zzi;
    }

    @Override
    public final Object OooOOoo(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", o0000_2.OooO0Oo, "", "", ""};
                return new o0oOOo_2(zzi, "", objects);
            case 3:
                return new oo000000();
            case 4:
                return new oOOOOo0O(zzi);
            case 5:
                return zzi;
            case 6:
                o00Oo00_2 parser = zzj;
                if (parser == null) {
                    synchronized (oo000000.class) {
                        parser = zzj;
                        if (parser == null) {
                            parser = new o00O00O_2(zzi);
                            zzj = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new NullPointerException();
        }
    }

    public final boolean OooOo() {
        return this.zzg;
    }

    public final boolean OooOo0() {
        return (zzb & 2) != 0;
    }

    public final boolean OooOo00() {
        return (zzb & 1) != 0;
    }

    public final String OooOo0O() {
        return this.zzf;
    }

    public final boolean OooOo0o() {
        return (zzb & 4) != 0;
    }

    public final int OooOoO() {
        return this.zzh.size();
    }

    public final o00O0OO_2 OooOoO0() {
        return this.zzh;
    }

    // Maps the stored value to a 1-based enum number; unknown values map to 1.
    public final int OooOoo0() {
        // Values 0 to 6 map to 1 to 7, and anything else, such as -1 or 9, returns 1, just as 0
        // does.
        switch (zze) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            default:
                return 1;
        }
    }
}
