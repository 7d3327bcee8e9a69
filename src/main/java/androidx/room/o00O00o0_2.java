/*
 * Each call prepares one statement on the given connection, reads every row and closes the
 * statement before returning; the connection itself is left open for the caller. Kind 19 hands the
 * row reading to FindCaseCallable.readCases, while the log path maps columns to LogEntity here.
 */
package androidx.room;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.dormelin.weeye.test.db.LogEntity;

import java.util.ArrayList;
import java.util.List;

import app.room.support.FindCaseCallable;
import kotlin.jvm.functions.Function1;

/**
 * Reads a whole table of the test database from the connection it is given: kind 19 every test
 * case, any other kind every log.
 */
public final class o00O00o0_2 implements Function1<Object, Object> {
    public final int kind;

    public o00O00o0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection sqLiteConnection = (SQLiteConnection) connection;
        // Any kind other than 19, including 0 or a negative one, falls through to the log query.
        if (kind == 19) {
            SQLiteStatement statement = sqLiteConnection.prepare("select * from test_case");
            try {
                return FindCaseCallable.readCases(statement);
            } finally {
                // Closing in finally releases the statement even when reading a row throws.
                statement.close();
            }
        }
        SQLiteStatement statement = sqLiteConnection.prepare("select * from test_log");
        try {
            // Indexes are looked up by name once before stepping, so column order doesn't matter;
            // a missing column throws before any row is read.
            int id = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int deviceId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "device_id");
            int caseType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "case_type");
            int caseCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "case_create_time");
            int logName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "log_name");
            int logResult = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "log_result");
            int createTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_time");
            List<LogEntity> result = new ArrayList<>();
            // step returns false after the last row, so an empty table yields an empty list, not
            // null.
            while (statement.step()) {
                // id and case_type are stored as integers but narrowed to int here, keeping only
                // their low 32 bits.
                result.add(new LogEntity(
                        (int) statement.getLong(id),
                        statement.getText(deviceId),
                        (int) statement.getLong(caseType),
                        statement.getLong(caseCreateTime),
                        statement.getText(logName),
                        statement.getText(logResult),
                        statement.getLong(createTime)));
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
