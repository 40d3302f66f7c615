package app.melsalia.sync

import androidx.test.core.app.ApplicationProvider
import app.cache.EntryRepository
import app.cache.MelsaLiaRepository
import app.crypto.keys.LocalKeyHandler
import app.db.model.LocalDeviceBoundKeyDbModel
import app.db.model.UserDeviceDbModel
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType
import com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.DeviceKeyBoundApiModel
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rule: the cloud's passkey bindings of this (active) device are stale when they differ from
 * the passkeys stored here, compared trimmed and in any order; other devices' bindings don't count.
 */
@RunWith(RobolectricTestRunner::class)
class DetectStaleSshIdKeyBindingsTest {

    private val database get() = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())

    @Before
    fun signIn() {
        LocalKeyHandler().applyKey(SecretKeySpec(ByteArray(32) { it.toByte() }, "AES"))
    }

    @After
    fun closeDatabase() {
        val room = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (room.get(null) as AppDatabase?)?.close()
        room.set(null, null)
    }

    private fun binding(deviceId: Long, publicKey: String) =
        DeviceKeyBoundApiModel(DeviceKeyBoundApiModel.Device(deviceId), publicKey)

    @Test
    fun detectStaleSshIdKeyBindings() = runBlocking {
        val checker = DeviceKeyBindingChecker(
            EntryRepository(database.melsaLiaRepository()),
            MelsaLiaRepository(database.deviceKeyDao()),
        )
        // No passkeys here and none on the cloud: in sync.
        assertFalse(checker.isKeyBindingStale(emptyList()))

        database.melsaLiaRepository().update(UserDeviceDbModel(0, 7, UserDeviceType.GOOGLE, "phone", true, true))
        database.deviceKeyDao().insert(LocalDeviceBoundKeyDbModel(0, 1, "ssh-ed25519 AAAAone", "", "", "", "ed25519"))
        database.deviceKeyDao().insert(LocalDeviceBoundKeyDbModel(0, 2, "ecdsa-sha2-nistp256 AAAAtwo", "", "", "", "ecdsa"))

        assertFalse(checker.isKeyBindingStale(listOf(
            binding(7, "ecdsa-sha2-nistp256 AAAAtwo\n"),
            binding(7, " ssh-ed25519 AAAAone"),
            binding(8, "ssh-ed25519 AAAAother"),
        )))
        // Passkeys here but none bound to this device on the cloud.
        assertTrue(checker.isKeyBindingStale(listOf(binding(8, "ssh-ed25519 AAAAone"))))
        // One key missing, or one repeated.
        assertTrue(checker.isKeyBindingStale(listOf(binding(7, "ssh-ed25519 AAAAone"))))
        assertTrue(checker.isKeyBindingStale(listOf(
            binding(7, "ssh-ed25519 AAAAone"),
            binding(7, "ssh-ed25519 AAAAone"),
            binding(7, "ecdsa-sha2-nistp256 AAAAtwo"),
        )))
    }
}
