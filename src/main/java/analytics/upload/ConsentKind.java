/*
 * Names four consent kinds; the enum holds no other data.
 */
package analytics.upload;

public enum ConsentKind {
    CONSENT,
    LEGITIMATE_INTEREST,
    FLEXIBLE_CONSENT,
    FLEXIBLE_LEGITIMATE_INTEREST;

    ConsentKind() {}
}
