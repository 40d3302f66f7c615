/*
 * Turns update-screen events into SessionView calls, each launched as a coroutine in
 * presenterScope. On first attach the view is told of success. checkUpdateAvailability asks the
 * interactor and then shows or hides loading. An update result of 1001 shows an error, and a
 * finished update clears input.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.SessionView
import com.server.auditor.ssh.client.interactors.UpdateInfoInteractor
import app.di.ServiceLocator
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class UpdateInfoPresenter : MvpPresenter<SessionView>() {
    /**
     * Resolved once at construction, so ServiceLocator must be ready before this presenter is
     * created.
     */
    private val updateInteractor: UpdateInfoInteractor = ServiceLocator.instance.getAppContextInteractor()

    override fun onFirstViewAttach() {
        presenterScope.launch {
            viewState.onSuccess()
        }
    }

    fun onUpdateResult(resultCode: Int) {
        presenterScope.launch {
            // Only exactly 1001 reaches the view; any other code is ignored without feedback.
            if (resultCode == 1001) {
                viewState.showError()
            }
        }
    }

    fun checkUpdateAvailability() {
        presenterScope.launch {
            if (updateInteractor.isUpdateAvailable()) {
                viewState.showLoading()
            } else {
                viewState.hideLoading()
            }
        }
    }

    fun notifyUpdateFinished() {
        presenterScope.launch {
            viewState.clearInput()
        }
    }
}
