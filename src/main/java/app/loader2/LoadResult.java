package app.loader2;

import android.graphics.Bitmap;

import app.media.MediaDetails;

/**
 * Holds either a bitmap with its details or an error; the unused fields stay null.
 */
public final class LoadResult {
    public Bitmap bitmap;
    public MediaDetails details;
    public Exception error;

    public LoadResult(Bitmap bitmap, MediaDetails mediaDetails) {
        this.bitmap = bitmap;
        this.details = mediaDetails;
    }

    public LoadResult(Exception error) {
        this.error = error;
    }
}
