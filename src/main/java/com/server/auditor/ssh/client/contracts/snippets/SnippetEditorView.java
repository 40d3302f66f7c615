/*
 * Declares the view contract, extending Moxy's MvpView, that a snippet editor presenter calls to
 * drive the screen; every method returns void, so state flows one way from presenter to view.
 */
package com.server.auditor.ssh.client.contracts.snippets;

import android.text.Editable;

import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.presenters.snippets.SnippetVariableSetupPresenter;
import com.server.auditor.ssh.client.widget.textview.TextRoundedBgAnnotation;

import moxy.MvpView;

public interface SnippetEditorView extends MvpView {

    void showProgress(boolean enabled);

    void setEmptyStateVisible(boolean visible);

    /**
     * The two flags arrive in the same call as the annotation, so the view gets variable-setup
     * progress and modification state together.
     */
    void showVariableAnnotation(TextRoundedBgAnnotation annotation, boolean variableSetFinished, boolean hasModifiedParts);

    void hideKeyboard();

    void showSnippet(SnippetItem snippet, int viewingPermissions, boolean canEdit, SnippetSourceOrigin snippetSourceOrigin);

    void clearInput();

    void showLoadingState();

    void setSnippetText(Editable text);

    void setRunButtonEnabled(boolean enabled);

    void setDeleteEnabled(boolean enabled);

    /**
     * The callback type is nested in SnippetVariableSetupPresenter, which ties this contract to
     * that presenter class.
     */
    void showVariableSetup(SnippetVariableSetupPresenter.VariableSetupCallback variableSetupCallback);
}
