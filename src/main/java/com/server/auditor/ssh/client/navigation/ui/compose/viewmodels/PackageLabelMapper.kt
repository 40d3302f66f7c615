/*
 * Maps each package id to a label string and emits exactly one label per id.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import app.utils.defaults.ColorDefaults
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.di.ServiceLocator

class PackageLabelMapper(
    private val collector: FlowCollector<String>
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        // Id -1 skips the database and uses the default label.
        val label = if (value == -1L) {
            ColorDefaults.defaultLabel()
        } else {
            // The emit suspends until the lookup on the cache dispatcher returns, so labels come
            // out in the same order as the ids.
            val packageModel = withContext(ServiceLocator.instance.cacheDispatcher) {
                PackageLoader(value).invoke(this)
            }

            // A missing package gives an empty string instead of skipping the id.
            packageModel?.label ?: ""
        }

        collector.emit(label)
    }

}
