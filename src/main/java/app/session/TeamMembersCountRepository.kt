/*
 * Reads the team member count from key-value storage on the injected dispatcher, decoding the
 * stored bytes as UTF-8 text.
 */
package app.session

import com.server.auditor.ssh.client.app.TermiusStorage
import keystore.KeyValueStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamMembersCountRepository(
    private val keyValueStorage: KeyValueStorage = TermiusStorage.getInstance().getKeyValueStorage(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun getMembersCount(): Int {
        return withContext(ioDispatcher) {
            // Text that is not a whole number gives 0, and a negative number such as "-3" is
            // raised to 0, so the result is never negative.
            keyValueStorage.getValue("7465616D496E666F4D656D62657273436F756E74")
                .toString(Charsets.UTF_8)
                .toIntOrNull()
                ?.coerceAtLeast(0)
                ?: 0
        }
    }

    companion object
}
