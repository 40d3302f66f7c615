package com.server.auditor.ssh.client.fragments.connection

/**
 * The kind of session a host chain connection opens: a terminal or an SFTP browser.
 */
enum class TypeOfConnect {
    Terminal,
    SFTP
}
