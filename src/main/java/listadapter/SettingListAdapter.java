package listadapter;

/**
 * The type of CameraSettingNewActivity's extraAdapter field. Nothing assigns or reads that field,
 * so no member is stated.
 */
public final class SettingListAdapter {
}
