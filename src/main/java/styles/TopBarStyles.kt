package styles

/** The look of the top bar a hosts graph is shown under; the connections tab uses the standard one. */
enum class TopBarStyles {
    STANDARD;

    companion object {
        @JvmStatic
        fun standard(): TopBarStyles = STANDARD
    }
}
