package com.valmenex.termius.libtermius.wrappers.arch

/**
 * Starts the mosh server over exec; its reply goes to onOutput, which tells whether it was
 * accepted, and an error of the exec channel goes to onFailure.
 */
class StartMoshExecCommand(
    command: String?,
    closeAfterExecute: Boolean,
    private val onOutput: (String?) -> Boolean,
    private val onFailure: (Int, Int, String) -> Unit,
) : ExecCommand(command, "mosh", closeAfterExecute) {

    override fun onResponse(exitCode: Int, response: String?): Boolean = onOutput(response)

    override fun onError(type: Int, code: Int, message: String?) {
        onFailure(type, code, message ?: "")
    }
}
