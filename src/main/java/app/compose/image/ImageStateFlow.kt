/*
 * Exposes a Constraints flow as a Flow of coil Size by collecting the upstream flow through an
 * ImageStateCollector on every collect call.
 */
package app.compose.image

import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import coil.size.Size

class ImageStateFlow(
    private val upstream: Flow<Constraints>
) : Flow<Size> {

    override suspend fun collect(collector: FlowCollector<Size>) {
        val sink = ImageStateCollector(collector)
        upstream.collect(sink)
    }
}
