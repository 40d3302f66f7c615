/*
 * Room migration from schema 18 to 19 that drops keyboard_shortcut. IF EXISTS keeps the step from
 * failing when the table is absent, and errors are logged and rethrown.
 */
package app.database.migrations;

import android.database.sqlite.SQLiteException;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.crashreport.Logger2;

public final class Migration18To19 extends Migration {
    public Migration18To19() {
        super(18, 19);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        try {
            db.execSQL("DROP TABLE IF EXISTS `keyboard_shortcut`");
        } catch (SQLiteException e) {
            Logger2.INSTANCE.logError(e);
            throw e;
        }
    }
}
