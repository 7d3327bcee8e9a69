package app.core;

/**
 * Format of an input image as the vision logging records it (InputImage): a bitmap, one of the
 * YUV layouts, or UNKNOWN_FORMAT for any other Android image format code.
 */
public enum ImageFormatType {
    UNKNOWN_FORMAT,
    NV16,
    NV21,
    YV12,
    YUV_420_888,
    BITMAP
}
