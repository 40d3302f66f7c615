package com.server.auditor.ssh.client.navigation.sshkey

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.valmenex.termius.libtermius.SshKey
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.keygen2.PublicKeyDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import keychain.ItemActionsFragment
import keychain.KeyActionsFragment
import keychain.SshKeyShareFragment
import keytype.SshKeyType

class SshKeyEditorScreen() : Fragment() {
    private val argumentsProvider = FragmentArgumentsProvider(fragment = this)

    private class FragmentArgumentsProvider(private val fragment: Fragment) {
        // Arguments must be set before this is called, otherwise it throws rather than returning
        // null.
        fun getArguments(): Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    private fun setScreenTitle(keyType: SshKeyType) {
        // This when has no else branch, so a new SshKeyType value will not compile until it is
        // given a title here.
        val titleRes = when (keyType) {
            SshKeyType.EcdsaKeyType,
            SshKeyType.DsaKeyType,
            SshKeyType.EcdsaKey,
            SshKeyType.Ed25519Key,
            SshKeyType.EcKeyType,
            SshKeyType.Ed25519SecurityKeyType -> R.string.edit_key_title
            SshKeyType.DsaKeyType2,
            SshKeyType.EcdsaSkKeyType -> R.string.edit_fido2_key_screen_title
        }
        screenViewModel.updateScreenTitle(getString(titleRes))
    }


