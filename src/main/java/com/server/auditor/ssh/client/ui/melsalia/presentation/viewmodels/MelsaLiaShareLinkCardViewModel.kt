/*
 * Keeps the share card's title and turns a click into a one-shot share action. updateCardData
 * stores the username and optional key type and rebuilds the title from them, and
 * onHandleCardClicked sends those stored values through the channel. Call updateCardData before a
 * click, or the action carries an empty username and no key type.
 */
package com.server.auditor.ssh.client.ui.melsalia.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.server.auditor.ssh.client.ui.melsalia.data.actions.MelsaLiaShareLinkCardActions
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The SSH ID share card: its title is the public profile link; a click asks for the share sheet. */
class MelsaLiaShareLinkCardViewModel : ViewModel() {

    private var username = ""
    private var keyType: String? = null

    private val _cardTitle = MutableStateFlow("")
    val cardTitle: StateFlow<String> = _cardTitle

    /**
     * Buffered, so an action sent while nothing collects waits in the channel; receiveAsFlow hands
     * each action to one collector only.
     */
    private val actions = Channel<MelsaLiaShareLinkCardActions>(Channel.BUFFERED)
    val cardActionFlow = actions.receiveAsFlow()

    fun updateCardData(melsaLiaUsername: String, keyType: String?) {
        username = melsaLiaUsername
        this.keyType = keyType
        // Example: username user with key type ed25519 gives profile-links.example/user/ed25519,
        // and a null key type leaves the suffix off.
        _cardTitle.value = "profile-links.example/$melsaLiaUsername" + (keyType?.let { "/$it" } ?: "")
    }

    fun onHandleCardClicked() {
        viewModelScope.launch { actions.send(MelsaLiaShareLinkCardActions.ShowShareBottomSheet(username, keyType)) }
    }
}
