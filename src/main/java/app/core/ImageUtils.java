package app.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

public abstract class ImageUtils {

    /**
     * 根据EXIF方向值对Bitmap进行镜像处理。
     *
     * @param exifOrientation EXIF方向值
     * @param originalBitmap  原始的Bitmap对象。
     * @return 经过镜像调整后的Bitmap；无需调整、方向未知或原始Bitmap为null时返回原始Bitmap。
     */
    public static Bitmap applyExifOrientation(int exifOrientation, Bitmap originalBitmap) {
        if (originalBitmap == null) {
            return null;
        }

        switch (exifOrientation) {
            // 这些方向不做任何变换。
            case 1:
            case 3:
            case 6:
            case 8:
                return originalBitmap;
            case 2:
            case 4:
            case 5:
            case 7: {
                int width = originalBitmap.getWidth();
                int height = originalBitmap.getHeight();

                Matrix orientationMatrix = new Matrix();
                // Orientations 5 and 7 also need a rotation, which is not applied here, only the
                // flip.
                if (exifOrientation == 2 || exifOrientation == 7) {
                    // 以中心为基准水平翻转。
                    orientationMatrix.setScale(-1.0F, 1.0F, width / 2.0F, height / 2.0F);
                } else {
                    // 以中心为基准垂直翻转。
                    orientationMatrix.setScale(1.0F, -1.0F, width / 2.0F, height / 2.0F);
                }

                // 使用变换矩阵创建一个新的Bitmap。
                Bitmap transformedBitmap = Bitmap.createBitmap(
                        originalBitmap, 0, 0, width, height, orientationMatrix, true);

                // 如果得到的是新的Bitmap，则回收原始Bitmap以释放内存。
                if (transformedBitmap != originalBitmap) {
                    // After a flip the caller's original bitmap is recycled, so the input
                    // reference must not be used again.
                    originalBitmap.recycle();
                }

                return transformedBitmap;
            }
            default: {
                Log.e("ImageUtils", "Unknown EXIF orientation: " + exifOrientation);
                return originalBitmap;
            }
        }
    }
}
