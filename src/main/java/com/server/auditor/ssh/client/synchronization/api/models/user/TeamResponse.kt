package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The team section of a bulk account fetch. A team whose schema the server leaves out is a v3
 * team.
 */
@Serializable
@Parcelize
data class TeamResponse(
    @SerialName("id") val id: Int,
    @SerialName("owner") val owner: String,
    @SerialName("owner_name") val ownerFullName: String? = null,
    @SerialName("owner_id") val ownerId: Int,
    @SerialName("owner_latest_activity") val ownerLatestActivity: String? = null,
    @SerialName("is_owner") val isOwner: Boolean = false,
    @SerialName("pending_action") val pendingAction: String? = null,
    @SerialName("members_count") val membersCount: Int,
    @SerialName("slots_count") val slotsCount: Int,
    @SerialName("name") val name: String,
    @SerialName("two_factor_auth") val twoFactorAuth: Boolean = false,
    @SerialName("team_permissions") val teamPermissions: List<String> = emptyList(),
    @SerialName("encryption_schema") val encryptionSchema: String = "v3"
) : Parcelable
