/*
 * Looks up one snippet package by local id through the shared ServiceContainer's
 * snippetPackageDBAdapter and returns that result.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import kotlinx.coroutines.CoroutineScope
import app.di.ServiceContainer

class PackageLoader(private val id: Long) {

    suspend operator fun invoke(scope: CoroutineScope) =
        ServiceContainer.getInstance().snippetPackageDBAdapter.getItemByLocalId(id)

}
