package app.analytics

/**
 * The wizard steps' screen events, as the port forwarding wizard's presenters name them; each is
 * reported as its step of the create-port-forwarding wizard.
 */
object AnalyticsTracker {

    /** The dynamic rule's host step. */
    fun trackScreenView() {
        PortForwardingAnalytics.Companion.trackDynamicSelectHost()
    }

    /** The dynamic rule's local port step. */
    fun trackPortForwardingScreen() {
        PortForwardingAnalytics.Companion.trackDynamicLocalPort()
    }

    /** The local rule's host step. */
    fun trackHostRulesScreen() {
        PortForwardingAnalytics.Companion.trackLocalSelectHost()
    }
}
