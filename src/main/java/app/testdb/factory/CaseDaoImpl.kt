/*
 * Implements CaseDao on a RoomDatabase by passing every call to Room's performBlocking with a
 * block that receives the SQLiteConnection. Writes wrap a CaseEntityAction, whose kind code picks
 * one of the three adapters held here, and run in a transaction. Reads run read-only outside a
 * transaction, and the block's result is cast to the declared return type.
 */
package app.testdb.factory

import androidx.room.RoomDatabase
import androidx.room.o00O00o0_2
import androidx.room.util.performBlocking
import kotlin.reflect.KClass
import app.room.support.EntityDeletionOrUpdateAdapter
import app.room.support.FindCaseCallable
import app.room.support.FindDeviceCaseCallable
import app.room.support.InsertionAdapter
import com.dormelin.weeye.test.db.CaseDao
import com.dormelin.weeye.test.db.CaseEntity

class CaseDaoImpl(
    private val database: RoomDatabase
) : CaseDao {

    /**
     * CaseEntityAction reads this adapter for kind 0; the delete and update adapters below serve
     * kinds 1 and 2.
     */
    internal val insertionAdapter = InsertionAdapter(7)

    internal val deleteAdapter = EntityDeletionOrUpdateAdapter(1)

    internal val updateAdapter = EntityDeletionOrUpdateAdapter(2)

    override fun addCase(caseEntity: CaseEntity) {
        performBlocking(database, false, true, CaseEntityAction(this, caseEntity, 0))
    }

    override fun deleteCase(caseEntity: CaseEntity) {
        performBlocking(database, false, true, CaseEntityAction(this, caseEntity, 1))
    }

    override fun findAllCase(): MutableList<CaseEntity> {
        // The result is cast unchecked, so the block must return a list of CaseEntity.
        return performBlocking(database, true, false, o00O00o0_2(19)) as MutableList<CaseEntity>
    }

    override fun findCase(id: Long): CaseEntity {
        return performBlocking(database, true, false, FindCaseCallable(2, id)) as CaseEntity
    }

    override fun findDeviceCase(caseType: Int, deviceId: String): MutableList<CaseEntity> {
        return performBlocking(database, true, false, FindDeviceCaseCallable(caseType, deviceId, 4)) as MutableList<CaseEntity>
    }

    override fun updateCase(caseEntity: CaseEntity) {
        performBlocking(database, false, true, CaseEntityAction(this, caseEntity, 2))
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
