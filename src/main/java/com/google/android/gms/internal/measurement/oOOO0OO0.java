/*
 * Holds a string, a list of oOOOoo00 elements, a nested oOOo0000 record, an int, four booleans and
 * a presence bitmask. One default instance is registered when the class loads, and Oooo000 obtains
 * an oOOO0O0o builder from it. The dispatch method also returns fresh instances, the default
 * instance and a parser made once. Presence checks test bits 1, 8 and 0x40 of zzb. Only the string
 * setter touches the bitmask, setting bit 2. The list setter swaps in OooO0oO's result when the
 * list's flag is clear, then writes the element.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class oOOO0OO0
extends oOO00O_2 {
    private static final oOOO0OO0 zzm;
    private static volatile o00Oo00_2 zzn;
    private boolean zzl;
    private int zzb;
    private boolean zzj;
    private boolean zzh;
    private o00O0OO_2 zzg = oo00oO_2.OoooOoO;
    private int zze;
    private oOOo0000 zzi;
    private String zzf = "";
    private boolean zzk;

    static {
        zzm = new oOOO0OO0();
        oOO00O_2.OooOOOO(oOOO0OO0.class, zzm);
    }

    public static oOOO0O0o Oooo000() {
        // Casts the inherited OooOO0 result to oOOO0O0o, the type that case 4 of the dispatch
        // builds around zzm.
        return (oOOO0O0o) zzm.OooOO0();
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
                return new o0oOOo_2(zzm, "", new Object[]{"", "", "", "", oOOOoo00.class, "", "", "", "", ""});
            }
            case 3: {
                return new oOOO0OO0();
            }
            case 4: {
                return new oOOO0O0o(zzm);
            }
            case 5: {
                return zzm;
            }
            case 6: 
        }
        // Volatile read, then a recheck under the class lock, so only one parser is stored even
        // when first calls race.
        o00Oo00_2 messageParser = zzn;
        if (messageParser == null) {
            synchronized (oOOO0OO0.class) {
                messageParser = zzn;
                if (messageParser == null) {
                    zzn = messageParser = new o00O00O_2(zzm);
                }
            }
        }
        return messageParser;
    }

    public final int OooOo() {
        return this.zzg.size();
    }

    public final boolean OooOo00() {
        return (1 & this.zzb) != 0;
    }

    public final int OooOo0() {
        return this.zze;
    }

    public final String OooOo0O() {
        return this.zzf;
    }

    public final List OooOo0o() {
        return this.zzg;
    }

    public final boolean OooOoO() {
        return (8 & this.zzb) != 0;
    }

    public final oOOOoo00 OooOoO0(int n) {
        return (oOOOoo00)this.zzg.get(n);
    }

    public final oOOo0000 OooOoOO() {
        // An unset record reads as the shared default oOOo0000 rather than null, so callers can
        // read through it without a null check.
        oOOo0000 valueRecord = this.zzi;
        if (valueRecord == null) {
            valueRecord = oOOo0000.OooOoo();
        }
        return valueRecord;
    }

    public final boolean OooOoo0() {
        return this.zzj;
    }

    public final boolean OooOoo() {
        return this.zzk;
    }

    public final boolean OooOooO() {
        return (0x40 & this.zzb) != 0;
    }

    public final boolean OooOooo() {
        return this.zzl;
    }

    public final void Oooo00O(String string) {
        // Example: zzb = 1 becomes 3, and the string is stored as given with no null check here.
        this.zzb |= 2;
        this.zzf = string;
    }

    public final void Oooo00o(int n, oOOOoo00 field) {
        o00O0OO_2 protoList = this.zzg;
        // When the list's flag is clear, the field is first replaced by OooO0oO's result; set then
        // writes into whichever list the field holds.
        if (!((o0000O0O_2)protoList).o000oOoO) {
            this.zzg = com.google.android.gms.common.internal.OooOo00.OooO0oO(protoList);
        }
        this.zzg.set(n, field);
    }
}
