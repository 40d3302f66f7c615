@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.image

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import coil.compose.ZeroConstraints
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import coil.size.Size
import coil.size.SizeResolver

class ImageMeasurePolicy :
    SizeResolver,
    LayoutModifier {

    /**
     * Starts from ZeroConstraints so collectors see a value before any measure pass.
     */
    private val sizeState =
        MutableStateFlow(ZeroConstraints)

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Recording constraints before measuring lets a pending size() resume as soon as the first
        // measure pass runs.
        sizeState.value = constraints
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeImage(placeable, this)
        }
    }

    private fun placeImage(placeable: Placeable, scope: Placeable.PlacementScope) {
        with(scope) {
            // Placed at the origin, since the layout is sized exactly to the measured child.
            placeable.placeRelative(0, 0)
        }
    }

    /**
     * Suspends until a constraints value maps to a non-null result, then returns only that first
     * one and stops collecting.
     */
    override suspend fun size(): Size {
        val upstream = ImageStateFlow(sizeState)

        return upstream.first()
    }
}
