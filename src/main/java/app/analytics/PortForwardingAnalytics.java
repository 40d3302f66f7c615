/*
 * Records steps of the port-forwarding creation wizard, each tagged with its forwarding type.
 * Every method on the Companion object forwards one fixed pair of Avo wizard step and Avo
 * forwarding type to a shared AnalyticsTracker. That tracker is fetched once during class
 * initialization. The local and remote flows report four steps each, and the dynamic flow reports
 * three: host selection, local port and label.
 */
package app.analytics;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PortForwardingAnalytics {
    /**
     * Single entry point for the tracking calls. It is built with a null marker, because the
     * marker only tells the public constructor apart from the private one.
     */
    public static final PortForwardingEvents Companion = new PortForwardingEvents(null);
    /**
     * Set once in the static block and never reassigned.
     */
    private static final AnalyticsTracker instance;

    public static final class PortForwardingEvents {
        private PortForwardingEvents() {
        }

        /**
         * Public so the enclosing class can build Companion. It ignores the marker and delegates
         * to the private constructor.
         */
        public PortForwardingEvents(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void trackLocalSelectHost() {
            getInstance().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.SELECT_HOST, Avo.PortForwardingType.LOCAL);
        }

        public final void trackLocalDestinationHost() {
            getInstance().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.DESTINATION_HOST, Avo.PortForwardingType.LOCAL);
        }

        public final void trackLocalPort() {
            getInstance().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.LOCAL_PORT, Avo.PortForwardingType.LOCAL);
        }

        public final void trackLocalLabel() {
            getInstance().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.LABEL, Avo.PortForwardingType.LOCAL);
        }

        public final void trackRemoteSelectHost() {
            getInstance().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.SELECT_HOST, Avo.PortForwardingType.REMOTE);
        }

        public final void trackRemoteDestinationHost() {
            getInstance().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.DESTINATION_HOST, Avo.PortForwardingType.REMOTE);
        }

        public final void trackRemotePort() {
            // The remote flow reports REMOTE_PORT, where the local and dynamic flows report
            // LOCAL_PORT.
            getInstance().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.REMOTE_PORT, Avo.PortForwardingType.REMOTE);
        }

        public final void trackRemoteLabel() {
            getInstance().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.LABEL, Avo.PortForwardingType.REMOTE);
        }

        public final void trackDynamicSelectHost() {
            getInstance().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.SELECT_HOST, Avo.PortForwardingType.DYNAMIC);
        }

        public final void trackDynamicLocalPort() {
            getInstance().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.LOCAL_PORT, Avo.PortForwardingType.DYNAMIC);
        }

        public final void trackDynamicLabel() {
            getInstance().trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep.LABEL, Avo.PortForwardingType.DYNAMIC);
        }
    }

    static {
        AnalyticsTracker instanc = AnalyticsTracker.getInstance();
        // A null tracker makes class initialization fail here, so later track calls never see
        // null.
        Intrinsics.checkNotNullExpressionValue(instanc, "getInstance(...)");
        instance = instanc;
    }

    /**
     * Every Companion method goes through this and gets the tracker captured at class load.
     */
    public static final AnalyticsTracker getInstance() {
        return instance;
    }
}
