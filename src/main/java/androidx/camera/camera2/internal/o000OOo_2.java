/*
 * Exposes one shared instance of o000OOo_2 in OooO00o; the class has no other members.
 */
package androidx.camera.camera2.internal;

public final class o000OOo_2 {
    public static final o000OOo_2 OooO00o =new o000OOo_2();
}
