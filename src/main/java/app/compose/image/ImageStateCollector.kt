/*
 * Adapts a Size collector so that it receives layout Constraints. Each value is converted with
 * coil's toSizeOrNull, and only non-null sizes are forwarded, so constraints that cannot be mapped
 * are dropped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.image

import androidx.compose.ui.unit.Constraints
import coil.compose.toSizeOrNull
import kotlinx.coroutines.flow.FlowCollector
import coil.size.Size

class ImageStateCollector(
    private val downstream: FlowCollector<Size>
) : FlowCollector<Constraints> {

    override suspend fun emit(value: Constraints) {
        val mapped = value.toSizeOrNull()
        if (mapped != null) {
            downstream.emit(mapped)
        }
    }
}
