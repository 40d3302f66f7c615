/*
 * Wraps an integer icon type as a Compose PointerIcon whose equality, hash and text all depend
 * only on that integer.
 */
package app.pointer

import androidx.compose.ui.input.pointer.PointerIcon

class PointerIconType(val type: Int) : PointerIcon {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PointerIconType
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
