/*
 * Builds autocomplete candidates from every stored snippet. For each snippet, rebuild adds a
 * script segment (second argument 100) and a title segment (200), plus the pieces each one splits
 * into on word-then-whitespace. It sorts them by text and swaps them into items. Scripts with a
 * parsed structure get their variables drawn with a rounded-background span. getCandidates
 * rebuilds on every call, and the single shared instance comes from getInstance.
 */
package completion

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.di.ServiceContainer
import autocomplete.CandidateProvider
import autocomplete.TextSegment
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.interactors.snippets.SnippetInteractor
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType
import com.server.auditor.ssh.client.widget.textview.TextRoundedBgAnnotation
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern

class SnippetCompletionProvider private constructor() : CandidateProvider {

    /**
     * Copy-on-write, so an iterator over the returned list keeps the snapshot it started with
     * while a later rebuild clears and refills it.
     */
    private val items: MutableList<TextSegment> = CopyOnWriteArrayList()
    private val snippetInteractor: SnippetInteractor
    private val mComparator: Comparator<TextSegment>

    init {
        val appStorage = AppStorage.getInstance()
        snippetInteractor = SnippetInteractor(appStorage)
        // Orders by plain text, so spans never affect order, but the no-break-space padding around
        // variables does.
        mComparator = java.util.Comparator.comparing { obj: TextSegment -> obj.toString() }
        rebuild()
    }

    override fun getCandidates(): List<TextSegment> {
        rebuild()
        // Returns the live internal list, not a copy.
        return items
    }

    fun rebuild() {
        val toAdd: MutableList<TextSegment> = ArrayList()
        for (item in ServiceContainer.getInstance().snippetDBAdapter.allSnippetItems) {
            val script = item.script
            val scriptStructures = snippetInteractor.splitScriptStructure(item.scriptStructure)

            if (!scriptStructures.isNullOrEmpty()) {
                // The title falls back to the highlighted script when originTitle is null, empty
                // or equal to the raw script.
                var sequence: CharSequence = item.originTitle ?: ""
                val s = buildHighlightedText(scriptStructures)
                addItemAndWords(TextSegment(s, 100, item.id), toAdd)
                if (sequence.isEmpty() || sequence == script) {
                    sequence = s
                }

                addItemAndWords(TextSegment(sequence, 200, item.id), toAdd)
            } else {
                // Without a structure, the script segment is built without the item id, and only
                // the title segment carries it.
                val title = item.title
                addItemAndWords(TextSegment(script, 100), toAdd)
                addItemAndWords(TextSegment(title, 200, item.id), toAdd)
            }
        }

        // Sorting a separate list first means items is only changed by the clear and addAll below.
        toAdd.sortWith(mComparator)
        items.clear()
        items.addAll(toAdd)
    }

    private fun addItemAndWords(
        segment: TextSegment,
        list: MutableList<TextSegment>
    ) {
        list.add(segment)
        // Only results of splitByPattern that are TextSegment instances are kept.
        list.addAll(segment.splitByPattern(WORD_SPACE_PATTERN).filterIsInstance<TextSegment>())
    }

    private fun buildHighlightedText(list: List<SnippetScriptStructure>): Editable {
        val s1 = SpannableStringBuilder()
        for (value in list) {
            if (value.type == SnippetScriptStructureType.VARIABLE) {
                // Each variable is padded with two no-break spaces per side, and the span covers
                // the whole padded run; for example, "host" becomes 8 chars, spanned from length-8
                // to length. Text inserted at either edge later stays outside the span.
                val set = "\u00A0\u00A0%s\u00A0\u00A0".format(value.content)
                s1.append(set)
                s1.setSpan(
                    TextRoundedBgAnnotation(),
                    s1.length - set.length,
                    s1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                s1.append(value.content)
            }
        }
        return s1
    }

    companion object {
        private val WORD_SPACE_PATTERN = Pattern.compile("\\w+\\s+")
        private var instance: SnippetCompletionProvider? = null

        /**
         * Created on first call, which also runs the initial rebuild from init; later calls return
         * the same instance.
         */
        fun getInstance(): SnippetCompletionProvider {
            if (instance == null) {
                instance = SnippetCompletionProvider()
            }
            return instance as SnippetCompletionProvider
        }
    }
}
