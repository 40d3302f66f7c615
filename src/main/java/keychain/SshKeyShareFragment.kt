/*
 * Shows a bottom sheet of sharing actions for an SSH key and passes each tap to a caller-supplied
 * ShareListener after logging the chosen option to analytics. The key title, the vault key id and
 * the flag that hides vault actions are stored in the fragment arguments and read back through
 * getters on each access. The view is inflated in onCreateView. The rest of the setup runs in
 * onViewCreated once the lifecycle reaches started: it checks vault access, hides rows that don't
 * apply, wires click handlers and sets the title.
 */
package keychain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.connections.VaultRepository
import app.freetrial.ModalBottomSheetDialogFragment
import app.ui.binding.ShareSshKeyActionsPopupBinding
import app.vault.sharing.VaultKeyAccessChecker
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.utils.analytics.Avo
import lifecycle.launchWhenStarted

class SshKeyShareFragment() : ModalBottomSheetDialogFragment() {
    /** The values go into the arguments, which the system gives back to the sheet it recreates. */
    constructor(hideVaultActions:Boolean, keyTitle:String, sshKeyVaultKeyId:VaultKeyId) : this() {
        arguments = bundleOf("hideVaultActions" to hideVaultActions, "keyTitle" to keyTitle, "sshKeyVaultKeyId" to sshKeyVaultKeyId)
    }
    /**
     * Each getter reads the arguments again on every access, so a sheet built with the no-arg
     * constructor and given no arguments throws when these are read; the two !! getters also throw
     * if their key is absent.
     */
    private val hideVaultActions:Boolean get() = requireArguments().getBoolean("hideVaultActions")
    private val keyTitle:String get() = requireArguments().getString("keyTitle")!!
    private val sshKeyVaultKeyId:VaultKeyId get() = BundleCompat.getParcelable(requireArguments(), "sshKeyVaultKeyId", VaultKeyId::class.java)!!
    /**
     * Stays null until onCreateView inflates the layout; code must go through requireBinding
     * rather than reading this directly.
     */
    private var binding:ShareSshKeyActionsPopupBinding? = null
    private val analytics = AnalyticsTracker.getInstance()
    /**
     * The listener is not kept in the arguments, so a sheet the system recreates has a null
     * listener until setListener is called again, and its taps only log analytics.
     */
    private var listener:ShareListener? = null
    private val requireBinding: ShareSshKeyActionsPopupBinding
        get(){
            // Fails fast when the views are touched before onCreateView has run.
            if(binding==null) throw IllegalStateException()
            return binding!!
        }
    private val vaultsPermissionsHelper = VaultKeyAccessChecker(VaultRepository.Companion.getInstance())
    interface ShareListener {
        fun share()
        fun copy()
        fun save()
        fun attach()
        fun export()
    }
    fun getListener(): ShareListener? = listener

    fun setListener (listener: ShareListener?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareSshKeyActionsPopupBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launchWhenStarted {
            // Because this call sits inside the started-state block, the superclass work runs
            // later than the normal onViewCreated point.
            super.onViewCreated(view, savedInstanceState)
            val hasVaultPermissions = vaultsPermissionsHelper.checkVaultAccess(sshKeyVaultKeyId)
            // Hiding removes the divider, export and attach rows together, and the export handler
            // is only wired when that row stays visible.
            if(hideVaultActions) {
                requireBinding.firstDivider.visibility=View.GONE
                requireBinding.exportToHostAction.visibility=View.GONE
                requireBinding.attachToAction.visibility=View.GONE
            }
            else {
                requireBinding.exportToHostAction.setOnClickListener {
                    analytics.trackSendingOption(Avo.SendingOption.EXPORT)
                    listener?.export()
                }
            }

            // Attach is also hidden when vault access is missing, even if vault actions are
            // otherwise shown; its handler below is still set but cannot be tapped while the row
            // is gone.
            if(!hasVaultPermissions)
                requireBinding.attachToAction.visibility = View.GONE

            // Each handler logs its option first and then forwards the tap; with no listener, only
            // the analytics event happens.
            requireBinding.saveAsFileAction.setOnClickListener {
                analytics.trackSendingOption(Avo.SendingOption.SAVE)
                listener?.save()
            }
            requireBinding.sendViaEmailAction.setOnClickListener {
                analytics.trackSendingOption(Avo.SendingOption.SHARE)
                listener?.share()
            }
            requireBinding.copyToClipboardAction.setOnClickListener {
                analytics.trackSendingOption(Avo.SendingOption.COPY)
                listener?.copy()
            }
            requireBinding.attachToAction.setOnClickListener {
                analytics.trackSendingOption(Avo.SendingOption.ATTACH)
                listener?.attach()
            }
            // The key title is substituted into the sheet heading's format string.
            requireBinding.addAnSshKeyTitle.text = getString(R.string.share_the_ssh_key_of, keyTitle)
        }
    }
}
