/*
 * Checks EntryRepository, a singleton over the app's Room database, by feeding it device lists and
 * reading the stored rows back. Each row is built with local id 0 and a server id. The active id
 * query gives 5 while device 5, marked current, is stored, and -1 once only the non-current device
 * 6 remains.
 */
package app.cache

import app.db.model.UserDeviceDbModel
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The devices of the SSH ID follow the list the server sends; a device it no longer lists
 * goes, and one it lists again keeps its row.
 */
@RunWith(RobolectricTestRunner::class)
class SshIdDevicesTest {

    @After
    fun closeDatabase() {
        // The database is held in a static field; closing it and setting the field to null makes
        // the next test open a fresh one.
        val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    private fun device(id: Long, name: String, current: Boolean, passkeys: Boolean) =
        UserDeviceDbModel(0, id, UserDeviceType.GOOGLE, name, current, passkeys)

    @Test
    fun followsTheDeviceListOfTheServer() = runBlocking {
        val repository = EntryRepository.getInstance(RuntimeEnvironment.getApplication())
        repository.filterNewEntries(listOf(device(5, "phone", true, true), device(6, "tablet", false, false)))
        assertEquals(5L, repository.getFirstActiveId())

        // After removing 6 and sending it again with new data, the tablet alone is stored, and
        // device 5, absent from the new list, is gone.
        repository.removeEntries(listOf(6L))
        repository.filterNewEntries(listOf(device(6, "tablet", false, true)))
        assertEquals(listOf("tablet"), repository.getAllEntries().map { it.name })
        assertEquals(-1L, repository.getFirstActiveId())

        // Removing with an empty list leaves a count of 0.
        repository.removeEntries(emptyList())
        assertEquals(0L, repository.getEntryCount())
    }
}
