/*
 * Defines shared instances of the library's com.facebook.imageformat.ImageFormat, each with a name
 * and a file extension, plus one list that groups most of them. This class has the same simple
 * name as the library type, which is why every reference to the library type is fully qualified.
 * The class is abstract and holds only statics, so callers use the constants directly and never
 * create an instance.
 */
package imageformat;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ImageFormat {
    /**
     * JPEG is set by its declaration initializer, which runs before the static block below in
     * textual order, so it already exists when ALL_FORMATS is built.
     */
    public static final com.facebook.imageformat.ImageFormat JPEG = new com.facebook.imageformat.ImageFormat("JPEG", "jpeg");
    public static final com.facebook.imageformat.ImageFormat AVIF;
    public static final com.facebook.imageformat.ImageFormat BINARY_XML;
    public static final com.facebook.imageformat.ImageFormat BMP;
    public static final List ALL_FORMATS;
    public static final com.facebook.imageformat.ImageFormat DNG;
    public static final com.facebook.imageformat.ImageFormat GIF;
    public static final com.facebook.imageformat.ImageFormat HEIF;
    public static final com.facebook.imageformat.ImageFormat ICO;
    public static final com.facebook.imageformat.ImageFormat PNG;
    public static final com.facebook.imageformat.ImageFormat WEBP_ANIMATED;
    public static final com.facebook.imageformat.ImageFormat WEBP_EXTENDED;
    public static final com.facebook.imageformat.ImageFormat WEBP_EXTENDED_WITH_ALPHA;
    public static final com.facebook.imageformat.ImageFormat WEBP_LOSSLESS;
    public static final com.facebook.imageformat.ImageFormat WEBP_SIMPLE;

    static {
        PNG = new com.facebook.imageformat.ImageFormat("PNG", "png");
        GIF = new com.facebook.imageformat.ImageFormat("GIF", "gif");
        BMP = new com.facebook.imageformat.ImageFormat("BMP", "bmp");
        ICO = new com.facebook.imageformat.ImageFormat("ICO", "ico");
        // The five WEBP constants all use the extension webp, so the extension alone cannot tell
        // them apart; only their names differ.
        WEBP_SIMPLE = new com.facebook.imageformat.ImageFormat("WEBP_SIMPLE", "webp");
        WEBP_LOSSLESS = new com.facebook.imageformat.ImageFormat("WEBP_LOSSLESS", "webp");
        WEBP_EXTENDED = new com.facebook.imageformat.ImageFormat("WEBP_EXTENDED", "webp");
        WEBP_EXTENDED_WITH_ALPHA = new com.facebook.imageformat.ImageFormat("WEBP_EXTENDED_WITH_ALPHA", "webp");
        WEBP_ANIMATED = new com.facebook.imageformat.ImageFormat("WEBP_ANIMATED", "webp");
        HEIF = new com.facebook.imageformat.ImageFormat("HEIF", "heif");
        DNG = new com.facebook.imageformat.ImageFormat("DNG", "dng");
        // BINARY_XML uses the extension xml, not an image extension.
        BINARY_XML = new com.facebook.imageformat.ImageFormat("BINARY_XML", "xml");
        AVIF = new com.facebook.imageformat.ImageFormat("AVIF", "avif");
        // DNG is not part of this list
        ALL_FORMATS = CollectionsKt.listOf(new com.facebook.imageformat.ImageFormat[]{JPEG, PNG, GIF, BMP, ICO, WEBP_SIMPLE, WEBP_LOSSLESS, WEBP_EXTENDED, WEBP_EXTENDED_WITH_ALPHA, WEBP_ANIMATED, HEIF, BINARY_XML, AVIF});
    }
}
