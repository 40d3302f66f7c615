/*
 * Records progress through the encryption migration wizard by sending fixed event values to the
 * injected analytics tracker. Five methods each report one wizard step constant, and two report a
 * yes or no auto choice. None of them holds state, checks call order or removes duplicates, so
 * repeated calls send repeated events.
 */
package app.sync;

import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptionMigrationAnalytics {

    private final AnalyticsTracker avoAnalytics;

    public EncryptionMigrationAnalytics(
            AnalyticsTracker avoAnalytics
    ) {
        Intrinsics.checkNotNullParameter(avoAnalytics, "avoAnalytics");
        this.avoAnalytics = avoAnalytics;
    }

    public final void trackBeforeYouProceed() {
        this.avoAnalytics.trackEncryptionMigrationWizardStep(Avo.EncryptionMigrationWizardStep.BEFORE_YOU_PROCEED);
    }

    public final void trackEnterPassword() {
        this.avoAnalytics.trackEncryptionMigrationWizardStep(Avo.EncryptionMigrationWizardStep.ENTER_PASSWORD);
    }

    public final void trackForgotPassword() {
        this.avoAnalytics.trackEncryptionMigrationWizardStep(Avo.EncryptionMigrationWizardStep.FORGOT_PASSWORD);
    }

    public final void trackSuccess() {
        this.avoAnalytics.trackEncryptionMigrationWizardStep(Avo.EncryptionMigrationWizardStep.SUCCESS);
    }

    public final void trackLanding() {
        this.avoAnalytics.trackEncryptionMigrationWizardStep(Avo.EncryptionMigrationWizardStep.LANDING);
    }

    /**
     * The auto choice goes through trackAutoChoice with its own Avo.Auto value rather than through
     * the wizard step call.
     */
    public final void trackAutoYes() {
        this.avoAnalytics.trackAutoChoice(Avo.Auto.YES);
    }

    public final void trackAutoNo() {
        this.avoAnalytics.trackAutoChoice(Avo.Auto.NO);
    }
}
