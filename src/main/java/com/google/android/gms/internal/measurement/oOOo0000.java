/*
 * Holds three strings, an int code, a boolean and a presence bitmask. A default instance is
 * created when the class loads and returned by OooOoo. Message types here return that instance
 * when their own field of this type is unset. The dispatch method returns fresh instances,
 * oOOOOo0O builders, the default instance or a shared parser made once. Five presence checks test
 * bits 1, 2, 4, 8 and 0x10 of zzb.
 */
package com.google.android.gms.internal.measurement;

public final class oOOo0000
extends oOO00O_2 {
    private static final oOOo0000 zzj;
    private static volatile o00Oo00_2 zzk;
    private int zzb;
    private boolean zzf;
    private String zzi = "";
    private String zzh = "";
    private String zzg = "";
    private int zze;

    static {
        zzj = new oOOo0000();
        oOO00O_2.OooOOOO(oOOo0000.class, zzj);
    }

    public static oOOo0000 OooOoo() {
        return zzj;
    }

    // Dispatch on n - 1: 0 initialization flag, 2 message info, 3 new instance,
    // 4 builder, 5 default instance, 6 parser.
    @Override
    public final Object OooOOoo(int n) {
        switch (n - 1) {
            default: {
                // NullPointerException for n = 2 or any n outside 1..7.
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new o0oOOo_2(zzj, "", new Object[]{"", "", o0000_2.OooO0OO, "", "", "", ""});
            }
            case 3: {
                return new oOOo0000();
            }
            case 4: {
                return new oOOOOo0O(zzj);
            }
            case 5: {
                return zzj;
            }
            case 6: 
        }
        // Recheck under the class lock so racing first callers share one parser.
        o00Oo00_2 messageParser = zzk;
        if (messageParser == null) {
            synchronized (oOOo0000.class) {
                messageParser = zzk;
                if (messageParser == null) {
                    zzk = messageParser = new o00O00O_2(zzj);
                }
            }
        }
        return messageParser;
    }

    public final boolean OooOoOO() {
        // 0x10 is the value 16; zzb = 17 gives true here and in OooOo00.
        return (0x10 & this.zzb) != 0;
    }

    public final boolean OooOo0o() {
        return (4 & this.zzb) != 0;
    }

    public final boolean OooOo0() {
        return (2 & this.zzb) != 0;
    }

    public final boolean OooOo00() {
        return (1 & this.zzb) != 0;
    }

    public final boolean OooOoO0() {
        return (8 & this.zzb) != 0;
    }

    public final boolean OooOo0O() {
        return this.zzf;
    }

    public final String OooOoo0() {
        return this.zzi;
    }

    public final String OooOoO() {
        return this.zzh;
    }

    public final String OooOo() {
        return this.zzg;
    }

    // Maps the stored number 0..4 to 1..5; any other number yields 1.
    public final int OooOooO() {
        int n;
        // Example: zze = 3 gives n = 4. zze = 9 gives n = 0, which the final check turns into 1,
        // so 0 is never returned.
        int n2 = this.zze;
        if (n2 != 0) {
            n = 2;
            if (n2 != 1) {
                if (n2 != 2) {
                    n = 4;
                    if (n2 != 3) {
                        n = n2 != 4 ? 0 : 5;
                    }
                } else {
                    n = 3;
                }
            }
        } else {
            n = 1;
        }
        if (n == 0) {
            return 1;
        }
        return n;
    }
}
