/*
 * Holds one answer about which days have video: outcome, code, message and days.
 */
package app.playback;

public final class VideoDayResult {
    public boolean success;
    public int code;
    public java.lang.String errorMessage = "";
    public java.util.ArrayList days = new java.util.ArrayList();
}
