/*
 * Acts as the passive view of an EditSshKeyPresenter for editing one SSH key: the presenter calls
 * the view methods, and most of them route their widget work through launchWhenStarted before
 * touching the view binding, a popup menu, a dialog, a bottom sheet or the shared
 * SshKeyEditorScreenViewModel. Input flows back the other way, as click listeners, text watchers,
 * popup items, small bottom-sheet listener classes and events collected from the view model's
 * composeActions all end in presenter calls. File picking, document saving and the team vault flow
 * run through activity-result launchers whose results go back to the presenter. The binding exists
 * only between onCreateView and onDestroyView, and setEditable is the one place the views' click
 * and text listeners and the read-only mode are set up. On tablets a dirty check registered in
 * onAttach and removed in onDetach compares the presenter's current state hash with its last saved
 * one.
 */
package com.server.auditor.ssh.client.navigation.sshkey

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.sshkey.EditSshKeyView as SshKeyListView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupsListener
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SshKeyEditorScreenViewModel
import com.server.auditor.ssh.client.presenters.sshkey.EditSshKeyPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet
import com.server.auditor.ssh.client.widget.VaultSelectorListener
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView
import app.calteto.CalteToData as AuthType
import editor.EditorState
import app.ui.binding.EditSshKeyBinding
import app.hosts.model.VaultKeyDbModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostContainer
import com.server.auditor.ssh.client.models.TypedEntityIdentifier
import keychain.HostsAdapter
import keychain.ItemActionsFragment
import keychain.KeyActionsFragment
import kotlinx.coroutines.launch
import app.utils.SnackbarHelper
import app.utils.setOvalOutline
import app.utils.setRoundedOutline
import moxy.MvpAppCompatFragment
import moxy.ktx.MoxyKtxDelegate
import keytype.SshKeyType
import dialogs.AlertDialogBuilder
import dialogs.ProcessingDialogBuilder
import app.ime.KeyboardUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogContext
import lifecycle.launchWhenCreated
import lifecycle.launchWhenStarted
import app.freetrial.AttachedListHelper
import java.util.Locale
import androidx.transition.AutoTransition
import androidx.transition.ChangeTransform
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.Fragment
import com.valmenex.termius.libtermius.SshKey
import app.keygen2.PublicKeyDialog
import java.text.SimpleDateFormat
import java.util.Date
import keychain.SshKeyShareFragment

/**
 * The nested listener classes below reach presenter through their screen reference; Kotlin lets
 * nested classes read the outer class's private members, so presenter can stay private.
 */
