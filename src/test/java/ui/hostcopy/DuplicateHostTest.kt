package ui.hostcopy

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem
import com.server.auditor.ssh.client.models.ChainingHost
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.After
import org.junit.Before
import com.server.auditor.ssh.client.database.SQLiteHelper
import app.sync4.HostSaver
import app.sync4.IdentityStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The hosts screen's view model duplicates a host through the first commit's HostDuplicator:
 * the copy is saved as a new host named "<alias> Copy" with the host's SSH settings and tags, and
 * the list is read again with it. A host's own (invisible) identity is copied; a keychain
 * identity stays shared; the jump chain is copied; a host without an alias is named after its
 * address.
 */
@RunWith(RobolectricTestRunner::class)
class DuplicateHostTest {
    private lateinit var db: ServiceContainer
    private lateinit var saver: HostSaver
    private lateinit var model: HostsScreenViewModel

    /**
     * The savers keep the container they first met in static fields (IdentityStore's default
     * database, SshConfigSync's adapters), as the first commit has them: one container a process.
     * A test that reset the database earlier in this JVM left them on its container, so this
     * test works in that one too.
     */
    @Before
    fun useTheSaversContainer() {
        ServiceContainer.instance = IdentityStore.getDefaultDatabase()
        db = ServiceContainer.getInstance()
        saver = db.getSyncManager(db.syncServiceHelper)
        model = HostsScreenViewModel(ApplicationProvider.getApplicationContext<Application>())
    }

    @After
    fun reset() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    private fun save(host: Host, chain: ChainingHost? = null, tags: List<TagDBModel> = emptyList()) =
        saver.createHost(host.apply { vaultKeyId = VaultKeyId.personal() }, chain, tags,
            Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADD_EMPTY_HOST).toLong()

    /** The copy is read and saved off the main thread, then on it: idles the main looper until [found] gives a value. */
    private fun <T> waitFor(what: String, found: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $what")
    }

    private fun duplicate(id: Long, alias: String): Host {
        model.duplicateHost(id)
        val row = waitFor(alias) { db.hostDBAdapter.itemListWhichNotDeleted.firstOrNull { it.title == alias } }
        return db.hostMapper2.getHostById(row.idInDatabase)!!
    }

    @Test
    fun duplicatedHostIsSavedAsACopyAndListed() {
        val ssh = SshProperties().apply { port = 2222; identity = Identity("alice", "secret", null, false) }
        val id = save(Host("10.0.0.7", "web", ssh), tags = listOf(TagDBModel("prod")))
        val source = db.hostMapper2.getHostById(id)!!

        val copy = duplicate(id, "web Copy")

        assertNotEquals(id, copy.id)
        assertEquals("10.0.0.7", copy.host)
        assertEquals(2222, copy.sshProperties.port)
        assertEquals("alice", copy.sshProperties.identity.username)
        assertNotEquals(source.sshProperties.identity.id, copy.sshProperties.identity.id)
        val tagIds = db.tagHostDBAdapter.getTagHostsByHostIdWhichNotDeleted(copy.id).map { it.tagId }
        assertEquals(listOf("prod"), db.tagDBAdapter.itemListWhichNotDeleted.filter { it.idInDatabase in tagIds }.map { it.title })
        assertEquals("web", db.hostMapper2.getHostById(id)!!.alias)
        val listed = waitFor("the copy's row") {
            model.screenState.value.items.filterIsInstance<HostItem>().map { it.host.id }.takeIf { copy.id in it }
        }
        assertTrue(id in listed)
    }

    @Test
    fun copyKeepsKeychainIdentityAndJumpChainAndIsNamedByAddressWithoutAlias() {
        val keychain = Identity("bob", "pw", null, true)
        keychain.setId(db.identityDBAdapter.add(IdentityDBModel("bob", "pw", "bob", true)))
        val jump = save(Host("10.0.0.1", "bastion", SshProperties()))
        val ssh = SshProperties().apply { identity = keychain }
        val id = save(Host("10.0.0.9", "", ssh), ChainingHost(null, listOf(db.hostMapper2.getHostById(jump)!!)))

        val copy = duplicate(id, "10.0.0.9 Copy")

        assertEquals(keychain.id, copy.sshProperties.identity.id)
        val chain = db.chainHostsDBAdapter.getZennoLiaAppModelByConfigId(copy.sshProperties.dbId)
        assertEquals(listOf(jump), chain.hostList.map { it.id })
        assertTrue(db.chainHostsDBAdapter.getZennoLiaAppModelByConfigId(db.hostMapper2.getHostById(id)!!.sshProperties.dbId).hostList.isNotEmpty())
    }
}
