package com.server.auditor.ssh.client.fragments.connection

import app.ui.HostChainStartOverData
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.TypeOfCurrentConnection
import com.server.auditor.ssh.client.R

class NewConnectionFlowDialog : RectangleFragmentContainer() {


    private class DeferredFlagUpdate(
        private val flag1: Boolean,
        private val dialog: NewConnectionFlowDialog,
        private val flag2: Boolean,
        private val flag3: Boolean
    ): () -> Unit {
        override fun invoke() {
            // Flags are forwarded only when flag1 is false; when it is true nothing is sent to the
            // presenter.
            if (!flag1) {
                // The presenter is told only once the status view has finished animating
                dialog.binding.connectionStatusView.runAfterAnimation {
                    // The argument order differs from the constructor: flag2 is passed first and
                    // flag1 second.
                    dialog.presenter.updateFlags(flag2, flag1, flag3)
                }
            }
        }
    }

    private class UpdateConnectionIcon(
        private val step: Step,
        private val dialog: NewConnectionFlowDialog
    ): () -> Unit {
        override fun invoke() {
            when (step) {
                is Step.Loading -> {
                    dialog.setStatusIcon(dialog.binding.connectionStatusView.createLoadingIcon())
                }
                is Step.HostFingerprintStep -> {
                    dialog.setStatusIcon(dialog.binding.connectionStatusView.createStepIcon(R.drawable.ic_connection_fingerprint))
                }
                is Step.PasswordStep -> {
                    dialog.setStatusIcon(dialog.binding.connectionStatusView.createStepIcon(R.drawable.ic_connection_interactive))
                }
                is Step.IdentityStep -> {
                    dialog.setStatusIcon(dialog.binding.connectionStatusView.createStepIcon(R.drawable.ic_connection_identity))
                }
                is Step.KeyPrompt -> {
                    // KeyPrompt and KeyStep show the same key icon.
                    dialog.setStatusIcon(dialog.binding.connectionStatusView.createStepIcon(R.drawable.ic_connection_key))
                }
                is Step.KeyStep -> {
                    dialog.setStatusIcon(dialog.binding.connectionStatusView.createStepIcon(R.drawable.ic_connection_key))
                }
                is Step.PasswordPrompt -> {
                    dialog.setStatusIcon(dialog.binding.connectionStatusView.createStepIcon(R.drawable.ic_connection_password))
                }
                // BiometricStep is matched as a value while BiometricPrompt is matched by type,
                // and both share the biometric icon.
                Step.BiometricStep,
                is Step.BiometricPrompt -> {
                    dialog.setStatusIcon(dialog.binding.connectionStatusView.createStepIcon(R.drawable.ic_approve_biometric))
                }
                is Step.SecurityShield -> {
                    dialog.setStatusIcon(dialog.binding.connectionStatusView.createStepIcon(R.drawable.is_security_shield))
                }
                is Step.PaddingStep,
                is Step.PaddingPrompt -> {
                    dialog.setStatusIcon(dialog.binding.connectionStatusView.createStepIcon(R.drawable.ic_connection_ssh_id_paddings))
                }
                is Step.VariableErrorStep -> {
                    dialog.setStatusIcon(dialog.binding.connectionStatusView.createStepIcon(R.drawable.ic_connection_snippet_icon))
                }
                // Steps that leave the status icon unchanged
                is Step.Connected,
                is Step.Connecting,
                is Step.Finished,
                is Step.Idle
                , is Step.Skipped -> Unit
                is Step.Hidden,
                Step.None -> Unit
            }
        }
    }

    /**
     * InvokeFirstAction and InvokeSecondAction behave identically and only run the wrapped action.
     */
    private class InvokeFirstAction(private val action: () -> Unit) : () -> Unit {
        override fun invoke() {
            action()
        }
    }

    private class InvokeSecondAction(private val action: () -> Unit) : () -> Unit {
        override fun invoke() {
            action()
        }
    }

    /**
     * true enables the status view and false disables it.
     */
    private class ToggleConnectionState(
        private val enable: Boolean,
        private val dialog: NewConnectionFlowDialog
    ) : () -> Unit {
        override fun invoke() {
            if (enable) {
                dialog.binding.connectionStatusView.enable()
            } else {
                dialog.binding.connectionStatusView.disable()
            }
        }
    }

    private class FinishConnectionFlow(
        private val hostChain: HostChainStartOverData?,
        private val fallbackConnection: TypeOfCurrentConnection,
        private val dialog: NewConnectionFlowDialog
    ): () -> Unit {
        override fun invoke() {
            // A host-chain session id takes precedence; fallbackConnection is used only when
            // hostChain or its session id is null.
            val hostChainConnectionType = if (hostChain?.hostChainSessionId != null) {
                // hostChainSessionId is converted with toLong() before being passed as the session
                // id of the restarted connection.
                val sessionId = hostChain.hostChainSessionId.toLong()
                when (hostChain.typeOfConnection) {
                    // Only TypeOfConnect.Terminal maps to a terminal connection; every other
                    // connection type restarts as SFTP.
                    TypeOfConnect.Terminal -> TypeOfCurrentConnection.TerminalConnection(
                        true,
                        sessionId
                    )
                    else -> TypeOfCurrentConnection.SftpConnection(
                        true,
                        sessionId
                    )
                }
            } else {
                null
            }

            // The start-over type is queued before the activity finishes, so it is already set
            // when the flow is started again.
            NewConnectionFlowQueue.setStartOverConnectionType(
                hostChainConnectionType ?: fallbackConnection
            )
            // activity may be null once the fragment is detached, in which case neither finish nor
            // the transition override happens.
            dialog.activity?.finish()
            // Enter animation 0 means no incoming animation; only the closing activity fades out.
            dialog.activity?.overridePendingTransition(0, R.anim.fadeout)
        }
    }

}
