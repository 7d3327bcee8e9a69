/*
 * Defines a message type with three int fields. Class setup creates one default instance and
 * registers it with oOO00O_2 through OooOOOO. OooOOoo shifts its selector down by one and returns,
 * by case, a flag byte, a field-layout object, a fresh instance, a builder, the default instance
 * or a parser built once. The getters turn the stored ints into 1-based numbers, falling back to
 * 1.
 */
package com.google.android.gms.internal.measurement;

public final class oo00 extends oOO00O_2 {
    private static final oo00 zzh;
    private int zze;
    private int zzf;
    private int zzg;
    private static volatile o00Oo00_2 zzi;
    private int zzb;

    static {
        oo00 defaultInstance = new oo00();
        zzh = defaultInstance;
        oOO00O_2.OooOOOO(oo00.class, defaultInstance);
    }

    @Override
    public final Object OooOOoo(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", o0000_2.OooO0o, "", o0000_2.OooO0o0, "", o0000_2.OooO0oO};
                return new o0oOOo_2(zzh, "", objects);
            case 3:
                return new oo00();
            case 4:
                return new oOOOOo0O(zzh);
            case 5:
                return zzh;
            case 6:
                // Double-checked locking: the volatile read skips the lock once the parser exists,
                // and the re-read inside the lock stops two threads from each creating one.
                o00Oo00_2 parser = zzi;
                if (parser == null) {
                    synchronized (oo00.class) {
                        parser = zzi;
                        if (parser == null) {
                            parser = new o00O00O_2(zzh);
                            zzi = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new NullPointerException();
        }
    }

    // Maps the stored value to a 1-based enum number; unknown values map to 1.
    public final int OooOo0() {
        int number = zzf == 0 ? 1 : (zzf == 1 ? 2 : (zzf == 2 ? 3 : 0));
        return number == 0 ? 1 : number;
    }

    public final int OooOo00() {
        int number = l1.OooO00o(zze);
        return number == 0 ? 1 : number;
    }

    /**
     * Uses the same mapping for zzg: 0 becomes 1, 1 becomes 2, 2 becomes 3, and any other value,
     * such as 7, becomes 1.
     */
    public final int OooOo0O() {
        int number = zzg == 0 ? 1 : (zzg == 1 ? 2 : (zzg == 2 ? 3 : 0));
        return number == 0 ? 1 : number;
    }
}
