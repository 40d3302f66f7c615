/*
 * Supplies the factory step that builds RensaZaDialogViewModel for the snippets list: invoke
 * receives the creation extras, ignores them, and passes true only when the captured state is a
 * SnippetsList in search mode; every other state gives false.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets.presentation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.server.auditor.ssh.client.navigation.ui.compose.snippets.domain.RensaZaDialogViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializer implements Function1 {
    /**
     * State captured when the factory was built; read only when the view model is created.
     */
    final DialogState $showDialog;

    public ViewModelInitializer(DialogState $showDialog) {
        this.$showDialog = $showDialog;
    }

    public final ViewModel invoke(CreationExtras $this$addInitializer) {
        Intrinsics.checkNotNullParameter($this$addInitializer, "$this$addInitializer");
        DialogState dialogState = this.$showDialog;
        DialogState.Shown.SnippetsList snippetsList = dialogState instanceof DialogState.Shown.SnippetsList ? (DialogState.Shown.SnippetsList) dialogState : null;
        return new RensaZaDialogViewModel(snippetsList != null && snippetsList.isSearchMode());
    }

    @Override
    public Object invoke(Object o) {
        return invoke((CreationExtras) o);
    }
}
