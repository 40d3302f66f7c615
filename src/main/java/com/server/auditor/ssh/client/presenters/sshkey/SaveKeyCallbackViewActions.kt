package com.server.auditor.ssh.client.presenters.sshkey

import com.server.auditor.ssh.client.contracts.sshkey.EditSshKeyView

/** SaveKeyCallback's view calls, as the key editor's own actions. */

/** A saved key is shown again as stored. */
internal fun EditSshKeyView.showImportSuccess() = refreshKey()

/** A failed save closes the open picker. */
internal fun EditSshKeyView.hideSortMenu() = dismissVaultPicker()
