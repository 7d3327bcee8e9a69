package analytics.upload;

import component.FilterCondition;

/**
 * Base class for components bound to a <code>HostConfig</code>.
 */
public abstract class ManagerBase extends FilterCondition {
    /**
     * The host this component is bound to; its measurement is also passed to the superclass.
     */
    public final HostConfig host;

    public ManagerBase(final HostConfig host) {
        super(host.measurement);
        this.host = host;
    }
}
