package imageformat;

import java.util.List;

import listutils.ListUtils;

public abstract class ImageFormat {
    /**
     * Initialized at its declaration, which comes before the static block, so JPEG is already set
     * when ALL_FORMATS is built.
     */
    public static final BleCallbackHandler JPEG = new BleCallbackHandler("JPEG", "jpeg");
    public static final BleCallbackHandler AVIF;
    public static final BleCallbackHandler BINARY_XML;
    public static final BleCallbackHandler BMP;
    public static final List ALL_FORMATS;
    public static final BleCallbackHandler DNG;
    public static final BleCallbackHandler GIF;
    public static final BleCallbackHandler HEIF;
    public static final BleCallbackHandler ICO;
    public static final BleCallbackHandler PNG;
    public static final BleCallbackHandler WEBP_ANIMATED;
    public static final BleCallbackHandler WEBP_EXTENDED;
    public static final BleCallbackHandler WEBP_EXTENDED_WITH_ALPHA;
    public static final BleCallbackHandler WEBP_LOSSLESS;
    public static final BleCallbackHandler WEBP_SIMPLE;

    static {
        PNG = new BleCallbackHandler("PNG", "png");
        GIF = new BleCallbackHandler("GIF", "gif");
        BMP = new BleCallbackHandler("BMP", "bmp");
        ICO = new BleCallbackHandler("ICO", "ico");
        // All five WEBP variants share the "webp" extension, so the extension does not identify a
        // single format.
        WEBP_SIMPLE = new BleCallbackHandler("WEBP_SIMPLE", "webp");
        WEBP_LOSSLESS = new BleCallbackHandler("WEBP_LOSSLESS", "webp");
        WEBP_EXTENDED = new BleCallbackHandler("WEBP_EXTENDED", "webp");
        WEBP_EXTENDED_WITH_ALPHA = new BleCallbackHandler("WEBP_EXTENDED_WITH_ALPHA", "webp");
        WEBP_ANIMATED = new BleCallbackHandler("WEBP_ANIMATED", "webp");
        HEIF = new BleCallbackHandler("HEIF", "heif");
        DNG = new BleCallbackHandler("DNG", "dng");
        BINARY_XML = new BleCallbackHandler("BINARY_XML", "xml");
        AVIF = new BleCallbackHandler("AVIF", "avif");
        // DNG is not part of this list
        ALL_FORMATS = ListUtils.listOf(new BleCallbackHandler[]{JPEG, PNG, GIF, BMP, ICO, WEBP_SIMPLE, WEBP_LOSSLESS, WEBP_EXTENDED, WEBP_EXTENDED_WITH_ALPHA, WEBP_ANIMATED, HEIF, BINARY_XML, AVIF});
    }
}
