package notification;

import androidx.core.graphics.drawable.IconCompat;

/**
 * A big-picture style for a notification: the picture shown when the notification is expanded,
 * and whether the picture also shows while it is collapsed (Android 12 and later).
 */
public final class LoadCallback {
    public IconCompat pictureIcon;
    public boolean showWhenCollapsed;
}
