/*
 * Invoking an instance does no work, never suspends and simply returns Unit to the caller.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain

internal class EmptySuspendAction {

    suspend operator fun invoke() {
    }

}
