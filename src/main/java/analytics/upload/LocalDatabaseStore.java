/*
 * Stores typed binary messages in the local SQLite table "messages" through DatabaseHelper, and
 * provides insert (writeEntry), a delete of type 3 rows (deleteLaunchBreakRecords), and a delete
 * of every row (clearLocalData). All three call stopTracking before touching the database. All
 * database access shares the databaseUnavailable flag: once it is set, getDatabase returns null
 * and later writes and deletes are skipped. Writes and type 3 deletes each run in a transaction
 * and retry up to five times on lock errors, with growing sleeps between tries.
 */
package analytics.upload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.SystemClock;

import com.google.android.gms.measurement.internal.zzr;

import java.io.File;

// Local SQLite store for measurement messages
public final class LocalDatabaseStore extends InitializableTracker {
    // Pairs of a column name and the statement that adds it to an older messages table
    public static final String[] upgradeStatements = {
            "app_version", "ALTER TABLE messages ADD COLUMN app_version TEXT;",
            "app_version_int", "ALTER TABLE messages ADD COLUMN app_version_int INTEGER;"
    };
    /**
     * Built from this store and the core's application context, and used only through getDatabase.
     */
    public final DatabaseHelper databaseHelper;
    /**
     * Set when the database fails to open, reports full, or throws another SQLite error; nothing
     * in this class sets it back to false.
     */
    public boolean databaseUnavailable;

    public LocalDatabaseStore(MeasurementCore core) {
        super(core);
        // The inherited appContext field holds the MeasurementCore, whose own appContext is the
        // Android Context the helper needs.
        this.databaseHelper = new DatabaseHelper(this, ((MeasurementCore) this.appContext).appContext);
    }

