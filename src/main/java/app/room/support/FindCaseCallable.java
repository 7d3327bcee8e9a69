/*
 * Runs on a Room SQLiteConnection. invoke prepares the lookup by creation time, binds it, and
 * hands the stepping to readCases, which FindDeviceCaseCallable shares for its own query. The
 * statement is closed in a finally block whether reading succeeds or throws. readCases maps
 * columns by name, so it works for any select * on test_case whatever the column order.
 */
package app.room.support;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.dormelin.weeye.test.db.CaseEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Looks up the test case created at the given time (kind 2): the first match, or null when there
 * is none.
 */
public final class FindCaseCallable implements Function1<SQLiteConnection, Object> {
    public final int kind;
    public final long createTime;

    public FindCaseCallable(int kind, long createTime) {
        this.kind = kind;
        this.createTime = createTime;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("select * from test_case where create_time = ?");
        try {
            statement.bindLong(1, createTime);
            List<CaseEntity> cases = readCases(statement);
            return cases.isEmpty() ? null : cases.get(0);
        } finally {
            statement.close();
        }
    }

    /** Reads every row of a test_case query, in the order the query returns them. */
    public static List<CaseEntity> readCases(SQLiteStatement statement) {
        // Indexes are resolved once, before stepping. A column missing from the result throws at
        // once rather than reading the wrong field.
        int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
        int caseType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "case_type");
        int caseName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "case_name");
        int testResult = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "test_result");
        int deviceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "device_id");
        int createTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
        int endTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "end_time");
        List<CaseEntity> result = new ArrayList<>();
        // step returns false after the last row, so a query with no matches gives an empty list,
        // never null.
        while (statement.step()) {
            // id and case_type are read as longs and narrowed to int. end_time stays null when the
            // column is NULL, which keeps a NULL end time apart from a time of 0.
            result.add(new CaseEntity(
                    (int) statement.getLong(id),
                    (int) statement.getLong(caseType),
                    statement.getText(caseName),
                    statement.getText(testResult),
                    statement.getText(deviceId),
                    statement.getLong(createTime),
                    statement.isNull(endTime) ? null : statement.getLong(endTime)));
        }
        return result;
    }
}
