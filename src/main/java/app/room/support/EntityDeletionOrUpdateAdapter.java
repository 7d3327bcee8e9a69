/*
 * Room's delete-or-update adapter takes its SQL from createQuery and fills each entity's
 * placeholders through bind, so the kind chosen at construction fixes both the statement and how
 * it is filled, and the two must agree. The update statements reuse InsertionAdapter's binders for
 * placeholders 1 to 7 and bind the id again at 8 for the WHERE clause.
 */
package app.room.support;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.dormelin.weeye.test.db.CaseEntity;
import com.dormelin.weeye.test.db.LogEntity;

/**
 * Deletes or updates one row of the test database by its id: kind 1 deletes a case, 2 updates a
 * case, 3 deletes a log, any other kind updates a log.
 */
public final class EntityDeletionOrUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    /**
     * Read by both createQuery and bind. An entity of the wrong class for the kind throws
     * ClassCastException in bind.
     */
    public final int kind;

    public EntityDeletionOrUpdateAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 1:
                return "DELETE FROM `test_case` WHERE `id` = ?";
            case 2:
                // Eight placeholders: the seven SET columns in table order, then the id of the row
                // to change.
                return "UPDATE OR ABORT `test_case` SET `id` = ?,`case_type` = ?,`case_name` = ?,`test_result` = ?,`device_id` = ?,`create_time` = ?,`end_time` = ? WHERE `id` = ?";
            case 3:
                return "DELETE FROM `test_log` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `test_log` SET `id` = ?,`device_id` = ?,`case_type` = ?,`case_create_time` = ?,`log_name` = ?,`log_result` = ?,`create_time` = ? WHERE `id` = ?";
        }
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 1:
                statement.bindLong(1, ((CaseEntity) entity).getId());
                break;
            case 2: {
                CaseEntity caseEntity = (CaseEntity) entity;
                InsertionAdapter.bindCase(statement, caseEntity);
                // The SET clause already used 1 to 7, so the WHERE id is the eighth placeholder.
                // Both ids come from the same getId, so an update never moves a row to another id.
                statement.bindLong(8, caseEntity.getId());
                break;
            }
            case 3:
                statement.bindLong(1, ((LogEntity) entity).getId());
                break;
            // Any kind other than 1, 2 or 3 lands here, so the entity must be a LogEntity.
            default: {
                LogEntity logEntity = (LogEntity) entity;
                InsertionAdapter.bindLog(statement, logEntity);
                statement.bindLong(8, logEntity.getId());
                break;
            }
        }
    }
}
