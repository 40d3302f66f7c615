package com.server.auditor.ssh.client.presenters.snippets

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.server.auditor.ssh.client.contracts.snippets.SnippetEditorView
import com.server.auditor.ssh.client.interactors.snippets.SnippetScriptStructureParser
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.widget.textview.TextRoundedBgAnnotation
import moxy.MvpPresenter

/**
 * Fills a snippet's variables before it runs: each variable (one a name, however often the script
 * names it) is asked for in turn; the preview shows the script with the values put in. Once every
 * variable has a value, finishing hands the view the snippet with the filled script, for the
 * session of [sessionId] (-1: the hosts are chosen next).
 */
class SnippetVariableSetupPresenter(
    private val snippet: SnippetItem,
    private val sessionId: Int,
    private val isNeedExecuteImmediately: Boolean,
    private val snippetSourceOrigin: SnippetSourceOrigin,
) : MvpPresenter<SnippetEditorView>() {

    /** The variable being filled: its name ([hint]) and its value. */
    class VariableSetupCallback(val hint: String, private val values: MutableMap<String, String>) {
        val value: String get() = values[hint].orEmpty()

        fun setValue(value: String) {
            values[hint] = value
        }
    }

    private val structure: List<SnippetScriptStructure> =
        SnippetScriptStructureParser.parse(snippet.scriptStructure).orEmpty()
    private val variables: List<String> =
        structure.filter { it.type == SnippetScriptStructureType.VARIABLE }.map { it.content }.distinct()
    private val values = mutableMapOf<String, String>()
    private var current = -1

    private val isFilled get() = variables.all { values[it].orEmpty().isNotEmpty() }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.clearInput()
        if (variables.isEmpty()) {
            finish()
            return
        }
        edit(0)
    }

    private fun edit(index: Int) {
        current = index
        viewState.setEmptyStateVisible(index == variables.lastIndex)
        viewState.setRunButtonEnabled(true)
        viewState.showVariableSetup(VariableSetupCallback(variables[index], values))
        onVariableValueChanged()
    }

    /** The script as it will run, a variable's value (or its name, while empty) on its own background. */
    fun onVariableValueChanged() {
        val text = SpannableStringBuilder()
        for (piece in structure) {
            if (piece.type != SnippetScriptStructureType.VARIABLE) {
                text.append(piece.content)
                continue
            }
            val value = values[piece.content].orEmpty()
            val shown = "\u00A0%s\u00A0".format(value.ifEmpty { piece.content })
            val span = TextRoundedBgAnnotation()
            text.append(shown)
            text.setSpan(span, text.length - shown.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewState.showVariableAnnotation(span, current >= 0 && variables[current] == piece.content, value.isNotEmpty())
        }
        viewState.setSnippetText(text as Editable)
        viewState.setDeleteEnabled(isFilled)
    }

    /** Next (the button or the keyboard's action): the next variable, or the run once all are filled. */
    fun onRunClicked() {
        when {
            current in 0 until variables.lastIndex -> edit(current + 1)
            isFilled -> finish()
            else -> edit(variables.indexOfFirst { values[it].orEmpty().isEmpty() })
        }
    }

    /** The frame's run (or continue): runs when every variable is filled, else asks for the first empty one. */
    fun onCloseRequested() {
        if (isFilled) finish() else edit(variables.indexOfFirst { values[it].orEmpty().isEmpty() })
    }

    fun onEditCanceled() {
        current = -1
    }

    private fun finish() {
        viewState.hideKeyboard()
        viewState.setRunButtonEnabled(false)
        val filled = SnippetItem(snippet).apply { script = fillScript(snippet.script, structure, values) }
        viewState.showSnippet(filled, sessionId, isNeedExecuteImmediately, snippetSourceOrigin)
    }

    companion object {
        /**
         * The script with each variable replaced by its value; a script stored with no structure
         * runs as it is.
         */
        fun fillScript(script: String?, structure: List<SnippetScriptStructure>, values: Map<String, String>): String {
            if (structure.isEmpty()) return script.orEmpty()
            return structure.joinToString("") {
                if (it.type == SnippetScriptStructureType.VARIABLE) values[it.content].orEmpty() else it.content
            }
        }
    }
}
