package app.encoding;

/**
 * Logged properties of a detection. Two kinds of value share this type, as their callers use it:
 * the input image's format (ImageMemoryCache maps the numeric image format to BITMAP, YUV_420_888,
 * YV12, NV16, NV21 or UNKNOWN_FORMAT) and the model that ran (TYPE_THICK for the bundled model,
 * TYPE_THIN for the one loaded through Google Play services).
 */
public enum ChannelType {
    UNKNOWN_FORMAT,
    NV16,
    NV21,
    YV12,
    YUV_420_888,
    BITMAP,
    TYPE_THICK,
    TYPE_THIN
}
