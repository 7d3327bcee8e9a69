/*
 * Holds a presence bitmask, an int, two booleans and two element lists: one of oOo0o00 values and
 * one of oOOO0OO0 values. Its single default instance is built and registered with the parent type
 * when the class loads. The dispatch method hands out that instance, fresh instances, builders and
 * a shared parser that is created lazily. Readers index into the lists or size them. The two
 * setters check a flag on the current list and, when it is clear, swap in the list that OooO0oO
 * returns before writing.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class oOOO00o0 extends oOO00O_2 {
    private static final oOOO00o0 zzj;
    private static volatile o00Oo00_2 zzk;
    private int zzb;
    private boolean zzh;
    private o00O0OO_2 zzf;
    /**
     * Both list fields start as the same static list object, which is why each setter checks the
     * list's flag before it calls set.
     */
    private o00O0OO_2 zzg = zzf = oo00oO_2.OoooOoO;
    private int zze;
    private boolean zzi;

    static {
        zzj = new oOOO00o0();
        oOO00O_2.OooOOOO(oOOO00o0.class, zzj);
    }

    // Dispatch on n - 1: 0 initialization flag, 2 message info, 3 new instance,
    // 4 builder, 5 default instance, 6 parser.
    @Override
    public final Object OooOOoo(int n) {
        switch (n - 1) {
            default: {
                // 'throw null' raises NullPointerException, reached when n is 2 or n lies outside
                // 1..7.
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new o0oOOo_2(zzj, "", new Object[]{"", "", "", oOo0o00.class, "", oOOO0OO0.class, "", ""});
            }
            case 3: {
                return new oOOO00o0();
            }
            case 4: {
                return new oOOO00Oo(zzj);
            }
            case 5: {
                return zzj;
            }
            case 6: 
        }
        // Double-checked creation: a volatile read first, then a second read under the class lock,
        // so concurrent first callers end up sharing one parser.
        o00Oo00_2 messageParser = zzk;
        if (messageParser == null) {
            synchronized (oOOO00o0.class) {
                messageParser = zzk;
                if (messageParser == null) {
                    zzk = messageParser = new o00O00O_2(zzj);
                }
            }
        }
        return messageParser;
    }

    public final boolean OooOo00() {
        // Bit 1 of zzb marks presence: zzb = 5 gives true, zzb = 4 gives false.
        return (1 & this.zzb) != 0;
    }

    public final int OooOo0() {
        return this.zze;
    }

    public final List OooOo0O() {
        return this.zzf;
    }

    public final oOo0o00 OooOo(int n) {
        // The cast relies on every element being an oOo0o00, which OooOoo0 keeps by its parameter
        // type.
        return (oOo0o00) this.zzf.get(n);
    }

    public final int OooOo0o() {
        return this.zzf.size();
    }

    public final o00O0OO_2 OooOoO0() {
        return this.zzg;
    }

    public final int OooOoO() {
        return this.zzg.size();
    }

    public final oOOO0OO0 OooOoOO(int n) {
        return (oOOO0OO0) this.zzg.get(n);
    }

    public final void OooOoo0(int n, oOo0o00 entry) {
        o00O0OO_2 protoList = this.zzf;
        // A clear flag sends the list through OooO0oO first; a set flag means set writes into the
        // current list.
        if (!((o0000O0O_2) protoList).o000oOoO) {
            this.zzf = com.google.android.gms.common.internal.OooOo00.OooO0oO(protoList);
        }
        this.zzf.set(n, entry);
    }

    public final void OooOoo(int n, oOOO0OO0 event) {
        o00O0OO_2 protoList = this.zzg;
        if (!((o0000O0O_2) protoList).o000oOoO) {
            this.zzg = com.google.android.gms.common.internal.OooOo00.OooO0oO(protoList);
        }
        this.zzg.set(n, event);
    }
}
