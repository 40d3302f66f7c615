/*
 * Drives an ErrorView that is told to close as soon as it is first attached.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.ErrorView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class EnabledOpenAiPresenter : MvpPresenter<ErrorView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // close is called synchronously here, not in a coroutine like clearSelection.
        viewState.close()
    }

    fun onOpenAiDisabled() {
    }

    fun clearSelection() {
        presenterScope.launch {
            // The value -1 is passed unchanged as the error message argument.
            viewState.showErrorMessage(-1)
        }
    }
}
