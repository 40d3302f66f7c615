package com.server.auditor.ssh.client.synchronization.api.models.changepassword

import kotlinx.serialization.Serializable

/**
 * One of the account's own records, encrypted anew, that a password change sends back to the
 * cloud; each kind is written with its "type" (ChangePasswordModels.kt).
 */
@Serializable
sealed class EntityChangePasswordModel
