/*
 * Holds one cached advertising id, its limit-ad-tracking flag, and the elapsed-realtime moment it
 * expires.
 */
package analytics.upload;

public final class CachedAdId {
    public final String adId;
    public final boolean limitAdTracking;
    public final long expiryTime;

    public CachedAdId(long j, String str, boolean z) {
        this.adId = str;
        this.limitAdTracking = z;
        this.expiryTime = j;
    }
}
