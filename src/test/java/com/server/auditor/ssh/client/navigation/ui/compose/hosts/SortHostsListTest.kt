package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.ServiceContainer
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.properties.SshProperties
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.Avo
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The hosts screen lists its hosts by name (A-Z); the top bar's sort action opens the sort
 * type menu, and Name (Z-A) turns the order round.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SortHostsListTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** A run leaves its hosts in the process's database singleton: the next run (or a rerun) starts without them. */
    @org.junit.After
    fun dropDatabase() {
        com.server.auditor.ssh.client.database.SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    /** Hosts of earlier tests in this JVM can push a row below the screen: scrolls the list to it. */
    private fun scrollTo(text: String) = compose.waitUntil(20_000) {
        runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess
    }

    private fun top(text: String): Float =
        compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun sortMenuTurnsTheHostsOrderRound() {
        val db = ServiceContainer.getInstance()
        for (alias in listOf("sortbravo", "sortalpha")) {
            db.getSyncManager(db.syncServiceHelper).createHost(
                Host("10.0.0.62", alias, SshProperties()).apply { vaultKeyId = VaultKeyId.personal() },
                null, emptyList(), Avo.HostCreationOrigin.HOSTS_SCREEN, Avo.HostCreationMethod.ADD_EMPTY_HOST,
            )
        }
        // The dashboard is shown once the start has settled; the hosts screen once its add button shows.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hosts").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Add host").fetchSemanticsNodes().isNotEmpty() }
        scrollTo("sortalpha")
        assertTrue(top("sortalpha") < top("sortbravo"))

        compose.onNodeWithContentDescription("Name (A-Z)").performClick()
        compose.onNodeWithText("Name (Z-A)").performClick()
        compose.waitUntil(20_000) {
            scrollTo("sortbravo")
            compose.onAllNodesWithText("sortalpha").fetchSemanticsNodes().isNotEmpty() && top("sortbravo") < top("sortalpha")
        }
    }
}
