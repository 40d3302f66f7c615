package connectionstate

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether any terminal session is open, as the session helpers last reported it.
 */
object ConnectionsStateNotifier {
    private val hasConnectionsState = MutableStateFlow(false)

    val hasConnections: StateFlow<Boolean> = hasConnectionsState.asStateFlow()

    fun update(context: Context, hasConnections: Boolean) {
        hasConnectionsState.value = hasConnections
    }
}
