/*
 * Drives SessionLogsColumnsStorage over a real SharedPreferences file. It reads the default
 * columns when nothing is stored, saves and reads back a changed sort, and then corrupts the
 * stored value to show that reading falls back to the defaults.
 */
package app.sessionlogs

import android.content.Context
import app.utils.PreferenceStore
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumnDateSortState
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumnSavedSortState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Sorting: the session logs table keeps its columns' sort states between visits; with nothing
 * stored, or a stored value it can't read, it shows the date column newest first and no bookmark order.
 */
@RunWith(RobolectricTestRunner::class)
class SortSessionLogsColumnsTest {

    @Test
    fun sortStatesAreKeptAndUnreadableOnesFallBackToDefaults() = runBlocking {
        // A separate preferences file, so stored states from other code cannot change the defaults
        // read first.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("columns", Context.MODE_PRIVATE)
        // Json encodes the column list, and PreferenceStore keeps it under one preference key.
        val columns = SessionLogsColumnsStorage(Json, PreferenceStore(preferences, CoroutineScope(Dispatchers.Default)))
        val defaults = listOf(
            SessionLogsColumn.Date(SessionLogsColumnDateSortState.Desc), SessionLogsColumn.User,
            SessionLogsColumn.Host, SessionLogsColumn.Saved(SessionLogsColumnSavedSortState.None),
        )
        // first() takes the current emission of the observed flow.
        assertEquals(defaults, columns.observeColumns().first())

        val sorted = listOf(
            SessionLogsColumn.Date(SessionLogsColumnDateSortState.Asc), SessionLogsColumn.User,
            SessionLogsColumn.Host, SessionLogsColumn.Saved(SessionLogsColumnSavedSortState.Saved),
        )
        columns.saveColumns(sorted)
        // Both sort states survive the save: date ascending and the saved-first bookmark order.
        assertEquals(sorted, columns.observeColumns().first())

        // A truncated JSON array is written under the key the storage reads. That the defaults
        // come back afterwards shows a parse failure is absorbed rather than thrown.
        preferences.edit().putString("session_logs_screen_column_states", "[{\"type\":").commit()
        assertEquals(defaults, columns.observeColumns().first())
    }
}
