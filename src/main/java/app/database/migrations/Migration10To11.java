/*
 * Room migration from schema 10 to 11 that turns each encrypted_with value of 0 in
 * last_connections into NULL. Any SQLite error is logged and then rethrown, so the upgrade fails.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.crashreport.Logger2;

public final class Migration10To11 extends Migration {
    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        try {
            db.execSQL("UPDATE last_connections SET encrypted_with = NULL WHERE encrypted_with = 0");
        } catch (SQLiteException e) {
            Logger2.INSTANCE.logError(e);
            throw e;
        }
    }
}
