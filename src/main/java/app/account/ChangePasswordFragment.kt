/*
 * Changes the account password from a form holding the old and the new password. The continue
 * button hex-encodes both, clears earlier errors, disables itself and runs changePassword on a
 * plain thread. The blocking steps (security token, key resealing, the use case) run there in that
 * order, and the result is posted back to the main thread for showResult. A null result stands for
 * a refused old password; showResult maps every result either to closing the screen or to an error
 * under one of the two fields.
 */
package app.account

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth.detect.ObtainSecurityTokenInteractor
import app.auth.detect.PasswordChangeUseCase
import app.auth.detect.PasswordChangeUseCase.PasswordChangeResult
import app.crypto2.HexUtils
import app.crypto2.TeamKeyManager
import app.di.ServiceLocator
import app.sync2.ApiKeyStorage
import app.sync2.SrpClientSession
import app.sync2.SrpSaltFetcher
import app.ui.binding.ChangePasswordBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.auth.AuthDevicePasswordApiRepository
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import kotlinx.coroutines.runBlocking

/**
 * The account flow's change password screen (the account screen's change password row): the old
 * password proves the account again for a security token, the personal private key is sealed with the
 * new password, then the first commit's PasswordChangeUseCase sends the new password's verifier with it.
 */
class ChangePasswordFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ChangePasswordBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChangePasswordBinding.inflate(inflater, container, false)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.appBar.actionBarTitle.setText(R.string.change_password_title)
        binding.appBar.actionBarBackButton.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.title.setText(R.string.change_password_description)
        binding.oldPasswordInputLayout.setHint(R.string.change_password_old_hint)
        binding.newPasswordInputLayout.setHint(R.string.change_password_new_hint)
        binding.continueButton.setOnClickListener {
            // Both passwords are read and encoded on the main thread before the worker starts, so
            // the worker thread touches no views.
            val oldPassword = hex(binding.oldPasswordEditText.text.toString())
            val newPassword = hex(binding.newPasswordEditText.text.toString())
            binding.oldPasswordInputLayout.error = null
            binding.newPasswordInputLayout.error = null
            // Stays disabled until showResult runs, so a second change cannot start from this view
            // while one is in flight.
            binding.continueButton.isEnabled = false
            // The Handler brings the result back to the main looper, where views may be changed.
            val main = Handler(Looper.getMainLooper())
            Thread {
                val result = changePassword(oldPassword, newPassword)
                main.post { showResult(result) }
            }.start()
        }
    }

    /** The SRP sessions read a password as the UTF-8 bytes of its hex digits. */
    private fun hex(password: String) = String(HexUtils.bytesToHexChars(password.toByteArray())).toByteArray()

    /** Null when the old password is refused. */
    private fun changePassword(oldPassword: ByteArray, newPassword: ByteArray): PasswordChangeResult? {
        val storage = TermiusStorage.getInstance()
        // Without a stored API key nothing is sent; the Completed result reaches showResult's last
        // branch and shows the unknown-error text under the new password.
        val apiKey = storage.getApiKey() ?: return PasswordChangeResult.Completed
        // A refused old password makes securityToken return null, and showResult shows that under
        // the old password field.
        val securityToken = securityToken(apiKey, oldPassword) ?: return null
        val factory = ServiceLocator.syncRestApiClientFactory
        val useCase = PasswordChangeUseCase(
            SrpClientSession(),
            SrpSaltFetcher(factory, ServiceLocator.ioDispatcher, ServiceLocator.jsonDefault),
            AuthDevicePasswordApiRepository(factory, ServiceLocator.ioDispatcher),
            ApiKeyStorage(storage.keyValueStorage, storage),
            storage
        )
        // As the first commit's ChangePasswordController does, the personal private key is sealed with the new password first.
        val sealed = java.util.concurrent.CompletableFuture<Boolean>()
        // The callbacks complete the future, and sealed.get() below blocks this worker thread
        // until one of them runs; an error completes it with false.
        TeamKeyManager().reEncryptPersonalKeys(apiKey, newPassword, { sealed.complete(true) }, object : TeamKeyManager.ErrorCallback {
            override fun onError(message: String) { sealed.complete(false) }
        })
        // When resealing fails, the password change is not sent, and the Completed result shows
        // the unknown-error text.
        if (!sealed.get()) return PasswordChangeResult.Completed
        // The stored public key is sent as text; with no key data, an empty byte array is
        // converted instead.
        val publicKey = TeamKeyManager.bytesToText(storage.keyData ?: ByteArray(0))
        // A missing key id, salt or HMAC salt is sent as an empty string, and the last argument is
        // passed as null.
        return useCase.changePassword(newPassword, storage.keyId.orEmpty(), publicKey, apiKey.salt.orEmpty(), apiKey.hmacSalt.orEmpty(), securityToken, null)
    }

    /** Proves the old password over the account service's SRP exchange; the service answers a security token. */
    private fun securityToken(apiKey: ApiKey, oldPassword: ByteArray): String? {
        // runBlocking holds the worker thread until the exchange finishes, so the steps that
        // follow get the token in order.
        val result = runBlocking { ObtainSecurityTokenInteractor(ServiceLocator.ioDispatcher).obtain(oldPassword, apiKey.token.orEmpty()) }
        // Any result other than Success becomes null, whatever its kind, and so reads as a wrong
        // password.
        return (result as? ObtainSecurityTokenInteractor.ObtainResult.Success)?.token
    }

    private fun showResult(result: PasswordChangeResult?) {
        // When the view has been destroyed, binding is null and the result is dropped.
        val binding = binding ?: return
        binding.continueButton.isEnabled = true
        when (result) {
            is PasswordChangeResult.Success -> parentFragmentManager.popBackStack()
            // null comes only from securityToken, meaning the old password was not accepted.
            null -> binding.oldPasswordInputLayout.error = getString(R.string.change_password_wrong_password)
            is PasswordChangeResult.OtpTokenError -> binding.oldPasswordInputLayout.error = result.message
            is PasswordChangeResult.ThrottlingError -> binding.newPasswordInputLayout.error = getString(R.string.active_devices_throttled, result.seconds)
            else -> binding.newPasswordInputLayout.error = getString(R.string.active_devices_unknown_error)
        }
    }
}
