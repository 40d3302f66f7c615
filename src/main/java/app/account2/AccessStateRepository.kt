package app.account2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class AccessStateRepository(private val loginRepository: LoginStateRepository) {

    val accessStateFlow: Flow<Unit>
        get() = flow {
            // Read once per collection, so a collector that starts logged out never emits, even
            // after a later login and logout.
            val isUserLoggedIn = loginRepository.isLoggedIn

            // Emits once a user who was logged in at collection start gets logged out
            emitAll(
                loginRepository.getLoginStateFlow()
                    .filter {
                        // Repeated logged-out values each emit again, since nothing here drops
                        // duplicates.
                        isUserLoggedIn && !it
                    }.map {
                        Unit
                    }
            )
        }
}
