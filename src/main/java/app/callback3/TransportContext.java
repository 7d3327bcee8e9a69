/*
 * Value type pairing a backend name, optional payload bytes and a priority. Equality and hashing
 * compare the payload by content, and toString shows the payload as Base64. withPriority builds a
 * library TransportContext through a DeviceActionHandler builder, copying the name and payload and
 * setting the new priority.
 */
package app.callback3;

import app.text2.MiscUtils;

import android.util.Base64;

import java.util.Arrays;

import com.google.android.datatransport.Priority;

import app.device.ui.DeviceActionHandler;

public final class TransportContext {
    public final String backendName;
    public final byte[] payload;
    public final Priority priority;

    public TransportContext(String backendName, byte[] payload, Priority priority) {
        this.backendName = backendName;
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final String toString() {
        // A null payload prints as an empty string. Flag 2 is Base64.NO_WRAP, so the encoded text
        // has no line breaks.
        byte[] bytes = this.payload;
        return MiscUtils.appendTwo(bytes == null ? "" : Base64.encodeToString(bytes, 2), ")",
                new StringBuilder("TransportContext(").append(this.backendName).append(", ").append(this.priority).append(", "));
    }

    public static DeviceActionHandler builder() {
        DeviceActionHandler deviceActionHandler = new DeviceActionHandler(13);
        // The builder starts with Priority.DEFAULT, so a caller who never sets a priority still
        // gets one.
        deviceActionHandler.tertiary = Priority.DEFAULT;
        return deviceActionHandler;
    }

    public final com.google.android.datatransport.runtime.TransportContext withPriority(Priority priority) {
        DeviceActionHandler builder = builder();
        builder.setBackendName(this.backendName);
        // A null priority throws NullPointerException and no context is built. Otherwise the
        // priority and the payload are set and build is called.
        if (priority != null) {
            builder.tertiary = priority;
            builder.secondary = this.payload;
            return builder.build();
        }
        throw new NullPointerException("Null priority");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransportContext)) {
            return false;
        }
        TransportContext transportContext = (TransportContext) obj;
        // Arrays.equals makes two distinct arrays with the same bytes count as equal, which
        // matches Arrays.hashCode in hashCode.
        if (this.backendName.equals(transportContext.backendName) && Arrays.equals(this.payload, transportContext.payload) && this.priority.equals(transportContext.priority)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three field hashes together, XOR-ing and multiplying by 1000003 at each step.
        // backendName and priority must be non-null or this throws.
        return ((((this.backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.payload)) * 1000003) ^ this.priority.hashCode();
    }
}
