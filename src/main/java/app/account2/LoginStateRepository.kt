/*
 * Reports login state from storage, either read once or as a Flow derived from its LiveData.
 */
package app.account2

import androidx.lifecycle.asFlow
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoginStateRepository(private val storage: TermiusStorage) {

    val isLoggedIn: Boolean
        get() = storage.isLogined()

    /**
     * A null LiveData value counts as logged out.
     */
    fun getLoginStateFlow(): Flow<Boolean> = storage.getLoginedLiveData()
            .asFlow()
            .map { it == true }
}
