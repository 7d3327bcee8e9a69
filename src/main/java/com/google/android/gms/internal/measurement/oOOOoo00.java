/*
 * Holds a string, a nested oOOo0000 record, a nested oo000000 value, a boolean and a presence
 * bitmask. A default instance is built when the class loads and returned by OooOoo0. The dispatch
 * method returns fresh instances, oOOO0OOO builders, that default instance or a shared parser
 * created once. Presence checks test bits 1, 2, 4 and 8 of zzb. The string setter sets bit 8, so
 * OooOoO reports true after it runs. Both nested getters replace a null field with the type's
 * default.
 */
package com.google.android.gms.internal.measurement;

public final class oOOOoo00
extends oOO00O_2 {
    private static final oOOOoo00 zzi;
    private static volatile o00Oo00_2 zzj;
    private int zzb;
    private String zzh = "";
    private oOOo0000 zzf;
    private boolean zzg;
    private oo000000 zze;

    static {
        zzi = new oOOOoo00();
        oOO00O_2.OooOOOO(oOOOoo00.class, zzi);
    }

    public static oOOOoo00 OooOoo0() {
        return zzi;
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
                return new o0oOOo_2(zzi, "", new Object[]{"", "", "", "", ""});
            }
            case 3: {
                return new oOOOoo00();
            }
            case 4: {
                return new oOOO0OOO(zzi);
            }
            case 5: {
                return zzi;
            }
            case 6: 
        }
        // Double-checked creation under the class lock keeps a single parser across threads.
        o00Oo00_2 messageParser = zzj;
        if (messageParser == null) {
            synchronized (oOOOoo00.class) {
                messageParser = zzj;
                if (messageParser == null) {
                    zzj = messageParser = new o00O00O_2(zzi);
                }
            }
        }
        return messageParser;
    }

    public final boolean OooOo() {
        return (4 & this.zzb) != 0;
    }

    public final oo000000 OooOo0() {
        // An unset field yields what oo000000.OooOoOO() returns instead of null.
        oo000000 value = this.zze;
        if (value == null) {
            value = oo000000.OooOoOO();
        }
        return value;
    }

    public final boolean OooOo00() {
        return (1 & this.zzb) != 0;
    }

    public final boolean OooOo0O() {
        return (2 & this.zzb) != 0;
    }

    public final oOOo0000 OooOo0o() {
        oOOo0000 valueRecord = this.zzf;
        if (valueRecord == null) {
            valueRecord = oOOo0000.OooOoo();
        }
        return valueRecord;
    }

    public final boolean OooOoO() {
        return (8 & this.zzb) != 0;
    }

    public final boolean OooOoO0() {
        return this.zzg;
    }

    public final String OooOoOO() {
        return this.zzh;
    }

    public final void OooOoo(String string) {
        // Example: zzb = 1 becomes 9, after which OooOoO reports true.
        this.zzb |= 8;
        this.zzh = string;
    }
}
