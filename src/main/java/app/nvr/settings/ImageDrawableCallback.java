/*
 * Image load target that puts the loaded Drawable into a NvrSearchViewHolder's screenshot view.
 * Both modes do the same thing.
 */
package app.nvr.settings;

import android.graphics.drawable.Drawable;

import app.imagetarget.ImageTarget;

public final class ImageDrawableCallback extends ImageTarget {
  public final int mode;
  public final NvrSearchViewHolder holder;

  public ImageDrawableCallback(NvrSearchViewHolder holder, int mode) {
      super();
      this.mode = mode;
    this.holder = holder;
  }

  @Override
  public final void onLoaded(Object value) {
      switch (mode) {
          case 0:
            // The loaded value must be a Drawable, or the cast throws.
            Drawable bitmap = (Drawable)value;
              NvrSearchViewHolder this_NvrSearchViewHolder = holder;
              this_NvrSearchViewHolder.getScreenShot().setImageDrawable(bitmap);
              break;
          default:
            Drawable bitmap2 = (Drawable)value;
              NvrSearchViewHolder this_NvrSearchViewHolder2 = holder;
              this_NvrSearchViewHolder2.getScreenShot().setImageDrawable(bitmap2);
              break;
      }
  }
}
