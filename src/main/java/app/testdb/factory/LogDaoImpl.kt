/*
 * Implements LogDao the same way CaseDaoImpl handles cases: every call goes through Room's
 * performBlocking, writes run in a transaction through LogEntityAction, and reads run read-only
 * through query blocks. findDeviceLog and findMultiLog run DeviceLogQuery and MultiLogQuery, whose
 * ArrayList result satisfies the MutableList cast.
 */
package app.testdb.factory

import androidx.room.RoomDatabase
import androidx.room.o00O00o0_2
import androidx.room.util.performBlocking
import kotlin.reflect.KClass
import app.room.support.EntityDeletionOrUpdateAdapter
import app.room.support.InsertionAdapter
import com.dormelin.weeye.test.db.LogDao
import com.dormelin.weeye.test.db.LogEntity

class LogDaoImpl(
    private val database: RoomDatabase
) : LogDao {

    internal val insertionAdapter = InsertionAdapter(8)

    internal val deleteAdapter = EntityDeletionOrUpdateAdapter(3)

    internal val updateAdapter = EntityDeletionOrUpdateAdapter(4)

    override fun addLog(logEntity: LogEntity) {
        // Here insert is kind 2, delete is 0 and update is 1, which matches LogEntityAction rather
        // than CaseEntityAction.
        performBlocking(database, false, true, LogEntityAction(this, logEntity, 2))
    }

    override fun deleteLog(logEntity: LogEntity) {
        performBlocking(database, false, true, LogEntityAction(this, logEntity, 0))
    }

    override fun findAllLog(): MutableList<LogEntity> {
        return performBlocking(database, true, false, o00O00o0_2(20)) as MutableList<LogEntity>
    }

    override fun findDeviceLog(
        deviceId: String,
        caseType: Int,
        caseCreateTime: Long
    ): MutableList<LogEntity> {
        // Arguments are reordered to the query's constructor order: time, then device, then type.
        return performBlocking(database, true, false, DeviceLogQuery(caseCreateTime, deviceId, caseType)) as MutableList<LogEntity>
    }

    override fun findMultiLog(caseType: Int, caseCreateTime: Long): MutableList<LogEntity> {
        // Unlike findDeviceLog, this has no device filter and returns logs from every device for
        // that case type and time.
        return performBlocking(database, true, false, MultiLogQuery(caseType, caseCreateTime)) as MutableList<LogEntity>
    }

    override fun updateLog(logEntity: LogEntity) {
        performBlocking(database, false, true, LogEntityAction(this, logEntity, 1))
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
