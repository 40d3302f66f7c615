package com.server.auditor.ssh.client.debug

import androidx.core.content.edit

internal class SaveDataSharedPref(private val flag: Boolean, private val presenter: DebugPanelPresenter) {
    suspend operator fun invoke() {
        // An existing value is always overwritten; a missing one is only written when true
        if (flag || presenter.insensitiveKeyValueRepository.contains("was_data_shared")) {
            presenter.insensitiveKeyValueRepository.edit { putBoolean("was_data_shared", flag) }
        }
    }
}
