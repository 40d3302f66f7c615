package com.server.auditor.ssh.client.fragments.sshkeys

import android.content.Intent
import android.graphics.Outline
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyEditorScreenViewModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import keychain.ItemActionsFragment
import keychain.SshKeyShareFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BiometricKeyEditorScreen : Fragment() {

    private fun updateExpirationText(expirationTimestamp: Long?) {
        expirationTimestamp?.let {
            // The pattern has a three-letter year field, which still formats as the full year;
            // English locale keeps month names independent of the device language.
            val simpleDateFormat = SimpleDateFormat("dd MMM yyy, HH:mm", Locale.ENGLISH)
            // The timestamp is given in seconds
            binding.certificateItemTime.text = "Exp: ${simpleDateFormat.format(Date(it * 1000))}"
        }
        // Shown only when a timestamp is present; a null timestamp hides the row and leaves
        // whatever text it last held.
        binding.certificateItemTime.visibility = if (expirationTimestamp == null) View.GONE else View.VISIBLE
    }

    private fun exportPublicKey(fileName: String) {
        with(Intent(Intent.ACTION_CREATE_DOCUMENT)) {
            addCategory(Intent.CATEGORY_OPENABLE)
            // The wildcard type lets the user pick any location and name; the title suggests a
            // ".pub" file.
            setTypeAndNormalize("*/*")
            putExtra(Intent.EXTRA_TITLE, "$fileName.pub")
            // Does nothing when the launcher is unset, so the export request is dropped silently
            // rather than failing.
            saveFileLauncher?.launch(this)
        }
    }

    private fun sharePublicKey(publicKey: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, publicKey)
        }
        val shareIntent = Intent.createChooser(sendIntent, "Email:")
        startActivity(shareIntent)
    }

    private fun updateDialogVisibility(visible: Boolean) {
        val dialog = dialog
        // Skipping when the state already matches avoids showing the dialog twice or dismissing
        // one that is not showing.
        if (visible == dialog.isShowing) {
            return
        }
        if (visible) {
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }

    private fun shareSshKey(
        disableVaultFeatures: Boolean,
        keyTitle: String,
        keyId: VaultKeyId
    ) {
        val shareFragment = SshKeyShareFragment(disableVaultFeatures, keyTitle, keyId)
        shareFragment.show(parentFragmentManager, "ShareSshKeyModalActionBottomSheet")
        // The listener is set after show(), so it holds this screen and the sheet; each option
        // dismisses the sheet before handing off to the presenter.
        shareFragment.setListener(ShareOptionsListener(shareFragment, this))
    }

    /**
     * Every share option closes the bottom sheet first, then forwards the choice to the presenter.
     */
    private class ShareOptionsListener(
        private val dialog: SshKeyShareFragment,
        private val screen: BiometricKeyEditorScreen
    ) : SshKeyShareFragment.ShareListener {

        override fun share() {
            dialog.dismiss()
            screen.presenter.shareKey()
        }

        override fun copy() {
            dialog.dismiss()
            screen.presenter.copyKey()
        }

        override fun save() {
            dialog.dismiss()
            screen.presenter.saveKey()
        }

        override fun attach() {
            dialog.dismiss()
            screen.presenter.attachKey()
        }

        override fun export() {
            dialog.dismiss()
            screen.presenter.exportKey()
        }
    }

    /**
     * Both actions close the confirmation sheet before the presenter handles the choice.
     */
    private class ConfirmDialogListener(
        private val dialog: ItemActionsFragment,
        private val screen: BiometricKeyEditorScreen
    ) : ItemActionsFragment.ItemActionListener {

        override fun onFirstAction() {
            dialog.dismiss()
            screen.presenter.onFirstAction()
        }

        override fun onSecondAction() {
            dialog.dismiss()
            screen.presenter.onSecondAction()
        }
    }

    private fun observeComposeActions() {
        // Events are collected only while the view is at least started, so presenter calls never
        // reach a stopped screen.
        lifecycleScope.launchWhenStarted {
            viewModel.composeActions.collect {
                when (it) {
                    // Idle is the resting state and carries no action.
                    BiometricKeyEditorScreenViewModel.Event.Idle -> Unit
                    is BiometricKeyEditorScreenViewModel.Event.KeysLoaded -> presenter.showKeys(it.model)
                    BiometricKeyEditorScreenViewModel.Event.NoBiometry -> presenter.showNoBiometry()
                    is BiometricKeyEditorScreenViewModel.Event.ErrorMessage -> presenter.showMessage(it.throwable)
                    BiometricKeyEditorScreenViewModel.Event.HideAlert -> presenter.hideAlert()
                    BiometricKeyEditorScreenViewModel.Event.ShowExportOptions -> presenter.showExportOptions()
                    BiometricKeyEditorScreenViewModel.Event.AttachKey -> presenter.attachKey()
                    BiometricKeyEditorScreenViewModel.Event.CopyKey -> presenter.copyKey()
                    BiometricKeyEditorScreenViewModel.Event.ExportKey -> presenter.exportKey()
                    BiometricKeyEditorScreenViewModel.Event.SaveKey -> presenter.saveKey()
                    BiometricKeyEditorScreenViewModel.Event.ShareKey -> presenter.shareKey()
                }
            }
        }
    }

    class ArgumentsSupplier(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle {
            // Throws rather than returning an empty bundle, so a screen opened without arguments
            // fails at once.
            return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }

    /**
     * Clips the view to an oval matching its measured size.
     */
    class OvalOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Uses measured size, so the outline is only correct after the view has been measured.
            with(outline) { outline.setOval(Rect(0, 0, view.measuredWidth, view.measuredHeight)) }
        }
    }
}
