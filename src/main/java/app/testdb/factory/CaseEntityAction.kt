/*
 * Runs one write on the connection Room supplies, choosing by kind: 0 inserts, 1 deletes, and any
 * other value updates, all through the owning CaseDaoImpl's adapters. These codes differ from
 * LogEntityAction's.
 */
package app.testdb.factory

import com.dormelin.weeye.test.db.CaseEntity
import androidx.sqlite.SQLiteConnection

// 执行数据库操作。
internal class CaseEntityAction(
    private val dao: CaseDaoImpl,
    private val entity: CaseEntity,
    private val kind: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(_connection: SQLiteConnection) {
        when (kind) {
            // 插入实体。
            0 -> dao.insertionAdapter.insert(_connection, entity)
            // 删除实体。
            1 -> dao.deleteAdapter.handle(_connection, entity)
            // 更新实体。
            else -> dao.updateAdapter.handle(_connection, entity)
        }
    }
}
