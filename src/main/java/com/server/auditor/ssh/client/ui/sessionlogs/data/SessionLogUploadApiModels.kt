package com.server.auditor.ssh.client.ui.sessionlogs.data

import annotations.Cryptable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The requests and replies of the session log file upload: initiate, presign each chunk, put the
// chunks to their presigned addresses, complete.

/** Starts the upload of a connection's log file. */
@Serializable
data class InitiateSessionLogFileUploadRequest(
    @SerialName("history") val lastConnectionRemoteId: Long,
    val size: Long,
    val checksum: String,
    @SerialName("disconnected_at") val disconnectedAt: String,
    @Cryptable @JvmField @SerialName("bookmark_comment") var bookmarkComment: String?,
)

/** A session log as the server keeps it. */
@Serializable
data class SessionLogItemApiModel(
    val id: Long,
    @Cryptable @JvmField @SerialName("bookmark_comment") var bookmarkComment: String? = null,
    val size: Long = 0L,
    val checksum: String = "",
    @SerialName("disconnected_at") val disconnectedAt: String = "",
    @SerialName("updated_at") val updatedAt: String = "",
    @SerialName("upload_status") val uploadStatus: SessionLogUploadStatus = SessionLogUploadStatus.UNKNOWN,
    @SerialName("ip_address") val ipAddress: String? = null,
    val location: String? = null,
)

/** One chunk to presign: its size, its SHA-256 checksum (Base64) and its index, from 1. */
@Serializable
data class PresignSessionLogFileChunkDataRequest(
    val size: Int,
    val checksum: String,
    @SerialName("chunk_index") val chunkIndex: Int,
)

@Serializable
data class PresignSessionLogFileChunkRequest(
    val chunks: List<PresignSessionLogFileChunkDataRequest>,
)

/** Where a chunk is put, until when, and the checksum the object storage expects. */
@Serializable
data class PresignedSessionLogFileChunkDataResponse(
    @SerialName("chunk_index") val chunkIndex: Int,
    @SerialName("url") val presignedUrl: String,
    @SerialName("expires_at") val urlExpiresAt: String,
    @SerialName("checksum") val presignedChecksum: String,
)

@Serializable
data class PresignSessionLogFileChunkResponse(
    @SerialName("chunks") val presignedDataResponse: List<PresignedSessionLogFileChunkDataResponse>,
)

/** A chunk put to the object storage, with the entity tag it answered. */
@Serializable
data class CompleteSessionLogFileUploadDataRequest(
    @SerialName("etag") val entityTag: String,
    @SerialName("checksum") val chunkChecksum: String,
    @SerialName("chunk_index") val chunkIndex: Int,
)

@Serializable
data class CompleteSessionLogFileUploadRequest(
    val chunks: List<CompleteSessionLogFileUploadDataRequest>,
)

/** The uploaded log: its id and the size of the file the server put together. */
@Serializable
data class CompleteSessionLogFileUploadResponse(
    val id: Long,
    val size: Long,
    @SerialName("session_log") val uploadedSessionLog: SessionLogItemApiModel? = null,
    @SerialName("deleted_session_logs") val deletedSessionLogs: List<Long> = emptyList(),
)
