package device;

/**
 * A playback screen's SD download, as AiSummaryListCallback (kind 7) reads it back: the
 * BasePlayBackFragment that shows the download, the device controller it downloads from, and the
 * stream type handed to the download dialog with each reported index.
 */
public final class DownloadRequest {
    public Object playBackFragment;
    public Object controller;
    public int streamType;
}
