/*
 * Carries messages between an editor screen and its fragment over two streams. sendComposeAction
 * puts actions in an unbounded channel, and composeActions hands each action to one collector
 * only. Actions sent while no collector runs wait in the channel until collection resumes.
 * sendFragmentAction emits into a shared flow with no replay, so only current subscribers receive
 * the action. Two state flows hold whether the add-variable sheet is open and the variable being
 * edited. The companion's attached field lets code that holds no reference, such as
 * BaseEditorFragment, find the most recently attached instance. onCleared drops that reference
 * only when it still points to the instance being cleared.
 */
package com.server.auditor.ssh.client.fragments.editors.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.models.properties.EnvVariableEditModel
import com.server.auditor.ssh.client.models.proxy.Proxy
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.chainhosts.ChainingHostResult
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.ui.sshid.data.SshIdHostParameters
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The link between a host editor screen (Compose) and the editor fragment it shows: the screen
 * sends what the user did or picked as [ComposeAction]s, the fragment answers with
 * [FragmentAction]s (close, open a picker).
 */
class BaseEditorFragmentViewModel : ViewModel() {

    /**
     * Both sets of action names below belong to this one sealed interface, so a collector's
     * exhaustive when must cover both.
     */
    sealed interface ComposeAction {
        data object Save : ComposeAction
        data object AttachMelsaLia : ComposeAction
        data object DetachMelsaLia : ComposeAction
        data class SelectGroup(val groupId: Long?) : ComposeAction
        data class SelectTags(val tags: List<TagDBModel>) : ComposeAction
        data class SelectSshIdentity(val identityId: Long) : ComposeAction
        data class SelectTelnetIdentity(val identityId: Long) : ComposeAction
        data class SelectSshKey(val sshKeyId: Long) : ComposeAction
        data class UpdateMelsaLiaParameters(val parameters: SshIdHostParameters) : ComposeAction
        data class SelectSnippet(val snippetId: Long) : ComposeAction
        data class ApplyNsdResult(val result: NsdSearchResult) : ComposeAction
        data class UpdateProxy(val proxy: ProxyDataMediator) : ComposeAction
        data class UpdateChainHosts(val result: ChainingHostResult) : ComposeAction
        data class SelectColorScheme(val colorScheme: String?, val purpose: SelectPurpose) : ComposeAction
        data class SelectCharset(val charset: String?, val purpose: SelectPurpose) : ComposeAction
        data class AddEnvVariable(val name: String, val value: String, val index: Int) : ComposeAction

        // The group editor screen's names for what it sends; DataChanged is its save.
        data object DataChanged : ComposeAction
        data object MelsaLiaAttachEnabled : ComposeAction
        data object MelsaLiaAttachDisabled : ComposeAction
        data class GroupUpdated(val groupId: Long?) : ComposeAction
        data class SshIdentitySelected(val identityId: Long) : ComposeAction
        data class TelnetIdentitySelected(val identityId: Long) : ComposeAction
        data class SshKeySelected(val sshKeyId: Long) : ComposeAction
        data class MelsaLiaParametersUpdated(val parameters: SshIdHostParameters) : ComposeAction
        data class SnippetSelected(val snippetId: Long) : ComposeAction
        data class ProxyUpdated(val proxy: ProxyDataMediator) : ComposeAction
        data class ZennoLiaUpdated(val result: ChainingHostResult) : ComposeAction
        data class ColorSchemeUpdated(val colorScheme: String?, val purpose: SelectPurpose) : ComposeAction
        data class CharsetUpdated(val charset: String?, val purpose: SelectPurpose) : ComposeAction
    }

    /**
     * What the group editor's fragment asks of its screen (close, open a picker), on the same
     * flow as the host editor's [FragmentAction]s.
     */
    sealed interface ViewEffect {
        /**
         * Although they are nested in ViewEffect, these types implement FragmentAction. Because of
         * that, they can be passed to sendFragmentAction and reach fragmentActions collectors.
         */
        data object Finish : FragmentAction
        data class GroupSelect(val groupId: Long?, val vaultKeyIdSpecification: VaultKeyIdSpecification) : FragmentAction
        data class ProxyEdit(val proxy: Proxy?) : FragmentAction
        data class IdentitySelect(val vaultKeyId: VaultKeyId, val purpose: SelectPurpose) : FragmentAction
        data class SshKeySelect(val vaultKeyId: VaultKeyId, val allowMelsaLia: Boolean, val purpose: SelectPurpose) : FragmentAction
        data class MelsaLiaParameters(val settingsData: SshIdHostParameters) : FragmentAction
        data class SnippetSelect(val vaultKeyId: VaultKeyId) : FragmentAction
        data class ZennoLiaEdit(
            val title: String,
            val hostId: Long?,
            val subtitle: String?,
            val sshConfigId: Long?,
            val chainHosts: List<Long>,
            val vaultKeyId: VaultKeyId,
        ) : FragmentAction
        data class ColorSchemeManager(val title: String?, val selectedColorScheme: String, val purpose: SelectPurpose) : FragmentAction
        data class CharsetManager(val title: String?, val selectedCharset: String?, val purpose: SelectPurpose) : FragmentAction
    }

