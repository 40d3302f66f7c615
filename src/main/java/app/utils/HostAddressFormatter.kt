package app.utils

/**
 * Formats host addresses and other text for display and storage.
 */
object HostAddressFormatter {

    /** The text as given, or empty text for none. */
    @JvmStatic
    fun format(text: String?): String = text ?: ""
}
