/*
 * Serializable error body holding a single detail string, read from the JSON key detail.
 */
package com.server.auditor.ssh.client.synchronization.api.models.srp

import kotlinx.serialization.Serializable

@Serializable
data class SrpSaltBadRequestError(val detail: String)