    /**
     * FragmentAction is a plain interface, not a sealed one. A when over it used as an expression
     * therefore needs an else branch, and any class may implement it.
     */
    interface FragmentAction : ViewEffect {
        data object Close : FragmentAction
        data object OpenNsdSearch : FragmentAction
        data class OpenGroupSelect(val groupId: Long?, val specification: VaultKeyIdSpecification) : FragmentAction
        data class OpenTagSelect(val tags: List<Long>, val vaultKeyId: VaultKeyId) : FragmentAction
        data class OpenEnvVariableEditor(val editModel: EnvVariableEditModel) : FragmentAction
        data class OpenProxyEditor(val proxy: Proxy?, val vaultKeyId: VaultKeyId) : FragmentAction
        data class OpenIdentitySelect(val vaultKeyId: VaultKeyId, val purpose: SelectPurpose) : FragmentAction
        data class OpenSshKeySelect(
            val vaultKeyId: VaultKeyId,
            val includeSshIds: Boolean,
            val purpose: SelectPurpose,
        ) : FragmentAction
        data class OpenMelsaLiaParameters(val settings: SshIdHostParameters) : FragmentAction
        data class OpenSnippetSelect(val vaultKeyId: VaultKeyId) : FragmentAction
        data class OpenZennoLiaEditor(
            val hostAddress: String,
            val hostId: Long?,
            val username: String?,
            val identityId: Long?,
            val zennoLiaIds: List<Long>,
            val vaultKeyId: VaultKeyId,
        ) : FragmentAction
        data class OpenColorSchemeManager(
            val selected: String?,
            val inherited: String,
            val purpose: SelectPurpose,
        ) : FragmentAction
        data class OpenCharsetManager(
            val selected: String?,
            val inherited: String?,
            val purpose: SelectPurpose,
        ) : FragmentAction
    }

    /**
     * These three fields are plain mutable values kept in the view model, so they outlive the
     * fragment's view as the ViewModel does.
     */
    var hostCreationOrigin: Avo.HostCreationOrigin? = null
    var hostCreationMethod: Avo.HostCreationMethod? = null
    var startConnectionOnSave: Boolean = false

    /**
     * With UNLIMITED capacity, trySend never fails for lack of room. Nothing here closes the
     * channel, so every sent action stays queued until it is received.
     */
    private val composeActionsChannel = Channel<ComposeAction>(Channel.UNLIMITED)

    /** What the screen sent, for the editor fragment. */
    val composeActions: Flow<ComposeAction> = composeActionsChannel.receiveAsFlow()

    /**
     * Without replay, an action emitted while nobody subscribes is lost. The 16 extra slots let
     * emit go on without suspending while subscribers fall up to 16 actions behind.
     */
    private val fragmentActionsFlow = MutableSharedFlow<FragmentAction>(extraBufferCapacity = 16)
    val fragmentActions: SharedFlow<FragmentAction> = fragmentActionsFlow

    /**
     * Each of these private mutable flows is exposed read-only, so only the update methods below
     * change them.
     */
    private val addVariableBottomSheetVisible = MutableStateFlow(false)
    val isAddVariableBottomSheetVisible: StateFlow<Boolean> = addVariableBottomSheetVisible

    private val envVariableEditModelFlow = MutableStateFlow<EnvVariableEditModel?>(null)
    val envVariableEditModel: StateFlow<EnvVariableEditModel?> = envVariableEditModelFlow

    fun sendComposeAction(action: ComposeAction) {
        // The result of trySend is ignored; with the capacity above, it only fails on a closed
        // channel.
        composeActionsChannel.trySend(action)
    }

    fun sendFragmentAction(action: FragmentAction) {
        // The emission runs in a coroutine in viewModelScope, so the call returns without waiting.
        // Once the view model is cleared, that scope is cancelled and nothing more is emitted.
        viewModelScope.launch { fragmentActionsFlow.emit(action) }
    }

    fun updateAddVariableBottomSheetVisibility(visible: Boolean) {
        // A StateFlow drops a value equal to its current one. Setting false while the sheet is
        // already hidden notifies no collector.
        addVariableBottomSheetVisible.value = visible
    }

    fun updateEnvVariableEditModel(editModel: EnvVariableEditModel?) {
        envVariableEditModelFlow.value = editModel
    }

    override fun onCleared() {
        // The identity check keeps an older instance, cleared late, from erasing a newer one that
        // attach has already put in place.
        if (attached === this) attached = null
        super.onCleared()
    }

    /**
     * attached is a single static slot shared by every editor, so the last attach call wins.
     */
    companion object {
        /** The view model of the editor screen shown last: its editor fragment talks to it. */
        @JvmStatic
        var attached: BaseEditorFragmentViewModel? = null
            /**
             * The private setter leaves attach and onCleared as the only ways to change attached.
             */
            private set

        @JvmStatic
        fun attach(viewModel: BaseEditorFragmentViewModel) {
            // Any earlier instance is replaced without notice.
            attached = viewModel
        }

        /** The group editor screen's name for [attach]. */
        @JvmStatic
        fun bind(viewModel: BaseEditorFragmentViewModel) = attach(viewModel)
    }
}
