/*
 * Fetches log rows filtered by one test type and the captured time, reading the log DAO from the
 * repository's caseDetail lazy value, and publishes them to BravoRio.errorState.
 */
package app.bravorio;

import app.util6.LazyValue;
import com.dormelin.weeye.test.TestCaseType;

import com.dormelin.weeye.test.db.LogDao;
import com.dormelin.weeye.test.db.LogEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QueryLogTask implements Function0 {
    public final String deviceId;
    public final BravoRio repository;
    public final long time;
    public final int type;

    /**
     * Arguments arrive as type, repository, time, device id; only the per-device branch uses the
     * device id.
     */
    public QueryLogTask(int i, BravoRio bravoRio, long j, String str) {
        this.type = i;
        this.repository = bravoRio;
        this.time = j;
        this.deviceId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<LogEntity> multiLog;
        BravoRio bravoRio = this.repository;
        LazyValue caseDetail = bravoRio.caseDetail;
        // Types are compared by their integer getType() values, since the task holds the type as
        // an int.
        int value = TestCaseType.MULTI_AND_EXIT.getType();
        int i = this.type;
        // Multi-device and IoT cases are queried without a device id
        if (i == value || i == TestCaseType.IOT_INTERFACE.getType()) {
            multiLog = ((LogDao) caseDetail.getValue()).findMultiLog(this.type, this.time);
        } else {
            multiLog = ((LogDao) caseDetail.getValue()).findDeviceLog(this.deviceId, this.type, this.time);
        }
        bravoRio.errorState.setValue(multiLog);
        return Unit.INSTANCE;
    }
}
