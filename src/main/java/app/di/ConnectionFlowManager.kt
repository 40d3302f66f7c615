package app.di

import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest
import hostinfo.request.RequestController

/**
 * The connection flow as the session helpers see it: the prompt request it is showing, and
 * whether a flow screen is there to answer.
 */
class ConnectionFlowManager(private val requestController: RequestController) {

    fun getRequestQueue(): RequestQueue = RequestQueue()

    /** No connection flow screen answers the prompts. */
    fun isNewFlowDisabled(): Boolean = !requestController.isEnabled()

    inner class RequestQueue {
        /** The request being shown; throws IllegalStateException when there is none. */
        fun peek(): InfoActivityRequest =
            requestController.status.takeIf { it !is RequestController.RequestStatus.Idle }?.request
                ?: throw IllegalStateException("No connection request")
    }
}
