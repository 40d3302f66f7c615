/*
 * Asks the ServiceLocator settings store to create the file "/tmp.noacc".
 */
package com.server.auditor.ssh.client.debug

import app.di.ServiceLocator

internal class CreateNoAccFileAction {
    suspend operator fun invoke() {
        ServiceLocator.settingsStore.createFile("/tmp.noacc")
    }
}
