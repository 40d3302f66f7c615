package app.survey

/**
 * Counts the sessions that connected in this run, the figure the in-app survey is offered after.
 */
class SurveyFlowInteractor {
    var connectedSessions = 0
        private set

    fun onSessionConnected() {
        connectedSessions++
    }
}
