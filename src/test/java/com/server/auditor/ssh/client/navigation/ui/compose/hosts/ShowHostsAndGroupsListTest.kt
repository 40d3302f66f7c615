package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The vaults dashboard's hosts row opens the hosts screen, which lists the top level's groups
 * and all hosts; a group row drills down to its subgroups and the hosts in its tree, the group
 * title's breadcrumb menu and back go up, and the top bar's search keeps the rows holding the query.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ShowHostsAndGroupsListTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** A run leaves its groups and hosts in the process's database singleton: the next run (or a rerun) starts without them. */
    @org.junit.After
    fun dropDatabase() {
        com.server.auditor.ssh.client.database.SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    private fun host(title: String, address: String, groupId: Long?) =
        ServiceContainer.getInstance().getHostDBAdapter().add(HostDBModel().apply {
            this.title = title
            this.address = address
            this.groupId = groupId
        })

    /** The rows are read off the main thread: waits until [text] shows. */
    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun waitGone(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** Hosts of earlier tests in this JVM can push a row below the screen: scrolls the list to it. */
    private fun scrollTo(row: SemanticsMatcher) = compose.waitUntil(20_000) {
        runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(row) }.isSuccess
    }

    @Test
    fun hostsRowOpensTheListThenAGroupThenTheSearch() {
        val groups = ServiceContainer.getInstance().getGroupDBAdapter()
        val production = groups.add(GroupDBModel("Production"))
        val web = groups.add(GroupDBModel("Web").apply { parentGroupId = production })
        host("laptop", "192.168.1.2", null)
        host("db", "10.0.0.5", production)
        host("nginx", "10.0.1.7", web)

        // The dashboard is shown once the start has settled; the hosts screen once its add button shows.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Keychain").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hosts").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("Add host").fetchSemanticsNodes().isNotEmpty() }
        scrollTo(hasText("Production") and hasText("2 hosts"))
        compose.onNodeWithText("Web").assertDoesNotExist()
        scrollTo(hasText("laptop"))
        scrollTo(hasText("Production"))

        compose.onNodeWithText("Production").performClick()
        waitGone("laptop")
        waitFor("nginx")
        compose.onNodeWithText("Web").assertExists()
        compose.onNodeWithText("db").assertExists()

        compose.onNodeWithText("Web").performClick()
        waitGone("db")
        // The group's title comes with its path, read off the main thread.
        waitFor("Web")
        compose.onNodeWithText("Web").performClick()
        waitFor("Production")
        compose.onNodeWithText("Production").performClick()
        waitFor("db")

        // The top bar's search action opens the search field in the bar.
        compose.onNodeWithContentDescription("Search").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("ngi")
        waitGone("db")
        compose.onNodeWithText("nginx").assertExists()

        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        scrollTo(hasText("laptop"))
    }
}
