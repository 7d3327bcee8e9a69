package com.dormelin.weeye.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

/**
 * The service that MyFirebaseMessagingService schedules for a push message that needs long
 * running work. The work is done when the job starts, so nothing is left running afterwards.
 */
public class MyJobService extends JobService {

    private static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d(TAG, "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
