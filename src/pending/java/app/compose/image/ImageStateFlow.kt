package app.compose.image

import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import x8.h_2

class ImageStateFlow(
    private val upstream: Flow<Constraints>
) : Flow<h_2> {

    /**
     * Each collect wraps the collector, so mapping happens per collector and not once for the
     * shared upstream.
     */
    override suspend fun collect(collector: FlowCollector<h_2>) {
        val sink = ImageStateCollector(collector)
        upstream.collect(sink)
    }
}
