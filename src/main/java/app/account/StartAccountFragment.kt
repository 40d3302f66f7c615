package app.account

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import account.messages.AccountMessages
import app.di.ServiceContainer
import app.settings.presenter.SettingsPresenter
import app.state.SyncKeysPreference
import app.sync.AccountNameStorage
import app.di.ServiceLocator
import app.ui.binding.StartAccountBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.account.KeepBiometricKeysView
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase
import com.server.auditor.ssh.client.interactors.LastSyncTimeInteractor
import com.server.auditor.ssh.client.navigation.ChangeEmail
import com.server.auditor.ssh.client.presenters.account.ConfirmLogoutPresenter

/**
 * The account flow's first screen (FragmentNavigationContainerActivity, action "accountFlow"):
 * the signed-in account's email, the keys-and-passwords sync switch (SettingsPresenter), the
 * two-factor row (enable with an authenticator app, or disable), and rows to change its email and
 * password, to its active devices, to logging out and, while the email is not confirmed, to mail its confirmation link again.
 */
class StartAccountFragment : Fragment(), KeepBiometricKeysView, SettingsPresenter.View {

    private var binding: StartAccountBinding? = null
    /**
     * Throws when used before onCreateView or after onDestroyView.
     */
    private val requireBinding: StartAccountBinding
        get() = binding ?: throw IllegalStateException()

    private var logoutPresenter: ConfirmLogoutPresenter? = null

    private val settingsPresenter: SettingsPresenter by lazy {
        val storage = TermiusStorage.getInstance()
        val preferences = storage.insensitiveKeyValueRepository
        val container = ServiceContainer.getInstance()
        SettingsPresenter(
            storage, preferences, container.syncServiceHelper,
            container.sshConfigDBAdapter, container.sshConfigIdentityDBAdapter,
            container.telnetConfigDBAdapter, container.telnetConfigIdentityDBAdapter, container.proxyDBAdapter,
            ServiceLocator.dataCache, AccountMessages(requireContext()), LastSyncTimeInteractor(preferences),
            AccountNameStorage(preferences), GetUserAvatarColorUseCase(), GetUserAvatarInitialsUseCase(),
            SyncKeysPreference(preferences), this
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StartAccountBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logoutPresenter?.detachView(this)
        // A presenter no view is attached to would keep its commands: the screen made again attaches a new one.
        logoutPresenter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = TermiusStorage.getInstance().getApiKey()?.username.orEmpty()
        requireBinding.actionBar.actionBarTitle.text = email
        requireBinding.actionBar.firstLetter.text = email.take(1).uppercase()
        requireBinding.actionBar.actionBarBackButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        settingsPresenter.updateSyncStatus()
        settingsPresenter.updateTwoFactor(true)
        requireBinding.syncKeysAndIdentitiesSwitch.setOnCheckedChangeListener { _, isChecked ->
            settingsPresenter.setSyncEnabled(isChecked)
        }
        requireBinding.devicesItem.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(id, ActiveDevicesFragment())
                .addToBackStack(null)
                .commit()
        }
        requireBinding.changeEmailItem.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(id, ChangeEmail())
                .addToBackStack(null)
                .commit()
        }
        requireBinding.changePasswordItem.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(id, ChangePasswordFragment())
                .addToBackStack(null)
                .commit()
        }
        // An email not confirmed yet: the row asks the cloud to mail the confirmation link again, once.
        requireBinding.verifyEmailItem.visibility = if (TermiusStorage.getInstance().isEmailConfirmed()) View.GONE else View.VISIBLE
        requireBinding.verifyEmailItem.setOnClickListener {
            it.isEnabled = false
            settingsPresenter.requestEmailVerification()
        }
        requireBinding.logoutItem.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.account_logout_confirmation)
                .setPositiveButton(R.string.account_log_out) { _, _ -> confirmLogout() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    private fun confirmLogout() {
        val presenter = logoutPresenter ?: ConfirmLogoutPresenter().also {
            logoutPresenter = it
            it.attachView(this)
        }
        presenter.confirmLogout()
    }

    override fun initView() {}

    override fun navigateBack() {}

    /** Biometric keys are stored: the logout goes on in the step that asks whether to keep them. */
    override fun navigateToRequestKeepBiometricKeysScreen() {
        parentFragmentManager.beginTransaction()
            .replace(id, KeepBiometricKeysFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun showProgressDialog() {
        requireBinding.logoutItem.isEnabled = false
    }

    override fun hideProgressDialog() {
        binding?.logoutItem?.isEnabled = true
    }

    override fun finishFlowWithLoggedOutResult() {
        activity?.finish()
    }

    override fun setSyncStatus(isEnabled: Boolean) {
        requireBinding.syncKeysAndIdentitiesSwitch.isChecked = isEnabled
    }

    /** Two-factor is on: the row shows it and opens the disabling. */
    override fun showTwoFactorSetup(isActive: Boolean) {
        showTwoFactorRow(isActive, R.string.two_auth_enabled) { TwoFactorTotpFragment.create(enable = false) }
    }

    /** Two-factor is off: the row shows it and opens the choice of provider to enable it with. */
    override fun showTwoFactorDisabled(isActive: Boolean) {
        showTwoFactorRow(isActive, R.string.two_auth_disabled) { ChooseTwoFactorProviderFragment() }
    }

    private fun showTwoFactorRow(isActive: Boolean, text: Int, screen: () -> Fragment) {
        val row = requireBinding.changeTwoFaStateItem
        row.setText(text)
        row.isEnabled = isActive
        row.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(id, screen())
                .addToBackStack(TwoFactorTotpFragment.BACK_STACK_NAME)
                .commit()
        }
    }

    // The settings presenter's other commands are for the settings screen; this screen shows none of them.
    override fun showAvatar(color: Int, letters: String) {}
    override fun showPinSetup() {}
    override fun showPasscodeSetup() {}
    override fun setSessionLocked(isLocked: Boolean) {}
    override fun showLastSyncTime(lastSyncTimeText: String) {}
    override fun showMessage(message: String) {}
    override fun showFullName(fullName: String) {}
    override fun showAccountMessage(message: String) {}
    override fun showAvatarUri(uri: Uri?) {}
}
