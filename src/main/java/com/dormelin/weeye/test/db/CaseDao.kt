/*
 * Room data-access interface for the test_case table: it inserts, deletes and updates single
 * CaseEntity rows, and reads them all, by device and case type, or by creation time.
 */
package com.dormelin.weeye.test.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/*
案例相关表
 */

@Dao
interface CaseDao {

    /**
     * ABORT makes a primary-key clash throw; an id of 0 lets SQLite assign a new key.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun addCase(case: CaseEntity)

    @Delete
    fun deleteCase(case: CaseEntity)

    @Update
    fun updateCase(case: CaseEntity)

    @Query("select * from test_case")
    fun findAllCase(): MutableList<CaseEntity>

    @Query("select * from test_case where deviceId = :deviceId and caseType = :caseType")
    fun findDeviceCase(caseType: Int, deviceId: String): MutableList<CaseEntity>

    /**
     * createTime is used as a case key here; log rows refer back to a case through the same value.
     */
    @Query("select * from test_case where createTime = :create_time")
    fun findCase(create_time: Long): CaseEntity
}
