package analytics.upload;

/**
 * Where an upload goes (UploadRouter): straight to Google Analytics, to a server-side tagging
 * (sGTM) endpoint, or to sGTM through the client.
 */
public enum ParamParser {
    GOOGLE_ANALYTICS,
    SGTM,
    SGTM_CLIENT
}
