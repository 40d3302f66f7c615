/*
 * Tests RensaZaPanelViewModel, the model behind the snippets panel, against a real local database
 * of snippets and packages. Each test adds rows through the ServiceContainer adapters, builds the
 * model, and collects its content and screen actions on a main-dispatcher scope. Under Robolectric
 * those collectors run only when the main looper is idled, so waitFor idles it on every poll. The
 * database helper and the container are reset before and after each test, so the rows of one test
 * are not seen by the next.
 */
package com.server.auditor.ssh.client.ssh.terminal

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.ServiceContainer
import app.rensaza.model.RensaZaContent
import app.rensaza.model.RensaZaPackageSection
import app.rensaza.model.TerminalSnippetItem
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.ssh.terminal.extrapanel.domain.RensaZaPanelViewModel
import com.server.auditor.ssh.client.ui.terminalsnippets.data.TerminalSnippetsEmptyReason
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import panelactions.ScreenAction

/**
 * The rules of the terminal's snippets panel that pasting rests on: a snippet with variables is not
 * run as it is but handed on by id for its values; an unknown id does nothing; a search keeps the
 * snippets whose title or script has every word and opens the packages that hold them.
 */
@RunWith(AndroidJUnit4::class)
class SnippetsPanelActionsTest {

    /**
     * Dispatchers.Main here is Robolectric's main looper, so coroutines launched on it advance
     * only when that looper is idled.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /** Each test opens a fresh local database: the helper is kept per process otherwise. */
    @Before
    fun freshDatabase() {
        // Uses reflection to null SQLiteHelper's static instance field, so the next access creates
        // a new helper.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Also resets the container, so the adapters it hands out do not keep the old helper.
        ServiceContainer.reset()
    }

    @After
    fun closePanel() {
        // Stops the collectors first, so they do not run against the database being reset.
        scope.cancel()
        freshDatabase()
    }

    /**
     * Polls up to 400 times with 50 ms sleeps, about 20 seconds, idling the main looper before
     * each check so that pending emissions reach the collectors. It returns the first non-null
     * value and throws an AssertionError naming what was missing.
     */
    private fun <T> waitFor(what: String, check: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            check()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what")
    }

    @Test
    fun snippetsWithVariablesAskForTheirValuesAndUnknownIdsDoNothing() {
        val snippets = ServiceContainer.getInstance().getSnippetDBAdapter()
        // add returns the new row's id, which the panel calls take as the snippet id.
        val plain = snippets.add(SnippetDBModel("uptime", "uptime"))
        // The script structure marks dir as a VARIABLE part, which makes this snippet one that
        // needs values.
        val withVariable = snippets.add(SnippetDBModel("list", "ls {{dir}}").apply {
            scriptStructure = """[{"type":"TEXT","content":"ls "},{"type":"VARIABLE","content":"dir"}]"""
        })
        val panel = RensaZaPanelViewModel()
        var content = RensaZaContent()
        val actions = ArrayList<ScreenAction>()
        scope.launch { panel.snippetsPanelContent.collect { content = it } }
        scope.launch { panel.screenActionFlow.collect { actions.add(it) } }
        // The panel has loaded once both snippets, neither in a package, sit in the root section.
        waitFor("the snippets listed") { content.rootSection.snippets.takeIf { it.size == 2 } }

        // Five calls yield three actions. The snippet with a variable is handed on only by id, the
        // plain one is executed and then pasted, and both calls with the unknown id -5 emit
        // nothing.
        panel.onExecuteSnippetClick(withVariable)
        panel.onExecuteSnippetClick(plain)
        panel.onPasteSnippetClick(-5L)
        panel.onExecuteSnippetClick(-5L)
        panel.onPasteSnippetClick(plain)
        // Delivers the queued actions to the collector before the count is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, actions.size)
        assertEquals(ScreenAction.ExecuteSnippetWithVariables(withVariable), actions[0])
        assertEquals(plain, (actions[1] as ScreenAction.ExecuteSnippet).snippet.id)
        assertEquals(plain, (actions[2] as ScreenAction.PasteSnippet).snippet.id)
    }

    @Test
    fun aSearchKeepsSnippetsWithEveryWordAndOpensTheirPackages() {
        val container = ServiceContainer.getInstance()
        // The package's id is set as packageId on the two snippets below, which puts them under
        // it.
        val tools = container.getSnippetPackageDBAdapter().add(SnippetPackageDBModel("tools", false, VaultKeyId.personalVaultKeyId()))
        val snippets = container.getSnippetDBAdapter()
        snippets.add(SnippetDBModel("disk usage", "df -h").apply { packageId = tools })
        snippets.add(SnippetDBModel("memory", "free -h").apply { packageId = tools })
        // No packageId, so this snippet lands in the root section.
        snippets.add(SnippetDBModel("restart web", "systemctl restart nginx"))
        val panel = RensaZaPanelViewModel()
        var content = RensaZaContent()
        scope.launch { panel.snippetsPanelContent.collect { content = it } }
        // No search: the package is listed closed, its snippets under it; the root holds the rest.
        val closed = waitFor("the package listed") {
            (content.packagesSection.firstOrNull() as RensaZaPackageSection?)?.takeIf { it.snippets.size == 2 && content.rootSection.snippets.size == 1 }
        }
        // Without a search, a package is listed closed.
        assertTrue(!closed.isExpanded)

        panel.onSearchClick()
        // The query's words are matched regardless of case, order or extra spaces. "-H" and "DF"
        // both occur only in disk usage ("df -h"). memory's "free -h" lacks df, and restart web
        // has neither, so one snippet remains and the root section empties.
        panel.onSearchQueryChange("  -H  DF ")
        val found = waitFor("the search's result") {
            content.takeIf { (it.packagesSection.firstOrNull() as RensaZaPackageSection?)?.snippets?.size == 1 }
        }
        val section = found.packagesSection.single() as RensaZaPackageSection
        assertTrue(section.isExpanded)
        assertEquals("disk usage", (section.snippets.single() as TerminalSnippetItem).title)
        assertTrue(found.rootSection.snippets.isEmpty())

        // No title or script contains reboot, so the content reports NoSearchResults rather than
        // an empty list.
        panel.onSearchQueryChange("reboot")
        waitFor("no results") { content.emptyReason.takeIf { it == TerminalSnippetsEmptyReason.NoSearchResults } }
    }
}
