package app.alarm.ui;

/**
 * The system permissions that the permission management screen lists, in its row order; the
 * settings screen each row opens is chosen by ordinal (NotificationTypeMap).
 */
public enum PermissionType {
    NOTIFICATION,
    BACKSTAGE,
    LOCATION,
    CAMERA,
    AUDIO,
    OVERLAY,
    SCAN,
    STORAGE
}
