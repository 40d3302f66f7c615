/*
 * Supplies Moxy with the view state for EnabledOpenAiPresenter, building a new
 * IdentityEditorViewState on each getViewState call.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.IdentityEditorViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `EnabledOpenAiPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = IdentityEditorViewState()

}
