/*
 * Records test-case activity. Each log entry is written to the file log and then inserted into the
 * test database on a new thread, and new cases are saved the same way. caseType and caseCreateTime
 * hold the running case and must be set before addLog, which stamps every entry with them. While
 * caseType is null, an entry reaches only the file log, followed by a warning. A single shared
 * instance comes from getInstance on the companion.
 */
package app.bravorio

import app.device.FileLogger
import app.util.CommonUtils
import com.dormelin.weeye.test.db.CaseEntity
import com.dormelin.weeye.test.TestCaseType
import com.dormelin.weeye.test.db.TestDatabase
import com.fenrofen.base.app.FenrofenApplication

class TestCaseManager {


    var caseType: TestCaseType? = null

    var caseCreateTime: Long = 0


    companion object : TestCaseManagerHolder()



    /**
     * Each DAO is fetched on first use, from the database instance for the application.
     */
    val caseDb by lazy {
        TestDatabase.getInstance(FenrofenApplication.instance).getCaseDao()
    }

    val logDb by lazy {
        TestDatabase.getInstance(FenrofenApplication.instance).getLogDao()
    }

    fun addLog(logTime: Long, deviceId: String, logName: String?, logResult: String) {
        writeLog(
            deviceId,
            caseType,
            caseCreateTime,
            logName,
            logResult,
            logTime
        )
    }


    fun writeLog(
        deviceId: String,
        testCaseType: TestCaseType?,
        caseCreateTime: Long,
        logName: String?,
        logResult: String,
        createTime: Long
    ) {
        FileLogger.logInfo(
            "TestCaseManager",
            "testCase--log--deviceId: ${deviceId}; testCaseType: ${testCaseType?.getName()}; caseCreateTime: ${
                CommonUtils.formatDateTimeFull(caseCreateTime)
            }; logName: $logName; createTime:  ${CommonUtils.formatDateTimeFull(createTime)}; logResult: $logResult"
        )
        if (testCaseType != null) {
            Thread(
                InsertLogTask(
                    deviceId,
                    testCaseType,
                    caseCreateTime,
                    logName,
                    logResult,
                    createTime,
                    this
                )::invoke
            ).start()
        } else {
            FileLogger.logWarn("TestCaseManager", "testCaseType is null")
        }

    }

    fun saveCase(caseEntity: CaseEntity) {
        // Each save runs on its own new thread, so the call returns before the row is stored.
        val saveCaseTask = Runnable { caseDb.addCase(caseEntity) }
        Thread(saveCaseTask).start()
    }
}
