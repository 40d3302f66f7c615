/*
 * Gives Moxy the snippet variable setup screen's view state: the provider builds a
 * SnippetEditorViewState, which implements SnippetEditorView itself, so the presenter calls it as
 * if it were the view. Each method hands its call to shown or once under its own method name as
 * the key.
 */
package com.server.auditor.ssh.client.presenters.snippets

import android.text.Editable
import com.server.auditor.ssh.client.contracts.CommandViewState
import com.server.auditor.ssh.client.contracts.snippets.SnippetEditorView
import com.server.auditor.ssh.client.models.SnippetItem
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin
import com.server.auditor.ssh.client.widget.textview.TextRoundedBgAnnotation
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by the presenter's name plus "$$ViewStateProvider".
open class `SnippetVariableSetupPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = SnippetEditorViewState()
}

/**
 * Relays SnippetEditorView's commands to the attached views: what the screen shows is replayed, the
 * last of each kind; the run, the keyboard and the variables' styles run once.
 */
class SnippetEditorViewState : CommandViewState<SnippetEditorView>(), SnippetEditorView {

    override fun showProgress(enabled: Boolean) { shown("showProgress") { it.showProgress(enabled) } }

    override fun setEmptyStateVisible(visible: Boolean) { shown("setEmptyStateVisible") { it.setEmptyStateVisible(visible) } }

    override fun showVariableAnnotation(annotation: TextRoundedBgAnnotation, variableSetFinished: Boolean, hasModifiedParts: Boolean) {
        // The presenter sends this for every variable piece each time the preview is rebuilt, each
        // time with a new span.
        once("showVariableAnnotation") { it.showVariableAnnotation(annotation, variableSetFinished, hasModifiedParts) }
    }

    override fun hideKeyboard() { once("hideKeyboard") { it.hideKeyboard() } }

    override fun showSnippet(snippet: SnippetItem, viewingPermissions: Int, canEdit: Boolean, snippetSourceOrigin: SnippetSourceOrigin) {
        // The presenter's finish sends the snippet copy with the filled script here.
        once("showSnippet") { it.showSnippet(snippet, viewingPermissions, canEdit, snippetSourceOrigin) }
    }

    override fun clearInput() { shown("clearInput") { it.clearInput() } }

    override fun showLoadingState() { once("showLoadingState") { it.showLoadingState() } }

    /**
     * The presenter passes a SpannableStringBuilder cast to Editable, rebuilt on each value
     * change.
     */
    override fun setSnippetText(text: Editable) { shown("setSnippetText") { it.setSnippetText(text) } }

    /**
     * edit enables the button and finish disables it.
     */
    override fun setRunButtonEnabled(enabled: Boolean) { shown("setRunButtonEnabled") { it.setRunButtonEnabled(enabled) } }

    /**
     * Carries the presenter's isFilled, true only once every variable has a value.
     */
    override fun setDeleteEnabled(enabled: Boolean) { shown("setDeleteEnabled") { it.setDeleteEnabled(enabled) } }

    override fun showVariableSetup(variableSetupCallback: SnippetVariableSetupPresenter.VariableSetupCallback) {
        // The callback writes into the presenter's own values map, so a value set through it
        // reaches the presenter.
        shown("showVariableSetup") { it.showVariableSetup(variableSetupCallback) }
    }
}
