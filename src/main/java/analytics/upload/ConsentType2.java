package analytics.upload;

/**
 * The single consent permissions that ConsentType groups: ad storage, analytics storage and ad
 * user data.
 */
public enum ConsentType2 {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
