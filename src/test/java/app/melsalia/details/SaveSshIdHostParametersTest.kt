/*
 * Hosts the SSH ID parameters route in a bare NavHost under Robolectric and checks that its result
 * reaches the entry below it. Each test first applies a local key, and afterwards the Room
 * database and the repository singleton are closed and cleared so the next test starts fresh. The
 * test starts on a plain "host" placeholder, navigates to the parameters route with username root,
 * replaces that username and taps save. It then waits for the placeholder to return and reads the
 * result from that entry's saved state.
 */
package app.melsalia.details

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteType
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import app.cache.MelsaLiaRepository2
import app.crypto.keys.LocalKeyHandler
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.ui.sshid.data.SshIdHostParameters
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SSH ID parameters editor of a host (its registered route): the host's username shows, an
 * edited one is saved back to the editor that opened it, as `SshIdHostParameters` under
 * `updated_ssh_id_parameters`, and the editor closes.
 */
@RunWith(RobolectricTestRunner::class)
class SaveSshIdHostParametersTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signIn() {
        // The 32-byte key is always the same, so every test runs under one known AES key.
        LocalKeyHandler().applyKey(SecretKeySpec(ByteArray(32) { it.toByte() }, "AES"))
    }

    @After
    fun closeDatabase() {
        // The private static instance is closed and then nulled, so the next getDatabase call
        // builds a new database instead of returning a closed one.
        val room = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (room.get(null) as AppDatabase?)?.close()
        room.set(null, null)
        MelsaLiaRepository2::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun savedSshIdParametersGoBackToTheHostEditor() {
        // It is assigned only during composition, which is why the first use waits for runOnIdle.
        lateinit var navController: NavHostController
        // The activity may hold a ComposeView already: setContent then composes into it.
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                navController = rememberNavController()
                NavHost(navController, startDestination = "host") {
                    composable("host") { Text("Host editor") }
                    // Its trailing lambda pops the parameters destination, so the host placeholder
                    // becomes current again.
                    registerMelsaLiaParametersRoute(navController, NavigationSuiteType.NavigationBar) { navController.popBackStack() }
                }
            }
        }
        compose.runOnIdle {
            navController.navigate(KeychainNavGraphRoute.MelsaLiaParametersRoute(SshIdHostParameters("root", "", "ed25519"), false))
        }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("SSH ID settings").fetchSemanticsNodes().isNotEmpty() }
        // The field is found by its current value, and replacing its text rather than appending
        // makes the username exactly "admin".
        compose.onNode(hasSetTextAction() and hasText("root")).performTextReplacement("admin")
        // The top bar comes last: its close, then its save.
        val buttons = compose.onAllNodes(hasClickAction())
        buttons[buttons.fetchSemanticsNodes().lastIndex].performClick()

        compose.waitUntil(20_000) { compose.onAllNodesWithText("Host editor").fetchSemanticsNodes().isNotEmpty() }
        // After the pop, the current entry is the "host" one, so the result is read where the
        // opening editor would look for it.
        val saved = navController.currentBackStackEntry!!.savedStateHandle.get<SshIdHostParameters>("updated_ssh_id_parameters")
        // Only the username differs from the arguments passed in: root becomes admin, and "" and
        // ed25519 stay the same.
        assertEquals(SshIdHostParameters("admin", "", "ed25519"), saved)
    }
}
