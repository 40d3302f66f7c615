package com.server.auditor.ssh.client.synchronization.api.models.autocomplete

import kotlinx.serialization.Serializable

/**
 * One entry of a bundled completion dictionary: a command and how often it is typed, which ranks
 * it among the suggestions.
 */
@Serializable
data class DictionaryItem(
    val command: String,
    val rating: Int,
)
