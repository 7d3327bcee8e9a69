/*
 * Stores test-case results and log entries in a local database, each write running on its own new
 * background thread. Callers share one instance from getInstance, set testCaseType and
 * caseCreateTime, then call the short addLog overload, which tags each entry with those two
 * values. The database accessors open lazily on first use.
 */
package com.dormelin.weeye.test

import android.util.Log
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.sdk.utils.Logger
import com.dormelin.weeye.test.db.CaseDao
import com.dormelin.weeye.test.db.CaseEntity
import com.dormelin.weeye.test.db.LogDao
import com.dormelin.weeye.test.db.LogEntity
import com.dormelin.weeye.test.db.TestDatabase
import kotlin.concurrent.thread

class TestCaseManager {

    /**
     * Read by the four-argument addLog; while it is null, that overload writes nothing.
     */
    var testCaseType: TestCaseType? = null
    var caseCreateTime: Long = 0

    private val caseDao: CaseDao by lazy {
        TestDatabase.getInstance(FenrofenApplication.getInstance()).getCaseDao()
    }

    private val logDao: LogDao by lazy {
        TestDatabase.getInstance(FenrofenApplication.getInstance()).getLogDao()
    }

    /**
     * Returns before the row is written, and separate calls may finish in either order. createTime
     * is the lookup key, and only testResult is copied onto the stored row.
     */
    fun updateCase(caseEntity: CaseEntity) {
        thread {
            val casePre = caseDao.findCase(caseEntity.createTime)
            casePre.testResult = caseEntity.testResult
            caseDao.updateCase(casePre)
        }
    }

    fun addLog(deviceId: String, testCaseType: TestCaseType?, caseCreateTime: Long, logName: String, logResult: String, createTime: Long) {
        Logger.i(TAG, "testCase--log--deviceId: $deviceId; testCaseType: ${testCaseType?.getName()}; caseCreateTime: ${TimeUtil.toNYRSFM(caseCreateTime)}"
                + "; logName: ${logName}; createTime:  ${TimeUtil.toNYRSFM(createTime)}; logResult: $logResult")
        // The check runs on the caller's thread, before any worker starts.
        if (testCaseType == null) {
            Log.i(TAG, "testCaseType is null")
            return
        }
        thread {
            // getType supplies the stored code; for example, PREVIEW_AND_EXIT is saved as 3.
            val log = LogEntity(0,
                deviceId,
                testCaseType.getType(),
                caseCreateTime,
                logName,
                logResult,
                createTime)
            logDao.addLog(log)
        }
    }

    fun addLog(deviceId: String, logName: String, logResult: String, createTime: Long) {
        addLog(deviceId, testCaseType, caseCreateTime, logName, logResult, createTime)
    }

    companion object {
        const val TAG = "TestCaseManager"

        @Volatile
        private var instance: TestCaseManager? = null

        @JvmStatic
        fun getInstance(): TestCaseManager {
            // Double-checked locking: the outer read skips the lock once an instance exists, and
            // the inner check stops two threads that both saw null from each creating one.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        Log.i(TAG, "TestCaseManager create")
                        instance = TestCaseManager()
                    }
                }
            }
            return instance!!
        }
    }
}
