/*
 * Wraps a list of TeamMemberPublicKey entries, serialized under the name objects.
 */
package com.server.auditor.ssh.client.synchronization.retrofit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeamMemberPublicKeyCollection(
    @SerialName("objects")
    val objects: List<TeamMemberPublicKey>
)
