/*
 * Checks under Robolectric that the SSH ID details screen shows the stored passkey whose type
 * matches the SSH ID's type, and not the other one. The test seeds the Room database with one SSH
 * ID and two passkeys, builds the view model on the application context, composes the screen into
 * a bare launched activity, and waits for the view model to load before looking for text nodes. A
 * fixed local AES key is applied before each test, and the database singleton is closed and
 * cleared after it.
 */
package app.melsalia.details

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cache.MelsaLiaRepository2
import app.crypto.keys.LocalKeyHandler
import app.db.model.LocalDeviceBoundKeyDbModel
import app.db.model.MelsaLiaDbModel
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.melsalia.presentation.viewmodels.DetailsScreenViewModel
import kotlinx.coroutines.runBlocking
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SSH ID details screen (the first commit's MelsaLiaDetailsScreen): through its view model it
 * lists this device's passkeys of the selected type, one row each (DeviceKeyItemContent).
 */
@RunWith(RobolectricTestRunner::class)
class SshIdDetailsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val database get() = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())

    @Before
    fun signIn() {
        LocalKeyHandler().applyKey(SecretKeySpec(ByteArray(32) { it.toByte() }, "AES"))
    }

    @After
    fun closeDatabase() {
        // Clears the private singleton field by reflection after closing the instance; a closed
        // instance left there would be handed back by the getter in the next test.
        val room = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (room.get(null) as AppDatabase?)?.close()
        room.set(null, null)
    }

    @Test
    fun sshIdDetailsListSelectedTypesPasskeys() {
        runBlocking {
            MelsaLiaRepository2(database.melsaLiaDao).insertMelsaLia(MelsaLiaDbModel(0, "alice", "ed25519", true, false, false))
            database.deviceKeyDao().insert(LocalDeviceBoundKeyDbModel(0, 1, "ssh-ed25519 AAAAone", "", "", "", "ed25519"))
            database.deviceKeyDao().insert(LocalDeviceBoundKeyDbModel(0, 2, "ecdsa-sha2-nistp256 AAAAec", "", "", "", "ecdsa"))
        }
        val viewModel = DetailsScreenViewModel(ApplicationProvider.getApplicationContext())
        // The activity may hold a ComposeView already: setContent then composes into it.
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { MelsaLiaDetailsScreenKt.MelsaLiaDetailsScreen(viewModel, {}, currentComposer, 0, 0) }
        }
        // The view model holds both stored passkeys, so a count of two shows that loading
        // finished, not that rows were filtered; the ecdsa row's absence below comes from the
        // screen matching rows to the SSH ID's ed25519 type.
        compose.waitUntil(30_000) { viewModel.devicesKeysData.value.size == 2 && viewModel.username.value == "alice" }

        compose.onNodeWithText("ssh-ed25519 AAAAone").assertExists()
        compose.onNodeWithText("ecdsa-sha2-nistp256 AAAAec").assertDoesNotExist()
    }
}
