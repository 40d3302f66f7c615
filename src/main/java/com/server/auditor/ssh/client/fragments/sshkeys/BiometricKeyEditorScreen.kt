/*
 * Edits one biometric SSH key through a Moxy view/presenter pair. The presenter calls the view
 * methods, and each one defers its binding work through launchWhenStarted. User input goes back to
 * the presenter from several places: title edits, popup menus, bottom sheets, picker results and
 * actions collected from the shared BiometricKeyEditorScreenViewModel. The binding exists only
 * between onCreateView and onDestroyView. The view model comes from a static getInstance and must
 * already exist. Both activity-result launchers are registered in onCreate. On tablet layouts,
 * onAttach also registers a dirty check keyed by the view model's uniqueId, and onDetach removes
 * it.
 */
package com.server.auditor.ssh.client.fragments.sshkeys

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ArcMotion
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.views.biometrickeys.BiometricKeysView
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.BiometricKeyEditorScreenViewModel
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.DirtyCheckViewModel
import com.server.auditor.ssh.client.presenters.biometrickeys.EditBiometricSshKeyPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import app.ui.binding.EditBiometricSshKeyBinding
import dialogs.AlertDialogBuilder
import dialogs.KeyDialogsBuilder
import app.utils.setOvalOutline
import app.utils.setRoundedOutline
import keychain.HostsAdapter
import keychain.ItemActionsFragment
import kotlinx.coroutines.launch
import lifecycle.launchWhenStarted
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import app.freetrial.HostColumnLayoutHelper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.graphics.Rect
import androidx.fragment.app.Fragment
import keychain.SshKeyShareFragment

/**
 * The fragment is also the HostsAndGroupsListener for the attached-hosts adapter, but it takes no
 * action on those row callbacks.
 */
class BiometricKeyEditorScreen : MvpAppCompatFragment(), BiometricKeysView, HostsAndGroupsListener {

    /**
     * This is created in onAttach with the fragment as lifecycle owner and removed in onDetach.
     * While active, a back press goes to presenter.showEmptyState and the default back handling
     * does not run.
     */
    private var backPressCallback: OnBackPressedCallback? = null

    /**
     * This is non-null only from onCreateView until onDestroyView. Outside that window, the
     * binding getter's checkNotNull throws IllegalStateException.
     */
    private var viewBinding: EditBiometricSshKeyBinding? = null
    private val binding: EditBiometricSshKeyBinding
        get() = checkNotNull(viewBinding)

    /**
     * Both launchers are assigned in onCreate, because the Activity Result API requires
     * registration before the fragment is started.
     */
    private var importLauncher: ActivityResultLauncher<Intent>? = null
    private var saveFileLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The first access calls createViewModel, which throws if no shared instance exists. onDetach
     * always reads this property, so the instance must exist by then.
     */
    private val viewModel by lazy { createViewModel() }
    /**
     * The navigation args supply sshKeyData and funnelId for the presenter and the stored label
     * for the tablet dirty check.
     */
    private val args by navArgs<BiometricKeyEditorScreenArgs>()

    /**
     * Moxy calls createPresenter when it needs an instance, so the navigation arguments must be
     * present by the first presenter access.
     */
    private val presenter by moxyPresenter {
        createPresenter()
    }

    /**
     * The backing list starts empty and showKeys replaces it whole. The trailing lambda sends
     * clicks to presenter.showKeyDetails.
     */
    private val containerAdapter = HostsAdapter(
        arrayListOf<Any>(),
        this
    ) { presenter.showKeyDetails() }

