package app.compose.image

import androidx.compose.ui.unit.Constraints
import coil.compose.f_2
import kotlinx.coroutines.flow.FlowCollector
import x8.h_2

class ImageStateCollector(
    private val downstream: FlowCollector<h_2>
) : FlowCollector<Constraints> {

    override suspend fun emit(value: Constraints) {
        // Constraints that map to null are dropped, so downstream never receives a null.
        val mapped = f_2.p(value)
        if (mapped != null) {
            downstream.emit(mapped)
        }
    }
}
