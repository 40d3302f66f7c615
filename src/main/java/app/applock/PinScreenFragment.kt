/*
 * Shows a password unlock screen that a shared, activity-scoped view model drives: once the view
 * exists, onViewCreated hands the fragment to the view model, which then calls the PinInputView
 * methods. Each of those calls does its work through launchWhenStarted and reaches the views
 * through requireBinding. Input flows the other way: unlock clicks and a text watcher report to
 * the view model. The watcher sends the field's text as the UTF-8 bytes of its hex form. Two of
 * the view calls show and dismiss a lazily built progress dialog.
 */
package app.applock

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.MasterPasswordUnlockFragmentBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.pincode.PinScreenViewModel
import app.crypto2.HexUtils
import dialogs.ProcessingDialogBuilder
import lifecycle.launchWhenStarted
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class PinScreenFragment : Fragment(), PinInputView {
    private val viewModel: PinScreenViewModel by activityViewModels()
    /**
     * Built on first use because createProgressDialog calls requireContext, which throws while the
     * fragment is not attached.
     */
    private val progressDialog: AlertDialog by lazy {
        createProgressDialog(this)
    }

    /**
     * Null outside the view's lifetime, so views are not held after onDestroyView.
     */
    private var binding: MasterPasswordUnlockFragmentBinding? = null

    override fun setBiometricVisible(isVisible: Boolean) = launchWhenStarted {
        requireBinding().passwordInputLayout.isEnabled = isVisible
    }

    override fun setTitle(string: String?) = launchWhenStarted {
        with(requireBinding().passwordError) {
            if (string != null) {
                text = string
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun setCancelVisible(isVisible: Boolean)  = launchWhenStarted {
        requireBinding().unlockButton.isEnabled = isVisible
    }

    /**
     * Installs the unlock click listener and a new password watcher. Each call adds one more
     * watcher, and every later text change reaches the view model once per watcher added.
     */
    override fun clearInput() = launchWhenStarted {
        with(requireBinding()) {
            unlockButton.setOnClickListener {
                viewModel.onUnlockButtonClick()
            }

            val editTextWatcher = PasswordTextWatcher(this@PinScreenFragment)
            passwordEditText.addTextChangedListener(editTextWatcher)
        }
    }

    /**
     * The isShowing check keeps repeated calls from showing the dialog again while it is already
     * up.
     */
    override fun showError() = launchWhenStarted {
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    override fun showKeyboard() = launchWhenStarted {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun hideKeyboard() = launchWhenStarted {
        // Goes through setTitle, so the error text becomes visible on the next started state.
        setTitle(getString(R.string.login_registration_unexpected_error))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = MasterPasswordUnlockFragmentBinding.inflate(inflater, container, false)
        setupInsets()
        return requireBinding().root
    }

    /**
     * Throws before onCreateView and after onDestroyView.
     */
    private fun requireBinding(): MasterPasswordUnlockFragmentBinding =
        binding ?: throw IllegalStateException()

    private fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().root) { view, insetsCompat ->
            view.applyInsetPadding(insetsCompat)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration waits until the view exists, so the view model's first calls find a
        // binding.
        viewModel.updateFragmentView(this)
    }

    /**
     * Keeps the current horizontal padding and replaces the top and bottom with the system bar
     * sizes. For example, a status bar of 24 and a navigation bar of 48 give padding (left, 24,
     * right, 48). The insets are returned unchanged.
     */
    private fun View.applyInsetPadding(insetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val insets = insetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
        val left = paddingLeft
        val top = insets.top
        val right = paddingRight
        val bottom = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        setPadding(left, top, right, bottom)
        return insetsCompat
    }

    private class PasswordTextWatcher(private val fragment: PinScreenFragment) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s == null) {
                return
            }
            // Each intermediate buffer is wiped as soon as it has been converted.
            val buffer = CharArray(s.length)
            s.getChars(0, s.length, buffer, 0)
            val byteArray = HexUtils.encodeUtf8(buffer)
            buffer.fill('\u0000')
            val passwordTextInHex = HexUtils.bytesToHexChars(byteArray)
            byteArray.fill(0)
            // The hex text is turned into UTF-8 bytes once more. The one-character text "A"
            // becomes byte 0x41, then the chars '4' and '1', then the two bytes of "41".
            val passwordInHex = HexUtils.encodeUtf8(passwordTextInHex)
            passwordTextInHex.fill('\u0000')
            fragment.viewModel.onPasswordFieldTextChanged(passwordInHex)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    companion object {
        /**
         * Calls requireContext, so it works only while the fragment is attached.
         */
        private fun createProgressDialog(fragment: PinScreenFragment) =
            ProcessingDialogBuilder(fragment.requireContext()).setMessage(R.string.progressdialog_login).create()
    }
}
