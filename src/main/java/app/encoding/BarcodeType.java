package app.encoding;

/**
 * Value type of a detected code (contact, e-mail, Wi-Fi and so on), as the detector logs it.
 * BarcodeUtils.legacyValueTypes maps the Barcode.TYPE_* values 0 to 12 to these in this order.
 */
public enum BarcodeType {
    TYPE_UNKNOWN,
    TYPE_CONTACT_INFO,
    TYPE_EMAIL,
    TYPE_ISBN,
    TYPE_PHONE,
    TYPE_PRODUCT,
    TYPE_SMS,
    TYPE_TEXT,
    TYPE_URL,
    TYPE_WIFI,
    TYPE_GEO,
    TYPE_CALENDAR_EVENT,
    TYPE_DRIVER_LICENSE
}
