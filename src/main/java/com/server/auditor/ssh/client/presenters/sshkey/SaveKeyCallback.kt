/*
 * Turns the conflict-resolution result into view updates, each launched on the presenter's
 * coroutine scope.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import kotlinx.coroutines.launch
import moxy.presenterScope
import sshkeys.ConflictEntry

class SaveKeyCallback(
    private val presenter: EditSshKeyPresenter
) : ConflictEntry.ResultListener {
    override fun onSuccess() {
        presenter.presenterScope.launch {
            presenter.viewState.showImportSuccess()
        }
    }

    /**
     * A failure only hides the sort menu.
     */
    override fun onError() {
        presenter.presenterScope.launch {
            presenter.viewState.hideSortMenu()
        }
    }
}
