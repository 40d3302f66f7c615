package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/** Collects the flow while the composable is shown, handing each value to [onEach]. */
@Composable
fun <T> Flow<T>.FlowCollectEffect(onEach: suspend (T) -> Unit) {
    LaunchedEffect(this) { collect { onEach(it) } }
}
