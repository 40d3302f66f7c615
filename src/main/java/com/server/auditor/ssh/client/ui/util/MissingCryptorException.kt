package com.server.auditor.ssh.client.ui.util

/** No cryptor is loaded for the vault an entity belongs to. */
class MissingCryptorException(message: String, cause: Throwable? = null) : Exception(message, cause)
