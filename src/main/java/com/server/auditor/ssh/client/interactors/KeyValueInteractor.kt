package com.server.auditor.ssh.client.interactors

import com.server.auditor.ssh.client.app.TermiusStorage
import app.di.AppPreferences

/** Reads what the team sync stored about the account's team. */
class KeyValueInteractor(
    private val storage: TermiusStorage,
    keyValueRepository: AppPreferences,
) {

    /** The team owner's address, stored as UTF-8 bytes; empty when none is stored. */
    val ownerEmail: String
        get() = String(storage.teamOwner ?: ByteArray(0), Charsets.UTF_8)
}
