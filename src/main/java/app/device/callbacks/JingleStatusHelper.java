/*
 * Exposes one shared JingleStatusCompanion instance through the static Companion field.
 */
package app.device.callbacks;

public abstract class JingleStatusHelper {
    public static final JingleStatusCompanion Companion = new JingleStatusCompanion();

}
