package editors

import android.app.Activity
import android.graphics.Rect
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.valmenex.termius.libtermius.LoopbackSshServer
import java.io.File

/** Swipes the editor's form until [view] shows, then taps it at its centre as a user does. */
fun tapInForm(view: View) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    ScreenDump.tap(view)
}

/** The one shown text field in [root] whose hint is [hint]. */
fun fieldWithHint(root: View, hint: String): EditText {
    fun layouts(view: View): List<TextInputLayout> = when {
        view is TextInputLayout -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { layouts(view.getChildAt(it)) }
        else -> emptyList()
    }
    return layouts(root).filter { it.isShown && it.hint?.toString() == hint }.single().editText!!
}

/** Types [text] key by key into the focused field of [activity]'s window, as a keyboard does. */
fun typeKeys(activity: Activity, text: String) {
    KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())!!
        .forEach { activity.window.decorView.dispatchKeyEvent(it) }
}

/** Pictures of the shown editor's form swiped through from the top: target/NAME-0.png, NAME-1.png, ... */
fun formPictures(activity: Activity, name: String, anchor: Int = R.id.alias_editor_layout) {
    val form = generateSequence(activity.findViewById<View>(anchor)) { it.parent as? View }
        .first { it is ScrollView } as ScrollView
    var page = 0
    do {
        form.scrollTo(0, page * form.height * 9 / 10)
        ScreenDump.png(activity, File("target/$name-$page.png"))
        page++
    } while (form.scrollY + form.height < form.getChildAt(0).height)
    form.scrollTo(0, 0)
}

/** The new host editor's alias, and a host at 127.0.0.1:[port] that signs in as the loopback server's user. */
fun typeLoopbackHost(activity: Activity, alias: String, port: Int) {
    activity.findViewById<EditText>(R.id.alias_edit_text)!!.setText(alias)
    activity.findViewById<EditText>(R.id.host_edit_text)!!.setText("127.0.0.1")
    activity.findViewById<EditText>(R.id.port_edit_text)!!.setText(port.toString())
    val credentials = activity.findViewById<View>(R.id.ssh_identity_editor_layout)!!
    credentials.findViewById<EditText>(R.id.username_edit_text)!!.setText(LoopbackSshServer.USER)
    credentials.findViewById<EditText>(R.id.password_edit_text)!!.setText(LoopbackSshServer.PASSWORD)
}

/** In the group picker: opens the top-level [group] and picks it with the check (the last action without a text). */
fun pickGroup(compose: ComposeTestRule, group: String) {
    compose.waitUntil(20_000) { compose.onAllNodesWithText(group).fetchSemanticsNodes().isNotEmpty() }
    compose.onNodeWithText(group).performClick()
    compose.waitUntil(20_000) { compose.onAllNodesWithText("No groups here").fetchSemanticsNodes().isNotEmpty() }
    compose.onAllNodes(hasClickAction() and !hasContentDescription("Back") and !hasContentDescription("New item")
        and !hasText("", substring = true)).onLast().performClick()
}
