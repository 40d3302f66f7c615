/*
 * Three Compose helpers: one collects a Flow for side effects inside the composition, one turns a
 * theme color attribute into a Compose Color, and one keeps a SnapshotStateMap across saved-state
 * restoration. The map saver stores the entries as a list of pairs. On restore, it rebuilds a
 * state map from that list, or returns an empty one when the saved value is not a list.
 */
package app.utils

import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun <T> Flow<T>.collectAsEffect(
    context: CoroutineContext = EmptyCoroutineContext,
    block: (T) -> Unit,
) {
    // The effect is keyed on Unit, so it starts once when this call enters composition and is not
    // restarted when the receiver, context or block changes. Collection is cancelled when the call
    // leaves composition.
    LaunchedEffect(Unit) {
        // flowOn affects only the operators upstream of it, and onEach is one of them, so block
        // runs in context. launchIn(this) ties the collection to the effect's scope.
        onEach { block(it) }
            .flowOn(context)
            .launchIn(this)
    }
}

@Composable
fun colorAttribute(@AttrRes attr: Int): Color {
    val context = LocalContext.current
    val typedValue = TypedValue()
    // With resolveRefs true, references are followed so resourceId names the color resource, which
    // requires the attribute to point at a color resource rather than hold a literal color.
    context.theme.resolveAttribute(attr, typedValue, true)
    return colorResource(id = typedValue.resourceId)
}

@Composable
fun rememberSavableSnapshotStateMap(init: () -> SnapshotStateMap<Any?, Any?>): SnapshotStateMap<Any?, Any?> {
    // rememberSaveable calls init only when there is no saved value; after recreation the map
    // comes from the saver instead.
    return rememberSaveable(
        saver = snapshotStateMapSaver(),
        init = init
    )
}

// Saves the map as a list of key-value pairs and rebuilds it from that list.
fun snapshotStateMapSaver(): Saver<SnapshotStateMap<Any?, Any?>, Any> = Saver(
    save = { it.saveStateMap() },
    restore = { it.restoreStateMap() }
)

/**
 * The saved list of Pair entries must be storable by the saved-state registry, so keys and values
 * must themselves be savable types.
 */
private fun SnapshotStateMap<Any?, Any?>.saveStateMap(): Any {
    return toList()
}

private fun Any.restoreStateMap(): SnapshotStateMap<Any?, Any?> {
    // The as? check only confirms a List, because the element type is erased at runtime.
    return (this as? List<Pair<Any?, Any?>>)?.toMutableStateMap()
        ?: mutableStateMapOf()
}