    /**
     * The dialog needs a context, so it is built on its first use in updateDialogVisibility and
     * must first be touched while the fragment is attached.
     */
    private val dialog by lazy { createDialog() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Because addCallback takes this fragment as its lifecycle owner, the callback is only
        // dispatched while the fragment is started.
        backPressCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.showEmptyState()
        }
        backPressCallback?.isEnabled = true
        // The dirty check is registered only for the tablet layout, but onDetach unregisters the
        // same uniqueId on every layout.
        if (SessionManager.getInstance().terminalSessionHelper.isTabletLayout.value) {
            // The screen is dirty when the title differs from the stored label
            ViewModelProvider(requireActivity()).get(DirtyCheckViewModel::class.java).registerDirtyCheck(viewModel.uniqueId) {
                // Example: a stored label "work" with title text "work" gives false, so the screen
                // is clean. A null sshKeyDBModel gives a null label, which never equals a String,
                // so the screen always counts as dirty.
                args.sshKeyData.sshKeyDBModel?.label != binding.keyTitleEdit.text.toString()
            }
        }
    }

    override fun onDetach() {
        // The check is unregistered before super.onDetach, while requireActivity still returns the
        // host activity.
        ViewModelProvider(requireActivity()).get(DirtyCheckViewModel::class.java)
            .unregisterDirtyCheck(viewModel.uniqueId)
        backPressCallback?.remove()
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An ACTION_GET_CONTENT result from showChangeMessage arrives in handleImportResult.
        importLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleImportResult
        )
        // An ACTION_CREATE_DOCUMENT result from exportPublicKey arrives in
        // handleSaveFileUriResult.
        saveFileLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleSaveFileUriResult
        )
        // Each time the fragment reaches STARTED, reading viewModel forces the lazy creation, so a
        // missing instance fails at start and not later inside a view callback.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.toString()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without the container, so its root gets no layout params from a
        // parent.
        viewBinding = EditBiometricSshKeyBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared so that the destroyed view tree is not held. Any binding access
        // after this throws until the next onCreateView.
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment's raw arguments bundle is passed to the nested layout setup.
        ComposeLayoutHelper.setupNestedLayout(binding.nestedLayout, arguments)
        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        observeComposeActions()
    }

    /**
     * This shows the full selectable public key and hides the ellipsized one. onKeysLoaded does
     * the reverse.
     */
    override fun dismissDialog() {
        launchWhenStarted {
            // The AutoTransition has a duration of 0, so the ConstraintSet change below lands at
            // once while still going through TransitionManager.
            TransitionManager.beginDelayedTransition(binding.nestedLayout, AutoTransition().apply { setDuration(0) })
            ConstraintSet().run {
                clone(binding.publicKeyLayout)
                setVisibility(binding.sshPublicKeyValueLong.id, View.VISIBLE)
                setVisibility(binding.sshPublicKeyValue.id, View.GONE)
                applyTo(binding.publicKeyLayout)
            }
        }
    }

    /**
     * setCancelEnabled writes the same attachedToPanel visibility, so the later of the two calls
     * decides it.
     */
    override fun setDeleteEnabled(deleteState: Boolean) {
        launchWhenStarted {
            binding.attachedToPanel.visibility = if (deleteState) View.VISIBLE else View.GONE
        }
    }

    /**
     * When true, this expands the attached-host list and turns the toggle 180 degrees. When false,
     * it collapses the list and resets the rotation to 0.
     */
    override fun setSelectAll(selectAll: Boolean) {
        launchWhenStarted {
            val transition = AutoTransition().apply {
                setDuration(0)
                setInterpolator(AccelerateDecelerateInterpolator())
                setPathMotion(ArcMotion())
            }

            binding.run {
                // The pivot is set to the view centre so the rotation spins in place. For example,
                // a 48x48 toggle pivots at 24,24.
                attachedToExpandToggle.pivotX = (attachedToExpandToggle.width / 2).toFloat()
                attachedToExpandToggle.pivotY = (attachedToExpandToggle.height / 2).toFloat()
            }

            TransitionManager.beginDelayedTransition(binding.nestedLayout, transition)

            // The clone copies attachedToPanel's current constraints, so only the visibility and
            // rotation set here change when applyTo writes them back.
            ConstraintSet().run {
                clone( binding.attachedToPanel )
                setVisibility(binding.attachedList.id, if( selectAll ) View.VISIBLE else View.GONE )
                setRotation(binding.attachedToExpandToggle.id, if(selectAll) 180f else 0f )
                applyTo( binding.attachedToPanel )
            }
        }
    }

    override fun setCancelEnabled(cancelState: Boolean) {
        launchWhenStarted {
            binding.attachedToPanel.visibility = if ( cancelState ) View.VISIBLE else View.GONE
        }
    }

    /**
     * A true state shows the SSH certificate panel and false removes it from layout.
     */
    override fun setBiometricEnabled(state: Boolean) {
        launchWhenStarted {
            binding.sshCertificatePanel.visibility = if (state) View.VISIBLE else View.GONE
        }
    }

    /**
     * This toggles only the add-certificate button.
     */
    override fun setPassphraseRequired(state: Boolean) {
        launchWhenStarted {
            binding.addCertificateButton.visibility = if (state) View.VISIBLE else View.GONE
        }
    }

    /**
     * This shows or hides the disclaimer group inside privateKeyItemLayout. toggleDisclaimer also
     * calls it with the inverted current state.
     */
    override fun setFingerprintEnabled(state: Boolean) {
        launchWhenStarted {
            TransitionManager.beginDelayedTransition(binding.nestedLayout, AutoTransition().apply { setDuration(0) })
            ConstraintSet().run {
                clone(binding.privateKeyItemLayout)
                setVisibility(binding.disclaimerGroup.id, if (state) View.VISIBLE else View.GONE)
                applyTo(binding.privateKeyItemLayout)
            }
        }
    }

    /**
     * Each time the selector is shown, its selection is reset to VaultKeyId.empty().
     */
    override fun setKeyVisible(state: Boolean) {
        launchWhenStarted {
            binding.vaultSelector.visibility = if (state) View.VISIBLE else View.GONE
            if (state) {
                binding.vaultSelector.setSelectedVaultKeyId(VaultKeyId.empty())
            }
        }
    }

    /**
     * A true state gives the icon the unknown-key background; false gives it the normal one.
     */
    override fun setLoading(state: Boolean) {
        launchWhenStarted {
            binding.privateKeyIcon.background = ContextCompat.getDrawable(
                    requireContext(),
                    if (state) R.drawable.private_key_editor_unknown_icon_background else R.drawable.private_key_editor_icon_background
            )
        }
    }

    /**
     * This sets only the vault selector's visibility from isVisible.
     */
    override fun showVaultKeyDialog(isVisible: Boolean, title: String, vaultKeyId: VaultKeyId) {
        launchWhenStarted {
            binding.vaultSelector.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Null entries are dropped and the list is replaced whole. For example, [a, null, b] gives two
     * rows, and notifyDataSetChanged redraws every row.
     */
    override fun showKeys(containers: MutableList<Any?>) {
        launchWhenStarted {
            containerAdapter.items.run {
                clear()
                addAll(containers.filterNotNull())
            }
            containerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * If setKeyTitle has already added its TextWatcher, this setText also reaches
     * presenter.setLabel.
     */
    override fun showPasswordDialog(title: String, publicKey: String) {
        launchWhenStarted {
            binding.keyTitleEdit.setText(title)
        }
    }

    override fun showKeyExported() {
        // do nothing
    }

    /**
     * Only the short ellipsized view gets the key. The long view keeps what bindPublicKey set.
     */
    override fun showKeyCopied(title: String, publicKey: String) {
        launchWhenStarted {
            binding.sshPublicKeyValue.text = publicKey
        }
    }

    /**
     * This reveals the certificate text and its divider, then makes the text selectable and
     * monospaced. showRetry hides both again.
     */
    override fun showKeyDeleted() {
        launchWhenStarted {
            TransitionManager.beginDelayedTransition(binding.nestedLayout, AutoTransition().apply { setDuration(0) })
            ConstraintSet().run {
                clone( binding.sshCertificatePanel )
                setVisibility(binding.certificateMaterial.id, View.VISIBLE)
                setVisibility(binding.certificateDivider.id, View.VISIBLE)
                applyTo(binding.sshCertificatePanel)
            }

            binding.certificateMaterial.run {
                setTextIsSelectable(true)
                typeface = loadMonoTypeface()
            }
        }
    }

    /**
     * This opens the system picker for any file type. The chosen result comes back through
     * importLauncher to handleImportResult.
     */
    override fun showChangeMessage() {
        launchWhenStarted {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*".lowercase(Locale.getDefault())
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            importLauncher?.launch(Intent.createChooser(intent, getString(R.string.select_file)))
        }
    }

    /**
     * The public key popup offers reveal while the short view is visible and conceal otherwise.
     * The listener returns true so the click counts as handled.
     */
    override fun hideKeyPrompt() {
        launchWhenStarted {
            val menu = PopupMenu(requireContext(), binding.publicKeyOptions, Gravity.TOP or Gravity.END).apply {

                menuInflater.inflate(R.menu.keychain_public_key_context_menu, this.menu)

                val publicKeyVisible = binding.sshPublicKeyValue.visibility == View.VISIBLE
                this.menu.findItem(R.id.reveal).isVisible = publicKeyVisible
                this.menu.findItem(R.id.conceal).isVisible = !publicKeyVisible
                setOnMenuItemClickListener { onPublicKeyMenuItem(it); true }
            }
            menu.show()
        }
    }

    /**
     * Despite the method's role, this puts the already-existed message on the title field as an
     * error.
     */
    override fun hideProgress() {
        launchWhenStarted {
            binding.keyTitleLayout.error = getString(R.string.create_biometric_keys_already_existed)
        }

    }

    /**
     * The action is sent to the shared view model, which the compose layer reads.
     */
    override fun hideKeyDialog() {
        launchWhenStarted {
            viewModel.sendFragmentAction(BiometricKeyEditorScreenViewModel.FragmentAction.HideKeyDialog)
        }
    }

    override fun navigateBack() {
        launchWhenStarted {
            viewModel.sendFragmentAction(BiometricKeyEditorScreenViewModel.FragmentAction.CloseScreen)
        }
    }

    /**
     * This bottom sheet offers paste or import of a certificate. Unlike ConfirmDialogListener,
     * these handlers do not dismiss the sheet themselves.
     */
    override fun showNoBiometry() {
        launchWhenStarted {
            val bottomSheet = ItemActionsFragment()
            bottomSheet.show(parentFragmentManager, "AddSshCertificateModalActionBottomSheet")
            bottomSheet.setListener(object : ItemActionsFragment.ItemActionListener {
                override fun onFirstAction() {
                    presenter.pasteCertificate()
                }

                override fun onSecondAction() {
                    presenter.importCertificate()
                }
            })
        }
    }

    /**
     * Both boolean host-list callbacks return false and onItemClick is empty, so this screen takes
     * no action on them.
     */
    override fun onItemClicked(
        checkMode: Int,
        containerListener: OnCheckedChangeListener?
    ): Boolean {
        return false
    }

    override fun onItemLongPress(checkMode: Int,
        location: Point?,
        containerListener: OnCheckedChangeListener?
    ): Boolean {
        return false
    }

    override fun onItemClick(checkMode: Int, containerListener: OnCheckedChangeListener?) {
        //do nothing
    }

    /**
     * A null id clears the title. Otherwise the numeric id is written as text, for example 42
     * becomes "42". The setKeyTitle watcher rule applies here too.
     */
    override fun selectKey(id: Long?) {
        launchWhenStarted {
            binding.keyTitleEdit.setText(id?.toString() ?: "")
        }
    }

    override fun showKeyName(certificate: String) {
        launchWhenStarted {
            binding.certificateMaterial.text = certificate
        }
    }

    /**
     * OK dismisses the dialog and then calls presenter.deleteKey. Cancel only dismisses.
     */
    override fun showEmptyKeys() {
        launchWhenStarted {
            KeyDialogsBuilder(MaterialAlertDialogBuilder(requireActivity()))
                .setupEmptyKeysDialog()
                .setPositiveButton(R.string.ok) { di, _ ->
                    di.dismiss()
                    presenter.deleteKey()
                }
                .setNegativeButton(R.string.cancel) { di, _ ->
                    di.dismiss()
                }
                .show()
        }
    }

    /**
     * The logic is the inverse of the public key popup: reveal shows while the certificate is
     * hidden. Replace is offered in both states.
     */
    override fun showKeyImported() {
        launchWhenStarted {
            val menu = PopupMenu(
                    requireContext(),
                    binding.certificateOptions,
                    Gravity.TOP or Gravity.END
            ).apply {
                menuInflater.inflate(R.menu.keychain_private_key_context_menu, this.menu)
                val isPrivateKeyVisible = binding.certificateMaterial.visibility == View.VISIBLE
                this.menu.findItem(R.id.reveal).isVisible = !isPrivateKeyVisible
                this.menu.findItem(R.id.conceal).isVisible = isPrivateKeyVisible
                this.menu.findItem(R.id.replace).isVisible = true
                setOnMenuItemClickListener { onPrivateKeyMenuItem(it); true }
            }
            menu.show()

        }
    }

    /**
     * This hides the certificate text and divider, which is the opposite of showKeyDeleted.
     */
    override fun showRetry() {
        launchWhenStarted {
            TransitionManager.beginDelayedTransition(binding.nestedLayout, AutoTransition().apply { setDuration(0) })
            ConstraintSet().run {
                clone( binding.sshCertificatePanel )
                setVisibility(binding.certificateMaterial.id, View.GONE)
                setVisibility(binding.certificateDivider.id, View.GONE)
                applyTo( binding.sshCertificatePanel )
            }
        }
    }

    override fun showError(certificate: String) {
        launchWhenStarted {
            viewModel.sendFragmentAction(BiometricKeyEditorScreenViewModel.FragmentAction.ShowError(certificate))
        }
    }

    /**
     * This binds the whole screen. setKeyTitle runs first so the initial alias is written before
     * its watcher is attached and is not sent to setLabel.
     */
    override fun showKeyDetailsDialog(alias: String, publicKey: String, dateTime: String) {
        launchWhenStarted {
            setKeyTitle(alias)
            bindGeneratedOn(dateTime)
            bindPublicKey(publicKey)
            setupCertificateButtons()
            setupRecyclerView()
        }

    }

    /**
     * This collapses the public key back to the short ellipsized view.
     */
    override fun onKeysLoaded() {
        launchWhenStarted {
            TransitionManager.beginDelayedTransition(binding.nestedLayout, AutoTransition().apply { setDuration(0) })
            ConstraintSet().run {
                clone( binding.publicKeyLayout )
                setVisibility(binding.sshPublicKeyValueLong.id, View.GONE)
                setVisibility(binding.sshPublicKeyValue.id, View.VISIBLE)
                applyTo( binding.publicKeyLayout )
            }
        }

    }

    /**
     * Only the database id crosses to the view model, not the whole model.
     */
    override fun showKeyDetails(sshKeyDBModel: SshKeyDBModel) {
        launchWhenStarted {
            viewModel.sendFragmentAction(BiometricKeyEditorScreenViewModel.FragmentAction.ShowKeyDetails(sshKeyDBModel.idInDatabase))
        }
    }

    /**
     * The id is wrapped in a fragment action for the compose layer.
     */
    override fun showKeyId(id: Long) {
        launchWhenStarted {
            viewModel.sendFragmentAction(BiometricKeyEditorScreenViewModel.FragmentAction.ShowKeyId(id))
        }
    }

    /**
     * OK dismisses and then calls presenter.deleteKey, the same as the empty-keys dialog. Cancel
     * only dismisses.
     */
    override fun showEncryptionError() {
        launchWhenStarted {
            KeyDialogsBuilder(MaterialAlertDialogBuilder(requireActivity()))
                .setupEncryptionErrorDialog()
                .setPositiveButton(R.string.ok) { di, _ ->
                    di.dismiss()
                    presenter.deleteKey()
                }
                .setNegativeButton(R.string.cancel) { di, _ ->
                    di.dismiss()
                }
                .show()
        }

    }

    override fun showKeyPrompt() {
        launchWhenStarted {
            binding.keyTitleLayout.error = getString(R.string.create_biometric_keys_required_field)
        }

    }

    /**
     * A null shared instance throws IllegalStateException with the given message.
     */
    private fun createViewModel(): BiometricKeyEditorScreenViewModel {
        return checkNotNull(
            BiometricKeyEditorScreenViewModel.getInstance()
        ) { "View model is not initialized" }
    }

    /**
     * Any result code, including a cancel, is passed to the presenter. The presenter decides what
     * counts as success.
     */
    private fun handleImportResult(result: ActivityResult) {
        lifecycleScope.launch {
            presenter.handleImportResult(result.resultCode, result.data)
        }
    }

    /**
     * Only RESULT_OK with a non-null data URI reaches presenter.importFromFile. Cancelled or empty
     * results are ignored.
     */
    private fun handleSaveFileUriResult(result: ActivityResult?) {
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                presenter.importFromFile(uri)
            }
        }
    }

    /**
     * A panel click is forwarded to the toggle. The toggle calls presenter.hideLoading while the
     * list is visible and showLoading while it is hidden.
     */
    private fun setupRecyclerView() {
        binding.run {
            attachedList.adapter = containerAdapter
            attachedList.layoutManager = LinearLayoutManager(requireContext())
            HostColumnLayoutHelper().attachTo(requireActivity(), attachedList)

            attachedToPanel.setOnClickListener {
                attachedToExpandToggle.callOnClick()
            }

            attachedToExpandToggle.setOnClickListener {
                if (attachedList.visibility == View.VISIBLE)
                    presenter.hideLoading()
                else
                    presenter.showLoading()
            }
        }
    }

    /**
     * Each call adds another TextWatcher, so after n calls a single edit reaches
     * presenter.setLabel n times.
     */
    private fun setKeyTitle(key: String) {
        binding.run {
            keyTitleEdit.run {
                setText(key)
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable is sent as an empty string, so the presenter always
                        // receives a non-null label.
                        presenter.setLabel(s?.toString().orEmpty())
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
            }
        }
    }

    /**
     * The input must match "yyyy-MM-dd HH:mm:ss". A mismatch makes parse throw ParseException. The
     * current-time fallback applies only to a null result.
     */
    private fun bindGeneratedOn(date: String) {
        binding.run {
            privateKeyItemLayout.visibility = View.VISIBLE
            // Tapping the generated-on line toggles the disclaimer group.
            privateKeyItemTime.setOnClickListener {
                toggleDisclaimer()
            }

            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val createdDate = formatter.parse(date)
            val dateFormat = DateFormat.getDateInstance(
                DateFormat.MEDIUM,
                Locale.ENGLISH
            )

            privateKeyItemTime.text = getString(
                R.string.edit_biometric_key_generated_on,
                dateFormat.format(createdDate ?: Date())
            )
        }
    }

    private fun toggleDisclaimer() {
        // The disclaimer's visibility is inverted.
        setFingerprintEnabled(binding.disclaimerGroup.visibility != View.VISIBLE)
    }

    /**
     * The same text goes to both public key views. The long view is selectable, and the short view
     * is non-selectable and ellipsized at the end.
     */
    private fun bindPublicKey(description: String) {
        binding.run {
            sshPublicKeyValueLong.text = description
            sshPublicKeyValue.text = description

            publicKeyOptions.setOnClickListener {
                presenter.showUnavailable()
            }
            // The oval is computed from the button's width and height each time an outline is
            // needed. clipToOutline then clips drawing to it.
            publicKeyOptions.outlineProvider = object :
                ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setOval(0, 0, view.width, view.height)
                }
            }
            publicKeyOptions.clipToOutline = true
            publicKeyLayout.setRoundedOutline(
                resources.getDimension(R.dimen.materialButtonCornerRadius)
            )
            // A tap on the public key block goes to presenter.showFooter, the same call as the
            // popup's reveal item.
            publicKeyLayout.setOnClickListener {
                presenter.showFooter()
            }

            exportPublicKeyButton.visibility = View.VISIBLE
            exportPublicKeyButton.setOnClickListener {
                presenter.showKeychain()
            }

            // The font is loaded once and shared by both public key views.
            val monoTypeface = loadMonoTypeface()

            sshPublicKeyValueLong.run {
                setTextIsSelectable(true)
                typeface = monoTypeface
            }

            sshPublicKeyValue.run {
                setTextIsSelectable(false)
                ellipsize = TextUtils.TruncateAt.END
                typeface = monoTypeface
            }
        }
    }

    /**
     * The add button goes to presenter.onAddCertificate. The options button goes to
     * presenter.showFingerprint.
     */
    private fun setupCertificateButtons() {
        binding.run {
            addCertificateButton.setOnClickListener {
                presenter.onAddCertificate()
            }
            addCertificateButton.setRoundedOutline(
                    resources.getDimension(R.dimen.materialButtonCornerRadius)
            )

            certificateOptions.setOvalOutline()
            certificateOptions.setOnClickListener {
                presenter.showFingerprint()
            }
        }
    }

    /**
     * Item ids the menu does not match are ignored.
     */
    private fun onPrivateKeyMenuItem(item: MenuItem) {
        when (item.itemId) {
            R.id.replace -> presenter.onAddCertificate()
            R.id.copy -> presenter.copyCertificate()
            R.id.reveal -> presenter.showNoneState()
            R.id.conceal -> presenter.showReadError()
            R.id.delete -> presenter.resetCertificate()
        }
    }

    private fun onPublicKeyMenuItem(item: MenuItem) {
        when (item.itemId) {
            R.id.conceal -> presenter.showDetailsEmpty()
            R.id.reveal -> presenter.showFooter()
        }
    }

    /**
     * getFont can return null when the font cannot be loaded, so callers receive a nullable
     * Typeface.
     */
    private fun loadMonoTypeface(): Typeface? {
        return ResourcesCompat.getFont(requireContext(), R.font.ibm_plex_mono_regular)
    }

    private fun createPresenter(): EditBiometricSshKeyPresenter {
        return EditBiometricSshKeyPresenter(
            args.sshKeyData,
            isFromKeyPicker(),
            args.funnelId
        )
    }

    /**
     * This is false when arguments are null or the key is absent.
     */
    private fun isFromKeyPicker(): Boolean {
        return arguments?.getBoolean("is_from_key_picker", false) ?: false
    }

    /**
     * The dialog is built from the fragment's context, so this must first run while the fragment
     * is attached.
     */
    private fun createDialog(): AlertDialog {
        val context = requireContext()
        return AlertDialogBuilder(MaterialAlertDialogBuilder(context)).create().create()
    }

    /**
     * A null timestamp hides the label and leaves its text unchanged. For example, 1700000000
     * seconds becomes 1700000000000 milliseconds, and the Long multiplication does not overflow
     * for such values.
     */
    private fun updateExpirationText(expirationTimestamp: Long?) {
        expirationTimestamp?.let {
            val simpleDateFormat = SimpleDateFormat("dd MMM yyy, HH:mm", Locale.ENGLISH)
            // The timestamp is given in seconds
            binding.certificateItemTime.text = "Exp: ${simpleDateFormat.format(Date(it * 1000))}"
        }
        binding.certificateItemTime.visibility = if (expirationTimestamp == null) View.GONE else View.VISIBLE
    }

    /**
     * The system save dialog suggests the name "<fileName>.pub". The chosen URI arrives in
     * handleSaveFileUriResult.
     */
    private fun exportPublicKey(fileName: String) {
        with(Intent(Intent.ACTION_CREATE_DOCUMENT)) {
            addCategory(Intent.CATEGORY_OPENABLE)
            setTypeAndNormalize("*/*")
            putExtra(Intent.EXTRA_TITLE, "$fileName.pub")
            saveFileLauncher?.launch(this)
        }
    }

    /**
     * This sends the key as plain text through the system chooser, whose title is the literal
     * "Email:".
     */
    private fun sharePublicKey(publicKey: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, publicKey)
        }
        val shareIntent = Intent.createChooser(sendIntent, "Email:")
        startActivity(shareIntent)
    }

    /**
     * The call returns early when the dialog is already in the requested state, so a repeated show
     * or dismiss never reaches the dialog.
     */
    private fun updateDialogVisibility(visible: Boolean) {
        val dialog = dialog
        if (visible == dialog.isShowing) {
            return
        }
        if (visible) {
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }

    /**
     * This shows the share bottom sheet and then wires ShareOptionsListener to it.
     */
    private fun shareSshKey(
        disableVaultFeatures: Boolean,
        keyTitle: String,
        keyId: VaultKeyId
    ) {
        val shareFragment = SshKeyShareFragment(disableVaultFeatures, keyTitle, keyId)
        shareFragment.show(parentFragmentManager, "ShareSshKeyModalActionBottomSheet")
        shareFragment.setListener(ShareOptionsListener(shareFragment, this))
    }

    /**
     * Each action dismisses the sheet first and then calls the presenter. As a nested class, the
     * listener can reach the outer screen's private presenter.
     */
    private class ShareOptionsListener(
        private val dialog: SshKeyShareFragment,
        private val screen: BiometricKeyEditorScreen
    ) : SshKeyShareFragment.ShareListener {

        override fun share() {
            dialog.dismiss()
            screen.presenter.showCopyOption()
        }

        override fun copy() {
            dialog.dismiss()
            screen.presenter.copyPublicKey()
        }

        override fun save() {
            dialog.dismiss()
            screen.presenter.showPublicKey()
        }

        override fun attach() {
            dialog.dismiss()
            screen.presenter.showKeyDetails()
        }

        override fun export() {
            dialog.dismiss()
            screen.presenter.showDeleteOption()
        }
    }

    /**
     * This handles the same paste and import actions as showNoBiometry's sheet, but dismisses the
     * sheet before calling the presenter.
     */
    private class ConfirmDialogListener(
        private val dialog: ItemActionsFragment,
        private val screen: BiometricKeyEditorScreen
    ) : ItemActionsFragment.ItemActionListener {

        override fun onFirstAction() {
            dialog.dismiss()
            screen.presenter.pasteCertificate()
        }

        override fun onSecondAction() {
            dialog.dismiss()
            screen.presenter.importCertificate()
        }
    }

    /**
     * Actions are handled one at a time, in arrival order, while the view is started.
     * CertificatePasteCancelled has no effect.
     */
    private fun observeComposeActions() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.composeActions.collect {
                when (it) {
                    BiometricKeyEditorScreenViewModel.ComposeAction.CertificatePasteCancelled -> Unit
                    is BiometricKeyEditorScreenViewModel.ComposeAction.CertificatePasted -> presenter.applyPastedCertificate(it.data)
                    BiometricKeyEditorScreenViewModel.ComposeAction.Remove -> presenter.showSavedState()
                    is BiometricKeyEditorScreenViewModel.ComposeAction.HostSelected -> presenter.updateKey(it.hostId)
                    BiometricKeyEditorScreenViewModel.ComposeAction.Rename -> presenter.showPublicKey()
                    BiometricKeyEditorScreenViewModel.ComposeAction.ViewDetails -> presenter.showFooter()
                    BiometricKeyEditorScreenViewModel.ComposeAction.LinkHost -> presenter.showKeyDetails()
                    BiometricKeyEditorScreenViewModel.ComposeAction.CopyPublicKey -> presenter.copyPublicKey()
                    BiometricKeyEditorScreenViewModel.ComposeAction.Export -> presenter.showDeleteOption()
                    BiometricKeyEditorScreenViewModel.ComposeAction.Save -> presenter.updateCertificate()
                    BiometricKeyEditorScreenViewModel.ComposeAction.Share -> presenter.showKeychain()
                }
            }
        }
    }

    /**
     * This returns the fragment's arguments. A null bundle throws IllegalStateException naming the
     * fragment.
     */
    class ArgumentsSupplier(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle {
            return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }

    /**
     * Clips the view to an oval matching its measured size.
     */
    class OvalOutlineProvider : ViewOutlineProvider() {
        /**
         * This uses the last measured size rather than the laid-out width and height that the
         * provider in bindPublicKey reads.
         */
        override fun getOutline(view: View, outline: Outline) {
            with(outline) { outline.setOval(Rect(0, 0, view.measuredWidth, view.measuredHeight)) }
        }
    }
}
