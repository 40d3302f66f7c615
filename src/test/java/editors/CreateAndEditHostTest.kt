package editors

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import app.di.ServiceContainer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.tapInForm
import com.server.auditor.ssh.client.typeKeys
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The hosts screen's add action opens the new host editor; saved, the host shows in the list
 * with its SSH port; its row opens the editor, whose changes are saved back. A host needs an address. The Telnet rows
 * show only with the Telnet box ticked; a Telnet port typed there is saved and shown again.
 * The group row of a top-level host (its chooser button, tapped) opens the group picker: a group drills down to
 * its subgroups, the check picks the shown one; the group row's detach button puts the host back at the top level.
 * The editor's form is looked at once, swiped through.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the form's pictures
class CreateAndEditHostTest {

    /** Once the screens are closed, the theme goes back to the start's, for the tests after. */
    @get:Rule(order = 0)
    val lightTheme = object : ExternalResource() {
        override fun after() {
            TermiusStorage.getInstance().setTheme("Light")
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    @get:Rule(order = 1)
    val savers = SaversDatabase()

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    private val db get() = ServiceContainer.getInstance()

    private fun type(id: Int, text: String) =
        compose.activityRule.scenario.onActivity { it.findViewById<EditText>(id)!!.setText(text) }

    /** The editor's save action, touched at its centre. */
    private fun save() = tap(compose.onNode(hasClickAction() and !hasContentDescription("Back")
        and !hasContentDescription("Add host")))

    /** The listed host [title]'s editor, opened by a touch on its row. */
    private fun edit(title: String) {
        tap(compose.onNodeWithText(title))
        compose.onNodeWithText("Edit Host").assertExists()
    }

    /** The editor's view [id], touched at its centre once swiped to. */
    private fun tapInEditor(id: Int) = compose.activityRule.scenario.onActivity { tapInForm(it.findViewById(id)!!) }

    /** The editor's row [info] shows [shown]; its detach [button], touched, empties it; the editor is saved. */
    private fun detachAndSave(info: Int, shown: String, button: Int) {
        compose.waitUntil(20_000) { text(info) == shown }
        tapInEditor(button)
        compose.waitUntil(20_000) { text(info) == "" }
        save()
    }

    /** The system's back. */
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    /** A Compose control, touched at its centre. */
    private fun tap(node: SemanticsNodeInteraction) = node.performTouchInput { click() }

    private fun text(id: Int): String {
        var text = ""
        compose.activityRule.scenario.onActivity { text = it.findViewById<TextView>(id)!!.text.toString() }
        return text
    }

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Hosts of earlier tests in this JVM can push the row below the screen: scrolls the list to it. */
    private fun scrollTo(text: String) = compose.waitUntil(20_000) {
        runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess
    }

    @Test
    fun newHostIsSavedThenEdited() {
        // Hosts that earlier tests in this JVM saved may still be in the database.
        val before = db.hostDBAdapter.itemListWhichNotDeleted.size
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()

        save()
        compose.activityRule.scenario.onActivity {
            assertEquals("Required field", it.findViewById<TextInputLayout>(R.id.host_edit_layout)!!.error)
        }
        assertEquals(before, db.hostDBAdapter.itemListWhichNotDeleted.size)

        // The Telnet rows show once the Telnet box is ticked; a port typed there is saved and shown again.
        assertEquals(List(5) { false }, telnetRowsShown())
        tapInEditor(R.id.show_hide_telnet)
        assertEquals(List(5) { true }, telnetRowsShown())
        compose.typeKeys(compose.activity.findViewById(R.id.telnet_port_edit_text)!!, "2323")
        compose.activityRule.scenario.onActivity { formPictures(it, "host-editor-telnet", R.id.show_hide_telnet) }
        type(R.id.alias_edit_text, "staging")
        type(R.id.host_edit_text, "10.0.0.9")
        type(R.id.port_edit_text, "2222")
        save()
        waitFor("staging")
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.0.9" }
        assertEquals("10.0.0.9", host.address)
        assertEquals(2222, db.sshConfigDBAdapter.getItemByLocalId(host.sshConfigId).port)
        assertEquals(2323, db.hostMapper2.getHostById(host.idInDatabase)!!.telnetProperties!!.port)

        scrollTo("staging")
        compose.onNodeWithText("staging").performClick()
        compose.onNodeWithText("Edit Host").assertExists()
        compose.activityRule.scenario.onActivity {
            assertEquals("10.0.0.9", it.findViewById<EditText>(R.id.host_edit_text)!!.text.toString())
        }
        compose.waitUntil(20_000) { text(R.id.telnet_port_edit_text) == "2323" }
        assertEquals(List(5) { true }, telnetRowsShown())
        type(R.id.port_edit_text, "22")
        save()
        waitFor("staging")
        assertEquals(22, db.sshConfigDBAdapter.getItemByLocalId(host.sshConfigId).port)
    }

    /** Whether each of the Telnet rows shows. */
    private fun telnetRowsShown(): List<Boolean> = listOf(R.id.telnet_charset_editor_layout, R.id.telnet_config_port_editor_layout,
        R.id.telnet_font_editor_layout, R.id.telnet_identity_editor_layout, R.id.telnet_layout).map { id ->
        var shown = false
        compose.activityRule.scenario.onActivity { shown = it.findViewById<View>(id)!!.isShown }
        shown
    }

    @Test
    fun hostGoesIntoThePickedGroup() {
        val prod = db.groupDBAdapter.add(GroupDBModel("prod"))
        val web = db.groupDBAdapter.add(GroupDBModel("web").apply { parentGroupId = prod })
        compose.onNodeWithText("Hosts").performClick()
        compose.onNodeWithContentDescription("Add host").performClick()
        compose.onNodeWithText("New Host").performClick()
        compose.onNodeWithText("New Host").assertExists()
        type(R.id.host_edit_text, "10.0.0.7")
        compose.activityRule.scenario.onActivity {
            formPictures(it, "host-editor")
            tapInForm(it.findViewById(R.id.group_chooser_image_button)!!)
        }
        waitFor("prod")
        compose.onNodeWithText("web").assertDoesNotExist()
        compose.onNodeWithText("prod").performClick()
        waitFor("web")
        compose.onNodeWithText("web").performClick()
        waitFor("No groups here")
        compose.onAllNodes(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("New item")
            and !hasText("", substring = true)).onLast().performClick()
        compose.onNodeWithText("New Host").assertExists()
        compose.activityRule.scenario.onActivity {
            assertEquals("web", it.findViewById<TextView>(R.id.group_text_view)!!.text.toString())
        }
        save()
        waitFor("10.0.0.7")
        val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.address == "10.0.0.7" }
        assertEquals(web, host.groupId)

        // In its group, the host's editor takes it out by the group row's detach button.
        tap(compose.onNodeWithText("prod"))
        waitFor("web")
        tap(compose.onNodeWithText("web"))
        waitFor("10.0.0.7")
        edit("10.0.0.7")
        detachAndSave(R.id.group_text_view, "web", R.id.detach_group_button)
        compose.waitUntil(20_000) { db.hostDBAdapter.getItemByLocalId(host.idInDatabase).groupId == null }
        // Reopened from the top level, it is in no group.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Edit Host").fetchSemanticsNodes().isEmpty() }
        back()
        waitFor("web")
        back()
        scrollTo("10.0.0.7")
        edit("10.0.0.7")
        assertEquals("", text(R.id.group_text_view))
    }

    /**
     * Each text field of the host, proxy, group and local terminal editors says what it holds by its hint
     * (one shown field a hint); a new host's fields, found by their hints and typed key by key, are saved. The editors'
     * forms are looked at once in Light and Dark (target/hints-*-light-N.png, target/hints-*-dark-N.png).
     */
    @Test
    fun editorsFieldsAreToldApartByTheirHints() {
        tap(compose.onNodeWithText("Hosts"))
        for (theme in listOf("light", "dark")) {
            // The hosts screen is shown again in the theme picked.
            if (theme == "dark") compose.runOnUiThread { TermiusStorage.getInstance().setTheme("Dark") }
            tap(compose.onNodeWithContentDescription("Add host"))
            tap(compose.onNodeWithText("New Host"))
            compose.onNodeWithText("New Host").assertExists()
            compose.activityRule.scenario.onActivity {
                for (id in listOf(R.id.alias_edit_text, R.id.alias_inout_layout, R.id.alias_editor_layout, R.id.password_input_layout, R.id.ssh_identity_editor_layout)) {
                    var v: View? = it.findViewById(id)
                    while (v != null) { println("WIDTH ${it.resources.getResourceEntryName(id)} ${v.javaClass.simpleName} ${v.width} ${v.layoutParams?.width}"); v = v.parent as? View; if (v is android.widget.ScrollView) break }
                }
                listOf("Label", "Address", "Mosh server command").forEach { hint -> fieldWithHint(it.window.decorView, hint) }
                sshFields(it)
                formPictures(it, "hints-host-editor-$theme")
                tapInForm(it.findViewById(R.id.ssh_attach_proxy_button)!!)
            }
            compose.onNodeWithText("New proxy").assertExists()
            compose.activityRule.scenario.onActivity {
                listOf("Address", "Port", "Username", "Password").forEach { hint -> fieldWithHint(it.window.decorView, hint) }
                formPictures(it, "hints-proxy-editor-$theme", R.id.address_input_layout)
            }
            back()
            compose.onNodeWithText("New Host").assertExists()
            compose.tapInForm(compose.activity.findViewById(R.id.group_chooser_image_button)!!)
            compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription("New item").fetchSemanticsNodes().isNotEmpty() }
            tap(compose.onNodeWithContentDescription("New item"))
            compose.onNodeWithText("Create Group").assertExists()
            compose.activityRule.scenario.onActivity {
                fieldWithHint(it.window.decorView, "Label")
                sshFields(it)
                formPictures(it, "hints-group-editor-$theme")
            }
            repeat(2) { tap(compose.onNodeWithContentDescription("Back")) }
            compose.onNodeWithText("New Host").assertExists()
            if (theme == "light") {
                for ((hint, typed) in listOf("Label" to "typed-host", "Address" to "10.0.0.8", "Username" to "deploy",
                    "Password" to "s3cret", "Mosh server command" to "mosh-server")) {
                    compose.activityRule.scenario.onActivity {
                        tapInForm(fieldWithHint(if (hint in listOf("Username", "Password")) it.findViewById(R.id.ssh_identity_editor_layout)!! else it.window.decorView, hint))
                        typeKeys(it, typed)
                    }
                }
                save()
                waitFor("typed-host")
                val host = db.hostDBAdapter.itemListWhichNotDeleted.single { it.title == "typed-host" }
                assertEquals("10.0.0.8", host.address)
                val ssh = db.hostMapper2.getHostById(host.idInDatabase)!!.sshProperties
                assertEquals(listOf("deploy", "s3cret", "mosh-server"), listOf(ssh.identity.username, ssh.identity.password, ssh.moshServerCommand))
            } else {
                tap(compose.onNodeWithContentDescription("Back"))
            }
            tap(compose.onNodeWithContentDescription("Add host"))
            tap(compose.onNodeWithText("New Local Terminal"))
            waitFor("New Local Terminal")
            compose.activityRule.scenario.onActivity {
                listOf("Label", "/system/bin/sh").forEach { hint -> fieldWithHint(it.window.decorView, hint) }
                formPictures(it, "hints-local-editor-$theme", R.id.alias_layout)
            }
            tap(compose.onNodeWithContentDescription("Back"))
        }
    }

