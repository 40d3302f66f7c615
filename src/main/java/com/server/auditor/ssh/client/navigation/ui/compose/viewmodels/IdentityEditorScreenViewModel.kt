package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The keychain's identity editor: a stored identity is read once, a new one starts empty; the
 * attached key comes from the key picker. Save needs a username: a blank one marks the field and
 * nothing is stored; else the identity is stored as a keychain (visible) identity in its vault, a
 * biometric key linked as the biometric key, any other as the SSH key, and the editor closes.
 */
class IdentityEditorScreenViewModel : ViewModel() {

    data class IdentityEditorState(
        val loaded: Boolean = false,
        val title: String = "",
        val username: String = "",
        val password: String = "",
        val keyId: Long? = null,
        val keyLabel: String? = null,
        val isUsernameMissing: Boolean = false,
        val isClosed: Boolean = false,
        /** The stored identity's id, once saved. */
        val savedId: Long? = null,
    )

    private val _state = MutableStateFlow(IdentityEditorState())
    val state: StateFlow<IdentityEditorState> = _state.asStateFlow()

    private var identity: IdentityDBModel? = null
    private var vaultKeyId: VaultKeyId = VaultKeyId.default

    fun load(id: Long?, vaultKeyId: VaultKeyId) {
        if (_state.value.loaded) return
        this.vaultKeyId = vaultKeyId
        viewModelScope.launch {
            val model = if (id == null) null else withContext(Dispatchers.IO) {
                ServiceContainer.getInstance().identityDBAdapter.getItemByLocalId(id)
            }
            identity = model
            val keyId = model?.sshKeyId ?: model?.biometricKeyId
            _state.value = IdentityEditorState(
                loaded = true,
                title = model?.title.orEmpty(),
                username = model?.username.orEmpty(),
                password = model?.password.orEmpty(),
                keyId = keyId,
                keyLabel = keyId?.let { keyLabel(it) },
            )
        }
    }

    fun attachKey(keyId: Long) {
        viewModelScope.launch {
            val label = keyLabel(keyId)
            _state.update { it.copy(keyId = keyId, keyLabel = label) }
        }
    }

    fun detachKey() {
        _state.update { it.copy(keyId = null, keyLabel = null) }
    }

    /** Keeps the typed fields while the key picker is open. */
    fun edit(title: String, username: String, password: String) {
        _state.update { it.copy(title = title, username = username, password = password) }
    }

    fun save(title: String, username: String, password: String) {
        if (username.isBlank()) {
            _state.update { it.copy(title = title, username = username, password = password, isUsernameMissing = true) }
            return
        }
        val keyId = _state.value.keyId
        viewModelScope.launch {
            val savedId = withContext(Dispatchers.IO) {
                val container = ServiceContainer.getInstance()
                val biometric = keyId?.let { container.sshKeyDBAdapter.getItemByLocalId(it) }?.biometricAlias != null
                val model = identity ?: IdentityDBModel(username, password, title, true).also { it.vaultKeyId = vaultKeyId }
                model.title = title
                model.username = username
                model.password = password
                model.sshKeyId = if (biometric) null else keyId
                model.biometricKeyId = if (biometric) keyId else null
                if (identity == null) {
                    container.identityApiAdapter.postItem(model)
                } else {
                    container.identityApiAdapter.putItem(model)
                    model.idInDatabase
                }
            }
            _state.update { it.copy(isUsernameMissing = false, isClosed = true, savedId = savedId) }
        }
    }

    private suspend fun keyLabel(keyId: Long): String? = withContext(Dispatchers.IO) {
        ServiceContainer.getInstance().sshKeyDBAdapter.getItemByLocalId(keyId)?.label
    }
}
