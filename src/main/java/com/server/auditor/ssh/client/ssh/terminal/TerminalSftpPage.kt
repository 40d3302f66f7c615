package com.server.auditor.ssh.client.ssh.terminal

import android.os.Bundle
import app.session3.SessionRegistry
import sftp.presentation.SftpContainerFragment

/**
 * An SFTP session opened on the terminal screen shows its SFTP page (the first commit's
 * SftpContainerFragment for the session id) in place of the terminal; other sessions show none.
 */
internal fun TerminalActivity.showSftpPage(sessionId: Int, savedInstanceState: Bundle?): Boolean {
    if (sessionId !in SessionRegistry.instance.sftpHolderKeys) return false
    if (savedInstanceState == null) {
        val page = SftpContainerFragment().apply { arguments = Bundle().apply { putInt("session_id_key", sessionId) } }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
    }
    return true
}
