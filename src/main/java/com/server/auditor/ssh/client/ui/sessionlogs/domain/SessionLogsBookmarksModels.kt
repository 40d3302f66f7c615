package com.server.auditor.ssh.client.ui.sessionlogs.domain

import annotations.Cryptable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A session log's bookmark as the server keeps it: the log's id and its (encrypted) comment. */
@Serializable
data class SessionLogsBookmark(
    @SerialName("session_log") val sessionLogRemoteId: Long,
    @Cryptable @JvmField @SerialName("comment") var bookmarkComment: String,
)

/** The bookmarks to store and the ids of those to delete. */
@Serializable
data class PostSessionLogsBookmarksRequest(
    @SerialName("deleted_ids") val deletedEntitiesIds: List<String>,
    val bookmarks: List<SessionLogsBookmark>,
)

/** Every bookmark the server keeps, and the ids of the deleted ones. */
@Serializable
data class PostSessionLogsBookmarksResponse(
    val bookmarks: List<SessionLogsBookmark>,
    @SerialName("deleted_ids") val deletedBookmarksIds: List<String>,
)
