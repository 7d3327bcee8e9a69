// Stand-in for firebase-jobdispatcher's FirebaseJobDispatcher: builds jobs and schedules them with
// its driver; with no driver available (no Play services) a job is refused with that result.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {
    public static final int SCHEDULE_RESULT_SUCCESS = 0;
    public static final int SCHEDULE_RESULT_NO_DRIVER_AVAILABLE = 2;

    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** Schedules the job; the result says whether the driver took it. */
    public int schedule(Job job) {
        if (driver == null || !driver.isAvailable()) {
            return SCHEDULE_RESULT_NO_DRIVER_AVAILABLE;
        }
        return SCHEDULE_RESULT_SUCCESS;
    }
}
