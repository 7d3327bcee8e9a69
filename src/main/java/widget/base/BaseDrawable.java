/*
 * Abstract Drawable subclass that adds no members, so subclasses still implement every abstract
 * Drawable method.
 */
package widget.base;

import android.graphics.drawable.Drawable;

public abstract class BaseDrawable extends Drawable {
}
