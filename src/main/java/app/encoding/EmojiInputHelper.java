package app.encoding;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

/**
 * Abstract contract only; subclasses decide how filters, capitalization and the transformation
 * method are wrapped.
 */
public abstract class EmojiInputHelper {
    public abstract InputFilter[] getFilters(InputFilter[] inputFilterArr);

    public abstract boolean isEnabled();

    public abstract void setAllCaps(boolean z);

    public abstract void setEnabled(boolean z);

    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);
}
