/*
 * Starts an SftpFileTransferInteractor run on a process-wide IO scope unless one is already
 * active, and lets callers cancel it or ask whether it is running. Every read and write of
 * activeJob happens under lock, so start, cancel, isRunning and the job's own cleanup see one
 * consistent job.
 */
package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.content.Context
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SessionStorageService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object SftpFileTransferServiceRunner {

    /**
     * SupervisorJob keeps one failed run from cancelling the whole scope, so later starts can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var activeJob: Job? = null
    private val lock = Any()

    @JvmStatic
    fun start(service: SessionStorageService) {
        start(service.applicationContext)
    }

    @JvmStatic
    fun start(context: Context) {
        val appContext = context.applicationContext
        synchronized(lock) {
            // A start while the job is active is ignored; a finished or canceled job lets a new
            // one start.
            if (activeJob?.isActive == true) return
            
            val sharedSessionManager = SessionManager.getInstance()
            
            val interactor = SftpFileTransferInteractor(
                applicationContext = appContext,
                sessionManager = sharedSessionManager,
                sftpFileTransferUpdateNotificationInteractor = SftpFileTransferUpdateNotificationInteractor(
                    appContext, 
                    sharedSessionManager
                ),
                incrementFileNameSftpUseCase = IncrementFileNameSftpUseCase(),
                isRemoteFolderExistSftpUseCase = IsRemoteFolderExistSftpUseCase(),
            )
            activeJob = scope.launch {
                try {
                    interactor(this)
                } finally {
                    synchronized(lock) {
                        // Clears only its own job, so after cancel and a fresh start the old run's
                        // finally leaves the newer job's reference in place.
                        if (activeJob === this.coroutineContext[Job]) activeJob = null
                    }
                }
            }
        }
    }

    @JvmStatic
    fun cancel() {
        synchronized(lock) {
            activeJob?.cancel()
            activeJob = null
        }
    }

    @JvmStatic
    fun isRunning(): Boolean {
        synchronized(lock) {
            return activeJob?.isActive == true
        }
    }
}
