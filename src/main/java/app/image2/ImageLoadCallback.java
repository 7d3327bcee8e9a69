/*
 * Fresco bitmap subscriber whose mode decides how a loaded bitmap reaches the view. The result of
 * Bitmap.createBitmap is wrapped in a task and posted to the view's message queue, so the task
 * runs on the view's UI thread. Modes 0 and 1 cast the view to PhotoView, and every other mode
 * casts it to PhotoView2. A view of the wrong class for its mode therefore throws
 * ClassCastException. Only mode 1 logs results and failure causes.
 */
package app.image2;

import app.tasks.DispatchRunnable;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenrofen.base.view.photoview.PhotoView2;

import app.util.DispatchTask;

import app.device.FileLogger;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import app.loader2.LoadResult;

public final class ImageLoadCallback extends BaseBitmapDataSubscriber {
    /**
     * 0 and 1 select the PhotoView paths; any other value selects the PhotoView2 path.
     */
    public final int mode;
    public final ImageView imageView;

    public ImageLoadCallback(ImageView imageView,  int mode) {
        super();
        this.mode = mode;
        this.imageView = imageView;
    }

    @Override
    public final void onFailureImpl(DataSource<CloseableReference<CloseableImage>> result) {
        // Failures are ignored in every mode except 1.
        switch (mode){
            case 0: return;
            case 1: {
                Throwable e;
                // Reads the failure cause while holding the data source's monitor.
                synchronized (result){
                    e = result.getFailureCause();
                }
                FileLogger.logInfo("hd----5", e.getMessage());
                return;
            }
            default: return;
        }

    }

    @Override
    public final void onNewResultImpl(Bitmap bitmap) {
        Bitmap bm;
        DispatchRunnable captureTask;
        switch (mode) {
            case 0: {
                // Mode 0 posts a DispatchTask with code 24.
                bm = Bitmap.createBitmap(bitmap);
                ((PhotoView) imageView).post(new DispatchTask(24, this, bm));
                break;
            }
            case 1: {
                FileLogger.logInfo("hd----4", String.valueOf(bitmap.toString()));
                bm = Bitmap.createBitmap(bitmap);
                // Mode 1 posts a DispatchRunnable with code 25 and false.
                captureTask = new DispatchRunnable(25, this, bm, false);
                ((PhotoView) imageView).post(captureTask);
                break;
            }
            // Covers every mode other than 0 and 1, posting a DispatchTask with code 25.
            default: {
                bm = Bitmap.createBitmap(bitmap);
                ((PhotoView2) imageView).post(new DispatchTask(25, this, bm));
            }
        }

    }

    private final void ignoreResult(LoadResult result) { }

    private final void ignoreError(LoadResult result) { }
}
