/*
 * Holds one shared, mutable ScheduledExecutorService slot, null until assigned.
 */
package app.encoding;

import java.util.concurrent.ScheduledExecutorService;

public abstract class SchedulerHolder {

    public static ScheduledExecutorService executor = null;

}
