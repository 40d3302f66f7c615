/*
 * Hosts every screen of a connection flow in one dialog. Each kind of step that the presenter asks
 * for maps, by its class, to one pre-built child view and its controller. showStep makes only that
 * view visible, hands it the step and sets the status icon. The presenter is created together with
 * the binding in onCreateView, before any step is shown, and it learns when the view is created
 * and destroyed. Calls that change views can arrive on any thread and are moved to the main looper
 * first; the icon choice, status toggling and closing are each wrapped in a small callable class
 * run by one invoke().
 */
package com.server.auditor.ssh.client.fragments.connection

import android.app.PendingIntent
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.keygen2.SshKeyItem
import app.ui.HostChainStartOverData
import app.ui.binding.NewConnectionFlowDialogBinding
import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.TypeOfCurrentConnection
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.widget.ConnectionProgressView
import com.server.auditor.ssh.client.sshid.HardwareSshIdKeyData
import com.server.auditor.ssh.client.sshid.SshIdAuthData

/**
 * The entries of stepViews are replaced, under the same keys, on every onCreateView, so a
 * recreated view never keeps controllers bound to an old layout; shownStep and previousStep are
 * fields of the fragment and are not reset there.
 */
class NewConnectionFlowDialog : RectangleFragmentContainer() {

    /**
     * The steps of the connection flow; each prompt of the session engine is shown as one.
     */
    sealed class Step {
        /**
         * Loading has no entry in stepViews, so showing it hides every step view and clears
         * currentStepView, and only the status icon changes.
         */
        object Loading : Step()
        data class HostFingerprintStep(val host: String, val port: String, val fingerprint: String) : Step()
        data class PasswordStep(val prompt: String) : Step()
        /** The keychain's identities (the identity list's rows) offered for a username. */
        data class IdentityStep(val items: List<Any?>, val canSaveToHost: Boolean) : Step()
        /**
         * Object steps like this one have no view in the map: showing them hides all step views,
         * clears currentStepView and leaves shownStep and previousStep untouched.
         */
        object KeyPrompt : Step()
        /** The keychain's keys offered for a key the server did not take. */
        data class KeyStep(val keys: List<SshKeyItem>, val canSaveToHost: Boolean) : Step()
        object PasswordPrompt : Step()
        object BiometricStep : Step()
        object BiometricPrompt : Step()
        /** A security key is asked for; the SSH ID's hardware keys are listed when the flow offers them. */
        data class SecurityShield(val hardwareKeys: List<HardwareSshIdKeyData> = emptyList()) : Step()
        /** The SSH ID's passkeys to try again. */
        data class PaddingStep(val passkeys: List<SshIdAuthData>) : Step()
        object PaddingPrompt : Step()
        data class VariableErrorStep(
            val variableName: String,
            val header: String,
            val plainText: String,
            val styledText: CharSequence?,
        ) : Step()
        object Connected : Step()
        object Connecting : Step()
        object Finished : Step()
        object Idle : Step()
        /**
         * The primary constructor carries the ports and command on offer; the secondary one leaves
         * those three null and canSaveToHost false.
         */
        data class ConnectionTypeStep(
            val sshPort: String?,
            val telnetPort: String?,
            val moshCommand: String?,
            val canSaveToHost: Boolean,
            val hostPort: String? = null,
            val legacy: Boolean = false,
            val isLastConnection: Boolean = false,
        ) : Step() {
            /** The step of a connection already open: its address, whether it is a terminal's, whether it is the last one. */
            constructor(hostPort: String, legacy: Boolean, isLastConnection: Boolean) :
                this(null, null, null, false, hostPort, legacy, isLastConnection)
        }
        /** The flow's title, shown in the dialog's header. */
        data class TitleStep(val title: String) : Step()
        /**
         * These, like Connected through Idle, fall into a branch of UpdateConnectionIcon that does
         * nothing, so showing them only hides the step views.
         */
        object Skipped : Step()
        object Hidden : Step()
        object None : Step()
    }

