/*
 * Exercises the SSH ID's local data under Robolectric. A passkey encrypted with the container's
 * local cryptor is stored, read back and decrypted. Clearing the SSH ID empties the passkey table
 * and resets an identity's mode, the device list is reordered around this device, and a failing
 * clear step is reported by step and message. The service container is reset before the local key
 * is applied. After each test the database singleton is closed and cleared and the cache instance
 * is unset, so no test sees another's state.
 */
package app.melsalia.sync

import app.alvanex.SyncSteps
import app.cache.DatabaseCache
import app.crypto.keys.LocalKeyHandler
import app.db.model.LocalDeviceBoundKeyDbModel
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType
import com.server.auditor.ssh.client.ui.sshid.data.DeviceStatusData
import com.server.auditor.ssh.client.ui.sshid.data.enums.DeviceStatus
import com.server.auditor.ssh.client.ui.sshid.domain.ClearingStep
import java.sql.SQLException
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The device-bound passkeys of the SSH ID are kept encrypted with the local key, the device
 * list puts this device first, and clearing the SSH ID leaves no key and no identity in SSH ID mode.
 */
@RunWith(RobolectricTestRunner::class)
class SetUpAndManageSshIdTest {

    private val database get() = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun signIn() {
        ServiceContainer.reset()
        LocalKeyHandler().applyKey(SecretKeySpec(ByteArray(32) { it.toByte() }, "AES"))
    }

    @After
    fun closeDatabase() {
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
        DatabaseCache.setInstance(null)
    }

    @Test
    fun setUpAndManageSshId() = runBlocking {
        val cryptor = ServiceContainer.getInstance().localCryptor
        val passkey = LocalDeviceBoundKeyDbModel(0, 7, "ssh-ed25519 AAAA", "PRIVATE", "FACEID", "alias", "ed25519")
        database.deviceKeyDao().insert(LocalPasskeyEncryptor(cryptor).encrypt7(passkey))
        val stored = database.deviceKeyDao().getAll().single()
        // A stored private key that differs from the plaintext shows the row was written
        // encrypted, not as given.
        assertNotEquals(passkey.privateKey, stored.privateKey)
        val restored = LocalPasskeyDecryptor(cryptor).decrypt3(stored)
        assertEquals(listOf("ssh-ed25519 AAAA", "PRIVATE", "alias"), listOf(restored.publicKey, restored.privateKey, restored.biometricAlias))

        val identities = ServiceContainer.getInstance().identityDBAdapter
        // The identity is created with the mode value "biometric", which clearing must reset to
        // null.
        val identityId = identities.add(IdentityDBModel("me", "", "", null, null, true, "biometric"))

        assertEquals(ClearingResult.Success.INSTANCE, MelsaLiaClearUseCase().clearMelsaLiaData())
        assertEquals(0, database.deviceKeyDao().count())
        assertNull(identities.getItemByLocalId(identityId).melsaLiaMode)

        val devices = listOf(
            DeviceStatusData(UserDeviceType.DESKTOP, "laptop", DeviceStatus.WAITING_FOR_MAIN_DEVICE, 1),
            DeviceStatusData(UserDeviceType.IPHONE, "phone", DeviceStatus.READY, 2),
            DeviceStatusData(UserDeviceType.GOOGLE, "this one", DeviceStatus.GENERATING, 3),
        )
        // With this device's id 3, the expected order is 3, 2, 1: this device comes first, and the
        // ready phone comes ahead of the laptop, not in the input order of 1 then 2.
        assertEquals(listOf(3L, 2L, 1L), DeviceListSorter().prioritizeDevice(devices, 3).map { it.deviceId })
    }

    @Test
    fun clearingReportsTheStepThatFailed() = runBlocking {
        val failingTables = DatabaseCache(object : SyncSteps {
            // SQLException(String) leaves getErrorCode at 0, so the 19 that the expected message
            // reports appears in this exception only in its message text.
            override suspend fun loadKeys() = throw SQLException("constraint failed (code 19 SQLITE_CONSTRAINT)")
            override suspend fun validateKeys() = Unit
            override suspend fun syncVaults() = Unit
            override suspend fun finishSync() = Unit
            override suspend fun saveResult() = Unit
        })
        assertEquals(
            ClearingResult.Failure(ClearingStep.CLEAR_TABLES, "There was a SQL Exception. The error code is 19"),
            MelsaLiaClearUseCase(clearLocalMelsaLiaDataRepository = failingTables).clearMelsaLiaData(),
        )
    }
}
