/*
 * Seeds Room with an SSH ID for alice and device-bound keys, builds DetailsScreenViewModel on the
 * app context, and polls its state flows while idling the main looper. One test selects ecdsa,
 * requests it as the default and reads the stored SSH ID back. The other copies keys and reads the
 * clipboard. A local key is applied before each test, and after each test the Room singleton is
 * closed and cleared so the next test opens a fresh database.
 */
package app.melsalia.details

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.cache.MelsaLiaRepository2
import app.crypto.keys.LocalKeyHandler
import app.db.model.LocalDeviceBoundKeyDbModel
import app.db.model.MelsaLiaDbModel
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.melsalia.presentation.viewmodels.DetailsScreenViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SSH ID's default passkey type: the details screen's view model lists this device's
 * passkeys by type, offers to make a selected other type the default, and stores it; its copy action
 * puts the selected type's public keys on the clipboard through the first commit's PublicKeyCopier.
 */
@RunWith(RobolectricTestRunner::class)
class MakeSshIdPasskeyTypeDefaultTest {

    /**
     * This is a getter, so each access calls getDatabase; after closeDatabase clears the field,
     * the next access builds a new instance.
     */
    private val database get() = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())

    @Before
    fun signIn() {
        LocalKeyHandler().applyKey(SecretKeySpec(ByteArray(32) { it.toByte() }, "AES"))
    }

    @After
    fun closeDatabase() {
        // The database is closed before the field is cleared; the safe call covers a test that
        // never opened it.
        val room = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (room.get(null) as AppDatabase?)?.close()
        room.set(null, null)
    }

    /**
     * Up to 500 rounds of idle plus 10 ms, about 5 s, so main-thread work the view model posts can
     * run; then the test fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    @Test
    fun makeSshIdPasskeyTypeDefault() {
        runBlocking {
            // The SSH ID is stored with "ed25519", and two keys of different types follow, so
            // passkeyTypes should list 2 entries.
            MelsaLiaRepository2(database.melsaLiaDao).insertMelsaLia(MelsaLiaDbModel(0, "alice", "ed25519", true, false, false))
            database.deviceKeyDao().insert(LocalDeviceBoundKeyDbModel(0, 1, "ssh-ed25519 AAAAed", "", "", "", "ed25519"))
            database.deviceKeyDao().insert(LocalDeviceBoundKeyDbModel(0, 2, "ecdsa-sha2-nistp256 AAAAec", "", "", "", "ecdsa"))
        }
        val viewModel = DetailsScreenViewModel(ApplicationProvider.getApplicationContext())
        waitFor { viewModel.passkeyTypes.value.size == 2 && viewModel.username.value == "alice" }
        // The set-as-default section stays hidden until a type is selected.
        assertEquals(false, viewModel.setAsDefaultSectionUiState.value.isVisible)

        // ecdsa differs from the "ed25519" stored with the SSH ID, so selecting it should make the
        // section visible.
        viewModel.setSelectedPasskeyType("ecdsa")
        waitFor { viewModel.setAsDefaultSectionUiState.value.isVisible }
        viewModel.onSetAsDefaultRequested("ecdsa")
        waitFor { viewModel.setAsDefaultSectionUiState.value.isSuccessfullyChanged }
        // The value is read back from the DAO, which checks what was stored rather than the view
        // model's own state.
        assertEquals("ecdsa", runBlocking { database.melsaLiaDao.observeSshIds().first()!!.defaultPasskeyType })
    }

    @Test
    fun copySshIdPublicKeys() {
        runBlocking {
            MelsaLiaRepository2(database.melsaLiaDao).insertMelsaLia(MelsaLiaDbModel(0, "alice", "ed25519", true, false, false))
            // The keys are: an ed25519 key with a trailing newline, an ecdsa key, and an ed25519
            // key with a CR LF inside it.
            database.deviceKeyDao().insert(LocalDeviceBoundKeyDbModel(0, 1, "ssh-ed25519 AAAAone\n", "", "", "", "ed25519"))
            database.deviceKeyDao().insert(LocalDeviceBoundKeyDbModel(0, 2, "ecdsa-sha2-nistp256 AAAAec", "", "", "", "ecdsa"))
            database.deviceKeyDao().insert(LocalDeviceBoundKeyDbModel(0, 3, "ssh-ed25519 AAAA\r\ntwo", "", "", "", "ed25519"))
        }
        val viewModel = DetailsScreenViewModel(ApplicationProvider.getApplicationContext())
        // Copying waits until all three keys and the username have loaded, so the copy does not
        // see a partial list.
        waitFor { viewModel.devicesKeysData.value.size == 3 && viewModel.username.value == "alice" }

        viewModel.copyKeysToClipBoard()

        // One key a line, each ending with a newline, a key's own line breaks taken out.
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Traced: the ecdsa key is left out; "AAAAone\n" loses its newline and gets one back,
        // "AAAA\r\ntwo" becomes "AAAAtwo" plus a newline.
        assertEquals("ssh-ed25519 AAAAone\nssh-ed25519 AAAAtwo\n", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
