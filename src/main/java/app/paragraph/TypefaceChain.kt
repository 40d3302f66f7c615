package app.paragraph

import android.graphics.Typeface
import androidx.compose.runtime.State

internal class TypefaceChain(
    private val fontResult: State<Any>,
    private val previous: TypefaceChain?
) {
    /**
     * The value is read once here. isStale compares the current value against it by identity.
     */
    private val typeface = fontResult.value
    val loadedTypeface get() = typeface as Typeface

    // True when this result or any earlier one in the chain has changed since it was read.
    fun isStale(): Boolean = fontResult.value !== typeface || previous?.isStale() == true
}
