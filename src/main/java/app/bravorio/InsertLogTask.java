/*
 * Writes one log row for a test case when invoked, building a LogEntity from the captured values
 * and passing it to the log DAO of the given TestCaseManager.
 */
package app.bravorio;

import com.dormelin.weeye.test.TestCaseType;
import com.dormelin.weeye.test.db.LogDao;
import com.dormelin.weeye.test.db.LogEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InsertLogTask implements Function0 {
    public final String deviceId;
    public final String detail;
    public final TestCaseManager repository;
    public final String source;
    public final long time;
    public final long timestamp;
    public final TestCaseType type;

    /**
     * Parameters map in order to deviceId, type, time, detail, source, timestamp and the manager,
     * matching the LogEntity argument order after its leading 0.
     */
    public InsertLogTask(String str, TestCaseType testCaseType, long j, String str2, String str3, long j2, TestCaseManager testCaseManager) {
        this.deviceId = str;
        this.type = testCaseType;
        this.time = j;
        this.detail = str2;
        this.source = str3;
        this.timestamp = j2;
        this.repository = testCaseManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TestCaseManager testCaseManager = this.repository;
        // The enum is stored as its integer getType() value.
        LogEntity logEntity = new LogEntity(0, this.deviceId, this.type.getType(), this.time, this.detail, this.source, this.timestamp);
        ((LogDao) testCaseManager.getLogDb()).addLog(logEntity);
        return Unit.INSTANCE;
    }
}
