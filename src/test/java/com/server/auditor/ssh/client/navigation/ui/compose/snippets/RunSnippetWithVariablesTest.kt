package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import android.widget.EditText
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.di.ServiceContainer
import app.theme.TermiusThemeKt
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructure
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType.TEXT
import com.server.auditor.ssh.client.models.snippet.SnippetScriptStructureType.VARIABLE
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute
import com.server.auditor.ssh.client.navigation.ui.compose.snippetsDestinations
import com.server.auditor.ssh.client.presenters.snippets.SnippetVariableSetupPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.apache.sshd.common.config.keys.PublicKeyEntry
import org.apache.sshd.server.auth.UserAuthNoneFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import javax.crypto.spec.SecretKeySpec

/**
 * J42 with variables: running a snippet that has a variable opens the variable setup screen; the
 * value typed there is put into the script, which goes on to the host choice and runs on the host
 * of the loopback server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class RunSnippetWithVariablesTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private lateinit var navController: NavHostController

    @Before
    @After
    fun freshDatabase() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun filledVariableRunsOnTheHost() {
        LoopbackSshServer(listOf(UserAuthNoneFactory.INSTANCE)).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val db = ServiceContainer.getInstance()
            val out = File.createTempFile("snippet-vars", ".txt")
            val hostKey = server.sshd.keyPairProvider.loadKeys(null).first().public
            db.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${server.port()}", PublicKeyEntry.toString(hostKey)))
            val identityId = db.identityDBAdapter.add(IdentityDBModel(LoopbackSshServer.USER, "", "web", false))
            val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port() })
            db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(configId, identityId))
            val hostId = db.hostDBAdapter.add(HostDBModel().apply { title = "web"; address = "127.0.0.1"; sshConfigId = configId })
            // The loopback shell has no pty: the script ends its own line (see RunSnippetOnHostsTest).
            val tail = " >> ${out.path}; exit\n#"
            val structure = listOf(
                SnippetScriptStructure(TEXT, "echo "),
                SnippetScriptStructure(VARIABLE, "word"),
                SnippetScriptStructure(TEXT, tail),
            )
            val snippetId = db.snippetDBAdapter.add(SnippetDBModel("say", "echo <word>$tail").apply {
                scriptStructure = Json.encodeToString(structure)
            })

            // The snippets graph as the vaults tab registers it; the run hosts picker waits in
            // src/pending, so its route stands empty here.
            val content: @Composable () -> Unit = {
                navController = rememberNavController()
                NavHost(navController, startDestination = SnippetsNavGraphRoute.SnippetsRoute) {
                    snippetsDestinations(navController)
                    composable<SnippetsNavGraphRoute.SelectRunSnippetHostsRoute>(SnippetsNavGraphRoute.SelectRunSnippetHostsRoute.typeMap) {}
                }
            }
            compose.runOnUiThread {
                compose.activity.setContent {
                    @Suppress("UNCHECKED_CAST")
                    TermiusThemeKt.TermiusTheme(false, content as Function2<Composer, Int, Unit>, currentComposer, 0, 1)
                }
            }
            compose.waitForIdle()
            // As the snippets screen runs a snippet with variables.
            compose.runOnUiThread {
                navController.navigate(
                    SnippetsNavGraphRoute.SetupSnippetVariablesRoute(
                        VaultKeyId.personalVaultKeyId, listOf(hostId), snippetId, true, "SNIPPETS_SCREEN"
                    )
                )
            }
            compose.waitUntil(5000) {
                compose.activity.findViewById<TextInputLayout>(R.id.snippet_variable_edit_text_layout)?.hint == "word"
            }
            compose.runOnUiThread {
                compose.activity.findViewById<EditText>(R.id.snippet_variable_edit_text)!!.setText("hello")
            }
            compose.onNode(hasText("Continue") and hasClickAction()).performClick()
            compose.waitUntil(5000) {
                navController.currentBackStackEntry?.destination?.route?.contains("SelectRunSnippetHostsRoute") == true
            }
            val hosts = navController.currentBackStackEntry!!.toRoute<SnippetsNavGraphRoute.SelectRunSnippetHostsRoute>()
            assertEquals("echo hello$tail", hosts.script)
            assertEquals(listOf(hostId), hosts.initialSnippetHostsListIds)

            // The picker's choice goes to the run screen with the filled script.
            compose.runOnUiThread {
                navController.navigate(
                    SnippetsNavGraphRoute.ExecuteSnippetConnectionsRoute(hosts.initialSnippetHostsListIds, hosts.runSnippetId, hosts.script, true)
                )
            }
            compose.waitForIdle()
            repeat(400) {
                compose.mainClock.advanceTimeBy(50)
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                if (out.readLines() == listOf("hello")) {
                    SessionManager.getInstance().disconnectAllTerminalSessions()
                    return
                }
                Thread.sleep(50)
            }
            fail("the filled script did not run: ${out.readLines()} ${navController.currentBackStackEntry?.destination?.route} ${compose.activity.supportFragmentManager.fragments}")
        }
    }

    /** The rule the run rests on: each variable takes its value wherever it stands; no structure, the script as stored. */
    @Test
    fun variablesAreReplacedByTheirValues() {
        val structure = listOf(
            SnippetScriptStructure(TEXT, "cp "),
            SnippetScriptStructure(VARIABLE, "f"),
            SnippetScriptStructure(TEXT, " "),
            SnippetScriptStructure(VARIABLE, "f"),
            SnippetScriptStructure(TEXT, ".bak"),
        )
        assertEquals("cp a a.bak", SnippetVariableSetupPresenter.fillScript("cp <f> <f>.bak", structure, mapOf("f" to "a")))
        assertEquals("ls <dir>", SnippetVariableSetupPresenter.fillScript("ls <dir>", emptyList(), mapOf("dir" to "x")))
    }
}
