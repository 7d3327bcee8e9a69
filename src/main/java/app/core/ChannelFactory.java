package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;

public abstract class ChannelFactory {
    /**
     * capacity codes: -2 selects a default, -1 conflated, 0 rendezvous, Integer.MAX_VALUE
     * unlimited; any other value is used as the buffer size.
     */
    public static BufferedChannel createChannel(int capacity, BufferOverflow overflow, int mask) {
        // bit 2 of the mask: no overflow strategy was passed, use SUSPEND
        if ((mask & 2) != 0) {
            overflow = BufferOverflow.SUSPEND;
        }

        // The default capacity with SUSPEND uses the DEFAULT_CAPACITY buffer; any other overflow
        // strategy uses a size-1 ConflatedBufferedChannel.
        if (capacity == -2) {
            if (overflow == BufferOverflow.SUSPEND) {
                Object shared = Channel.Factory;
                int defaultCapacity = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
                return new BufferedChannel(defaultCapacity, null);
            }
            return new ConflatedBufferedChannel(1, overflow, null);
        }

        if (capacity == -1) {
            if (overflow != BufferOverflow.SUSPEND) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            }

            // Conflated means a single slot that drops the oldest value, and it is allowed only
            // with SUSPEND.
            return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null);
        } else if (capacity == 0) {
            if (overflow == BufferOverflow.SUSPEND) {
                return new BufferedChannel(0, null);
            } else {
                // A rendezvous cannot drop values, so a non-SUSPEND strategy gets a one-slot
                // buffer.
                return new ConflatedBufferedChannel(1, overflow, null);
            }
        } else if (capacity == Integer.MAX_VALUE) {
            // An unlimited buffer never overflows, so the overflow strategy is ignored here.
            return new BufferedChannel(Integer.MAX_VALUE, null);
        }

        if (overflow == BufferOverflow.SUSPEND) {
            return new BufferedChannel(capacity, null);
        } else {
            return new ConflatedBufferedChannel(capacity, overflow, null);
        }
    }
}
