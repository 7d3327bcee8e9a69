package app.dialog;

/**
 * The time source handed to a SettingsParser along with the settings JSON; the parsers take
 * their expiry times from System.currentTimeMillis and read no member of it.
 */
public interface DialogClickListener {
}
