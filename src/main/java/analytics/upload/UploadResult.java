/*
 * Four upload outcomes whose code values 0 to 3 equal their declaration order.
 */
package analytics.upload;

public enum UploadResult {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);

    public final int code;

    UploadResult(int value) {
        this.code = value;
    }
}