    lateinit var binding: NewConnectionFlowDialogBinding
    lateinit var presenter: NewConnectionFlowPresenter
    /**
     * Keyed by a step's exact runtime class, because showStep looks entries up with
     * step.javaClass; each pair holds the root to show or hide and the controller that fills it.
     */
    private val stepViews = mutableMapOf<Class<out Step>, Pair<View, ConnectionStepView>>()
    /**
     * Null whenever the last shown step had no view, and then setStepState changes only the status
     * view.
     */
    private var currentStepView: ConnectionStepView? = null
    /**
     * Only steps that have an entry in stepViews are recorded here and in previousStep. For
     * example, after PasswordStep, then Loading, then KeyStep, previousStep is the PasswordStep,
     * not Loading.
     */
    private var shownStep: Step? = null
    private var previousStep: Step? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created; its callback reads presenter, which is set only in onCreateView.
     */
    private val securityKeyLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { presenter.onSecurityKeyResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewConnectionFlowDialogBinding.inflate(inflater, container, false)
        presenter = NewConnectionFlowPresenter(this)
        // Each controller gets the presenter, so user actions on its view go straight back to it.
        stepViews[Step.PasswordStep::class.java] =
            binding.keyboardInteractiveStep.root to PasswordStepView(binding.keyboardInteractiveStep, presenter)
        stepViews[Step.HostFingerprintStep::class.java] =
            binding.hostFingerprintStep.root to HostFingerprintStepView(binding.hostFingerprintStep, presenter)
        stepViews[Step.BiometricStep::class.java] =
            binding.biometricKeyUnlockStep.root to BiometricStepView(binding.biometricKeyUnlockStep, presenter)
        stepViews[Step.VariableErrorStep::class.java] =
            binding.snippetVariableErrorStep.root to NewConnectionFlowViewImpl(binding.snippetVariableErrorStep, presenter)
        stepViews[Step.ConnectionTypeStep::class.java] =
            binding.selectConnectionTypeStep.root to ConnectionTypeStepView(binding, presenter)
        stepViews[Step.KeyStep::class.java] = binding.sshKeySelectionStep.root to SshKeyStepView(binding.sshKeySelectionStep, presenter)
        stepViews[Step.IdentityStep::class.java] =
            binding.identitySelectionStep.root to IdentityStepView(binding.identitySelectionStep, presenter)
        stepViews[Step.SecurityShield::class.java] =
            binding.melsaLiaHardwareKeySelectionStep.root to SecurityKeyStepView(binding.melsaLiaHardwareKeySelectionStep, presenter)
        stepViews[Step.PaddingStep::class.java] =
            binding.melsaLiaKeySelectionStep.rootView to PasskeysStepView(binding.melsaLiaKeySelectionStep, presenter)
        // Actions are bound once every entry exists, one call per controller.
        stepViews.values.forEach { it.second.bindActions() }
        binding.closeButton.setOnClickListener { presenter.onCloseClicked() }
        // onCreateView runs on the main thread, so this runs at once and the loading icon is in
        // place before the view is returned.
        showStep(Step.Loading)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter starts only after the view hierarchy exists, since what it asks for lands
        // in methods that touch binding.
        presenter.onViewCreated()
    }

    override fun onDestroyView() {
        // The presenter is told before super tears the view down, while binding still refers to
        // live views.
        presenter.onDestroyView()
        super.onDestroyView()
    }

    /** Shows the view of the step, hides the others and sets the step's status icon. */
    fun showStep(step: Step): Unit = onMainThread {
        // All roots are hidden first, so at most one step view is visible, and a step with no
        // entry leaves them all hidden.
        stepViews.values.forEach { it.first.visibility = View.GONE }
        // A TitleStep sets the header text and, having no entry in the map, also leaves every step
        // view hidden.
        if (step is Step.TitleStep) binding.aliasView.text = step.title
        currentStepView = stepViews[step.javaClass]?.let { (root, stepView) ->
            root.visibility = View.VISIBLE
            // previousStep takes the old shownStep before shownStep is replaced by the new step.
            previousStep = shownStep.also { shownStep = step }
            stepView.showStep(step)
            stepView
        }
        UpdateConnectionIcon(step, this).invoke()
        // All three flags are false here, so the presenter's updateFlags gets false, false, false
        // once the status view's animation ends.
        DeferredFlagUpdate(false, this, false, false).invoke()
    }

    /** While the engine works on an answer the status view and the step's input are disabled. */
    fun setStepState(progressVisible: Boolean, inputDisabled: Boolean, statusDisabled: Boolean): Unit = onMainThread {
        // The flag is negated, so statusDisabled true disables the status view.
        ToggleConnectionState(!statusDisabled, this).invoke()
        // With no current step view, both lines do nothing and only the status view changes.
        if (inputDisabled) currentStepView?.disableInput() else currentStepView?.enableInput()
        currentStepView?.setProgressVisible(progressVisible)
    }

    /** A Skip or back: the step shown before the current one again. */
    fun showPreviousStep() {
        // Does nothing while previousStep is null. Showing it makes the current step the new
        // previousStep, so two calls in a row switch back and forth between the same two steps.
        previousStep?.let { showStep(it) }
    }

    fun showMessage(message: CharSequence): Unit = onMainThread {
        // Overwrites the header text, including a title set by a TitleStep.
        binding.aliasView.text = message
    }

