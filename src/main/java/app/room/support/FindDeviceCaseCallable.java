/*
 * invoke binds the device id and case type into one select on test_case. It reuses
 * FindCaseCallable.readCases to turn every matching row into a CaseEntity, and closes the
 * statement in finally even when reading throws.
 */
package app.room.support;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Lists the test cases of one type run on one device (kind 4).
 */
public final class FindDeviceCaseCallable implements Function1<SQLiteConnection, Object> {
    public final int caseType;
    public final String deviceId;
    public final int kind;

    public FindDeviceCaseCallable(int caseType, String deviceId, int kind) {
        this.caseType = caseType;
        this.deviceId = deviceId;
        this.kind = kind;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("select * from test_case where device_id = ? and case_type = ?");
        try {
            // Placeholder 1 is device_id and 2 is case_type, matching the order of the WHERE
            // clause.
            statement.bindText(1, deviceId);
            statement.bindLong(2, caseType);
            return FindCaseCallable.readCases(statement);
        } finally {
            statement.close();
        }
    }
}
