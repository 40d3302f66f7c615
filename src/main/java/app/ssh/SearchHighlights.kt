package app.ssh

/**
 * Finds where search tokens occur in a text, as (start, end) index pairs for highlighting.
 */
object SearchHighlights {

    /**
     * Every occurrence of every token, ignoring case, in token order; empty tokens are skipped.
     */
    @JvmStatic
    fun findHighlights(text: String, tokens: List<String>): List<Pair<Int, Int>> {
        val highlights = ArrayList<Pair<Int, Int>>()
        for (token in tokens) {
            if (token.isEmpty()) continue
            var start = text.indexOf(token, 0, ignoreCase = true)
            while (start >= 0) {
                highlights.add(start to start + token.length)
                start = text.indexOf(token, start + token.length, ignoreCase = true)
            }
        }
        return highlights
    }
}
