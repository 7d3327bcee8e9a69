/*
 * Exposes one shared JingleHelperCompanion instance through the static Companion field.
 */
package app.device.callbacks;

public abstract class JingleHelper {
    public static final JingleHelperCompanion Companion = new JingleHelperCompanion();
}
