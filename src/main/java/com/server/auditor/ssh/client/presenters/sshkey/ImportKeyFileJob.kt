/*
 * Imports a key file chosen through an activity result and hands the parsed key data to the
 * presenter.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import android.app.Activity
import android.content.Intent
import com.server.auditor.ssh.client.app.TermiusApplication

class ImportKeyFileJob(
    private val data: Intent?,
    private val resultCode: Int,
    private val presenter: EditSshKeyPresenter) {

    suspend operator fun invoke() {
        // A missing intent or URI ends the job silently, before the result code is checked.
        val uri = data?.data ?: return
        if (resultCode == Activity.RESULT_OK) {
            // Delete-all is enabled only while the importer runs and is switched off again once
            // importKey returns, null included.
            presenter.viewState.setDeleteAllEnabled(true)
            val result = presenter.keyImporter2.importKey(TermiusApplication.getTermiusAppContext(), uri)
            presenter.viewState.setDeleteAllEnabled(false)
            if (result == null) return
            presenter.applyKeyData(result)
        }
    }
}
