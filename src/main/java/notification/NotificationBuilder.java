/*
 * Callers set the public fields and setters, then call build. The values for when, icon, flags,
 * sound, vibrate and the light are kept on a scratch Notification that build reads back. build
 * first makes sure the channel exists, then copies each value that was set into a
 * Notification.Builder, and last ORs the stored flags onto the result.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

/**
 * Builds a notification on one channel (made if the phone lacks it): small icon, title, text,
 * colour, tap intent, group, sound and flags as set, into the framework's Notification.Builder.
 */
public final class NotificationBuilder {
    /** Longest title or text kept, in characters. */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /**
     * icon and vibrate have no setter here, so they are set on this object directly; build reads
     * both from it.
     */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int color;
    public PendingIntent contentIntent;
    public String groupKey;
    private int priority;
    private NotificationStyle style;
    private LoadCallback pictureStyle;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The time shown is when this builder was made, not when build runs.
        notification.when = System.currentTimeMillis();
    }

    /**
     * Text longer than 5120 characters is cut to its first 5120, so a 6000-character text loses
     * its last 880. Null or shorter text is returned as is.
     */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    /**
     * Sets or clears only the mask's bits: with flags 0b0110, the mask 0b0100 and false, flags
     * become 0b0010.
     */
    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    /** The sound to play, or null for none. */
    public void setSound(Uri sound) {
        notification.sound = sound;
    }

    /** The notification light: colour and on/off times in ms (0, 0, 0 for none). */
    public void setLights(int argb, int onMs, int offMs) {
        // build passes the light on only when onMs or offMs is nonzero, so with both at 0 the
        // colour is ignored.
        notification.ledARGB = argb;
        notification.ledOnMS = onMs;
        notification.ledOffMS = offMs;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** The expanded (big-text) style, or null for none. */
    public void setStyle(NotificationStyle style) {
        this.style = style;
    }

    /** The expanded big-picture style, or null for none. */
    public void setStyle(LoadCallback style) {
        this.pictureStyle = style;
    }

    public Notification build() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is made only when it is missing, and it is named by its id. A channel that
        // already exists keeps the settings it was made with, so a sound set later does not change
        // it.
        if (manager != null && manager.getNotificationChannel(channelId) == null) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            if (notification.sound == null) {
                // Without this, the new channel would play the default sound even though no sound
                // was set.
                channel.setSound(null, null);
            }
            manager.createNotificationChannel(channel);
        }
        // Auto-cancel is read from the FLAG_AUTO_CANCEL bit that setFlag may have set.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setColor(color)
                .setContentIntent(contentIntent)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (notification.sound != null) {
            builder.setSound(notification.sound, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        }
        if (notification.vibrate != null) {
            builder.setVibrate(notification.vibrate);
        }
        if (notification.ledOnMS != 0 || notification.ledOffMS != 0) {
            builder.setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS);
        }
        builder.setPriority(priority);
        if (groupKey != null) {
            builder.setGroup(groupKey);
        }
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        }
        // This setStyle call comes after the big-text one, so when both styles are set the big
        // picture replaces the big text.
        if (pictureStyle != null && pictureStyle.pictureIcon != null) {
            Notification.BigPictureStyle big = new Notification.BigPictureStyle().bigPicture(pictureStyle.pictureIcon.toIcon(context));
            // showBigPictureWhenCollapsed exists only from Android 12, so on older versions the
            // flag is not applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                big.showBigPictureWhenCollapsed(pictureStyle.showWhenCollapsed);
            }
            builder.setStyle(big);
        }
        Notification built = builder.build();
        // The OR keeps the bits that setFlag set beyond auto-cancel, as well as the flags the
        // builder set itself.
        built.flags |= notification.flags;
        return built;
    }
}
