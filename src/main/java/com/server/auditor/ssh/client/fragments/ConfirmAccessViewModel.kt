/*
 * Runs the confirmation as two steps in one coroutine. First it asks for the sender's public keys;
 * the callbacks store the keys still lacking a team key or flag a failure. Then it confirms access
 * for each stored key. The callbacks and the coroutine share keysToConfirm and failed, which
 * confirm resets on each run, and the state LiveData ends as Confirmed or Failed.
 */
package com.server.auditor.ssh.client.fragments

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.crypto2.TeamKeyManager
import app.di.ServiceLocator
import app.pendinginvites.ConfirmAccessToTeamMemberRepository
import app.pendinginvites.TeamMemberKeysRepository
import app.sync5.RequestPublicKeyUseCase
import app.sync5.TeamMemberAccessConfirmer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.NotificationItem
import com.server.auditor.ssh.client.synchronization.retrofit.TeamMemberPublicKey
import kotlinx.coroutines.launch

/**
 * Confirms the access a key exchange message asks for: the sender's public keys that hold no team
 * key yet each get the team key (the message's id is the code the confirmation answers).
 */
class ConfirmAccessViewModel(application: Application, private val inAppMessage: NotificationItem) :
    AndroidViewModel(application),
    RequestPublicKeyUseCase.RequestPublicKeyCallback,
    TeamMemberAccessConfirmer.ConfirmAccessCallback {

    enum class State { Idle, Confirming, Confirmed, Failed }

    private val state = MutableLiveData(State.Idle)
    fun getState(): LiveData<State> = state

    private var keysToConfirm: List<String>? = null
    private var failed = false

    private val requestPublicKeyUseCase = RequestPublicKeyUseCase(
        TeamMemberKeysRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher), this
    )
    private val confirmer = TeamMemberAccessConfirmer(
        ConfirmAccessToTeamMemberRepository(ServiceLocator.syncRestApiClientFactory, ServiceLocator.ioDispatcher),
        TermiusStorage.getInstance(), this
    )

    fun confirm() {
        // A message without a sender fails at once; setValue returns Unit, so the elvis branch
        // also returns from confirm.
        val sender = inAppMessage.sender ?: return state.setValue(State.Failed)
        state.value = State.Confirming
        // Resetting here keeps a previous attempt's keys or failure from deciding this run.
        keysToConfirm = null
        failed = false
        viewModelScope.launch {
            requestPublicKeyUseCase.requestPublicKeys(sender.id, 0)
            // This is read after requestPublicKeys returns, so only callbacks delivered by then
            // count; if none arrived, the list is empty.
            val keys = keysToConfirm.orEmpty()
            for (key in keys) {
                confirmer.confirmAccess(sender.id, sender.id, inAppMessage.id.toString(), TeamKeyManager.decodeHexString(key))
            }
            // An empty key list also counts as failure, so a sender whose every key already holds
            // the team key ends as Failed.
            state.value = if (failed || keys.isEmpty()) State.Failed else State.Confirmed
        }
    }

    override fun onRequestTeamMemberPublicKeySuccess(teamMemberId: Int, objects: List<TeamMemberPublicKey>, position: Int) {
        // Example: keys marked [has team key, no team key with a key, no team key without one]
        // leave one key to confirm.
        keysToConfirm = objects.filter { !it.hasTeamKey }.mapNotNull { it.publicKey }
    }

    override fun onRequestTeamMemberPublicKeyFailed(position: Int) {
        failed = true
    }

    override fun onRequestTeamMemberPublicKeyNetworkError(position: Int) {
        failed = true
    }

    override fun onTeamMemberConfirmingAccessSuccess(teamMemberId: Int) = Unit

    override fun onTeamMemberConfirmingAccessFailed(teamMemberId: Int) {
        failed = true
    }
}
