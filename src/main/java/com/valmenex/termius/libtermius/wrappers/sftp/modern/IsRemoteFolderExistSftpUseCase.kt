/*
 * Checks a remote path by turning the callback-based getStat into a suspending call, and returns
 * true only when the stat succeeds with a type of 1.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import com.valmenex.termius.libtermius.sftp.FileAttributes
import com.valmenex.termius.libtermius.sftp.IStatCallback
import com.valmenex.termius.libtermius.wrappers.sftp.FileSystemSession
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class IsRemoteFolderExistSftpUseCase {
    suspend operator fun invoke(session: FileSystemSession, path: String): Boolean {
        // The two callbacks resume with different types: the attributes on success, or an Int
        // error code on failure.
        val result = suspendCancellableCoroutine { continuation ->
            session.getStat(path, object : IStatCallback {
                override fun onSuccess(attrs: FileAttributes) {
                    continuation.resume(attrs)
                }

                override fun onError(error: Int) {
                    continuation.resume(error)
                }

            })
        }
        if (result is FileAttributes) {
            return result.type == 1
        }
        // Any getStat error code ends up here and gives false instead of throwing.
        return false
    }
}
