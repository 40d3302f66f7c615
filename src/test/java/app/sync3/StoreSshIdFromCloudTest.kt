/*
 * Stores a cloud SSH ID response through MelsaLiaSyncer, which is built from four repositories
 * over one Room database: the SSH ID row, the device entries, the local device keys and the
 * hardware device-bound keys. A local key is applied before each test, and the Room singleton is
 * closed and cleared after it. The first sync carries one device and one device-bound key. The
 * second carries null devices and no keys. It must replace the stored username, keep the earlier
 * device and leave no device keys.
 */
package app.sync3

import androidx.test.core.app.ApplicationProvider
import app.cache.BiometricKeyRepository
import app.cache.EntryRepository
import app.cache.MelsaLiaKeyRepository
import app.cache.MelsaLiaRepository2
import app.crypto.keys.LocalKeyHandler
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType
import com.server.auditor.ssh.client.ui.sshid.data.BiometricType
import com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.DeviceKeyBoundApiModel
import com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.SshIdDeviceDetailsApiModel
import com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.SshIdResponse
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rule: the cloud's SSH ID record is stored here: the first sync makes the SSH ID row, later
 * ones update it; its devices are kept when the record comes without them; the device-bound keys
 * are replaced by the record's, their public keys stored encrypted with the local key.
 */
@RunWith(RobolectricTestRunner::class)
class StoreSshIdFromCloudTest {

    /**
     * This is a getter, so each access calls getDatabase again, and after the reset the next test
     * gets a new instance.
     */
    private val database get() = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())

    @Before
    fun signIn() {
        // A 32-byte AES local key is applied before any sync, as the device keys' public keys are
        // written encrypted with it.
        LocalKeyHandler().applyKey(SecretKeySpec(ByteArray(32) { it.toByte() }, "AES"))
    }

    @After
    fun closeDatabase() {
        // The private static instance is closed and then nulled by reflection so the next
        // getDatabase opens a new database.
        val room = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (room.get(null) as AppDatabase?)?.close()
        room.set(null, null)
    }

    /**
     * Only the username, the nullable device list and the key list vary between syncs; every other
     * field of the response is fixed.
     */
    private fun record(username: String, devices: List<SshIdDeviceDetailsApiModel>?, keys: List<DeviceKeyBoundApiModel>) =
        SshIdResponse("ssh-ed25519 AAAAca", "cipher", username, "ed25519", true, false, devices, keys, emptyList())

    @Test
    fun storeSshIdFromCloud() = runBlocking {
        val sshIds = MelsaLiaRepository2(database.melsaLiaDao)
        val devices = EntryRepository(database.melsaLiaRepository())
        val deviceKeys = BiometricKeyRepository(database.localDeviceKeyRepository())
        val syncer = MelsaLiaSyncer(sshIds, devices, deviceKeys, MelsaLiaKeyRepository(database.hardwareDeviceBoundKeyDao()))

        val phone = SshIdDeviceDetailsApiModel(7, UserDeviceType.GOOGLE, "phone", true, true)
        val key = DeviceKeyBoundApiModel(DeviceKeyBoundApiModel.Device(7), "ssh-ed25519 AAAAone", BiometricType.TOUCHID, "2026-01-01")
        assertEquals("alice", syncer.sync(record("alice", listOf(phone), listOf(key))).username)
        assertEquals(listOf(7L), devices.getAllEntries().map { it.remoteId })
        val stored = deviceKeys.getAll().single()
        assertEquals("ssh-ed25519 AAAAone", stored.publicKey)
        assertEquals("ed25519", stored.type)
        assertEquals(BiometricType.TOUCHID, stored.biometricType)
        // The repository hands back the plain key while the raw DAO row holds something else,
        // which shows the key is stored encrypted.
        assertNotEquals("ssh-ed25519 AAAAone", database.localDeviceKeyRepository().observeAll().single().publicKey)

        assertEquals("bob", syncer.sync(record("bob", null, emptyList())).username)
        assertEquals("bob", sshIds.loadMelsaLiaEntity()!!.username)
        // The devices came as null, so the device from the first sync stays. The keys came as an
        // empty list, so the stored keys are all removed.
        assertEquals(listOf(7L), devices.getAllEntries().map { it.remoteId })
        assertTrue(deviceKeys.getAll().isEmpty())
    }
}
