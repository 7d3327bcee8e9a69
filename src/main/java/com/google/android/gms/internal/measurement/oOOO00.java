/*
 * Message type with four optional fields, two strings, a boolean and a long, whose presence is
 * tracked as bits in zzb: 1 for zze, 2 for zzf, 4 for zzg and 8 for zzh. A single default instance
 * is built and registered in the static block. OooOo00 gets a builder from that instance, and
 * OooOOoo answers the generic per-operation requests.
 */
package com.google.android.gms.internal.measurement;

public final class oOOO00
extends oOO00O_2 {
    private static final oOOO00 zzi;
    private static volatile o00Oo00_2 zzj;
    private int zzb;
    private boolean zzf;
    private String zze = "";
    private long zzh;
    private String zzg = "";

    static {
        oOOO00 instance;
        zzi = instance = new oOOO00();
        oOO00O_2.OooOOOO(oOOO00.class, instance);
    }

    public static oOOO000o OooOo00() {
        return (oOOO000o)zzi.OooOO0();
    }

    // Returns, by operation: the initialized flag, the message info, a new instance,
    // a builder, the default instance or the lazily created parser.
    @Override
    public final Object OooOOoo(int operation) {
        switch (operation - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", ""};
                oOOO00 instance = zzi;
                return new o0oOOo_2(instance, "", objects);
            }
            case 3: {
                return new oOOO00();
            }
            case 4: {
                return new oOOO000o(zzi);
            }
            case 5: {
                return zzi;
            }
            case 6: 
        }
        // Double-checked locking on the class with the volatile zzj means only one parser is
        // created, even when several threads race here first.
        o00Oo00_2 parser = zzj;
        if (parser == null) {
            synchronized (oOOO00.class) {
                parser = zzj;
                if (parser == null) {
                    zzj = parser = new o00O00O_2(zzi);
                }
            }
        }
        return parser;
    }

    public final void OooOo0O() {
        // Each setter ORs in its own bit and none clears one, so a field once set stays marked
        // present.
        this.zzb |= 2;
        this.zzf = true;
    }

    public final void OooOo0(String value) {
        this.zzb |= 1;
        this.zze = value;
    }

    public final void OooOo(long value) {
        this.zzb |= 8;
        this.zzh = value;
    }

    public final void OooOo0o(String value) {
        this.zzb |= 4;
        this.zzg = value;
    }
}
