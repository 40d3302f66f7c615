package app.sync

import app.di.ServiceContainer
import app.sync4.LocalConfigStore
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.server.auditor.ssh.client.models.properties.LocalProperties
import com.server.auditor.ssh.client.models.proxy.ProxyType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A saved host is turned into the connection a session opens, from its rows: its SSH
 * settings, the identity and key it signs in with, its proxy; a host with shared credentials signs
 * in with the shared identity; a local host keeps only its shell.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectToSavedHostTest {
    private val db = ServiceContainer.getInstance()

    @After
    fun reset() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    private fun identity(username: String, keyId: Long?) =
        db.identityDBAdapter.add(IdentityDBModel(username, "pw-$username", username, keyId, null, false, null))

    @Test
    fun savedHostConnectsWithItsIdentityKeyAndProxy() {
        val keyId = db.sshKeyDBAdapter.add(SshKeyDBModel("deploy", "", "PRIVATE", "PUBLIC"))
        val proxyId = db.proxyDBAdapter.add(ProxyDBModel("socks", "10.0.0.1", 1080, identity("proxyuser", null)))
        val config = SshRemoteConfigDBModel().apply { port = 2222; this.proxyId = proxyId }
        val configId = db.sshConfigDBAdapter.add(config)
        db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(configId, identity("alice", keyId)))
        val sharedId = identity("team", null)
        db.sharedSshConfigIdentityDBAdapter.add(SharedSshConfigIdentityDBModel(configId, sharedId))
        val hostId = db.hostDBAdapter.add(HostDBModel().apply { title = "web"; address = "web.example"; sshConfigId = configId })

        val host = db.hostMapper2.getHostById(hostId)!!
        assertEquals("web.example", host.host)
        assertEquals(ConnectionType.ssh, host.type)
        val ssh = host.sshProperties
        assertEquals(2222, ssh.port)
        assertEquals("alice", ssh.identity.username)
        assertEquals("PRIVATE", ssh.sshKey.privateKey)
        assertEquals(ProxyType.socks, ssh.proxy.type)
        assertEquals("proxyuser", ssh.proxy.identity.username)
        assertNull(ssh.proxy.identity.sshKey)

        // Shared credentials replace the host's own identity.
        db.hostDBAdapter.editByLocalId(hostId, db.hostDBAdapter.getItemByLocalId(hostId).apply { credentialsMode = "credentials_sharing" })
        val shared = db.hostMapper2.getHostById(hostId)!!
        assertEquals("team", shared.sshProperties.identity.username)
        assertEquals("credentials_sharing", shared.credentialsMode)
        assertNull(db.hostMapper2.getHostById(hostId + 100))
    }

    @Test
    fun localHostKeepsItsShellAndNotItsSshSettings() {
        val configId = LocalConfigStore.createLocalConfig(LocalProperties(null, null, null, "UTF-8", null, "/system/bin/sh", "-l -i"))
        val sshConfigId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = 22 })
        val hostId = db.hostDBAdapter.add(HostDBModel().apply { title = "shell"; address = "localhost"; localConfigId = configId; this.sshConfigId = sshConfigId })

        val host = db.hostMapper2.getHostById(hostId)!!
        assertEquals(ConnectionType.local, host.type)
        assertNull(host.sshProperties)
        assertEquals("/system/bin/sh", host.localProperties.localPath)
        assertEquals(listOf("-l", "-i"), host.localProperties.localArgv)
    }
}
