package app.encoding;

import android.graphics.Matrix;
import android.graphics.Rect;

public abstract class MatrixTransformer {
   /**
    * Writes into outMatrix rather than returning a new matrix.
    */
   public abstract void applyTransform(Matrix outMatrix, Rect source, int rotation, int w, int h, float scaleX, float scaleY, float scaleProduct);
}
