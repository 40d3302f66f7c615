/*
 * Follows the key file import flow, but uses keyImporter and passes only the imported certificate
 * to the presenter.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import android.app.Activity
import android.content.Intent
import com.server.auditor.ssh.client.app.TermiusApplication

class ImportKeyResultJob(
    private val data: Intent?,
    private val resultCode: Int,
    private val presenter: EditSshKeyPresenter) {

    suspend operator fun invoke() {
        val uri = data?.data ?: return
        // Any result code other than RESULT_OK leaves the view untouched, so a cancelled picker
        // does nothing.
        if (resultCode == Activity.RESULT_OK) {
            presenter.viewState.setDeleteAllEnabled(true)
            val result = presenter.keyImporter.importKey(TermiusApplication.getTermiusAppContext(), uri)
            presenter.viewState.setDeleteAllEnabled(false)
            // A null import result skips applyCertificate, so nothing is applied after a failed
            // import.
            if (result == null) return
            presenter.applyCertificate(result.certificate)
        }

    }
}
