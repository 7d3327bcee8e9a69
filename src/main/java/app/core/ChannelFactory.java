package app.core;

import app.channels.ActivityHolder;
import app.channels.DeviceAddCallbackB;
import app.channels.ShotConsumer;
import app.channels.BleFailCallback;

public abstract class ChannelFactory {
    /**
     * capacity codes: -2 selects a default, -1 conflated, 0 rendezvous, Integer.MAX_VALUE
     * unlimited; any other value is used as the buffer size.
     */
    public static DeviceAddCallbackB createChannel(int capacity, BleFailCallback overflow, int mask) {
        // bit 2 of the mask: no overflow strategy was passed, use SUSPEND
        if ((mask & 2) != 0) {
            overflow = BleFailCallback.SUSPEND;
        }

        // The default capacity with SUSPEND uses the DEFAULT_CAPACITY buffer; any other overflow
        // strategy uses a size-1 ShotConsumer.
        if (capacity == -2) {
            if (overflow == BleFailCallback.SUSPEND) {
                Object shared = DeviceAddCallbackB.SHARED;
                int defaultCapacity = ActivityHolder.DEFAULT_CAPACITY;
                return new DeviceAddCallbackB(defaultCapacity);
            }
            return new ShotConsumer(1, overflow);
        }

        if (capacity == -1) {
            if (overflow != BleFailCallback.SUSPEND) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            }

            // Conflated means a single slot that drops the oldest value, and it is allowed only
            // with SUSPEND.
            return new ShotConsumer(1, BleFailCallback.DROP_OLDEST);
        } else if (capacity == 0) {
            if (overflow == BleFailCallback.SUSPEND) {
                return new DeviceAddCallbackB(0);
            } else {
                // A rendezvous cannot drop values, so a non-SUSPEND strategy gets a one-slot
                // buffer.
                return new ShotConsumer(1, overflow);
            }
        } else if (capacity == Integer.MAX_VALUE) {
            // An unlimited buffer never overflows, so the overflow strategy is ignored here.
            return new DeviceAddCallbackB(Integer.MAX_VALUE);
        }

        if (overflow == BleFailCallback.SUSPEND) {
            return new DeviceAddCallbackB(capacity);
        } else {
            return new ShotConsumer(capacity, overflow);
        }
    }
}