    public final void clearLocalData() {
        final MeasurementCore core = (MeasurementCore) this.appContext;
        this.stopTracking();

        try {
            SQLiteDatabase localDb = this.getDatabase();
            if (localDb != null) {
                // A null where clause deletes every row, and the returned count is logged only
                // when at least one row was removed.
                final int deletedRecords = localDb.delete("messages", null, null);
                if (deletedRecords > 0) {
                    final AppLogger logger = core.logger;
                    MeasurementCore.requireInitializedComponent(logger);
                    // Log the number of local records that were reset (deleted)
                    logger.verboseLogger.logWithValue(deletedRecords, "Reset local analytics data. records");
                }
            }
        } catch (SQLiteException ex) {
            // Failures here are only logged; unlike the other methods, this one leaves
            // databaseUnavailable unchanged.
            MeasurementCore.requireInitializedComponent(core.logger);
            core.logger.errorLogger.logWithValue(ex, "Error resetting local analytics data. error");
        }
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    // Gets the database from DatabaseHelper, or null if it is not available
    public final SQLiteDatabase getDatabase() {
        // Set once the database could not be opened
        if (this.databaseUnavailable) return null;
        // Errors thrown while opening propagate to the callers' catch blocks, which then set the
        // flag themselves.
        SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
        if (db != null) return db;
        // Database didn't open, update flag for the future
        this.databaseUnavailable = true;
        return null;
    }

    // Removes app launch break records
    public final void deleteLaunchBreakRecords() {
        final MeasurementCore core = (MeasurementCore) this.appContext;

        this.stopTracking();
        if (!this.databaseUnavailable) {
            // There may or may not be a local database, so we won't create it
            final Context dbContext = core.appContext;
            // Only the path is checked, so a missing file is never opened or created here.
            File dbPath = dbContext.getDatabasePath("google_app_measurement_local.db");

            if (dbPath.exists()) {
                // The loop makes at most 5 attempts. On repeated lock errors it sleeps 5, 25, 45,
                // 65 and 85 ms.
                int loopCount = 5;
                int loopTime = 5;
                for (int delayTime = 0; delayTime < loopCount; delayTime++) {
                    SQLiteDatabase db = null;
                    try {
                        db = this.getDatabase();
                        if (db != null) {
                            db.beginTransaction();
                            db.delete("messages", "type == ?", new String[]{Integer.toString(3)});
                            db.setTransactionSuccessful();
                            // The transaction was marked successful, so ending it commits the
                            // delete.
                            db.endTransaction();
                            return;
                        } else {
                            this.databaseUnavailable = true;
                            return;
                        }
                    } catch (SQLiteFullException ex) {
                        AppLogger logger = core.logger;
                        MeasurementCore.requireInitializedComponent(logger);
                        logger.errorLogger.logWithValue(ex, "Error deleting app launch break from local database");
                        // The loop continues, but the next getDatabase returns null, so that
                        // attempt takes the else branch and returns.
                        this.databaseUnavailable = true;
                    } catch (SQLiteDatabaseLockedException ex) {
                        SystemClock.sleep(loopTime);
                        loopTime += 20;
                    } catch (SQLiteException ex) {
                        // Ending without setTransactionSuccessful rolls back the partial delete.
                        if (db != null && db.inTransaction()) {
                            db.endTransaction();
                        }
                        AppLogger logger = core.logger;
                        MeasurementCore.requireInitializedComponent(logger);
                        logger.errorLogger.logWithValue(ex, "Error deleting app launch break from local database");
                        this.databaseUnavailable = true;
                    } finally {
                        // This runs on every path, including the early returns, so each attempt
                        // closes the handle it opened.
                        if (db != null) {
                            db.close();
                        }
                    }
                }

                // Reached only when no attempt returned, for example five lock errors, or an error
                // on the fifth attempt.
                AppLogger logger = core.logger;
                MeasurementCore.requireInitializedComponent(logger);
                logger.warnLogger.log("Error deleting app launch break from local database in reasonable time");
            }
        }
    }

    // Writes a message to the database
    public final boolean writeEntry(final int messageId, final byte[] messageContent) {
        final MeasurementCore core = (MeasurementCore) this.appContext;
        this.stopTracking();
        if (this.databaseUnavailable) return false;

        zzr appInfo = null;
        // The request is built only when this flag is on, and the flag is read again below before
        // the version columns are added.
        if (core.configStore.getBooleanFlag(null, Flags.setDefaultEventParametersFixServiceRequestOrdering)) {
            appInfo = core.getDeepLinkStorage().buildRequest(null);
        }

        SQLiteDatabase db = null;
        final AppLogger logger = core.logger;
        final ContentValues data = new ContentValues();
        data.put("type", messageId);
        data.put("entry", messageContent);

        if (core.configStore.getBooleanFlag(null, Flags.setDefaultEventParametersFixServiceRequestOrdering) && appInfo != null) {
            // These columns are the ones added by upgradeStatements.
            data.put("app_version", appInfo.OoooOOo);
            data.put("app_version_int", appInfo.OooooOO);
        }

        int maxTries = 5;
        int delayTime = 5;

        for (int counter = 0; counter < maxTries; counter++) {
            Cursor cursor = null;
            db = null;
            try {
                db = this.getDatabase();
                if (db != null) {
                    db.beginTransaction();
                    long oldCount = 0L;
                    // The count, the trimming and the insert all happen inside one transaction, so
                    // they commit or roll back together.
                    cursor = db.rawQuery("select count(1) from messages", null);
                    if (cursor != null && cursor.moveToFirst()) {
                        oldCount = cursor.getLong(0);
                    }

                    // This caps the table size. For example, with oldCount 100000, newFillingRows
                    // is 1, so the oldest row by rowid is deleted and the insert brings the count
                    // back to 100000.
                    if (oldCount >= 100000L) {
                        MeasurementCore.requireInitializedComponent(logger);
                        logger.errorLogger.log("Data loss, local db full");
                        long newFillingRows = 100001L - oldCount;
                        long l = db.delete("messages", "rowid in (select rowid from messages order by rowid asc limit ?)", new String[]{
                                Long.toString(newFillingRows)
                        });

                        // A mismatch is only logged, and the insert still goes ahead.
                        if (l != newFillingRows) {
                            MeasurementCore.requireInitializedComponent(logger);
                            logger.errorLogger
                                    .logThreeValues("Different delete count than expected in local db. expected, received, difference",
                                            newFillingRows, l, newFillingRows - l);
                        }
                    }

                    // The row is committed only after setTransactionSuccessful followed by
                    // endTransaction.
                    db.insertOrThrow("messages", null, data);
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    return true;
                } else {
                    this.databaseUnavailable = true;
                    return false;
                }
            } catch (SQLiteFullException ex) {
                MeasurementCore.requireInitializedComponent(logger);
                logger.errorLogger.logWithValue(ex, "Error writing entry; local database full");
                this.databaseUnavailable = true;
            } catch (SQLiteDatabaseLockedException ex) {
                // Same backoff as the delete path: sleeps of 5, 25, 45, 65 and 85 ms across the
                // five tries.
                SystemClock.sleep(delayTime);
                delayTime += 20;
            } catch (SQLiteException ex) {
                // The transaction is rolled back here because it was never marked successful.
                if (db != null && db.inTransaction()) {
                    db.endTransaction();
                }
                MeasurementCore.requireInitializedComponent(logger);
                logger.errorLogger.logWithValue(ex, "Error writing entry to local database");
                this.databaseUnavailable = true;
            } finally {
                // The count cursor and the database are closed after every attempt, including the
                // successful return.
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
        }

        // Reached when all five tries end without a return, such as repeated locks or an error on
        // the last try.
        MeasurementCore.requireInitializedComponent(logger);
        logger.verboseLogger.log("Failed to write entry to local database");
        return false;
    }
}
