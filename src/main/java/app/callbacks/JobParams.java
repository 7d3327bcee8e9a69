package app.callbacks;

import android.os.Bundle;

/** Bundle of parameters describing the job to be scheduled. */
public interface JobParams {

    int getJobId();

    JobSchedule getSchedule();

    JobTrigger getTrigger();

    /**
     * Returns an array; this interface puts no limit on its length or values.
     */
    int[] getStopReasons();

    String getServiceName();

    String getTag();

    boolean isRecurring();

    boolean isPersisted();

    Bundle getExtras();
    }
