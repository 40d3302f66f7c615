package com.server.auditor.ssh.client.ui.chooseplan.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.plan.ExtensionScreen
import app.di.ServiceLocator
import app.pendinginvites.TrialExtensionRepository
import app.utils.DateUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import promo.TeamTrialExtensionRequester

/**
 * Asks the cloud to extend the team trial while the progress step shows, and tells the screen which
 * step comes next: extended (by how many days, until when), refused, or failed.
 */
class TrialExtensionProgressViewModel : ViewModel() {

    private val requestTrialExtensionUseCase by lazy {
        TeamTrialExtensionRequester(TrialExtensionRepository(ServiceLocator.getSyncApiFactory()))
    }

    private val _screenActionFlow = Channel<ExtensionScreen>(Channel.BUFFERED)
    val screenActionFlow: Flow<ExtensionScreen> = _screenActionFlow.receiveAsFlow()

    init {
        requestTrialExtension()
    }

    private fun requestTrialExtension() {
        viewModelScope.launch {
            val action = when (val result = requestTrialExtensionUseCase.requestExtension()) {
                is TeamTrialExtensionRequester.ExtensionResult.Success -> {
                    val extendedUntilDate = DateUtils.parseIsoDate(result.validUntil)
                    if (extendedUntilDate == null) {
                        ExtensionScreen.ErrorScreen.INSTANCE
                    } else {
                        ExtensionScreen.SuccessScreen(daysFromNow(extendedUntilDate), extendedUntilDate)
                    }
                }
                TeamTrialExtensionRequester.ExtensionResult.Ineligible -> ExtensionScreen.RejectedScreen.INSTANCE
                is TeamTrialExtensionRequester.ExtensionResult.Failed,
                TeamTrialExtensionRequester.ExtensionResult.Unavailable -> ExtensionScreen.ErrorScreen.INSTANCE
            }
            _screenActionFlow.send(action)
        }
    }

    /** Whole days from now to [date], a started day counted as one. */
    private fun daysFromNow(date: Date): Int {
        val millis = date.time - System.currentTimeMillis()
        return TimeUnit.MILLISECONDS.toDays(millis + TimeUnit.DAYS.toMillis(1) - 1).toInt().coerceAtLeast(0)
    }

    fun onRetryLastRequest() {
        requestTrialExtension()
    }

    fun onBackClick() {
        // The request goes on: back does not leave the progress step.
    }
}
