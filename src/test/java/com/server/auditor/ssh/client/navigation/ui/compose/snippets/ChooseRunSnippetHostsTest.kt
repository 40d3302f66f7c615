/*
 * Checks the ordering and drill-down of the host picker that opens when a snippet is run. The
 * snippet list is an Android RecyclerView, found by a depth-first walk of the window's views and
 * tapped directly. The picker's rows are Compose nodes, compared by the top edge of their bounds.
 * The database singletons are reset before and after the test, so only this test's group, hosts
 * and snippet exist.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.snippets

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A snippet run's host choice (the rule its rows rest on): the run hosts picker, opened by a tap on a snippet,
 * lists the groups under their header with the count of their hosts, then the hosts under theirs;
 * a tapped group shows its own hosts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ChooseRunSnippetHostsTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Both annotations run the same reset, so the test starts from a fresh database and leaves
     * none of its rows behind.
     */
    @Before
    @After
    fun freshDatabase() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun groupsWithTheirHostCountComeBeforeHosts() {
        val db = ServiceContainer.getInstance()
        val prod = db.groupDBAdapter.add(GroupDBModel("prod"))
        for (name in listOf("api", "db")) {
            // Both hosts go into "prod", so its row should read "2 hosts".
            db.hostDBAdapter.add(HostDBModel().apply { title = name; address = "10.0.0.2"; groupId = prod })
        }
        // "web" has no group, so it is listed at the top level under the Hosts header.
        db.hostDBAdapter.add(HostDBModel().apply { title = "web"; address = "10.0.0.1" })
        db.snippetDBAdapter.add(SnippetDBModel("uptime", "uptime"))

        compose.onNodeWithText("Snippets").performClick()
        // Waits until the list holds more than one child view, so index 1 exists for the click
        // below.
        compose.waitUntil(20_000) { (findList()?.childCount ?: 0) > 1 }
        compose.runOnUiThread { findList()!!.getChildAt(1).performClick() }
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("web")).fetchSemanticsNodes().isNotEmpty() }

        // With each header and row in order, their tops never decrease; equal tops are allowed for
        // texts on the same row, as "prod" and "2 hosts" may be.
        val tops = listOf("Groups", "prod", "2 hosts", "Hosts", "web").map { top(it) }
        assertTrue("rows out of order: $tops", tops.zipWithNext().all { (a, b) -> a <= b })

        compose.onNodeWithText("prod").performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("api")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("db").assertExists()
        // Inside the group only its own hosts show, so the top-level "web" is gone.
        compose.onNodeWithText("web").assertDoesNotExist()
    }

    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    private fun findList(): RecyclerView? = find(compose.activity.window.decorView)

    /**
     * Depth-first search: the view itself if it is a RecyclerView, else each child in index order;
     * null when no view in the tree is one.
     */
    private fun find(view: android.view.View): RecyclerView? = view as? RecyclerView
        ?: (view as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
}
