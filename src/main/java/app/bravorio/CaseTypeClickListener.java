/*
 * Handles a click on one test-case entry of CaseListActivity by opening CaseSelectDeviceActivity
 * with the chosen TestCaseType. The constructor's integer picks the case type, and the held Bundle
 * carries it under the key "test_case_type" together with whatever extras the bundle already
 * holds. Every branch follows the same order: write the type into the bundle, copy the bundle into
 * a new Intent, then start the activity.
 */
package app.bravorio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dormelin.weeye.test.CaseListActivity;
import com.dormelin.weeye.test.TestCaseType;
import com.dormelin.weeye.test.CaseSelectDeviceActivity;

public final class CaseTypeClickListener implements View.OnClickListener {
    public final CaseListActivity activity;
    /**
     * Written to on every click, so the caller's Bundle object keeps the last selected type after
     * the listener runs.
     */
    public final Bundle bundle;
    /**
     * Maps 0 to PREVIEW_STABILITY, 1 to PREVIEW_AND_PLAYBACK, 2 to PREVIEW_AND_EXIT, 3 to
     * PLAYBACK_AND_EXIT, 4 to CLOUD_PLAYBACK_AND_EXIT and 5 to MULTI_AND_EXIT; any other value
     * selects IOT_INTERFACE.
     */
    public final int type;

    public CaseTypeClickListener(CaseListActivity caseListActivity, Bundle bundle, int i) {
        this.type = i;
        this.activity = caseListActivity;
        this.bundle = bundle;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Bundle bundle = this.bundle;
                CaseListActivity caseListActivity = this.activity;
                int i = CaseListActivity.DEFAULT_VALUE;
                // The list activity is both the Context for the explicit Intent and the one that
                // starts it.
                Intent intent = new Intent(caseListActivity, (Class<?>) CaseSelectDeviceActivity.class);
                // The type must be stored before putExtras, because the Intent copies the bundle's
                // entries at that call and a later write would not reach the started activity.
                bundle.putSerializable("test_case_type", TestCaseType.PREVIEW_STABILITY);
                intent.putExtras(bundle);
                caseListActivity.startActivity(intent);
                break;
            case 1:
                Bundle bundle2 = this.bundle;
                CaseListActivity caseListActivity2 = this.activity;
                int i2 = CaseListActivity.DEFAULT_VALUE;
                Intent intent2 = new Intent(caseListActivity2, (Class<?>) CaseSelectDeviceActivity.class);
                bundle2.putSerializable("test_case_type", TestCaseType.PREVIEW_AND_PLAYBACK);
                intent2.putExtras(bundle2);
                caseListActivity2.startActivity(intent2);
                break;
            case 2:
                Bundle bundle3 = this.bundle;
                CaseListActivity caseListActivity3 = this.activity;
                int i3 = CaseListActivity.DEFAULT_VALUE;
                Intent intent3 = new Intent(caseListActivity3, (Class<?>) CaseSelectDeviceActivity.class);
                bundle3.putSerializable("test_case_type", TestCaseType.PREVIEW_AND_EXIT);
                intent3.putExtras(bundle3);
                caseListActivity3.startActivity(intent3);
                break;
            case 3:
                Bundle bundle4 = this.bundle;
                CaseListActivity caseListActivity4 = this.activity;
                int i4 = CaseListActivity.DEFAULT_VALUE;
                Intent intent4 = new Intent(caseListActivity4, (Class<?>) CaseSelectDeviceActivity.class);
                bundle4.putSerializable("test_case_type", TestCaseType.PLAYBACK_AND_EXIT);
                intent4.putExtras(bundle4);
                caseListActivity4.startActivity(intent4);
                break;
            case 4:
                Bundle bundle5 = this.bundle;
                CaseListActivity caseListActivity5 = this.activity;
                int i5 = CaseListActivity.DEFAULT_VALUE;
                Intent intent5 = new Intent(caseListActivity5, (Class<?>) CaseSelectDeviceActivity.class);
                bundle5.putSerializable("test_case_type", TestCaseType.CLOUD_PLAYBACK_AND_EXIT);
                intent5.putExtras(bundle5);
                caseListActivity5.startActivity(intent5);
                break;
            case 5:
                Bundle bundle6 = this.bundle;
                CaseListActivity caseListActivity6 = this.activity;
                int i6 = CaseListActivity.DEFAULT_VALUE;
                Intent intent6 = new Intent(caseListActivity6, (Class<?>) CaseSelectDeviceActivity.class);
                bundle6.putSerializable("test_case_type", TestCaseType.MULTI_AND_EXIT);
                intent6.putExtras(bundle6);
                caseListActivity6.startActivity(intent6);
                break;
            // The default branch catches 6 and any other value, so an unexpected index still opens
            // the IoT interface case.
            default:
                Bundle bundle7 = this.bundle;
                CaseListActivity caseListActivity7 = this.activity;
                int i7 = CaseListActivity.DEFAULT_VALUE;
                Intent intent7 = new Intent(caseListActivity7, (Class<?>) CaseSelectDeviceActivity.class);
                bundle7.putSerializable("test_case_type", TestCaseType.IOT_INTERFACE);
                intent7.putExtras(bundle7);
                caseListActivity7.startActivity(intent7);
                break;
        }
    }
}
