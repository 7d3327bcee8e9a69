package app.util;

import com.fenrofen.sdk.bean.VideoTimeRecord;

/**
 * Extends {@link com.fenrofen.sdk.bean.VideoTimeRecord} without additional
 * behaviour.
 */
public final class VideoTimeRecordItem extends VideoTimeRecord {
}
