/*
 * Records where a preview file is cached, its status, and the key identifying it.
 */
package com.valmenex.termius.libtermius.wrappers.sftp

data class PreviewFileCacheInfo(
    val cacheFilePath: String,
    val status: PreviewFileStatus,
    val uniqueKey: String
)
