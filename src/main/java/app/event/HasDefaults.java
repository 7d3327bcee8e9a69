/*
 * Gives every implementer a Companion constant pointing at the single Defaults.INSTANCE.
 */
package app.event;

public interface HasDefaults {
    Defaults Companion = Defaults.INSTANCE;
}
