/*
 * Holds the editor's three text values as state flows that the screen writes through its update
 * methods, plus the passkey sheet's visibility and a fixed description. Save and Learn more are
 * not handled here. Each is sent as a MelsaLiaParametersFragmentActions value through a buffered
 * channel, which the fragment collects from fragmentActions.
 */
package com.server.auditor.ssh.client.ui.keyselector.domain

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.ViewModel
import app.cache.MelsaLiaRepository2
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The SSH ID parameters editor of a host: its username, password and passkey type, seeded from the
 * host's credentials; Save hands the three back (a blank field as null, so the host keeps none);
 * the description is the SSH ID's profile link, in [accentColor], which Learn more opens.
 */
class MelsaLiaParametersEditorViewModel(
    initCredentialsUsername: String,
    initCredentialsPassword: String,
    initMelsaLiaPassword: String?,
    initIsDefault: Boolean,
    melsaLiaUsername: String,
    accentColor: Color,
) : ViewModel() {

    sealed interface MelsaLiaParametersFragmentActions {
        data object OnOpenMelsaLiaPublicProfilePage : MelsaLiaParametersFragmentActions
        /**
         * Each field is null when it was left blank in the editor.
         */
        data class OnSaveMelsaLiaChanges(val username: String?, val password: String?, val passkeyType: String?) :
            MelsaLiaParametersFragmentActions
    }

    /**
     * Unlimited capacity means trySend never fails for lack of room. receiveAsFlow hands each
     * action to one collector once, and actions sent before collection starts wait in the buffer.
     */
    private val fragmentActionsChannel = Channel<MelsaLiaParametersFragmentActions>(Channel.UNLIMITED)
    val fragmentActions: Flow<MelsaLiaParametersFragmentActions> = fragmentActionsChannel.receiveAsFlow()

    private val _usernameFromCredentials = MutableStateFlow(initCredentialsUsername)
    val usernameFromCredentials: StateFlow<String> = _usernameFromCredentials
    private val _passwordFromCredentials = MutableStateFlow(initCredentialsPassword)
    val passwordFromCredentials: StateFlow<String> = _passwordFromCredentials
    /**
     * A missing type starts as an empty string, which Save turns back into null.
     */
    private val _passkeyType = MutableStateFlow(initMelsaLiaPassword.orEmpty())
    val passkeyType: StateFlow<String> = _passkeyType
    private val _isBottomSheetVisible = MutableStateFlow(false)
    val isBottomSheetVisible: StateFlow<Boolean> = _isBottomSheetVisible

    /** Whether the account's SSH ID offers security key passkeys. */
    val isSkPasskeysEnabled: Flow<Boolean> = MelsaLiaRepository2.getInstance().melsaLiaFlow.map { it?.isSkPasskeysEnabled == true }

    /**
     * Built once at construction, so later changes to the color or username are not reflected. The
     * text is read through the application context.
     */
    val description: StateFlow<AnnotatedString> = MutableStateFlow(
        buildAnnotatedString {
            withStyle(SpanStyle(color = accentColor)) {
                append(TermiusApplication.getTermiusAppContext().getString(R.string.new_key_selector_ssh_id_url_prefix) + melsaLiaUsername)
            }
        }
    )

    fun onUpdateUsernameFromCredentials(value: String) {
        _usernameFromCredentials.value = value
    }

    fun onUpdatePasswordFromCredentials(value: String) {
        _passwordFromCredentials.value = value
    }

    /** A picked type closes the sheet. */
    fun onUpdatePasskeyType(value: String) {
        _passkeyType.value = value
        setPasskeyBottomSheetVisibility(false)
    }

    fun setPasskeyBottomSheetVisibility(isVisible: Boolean) {
        _isBottomSheetVisible.value = isVisible
    }

    /**
     * Blank values, whitespace-only ones such as "  " included, are sent as null; the others are
     * sent as typed, without trimming.
     */
    fun onSaveButtonClicked() {
        fragmentActionsChannel.trySend(
            MelsaLiaParametersFragmentActions.OnSaveMelsaLiaChanges(
                usernameFromCredentials.value.ifBlank { null },
                passwordFromCredentials.value.ifBlank { null },
                passkeyType.value.ifBlank { null },
            )
        )
    }

    fun onLearnMoreClicked() {
        fragmentActionsChannel.trySend(MelsaLiaParametersFragmentActions.OnOpenMelsaLiaPublicProfilePage)
    }
}
