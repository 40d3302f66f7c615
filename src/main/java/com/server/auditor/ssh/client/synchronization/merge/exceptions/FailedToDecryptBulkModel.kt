package com.server.auditor.ssh.client.synchronization.merge.exceptions

/**
 * A bulk answer held objects that could not be decrypted at all; nothing of it was merged.
 */
class FailedToDecryptBulkModel : Exception()
