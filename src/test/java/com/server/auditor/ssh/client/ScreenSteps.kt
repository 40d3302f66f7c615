package com.server.auditor.ssh.client

import android.graphics.Rect
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.valmenex.termius.libtermius.Keygen
import com.valmenex.termius.libtermius.wrappers.options.KeygenOptions
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * Waits for [condition] as time goes on (100 ms a step): the screens' transitions, layout passes
 * and what the presenters posted run meanwhile.
 */
fun ComposeTestRule.settle(seconds: Int = 10, condition: () -> Boolean) {
    repeat(seconds * 10) {
        if (condition()) return
        mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitForIdle()
    }
    check(condition()) { "not reached in $seconds s" }
}

/** A form's [view], once laid out, scrolled into the window as a user swipes and tapped at its centre. */
fun ComposeTestRule.tapInForm(view: View) {
    settle { view.isShown && !view.isLayoutRequested && view.height > 0 }
    runOnUiThread { view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true) }
    shadowOf(Looper.getMainLooper()).idle()
    runOnUiThread { ScreenDump.tap(view) }
}

/** [text] typed into [field] key by key, as a keyboard commits each key, once the field is tapped at its centre. */
fun ComposeTestRule.typeKeys(field: EditText, text: String) {
    tapInForm(field)
    runOnUiThread {
        val input = field.onCreateInputConnection(EditorInfo())!!
        text.forEach { input.commitText("$it", 1) }
    }
}

/** Whether [list] shows a row holding the text [text] whole, not cut off by the list's bounds. */
fun shownInList(list: View, text: String): Boolean {
    fun holds(view: View): Boolean = (view is TextView && view.text.toString() == text) ||
        (view is ViewGroup && (0 until view.childCount).any { holds(view.getChildAt(it)) })
    val group = list as? ViewGroup ?: return false
    return (0 until group.childCount).map(group::getChildAt)
        .any { it.isShown && it.top >= 0 && it.bottom <= group.height && holds(it) }
}

/** A public key line whose blob names an OpenSSH certificate type. */
fun sshCertificate(): String {
    val type = "ssh-ed25519-cert-v01@openssh.com"
    val blob = ByteArrayOutputStream()
    DataOutputStream(blob).apply {
        writeInt(type.length); writeBytes(type)
        writeInt(32); write(ByteArray(32) { 7 })
    }
    return "$type " + Base64.encodeToString(blob.toByteArray(), Base64.NO_WRAP)
}

/**
 * A private key of [type] and its public key as `ssh-keygen -y` reads it, made by the machine's
 * ssh-keygen; where there is none, by the program's own Keygen (0 RSA, 3 Ed25519), with the public
 * key it made.
 */
fun sshKeyPair(type: String): Pair<String, String> {
    val sshKeygen = File("/usr/bin/ssh-keygen")
    if (!sshKeygen.canExecute()) {
        val key = Keygen.generateSshKey(KeygenOptions().apply { keyType = if (type == "rsa") 0 else 3; includePublicKey = true })
        return key.privateKey to key.publicKey.trim()
    }
    val file = File(Files.createTempDirectory("keys").toFile(), "id_$type")
    fun run(vararg args: String) = ProcessBuilder(sshKeygen.path, *args).redirectErrorStream(true).start()
        .let { process -> process.inputStream.bufferedReader().readText().also { check(process.waitFor() == 0) { it } } }
    run("-q", "-t", type, "-N", "", "-C", "", "-f", file.path)
    return file.readText() to run("-y", "-f", file.path).trim()
}
