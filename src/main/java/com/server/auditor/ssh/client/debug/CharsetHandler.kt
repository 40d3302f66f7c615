/*
 * Shows a debug dialog that mimics connection progress: a spinner, a status line, a growing list
 * of step rows and a column of buttons. Each button calls one presenter method. The presenter
 * answers through the AuthWizardView methods here, which add step rows, toggle the spinner or set
 * the status text. The views are built in onCreateDialog and kept in lateinit fields that those
 * methods use.
 */
package com.server.auditor.ssh.client.debug

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter

/**
 * The debug panel's connection progress prototype: a button for each stage of the connection
 * progress, which ConnectionProgressPrototypePresenter shows step by step.
 */
class CharsetHandler : MvpAppCompatDialogFragment(), AuthWizardView {

    private val presenter by moxyPresenter { ConnectionProgressPrototypePresenter() }

    /**
     * These are assigned only in onCreateDialog; any view method that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var steps: LinearLayout
    private lateinit var progress: ProgressBar
    private lateinit var status: TextView
    private lateinit var stages: LinearLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        progress = ProgressBar(context).apply { isIndeterminate = true }
        status = TextView(context)
        steps = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        stages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(progress)
            addView(status)
            addView(steps)
            addView(stages)
        }
        // The content sits inside a ScrollView, which takes a single child, so the stacked rows
        // and buttons can scroll. Cancel has no listener and simply closes the dialog.
        return MaterialAlertDialogBuilder(context)
            .setTitle("Connection progress")
            .setView(ScrollView(context).apply { addView(content) })
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun initViews() {
        // Both containers are emptied first, so a second call rebuilds the buttons and clears old
        // step rows instead of doubling them.
        steps.removeAllViews()
        stages.removeAllViews()
        val actions = listOf(
            "Fingerprint step" to presenter::showStageOne,
            "Identity step" to presenter::showStageTwo,
            "Interactive step" to presenter::showStageThree,
            "Key step" to presenter::showStageFour,
            "Password step" to presenter::showStageFive,
            "Hide progress" to presenter::showStageSix,
            "Failed" to presenter::showStageSeven,
            "Success" to presenter::showStageEight,
            "Show progress" to presenter::showStageNine,
        )
        // Each pair is destructured into its label and a bound presenter method reference, which
        // the click listener invokes.
        actions.forEach { (label, action) ->
            stages.addView(Button(requireContext()).apply {
                text = label
                setOnClickListener { action() }
            })
        }
    }

    /**
     * Step rows are only ever appended; they pile up until initViews clears them.
     */
    private fun addStep(label: String) {
        steps.addView(TextView(requireContext()).apply { text = label })
    }

    override fun addFingerprintStep() = addStep("Checking the host's fingerprint")

    override fun addIdentityStep() = addStep("Choosing an identity")

    override fun addInteractiveStep() = addStep("Keyboard-interactive authentication")

    override fun addKeyStep() = addStep("Authenticating with a key")

    override fun addPasswordStep() = addStep("Authenticating with a password")

    override fun hideProgress() {
        progress.visibility = View.GONE
    }

    override fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    /**
     * Failure and success share one status line, so whichever is called last is the text shown.
     */
    override fun markFailed() {
        status.text = "Failed"
    }

    override fun markSuccess() {
        status.text = "Connected"
    }
}
