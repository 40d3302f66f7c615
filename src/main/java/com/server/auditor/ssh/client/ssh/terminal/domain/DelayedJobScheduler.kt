/*
 * Runs at most one delayed action at a time: each schedule call cancels any pending action, then
 * launches a coroutine in a fresh scope from the factory that waits, runs the action, and clears
 * the job.
 */
package com.server.auditor.ssh.client.ssh.terminal.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedJobScheduler(
    private val coroutineScope: () -> CoroutineScope
) {
    private var job: Job? = null

    /**
     * True from a schedule call until its action finishes or cancel is called.
     */
    fun isRunning(): Boolean {
        return job != null
    }

    fun schedule(delay: Long, job: () -> Unit) {
        this.job?.cancel()
        this.job = coroutineScope().launch {
            delay(delay)
            job()
            this@DelayedJobScheduler.job = null
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
