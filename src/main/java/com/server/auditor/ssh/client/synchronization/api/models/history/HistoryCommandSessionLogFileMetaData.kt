package com.server.auditor.ssh.client.synchronization.api.models.history

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *  Contains metadata of a command session log file
 */
@Parcelize
@Serializable
data class HistoryCommandSessionLogFileMetaData(
    @SerialName("name") val filename: String? = null,
    val secretKey: String? = null
) : Parcelable
