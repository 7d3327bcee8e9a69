/*
 * Room data-access interface for test_log: it inserts, deletes and updates single rows, and
 * selects the logs of one case, identified by its type and creation time, either for one device or
 * across all devices.
 */
package com.dormelin.weeye.test.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/*
日志相关数据表
 */

@Dao
interface LogDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun addLog(log: LogEntity)

    @Delete
    fun deleteLog(log: LogEntity)

    @Update
    fun updateLog(log: LogEntity)

    @Query("select * from test_log")
    fun findAllLog(): MutableList<LogEntity>

    /**
     * caseCreateTime matches CaseEntity.createTime, so this returns the logs of one case on one
     * device.
     */
    @Query("select * from test_log where deviceId = :deviceId and caseType = :caseType and caseCreateTime = :caseCreateTime")
    fun findDeviceLog(deviceId: String, caseType: Int, caseCreateTime: Long): MutableList<LogEntity>

    @Query("select * from test_log where caseType = :caseType and caseCreateTime = :caseCreateTime")
    fun findMultiLog(caseType: Int, caseCreateTime: Long): MutableList<LogEntity>
}
