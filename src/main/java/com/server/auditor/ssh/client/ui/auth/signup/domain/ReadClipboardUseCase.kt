package com.server.auditor.ssh.client.ui.auth.signup.domain

import app.validation.CodeValidator
import com.server.auditor.ssh.client.help.ClipBoardRepository

/**
 * Reads a code from the clipboard: nothing there, a text that passes the code check, or a text
 * that does not.
 */
class ReadClipboardUseCase(
    private val clipBoardRepository: ClipBoardRepository,
    private val codeValidator: CodeValidator
) {

    sealed interface Result {
        data object Empty : Result
        data class ValidCode(val code: String) : Result
        data object Unrecognized : Result
    }

    fun execute(): Result {
        val clip = clipBoardRepository.clipboardManager.primaryClip
        val text = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).text?.toString()?.trim() else null
        return when {
            text.isNullOrEmpty() -> Result.Empty
            codeValidator.isValidCode(text) -> Result.ValidCode(text)
            else -> Result.Unrecognized
        }
    }
}
