/*
 * Renders a string as a QR code bitmap with ZXing's QRCodeWriter, then copies the BitMatrix into
 * an ARGB pixel array: opaque black for set modules and opaque white otherwise. encodeWithLogo
 * uses the caller's size and can take a logo, which it scales to fit within a fifth of each side
 * and centres; with a logo it raises error correction to H. encodeQrCode uses a fixed 284-by-284
 * size, level L and no logo. Both return null for null or empty content, or when ZXing throws
 * WriterException, which is logged through FileLogger.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

import app.device.FileLogger;

/**
 * 二维码工具类
 */
public abstract class QrCodeUtils {
    /**
     * 将字符串、Logo图标转换成二维码
     * 默认LOGO大小为二维码的1/5
     *
     * @param content     字符串
     * @param width       图片的宽
     * @param height      图片的高
     * @param logoBitmap  图标bitmap
     * @return 二维码图片对象
     */
    public static Bitmap encodeWithLogo(String content, int width, int height,
                                               Bitmap logoBitmap) {
        // TextUtils.isEmpty is true for both null and "", so either returns null before any bitmap
        // work.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Bitmap bitmapLogo = null;
            if (logoBitmap != null) { // resize logo bitmap
                // 获取图片的宽高
                int logoWidth = logoBitmap.getWidth();
                int logoHeight = logoBitmap.getHeight();
                // 创建操作图片用的matrix对象
                Matrix matrix = new Matrix();
                // Float division keeps fractions. For example, width 500 and a 200-pixel-wide logo
                // give 500/5/200 = 0.5, so the logo is drawn 100 pixels wide.
                float scaleWidth = width * 1.0f / 5 / logoWidth;
                float scaleHeight = height * 1.0f / 5 / logoHeight;
                // The smaller factor keeps the aspect ratio and fits both sides in the fifth-size
                // box. A 200x100 logo in a 500x500 code gives factors 0.5 and 1.0, so the scale is
                // 0.5 and the logo becomes 100x50.
                float scale = Math.min(scaleWidth, scaleHeight);
                matrix.postScale(scale, scale);
                bitmapLogo = Bitmap.createBitmap(logoBitmap, 0, 0, logoWidth, logoHeight, matrix, true);
            }

            int logoWidth = 0;
            int logoHeight = 0;
            // Without a logo, logoWidth and logoHeight stay 0, so the logo region tested in the
            // loop is empty and every pixel comes from the matrix.
            int startX = width / 2;
            int startY = height / 2;
            if (bitmapLogo != null) {
                logoWidth = bitmapLogo.getWidth();
                logoHeight = bitmapLogo.getHeight();
                // A 100-pixel logo in a 500-pixel code starts at (500-100)/2 = 200 and covers
                // columns 200 to 299.
                startX = (width - logoWidth) / 2;
                startY = (height - logoHeight) / 2;
            }

            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置字符编码
            //容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION,
                    bitmapLogo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.L);
            hints.put(EncodeHintType.MARGIN, 1); //设置空白边距的宽度

            //生成二维码
            QRCodeWriter writer = new QRCodeWriter();
            // The matrix ZXing returns is at least width by height, so every get(col, row) in the
            // loop below is in range.
            BitMatrix bitMatrix = writer.encode(
                    content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height]; //用于设置图案的像素数组

            Log.e("ppsjava", String.format("scaleWidth %d,width %d", logoWidth, logoHeight));
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    if (col >= startX && col < startX + logoWidth
                            && row >= startY && row < startY + logoHeight) { // 该位置用于存放图片信息
                        //记录图片每个像素信息
                        int pixel = bitmapLogo.getPixel(col - startX, row - startY);
                        // Only a pixel whose ARGB value is exactly 0 shows the QR module beneath
                        // it; any other value, including partly transparent colours, is copied as
                        // it is.
                        if (pixel == 0) { //如果为透明，获取二维码对应像素
                            if (bitMatrix.get(col, row)) {
                                pixel = 0xff000000; //二维码对应黑点
                            } else {
                                pixel = 0xffffffff; //二维码对应白点
                            }
                        }
                        // The array is row-major: row 2, column 3 in a 284-wide image is index
                        // 2*284+3 = 571.
                        pixels[row * width + col] = pixel;
                    } else { // 存放二维码信息
                        if (bitMatrix.get(col, row)) {
                            pixels[row * width + col] = 0xff000000; //二维码对应黑点
                        } else {
                            pixels[row * width + col] = 0xffffffff; //二维码对应白点
                        }
                    }
                }
            }

            // Bitmap.createBitmap throws IllegalArgumentException for a zero or negative size, and
            // only WriterException is caught below, so that error reaches the caller.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // setPixels reads width ints per row starting at offset 0, which matches the row-major
            // layout filled above.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            FileLogger.logError("CodeUtils", e.getMessage());
        }
        return null;
    }

    /**
     * 将字符串转换成二维码
     *
     * @param content 字符串
     * @return 二维码图片对象
     */
    public static Bitmap encodeQrCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        final int width = 284; //宽
        final int height = 284; //高
        try {
            Bitmap bitmapLogo = null; //logo为空
            int logoWidth = 0;
            int logoHeight = 0;
            int startX = width / 2;
            int startY = height / 2;
            if (bitmapLogo != null) {
                logoWidth = bitmapLogo.getWidth();
                logoHeight = bitmapLogo.getHeight();
                startX = (width - logoWidth) / 2;
                startY = (height - logoHeight) / 2;
            }

            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置字符编码
            //容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            hints.put(EncodeHintType.MARGIN, 1); //设置空白边距的宽度

            //生成二维码
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(
                    content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height]; //用于设置图案的像素数组

            Log.e("ppsjava", String.format("scaleWidth %d,width %d", logoWidth, logoHeight));
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    if (col >= startX && col < startX + logoWidth
                            && row >= startY && row < startY + logoHeight) { // 该位置用于存放图片信息

                    } else { // 存放二维码信息
                        // Every pixel takes the matrix's colour, so the result contains no
                        // transparent pixels.
                        if (bitMatrix.get(col, row)) {
                            pixels[row * width + col] = 0xff000000; //二维码对应黑点
                        } else {
                            pixels[row * width + col] = 0xffffffff; //二维码对应白点
                        }
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            FileLogger.logError("CodeUtils", e.getMessage());
        }
        return null;
    }
}
