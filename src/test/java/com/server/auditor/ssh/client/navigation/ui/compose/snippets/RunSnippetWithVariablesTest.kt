/*
 * Seeds the database with everything a host needs to reach a loopback SSH server: its host key, a
 * login, a port config and a host titled "web". It also stores a snippet whose script is saved
 * both as text and as a JSON list of TEXT and VARIABLE pieces. The UI test then opens that snippet
 * from the snippets screen, types a value for each variable, picks the host and polls a temp file
 * until the remote shell has appended the filled command's output. A second test checks the fill
 * rule directly on the presenter. Both tests rely on freshDatabase clearing the database
 * singletons around them.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.typeKeys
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
import com.server.auditor.ssh.client.presenters.snippets.SnippetVariableSetupPresenter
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
 * A snippet run with variables: a tap on a snippet that has two variables, on the snippets screen, opens the
 * variable setup screen, which asks for each; the values typed there are put into the script, which
 * goes on to the host choice and runs on the host of the loopback server picked there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class RunSnippetWithVariablesTest {

    /**
     * Launches MainActivity for each test; the UI steps and activity lookups all go through this
     * rule.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Clearing the singletons both before and after each test keeps rows that a previous test
     * added from being seen, and keeps this test's rows from leaking into later ones.
     */
    @Before
    @After
    fun freshDatabase() {
        // Reflection on a static field takes a null receiver; if the field is renamed,
        // getDeclaredField throws and every test in the class fails during setup.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    /**
     * The method-level qualifiers replace the class's screen size for this test only.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun filledVariablesRunOnTheHost() {
        // The server is given only the "none" authentication factory, so the identity below can
        // log in with an empty password. use closes the server on the success return and on fail
        // alike.
        LoopbackSshServer(listOf(UserAuthNoneFactory.INSTANCE)).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            val db = ServiceContainer.getInstance()
            val out = File.createTempFile("snippet-vars", ".txt")
            // The server's first public key is stored as a known host under the bracketed
            // host:port form, so the connection finds a key it already knows.
            val hostKey = server.sshd.keyPairProvider.loadKeys(null).first().public
            db.knownHostsDBAdapter.add(KnownHostsDBModel("[127.0.0.1]:${server.port()}", PublicKeyEntry.toString(hostKey)))
            // Each add returns the new row's id. The identity id and config id are used to link
            // the rows: config to identity, and the host to the config.
            val identityId = db.identityDBAdapter.add(IdentityDBModel(LoopbackSshServer.USER, "", "web", false))
            val configId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = server.port() })
            db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(configId, identityId))
            // "web" is the title the host picker is searched for later.
            db.hostDBAdapter.add(HostDBModel().apply { title = "web"; address = "127.0.0.1"; sshConfigId = configId })
            // The loopback shell has no pty: the script ends its own line (see RunSnippetOnHostsTest).
            val tail = " >> ${out.path}; exit\n#"
            // Pieces in order with word=hello and name=world give "echo " + "hello" + " " +
            // "world" + tail, so the shell appends "hello world" to the temp file.
            val structure = listOf(
                SnippetScriptStructure(TEXT, "echo "),
                SnippetScriptStructure(VARIABLE, "word"),
                SnippetScriptStructure(TEXT, " "),
                SnippetScriptStructure(VARIABLE, "name"),
                SnippetScriptStructure(TEXT, tail),
            )
            // The stored text keeps the placeholders; scriptStructure holds the JSON list, which
            // is what the filling reads (see variablesAreReplacedByTheirValues).
            db.snippetDBAdapter.add(SnippetDBModel("say", "echo <word> <name>$tail").apply {
                scriptStructure = Json.encodeToString(structure)
            })

            // From the snippets screen: a tap on a snippet with variables opens their setup.
            compose.onNodeWithText("Snippets").performClick()
            // Child 1 is tapped, so at least two children must exist first. waitUntil throws if
            // that takes more than 20 s.
            compose.waitUntil(20_000) { (findList()?.childCount ?: 0) > 1 }
            compose.runOnUiThread { ScreenDump.tap(findList()!!.getChildAt(1)) }
            // Each variable is asked for in turn, its value typed key by key; the keyboard's Next goes on.
            val field = { compose.activity.findViewById<EditText>(R.id.snippet_variable_edit_text)!! }
            // The loop only types once the layout's hint matches the variable's name. This keeps
            // each value in its own variable even if the screen changes between them.
            for ((variable, value) in listOf("word" to "hello", "name" to "world")) {
                compose.waitUntil(20_000) {
                    compose.activity.findViewById<TextInputLayout>(R.id.snippet_variable_edit_text_layout)?.hint == variable
                }
                compose.typeKeys(field(), value)
                // Next is pressed only after the first value; after the last one, Continue below
                // moves on.
                if (variable == "word") compose.runOnUiThread { field().onEditorAction(EditorInfo.IME_ACTION_NEXT) }
            }
            // Matching both text and click action picks the button and not some other node with
            // the same label.
            compose.onNode(hasText("Continue") and hasClickAction()).performClick()
            // The filled script goes on to the run hosts picker, whose choice runs it.
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("web")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("web").performClick()
            compose.onNode(hasText("Set Target") and hasClickAction()).performClick()
            compose.waitForIdle()
            // Each round advances the compose clock and the main looper by 50 ms, then sleeps 50
            // ms of real time. This gives the remote run about 20 s in total. Success needs the
            // file to hold exactly one line, "hello world". The terminal sessions are ended before
            // returning.
            repeat(400) {
                compose.mainClock.advanceTimeBy(50)
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                if (out.readLines() == listOf("hello world")) {
                    SessionManager.getInstance().disconnectAllTerminalSessions()
                    return
                }
                Thread.sleep(50)
            }
            // The message shows what the file held and which fragments were open, to tell a run
            // that never happened from one with wrong text.
            fail("the filled script did not run: ${out.readLines()} ${compose.activity.supportFragmentManager.fragments}")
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
        // "f" stands twice, so both places take "a": "cp " + "a" + " " + "a" + ".bak" = "cp a
        // a.bak".
        assertEquals("cp a a.bak", SnippetVariableSetupPresenter.fillScript("cp <f> <f>.bak", structure, mapOf("f" to "a")))
        // With an empty list, the value for "dir" is never used.
        assertEquals("ls <dir>", SnippetVariableSetupPresenter.fillScript("ls <dir>", emptyList(), mapOf("dir" to "x")))
    }

    /**
     * Searches from the decor view. A null result counts as zero children in the wait above.
     */
    private fun findList(): RecyclerView? = find(compose.activity.window.decorView)

    /**
     * A depth-first search in child order that returns the first RecyclerView and does not look
     * inside it. A leaf view that is not a RecyclerView yields null.
     */
    private fun find(view: android.view.View): RecyclerView? = view as? RecyclerView
        ?: (view as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
}
