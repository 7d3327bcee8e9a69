/*
 * Reads and writes test cases and their logs through the DAOs from TestDatabase.getInstance, and
 * runs each call on a new background thread. Query results are published through three LiveData
 * fields with postValue. A caller starts a query method and then observes the matching LiveData.
 * The value arrives later, so reading a field right after the call can still give the earlier
 * result. Both DAOs are created lazily on first use.
 */
package com.dormelin.weeye.test

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dormelin.weeye.test.db.CaseDao
import com.dormelin.weeye.test.db.CaseEntity
import com.dormelin.weeye.test.db.LogDao
import com.dormelin.weeye.test.db.LogEntity
import com.dormelin.weeye.test.db.TestDatabase
import kotlin.concurrent.thread

class TestViewModel(application: Application) : AndroidViewModel(application) {


    /**
     * Each LiveData gets only its own query's results, and nothing clears it between calls.
     */
    val findAllCaseData = MutableLiveData<List<CaseEntity>>()
    val findDeviceCaseData = MutableLiveData<List<CaseEntity>>()
    val findDeviceLogData = MutableLiveData<List<LogEntity>>()

    private val caseDao: CaseDao by lazy {
        TestDatabase.getInstance(application).getCaseDao()
    }

    private val logDao: LogDao by lazy {
        TestDatabase.getInstance(application).getLogDao()
    }

    fun findAllCase() {
        // Each call starts its own thread. If calls overlap, the value left in the LiveData is
        // from whichever query finishes last.
        thread {
            val caseList = caseDao.findAllCase()
            findAllCaseData.postValue(caseList)
        }
    }

    fun findDeviceCase(caseType: Int, deviceId: String) {
        thread {
            val caseList = caseDao.findDeviceCase(caseType, deviceId)
            findDeviceCaseData.postValue(caseList)
        }
    }

    fun findDeviceLog(deviceId: String, caseType: Int, caseCreateTime: Long) {
        thread {
            // Multi-device and IoT interface cases are looked up without a device id
            val logList = if (caseType == TestCaseType.MULTI_AND_EXIT.getType() || caseType == TestCaseType.IOT_INTERFACE.getType()) {
                // deviceId is not used on this branch, so caseType and caseCreateTime alone pick
                // the logs.
                logDao.findMultiLog(caseType, caseCreateTime)
            } else {
                logDao.findDeviceLog(deviceId, caseType, caseCreateTime)
            }
            findDeviceLogData.postValue(logList)
        }
    }

    fun addCase(caseEntity: CaseEntity) {
        thread {
            // No result is posted. Observers of findAllCaseData see the new case only after
            // findAllCase runs again.
            caseDao.addCase(caseEntity)
        }
    }

}
