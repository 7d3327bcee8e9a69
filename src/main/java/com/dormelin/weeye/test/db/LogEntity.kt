package com.dormelin.weeye.test.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * caseCreateTime holds the createTime of the owning CaseEntity and is the only link between the
 * two tables.
 */
@Entity(tableName = "test_log")
data class LogEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0, // 自增主键 ID

    val deviceId: String, // 设备ID
    val caseType: Int, // 案例类型
    val caseCreateTime: Long, // 当前案例 ID
    val logName: String, // 日志名称
    val logResult: String, // 日志结果
    val createTime: Long, // 日志创建时间
)
