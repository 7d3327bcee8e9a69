package app.dialog;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image loader handed to the crop screen (TaskDispatcher.setCropListener keeps it in
 * DefaultHolder.defaultInstance; ImageLoader implements it). ImageLoader overrides loadImage, so
 * it is declared here; its loadBitmap waits until TaggedHolder joins the build.
 */
public interface ActionDialog {
    /** Loads the image at url into imageView (ImageLoader: a 180x180 thumbnail). */
    void loadImage(Context context, String url, ImageView imageView);
}
