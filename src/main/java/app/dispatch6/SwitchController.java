package app.dispatch6;

/**
 * The settings screen that a DeviceSettingsFragment serves (the PIR detection screen's role, as
 * PirActivity is the view of its detection presenter). The fragment reads nothing from it yet;
 * the results reach the screen through the fragment's handler.
 */
public interface SwitchController {
}
