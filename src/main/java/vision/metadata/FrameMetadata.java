/*
 * Accessors for a display name, bounding box, corner points, rotation and format.
 */
package vision.metadata;

import android.graphics.Point;
import android.graphics.Rect;

public interface FrameMetadata {

  String getDisplayName();

  Rect getBoundingBox();

  int getRotation();

  int getFormat();

  Point[] getCornerPoints();
}
