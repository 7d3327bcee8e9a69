/*
 * Holds static byte sequences and their lengths for several image formats; some are literal byte
 * arrays and the rest are built from ASCII text with ImageFormatCheckerUtils.asciiBytes. Each
 * instance also computes maxSignatureLength, the largest value in a fixed list of header lengths,
 * which CallableFactory copies as its maxHeaderSize.
 */
package imageformat;

import com.facebook.imageformat.ImageFormatCheckerUtils;

public final class ImageSignatures {
    public static final ImageTypeCompanion Companion;
    public static final byte[] JPEG_SIGNATURE;
    public static final int JPEG_SIG_LENGTH;
    public static final byte[] PNG_SIGNATURE;
    public static final int PNG_SIG_LENGTH;
    public static final byte[] GIF87A_SIGNATURE;
    public static final byte[] GIF89A_SIGNATURE;
    public static final byte[] BMP_SIGNATURE;
    public static final int BMP_SIG_LENGTH;
    public static final byte[] ICO_SIGNATURE;
    public static final int FTYP_LENGTH;
    public static final byte[] HEIF_FTYP;
    public static final byte[][] HEIF_BRANDS;
    public static final byte[] TIFF_LE_SIGNATURE;
    public static final byte[] TIFF_BE_SIGNATURE;
    public static final int TIFF_SIG_LENGTH;
    public static final byte[] BINARY_XML_SIGNATURE;
    public static final byte[] AVIF_FTYP;
    public static final byte[] AVIF_BRAND;
    public final int maxSignatureLength;

    static {
        Companion = new ImageTypeCompanion();
        JPEG_SIGNATURE = new byte[]{-1, -40, -1};
        // This literal 3 must stay equal to the length of JPEG_SIGNATURE, because nothing ties the
        // two together.
        JPEG_SIG_LENGTH = 3;
        PNG_SIGNATURE = new byte[]{-119, 80, 78, 71, 13, 10, 26, 10};
        // This literal 8 must stay equal to the length of PNG_SIGNATURE; only BMP_SIG_LENGTH is
        // taken from its array.
        PNG_SIG_LENGTH = 8;
        GIF87A_SIGNATURE = ImageFormatCheckerUtils.asciiBytes("GIF87a");
        GIF89A_SIGNATURE = ImageFormatCheckerUtils.asciiBytes("GIF89a");
        BMP_SIGNATURE = ImageFormatCheckerUtils.asciiBytes("BM");
        // Taken from the array, so it is 2, the length of the two ASCII characters.
        BMP_SIG_LENGTH = BMP_SIGNATURE.length;
        ICO_SIGNATURE = new byte[]{0, 0, 1, 0};
        FTYP_LENGTH = 4;
        HEIF_FTYP = ImageFormatCheckerUtils.asciiBytes("ftyp");
        // Six four-character ASCII codes are kept together in one array of arrays.
        HEIF_BRANDS = new byte[][]{ImageFormatCheckerUtils.asciiBytes("heic"), ImageFormatCheckerUtils.asciiBytes("heix"), ImageFormatCheckerUtils.asciiBytes("hevc"), ImageFormatCheckerUtils.asciiBytes("hevx"),
                ImageFormatCheckerUtils.asciiBytes("mif1"), ImageFormatCheckerUtils.asciiBytes("msf1")};
        TIFF_LE_SIGNATURE = new byte[]{73, 73, 42, 0};
        TIFF_BE_SIGNATURE = new byte[]{77, 77, 0, 42};
        TIFF_SIG_LENGTH = 4;
        BINARY_XML_SIGNATURE = new byte[]{3, 0, 8, 0};
        // Holds the same ASCII text as HEIF_FTYP but is a separate array object.
        AVIF_FTYP = ImageFormatCheckerUtils.asciiBytes("ftyp");
        AVIF_BRAND = ImageFormatCheckerUtils.asciiBytes("avif");
    }

    public ImageSignatures() {
        // Evaluated for each instance. With BMP_SIG_LENGTH at 2, the entries are 21, 20, 3, 8, 6,
        // 2, 4, 12, 4, 12, so the scan below yields 21.
        Integer[] lengths = new Integer[]{21, 20, JPEG_SIG_LENGTH, PNG_SIG_LENGTH, 6, BMP_SIG_LENGTH, FTYP_LENGTH, 12, 4, 12};
        // This cast works because Integer implements Comparable and Java arrays are covariant.
        Comparable[] comparables = (Comparable[]) lengths;
        // Largest of the header lengths
        Comparable max;
        if (comparables.length == 0) {
            max = null;
        } else {
            max = comparables[0];
            // Only a strictly larger candidate replaces max, so when values tie the earliest one
            // is kept.
            for (int i = 1; i < comparables.length; i++) {
                Comparable candidate = comparables[i];
                if (max.compareTo(candidate) < 0) {
                    max = candidate;
                }
            }
        }
        if (max == null) {
            throw new IllegalStateException("Required value was null.");
        }
        // Unboxes the winning Integer, for example 21, into the int field.
        this.maxSignatureLength = ((Number) max).intValue();
    }
}
