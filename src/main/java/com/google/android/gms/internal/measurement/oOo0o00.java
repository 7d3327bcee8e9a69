/*
 * Holds an int, a string, a nested oOOOoo00, three booleans and a presence bitmask. Its default
 * instance is built when the class loads. OooOoo0 casts that instance's OooOO0 result to an
 * oOOo0O00 builder. The dispatch method returns fresh instances, builders, the default instance or
 * a shared parser made once. Presence checks cover bits 1 and 0x20 of zzb, and the string setter
 * sets bit 2. An unset nested field reads as oOOOoo00's default instance.
 */
package com.google.android.gms.internal.measurement;

public final class oOo0o00
extends oOO00O_2 {
    private static final oOo0o00 zzk;
    private static volatile o00Oo00_2 zzl;
    private int zzb;
    private int zze;
    private boolean zzh;
    private String zzf = "";
    private boolean zzi;
    private oOOOoo00 zzg;
    private boolean zzj;

    static {
        zzk = new oOo0o00();
        oOO00O_2.OooOOOO(oOo0o00.class, zzk);
    }

    public static oOOo0O00 OooOoo0() {
        return (oOOo0O00)zzk.OooOO0();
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
                return new o0oOOo_2(zzk, "", new Object[]{"", "", "", "", "", "", ""});
            }
            case 3: {
                return new oOo0o00();
            }
            case 4: {
                return new oOOo0O00(zzk);
            }
            case 5: {
                return zzk;
            }
            case 6: 
        }
        // Volatile read, then a recheck under the class lock, so only one parser is ever stored.
        o00Oo00_2 messageParser = zzl;
        if (messageParser == null) {
            synchronized (oOo0o00.class) {
                messageParser = zzl;
                if (messageParser == null) {
                    zzl = messageParser = new o00O00O_2(zzk);
                }
            }
        }
        return messageParser;
    }

    public final boolean OooOo00() {
        return (1 & this.zzb) != 0;
    }

    public final boolean OooOoO() {
        // 0x20 is the value 32: zzb = 34 gives true, zzb = 2 gives false.
        return (0x20 & this.zzb) != 0;
    }

    public final boolean OooOo() {
        return this.zzh;
    }

    public final boolean OooOoO0() {
        return this.zzi;
    }

    public final boolean OooOoOO() {
        return this.zzj;
    }

    public final int OooOo0() {
        return this.zze;
    }

    public final String OooOo0O() {
        return this.zzf;
    }

    public final oOOOoo00 OooOo0o() {
        oOOOoo00 fieldDescriptor = this.zzg;
        if (fieldDescriptor == null) {
            fieldDescriptor = oOOOoo00.OooOoo0();
        }
        return fieldDescriptor;
    }

    public final void OooOoo(String string) {
        // Example: zzb = 0 becomes 2, and OooOo00 stays false because it tests bit 1.
        this.zzb |= 2;
        this.zzf = string;
    }
}
