package editors

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.settle
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import app.di.ServiceContainer
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The group picker's add button (opened from the group row of a top-level host, its chooser button
 * tapped) opens the group editor, whose form is looked at once, swiped through; a group needs a title; saved, the group is listed in the picker with its SSH port and
 * username, and a host put in it takes the group's port and username when it connects (the port of the nearest group up the
 * tree that sets one; a host's own port stays).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the save action's icon and the form are looked at
class CreateAndEditGroupTest {

    @get:Rule(order = 0)
    val savers = SaversDatabase()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private val db get() = ServiceContainer.getInstance()

    private fun type(id: Int, text: String) =
        compose.activityRule.scenario.onActivity { it.findViewById<EditText>(id)!!.setText(text) }

    private val saveAction = hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("Add host")

    private fun save() = compose.onNode(saveAction).performClick()

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** A Compose control, touched at its centre. */
    private fun tap(node: SemanticsNodeInteraction) = node.performTouchInput { click() }

    private fun text(id: Int): String {
        var text = ""
        compose.activityRule.scenario.onActivity { text = it.findViewById<TextView>(id)!!.text.toString() }
        return text
    }

    /** Opens the editor of the listed group [title] from the hosts screen's action mode (a long press, then Edit). */
    private fun editGroup(title: String) {
        waitFor(title)
        compose.onNodeWithText(title).performTouchInput { longClick() }
        tap(compose.onNodeWithContentDescription("Edit"))
        waitFor("Edit Group") // the editor reads the group off the main thread first
    }

    /** The host as the connection path reads it, with its groups' settings merged in. */
    private fun connectionOf(hostId: Long): Host {
        val host = db.connectionAdapter.getConnectionById(hostId) as Host
        TerminalConnectionManager.mergeGroupConfig(host)
        return host
    }

    @Test
    fun groupMadeInTheEditorPassesItsPortToAHostInIt() {
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        type(R.id.host_edit_text, "10.0.0.31")
        compose.activityRule.scenario.onActivity { tapInForm(it.findViewById(R.id.group_chooser_image_button)!!) }
        compose.onNodeWithContentDescription("New item").performClick()
        compose.onNodeWithText("Create Group").assertExists()
        compose.activityRule.scenario.onActivity { formPictures(it, "group-editor") }
        // The save action shows its icon: pixels of another colour than the bar's within its bounds.
        val bounds = compose.onNode(saveAction).fetchSemanticsNode().boundsInWindow
        compose.activityRule.scenario.onActivity {
            val shot = Bitmap.createBitmap(it.window.decorView.width, it.window.decorView.height, Bitmap.Config.ARGB_8888)
            it.window.decorView.draw(Canvas(shot))
            val xs = bounds.left.toInt() until bounds.right.toInt()
            val ys = bounds.top.toInt() until bounds.bottom.toInt()
            assertTrue(xs.any { x -> ys.any { y -> shot.getPixel(x, y) != shot.getPixel(xs.first, ys.first) } })
        }
        save()
        compose.activityRule.scenario.onActivity {
            assertEquals("Required field", it.findViewById<TextInputLayout>(R.id.alias_inout_layout)!!.error)
        }
        assertEquals(0, db.groupDBAdapter.itemListWhichNotDeleted.count { it.title == "databases" })

        type(R.id.alias_edit_text, "databases")
        type(R.id.port_edit_text, "2200")
        compose.activityRule.scenario.onActivity {
            it.findViewById<android.view.View>(R.id.ssh_identity_editor_layout)!!.findViewById<EditText>(R.id.username_edit_text)!!.setText("dbadmin")
        }
        save()
        waitFor("databases")
        val group = db.groupDBAdapter.itemListWhichNotDeleted.single { it.title == "databases" }
        assertNull(group.parentGroupId)
        assertEquals(2200, db.sshConfigDBAdapter.getItemByLocalId(group.sshConfigId).port)

        compose.onNodeWithText("databases").performClick()
        waitFor("No groups here")
        compose.onAllNodes(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("New item")
            and !hasText("", substring = true)).onLast().performClick()
        compose.onNodeWithText("New Host").assertExists()
        // The editor shows the group it reads off the main thread.
        compose.waitUntil(20_000) {
            var shown = ""
            compose.activityRule.scenario.onActivity { shown = it.findViewById<TextView>(R.id.group_text_view)!!.text.toString() }
            shown == "databases"
        }
        save()
        waitFor("10.0.0.31")
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.0.31" }
        assertEquals(group.idInDatabase, host.groupId)
        assertNull(db.sshConfigDBAdapter.getItemByLocalId(host.sshConfigId).port)
        assertEquals(2200, connectionOf(host.idInDatabase).safeSshProperties.port)
        assertEquals("dbadmin", connectionOf(host.idInDatabase).safeSshProperties.identity.username)
    }

