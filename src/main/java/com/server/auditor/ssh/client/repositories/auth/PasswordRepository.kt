package com.server.auditor.ssh.client.repositories.auth

import com.server.auditor.ssh.client.app.TermiusStorage

/** The keys that the master password gave this session; [clear] forgets them. */
class PasswordRepository(private val termiusStorage: TermiusStorage) {

    fun clear() {
        termiusStorage.setEncryptionKey(null)
        termiusStorage.setHmacKey(null)
    }
}
