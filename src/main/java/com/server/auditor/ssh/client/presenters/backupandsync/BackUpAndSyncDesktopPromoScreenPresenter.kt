/*
 * Drives the desktop backup-and-sync promo screen, taking user taps through its public methods and
 * backup results through BackUpAndSyncInteractor listener callbacks. The presenter passes itself
 * to the interactor it builds, so those callbacks land in the override methods here. Each handler
 * launches in presenterScope and updates the Moxy view state: button states, messages or closing.
 * Analytics events are sent when the screen is shown and on the main and secondary actions. The
 * main button goes to Loading in onStartBackupClicked, and onStartBackup, onErrorMessage or
 * onRetry set it back to Enabled.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import app.di.ServiceLocator
import app.sync.PromoEmailRepository
import com.server.auditor.ssh.client.contracts.BackUpAndSyncDesktopPromoScreenView
import com.server.auditor.ssh.client.interactors.BackUpAndSyncInteractor
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker
import com.server.auditor.ssh.client.widget.ProgressButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class BackUpAndSyncDesktopPromoScreenPresenter:
    MvpPresenter<BackUpAndSyncDesktopPromoScreenView>(),
    BackUpAndSyncInteractor.BackUpAndSyncInteractorListener
{
    private val analytics = AnalyticsTracker.getInstance()
    // Built with a PromoEmailRepository from the service locator's sync API factory, and with this
    // presenter as its listener.
    private val interactor = BackUpAndSyncInteractor(
        PromoEmailRepository(ServiceLocator.instance.getSyncApiFactory()),
        this
    )

    // Success path: the main button leaves its Loading state before the success view is shown.
    override fun onStartBackup() {
        presenterScope.launch {
            viewState.setMainButtonState(ProgressButton.ButtonState.Enabled)
            viewState.showSuccess()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.trackDesktopPromoScreenShown()
        viewState.initView()
    }

    fun onCloseRequested() {
        presenterScope.launch {
            viewState.close()
        }
    }

    override fun onErrorMessage(errorMessage: String) {
        presenterScope.launch {
            viewState.setMainButtonState(ProgressButton.ButtonState.Enabled)
            viewState.showErrorMessage(errorMessage)
        }
    }

    fun onSyncFinished() {
        presenterScope.launch {
            analytics.trackDesktopPromoSecondaryAction()
            viewState.setSecondaryButtonState(ProgressButton.ButtonState.Loading)
            viewState.showNextStep()
        }
    }

    // After 500 ms the secondary button becomes Disabled; a later hideProgress call sets it back
    // to Enabled.
    fun resetButtonAfterDelay() {
        presenterScope.launch {
            delay(500)
            viewState.setSecondaryButtonState(ProgressButton.ButtonState.Disabled)
        }
    }

    fun hideProgress() {
        presenterScope.launch {
            viewState.setSecondaryButtonState(ProgressButton.ButtonState.Enabled)
        }
    }

    // Tracks the event, shows the started message and sets the main button to Loading before
    // sending the request. The button stays Loading until a listener callback sets another state.
    fun onStartBackupClicked() {
        presenterScope.launch {
            analytics.trackDesktopPromoMainAction()
            viewState.showRequestStarted()
            viewState.setMainButtonState(ProgressButton.ButtonState.Loading)
            interactor.sendRequest()
        }
    }

    fun onDismiss() {
        presenterScope.launch {
            viewState.close()
        }
    }

    companion object {
        const val spacing = 8
    }

    // Keeps the main button Disabled while the request is pending.
    override fun showPendingState() {
        presenterScope.launch {
            viewState.setMainButtonState(ProgressButton.ButtonState.Disabled)
        }
    }

    override fun onRetry() {
        presenterScope.launch {
            viewState.setMainButtonState(ProgressButton.ButtonState.Enabled)
            viewState.showRetryMessage()
        }
    }

    override fun onStateChanged(state: Int) {
        presenterScope.launch {
            viewState.setMainButtonState(ProgressButton.ButtonState.Disabled)
        }
    }
}
