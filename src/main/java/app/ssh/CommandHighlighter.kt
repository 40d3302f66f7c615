package app.ssh

/**
 * Highlights the search tokens in a history command.
 */
object CommandHighlighter {

    @JvmStatic
    fun highlight(command: String, tokens: List<String>): List<Pair<Int, Int>> =
        SearchHighlights.findHighlights(command, tokens)
}
