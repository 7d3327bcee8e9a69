package app.encoding;

import com.google.android.material.shape.ShapePath;

public abstract class CornerTreatment {

    /**
     * Subclasses append one corner's outline to the given path.
     */
    public abstract void getCornerPath(ShapePath path, float angle, float interpolation);
}