    /**
     * A group's proxy: the group editor's proxy row (its attach button, tapped) opens the proxy editor; the proxy is
     * saved with the group's SSH settings, and a host in the group that sets none connects through it.
     */
    @Test
    fun groupsProxyIsSavedAndTakenByAHostInIt() {
        val group = db.groupDBAdapter.add(GroupDBModel("behind-gateway").apply {
            sshConfigId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        })
        val host = db.hostDBAdapter.add(HostDBModel().apply {
            title = "inner"; address = "10.0.0.51"; groupId = group
            sshConfigId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        })
        compose.onNodeWithText("Hosts").performClick()
        waitFor("behind-gateway")
        compose.onNodeWithText("behind-gateway").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Edit").performClick()
        waitFor("Edit Group") // the editor reads the group off the main thread first
        compose.activityRule.scenario.onActivity { tapInForm(it.findViewById(R.id.ssh_attach_proxy_button)!!) }
        compose.onNodeWithText("New proxy").assertExists()
        type(R.id.address_edit_text, "127.0.0.1")
        type(R.id.port_edit_text, "3128")
        // The proxy editor's top bar: back, then the check.
        compose.onAllNodes(hasClickAction())[1].performClick()
        compose.onNodeWithText("Edit Group").assertExists()
        save()
        compose.waitUntil(5000) { db.sshConfigDBAdapter.getItemByLocalId(db.groupDBAdapter.getItemByLocalId(group).sshConfigId).proxyId != null }

        val proxy = connectionOf(host).safeSshProperties.proxy
        assertEquals(listOf("http", "127.0.0.1", 3128), listOf(proxy.type.name, proxy.host, proxy.port))
    }

