/*
 * Groups ConsentType2 permissions: STORAGE covers ad and analytics storage, DMA covers ad user
 * data.
 */
package analytics.upload;

public enum ConsentType {
    STORAGE(ConsentType2.AD_STORAGE, ConsentType2.ANALYTICS_STORAGE),
    DMA(ConsentType2.AD_USER_DATA);

    public final ConsentType2[] permissions;

    ConsentType(ConsentType2... permissions) {
        this.permissions = permissions;
    }
}
