/*
 * Consumes a Uri for a PlaybackController2: mode 0 hands it, with recordType, to the player
 * listener's onImageLoaded, and any other mode saves it to the gallery.
 */
package app.playback;

import android.net.Uri;

import app.util.StorageManager;

import app.util.function.ValueConsumer;

public final class UriConsumer implements ValueConsumer {
    public final int recordType;
    public final PlaybackController2 owner;
    public final int mode;


    public UriConsumer(PlaybackController2 controller, int recordType, int mode) {
        this.mode = mode;
        this.owner = controller;
        this.recordType = recordType;
    }

    @Override

    public final void accept(Object value) {
        switch (mode) {
            case 0: {
                owner.playerListener.onImageLoaded((Uri) value, recordType);
                return;
            }

            default: {
                Uri uri = (Uri) value;
                // Only recordType 2 sets the video flag; the saved file is named with the current
                // time in milliseconds as a decimal string.
                boolean isVideo = recordType == 2;
                StorageManager.saveMediaToGallery(owner.context, isVideo, uri, System.currentTimeMillis() + "");
            }
        }

    }
}
