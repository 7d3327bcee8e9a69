/*
 * Reads every test_log row for one case type and case creation time across all devices, newest
 * create_time first, and maps each row to a LogEntity. LogDaoImpl.findMultiLog hands it to
 * performBlocking, which supplies the connection.
 */
package app.testdb.factory

import androidx.room.util.getColumnIndexOrThrow
import com.dormelin.weeye.test.db.LogEntity
import androidx.sqlite.SQLiteConnection

// 执行数据库操作。
internal class MultiLogQuery(
    private val caseType: Int,
    private val caseCreateTime: Long
) : (SQLiteConnection) -> List<LogEntity> {
    override fun invoke(_connection: SQLiteConnection): List<LogEntity> {
        // This SQL has only two placeholders, so caseType binds at index 1 and caseCreateTime at
        // index 2.
        val statement = _connection.prepare("select * from test_log where case_type = ? and case_create_time = ? order by create_time desc")
        try {
            statement.bindLong(1, caseType.toLong())
            statement.bindLong(2, caseCreateTime)
            // Indexes are resolved by column name, so the order of select * does not matter, and
            // an absent column throws before any row is read.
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
            // An empty match yields an empty list, and the finally block closes the statement on
            // this path and on every throwing one.
            return result
        } finally {
            statement.close()
        }
    }
}
