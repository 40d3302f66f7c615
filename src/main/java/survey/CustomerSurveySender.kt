/*
 * Submits a customer survey answer or a dismissal through the survey repository and maps the
 * repository result to SurveyResult. A successful submission marks the survey handled in the
 * cached data. dismissSurvey also marks it before sending, so a dismissal is recorded locally even
 * when the request fails.
 */
package survey

import app.crashreport.Logger2 as Logger
import app.sync.CustomerSurveyRepository
import app.sync.CustomerSurveyRepository.Result
import app.utils.DateUtils
import app.utils.exhaustive
import com.server.auditor.ssh.client.interactors.survey.CustomerSurveyCachedDataInteractor
import com.server.auditor.ssh.client.synchronization.api.models.user.CustomerSurveyAction
import kotlinx.coroutines.runBlocking

class CustomerSurveySender(
    private val sendCustomerSurveyDataApiRepository: CustomerSurveyRepository,
    private val customerSurveyCachedDataInteractor: CustomerSurveyCachedDataInteractor,
    private val exceptionLogger: Logger,
) {

    fun sendSurvey(surveyAction: CustomerSurveyAction, surveyId: Int?, time: Long, comment: String?): SurveyResult {
        // runBlocking blocks the calling thread until submitSurvey returns.
        val result = runBlocking {
            sendCustomerSurveyDataApiRepository.submitSurvey(
                surveyAction,
                surveyId,
                DateUtils.toDate(time),
                comment,
            )
        }

        return when (result) {
            Result.Success -> {
                customerSurveyCachedDataInteractor.markSurveyHandled()
                SurveyResult.Success
            }
            // A network error leaves the survey unhandled, so it can be sent again later.
            Result.NetworkError -> SurveyResult.NetworkError
            is Result.Error -> {
                // Only the Error case carries an exception to log. Failed maps to the same result
                // without logging.
                exceptionLogger.captureThrowable(result.exception)
                SurveyResult.Failed
            }
            Result.Failed -> {
                SurveyResult.Failed
            }
        }.exhaustive
    }

    fun dismissSurvey(time: Long): SurveyResult {
        customerSurveyCachedDataInteractor.markSurveyHandled()

        return sendSurvey(CustomerSurveyAction.DISMISSED, null, time, null)
    }

    sealed class SurveyResult {

        data object Success : SurveyResult()

        data object NetworkError : SurveyResult()

        data object Failed : SurveyResult()
    }
}
