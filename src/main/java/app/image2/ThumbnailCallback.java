/*
 * Fresco bitmap subscriber that hands a loaded bitmap to a task posted on a PhotoView's message
 * queue. The view and the HdImageCheckCallback target are fixed at construction. Failures are
 * dropped without any view update.
 */
package app.image2;

import android.graphics.Bitmap;

import com.google.common.util.concurrent.o0000O0_2;
import com.github.chrisbanes.photoview.PhotoView;
import com.dormelin.weeye.view.activity.message.HdImageCheckCallback;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

public final class ThumbnailCallback extends BaseBitmapDataSubscriber {

    public final HdImageCheckCallback target;
    public final PhotoView photoView;

    public ThumbnailCallback(PhotoView photoView, HdImageCheckCallback target) {
        super();
        this.photoView = photoView;
        this.target = target;
    }

    @Override
    public final void onFailureImpl(DataSource<CloseableReference<CloseableImage>> result) {

    }

    @Override
    public final void onNewResultImpl(Bitmap bitmap) {

        // The pipeline releases its bitmap once this callback returns, so the posted task gets its
        // own copy.
        Bitmap owned = bitmap != null ? bitmap.copy(bitmap.getConfig(), bitmap.isMutable()) : null;
        // The task receives this subscriber, the bitmap copy (null if none arrived), code 25 and
        // false.
        o0000O0_2 captureTask = new o0000O0_2(25, this, owned, false);
        photoView.post(captureTask);
    }


}