class SshKeyEditorScreen : MvpAppCompatFragment(), SshKeyListView,
    HostGroupsListener, VaultSelectorView.Listener, VaultSelectorListener {

    /**
     * Lazy, so the first read fetches the shared instance through createViewModel, which throws
     * IllegalStateException if none has been created yet.
     */
    private val viewModel by lazy { createViewModel() }
    /**
     * Non-null view of _binding that throws IllegalStateException before onCreateView and after
     * onDestroyView, so every widget access must happen while the view exists.
     */
    private val binding: EditSshKeyBinding get() = this._binding ?: throw IllegalStateException()
    private val navArgs: SshKeyEditorScreenArgs by navArgs()

    /**
     * Moxy's delegate supplies the presenter, with createPresenter as its factory and the class
     * name plus ".presenter" as its tag.
     */
    private val presenter: EditSshKeyPresenter by MoxyKtxDelegate(
        mvpDelegate,
        EditSshKeyPresenter::class.java.name + ".presenter"
    ) { createPresenter() }
    /**
     * Starts empty and is filled only by showKeyUsages; the trailing lambda forwards to
     * presenter.showVaultMenu().
     */
    private val adapter: HostsAdapter = HostsAdapter(arrayListOf<HostContainer>(), this) {
        presenter.showVaultMenu()
    }
    private var _binding: EditSshKeyBinding? = null
    /**
     * False when there are no arguments or the "is_from_key_picker" key is missing.
     */
    private val isFromKeyPicker: Boolean
        get() = arguments?.getBoolean("is_from_key_picker", false) ?: false
    /**
     * Read from arguments again on every access, falling back to VaultKeyId.empty() when the
     * arguments or the parcelable are absent.
     */
    private val currentVaultKeyId: VaultKeyId
        get() =
            arguments?.let {
                BundleCompat.getParcelable(it, "current_vault_key_id", VaultKeyId::class.java)
            } ?: VaultKeyId.empty()
    /**
     * The three launchers stay null until onCreate registers them, so every launch goes through ?.
     * and does nothing before that point.
     */
    private var importSshKeyLauncher: ActivityResultLauncher<Intent>? = null
    private var importCertificateLauncher: ActivityResultLauncher<Intent>? = null
    private var chooseFileLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Holds the sheet from the latest openVaultPicker so dismissVaultPicker and showVaultChanged
     * can reach it; both do nothing while it is null.
     */
    private var vaultSelectorBottomSheet: VaultSelectorBottomSheet? = null
    /**
     * Registered while the fragment is constructed; the Activity Result API only accepts
     * registrations made this early in the lifecycle, which onCreate still satisfies for the other
     * three launchers.
     */
    private val calteToLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onVaultResultReceived(it)
    }
    /**
     * Built on first use by updateProgressDialog; it needs a context, so it must not be read
     * before the fragment is attached.
     */
    private val progressDialog by lazy { createProgressDialog() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration happens only when the isTablet resource is true, while onDetach unregisters
        // in every case.
        if (resources.getBoolean(R.bool.isTablet)) {
            // Reports unsaved changes to the activity-wide dirty check
            ViewModelProvider(requireActivity())[DirtyCheckViewModel::class.java]
                .registerDirtyCheck(viewModel.uniqueId) {
                    // True means unsaved changes: the presenter's hash of the current form differs
                    // from lastSavedHash.
                    presenter.computeStateHash() != presenter.lastSavedHash
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle starts collecting when the fragment reaches STARTED and cancels the
        // collection when it drops below, so compose events are handled only while the screen is
        // started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectComposeActions()
            }
        }
        // Registered during onCreate, each with a method reference that hands its ActivityResult
        // on to the presenter.
        importSshKeyLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleImportSshKeyResult
        )
        importCertificateLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleImportCertificateResult
        )
        chooseFileLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleChooseFileForSaveResult
        )
    }

    /**
     * Forwards every result, cancelled ones included, with the raw result code and intent, leaving
     * the presenter to decide what a cancel means; the call runs in lifecycleScope.
     */
    private fun handleImportSshKeyResult(result: ActivityResult) {
        lifecycleScope.launch {
            presenter.onKeyFileSelected(result.resultCode, result.data)
        }
    }

    private fun handleImportCertificateResult(result: ActivityResult) {
        lifecycleScope.launch {
            presenter.onCertificateFileSelected(result.resultCode, result.data)
        }
    }

    private fun handleChooseFileForSaveResult(result: ActivityResult) {
        // Only RESULT_OK with a non-null Uri reaches the presenter; a cancelled save or a result
        // without data is dropped without any feedback.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                presenter.onPublicKeyFileSelected(uri)
            }
        }
    }

    override fun setPrivateKeyVisible(isVisible: Boolean) {
        launchWhenStarted {
            with(binding) {
                privateKeyItemLayout.isVisible = isVisible
            }
        }
    }

    /**
     * A new sheet is built on every call and replaces the stored reference, so only the most
     * recent sheet is dismissed or refreshed later.
     */
    override fun openVaultPicker(vaultSelectorFlowData: EditorState) {
        launchWhenStarted {
            vaultSelectorBottomSheet = VaultSelectorBottomSheet(
                vaultSelectorFlowData,
                listener = this@SshKeyEditorScreen
            )
            // Shown on the activity's fragment manager, unlike the other sheets here, which use
            // parentFragmentManager.
            vaultSelectorBottomSheet?.show(
                requireActivity().supportFragmentManager,
                "EditorVaultSelectorBottomSheetDialogTag"
            )
        }
    }

    override fun showCertificate(state: String) {
        launchWhenStarted {
            with(binding) {
                certificateMaterial.setText(state)
            }
        }
    }

    /**
     * The comment text goes to the view model wrapped as Action.Title; no widget in this fragment
     * is touched.
     */
    override fun showInvalidPrivateKeyError(comment: String) {
        launchWhenStarted {
            viewModel.sendFragmentAction(SshKeyEditorScreenViewModel.Action.Title(comment))
        }
    }

    override fun dismissVaultPicker() {
        launchWhenStarted {
            vaultSelectorBottomSheet?.dismiss()
        }
    }

    /**
     * canAdd true picks the unknown-icon background and false the regular icon background; the
     * drawable is loaded again on each call.
     */
    override fun setCertificateInvalid(canAdd: Boolean) {
        launchWhenStarted {
            binding.privateKeyItemTitle.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (canAdd) {
                        R.drawable.private_key_editor_unknown_icon_background
                    } else {
                        R.drawable.private_key_editor_icon_background
                    }
                )
        }
    }

    override fun showPrivateKey(key: String) {
        launchWhenStarted {
            with(binding) {
                privateKeyMaterial.setText(key)
            }
        }
    }

    /**
     * Both buttons dismiss the dialog first, and only the positive one reaches
     * presenter.onDeleteConfirmed().
     */
    override fun showDeleteConfirmation() {
        launchWhenStarted {
            AlertDialogBuilder(DialogContext(requireActivity()))
                .create()
                .setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                    presenter.onDeleteConfirmed()
                }
                .setNegativeButton(R.string.cancel) { dialogInterface: DialogInterface, _: Int ->
                    dialogInterface.dismiss()
                }
                .show()
        }
    }

    /**
     * Resets the passphrase area to its editable, empty state: read-only row hidden, input row
     * shown, both texts cleared and the validate button back to default and clickable;
     * showPassphrase does the reverse.
     */
    fun showNoKeys() {
        launchWhenStarted {
            with(binding) {
                passphraseReadonlyLayout.isVisible = false
                passphraseLayout.isVisible = true
                passphraseReadonlyValue.setText("")
                // Once setupPassphraseFocus has added its watcher, this setText also reports an
                // empty passphrase to presenter.passphraseChanged.
                editForPassphrase.setText("")
                validatePassphraseButton.setDefaultButtonState()
                validatePassphraseButton.isClickable = true
            }
        }
    }

    /**
     * Writes the same identifier into the read-only value and the editable field; the second write
     * also reaches presenter.passphraseChanged through the field's watcher once it is installed.
     */
    fun showDeleteConfirm(keyIdentifier: String) {
        launchWhenStarted {
            with(binding) {
                passphraseReadonlyValue.setText(keyIdentifier)
                editForPassphrase.setText(keyIdentifier)
            }
        }
    }

    /**
     * The placeholder can show in the empty field because setupTitleInput turns the expanded hint
     * off.
     */
    override fun showLabelHint(path: String) {
        launchWhenStarted {
            binding.inputLayoutForTitleOfPublicKey.placeholderText = path
        }
    }

    /**
     * Switches the public key to its compact form: the long view leaves the layout and the short
     * one is shown, ellipsized at the end and not selectable; refreshKey performs the opposite
     * switch.
     */
    override fun showKeyTypeInfo() {
        launchWhenStarted {
            // The delayed transition must start before the ConstraintSet is applied so the
            // visibility change is animated; ordering 0 is TransitionSet.ORDERING_TOGETHER, so the
            // child transitions run at the same time.
            TransitionManager.beginDelayedTransition(
                binding.nestedLayout,
                AutoTransition().apply { setOrdering(0) }
            )
            ConstraintSet().let { constraintSet ->
                constraintSet.clone(binding.publicKeyLayout)
                constraintSet.setVisibility(binding.sshPublicKeyValueLong.id, View.GONE)
                constraintSet.setVisibility(binding.sshPublicKeyValue.id, View.VISIBLE)
                constraintSet.applyTo(binding.publicKeyLayout)
            }
            with(binding.sshPublicKeyValue) {
                setTextIsSelectable(false)
                ellipsize = TextUtils.TruncateAt.END
                typeface = monospaceTypeface
            }
        }
    }

    /**
     * Builds a fresh popup anchored on the options button each time; which toggle item appears
     * depends on the current layout, not on a stored flag.
     */
    override fun showKeyInfo() {
        launchWhenStarted {
            with(
                PopupMenu(
                    requireContext(),
                    binding.publicKeyOptions,
                    Gravity.TOP or Gravity.END
                )
            ) {
                menuInflater.inflate(
                    R.menu.keychain_public_key_context_menu,
                    this.menu
                )
                // For example, after showKeyTypeInfo the short view is visible, so isExpanded is
                // true and only reveal is offered, calling presenter.onKeyRefreshed(); after
                // refreshKey only conceal is offered.
                val isExpanded = binding.sshPublicKeyValue.isVisible
                this.menu.findItem(R.id.reveal).isVisible = isExpanded
                this.menu.findItem(R.id.conceal).isVisible = isExpanded.not()
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.conceal -> presenter.onKeyTypeChanged()
                        R.id.reveal -> presenter.onKeyRefreshed()
                    }
                    // Returning true marks every click as handled, including items that no branch
                    // matches.
                    true
                }
                show()
            }
        }
    }

    /**
     * The showable flag goes to the dialog; a finished dialog reports through
     * KeyPickerDialogListener, and cancelling it does nothing here.
     */
    override fun showPassphrasePrompt(status: String, showable: Boolean) {
        launchWhenStarted {
            PublicKeyDialog(showable).showDialog(
                requireActivity(),
                status,
                KeyPickerDialogListener(this@SshKeyEditorScreen)
            )
        }
    }

    /**
     * Opens the save-document flow with identifier as the file name stem, so "work" is offered as
     * "work.pub"; the chosen Uri comes back through chooseFileLauncher to
     * presenter.onPublicKeyFileSelected.
     */
    override fun sharePublicKey(identifier: String, data: String) {
        launchWhenStarted {
            createDocument(
                identifier
            )
        }
    }

    /**
     * Sends Action.Key filled with vaultKeyId; openDuplicateKey sends the same action type filled
     * with keyId instead.
     */
    override fun openVaultMenu(key: VaultKeyId) {
        launchWhenStarted {
            viewModel.sendFragmentAction(
                SshKeyEditorScreenViewModel.Action.Key(vaultKeyId = key)
            )
        }
    }

    /**
     * Refreshes only the sheet stored by the last openVaultPicker.
     */
    override fun showVaultChanged() {
        launchWhenStarted {
            vaultSelectorBottomSheet?.updateVaultList()
        }
    }

    /**
     * Does nothing when no view in the activity has focus.
     */
    fun hideKeyboard() {
        launchWhenStarted {
            val currentFocus = requireActivity().currentFocus
            if (currentFocus != null) {
                KeyboardUtils.hideKeyboard(activity, currentFocus)
                currentFocus.clearFocus()
            }
        }
    }

    /**
     * Expands the certificate panel: the certificate text and its read-only label become visible
     * with the shared delayed transition, and the text becomes selectable; openKeyGenerator hides
     * the same two views.
     */
    override fun openLearnMore() {
        launchWhenStarted {
            TransitionManager.beginDelayedTransition(
                binding.nestedLayout,
                AutoTransition().apply { setOrdering(0) }
            )
            ConstraintSet().let { constraintSet ->
                constraintSet.clone(binding.sshCertificatePanel)
                constraintSet.setVisibility(binding.certificateMaterial.id, View.VISIBLE)
                constraintSet.setVisibility(binding.certificateLabelReadonly.id, View.VISIBLE)
                constraintSet.applyTo(binding.sshCertificatePanel)
            }
            with(binding.certificateMaterial) {
                setTextIsSelectable(true)
                typeface = monospaceTypeface
            }
        }
    }

    /**
     * The time value is only passed on to the view model as Action.Time.
     */
    override fun closeWithResult(time: Long) {
        launchWhenStarted {
            viewModel.sendFragmentAction(SshKeyEditorScreenViewModel.Action.Time(time))
        }
    }

    /**
     * showNoKeys and showPassphrase also set passphraseLayout visibility, so the last of these
     * calls decides it.
     */
    override fun setPassphraseRequired(isVisible: Boolean) {
        launchWhenStarted {
            binding.passphraseLayout.isVisible = isVisible
        }
    }

    /**
     * Returning false leaves long clicks on attached hosts unconsumed.
     */
    override fun onItemLongClick(id: Int, accessGroup: OnCheckedChangeListener?): Boolean = false

    override fun setKeySectionVisible(saveEnabled: Boolean) {
        launchWhenStarted {
            binding.sshKeyPanel.isVisible = saveEnabled
        }
    }

    override fun showSelectedVault(id: VaultKeyId) {
        launchWhenStarted {
            binding.vaultSelector.setSelectedVaultKeyId(id)
        }
    }

    fun showPublicKeySaved() {
        launchWhenStarted {
            SnackbarHelper.makePrimaryFromResource(
                requireContext(),
                binding.root,
                R.string.public_key_saved_to_file_successfully,
                -1
            ).show()
        }
    }

    override fun lockVault(id: VaultKeyId) {
        launchWhenStarted {
            binding.vaultSelector.setSelectedVaultKeyIdOrNull(id)
        }
    }

    /**
     * Puts the incorrect-passphrase error on the input and returns the validate button from its
     * progress state to default, ending the cycle started by showPassphraseCheckProgress.
     */
    override fun showWrongPassphrase() {
        launchWhenStarted {
            with(binding) {
                layoutEditPassphrase.error =
                    getString(R.string.ssh_key_incorrect_passphrase_error)
                validatePassphraseButton.setDefaultButtonState()
            }
        }
    }

    override fun setCertificateVisible(isFilterEnabled: Boolean) {
        launchWhenStarted {
            binding.sshCertificatePanel.isVisible = isFilterEnabled
        }
    }

    /**
     * A null or empty result hides the row; see updatePrivateKey.
     */
    override fun showFingerprint(result: String?) {
        launchWhenStarted {
            updatePrivateKey(
                result
            )
        }
    }

    override fun showEmptyKeyError() {
        launchWhenStarted {
            DialogContext(requireContext())
                .setTitle(R.string.private_key_is_not_attached_error_dialog_title)
                .setMessage(R.string.private_key_is_not_attached_error_dialog_message)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    /**
     * Clears any earlier error before the button switches to its indeterminate state, so a retry
     * does not keep showing the old message.
     */
    override fun showPassphraseCheckProgress() {
        launchWhenStarted {
            with(binding) {
                layoutEditPassphrase.error = null
                validatePassphraseButton.setIndeterminateButtonState()
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row; an empty list leaves the attached list empty.
     */
    override fun showKeyUsages(keyList: List<HostContainer>) {
        launchWhenStarted {
            adapter.items.clear()
            adapter.items.addAll(keyList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The sheet's first action pastes a certificate and its second starts an import, both through
     * ItemActionsBottomSheetListener.
     */
    override fun openAddCertificateOptions() {
        launchWhenStarted {
            val bottomSheetFragment = ItemActionsFragment()
            bottomSheetFragment.show(
                parentFragmentManager,
                "AddSshCertificateModalActionBottomSheet"
            )
            bottomSheetFragment.setListener(
                ItemActionsBottomSheetListener(
                    sheet = bottomSheetFragment,
                    screen = this@SshKeyEditorScreen
                )
            )
        }
    }

    override fun setAddPrivateKeyVisible(isRefreshing: Boolean) {
        launchWhenStarted {
            binding.addPrivateKeyButton.isVisible = isRefreshing
        }
    }

    /**
     * The same text goes into the long and the short view, so whichever one the layout shows is
     * current; an empty string hides the public key block and the export button, and since
     * setExportEnabled writes the same two visibilities, the later call wins.
     */
    override fun showPublicKey(keyTitle: String) {
        launchWhenStarted {
            with(binding) {
                sshPublicKeyValueLong.setText(keyTitle)
                sshPublicKeyValue.setText(keyTitle)
                publicKeyLayout.isVisible = keyTitle.isNotEmpty()
                exportPublicKeyButton.isVisible = keyTitle.isNotEmpty()
            }
        }
    }

    /**
     * Asks for any openable file through a system chooser; the picked file comes back via
     * importSshKeyLauncher to presenter.onKeyFileSelected.
     */
    override fun openKeyFilePicker() {
        launchWhenStarted {
            val title = getString(R.string.select_file)
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                this.type = "*/*".lowercase(Locale.getDefault())
                this.addCategory(Intent.CATEGORY_OPENABLE)
            }
            val chooserIntent = Intent.createChooser(intent, title)
            importSshKeyLauncher?.launch(chooserIntent)
        }
    }

    /**
     * Removing the transformation shows the read-only passphrase as plain text; hideEmptyState
     * masks it again, and showKeyActions reads this state to choose between reveal and conceal.
     */
    fun showKeyChooser() {
        launchWhenStarted {
            binding.passphraseReadonlyValue.transformationMethod = null
        }
    }

    /**
     * Sends the existing key's database id to the view model as Action.Key.
     */
    override fun openDuplicateKey(model: SshKeyDBModel) {
        launchWhenStarted {
            viewModel.sendFragmentAction(
                SshKeyEditorScreenViewModel.Action.Key(keyId = model.idInDatabase)
            )
        }
    }

    /**
     * Opens a plain-text share chooser carrying shareLink as the message text.
     */
    override fun openPublicKeyExport(shareLink: String) {
        launchWhenStarted {
            shareKeyByEmail(
                shareLink
            )
        }
    }

    override fun setKeyUsagesVisible(isMultiSelect: Boolean) {
        launchWhenStarted {
            binding.attachedToPanel.isVisible = isMultiSelect
        }
    }

    /**
     * Shows the private key text and its divider in privateKeyItemLayout with the shared delayed
     * transition; showKeyTypeChooser hides both.
     */
    override fun showTags() {
        launchWhenStarted {
            TransitionManager.beginDelayedTransition(
                binding.nestedLayout,
                AutoTransition().apply { setOrdering(0) }
            )
            ConstraintSet().let { constraintSet ->
                constraintSet.clone(binding.privateKeyItemLayout)
                constraintSet.setVisibility(binding.privateKeyMaterial.id, View.VISIBLE)
                constraintSet.setVisibility(binding.privateKeyDivider.id, View.VISIBLE)
                constraintSet.applyTo(binding.privateKeyItemLayout)
            }
        }
    }

    /**
     * Switches the public key to its full form: long view shown, short view gone, and both views
     * made selectable in the monospace font.
     */
    override fun refreshKey() {
        launchWhenStarted {
            TransitionManager.beginDelayedTransition(
                binding.nestedLayout,
                AutoTransition().apply { setOrdering(0) }
            )
            ConstraintSet().let { constraintSet ->
                constraintSet.clone(binding.publicKeyLayout)
                constraintSet.setVisibility(binding.sshPublicKeyValueLong.id, View.VISIBLE)
                constraintSet.setVisibility(binding.sshPublicKeyValue.id, View.GONE)
                constraintSet.applyTo(binding.publicKeyLayout)
            }
            with(binding.sshPublicKeyValueLong) {
                setTextIsSelectable(true)
                typeface = monospaceTypeface
            }
            with(binding.sshPublicKeyValue) {
                setTextIsSelectable(true)
                typeface = monospaceTypeface
            }
        }
    }

    /**
     * Expands or collapses the attached-host list and turns addCertificateHorizontalFlow by 180
     * degrees while expanded, back to 0 when collapsed; ChangeTransform is added so the rotation
     * animates with the visibility change.
     */
    fun setShareEnabled(isShareEnabled: Boolean) {
        launchWhenStarted {
            val animation: TransitionSet = AutoTransition()
            animation.setOrdering(0)
            animation.setInterpolator(AccelerateDecelerateInterpolator())
            animation.addTransition(ChangeTransform())
            // The pivot is the view's centre from its current size with integer division, so a
            // width of 47 gives pivotX 23.0; a view not yet laid out has size 0 and pivots at its
            // top-left corner.
            binding.addCertificateHorizontalFlow.pivotX =
                (binding.addCertificateHorizontalFlow.width / 2).toFloat()
            binding.addCertificateHorizontalFlow.pivotY =
                (binding.addCertificateHorizontalFlow.height / 2).toFloat()
            TransitionManager.beginDelayedTransition(binding.nestedLayout, animation)
            ConstraintSet().let {
                it.clone(binding.attachedToPanel)
                it.setVisibility(
                    binding.attachedList.id,
                    if (isShareEnabled) View.VISIBLE else View.GONE
                )
                it.setRotation(binding.addCertificateHorizontalFlow.id, if (isShareEnabled) 180f else 0f)
                it.applyTo(binding.attachedToPanel)
            }
        }
    }

    override fun showKeyType(type: String) {
        launchWhenStarted {
            binding.privateKeyItemTitle.setText(type)
        }
    }

    /**
     * Applying PasswordTransformationMethod masks the read-only passphrase, after which
     * showKeyActions offers reveal.
     */
    fun hideEmptyState() {
        launchWhenStarted {
            binding.passphraseReadonlyValue.transformationMethod = PasswordTransformationMethod()
        }
    }

    /**
     * True shows the processing dialog and false dismisses it; repeating the current state does
     * nothing.
     */
    fun setHasKeys(hasKeys: Boolean) {
        launchWhenStarted {
            updateProgressDialog(
                hasKeys
            )
        }
    }

    /** The progress dialog, while a picked key or certificate file is read. */
    override fun setDeleteAllEnabled(enabled: Boolean) = setHasKeys(enabled)

    /**
     * Passing this as listener routes the selector's action button to
     * onVaultSelectorActionClicked.
     */
    override fun setupVaultSelector(show: Boolean, vaults: List<VaultKeyDbModel>) {
        launchWhenStarted {
            binding.vaultSelector.isVisible = show
            binding.vaultSelector.setVaults(vaults, this@SshKeyEditorScreen)
        }
    }

    /**
     * Builds the certificate menu from the private key menu resource; delete and replace appear
     * only when isEditEnabled is true.
     */
    override fun showCertificateActions(isEditEnabled: Boolean) {
        launchWhenStarted {
            with(
                PopupMenu(
                    requireContext(),
                    binding.certificateOptions,
                    Gravity.TOP or Gravity.END
                )
            ) {
                menuInflater.inflate(
                    R.menu.keychain_private_key_context_menu,
                    this.menu
                )
                // Reveal is offered while the certificate text is hidden and calls
                // presenter.onLearnMoreClicked(); conceal is offered while it is shown and calls
                // presenter.onNewKeyRequested().
                val isExpanded = binding.certificateMaterial.isVisible
                this.menu.findItem(R.id.reveal).isVisible = isExpanded.not()
                this.menu.findItem(R.id.conceal).isVisible = isExpanded
                this.menu.findItem(R.id.delete).isVisible = isEditEnabled
                this.menu.findItem(R.id.replace).isVisible = isEditEnabled
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.conceal -> presenter.onNewKeyRequested()
                        R.id.copy -> presenter.onCertificateCopied()
                        R.id.delete -> presenter.onRemoveCertificateClicked()
                        R.id.replace -> presenter.onAddCertificateOptionsClicked()
                        R.id.reveal -> presenter.onLearnMoreClicked()
                    }
                    true
                }
                show()
            }
        }
    }

    override fun setAddCertificateVisible(isEnabled: Boolean) {
        launchWhenStarted {
            binding.addCertificateButton.isVisible = isEnabled
        }
    }

    override fun showKeyAlgorithm(sshKeyType: SshKeyType) {
        launchWhenStarted {
            setScreenTitle(
                sshKeyType
            )
        }
    }

    override fun onVaultSelectorActionClicked() {
        launchWhenStarted {
            presenter.onVaultPickerClicked()
        }
    }

    /**
     * Item visibility follows the read-only passphrase's masking rather than a stored flag, and
     * delete appears only when canDelete is true.
     */
    override fun showKeyActions(canDelete: Boolean) {
        launchWhenStarted {
            with(
                PopupMenu(
                    requireContext(),
                    binding.passphraseReadonlyOptions,
                    Gravity.TOP or Gravity.END
                )
            ) {
                menuInflater.inflate(
                    R.menu.keychain_passphrase_context_menu,
                    this.menu
                )
                // For example, after hideEmptyState the transformation is a
                // PasswordTransformationMethod, so isConcealed is true and only reveal is listed.
                val isConcealed =
                    binding.passphraseReadonlyValue.transformationMethod is PasswordTransformationMethod
                this.menu.findItem(R.id.reveal).isVisible = isConcealed
                this.menu.findItem(R.id.conceal).isVisible = isConcealed.not()
                this.menu.findItem(R.id.delete).isVisible = canDelete
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.conceal -> presenter.onHidePassphraseClicked()
                        // Delete clears the passphrase by reporting an empty string to the
                        // presenter; no field is changed here.
                        R.id.delete -> presenter.passphraseChanged("")
                        R.id.reveal -> presenter.onShowPassphraseClicked()
                    }
                    true
                }
                show()
            }
        }
    }

    /**
     * Sets the export button and the public key block together; showPublicKey also sets both from
     * whether its text is empty.
     */
    fun setExportEnabled(exportEnabled: Boolean) {
        launchWhenStarted {
            with(binding) {
                exportPublicKeyButton.isVisible = exportEnabled
                publicKeyLayout.isVisible = exportEnabled
            }
        }
    }

    override fun onItemOpen(position: Int, entity: OnCheckedChangeListener?) {
        // no-op
    }

    /**
     * The only callback here that goes through launchWhenCreated instead of launchWhenStarted.
     */
    override fun onVaultSelected(calteToData: AuthType) {
        launchWhenCreated {
            presenter.onVaultSelected(calteToData)
        }
    }

    /**
     * Its actions go to DeleteKeyBottomSheetActions, where the first pastes a key, the third
     * imports one and the second does nothing.
     */
    override fun openAddKeyOptions() {
        launchWhenStarted {
            val bottomSheetFragment = KeyActionsFragment(true)
            bottomSheetFragment.show(
                parentFragmentManager,
                "AddSshKeyModalActionBottomSheet"
            )
            bottomSheetFragment.setListener(
                DeleteKeyBottomSheetActions(
                    sheet = bottomSheetFragment,
                    screen = this@SshKeyEditorScreen
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this._binding = EditSshKeyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment lives on; any
        // binding read afterwards throws until the next onCreateView.
        this._binding = null
    }

    override fun onDetach() {
        // Unregisters with the same uniqueId as onAttach, also on phones where nothing was
        // registered, and does so before super.onDetach().
        ViewModelProvider(requireActivity())[DirtyCheckViewModel::class.java]
            .unregisterDirtyCheck(viewModel.uniqueId)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ComposeLayoutHelper.setupNestedLayout(binding.nestedLayout, arguments)
    }

    /**
     * Forwards the identifier to the view model as Action.Certificate; no dialog is shown from
     * this fragment.
     */
    override fun showInvalidCertificateError(identifier: String) {
        launchWhenStarted {
            viewModel.sendFragmentAction(
                SshKeyEditorScreenViewModel.Action.Certificate(identifier)
            )
        }
    }

    fun onHostsGroupReleased() {
        launchWhenStarted {
        }
    }

    override fun onItemLongClickAt(
        id: Int,
        position: Point?,
        button: OnCheckedChangeListener?
    ): Boolean = false

    /**
     * Switches the passphrase area to read-only: the validate button gets its complete state, the
     * input row hides and the given text appears in the read-only row.
     */
    override fun showPassphrase(passphraseTitle: String) {
        launchWhenStarted {
            with(binding) {
                validatePassphraseButton.setCompleteButtonState(false)
                passphraseLayout.isVisible = false
                passphraseReadonlyValue.setText(passphraseTitle)
                passphraseReadonlyLayout.isVisible = true
            }
        }
    }

    /**
     * Only updates the save button state held by the view model.
     */
    override fun setVaultActionsEnabled(isEnabled: Boolean) {
        launchWhenStarted {
            viewModel.updateSaveButton(isEnabled)
        }
    }

    override fun setPublicKeyAvailable(isVisible: Boolean) {
        launchWhenStarted {
            viewModel.updateHasPublicKey(isVisible)
        }
    }

    /**
     * Collapses the certificate panel by removing the certificate text and its read-only label
     * from layout; openLearnMore restores them.
     */
    override fun openKeyGenerator() {
        launchWhenStarted {
            TransitionManager.beginDelayedTransition(
                binding.nestedLayout,
                AutoTransition().apply { setOrdering(0) }
            )
            ConstraintSet().let { constraintSet ->
                constraintSet.clone(binding.sshCertificatePanel)
                constraintSet.setVisibility(binding.certificateMaterial.id, View.GONE)
                constraintSet.setVisibility(binding.certificateLabelReadonly.id, View.GONE)
                constraintSet.applyTo(binding.sshCertificatePanel)
            }
        }
    }

    /**
     * Wires every view listener and applies the mode: when isSyncing is false, the private key
     * options and validate button are hidden and the title and passphrase inputs are disabled with
     * TYPE_NULL, while their listeners are still attached.
     */
    override fun setEditable(isSyncing: Boolean) {
        launchWhenStarted {
            // The view model's edit flag is updated before any view setup runs.
            viewModel.updateCanEdit(isSyncing)
            setupPublicKeyViews()
            setupPrivateKeySection(isSyncing)
            setupCertificateOptions()
            setupAddCertificateButton()
            setupAddPrivateKeyButton()
            setupPassphraseAccessibility()
            setupPassphraseReadonlyOptions()
            setupValidateButton(isSyncing)
            setupExportButton()
            setupTitleInput(isSyncing)
            setupAttachedList()
            // addTextChangedListener appends, so each further setEditable call adds one more
            // watcher to the title field and, in setupPassphraseFocus, to the passphrase field.
            setupTitleWatcher()
            setupPassphraseFocus(isSyncing)
        }
    }

    /**
     * Closing is requested by sending Action.Sync to the view model; navigateUp takes the same
     * route.
     */
    override fun closeEditor() {
        launchWhenStarted {
            viewModel.sendFragmentAction(SshKeyEditorScreenViewModel.Action.Sync)
        }
    }

    /**
     * Once setupTitleWatcher has run, this setText is also reported back through
     * presenter.onEditKeyNameChanged.
     */
    override fun showLabel(path: String) {
        launchWhenStarted {
            binding.editForTitleOfPublicKey.setText(path)
        }
    }

    override fun showPublicKeyError() {
        launchWhenStarted {
            DialogContext(requireContext())
                .setMessage(R.string.unable_to_share_public_key_of_unknown_key_format)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    /**
     * Hides the private key text and its divider; showTags shows them again.
     */
    override fun showKeyTypeChooser() {
        launchWhenStarted {
            TransitionManager.beginDelayedTransition(
                binding.nestedLayout,
                AutoTransition().apply { setOrdering(0) }
            )
            ConstraintSet().let { constraintSet ->
                constraintSet.clone(binding.privateKeyItemLayout)
                constraintSet.setVisibility(binding.privateKeyMaterial.id, View.GONE)
                constraintSet.setVisibility(binding.privateKeyDivider.id, View.GONE)
                constraintSet.applyTo(binding.privateKeyItemLayout)
            }
        }
    }

    /**
     * Only changes the view model's more-button state.
     */
    override fun setDeleteVisible(isVisible: Boolean) {
        launchWhenStarted {
            viewModel.updateMoreButton(isVisible)
        }
    }

    /**
     * Opens SshKeyShareFragment, whose five actions are mapped in ShareKeyBottomSheetActions.
     */
    override fun showExportToHostScreen(isChecked: Boolean, identifier: String, id: VaultKeyId) {
        launchWhenStarted {
            showShareKeyBottomSheet(
                isChecked,
                identifier,
                id
            )
        }
    }

    override fun openHelp() {
        // no-op
    }

    /**
     * Same chooser as openKeyFilePicker, but the result comes back through
     * importCertificateLauncher to presenter.onCertificateFileSelected.
     */
    override fun openCertificateFilePicker() {
        launchWhenStarted {
            val title = getString(R.string.select_file)
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                this.type = "*/*".lowercase(Locale.getDefault())
                this.addCategory(Intent.CATEGORY_OPENABLE)
            }
            val chooserIntent = Intent.createChooser(intent, title)
            importCertificateLauncher?.launch(chooserIntent)
        }
    }

    /**
     * Same flow as showDeleteConfirmation, built with the warning variant of the dialog.
     */
    override fun showDeleteWithUsagesConfirmation() {
        launchWhenStarted {
            AlertDialogBuilder(DialogContext(requireActivity()))
                .createWarning()
                .setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    presenter.onDeleteConfirmed()
                }
                .setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Starts the team vault flow at its onboarding destination with the keys and funnel id; only
     * the result code comes back, through calteToLauncher to presenter.onEditorResult.
     */
    override fun openShareToVault(
        keys: List<TypedEntityIdentifier>,
        analyticsFunnelId: String
    ) {
        launchWhenStarted {
            NavigationPopUpWhenLargeActivity.startForResult(
                calteToLauncher,
                requireActivity(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamCalteTo(
                    NavigationPopUpWhenLargeActivity.SetupTeamCalteToStartDestination.Onboarding(
                        keys,
                        analyticsFunnelId
                    )
                )
            )
        }
    }

    /**
     * updateCertificateTime treats nTotalKeys as the certificate expiry in epoch seconds; null
     * hides the expiry label.
     */
    override fun showCertificateExpiration(nTotalKeys: Long?) {
        launchWhenStarted {
            updateCertificateTime(
                nTotalKeys
            )
        }
    }

    /**
     * Shows the private key popup anchored on privateKeyOptions: conceal, copy and reveal reach
     * the presenter, while replace and delete are always hidden.
     */
    override fun showRemovePrivateKeyConfirmation() {
        launchWhenStarted {
            with(
                PopupMenu(
                    requireContext(),
                    binding.privateKeyOptions,
                    Gravity.TOP or Gravity.END
                )
            ) {
                menuInflater.inflate(
                    R.menu.keychain_private_key_context_menu,
                    this.menu
                )
                // Reveal is listed while the private key text is hidden and calls
                // presenter.onTagsChanged(); conceal is listed while it is shown and calls
                // presenter.onKeyTypeChoice().
                val isExpanded = binding.privateKeyMaterial.isVisible
                this.menu.findItem(R.id.reveal).isVisible = isExpanded.not()
                this.menu.findItem(R.id.conceal).isVisible = isExpanded
                this.menu.findItem(R.id.replace).isVisible = false
                this.menu.findItem(R.id.delete).isVisible = false
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.conceal -> presenter.onKeyTypeChoice()
                        R.id.copy -> presenter.onKeyCopied()
                        R.id.reveal -> presenter.onTagsChanged()
                    }
                    true
                }
                show()
            }
        }
    }

    /**
     * Shares setScreenTitle with showKeyAlgorithm, so both produce the same title for a given
     * type.
     */
    override fun initKeyAlgorithm(sshKeyType: SshKeyType) {
        launchWhenStarted {
            setScreenTitle(
                sshKeyType
            )
        }
    }

    override fun showPublicKeyExportError() {
        launchWhenStarted {
            SnackbarHelper.makeErrorFromResource(
                requireContext(),
                binding.root,
                R.string.public_key_save_to_file_failed,
                -1
            ).show()
        }
    }

    /**
     * Reads navArgs, so arguments must be present when Moxy first asks for the presenter;
     * isFromKeyPicker and currentVaultKeyId fall back to false and VaultKeyId.empty().
     */
    private fun createPresenter(): EditSshKeyPresenter =
        EditSshKeyPresenter(
            navArgs.sshKeyData,
            isFromKeyPicker,
            currentVaultKeyId,
            navArgs.funnelId
        )

    /**
     * Looks up a shared instance instead of using a ViewModelProvider; if none exists, error()
     * throws IllegalStateException.
     */
    private fun createViewModel(): SshKeyEditorScreenViewModel =
        SshKeyEditorScreenViewModel.getInstance()
            ?: error("View model is not initialized")

    private fun createProgressDialog(): AlertDialog =
        ProcessingDialogBuilder(requireContext()).create()

    /**
     * A tap on the public key block calls presenter.onPublicKeyLongClicked(), and the round
     * options button calls presenter.onKeyInfoClicked().
     */
    private fun setupPublicKeyViews() {
        binding.publicKeyLayout.setRoundedOutline(
            resources.getDimension(R.dimen.materialButtonCornerRadius)
        )
        binding.publicKeyLayout.setOnClickListener {
            presenter.onPublicKeyLongClicked()
        }
        binding.publicKeyOptions.setOvalOutline()
        binding.publicKeyOptions.setOnClickListener {
            presenter.onKeyInfoClicked()
        }
    }

    private fun setupTitleWatcher() {
        binding.editForTitleOfPublicKey.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // orEmpty turns a null Editable into an empty name, so the presenter always
                // receives a non-null string.
                presenter.onEditKeyNameChanged(s?.toString().orEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * In read-only mode the private key options button is hidden and gets no click listener.
     */
    private fun setupPrivateKeySection(isSyncing: Boolean) {
        if (isSyncing) {
            binding.privateKeyOptions.setOvalOutline()
            binding.privateKeyOptions.setOnClickListener {
                presenter.onKeyRemoved()
            }
        } else {
            binding.privateKeyOptions.isVisible = false
        }
    }

    private fun setupCertificateOptions() {
        binding.certificateOptions.setOvalOutline()
        binding.certificateOptions.setOnClickListener {
            presenter.onCertificateActionsClicked()
        }
    }

    private fun setupAddCertificateButton() {
        binding.addCertificateButton.setOnClickListener {
            presenter.onAddCertificateClicked()
        }
        binding.addCertificateButton.setRoundedOutline(
            resources.getDimension(R.dimen.materialButtonCornerRadius)
        )
    }

    private fun setupAddPrivateKeyButton() {
        binding.addPrivateKeyButton.setOnClickListener {
            presenter.onAddKeyOptionsClicked()
        }
    }

    /**
     * Installs KeyAccessibilityDelegate on the passphrase input; see that class for what it skips.
     */
    private fun setupPassphraseAccessibility() {
        binding.editForPassphrase.accessibilityDelegate = KeyAccessibilityDelegate()
    }

    private fun setupPassphraseReadonlyOptions() {
        binding.passphraseReadonlyOptions.setOvalOutline()
        binding.passphraseReadonlyOptions.setOnClickListener {
            presenter.onKeyActionsClicked()
        }
    }

    /**
     * The click listener is set in both modes, even when the button is hidden.
     */
    private fun setupValidateButton(isSyncing: Boolean) {
        if (isSyncing.not()) {
            binding.validatePassphraseButton.isVisible = false
        }
        binding.validatePassphraseButton.setOnClickListener {
            presenter.onCheckPassphraseClicked()
        }
    }

    private fun setupExportButton() {
        binding.exportPublicKeyButton.setOnClickListener {
            presenter.onExportToHostButtonClicked()
        }
    }

    /**
     * Read-only mode disables the title layout and sets TYPE_NULL so no keyboard input reaches the
     * field.
     */
    private fun setupTitleInput(isSyncing: Boolean) {
        if (isSyncing.not()) {
            binding.inputLayoutForTitleOfPublicKey.isEnabled = false
            binding.editForTitleOfPublicKey.inputType = InputType.TYPE_NULL
        }
        // With the expanded hint off, the hint stays collapsed above the field and the placeholder
        // from showLabelHint can show while the field is empty.
        binding.inputLayoutForTitleOfPublicKey.isExpandedHintEnabled = false
    }

    private fun setupAttachedList() {
        binding.attachedList.adapter = adapter
        binding.attachedList.layoutManager = LinearLayoutManager(requireContext())
        AttachedListHelper().setup(requireActivity(), binding.attachedList)
        // The panel toggles from the list's current visibility, so a tap on a hidden list expands
        // it and a tap on a shown list collapses it.
        binding.attachedToPanel.setOnClickListener {
            if (binding.attachedList.isVisible) {
                setShareEnabled(false)
            } else {
                setShareEnabled(true)
            }
        }
    }

    /**
     * In read-only mode the input is disabled and set to TYPE_NULL, yet the watcher and focus
     * listener are still added.
     */
    private fun setupPassphraseFocus(isSyncing: Boolean) {
        if (isSyncing.not()) {
            binding.editForPassphrase.isEnabled = false
            binding.editForPassphrase.inputType = InputType.TYPE_NULL
        }
        binding.editForPassphrase.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.passphraseChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The passphrase is shown in plain text only while the field is focused
        binding.editForPassphrase.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.editForPassphrase.transformationMethod = null
            } else {
                binding.editForPassphrase.transformationMethod = PasswordTransformationMethod()
            }
        }
    }

    /**
     * Loaded through ResourcesCompat on every read and needs a context, so it can only be read
     * while the fragment is attached.
     */
    private val monospaceTypeface: Typeface?
        get() = ResourcesCompat.getFont(
            requireContext(),
            R.font.ibm_plex_mono_regular
        )

    /**
     * Only the result code is passed on; the returned Intent is not read.
     */
    private fun onVaultResultReceived(result: ActivityResult) {
        presenter.onEditorResult(result.resultCode)
    }

    private val argumentsProvider = FragmentArgumentsProvider(fragment = this)

    /**
     * Throws IllegalStateException naming the fragment when arguments are null, instead of
     * returning null.
     */
    private class FragmentArgumentsProvider(private val fragment: Fragment) {
        fun getArguments(): Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    /**
     * The when has no else branch, so it must list every SshKeyType and a new type fails to
     * compile until mapped; six types get the generic edit title and two the FIDO2 title.
     */
    private fun setScreenTitle(keyType: SshKeyType) {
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
        viewModel.updateScreenTitle(getString(titleRes))
    }


    /**
     * Asks the system to create a plain-text document named "<title>.pub"; the result arrives in
     * handleChooseFileForSaveResult.
     */
    private fun createDocument(title: String) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            setTypeAndNormalize("text/plain")
            putExtra(Intent.EXTRA_TITLE, "$title.pub")
        }
        chooseFileLauncher?.launch(intent)
    }

    /**
     * The chooser title is the fixed text "Email:", while any app that accepts plain text can be
     * picked.
     */
    private fun shareKeyByEmail(text: String) {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(this, "Email:"))
        }
    }

    /**
     * The listener is attached to the sheet after it has been asked to show.
     */
    private fun showShareKeyBottomSheet(withView: Boolean, sshKeyName: String, keyId: VaultKeyId) {
        val sheet = SshKeyShareFragment(withView, sshKeyName, keyId)
        sheet.show(parentFragmentManager, "ShareSshKeyModalActionBottomSheet")
        sheet.setListener(ShareKeyBottomSheetActions(sheet, this))
    }

    /**
     * Null hides the expiry label; otherwise the value is formatted in the default time zone with
     * English month names and prefixed with "Exp: ".
     */
    private fun updateCertificateTime(certificateExpirationTime: Long?) {
        certificateExpirationTime?.let {
            val formatter = SimpleDateFormat("dd MMM yyy, HH:mm", Locale.ENGLISH)
            // Seconds become milliseconds for Date, so a value of 90 turns into 90000 ms.
            val expirationDate = formatter.format(Date(it * 1000L))
            binding.certificateItemTime.text = "Exp: $expirationDate"
        }
        binding.certificateItemTime.isVisible = certificateExpirationTime != null
    }

    /**
     * Non-empty text is shown and the row made visible; null or "" hides the row and leaves its
     * old text in place.
     */
    private fun updatePrivateKey(pemKeyText: String?) {
        if (!TextUtils.isEmpty(pemKeyText)) {
            binding.privateKeyItemTime.text = pemKeyText
            if(!binding.privateKeyItemTime.isVisible)
                binding.privateKeyItemTime.isVisible = true
        } else {
            binding.privateKeyItemTime.isVisible = false
        }
    }

    /**
     * Comparing with isShowing first makes show and dismiss idempotent, so repeated calls with the
     * same flag do nothing.
     */
    private fun updateProgressDialog(isShowing: Boolean) {
        if (isShowing == progressDialog.isShowing) return
        if (isShowing) {
            progressDialog.show()
        } else {
            progressDialog.dismiss()
        }
    }

    /**
     * collect suspends for as long as the calling coroutine lives; repeatOnLifecycle in onCreate
     * cancels and restarts it.
     */
    private suspend fun collectComposeActions() {
        viewModel.composeActions.collect { handleAction(it) }
    }

    /**
     * Each event maps to exactly one presenter call and only this table decides the target, for
     * example ShowErrorEvent carries its value to presenter.onKeyPasted and CloseScreenEvent ends
     * in presenter.onCertificateFlowCancelled().
     */
    private fun handleAction(it: SshKeyEditorScreenViewModel.ScreenEvent) {
        when (it) {
            SshKeyEditorScreenViewModel.ScreenEvent.SaveEvent -> presenter.onSaveClicked()
            is SshKeyEditorScreenViewModel.ScreenEvent.ShowErrorEvent -> presenter.onKeyPasted(it.value)
            SshKeyEditorScreenViewModel.ScreenEvent.LoadingEvent -> presenter.onKeyFlowCancelled()
            is SshKeyEditorScreenViewModel.ScreenEvent.ShowExportEvent -> presenter.onCertificatePasted(it.value)
            SshKeyEditorScreenViewModel.ScreenEvent.CloseScreenEvent -> presenter.onCertificateFlowCancelled()
            is SshKeyEditorScreenViewModel.ScreenEvent.ShowMessageEvent -> presenter.onAttachToHostClicked(it.value)
            SshKeyEditorScreenViewModel.ScreenEvent.ConfirmEvent -> presenter.onSharePublicKeyClicked()
            SshKeyEditorScreenViewModel.ScreenEvent.ExportEvent -> presenter.onExportToHostClicked()
            SshKeyEditorScreenViewModel.ScreenEvent.ShareEvent -> presenter.onExportToHostButtonClicked()
            SshKeyEditorScreenViewModel.ScreenEvent.CancelEvent -> presenter.onExportPublicKeyClicked()
            SshKeyEditorScreenViewModel.ScreenEvent.DismissEvent -> presenter.showVaultMenu()
            SshKeyEditorScreenViewModel.ScreenEvent.BackEvent -> presenter.onPublicKeyCopied()
            SshKeyEditorScreenViewModel.ScreenEvent.DeleteEvent -> presenter.onDeleteClicked()
        }
    }

    /**
     * Each action dismisses the sheet before calling the presenter: the first pastes a
     * certificate, the second imports one from a file.
     */
    class ItemActionsBottomSheetListener(private val sheet: ItemActionsFragment,
                                         private val screen: SshKeyEditorScreen
    ) : ItemActionsFragment.ItemActionListener {

        override fun onFirstAction() {
            sheet.dismiss()
            screen.presenter.pasteCertificate()
        }

        override fun onSecondAction() {
            sheet.dismiss()
            screen.presenter.onImportCertificateClicked()
        }
    }

    /**
     * Every action dismisses the share sheet first, then calls one presenter method.
     */
    class ShareKeyBottomSheetActions(private val sheet: SshKeyShareFragment,
                                     private val screen: SshKeyEditorScreen,
    ) : SshKeyShareFragment.ShareListener {
        override fun copy() {
            sheet.dismiss()
            screen.presenter.onPublicKeyCopied()
        }

        override fun save() {
            sheet.dismiss()
            screen.presenter.onSharePublicKeyClicked()
        }

        override fun attach() {
            sheet.dismiss()
            screen.presenter.showVaultMenu()
        }

        override fun export() {
            sheet.dismiss()
            // The stored key goes to the host selector, which opens the export to the picked host.
            screen.presenter.onDuplicateClicked()
        }

        override fun share() {
            sheet.dismiss()
            screen.presenter.onExportPublicKeyClicked()
        }
    }

    /**
     * Overrides onInitializeAccessibilityEvent without calling super, so events from the
     * passphrase input skip the default initialisation View would otherwise apply.
     */
    class KeyAccessibilityDelegate : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
            /* no-op */
        }
    }

    class DeleteKeyBottomSheetActions(private val sheet: KeyActionsFragment,
                                      private val screen: SshKeyEditorScreen,
    ) : KeyActionsFragment.KeyActionListener {
        override fun onFirstAction() {
            sheet.dismiss()
            screen.presenter.pasteKey()
        }

        /**
         * Unlike the other two actions, this one leaves the sheet open.
         */
        override fun onSecondAction() {
            //do nothing
        }

        override fun onThirdAction() {
            sheet.dismiss()
            screen.presenter.onImportKeyClicked()
        }
    }

    /**
     * A decrypted key, its optional name and the add-to-vault flag go straight to
     * presenter.onKeyDecrypted; cancelling is ignored.
     */
    class KeyPickerDialogListener(private val screen: SshKeyEditorScreen) : PublicKeyDialog.PublicKeyCallback {
        override fun onKeyReady(key: SshKey, name: String?, addToVault: Boolean) =
            screen.presenter.onKeyDecrypted(key, name, addToVault)

        override fun onCancel() = Unit
    }

    override fun navigateUp() = closeEditor()

    /** The share sheet opens through showExportToHostScreen. */
    override fun showExportOptions() = Unit

    /**
     * True removes the masking from the read-only passphrase through showKeyChooser; false
     * restores it through hideEmptyState.
     */
    override fun setPassphraseFieldVisible(visible: Boolean) = if (visible) showKeyChooser() else hideEmptyState()

    companion object
}
