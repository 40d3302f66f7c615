/*
 * Saves the session logs screen column list as one JSON string in preferences and watches that key
 * as a Flow. Each stored value is decoded again when it changes. A blank or undecodable value
 * falls back to DEFAULT_COLUMNS. An encoding failure on save stores an empty string, which readers
 * then see as the defaults.
 */
package app.sessionlogs

import androidx.lifecycle.asFlow
import app.logging.Logger
import app.utils.PreferenceStore
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogsColumn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SessionLogsColumnsStorage(
    private val jsonConverter: Json,
    private val liveInsensitiveKeyValueStorage: PreferenceStore
) {
    fun saveColumns(columns: List<SessionLogsColumn>) {
        val encoded = try {
            jsonConverter.encodeToString(columns)
        } catch (e: IllegalArgumentException) {
            Logger.logException(e)
            ""
        }
        val sharedPreferencesEditor = liveInsensitiveKeyValueStorage
            .preferences.edit()
        sharedPreferencesEditor.putString(KEY_COLUMN_STATES, encoded)
        // apply() writes asynchronously, so observers receive the new value through the preference
        // LiveData, not from this call.
        sharedPreferencesEditor.apply()
    }

    fun observeColumns(): Flow<List<SessionLogsColumn>> {
        // The empty-string default makes a key that was never saved decode to DEFAULT_COLUMNS.
        val columnsFlow = liveInsensitiveKeyValueStorage
            .stringPreference(KEY_COLUMN_STATES, "")
            .asFlow()
        return flow {
            columnsFlow.collect { encodedColumns ->
                val columns = if (encodedColumns!!.isBlank()) {
                    DEFAULT_COLUMNS
                } else {
                    // A corrupt or schema-incompatible value is logged and replaced by the
                    // defaults, so the flow does not fail.
                    try {
                        jsonConverter.decodeFromString<List<SessionLogsColumn>>(encodedColumns)
                    } catch (e: IllegalArgumentException) {
                        Logger.logException(e)
                        DEFAULT_COLUMNS
                    }
                }
                emit(columns)
            }
        }
    }

    companion object {
        private val DEFAULT_COLUMNS = listOf<SessionLogsColumn>(
            SessionLogsColumn.Date(),
            SessionLogsColumn.User,
            SessionLogsColumn.Host,
            SessionLogsColumn.Saved()
        )

        private const val KEY_COLUMN_STATES: String =
            "session_logs_screen_column_states"
    }
}
