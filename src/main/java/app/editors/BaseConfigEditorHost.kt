/*
 * Hosts a config editor screen between its fragment and a Moxy presenter. It builds two use cases
 * from app-wide singletons and registers an activity-result launcher on the root fragment.
 * Subclasses supply the presenter, the port and identity editors and initEditor. initialize() must
 * run after construction so the delegate is attached to the fragment's delegate before initEditor.
 * View callbacks are run through the fragment's launchWhenStarted, and the pin-screen result is
 * passed back to the presenter as ok or canceled.
 */
package app.editors

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import app.vault.sharing.VaultKeyAccessChecker
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.contracts.CredentialsView
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment as BaseConfigEditorFragment
import com.server.auditor.ssh.client.interactors.CalculateSessionLogFileChecksumUseCase
import com.server.auditor.ssh.client.models.properties.ConnectionRemoteProperties
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import com.server.auditor.ssh.client.presenters.BaseConfigEditorPresenter
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import app.ui.binding.ConfigEditorBaseFragmentBinding
import lifecycle.launchWhenStarted
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import app.connections.VaultRepository
import app.di.ServiceContainer
import app.terminal2.TerminalSchemeRepository
import usecases.ConvertHostWithPreloadedDataUseCase

abstract class BaseConfigEditorHost(
    protected val context: Context,
    protected val rootFragment: BaseConfigEditorFragment,
    private val fragmentManager: FragmentManager,
    private var group: GroupDBModel?,
    protected val binding: ConfigEditorBaseFragmentBinding
) : MvpDelegateHolder, CredentialsView {

    /**
     * Created on the first getMvpDelegate call, not during construction.
     */
    private val mvpDelegateLazy = lazy {
        MvpDelegate(this)
    }
    private val items = arrayListOf<Any>()
    private val connectionInteractor: ConvertHostWithPreloadedDataUseCase
    protected val configInteractor: CalculateSessionLogFileChecksumUseCase
    /**
     * Registered in the constructor because the Activity Result API throws if a fragment registers
     * once it is started, so the host must be built before then.
     */
    private val resultLauncher = rootFragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleActivityResult(it) }

    protected var remoteProperties: ConnectionRemoteProperties? = null
    /**
     * Only isConfirmed and setConfirmed read or change this flag; the pin-screen result does not
     * set it.
     */
    private var confirmed = false

    init {
        val appStorage = AppStorage.getInstance()
        val vaultKeyAccessChecker =
            VaultKeyAccessChecker(VaultRepository.getInstance())
        connectionInteractor = ConvertHostWithPreloadedDataUseCase(
            appStorage,
            vaultKeyAccessChecker
        )

        configInteractor = CalculateSessionLogFileChecksumUseCase(
            ServiceContainer.getInstance().sshConfigDBAdapter,
            ServiceContainer.getInstance().telnetConfigDBAdapter,
            ServiceContainer.getInstance().groupDBAdapter
        )
    }

    /**
     * Attaching comes first so the delegate exists and is created before subclass setup runs.
     */
    fun initialize() {
        attachToParentDelegate(rootFragment.mvpDelegate)
        initEditor()
    }

    protected abstract fun initEditor()

    protected abstract val portEditor: ConfigPortEditorLayout

    protected abstract val identityEditor: IdentityEditorLayout

    open fun onVaultKeySelected(vaultKeyId: VaultKeyId) {
        presenter.selectVaultKey(vaultKeyId)
    }

    /**
     * Both checks must pass, so an invalid port blocks progress even when the presenter reports a
     * valid form.
     */
    fun canProceed(): Boolean {
        return presenter.isFormValid() && portEditor.isValid()
    }

    protected abstract val presenter: BaseConfigEditorPresenter<*>

    /**
     * Like showEmpty and clearFields, the editor work runs through rootFragment.launchWhenStarted
     * instead of directly.
     */
    override fun showProgress() {
        rootFragment.launchWhenStarted {
            identityEditor.initEditor()
        }
    }

    override fun showEmpty() {
        rootFragment.launchWhenStarted {
            // The result of this activity arrives in handleActivityResult through resultLauncher.
            val intent = Intent(context, PinScreenActivity::class.java).apply {
                action = "pin_screen_action_confirm_4"
            }
            resultLauncher.launch(intent)
        }
    }

    override fun clearFields() {
        rootFragment.launchWhenStarted {
            identityEditor.clearFields()
        }
    }

    // The group's merged scheme wins over the scheme chosen in the settings.
    protected fun resolveColorScheme(): String {
        // Falls back to the default scheme name both when the preference is missing and when
        // getString returns null.
        val defaultColorSchemeName =
            AppStorage.getInstance().preferences.getString(
                "color_scheme_settings",
                TerminalSchemeRepository.defaultScheme.name
            )
                ?: TerminalSchemeRepository.defaultScheme.name
        // With no group, or with a group whose merged scheme is null (including when
        // remoteProperties is null), the settings or default name is returned.
        return group?.let { group ->
            val groupId = group.idInDatabase
            remoteProperties?.getMergedColorScheme(groupId)
        } ?: defaultColorSchemeName
    }

    fun isConfirmed(): Boolean {
        return confirmed
    }

    fun setConfirmed(confirmed: Boolean) {
        this.confirmed = confirmed
    }


    // A font size of 0 is stored as no explicit size.
    open fun normalizeFontSize() {
        val fontSize = remoteProperties?.fontSize
        // For example, 0 becomes null, 14 stays 14 and null stays null; nothing happens when
        // remoteProperties is null.
        remoteProperties?.fontSize = if (fontSize == 0) null else fontSize
    }

    protected var groupModel: GroupDBModel?
        get() = group
        set(value) { group = value }

    protected var port2: String?
        get() = portEditor.port
        set(value) { portEditor.port = value }

    protected fun getConnectionInteractor(): ConvertHostWithPreloadedDataUseCase {
        return connectionInteractor
    }

    protected fun getItems(): ArrayList<Any> {
        return items
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Any code other than RESULT_OK, such as RESULT_CANCELED from a back press, is handled as
        // canceled.
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.handleResultOk()
        } else {
            presenter.handleResultCanceled()
        }
    }

    private fun attachToParentDelegate(parent: MvpDelegate<*>) {
        // The simple class name is the child key, so each subclass gets its own key under the
        // parent; onCreate must follow setParentDelegate.
        getMvpDelegate().setParentDelegate(parent, javaClass.simpleName)
        getMvpDelegate().onCreate()
       
    }

    override fun getMvpDelegate(): MvpDelegate<*> {
        return mvpDelegateLazy.value
    }
}
