/*
 * One row of test_case, kept per device and case type; id 0 asks Room to generate the key on
 * insert, and testResult is the only mutable field.
 */
package com.dormelin.weeye.test.db

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "test_case")
data class CaseEntity (
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    val caseType: Int,

    val caseName: String,

    var testResult: String,

    val deviceId: String,

    val createTime: Long, // 创建时间

    val endTime: Long?, // 完成时间
): Serializable
