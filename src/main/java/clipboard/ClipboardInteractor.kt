package clipboard

import keychain.ClipboardHelper

/** Reads and writes the clipboard's text for the editors. */
class ClipboardInteractor(private val clipboardHelper: ClipboardHelper) {
    fun getText(): String = clipboardHelper.clipboardText

    fun copy(label: String, text: String) = clipboardHelper.copyToClipboard(label, text)
}
