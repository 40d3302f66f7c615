/*
 * Counts the biometric keys stored on this device, shows the number, and logs out when asked. The
 * count runs in the view's lifecycle scope and reports through onCountResult. The Log out button
 * creates ConfirmLogoutPresenter on first use, attaches this fragment and passes the switch's
 * state. The presenter's progress commands disable and enable the button, and its finish command
 * ends the activity.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.ServiceContainer
import app.di.ServiceLocator
import app.keygen.BiometricKeyCounter
import app.ui.binding.KeepBiometricKeysAfterLogoutBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.account.KeepBiometricKeysView
import com.server.auditor.ssh.client.presenters.account.ConfirmLogoutPresenter
import kotlinx.coroutines.launch

/**
 * The logout's step when this device stores biometric keys (ConfirmLogoutPresenter sends the account
 * screen here): it tells how many there are, and its Log out logs out as the confirmation does, keeping
 * them or dropping them with the other keys as the switch says.
 */
class KeepBiometricKeysFragment : Fragment(), KeepBiometricKeysView, BiometricKeyCounter.CountCallback {

    private var binding: KeepBiometricKeysAfterLogoutBinding? = null

    /**
     * Created on the first click rather than with the view, and dropped with the view, so a new
     * view attaches a new one.
     */
    private var logoutPresenter: ConfirmLogoutPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = KeepBiometricKeysAfterLogoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logoutPresenter?.detachView(this)
        logoutPresenter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val counter = BiometricKeyCounter(ServiceContainer.getInstance().sshKeyDBAdapter, ServiceLocator.ioDispatcher, this)
        // The count is cancelled with the view; its result is written only while binding exists.
        viewLifecycleOwner.lifecycleScope.launch { counter.countBiometricKeys() }
        binding!!.logoutButton.setOnClickListener {
            val presenter = logoutPresenter ?: ConfirmLogoutPresenter().also {
                logoutPresenter = it
                it.attachView(this)
            }
            // The switch is read at click time, so its state at that moment decides whether the
            // biometric keys are kept.
            presenter.confirmLogout(binding!!.keepBiometricKeysSwitch.isChecked)
        }
    }

    override fun onCountResult(res: Int) {
        // getQuantityString picks the plural form from res and also formats res into the text.
        binding?.numberStoredKeys?.text = resources.getQuantityString(R.plurals.keep_biometric_keys_stored, res, res)
    }

    override fun initView() {}

    override fun navigateBack() {}

    override fun navigateToRequestKeepBiometricKeysScreen() {}

    /**
     * The button stays disabled while the presenter logs out, so a second click cannot start
     * another logout.
     */
    override fun showProgressDialog() {
        binding?.logoutButton?.isEnabled = false
    }

    override fun hideProgressDialog() {
        binding?.logoutButton?.isEnabled = true
    }

    override fun finishFlowWithLoggedOutResult() {
        activity?.finish()
    }
}
