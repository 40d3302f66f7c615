package app.utils

/**
 * Defaults of the app's input fields: the placeholder a field shows when its caller gives none.
 */
object TopBarStyles {
    @JvmStatic
    fun defaultPlaceholder(): String = ""
}
