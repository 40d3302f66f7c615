package com.server.auditor.ssh.client.synchronization.api.models.history

/** A connection history record received from the server, and the content of one sent to it. */
@kotlinx.serialization.Serializable
data class HistoryApiModel(
    val title: String?,
    val userName: String?,
    val host: String?,
    val port: Int?,
    val connectionType: String?,
    val connectionStatus: Int,
    val errorMessage: String?,
    val startupCommand: String?,
    val colorScheme: String?,
    val charset: String?,
    val localShellPath: String?,
    val localShellArgc: String?,
    val hostOsName: String?,
    val isUseMosh: Boolean?,
    val moshServerCommand: String?,
    val environmenVariables: String?,
    val tags: List<String>?,
    val sessionLogData: HistoryCommandSessionLogFileMetaData?,
)
