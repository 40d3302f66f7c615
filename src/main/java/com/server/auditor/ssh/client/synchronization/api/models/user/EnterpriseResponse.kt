/*
 * Carries an enterprise id and name decoded from same-named JSON keys; it is Parcelable so Android
 * components can pass it.
 */
package com.server.auditor.ssh.client.synchronization.api.models.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EnterpriseResponse(
    @SerialName("id")
    val id: Int,
    @SerialName("name")
    val name: String
) : Parcelable
