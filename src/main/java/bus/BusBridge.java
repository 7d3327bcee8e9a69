package bus;

import com.fenrofen.base.common.RxBus;

/** The event bus that the SDK's services post on. */
public final class BusBridge {
    public RxBus bus;
}
