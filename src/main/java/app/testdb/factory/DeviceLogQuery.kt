/*
 * Reads the test_log rows that match one device, case type and case creation time, newest
 * create_time first, and maps each row into a LogEntity. LogDaoImpl.findDeviceLog passes it to
 * performBlocking, which calls invoke with an open connection.
 */
package app.testdb.factory

import androidx.room.util.getColumnIndexOrThrow
import com.dormelin.weeye.test.db.LogEntity
import androidx.sqlite.SQLiteConnection

// 执行数据库操作。
internal class DeviceLogQuery(
    private val caseCreateTime: Long,
    private val deviceId: String,
    private val caseType: Int
) : (SQLiteConnection) -> List<LogEntity> {
    override fun invoke(_connection: SQLiteConnection): List<LogEntity> {
        val statement = _connection.prepare("select * from test_log where device_id = ? and case_type = ? and case_create_time = ? order by create_time desc")
        try {
            // Placeholders are 1-based and follow the SQL, not the constructor order of time,
            // device, type; for example, caseType 3 binds as 3L at index 2.
            statement.bindText(1, deviceId)
            statement.bindLong(2, caseType.toLong())
            statement.bindLong(3, caseCreateTime)
            // Columns are looked up by name, so the column order of select * does not matter, and
            // a missing column throws before any row is read.
            val idColumn = getColumnIndexOrThrow(statement, "id")
            val deviceIdColumn = getColumnIndexOrThrow(statement, "device_id")
            val caseTypeColumn = getColumnIndexOrThrow(statement, "case_type")
            val caseCreateTimeColumn = getColumnIndexOrThrow(statement, "case_create_time")
            val logNameColumn = getColumnIndexOrThrow(statement, "log_name")
            val logResultColumn = getColumnIndexOrThrow(statement, "log_result")
            val createTimeColumn = getColumnIndexOrThrow(statement, "create_time")
            val result = ArrayList<LogEntity>()
            while (statement.step()) {
                result.add(LogEntity(
                    statement.getLong(idColumn).toInt(),
                    statement.getText(deviceIdColumn),
                    statement.getLong(caseTypeColumn).toInt(),
                    statement.getLong(caseCreateTimeColumn),
                    statement.getText(logNameColumn),
                    statement.getText(logResultColumn),
                    statement.getLong(createTimeColumn)
                ))
            }
            // When nothing matches, the loop adds nothing and an empty list is returned; the
            // finally block closes the statement on this path and on any throwing one.
            return result
        } finally {
            statement.close()
        }
    }
}
