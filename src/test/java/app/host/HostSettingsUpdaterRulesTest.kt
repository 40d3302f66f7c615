package app.host

import app.di.ServiceContainer
import app.sync4.IdentityStore
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the host settings the connection flow saves (HostSettingsUpdater): Mosh is turned
 * on and keeps a server command the host already has (the default command when it has none); an
 * unknown host is left alone.
 */
@RunWith(RobolectricTestRunner::class)
class HostSettingsUpdaterRulesTest {
    private lateinit var db: ServiceContainer
    private lateinit var updater: HostSettingsUpdater

    @Before
    fun useTheSaversContainer() {
        ServiceContainer.instance = IdentityStore.getDefaultDatabase()
        db = ServiceContainer.getInstance()
        updater = HostSettingsUpdater(db.hostDBRepository, db.getSyncManager(db.syncServiceHelper))
    }

    @After
    fun reset() {
        ServiceContainer.reset()
    }

    private fun saveHost(moshCommand: String?): Long {
        val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply {
            port = 22
            moshServerCommand = moshCommand
        })
        return db.hostDBAdapter.add(HostDBModel().apply {
            title = "mosh"
            address = "127.0.0.1"
            sshConfigId = configId
        })
    }

    @Test
    fun moshTurnedOnKeepingTheHostsServerCommand() = runBlocking {
        val bare = saveHost(null)
        updater.updateHostMoshConfig(bare, 2200)
        val saved = db.hostDBRepository.getHostById(bare)!!.safeSshProperties
        assertTrue(saved.isUseMosh)
        assertEquals(2200, saved.port)
        assertEquals("mosh-server new -s -l LANG=en_US.UTF-8", saved.moshServerCommand)

        val withCommand = saveHost("mosh-server new -p 61000")
        updater.updateHostMoshConfig(withCommand, null, "mosh-server other")
        val kept = db.hostDBRepository.getHostById(withCommand)!!.safeSshProperties
        assertTrue(kept.isUseMosh)
        assertEquals(22, kept.port)
        assertEquals("mosh-server new -p 61000", kept.moshServerCommand)

        // An unknown host id changes nothing and throws nothing.
        updater.updateHostSshPort(Long.MAX_VALUE, 2222)
    }
}
