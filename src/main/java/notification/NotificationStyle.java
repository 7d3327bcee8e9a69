package notification;

/**
 * A big-text style for a notification: the longer text shown when the notification is expanded.
 */
public final class NotificationStyle {
    public CharSequence bigText;
}
