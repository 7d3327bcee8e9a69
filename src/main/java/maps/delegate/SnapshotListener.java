package maps.delegate;

import android.graphics.Bitmap;

/**
 * Class to create a callback for a snapshot
 */
public interface SnapshotListener {

    /**
     * Called when the snapshot is complete.
     *
     * @param bitmap The snapshot image.
     */
    void onSnapshotReady(Bitmap bitmap);
}
