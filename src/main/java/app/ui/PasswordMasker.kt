package app.ui

/**
 * Stands in for an entered secret on screen once it has been passed on.
 */
object PasswordMasker {
    @JvmStatic
    fun mask(length: Int): String = "\u2022".repeat(length)
}
