package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.account.SecurityTokenMigrator
import app.auth.detect.ObtainSecurityTokenInteractor
import app.crypto2.HexUtils
import app.di.ServiceLocator
import app.ui.binding.ChangeEmailBinding
import auth.username.ChangeEmailRepository
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.auth.SecurityTokenApiRepository
import kotlinx.coroutines.launch

/**
 * The account flow's change email screen (the account screen's change email row), written from
 * ChangeEmailBinding: the new email and the current password go to the first commit's
 * SecurityTokenMigrator, which proves the password again for a security token and changes the
 * account's email with it; then the flow goes back to the account screen.
 */
class ChangeEmail : Fragment(), SecurityTokenMigrator.MigrationCallback {

    private var binding: ChangeEmailBinding? = null

    private val migrator: SecurityTokenMigrator by lazy {
        val storage = TermiusStorage.getInstance()
        val factory = ServiceLocator.syncRestApiClientFactory
        SecurityTokenMigrator(
            SecurityTokenApiRepository(factory, ServiceLocator.ioDispatcher),
            ObtainSecurityTokenInteractor(ServiceLocator.ioDispatcher),
            ChangeEmailRepository(factory, ServiceLocator.ioDispatcher),
            storage, storage.keyValueStorage, this
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChangeEmailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.actionBar.titleText.setText(R.string.change_email_title)
        binding.actionBar.backButton.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.title.setText(R.string.change_email_title)
        binding.description.setText(R.string.change_email_description)
        binding.emailInputLayout.setHint(R.string.change_email_new_hint)
        binding.passwordInputLayout.setHint(R.string.change_password_old_hint)
        viewLifecycleOwner.lifecycleScope.launch { migrator.loadUsername() }
        binding.confirmButton.setOnClickListener {
            binding.emailError.text = ""
            binding.passwordError.text = ""
            binding.confirmButton.isEnabled = false
            val email = binding.emailEditText.text.toString().trim()
            val password = hex(binding.passwordEditText.text.toString())
            viewLifecycleOwner.lifecycleScope.launch { migrator.submitUsernameChange(email, password) }
        }
    }

    /** The SRP sessions read a password as the UTF-8 bytes of its hex digits. */
    private fun hex(password: String) = String(HexUtils.bytesToHexChars(password.toByteArray())).toByteArray()

    override fun showUsername(username: String) {
        binding?.emailEditText?.setText(username)
    }

    override fun showErrorDetails(details: String) {
        val binding = binding ?: return
        binding.confirmButton.isEnabled = true
        binding.passwordError.text = details
    }

    override fun onUsernameChanged() {
        parentFragmentManager.popBackStack()
    }

    /** The title goes under the email (the email's own errors, network and unauthorized), the message under the password. */
    override fun showError(title: String, message: String) {
        val binding = binding ?: return
        binding.confirmButton.isEnabled = true
        binding.emailError.text = title
        binding.passwordError.text = message
    }
}
