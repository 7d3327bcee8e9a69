/*
 * An empty interface with no methods.
 */
package androidx.camera.camera2.internal;

public interface o000O_2 {
}
