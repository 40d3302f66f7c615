/*
 * Reports whether an optional file system session is present and connected.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.sftp.domain

import com.valmenex.termius.libtermius.wrappers.sftp.FileItemsStateWithMeta
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession

/**
 * A null session makes the comparison false rather than throwing.
 */
suspend fun connectionCheck(fileSystemSession: FileSystemSession?, meta: FileItemsStateWithMeta): Boolean = fileSystemSession?.isConnected == true
