/*
 * Runs one of two test starts on a CaseSelectDeviceActivity when the runnable is executed, so the
 * same class can be posted for either path.
 */
package app.bravorio;

import com.dormelin.weeye.test.CaseSelectDeviceActivity;

public final class ActivityRunnable implements Runnable {
    public final CaseSelectDeviceActivity activity;
    public final int type;

    public ActivityRunnable(CaseSelectDeviceActivity caseSelectDeviceActivity, int i) {
        this.type = i;
        this.activity = caseSelectDeviceActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 starts the single-device test; every other value, including negatives, falls
        // through to the multi-video test.
        switch (this.type) {
            case 0:
                CaseSelectDeviceActivity caseSelectDeviceActivity = this.activity;
                int i = CaseSelectDeviceActivity.DEFAULT_VALUE;
                caseSelectDeviceActivity.startSingleDeviceTest();
                break;
            default:
                CaseSelectDeviceActivity caseSelectDeviceActivity2 = this.activity;
                int i2 = CaseSelectDeviceActivity.DEFAULT_VALUE;
                caseSelectDeviceActivity2.startMultiVideoTest();
                break;
        }
    }
}
