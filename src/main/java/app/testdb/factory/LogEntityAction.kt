/*
 * Runs one write for LogDaoImpl on Room's connection, picking by kind: 0 deletes, 1 updates, and
 * any other value inserts, so an unknown code becomes an insert.
 */
package app.testdb.factory

import com.dormelin.weeye.test.db.LogEntity
import androidx.sqlite.SQLiteConnection

// 执行数据库操作。
internal class LogEntityAction(
    private val dao: LogDaoImpl,
    private val entity: LogEntity,
    private val kind: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        when (kind) {
            // 删除实体。
            0 -> dao.deleteAdapter.handle(_connection, entity)
            // 更新实体。
            1 -> dao.updateAdapter.handle(_connection, entity)
            // 插入实体。
            else -> dao.insertionAdapter.insert(_connection, entity)
        }
    }
}
