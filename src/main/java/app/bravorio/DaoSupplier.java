/*
 * Supplies a DAO from the application's TestDatabase on demand: type 0 yields the case DAO, and
 * any other value yields the log DAO.
 */
package app.bravorio;

import android.app.Application;

import com.dormelin.weeye.test.db.TestDatabase;

import kotlin.jvm.functions.Function0;

public final class DaoSupplier implements Function0 {
    public final Application application;
    public final int type;

    public DaoSupplier(Application application, int i) {
        this.type = i;
        this.application = application;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Application application = this.application;
                // The database is requested through TestDatabase.Companion.getInstance on each
                // invoke, with the Application as its context.
                return TestDatabase.Companion.getInstance(application).getCaseDao();
            default:
                Application application2 = this.application;
                return TestDatabase.Companion.getInstance(application2).getLogDao();
        }
    }
}
