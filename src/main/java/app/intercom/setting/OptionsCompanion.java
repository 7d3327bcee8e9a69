/*
 * Empty type with no members, created once as IntervalOptions.Companion.
 */
package app.intercom.setting;

public final class OptionsCompanion {
}
