package app.storage.migration

import android.content.Context
import androidx.preference.PreferenceManager
import com.server.auditor.ssh.client.app.TermiusStorage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The values that older versions kept in plain preferences move into the encrypted
 * key-value storage the first time the app opens it, under the names its readers use.
 */
@RunWith(RobolectricTestRunner::class)
class EncryptedPreferencesMigrationTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun read(hexKey: String) =
        String(TermiusStorage.getInstance().getKeyValueStorage().get(hexKey, ByteArray(0)), Charsets.UTF_8)

    @Test
    fun legacyPreferencesMoveIntoTheEncryptedStorage() {
        // An earlier test's background work may already have opened this application's storage: it
        // starts unopened, as on the first start after an update.
        context.getSharedPreferences("termius_key_storage", Context.MODE_PRIVATE).edit().clear().commit()
        TermiusStorage::class.java.getDeclaredField("keyValueStorage").apply { isAccessible = true }.set(TermiusStorage.getInstance(), null)
        val legacy = PreferenceManager.getDefaultSharedPreferences(context)
        legacy.edit()
            .putString("SA_KEY", "token-1")
            .putString("SA_USERNAME", "user@example.com")
            .putString("SA_SALT", "c2FsdA==")
            .putString("local_secret_key", "00ff10")
            .putString("TEAM_INFO_NAME", "Ops")
            .putString("pin_code_time", "15")
            .commit()

        val storage = TermiusStorage.getInstance().getKeyValueStorage()

        assertEquals("token-1", read("6170695F617574686F72697A6174696F6E"))
        assertEquals("user@example.com", read("6170695F757365726E616D65"))
        assertEquals("c2FsdA==", read("6170695F73616C74"))
        assertArrayEquals(byteArrayOf(0, -1, 16), storage.get("6C6F63616C5F7365637265745F6B6579", ByteArray(0)))
        assertEquals("Ops", read("7465616D5F696E666F5F6E616D65"))
        assertEquals("15", read("70696E5F636F64655F74696D65"))
        for (key in listOf("SA_KEY", "SA_USERNAME", "SA_SALT", "local_secret_key", "TEAM_INFO_NAME", "pin_code_time")) {
            assertFalse(key, legacy.contains(key))
        }

        val stored = context.getSharedPreferences("termius_key_storage", Context.MODE_PRIVATE)
        assertFalse(stored.all.values.joinToString().contains("token-1"))
        assertEquals(7, stored.getInt("preferences_version", 0))
        // With no lock set before, every lock method starts disabled.
        assertFalse(app.applock.LockStateManager.INSTANCE.isLockEnabled(storage))
    }
}
