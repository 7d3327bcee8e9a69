/*
 * Supplies the children of a ViewSwitcher on the preview screen. The switcher calls makeView for
 * each child it needs, and every call returns a new ImageView. Each one fills its parent (-1 is
 * MATCH_PARENT for both width and height) and scales its image with center-crop, so the picture
 * covers the whole area and the overflow is clipped.
 */
package app.quabenia.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity;

public final class QuabeNiaPreviewViewFactory implements ViewSwitcher.ViewFactory {
    public final QuabeNiaPreviewActivity this$0;

    public QuabeNiaPreviewViewFactory(QuabeNiaPreviewActivity quabeNiaPreviewActivity) {
        this.this$0 = quabeNiaPreviewActivity;
    }

    @Override
    public final View makeView() {
        int i = QuabeNiaPreviewActivity.INITIAL_MODE;
        ImageView imageView = new ImageView(this.this$0);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }
}
