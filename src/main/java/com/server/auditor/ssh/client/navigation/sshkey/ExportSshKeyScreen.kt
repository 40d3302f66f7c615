/*
 * Holds a fragment that exports a stored key to a host through KeyExportController and also serves
 * as that controller's export callback. Its view reads the host and key from the repositories by
 * the ids in its arguments, fills the form, and on the export button launches the export in the
 * view's lifecycle scope. The controller reports back through three callbacks, which do their work
 * in the fragment's lifecycle scope on the main thread. Start turns the button off, failure turns
 * it back on with an error under the user field, and success asks the exporter screen's view model
 * to finish the flow.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.ServiceContainer
import app.identity.KeyExportController
import app.ui.binding.ExportSshKeyBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyExporterScreenViewModel
import com.valmenex.termius.libtermius.wrappers.SessionManager
import kotlinx.coroutines.launch

/**
 * Exports a stored key to a host: the host's title, the user whose authorized keys get the key
 * (the host's user by default) and the password sudo needs for another user; the export button
 * runs the export over an SSH command session, and a finished export closes the flow.
 */
class ExportSshKeyScreen : Fragment(), KeyExportController.ExportCallback {

    private var _binding: ExportSshKeyBinding? = null
    /**
     * Throws when read outside the view's lifetime. The callbacks use _binding instead, so a
     * report that arrives after the view is gone changes nothing.
     */
    private val binding: ExportSshKeyBinding get() = this._binding ?: throw IllegalStateException()
    /**
     * Lazy, so the bundle is read on first use, when the fragment already has its arguments.
     */
    private val args by lazy { ExportSshKeyScreenArgs.fromBundle(requireArguments()) }
    /**
     * Built on first use, with this fragment as its callback.
     */
    private val keyExportController by lazy {
        KeyExportController(
            SessionManager.getInstance(),
            TermiusStorage.getInstance().appPreferences,
            ServiceContainer.getInstance().hostDBRepository,
            this
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ExportSshKeyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = ServiceContainer.getInstance().hostDBRepository.getHostById(args.hostId)
        val sshKey = ServiceContainer.getInstance().sshKeyDBAdapter.getItemByLocalId(args.sshKeyId)
        // Empty when the host, its SSH properties, its identity or its username is missing. This
        // value is both the default target user and the login user passed to the export.
        val username = host?.safeSshProperties?.identity?.username.orEmpty()
        binding.hostTitle.text = host?.headerText
        // Only on a fresh start, so a target user restored with the view's saved state is not
        // overwritten.
        if (savedInstanceState == null) {
            binding.sshExpS1Edit.setText(username)
        }
        binding.sshExpScriptEdit.setText(sshKey?.publicKey)
        // Shows the public key for reading only.
        binding.sshExpScriptEdit.isEnabled = false
        binding.exportButton.setOnClickListener {
            // When no key was found for the id, the button does nothing.
            if (sshKey == null) return@setOnClickListener
            // Clears the previous failure's error before a new try.
            binding.sshExpS1Layout.error = null
            val targetUser = binding.sshExpS1Edit.text?.toString().orEmpty()
            val password = binding.sshExpS2Edit.text?.toString().orEmpty()
            // Tied to the view's lifecycle, so the export coroutine is cancelled if the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                keyExportController.exportKeyToHost(username, password, targetUser, sshKey, args.hostId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onExportStarted() {
        // The button stays off until a failure turns it back on, which blocks a second export
        // while one runs.
        lifecycleScope.launch { _binding?.exportButton?.isEnabled = false }
    }

    override fun onExportSucceeded() {
        lifecycleScope.launch {
            SshKeyExporterScreenViewModel.getInstance()
                ?.sendFragmentAction(SshKeyExporterScreenViewModel.FragmentAction.FinishFlow)
        }
    }

    /**
     * Re-enables the button so the user can retry, and shows the failure under the target user
     * field.
     */
    override fun onExportFailed() {
        lifecycleScope.launch {
            _binding?.let {
                it.exportButton.isEnabled = true
                it.sshExpS1Layout.error = getString(R.string.ssh_key_export_failed)
            }
        }
    }
}