    /** A group moved in its editor under its own subgroup first hands that subgroup to its parent. */
    @Test
    fun groupMovedUnderItsSubgroupInTheEditorLiftsTheSubgroup() {
        val top = db.groupDBAdapter.add(GroupDBModel("tree-top").apply { sshConfigId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel()) })
        val sub = db.groupDBAdapter.add(GroupDBModel("tree-sub").apply { parentGroupId = top })
        compose.onNodeWithText("Hosts").performClick()
        waitFor("tree-top")
        compose.onNodeWithText("tree-top").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Edit").performClick()
        waitFor("Edit Group")
        // The group picker's answer, as the editor screen hands it on.
        com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.attached!!
            .sendComposeAction(com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragmentViewModel.ComposeAction.GroupUpdated(sub))
        save()
        compose.waitUntil(20_000) { db.groupDBAdapter.getItemByLocalId(top).parentGroupId == sub }
        assertNull(db.groupDBAdapter.getItemByLocalId(sub).parentGroupId)
    }

    /**
     * Editing a group: a long press on a saved group in the hosts screen turns its top bar to action mode;
     * Edit opens the group's editor, which shows the group's port; its save renames the group and keeps the port.
     * Its group row (the chooser button, tapped) puts the top-level group in another group, and its detach button back at
     * the top level.
     */
    @Test
    fun savedGroupIsEditedFromTheHostsScreensActionMode() {
        val group = db.groupDBAdapter.add(GroupDBModel("webservers").apply {
            sshConfigId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { port = 2300 })
        })
        val racks = db.groupDBAdapter.add(GroupDBModel("racks"))
        val host = db.hostDBAdapter.add(HostDBModel().apply {
            title = "web1"; address = "10.0.0.61"; groupId = group
            sshConfigId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        })
        compose.onNodeWithText("Hosts").performClick()
        waitFor("webservers")
        compose.onNodeWithText("webservers").performTouchInput { longClick() }
        compose.onNodeWithText("1 selected").assertExists()
        compose.onNodeWithContentDescription("Edit").performClick()
        waitFor("Edit Group") // the editor reads the group off the main thread first
        compose.activityRule.scenario.onActivity {
            assertEquals("webservers", it.findViewById<EditText>(R.id.alias_edit_text)!!.text.toString())
            assertEquals("2300", it.findViewById<EditText>(R.id.port_edit_text)!!.text.toString())
        }

        compose.activityRule.scenario.onActivity { tapInForm(it.findViewById(R.id.group_chooser_image_button)!!) }
        pickGroup(compose, "racks")
        compose.onNodeWithText("Edit Group").assertExists()
        // A title and group edit keeps the group's port, which its host still connects on.
        type(R.id.alias_edit_text, "webservers-eu")
        save()
        compose.waitUntil(20_000) { db.groupDBAdapter.getItemByLocalId(group).parentGroupId == racks }
        val saved = db.groupDBAdapter.getItemByLocalId(group)
        assertEquals("webservers-eu", saved.title)
        assertEquals(2300, db.sshConfigDBAdapter.getItemByLocalId(saved.sshConfigId).port)
        assertEquals(2300, connectionOf(host).safeSshProperties.port)

        tap(compose.onNodeWithText("racks"))
        editGroup("webservers-eu")
        compose.waitUntil(20_000) { text(R.id.group_text_view) == "racks" }
        compose.activityRule.scenario.onActivity { tapInForm(it.findViewById(R.id.detach_group_button)!!) }
        assertEquals("", text(R.id.group_text_view))
        tap(compose.onNode(saveAction))
        compose.waitUntil(20_000) { db.groupDBAdapter.getItemByLocalId(group).parentGroupId == null }
        // Reopened from the top level, it is in no group.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Edit Group").fetchSemanticsNodes().isEmpty() }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        editGroup("webservers-eu")
        assertEquals("", text(R.id.group_text_view))
    }

    /**
     * A group's credentials: a saved group's own key shows its label and is let go by the key row's detach button (its
     * username stays); a key picked by the key button shows its label; the identity button opens the identity picker,
     * whose tapped identity shows its name and is saved as the group's, shown on reopening and taken off by the identity
     * row's detach button. Groups hold no tags: the editor shows no tags row.
     */
    @Test
    fun groupsKeyIsDetachedAndAnIdentityAttached() {
        val key = db.sshKeyDBAdapter.add(SshKeyDBModel("group-key", "", "private", "ssh-ed25519 AAAA", "ED25519", null))
        val config = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(config,
            db.identityDBAdapter.add(IdentityDBModel("ops", "", "", key, null, false, null))))
        val group = db.groupDBAdapter.add(GroupDBModel("keyed-group").apply { sshConfigId = config })
        val admin = db.identityDBAdapter.add(IdentityDBModel("root", "secret", "admin", true))
        fun identity() = db.sshConfigIdentityDBAdapter.findItemBySshConfigId(db.groupDBAdapter.getItemByLocalId(group).sshConfigId)
            ?.let { db.identityDBAdapter.getItemByLocalId(it.identityId) }

        tap(compose.onNodeWithText("Hosts"))
        editGroup("keyed-group")
        compose.waitUntil(20_000) { text(R.id.attached_key_info) == "group-key" }
        compose.activityRule.scenario.onActivity {
            assertFalse(it.findViewById<View>(R.id.tag_editor_layout)!!.isShown)
            tapInForm(it.findViewById(R.id.detach_key_button)!!)
        }
        tap(compose.onNode(saveAction))
        compose.waitUntil(20_000) { identity()?.sshKeyId == null }
        assertEquals("ops", identity()!!.username)

        editGroup("keyed-group")
        compose.activityRule.scenario.onActivity { tapInForm(it.findViewById(R.id.attach_key_button)!!) }
        waitFor("group-key")
        tap(compose.onNodeWithText("group-key"))
        waitFor("Edit Group")
        compose.waitUntil(20_000) { text(R.id.attached_key_info) == "group-key" }
        compose.activityRule.scenario.onActivity { tapInForm(it.findViewById(R.id.attach_identity_button)!!) }
        compose.onNodeWithText("Select identity").assertExists()
        compose.settle(30) { identityRow("admin") != null }
        compose.waitForIdle()
        compose.runOnUiThread { ScreenDump.tap(identityRow("admin")!!) }
        waitFor("Edit Group")
        compose.waitUntil(20_000) { text(R.id.attached_identity_info) == "admin" }
        compose.activityRule.scenario.onActivity { formPictures(it, "group-editor-identity") }
        tap(compose.onNode(saveAction))
        compose.waitUntil(20_000) { identity()?.idInDatabase == admin }

        editGroup("keyed-group")
        compose.waitUntil(20_000) { text(R.id.attached_identity_info) == "admin" }
        compose.activityRule.scenario.onActivity { tapInForm(it.findViewById(R.id.detach_identity_button)!!) }
        compose.waitUntil(20_000) { text(R.id.attached_identity_info) == "" }
        tap(compose.onNode(saveAction))
        compose.waitUntil(20_000) { identity() == null }
        editGroup("keyed-group")
        compose.waitUntil(20_000) { compose.activity.findViewById<View>(R.id.detach_identity_button)?.isShown == false }
        assertEquals("", text(R.id.attached_identity_info))
    }

    /** The identity picker's row of [title]. */
    private fun identityRow(title: String): View? {
        fun find(view: View): View? = when {
            view is TextView && view.id == R.id.header_text && view.text.toString() == title -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(compose.activity.window.decorView)?.parent as View?
    }

    @Test
    fun hostTakesTheNearestGroupsPortUnlessItSetsItsOwn() {
        fun config(port: Int?) = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply { this.port = port })
        val top = db.groupDBAdapter.add(GroupDBModel("top").apply { sshConfigId = config(2201) })
        val middle = db.groupDBAdapter.add(GroupDBModel("middle").apply { parentGroupId = top; sshConfigId = config(2202) })
        val inner = db.groupDBAdapter.add(GroupDBModel("inner").apply { parentGroupId = middle; sshConfigId = config(null) })
        fun host(address: String, port: Int?) = db.hostDBAdapter.add(HostDBModel().apply {
            this.address = address
            title = address
            groupId = inner
            sshConfigId = config(port)
        })

        assertEquals(2202, connectionOf(host("10.0.0.41", null)).safeSshProperties.port)
        assertEquals(2022, connectionOf(host("10.0.0.42", 2022)).safeSshProperties.port)
    }

    /** Each setting comes from the nearest group up the tree that sets it, and names that group. */
    @Test
    fun hostTakesEachSettingFromTheNearestGroupThatSetsIt() {
        val snippet = db.snippetDBAdapter.add(SnippetDBModel("uptime", "uptime"))
        val identity = db.identityDBAdapter.add(IdentityDBModel("deploy", "secret", "", false))
        val topConfig = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply {
            port = 2201
            charset = "KOI8-R"
            colorScheme = "Solarized"
            isUseAgentForwarding = true
        })
        db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(topConfig, identity))
        val top = db.groupDBAdapter.add(GroupDBModel("top").apply { sshConfigId = topConfig })
        val middle = db.groupDBAdapter.add(GroupDBModel("middle").apply {
            parentGroupId = top
            sshConfigId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel().apply {
                port = 2202
                colorScheme = "Monokai"
                startupSnippetId = snippet
            })
        })
        val inner = db.groupDBAdapter.add(GroupDBModel("inner").apply {
            parentGroupId = middle
            sshConfigId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        })
        val hostId = db.hostDBAdapter.add(HostDBModel().apply {
            address = "10.0.0.51"
            title = address
            groupId = inner
            sshConfigId = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        })

        val ssh = connectionOf(hostId).safeSshProperties
        assertEquals(2202, ssh.port)
        assertEquals("middle", ssh.portInheritanceData.sourceName)
        assertEquals("Monokai", ssh.colorScheme)
        assertEquals("uptime", ssh.startupSnippet.title)
        assertEquals("middle", ssh.startupSnippetData.sourceName)
        assertEquals("KOI8-R", ssh.charset)
        assertEquals("top", ssh.charsetData.sourceName)
        assertEquals(true, ssh.isUseAgentForwarding)
        assertEquals("deploy", ssh.identity.username)
        assertEquals("secret", ssh.identity.password)
        assertEquals("top", ssh.identityData.sourceName)
    }
}
