/*
 * Drives the key repository against the test database: keys are added through addKey, read back
 * through the DB adapters, and listed through the vault filter and the sorter. Calling addKey with
 * an existing local id edits that key instead of adding one, which the edit test relies on. The
 * database singleton and service container are cleared after each test.
 */
package app.identity

import app.di.ServiceContainer
import app.keyimport.SshKeySorter
import app.keyimport.SshKeyVaultFilter
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.KeyDeleteHelper

/**
 * On the keychain's keys: the list of a vault's keys in the chosen order, and a key
 * edited (label, certificate) and deleted through the key repository.
 */
@RunWith(RobolectricTestRunner::class)
class EditSshKeyTest {

    private val container get() = ServiceContainer.getInstance()

    /**
     * A new repository is built on each call from the current container's adapters, so it works on
     * the running test's database.
     */
    private fun repository() = SshKeyRepository(
        container.sshKeyDBAdapter, container.sshKeyApiAdapter, container.sshCertificateDBAdapter,
        container.sshCertificateApiAdapter, container.identityDBAdapter, container.sshCertificateDBAdapter,
        KeyDeleteHelper(container.sshKeyDBAdapter, container.sshKeyApiAdapter, SyncServiceHelper()),
        SyncServiceHelper(), AnalyticsTracker.getInstance()
    )

    /**
     * Local id 0 adds a new key. The label also fills the public and private key strings, so "web"
     * gives the private key "private web".
     */
    private fun add(keyId: Long, label: String, certificate: String = "", vault: VaultKeyId = VaultKeyId.default) = runBlocking {
        repository().addKey(
            keyId, label, "ssh-ed25519 AAAA $label", "ED25519", "", "private $label", certificate,
            Avo.KeySource.PASTED, Avo.KeySource.PASTED, vault
        )
    }

    @After
    fun closeDatabase() {
        val field = SQLiteHelper::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as SQLiteHelper?)?.close()
        field.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun listKeys() {
        add(0, "beta")
        add(0, "Alpha")
        add(0, "team", vault = VaultKeyId.teamVaultKeyId())

        // Only the two keys added to the default vault remain; the team key is filtered out.
        val personal = SshKeyVaultFilter(container.sshKeyDBAdapter).filterKeysByVault(VaultKeyId.default)
        val byName = SshKeySorter().sortKeys(personal, TermiusSortType.ByNameAscending)
        // The name order ignores case here: "Alpha" comes before "beta", though by code point
        // lowercase letters sort after uppercase.
        assertEquals(listOf("Alpha", "beta"), byName.map { (it as app.keygen2.SshKeyItem).label })
        val newest = SshKeySorter().sortKeys(personal, TermiusSortType.ByDateDescending)
        // Alpha was added after beta, so newest first gives the same order as by name.
        assertEquals(listOf("Alpha", "beta"), newest.map { (it as app.keygen2.SshKeyItem).label })
    }

    @Test
    fun editSshKey() {
        val key = add(0, "web")
        // Passing the existing id edits the key: the label becomes "web server" and a certificate
        // is added, and the private key follows the new label.
        add(key.idInDatabase, "web server", certificate = "ssh-ed25519-cert-v01@openssh.com AAAA")

        val edited = container.sshKeyDBAdapter.getItemByLocalId(key.idInDatabase)
        assertEquals("web server", edited.label)
        assertEquals("private web server", edited.privateKey)
        assertEquals(
            "ssh-ed25519-cert-v01@openssh.com AAAA",
            container.sshCertificateDBAdapter.getCertificatesBySshKeyId(key.idInDatabase).single().material
        )

        // Editing again with an empty certificate leaves the key with no stored certificate.
        add(key.idInDatabase, "web server")
        assertEquals(0, container.sshCertificateDBAdapter.getCertificatesBySshKeyId(key.idInDatabase).size)

        runBlocking { repository().performFullSync(key.idInDatabase) }
        assertNull(container.sshKeyDBAdapter.getItemByLocalId(key.idInDatabase))
    }
}
