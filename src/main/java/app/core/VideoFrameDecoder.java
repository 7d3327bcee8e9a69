/*
 * Turns in-memory video data into a Glide BitmapResource of its first frame, downsampled by a
 * power of two toward the requested size. It also reads a byte range from a file stream at a given
 * position. The two methods share no state.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dormelin.utils.FenrofenMediaUtil;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public abstract class VideoFrameDecoder {
    public static BitmapResource decodeFirstFrame(byte[] data, int reqWidth, int reqHeight, BitmapPool bitmapPool) {
        // A null frame from getVideoFirstFrame means nothing can be decoded, so null is returned.
        byte[] videoFirstFrame = FenrofenMediaUtil.getVideoFirstFrame(data, data.length);
        if (videoFirstFrame == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels. If it fails
        // they stay negative, sampling remains 1, and the full decode below returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(videoFirstFrame, 0, videoFirstFrame.length, options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        if (outHeight > reqHeight || outWidth > reqWidth) {
            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;
            int sampleSize = 1;
            // Doubles sampleSize while the halved size still covers the request. For 4000x3000
            // into 1000x750: 2000/1 and 1500/1 pass, then 2000/2 = 1000 and 1500/2 = 750 pass,
            // then 2000/4 = 500 fails, so sampleSize is 4.
            while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
        } else {
            options.inSampleSize = 1;
        }
        options.inJustDecodeBounds = false;
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(videoFirstFrame, 0, videoFirstFrame.length, options);
        if (decodeByteArray == null) {
            return null;
        }
        return BitmapResource.obtain(decodeByteArray, bitmapPool);
    }

    public static byte[] readBytesAt(FileInputStream fileInputStream, long position, int length) throws IOException {
        // Setting the channel position also moves where this stream reads next.
        fileInputStream.getChannel().position(position);
        byte[] buffer = new byte[length];
        int offset = 0;
        while (offset < length) {
            int read = fileInputStream.read(buffer, offset, length - offset);
            // -1 marks end of file, so a short file ends the loop early with fewer bytes.
            if (read == -1) {
                break;
            }
            offset += read;
        }
        // Null when nothing was read, for example at or past end of file, or when length is 0. A
        // negative length has already failed in the array allocation.
        if (offset == 0) {
            return null;
        }
        if (offset == length) {
            return buffer;
        }
        // Trims the buffer to the bytes actually read. For example, length 100 with 40 bytes left
        // returns a 40-byte array.
        byte[] result = new byte[offset];
        System.arraycopy(buffer, 0, result, 0, offset);
        return result;
    }
}
