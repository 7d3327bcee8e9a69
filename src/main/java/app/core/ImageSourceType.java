package app.core;

/**
 * What an input image was built from, as the vision logging records it (InputImage): a bitmap,
 * a byte array, a ByteBuffer, a file path or an android.media.Image.
 */
public enum ImageSourceType {
    BITMAP,
    BYTEARRAY,
    BYTEBUFFER,
    FILEPATH,
    ANDROID_MEDIA_IMAGE
}
