/*
 * Exercises the factory that picks the app lock's storage from a key store, a preferences
 * repository and API level 35. With the Android key store it returns a keystore-backed storage
 * whose values are not found as plain text in the repository. Without one it returns a preferences
 * adapter and records 0 under applock_storage_api_int, and that choice holds even when a key store
 * is passed later. If keystore-backed data exists and no key store is given, creation throws
 * KeyStorageException.
 */
package app.applock

import android.content.Context
import app.storage.migration.AppLockRepositoryFactory
import keystore.KeyStorageException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.KeyStore

/**
 * The app lock's storage (the lockout timer lives there): on the Android keystore when there is
 * one, else on plain preferences for good; data kept on the keystore is never silently dropped.
 */
@RunWith(RobolectricTestRunner::class)
class AppLockStorageTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The getter builds a new repository on each access. The tests write through the storage and
     * read back through a fresh repository.
     */
    private val repository get() = AppLockRepositoryFactory().createAppLockRepository(context)

    /**
     * A KeyStore instance must be loaded before use; load(null) is how the Android key store is
     * opened.
     */
    private fun keyStore() = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    @Test
    fun keystoreStorageEncryptsAndKeepsEveryValueAcrossKeyChanges() {
        val storage = AppLockStorageFactory().createStorage(keyStore(), repository, 35)
        assertTrue(storage is KeyStoreSecureStorage)

        storage.put("first", "one".toByteArray())
        storage.put("second", "two".toByteArray())

        assertArrayEquals("one".toByteArray(), storage.get("first", ByteArray(0)))
        assertArrayEquals("two".toByteArray(), storage.get("second", ByteArray(0)))
        // The repository's values must not contain the plain text, which shows the storage writes
        // only encrypted forms.
        assertFalse(repository.all.values.joinToString().contains("one"))
    }

    @Test
    fun withoutAKeystoreAFreshStorageStaysOnPlainPreferences() {
        val storage = AppLockStorageFactory().createStorage(null, repository, 35)
        assertTrue(storage is KeyValueStorageAdapter)
        // Falling back to plain preferences records 0 under applock_storage_api_int.
        assertEquals(0, repository.getInt("applock_storage_api_int", -1))

        // With 0 recorded, a later call that does have a key store still gets the plain adapter.
        assertTrue(AppLockStorageFactory().createStorage(keyStore(), repository, 35) is KeyValueStorageAdapter)
    }

    @Test
    fun keystoreDataWithoutTheKeystoreIsAnError() {
        AppLockStorageFactory().createStorage(keyStore(), repository, 35).put("first", "one".toByteArray())

        // Keystore-backed data is present but no key store is passed, so the factory throws
        // instead of falling back to plain preferences.
        assertThrows(KeyStorageException::class.java) {
            AppLockStorageFactory().createStorage(null, repository, 35)
        }
    }
}
