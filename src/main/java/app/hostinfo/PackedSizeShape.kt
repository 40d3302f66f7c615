package app.hostinfo

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A [Shape] that Java code can implement: Java cannot override createOutline, whose JVM name
 * carries Kotlin's mangling for the inline [Size]; it overrides [a] instead and gets the size as
 * its packed value (width in the high, height in the low 32 bits).
 */
abstract class PackedSizeShape : Shape {
    abstract fun a(size: Long, layoutDirection: LayoutDirection, density: Density): Outline

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        a(size.packedValue, layoutDirection, density)
}
