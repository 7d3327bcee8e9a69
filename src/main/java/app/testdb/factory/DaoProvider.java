/*
 * Builds a DAO implementation over a TestDatabase_Impl when invoked: type 0 gives a CaseDaoImpl,
 * and any other value gives a LogDaoImpl.
 */
package app.testdb.factory;

import com.dormelin.weeye.test.db.TestDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoProvider implements Function0 {
    public final TestDatabase_Impl database;
    public final int type;

    public DaoProvider(TestDatabase_Impl testDatabase_Impl, int i) {
        this.type = i;
        this.database = testDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke constructs a new instance; nothing here caches the result.
        switch (this.type) {
            case 0:
                TestDatabase_Impl testDatabase_Impl = this.database;
                return new CaseDaoImpl(testDatabase_Impl);
            default:
                TestDatabase_Impl testDatabase_Impl2 = this.database;
                return new LogDaoImpl(testDatabase_Impl2);
        }
    }
}
