package analytics.upload;

/**
 * A consent default read from the manifest metadata (ConfigFlags.getConsentState): not set,
 * following the "eu_consent_policy", denied (false) or granted (true).
 */
public enum ConsentState {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