    private fun createDocument(title: String) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            setTypeAndNormalize("text/plain")
            // The suggested file name always ends in ".pub", for example "work" becomes
            // "work.pub".
            putExtra(Intent.EXTRA_TITLE, "$title.pub")
        }
        // When the launcher is null, the request is dropped without any error or feedback.
        chooseFileLauncher?.launch(intent)
    }

    private fun shareKeyByEmail(text: String) {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            // A chooser is shown so the user picks the app that receives the plain text.
            startActivity(Intent.createChooser(this, "Email:"))
        }
    }

    private fun showShareKeyBottomSheet(withView: Boolean, sshKeyName: String, keyId: VaultKeyId) {
        val sheet = SshKeyShareFragment(withView, sshKeyName, keyId)
        sheet.show(parentFragmentManager, "ShareSshKeyModalActionBottomSheet")
        // The listener is set after show, so it must be in place before the user can tap an
        // action.
        sheet.setListener(ShareKeyBottomSheetActions(sheet, this))
    }

    private fun updateCertificateTime(certificateExpirationTime: Long?) {
        certificateExpirationTime?.let {
            // The fixed English locale keeps month names the same whatever the device language is.
            val formatter = SimpleDateFormat("dd MMM yyy, HH:mm", Locale.ENGLISH)
            // The expiration time is in seconds while Date takes milliseconds, so 1700000000
            // becomes 1700000000000 ms before formatting.
            val expirationDate = formatter.format(Date(it * 1000L))
            binding.certificateItemTime.text = "Exp: $expirationDate"
        }
        // The row is hidden whenever there is no expiration time, so no stale date from an earlier
        // key stays on screen.
        binding.certificateItemTime.isVisible = certificateExpirationTime != null
    }

    private fun updatePrivateKey(pemKeyText: String?) {
        // A null or empty text hides the row instead of showing a blank line.
        if (!TextUtils.isEmpty(pemKeyText)) {
            binding.privateKeyItemTime.text = pemKeyText
            // Visibility is only changed when the row is hidden, so an already visible row is not
            // touched.
            if(!binding.privateKeyItemTime.isVisible)
                binding.privateKeyItemTime.isVisible = true
        } else {
            binding.privateKeyItemTime.isVisible = false
        }
    }

    private fun updateProgressDialog(isShowing: Boolean) {
        // Returning early when the dialog is already in the requested state means show and dismiss
        // are never called twice in a row.
        if (isShowing == progressDialog.isShowing) return
        if (isShowing) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    private suspend fun collectComposeActions() {
        // This suspends for as long as the flow keeps emitting, so it must run in a coroutine tied
        // to the screen's lifetime.
        screenViewModel.composeActions.collect { handleAction(it) }
    }

    private fun handleAction(it: SshKeyEditorScreenViewModel.ScreenEvent) {
        when (it) {
            is SshKeyEditorScreenViewModel.ScreenEvent.ReloadKeyEvent -> presenter.loadKeyDetails()
            SshKeyEditorScreenViewModel.ScreenEvent.LoadingEvent -> presenter.showLoading()
            is SshKeyEditorScreenViewModel.ScreenEvent.ShowErrorEvent -> presenter.showError(it.value)
            SshKeyEditorScreenViewModel.ScreenEvent.CloseScreenEvent -> presenter.onClose()
            is SshKeyEditorScreenViewModel.ScreenEvent.ShowKeyEvent -> presenter.showKeyDetails(it.value)
            is SshKeyEditorScreenViewModel.ScreenEvent.ShowMessageEvent -> presenter.showMessage(it.value)
            SshKeyEditorScreenViewModel.ScreenEvent.ShowPickerEvent -> presenter.launchKeyPicker()
            SshKeyEditorScreenViewModel.ScreenEvent.ShowExportEvent -> presenter.onFileChosen()
            SshKeyEditorScreenViewModel.ScreenEvent.ShareEvent -> presenter.onExportAction()
            SshKeyEditorScreenViewModel.ScreenEvent.ConfirmEvent -> presenter.createFileForExport()
            SshKeyEditorScreenViewModel.ScreenEvent.CancelEvent -> presenter.shareByMail()
            SshKeyEditorScreenViewModel.ScreenEvent.DismissEvent -> presenter.onAttachAction()
            SshKeyEditorScreenViewModel.ScreenEvent.BackEvent -> presenter.onCopyToClipboardAction()
        }
    }

    /**
     * Each action dismisses the sheet before calling the presenter, so the sheet is closed
     * whatever the presenter does.
     */
    class ItemActionsBottomSheetListener(private val sheet: ItemActionsFragment,
                                         private val screen: SshKeyEditorScreen
    ) : ItemActionsFragment.ItemActionListener {

        override fun onFirstAction() {
            sheet.dismiss()
            screen.presenter.keepPreviousConfirmResult()
        }

        override fun onSecondAction() {
            sheet.dismiss()
            screen.presenter.updateConfirmResult()
        }
    }

    /**
     * Every share action closes the sheet first and then hands off to the presenter.
     */
    class ShareKeyBottomSheetActions(private val sheet: SshKeyShareFragment,
                                     private val screen: SshKeyEditorScreen,
    ) : SshKeyShareFragment.ShareListener {
        override fun copy() {
            sheet.dismiss()
            screen.presenter.onCopyToClipboardAction()
        }

        override fun save() {
            sheet.dismiss()
            screen.presenter.createFileForExport()
        }

        override fun attach() {
            sheet.dismiss()
            screen.presenter.onAttachAction()
        }

        override fun export() {
            sheet.dismiss()
            screen.presenter.onExportAction()
        }

        override fun share() {
            sheet.dismiss()
            screen.presenter.shareByMail()
        }
    }

    class KeyAccessibilityDelegate : View.AccessibilityDelegate() {
        /**
         * Leaving this empty means events from the host view are not filled in with the default
         * details.
         */
        override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
            /* no-op */
        }
    }

    class DeleteKeyBottomSheetActions(private val sheet: KeyActionsFragment,
                                      private val screen: SshKeyEditorScreen,
    ) : KeyActionsFragment.KeyActionListener {
        override fun onFirstAction() {
            sheet.dismiss()
            screen.presenter.showConfirmDeleteDialog()
        }

        /**
         * The second action leaves the sheet open.
         */
        override fun onSecondAction() {
            //do nothing
        }

        override fun onThirdAction() {
            sheet.dismiss()
            screen.presenter.showConfirmConvertDialog()
        }
    }

    class KeyPickerDialogListener(private val screen: SshKeyEditorScreen) : PublicKeyDialog.PublicKeyCallback {
        override fun onKeyReady(key: SshKey, name: String?, addToVault: Boolean) =
            screen.presenter.onKeyChosen(key,name,addToVault)

        /**
         * Cancelling the picker changes nothing on this screen.
         */
        override fun onCancel() = Unit
    }
}
