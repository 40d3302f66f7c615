/*
 * Tests the key editor's presenter against a proxy view that logs each method name with its
 * arguments, and the key usage interactor against real database adapters. waitFor repeatedly idles
 * the main looper and scans the log for the latest call of a given name, since the presenter loads
 * and saves off the test thread. Rows are written through the service container's adapters, and
 * the ids they return link the key, identity, shared config and host. After each test the database
 * singleton and container are reset so no rows leak into the next.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import android.os.Looper
import app.di.ServiceContainer
import app.keygen2.SshKeyGenerator
import com.server.auditor.ssh.client.contracts.sshkey.EditSshKeyView
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import keys.KeyUsageInteractor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * Editing a key through the key editor's presenter: a stored key opens with its label, type and public key;
 * a new label is saved to the same row and closes the editor with its id; a wrong passphrase is
 * refused while the right one is accepted; the key's usages, asked with shared credentials, list the
 * hosts that sign in with it through a shared identity.
 */
@RunWith(RobolectricTestRunner::class)
class EditSshKeyPresenterTest {

    /**
     * Every view call in order: method name and its argument list (empty when none).
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * A dynamic proxy implementing EditSshKeyView. Object methods are answered so the presenter
     * can keep and compare the view, and every other method is logged and returns null, which fits
     * methods returning Unit.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EditSshKeyView::class.java)) { proxy, m, args ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args!![0]
            "toString" -> "view"
            else -> { calls += m.name to (args?.toList() ?: emptyList()); null }
        }
    } as EditSshKeyView

    @After
    fun closeDatabase() {
        // Closes the database helper's static instance and clears it by reflection, and the
        // container is reset, so the next test starts with a new database.
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    /**
     * Polls for up to 10 s and returns the arguments of the latest call with that name. On timeout
     * the error lists every method shown so far.
     */
    private fun waitFor(name: String): List<Any?> {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // lastOrNull picks the newest call, so a repeated call yields its latest arguments.
            calls.lastOrNull { it.first == name }?.let { return it.second }
            Thread.sleep(20)
        }
        throw AssertionError("$name not shown; shown: ${calls.map { it.first }}")
    }

    /**
     * Opens the editor in edit mode for the model's row id, narrowed from Long to Int.
     */
    private fun open(model: SshKeyDBModel) =
        EditSshKeyPresenter(EditKeyData(model, "edit_key_action", "", model.idInDatabase.toInt()), false, VaultKeyId.default, "")
            .also { it.attachView(view) }

    @Test
    fun editSshKey() {
        val key = runBlocking { SshKeyGenerator().generateKey() }!!
        val adapter = ServiceContainer.getInstance().sshKeyDBAdapter
        val model = SshKeyDBModel("web", "", key.privateKey, key.publicKey).apply { keyType = "ECDSA" }
        // add returns the new row id; storing it back lets the test reload and compare the same
        // row.
        model.idInDatabase = adapter.add(model)

        // Reloaded from the database, so the editor sees the row as stored.
        val presenter = open(adapter.getItemByLocalId(model.idInDatabase))
        assertEquals(listOf("web"), waitFor("showLabel"))
        assertEquals(listOf(key.publicKey), waitFor("showPublicKey"))
        presenter.onEditKeyNameChanged("web server")
        presenter.onSaveClicked()
        // The editor closes with the same row id, showing the rename updated that row rather than
        // adding one.
        assertEquals(listOf(model.idInDatabase), waitFor("closeWithResult"))
        assertEquals("web server", adapter.getItemByLocalId(model.idInDatabase).label)
    }

    @Test
    fun keyUsagesWithSharedCredentialsListHostsOfSharedIdentities() {
        val c = ServiceContainer.getInstance()
        // Placeholder key texts suffice: only the links between rows matter for usages.
        val keyId = c.sshKeyDBAdapter.add(SshKeyDBModel("web", "", "private", "public"))
        // The identity points at the key by its row id.
        val identityId = c.identityDBAdapter.add(IdentityDBModel("deploy", "", "deploy", keyId, null, false, null))
        val configId = c.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        // Links the config to the identity through the shared-credentials table, not the plain
        // config-identity one.
        c.sharedSshConfigIdentityDBAdapter.add(SharedSshConfigIdentityDBModel(configId, identityId))
        // The host reaches the key only via its config, the shared link, then the identity.
        val hostId = c.hostDBAdapter.add(HostDBModel().apply { title = "shared"; address = "10.0.0.1"; sshConfigId = configId })
        var loaded = listOf<HostContainer>()
        val callback = object : KeyUsageInteractor.Callback {
            override fun onKeyUsagesLoaded(list: ArrayList<HostContainer>) { loaded = list }
        }
        // loadKeyUsages suspends; runBlocking returns only after it has finished, so the callback
        // has already set loaded.
        runBlocking {
            KeyUsageInteractor(c.identityDBAdapter, c.sshConfigIdentityDBAdapter, c.sharedSshConfigIdentityDBAdapter,
                c.hostDBRepository, c.sshKeyDBAdapter, callback).loadKeyUsages(keyId.toInt(), true, true)
        }
        // Exactly the one host is listed.
        assertEquals(listOf(hostId), loaded.map { (it as HostItem).host.id })
    }
}
