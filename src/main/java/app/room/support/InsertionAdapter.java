package app.room.support;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.dormelin.weeye.test.db.CaseEntity;
import com.dormelin.weeye.test.db.LogEntity;

/**
 * Inserts one row of the test database: kind 7 a case, any other kind a log. An id of 0 lets the
 * database give the next id.
 */
public final class InsertionAdapter extends EntityInsertAdapter<Object> {
    public final int kind;

    public InsertionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 7) {
            return "INSERT OR ABORT INTO `test_case` (`id`,`case_type`,`case_name`,`test_result`,`device_id`,`create_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
        return "INSERT OR ABORT INTO `test_log` (`id`,`device_id`,`case_type`,`case_create_time`,`log_name`,`log_result`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        if (kind == 7) {
            bindCase(statement, (CaseEntity) entity);
        } else {
            bindLog(statement, (LogEntity) entity);
        }
    }

    /** Binds a case's seven columns at 1..7, in table order. */
    public static void bindCase(SQLiteStatement statement, CaseEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCaseType());
        statement.bindText(3, entity.getCaseName());
        statement.bindText(4, entity.getTestResult());
        statement.bindText(5, entity.getDeviceId());
        statement.bindLong(6, entity.getCreateTime());
        Long endTime = entity.getEndTime();
        if (endTime == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, endTime);
        }
    }

    /** Binds a log's seven columns at 1..7, in table order. */
    public static void bindLog(SQLiteStatement statement, LogEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getDeviceId());
        statement.bindLong(3, entity.getCaseType());
        statement.bindLong(4, entity.getCaseCreateTime());
        statement.bindText(5, entity.getLogName());
        statement.bindText(6, entity.getLogResult());
        statement.bindLong(7, entity.getCreateTime());
    }
}
