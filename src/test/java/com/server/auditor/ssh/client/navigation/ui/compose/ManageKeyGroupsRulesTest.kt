package com.server.auditor.ssh.client.navigation.ui.compose

import app.di.ServiceLocator
import com.valmenex.termius.libtermius.LoopbackSshServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the key groups dialog rests on (the settings' model): a deleted group goes alone, a
 * custom key comes first as a group of its own, and reset gives the preset's default groups back.
 */
@RunWith(RobolectricTestRunner::class)
class ManageKeyGroupsRulesTest {

    private val store = ServiceLocator.keyboardShortcutsStateRepository

    private fun groups() = runBlocking { store.presetGroupsFlow.first() }

    @Test
    fun deleteCustomKeyAndResetChangeTheSelectedPreset() {
        runBlocking { store.ensureDefaultPresets() }
        val defaults = groups()
        val model = ProfileScreenViewModel()

        model.deleteManageKeyGroup(defaults.first().id)
        LoopbackSshServer.waitFor("the group deleted") { groups().takeIf { it.size == defaults.size - 1 } }
        assertEquals(defaults.drop(1).map { it.id }, groups().map { it.id })

        model.saveManageKeysCustomKey("hi", "echo hi")
        val custom = LoopbackSshServer.waitFor("the custom key") { groups().firstOrNull()?.keys?.singleOrNull()?.takeIf { it.displayText == "hi" } }!!
        assertEquals("echo hi", custom.keyValue)

        model.resetManageKeysToDefaults()
        val defaultKeys = defaults.map { group -> group.keys.map { it.keyValue } }
        LoopbackSshServer.waitFor("the defaults back") { groups().takeIf { now -> now.map { group -> group.keys.map { it.keyValue } } == defaultKeys } }
    }
}