    /** The SSH section's port, username and password fields, each told by its hint (the Telnet section shows its own). */
    private fun sshFields(activity: Activity) {
        fieldWithHint(activity.findViewById(R.id.ssh_config_port_editor_layout)!!, "Port")
        listOf("Username", "Password").forEach { fieldWithHint(activity.findViewById(R.id.ssh_identity_editor_layout)!!, it) }
    }

    /** A saved host's own key is let go by the key row's detach button; saved, the host keeps its username, without a key. */
    @Test
    fun hostsKeyIsDetachedByItsButton() {
        val key = db.sshKeyDBAdapter.add(SshKeyDBModel("deploy-key", "", "private", "ssh-ed25519 AAAA", "ED25519", null))
        val config = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        val identity = db.identityDBAdapter.add(IdentityDBModel("ops", "", "", key, null, false, null))
        db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(config, identity))
        val host = db.hostDBAdapter.add(HostDBModel().apply { title = "keyed"; address = "10.0.0.71"; sshConfigId = config })
        tap(compose.onNodeWithText("Hosts"))
        scrollTo("keyed")
        edit("keyed")
        detachAndSave(R.id.attached_key_info, "deploy-key", R.id.detach_key_button)
        waitFor("keyed")
        val saved = db.hostMapper2.getHostById(host)!!.sshProperties.identity
        assertEquals("ops", saved.username)
        assertNull(saved.sshKey)
    }

    /** A host's keychain identity shows in the identity row; the row's detach button takes it off, saved and reopened. */
    @Test
    fun hostsIdentityIsShownAndDetachedByItsButton() {
        val config = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
        db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(config, db.identityDBAdapter.add(IdentityDBModel("root", "secret", "admin", true))))
        val host = db.hostDBAdapter.add(HostDBModel().apply { title = "with-identity"; address = "10.0.0.72"; sshConfigId = config })
        tap(compose.onNodeWithText("Hosts"))
        scrollTo("with-identity")
        edit("with-identity")
        detachAndSave(R.id.attached_identity_info, "admin", R.id.detach_identity_button)
        compose.waitUntil(20_000) { db.hostMapper2.getHostById(host)!!.sshProperties.identity == null }
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Edit Host").fetchSemanticsNodes().isEmpty() }
        scrollTo("with-identity")
        edit("with-identity")
        compose.waitUntil(20_000) { compose.activity.findViewById<View>(R.id.detach_identity_button)?.isShown == false }
        assertEquals("", text(R.id.attached_identity_info))
    }
}
