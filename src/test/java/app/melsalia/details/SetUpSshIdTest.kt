package app.melsalia.details

import android.content.Intent
import android.view.View
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cache.MelsaLiaRepository
import app.cache.MelsaLiaRepository2
import app.crypto.keys.LocalKeyHandler
import app.db.model.MelsaLiaDbModel
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.sshid.domain.SshIdStateInteractor
import com.server.auditor.ssh.client.ui.sshid.presentation.SshIdNavigationActivity
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J40, set up SSH ID: the credentials picker's SSH ID row opens the setup (SshIdNavigationActivity,
 * the first commit's MelsaLiaSetupNavigationRoot) while no SSH ID is ready; its steps take a
 * username, make this device's passkey and end on the details screen with the SSH ID ready to use.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SetUpSshIdTest {

    @get:Rule(order = 0)
    val savers = editors.SaversDatabase()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val database get() = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext())

    @Before
    fun signIn() {
        LocalKeyHandler().applyKey(SecretKeySpec(ByteArray(32) { it.toByte() }, "AES"))
        forgetRepositories()
    }

    // The repositories keep the DAOs and the cryptor of the test that made them.
    private fun forgetRepositories() {
        MelsaLiaRepository2::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        MelsaLiaRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun closeDatabases() {
        val room = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (room.get(null) as AppDatabase?)?.close()
        room.set(null, null)
        forgetRepositories()
        val helper = SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (helper.get(null) as SQLiteHelper?)?.close()
        helper.set(null, null)
        ServiceContainer.reset()
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun setUpSshIdFromTheCredentialsPicker() {
        val main = compose.activityRule.scenario
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        main.onActivity { it.findViewById<View>(R.id.attach_key_button)!!.performClick() }
        compose.waitForIdle()
        compose.onNodeWithText("SSH ID").performClick()
        var intent: Intent? = null
        compose.waitUntil(20_000) {
            main.onActivity { intent = intent ?: shadowOf(it).nextStartedActivity }
            intent != null
        }
        assertEquals(SshIdNavigationActivity::class.java.name, intent!!.component!!.className)

        ActivityScenario.launch<SshIdNavigationActivity>(intent)
        compose.waitUntil(20_000) { shows("Set up SSH ID") }
        compose.onNodeWithText("Set up SSH ID").performClick()
        // A blank username is refused.
        compose.onNodeWithText("Continue").performClick()
        compose.onNodeWithText("Enter a username").assertExists()
        compose.onNode(hasSetTextAction() and hasText("Username")).performTextInput("alice")
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(30_000) { shows("Passkeys generated") }
        compose.onNodeWithText("Continue").performClick()
        compose.onNodeWithText("Not now").performClick()
        compose.waitUntil(20_000) { shows("SSH ID is ready") }
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(10_000) { shows("Passkeys") && compose.onAllNodesWithText("alice", substring = true).fetchSemanticsNodes().isNotEmpty() }

        assertEquals(SshIdStateInteractor.MelsaLiaState.ReadyToUse, runBlocking { SshIdStateInteractor().getMelsaLiaState() })
        val passkey = runBlocking { database.deviceKeyDao().getAll() }.single()
        assertEquals("ed25519", passkey.type)
        assertTrue(passkey.publicKey.startsWith("ssh-ed25519 "))
        assertTrue(compose.onAllNodesWithText(passkey.publicKey, substring = true).fetchSemanticsNodes().isNotEmpty())
        // The private key is kept encrypted with the local key.
        assertNotEquals(MelsaLiaRepository.getInstance().getPasskeys().single().sshAuthKeyPair.privateKey, passkey.privateKey)
    }

    /** A setup left before its end opens at the finish step, which lists this device ready; Done completes it. */
    @Test
    fun unfinishedSshIdSetupOpensAtItsFinishStep() {
        runBlocking { MelsaLiaRepository2.getInstance().insertMelsaLia(MelsaLiaDbModel(0, "bob", "ed25519", false, false, false)) }
        assertEquals(SshIdStateInteractor.MelsaLiaState.FinishSetupRequired, runBlocking { SshIdStateInteractor().getMelsaLiaState() })

        ActivityScenario.launch(SshIdNavigationActivity::class.java)
        compose.waitUntil(20_000) { shows("Finish setting up SSH ID") && shows(android.os.Build.MODEL) }
        compose.onNodeWithText("Done").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("bob", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(SshIdStateInteractor.MelsaLiaState.ReadyToUse, runBlocking { SshIdStateInteractor().getMelsaLiaState() })
    }
}
