/*
 * Runtime exception for parcel reading errors, whose message ends with the parcel's current read
 * position and total data size.
 */
package app.parcel;

import android.os.Parcel;

public final class ParcelException extends RuntimeException {
    private static String buildMessage(String str, Parcel parcel) {
        int dataPosition = parcel.dataPosition();
        int dataSize = parcel.dataSize();
        // The capacity adds 13 for " Parcel: pos=" and 6 for " size=". For example, "Overread" at
        // position 40 of 36 bytes gives "Overread Parcel: pos=40 size=36". String.valueOf makes a
        // null message read "null".
        StringBuilder sb = new StringBuilder((String.valueOf(str).length() + 13) + (String.valueOf(dataPosition).length() + 6) + String.valueOf(dataSize).length());
        sb.append(str).append(" Parcel: pos=").append(dataPosition).append(" size=").append(dataSize);
        return sb.toString();
    }

    public ParcelException(String str, Parcel parcel) {
        super(buildMessage(str, parcel));
    }
}