    fun setStatusIcon(icon: Drawable?) {
        // A null icon clears the background. Unlike its neighbours, this does not switch threads,
        // so it must be called on the main thread, as showStep does.
        binding.progressIndicator.background = icon
    }

    fun close(): Unit = onMainThread {
        InvokeSecondAction {
            // Both calls are skipped once the fragment is detached from its activity; the exit
            // animation is replaced by a fade-out.
            activity?.finish()
            activity?.overridePendingTransition(0, R.anim.fadeout)
        }.invoke()
    }

    /** The engine asks from its own threads; the views are changed on the main thread. */
    private fun onMainThread(action: () -> Unit) {
        // On the main looper the action runs before this returns; from any other thread it is
        // queued and runs later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    /** Opens the FIDO2 client's prompt, where a security key signs; its answer goes to the presenter. */
    fun launchSecurityKey(intent: PendingIntent) {
        // Wrapping the PendingIntent in an IntentSenderRequest lets the launcher start it and
        // deliver its ActivityResult to the presenter.
        securityKeyLauncher.launch(IntentSenderRequest.Builder(intent).build())
    }

    fun onNfcIntentReceived(intent: Intent) {
        presenter.onNfcIntentReceived(intent)
    }


    /**
     * Schedules a presenter update that waits for the status view's animation; nothing is
     * scheduled when flag1 is true, and flag1 goes to updateFlags in second place.
     */
    private class DeferredFlagUpdate(
        private val flag1: Boolean,
        private val dialog: NewConnectionFlowDialog,
        private val flag2: Boolean,
        private val flag3: Boolean
    ): () -> Unit {
        override fun invoke() {
            if (!flag1) {
                // The presenter is told only once the status view has finished animating
                dialog.binding.connectionStatusView.runAfterAnimation {
                    dialog.presenter.updateFlags(flag2, flag1, flag3)
                }
            }
        }
    }

    /**
     * Picks the status icon from the step's type. Loading gets an animated loading icon, the other
     * prompt steps get a fixed drawable, and KeyPrompt and KeyStep share the key drawable.
     */
    private class UpdateConnectionIcon(
        private val step: Step,
        private val dialog: NewConnectionFlowDialog
    ): () -> Unit {
        override fun invoke() {
            // Every Step subtype is listed, so the icon stays as it was only for the types in the
            // last two branches.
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
                    dialog.setStatusIcon(dialog.binding.connectionStatusView.createStepIcon(R.drawable.ic_connection_key))
                }
                is Step.KeyStep -> {
                    dialog.setStatusIcon(dialog.binding.connectionStatusView.createStepIcon(R.drawable.ic_connection_key))
                }
                is Step.PasswordPrompt -> {
                    dialog.setStatusIcon(dialog.binding.connectionStatusView.createStepIcon(R.drawable.ic_connection_password))
                }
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
                is Step.ConnectionTypeStep,
                is Step.TitleStep,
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

    private class InvokeFirstAction(private val action: () -> Unit) : () -> Unit {
        override fun invoke() {
            action()
        }
    }

    /**
     * Runs the wrapped lambda on each invoke; close passes it the code that finishes the activity.
     */
    private class InvokeSecondAction(private val action: () -> Unit) : () -> Unit {
        override fun invoke() {
            action()
        }
    }

    /**
     * Turns one boolean into either the status view's enable call or its disable call.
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

    /**
     * Records the connection type that NewConnectionFlowQueue starts over with, then closes the
     * activity with the same fade-out as close.
     */
    private class FinishConnectionFlow(
        private val hostChain: HostChainStartOverData?,
        private val fallbackConnection: TypeOfCurrentConnection,
        private val dialog: NewConnectionFlowDialog
    ): () -> Unit {
        override fun invoke() {
            // A host-chain session id takes precedence. A Terminal type gives a terminal
            // connection and any other type gives an SFTP one, both built with true and the id as
            // a Long.
            val hostChainConnectionType = if (hostChain?.hostChainSessionId != null) {
                val sessionId = hostChain.hostChainSessionId.toLong()
                when (hostChain.typeOfConnection) {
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

            // The fallback connection is used only when the host chain or its session id is null.
            NewConnectionFlowQueue.startOverConnectionType =
                hostChainConnectionType ?: fallbackConnection
            dialog.activity?.finish()
            dialog.activity?.overridePendingTransition(0, R.anim.fadeout)
        }
    }

}

/** The status view at the top of the flow, which shows each step's icon. */
private val NewConnectionFlowDialogBinding.connectionStatusView: ConnectionProgressView
    get() = progressIndicator
