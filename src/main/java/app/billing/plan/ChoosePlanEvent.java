/*
 * Defines the set of events the plan-choosing flow emits, each a final nested class implementing
 * this marker interface. Events with no data are singletons reached through INSTANCE behind a
 * private constructor, so their equality is just a type check and their hash is a fixed constant.
 * Events with data hold final fields set once in the constructor and reject null for every object
 * field through the Kotlin intrinsics. They compare field by field in declaration order, with enum
 * terms compared by identity and other objects by equals. A consumer tells events apart by type
 * and reads their data through the getters.
 */
package app.billing.plan;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo;
import com.server.auditor.ssh.client.billing.BillingSubscriptionType;
import com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm;
import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType;
import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialTargetAction;

public interface ChoosePlanEvent {

    /**
     * Event with no payload. The private constructor leaves INSTANCE as its one value, so callers
     * can test for it with == or instanceof.
     */
    public static final class CloseFlow implements ChoosePlanEvent {

        /**
         * Created eagerly when the class loads and shared by every emission of this event.
         */
        public static final CloseFlow INSTANCE = new CloseFlow();

        private CloseFlow() {
        }

        public boolean equals(Object other){
            if (this == other) return true;
            // Any CloseFlow reaching this point is the same INSTANCE, so once the type check
            // passes the answer is true.
            if (!(other instanceof CloseFlow)) return false;
            return true;
        }

        public int hashCode() {
            // A fixed constant keeps the hash consistent with equals, which treats all instances
            // as one.
            return -2020698725;
        }

        public String toString() {
            return "CloseFlow";
        }
    }

    /**
     * Carries four independent flags for the invite screen. None is derived from another, so all
     * sixteen combinations can be built.
     */
    public static final class NavigateToInviteTeamMembersScreen implements ChoosePlanEvent {
        public final boolean getIsNeedCreateTeam() {
            return this.isNeedCreateTeam;
        }

        public final boolean getIsNeedShowSuccessScreen() {
            return this.isNeedShowSuccessScreen;
        }

        public final boolean getCanSkipInvitationsStep() {
            return this.canSkipInvitationsStep;
        }

        public final boolean getCanNavigateBack() {
            return this.canNavigateBack;
        }

        private final boolean isNeedCreateTeam;
        private final boolean isNeedShowSuccessScreen;
        private final boolean canSkipInvitationsStep;
        private final boolean canNavigateBack;

        /**
         * Arguments are stored in declaration order. Because all four are booleans, swapping two
         * at a call site still compiles and silently changes the meaning.
         */
        public NavigateToInviteTeamMembersScreen(boolean isNeedCreateTeam, boolean isNeedShowSuccessScreen, boolean canSkipInvitationsStep, boolean canNavigateBack) {
            this.isNeedCreateTeam = isNeedCreateTeam;
            this.isNeedShowSuccessScreen = isNeedShowSuccessScreen;
            this.canSkipInvitationsStep = canSkipInvitationsStep;
            this.canNavigateBack = canNavigateBack;
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof NavigateToInviteTeamMembersScreen)) return false;
            NavigateToInviteTeamMembersScreen that = (NavigateToInviteTeamMembersScreen)other;
            // Flags are compared in declaration order and the first mismatch returns false. Two
            // events are equal only when all four flags match.
            if (this.isNeedCreateTeam != that.isNeedCreateTeam) {
                return false;
            } else if (this.isNeedShowSuccessScreen != that.isNeedShowSuccessScreen) {
                return false;
            } else if (this.canSkipInvitationsStep != that.canSkipInvitationsStep) {
                return false;
            } else {
                return this.canNavigateBack == that.canNavigateBack;
            }
        }

        public int hashCode() {
            // Standard multiplier-31 fold over the four flags, where Boolean.hashCode gives 1231
            // for true and 1237 for false. With every flag false the result is
            // ((1237*31+1237)*31+1237)*31+1237 = 38079808, which still fits in an int.
            return ((Boolean.hashCode(this.isNeedCreateTeam) * 31 + Boolean.hashCode(this.isNeedShowSuccessScreen)) * 31 + Boolean.hashCode(this.canSkipInvitationsStep)) * 31 + Boolean.hashCode(this.canNavigateBack);
        }

        public String toString() {
            // Each flag is turned into text before the pieces are joined, so the output names
            // every field in declaration order.
            String needCreateTeam = Boolean.toString(this.isNeedCreateTeam);
            String needShowSuccessScreen = Boolean.toString(this.isNeedShowSuccessScreen);
            String canSkipStep = Boolean.toString(this.canSkipInvitationsStep);
            return "NavigateToInviteTeamMembersScreen(isNeedCreateTeam=" + needCreateTeam + ", isNeedShowSuccessScreen=" + needShowSuccessScreen + ", canSkipInvitationsStep=" + canSkipStep + ", canNavigateBack=" + Boolean.toString(this.canNavigateBack) + ")";
        }
    }

    /**
     * Holds the subscription term the user picked.
     */
    public static final class NavigateToKeepProBenefitsScreen implements ChoosePlanEvent {
        private final ChoosePlanSubscriptionTerm selectedSubscriptionTerm;

        public NavigateToKeepProBenefitsScreen(ChoosePlanSubscriptionTerm selectedSubscriptionTerm) {
            // The term is required, so passing null fails here at construction with the Kotlin
            // null-check exception, not later when the field is read.
            Intrinsics.checkNotNullParameter(selectedSubscriptionTerm, "selectedSubscriptionTerm");
            this.selectedSubscriptionTerm = selectedSubscriptionTerm;
        }

        public final ChoosePlanSubscriptionTerm getSelectedSubscriptionTerm() {
            return this.selectedSubscriptionTerm;
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof NavigateToKeepProBenefitsScreen)) return false;
            NavigateToKeepProBenefitsScreen that = (NavigateToKeepProBenefitsScreen)other;
            // The term is an enum constant, so identity comparison gives the same answer as
            // equals.
            return this.selectedSubscriptionTerm == that.selectedSubscriptionTerm;
        }

        public int hashCode() {
            // Uses the enum's own hash, which agrees with equals because equal terms are the same
            // constant.
            return this.selectedSubscriptionTerm.hashCode();
        }

        public String toString() {
            return "NavigateToKeepProBenefitsScreen(selectedSubscriptionTerm=" + this.selectedSubscriptionTerm + ")";
        }
    }

    /**
     * Bundles a target action, the picked term and a team member count. The count is stored as
     * given with no range check, so zero or negative values pass through.
     */
    public static final class NavigateToKeepTeamMembersScreen implements ChoosePlanEvent {
        private final EndOfTrialTargetAction targetAction;
        private final ChoosePlanSubscriptionTerm selectedSubscriptionTerm;
        private final int teamMembersCount;

        public NavigateToKeepTeamMembersScreen(EndOfTrialTargetAction targetAction, ChoosePlanSubscriptionTerm selectedSubscriptionTerm, int teamMembersCount) {
            // Both object fields are checked before any field is assigned, so a null in either
            // argument leaves no half-built event.
            Intrinsics.checkNotNullParameter(targetAction, "targetAction");
            Intrinsics.checkNotNullParameter(selectedSubscriptionTerm, "selectedSubscriptionTerm");
            this.targetAction = targetAction;
            this.selectedSubscriptionTerm = selectedSubscriptionTerm;
            this.teamMembersCount = teamMembersCount;
        }

        public final ChoosePlanSubscriptionTerm getSelectedSubscriptionTerm() {
            return this.selectedSubscriptionTerm;
        }

        public final EndOfTrialTargetAction getTargetAction() {
            return this.targetAction;
        }

        public final int getTeamMembersCount() {
            return this.teamMembersCount;
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof NavigateToKeepTeamMembersScreen)) return false;
            NavigateToKeepTeamMembersScreen that = (NavigateToKeepTeamMembersScreen)other;
            // The target action is compared with equals through Intrinsics.areEqual, then the term
            // by identity, then the count. The first difference ends the check.
            if (!Intrinsics.areEqual(this.targetAction, that.targetAction)) {
                return false;
            } else if (this.selectedSubscriptionTerm != that.selectedSubscriptionTerm) {
                return false;
            } else {
                return this.teamMembersCount == that.teamMembersCount;
            }
        }

        public int hashCode() {
            // Folds targetAction, term and count with multiplier 31 in that order.
            // Integer.hashCode returns the int itself, so a count of 3 simply adds 3 in the last
            // step.
            return (this.targetAction.hashCode() * 31 + this.selectedSubscriptionTerm.hashCode()) * 31 + Integer.hashCode(this.teamMembersCount);
        }

        public String toString() {
            EndOfTrialTargetAction targetAction = this.targetAction;
            ChoosePlanSubscriptionTerm selectedSubscriptionTerm = this.selectedSubscriptionTerm;
            int teamMembersCount = this.teamMembersCount;
            return "NavigateToKeepTeamMembersScreen(targetAction=" + targetAction + ", selectedSubscriptionTerm=" + selectedSubscriptionTerm + ", teamMembersCount=" + teamMembersCount + ")";
        }
    }

    /**
     * Wraps the subscription info of a completed purchase.
     */
    public static final class NavigateToProcessingProPurchaseScreen implements ChoosePlanEvent {
        private final AcknowledgeSubscriptionInfo purchasedSubscriptionInfo;

        public NavigateToProcessingProPurchaseScreen(AcknowledgeSubscriptionInfo purchasedSubscriptionInfo) {
            Intrinsics.checkNotNullParameter(purchasedSubscriptionInfo, "purchasedSubscriptionInfo");
            this.purchasedSubscriptionInfo = purchasedSubscriptionInfo;
        }

        public final AcknowledgeSubscriptionInfo getPurchasedSubscriptionInfo() {
            return this.purchasedSubscriptionInfo;
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof NavigateToProcessingProPurchaseScreen)) return false;
            NavigateToProcessingProPurchaseScreen that = (NavigateToProcessingProPurchaseScreen)other;
            // The info is compared and hashed through its own equals and hashCode, so two events
            // carrying equal infos are equal even when the info objects differ.
            return Intrinsics.areEqual(this.purchasedSubscriptionInfo, that.purchasedSubscriptionInfo);
        }

        public int hashCode() {
            return this.purchasedSubscriptionInfo.hashCode();
        }

        public String toString() {
            return "NavigateToProcessingProPurchaseScreen(purchasedSubscriptionInfo=" + this.purchasedSubscriptionInfo + ")";
        }
    }

    /**
     * Payload-free singleton built like CloseFlow, with its own fixed hash constant, different
     * from CloseFlow's.
     */
    public static final class NavigateToRestoreProSubscriptionScreen implements ChoosePlanEvent {

        public static final NavigateToRestoreProSubscriptionScreen INSTANCE = new NavigateToRestoreProSubscriptionScreen();

        private NavigateToRestoreProSubscriptionScreen() {
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof NavigateToRestoreProSubscriptionScreen)) return false;
            // Only INSTANCE can exist behind the private constructor, so a passed type check means
            // equality.
            return true;
        }

        public int hashCode() {
            return -1711760577;
        }

        public String toString() {
            return "NavigateToRestoreProSubscriptionScreen";
        }
    }

    /**
     * Carries one required DeactivateToPlanType value. Both equality and hash go through that
     * value's equals and hashCode.
     */
    public static final class NavigateToTeamDeactivationProgressScreen implements ChoosePlanEvent {
        private final DeactivateToPlanType deactivateToPlanType;

        public NavigateToTeamDeactivationProgressScreen(DeactivateToPlanType deactivateToPlanType) {
            Intrinsics.checkNotNullParameter(deactivateToPlanType, "deactivateToPlanType");
            this.deactivateToPlanType = deactivateToPlanType;
        }

        public final DeactivateToPlanType getDeactivateToPlanType() {
            return this.deactivateToPlanType;
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof NavigateToTeamDeactivationProgressScreen)) return false;
            NavigateToTeamDeactivationProgressScreen that = (NavigateToTeamDeactivationProgressScreen)other;
            return Intrinsics.areEqual(this.deactivateToPlanType, that.deactivateToPlanType);
        }

        public int hashCode() {
            return this.deactivateToPlanType.hashCode();
        }

        public String toString() {
            return "NavigateToTeamDeactivationProgressScreen(deactivateToPlanType=" + this.deactivateToPlanType + ")";
        }
    }

    /**
     * Pairs the isUserInitiated flag with the picked term. Only the term is null-checked, since
     * the flag is a primitive.
     */
    public static final class NavigateToTrialExtensionScreen implements ChoosePlanEvent {
        private final boolean isUserInitiated;
        private final ChoosePlanSubscriptionTerm selectedSubscriptionTerm;

        public NavigateToTrialExtensionScreen(boolean isUserInitiated, ChoosePlanSubscriptionTerm selectedSubscriptionTerm) {
            Intrinsics.checkNotNullParameter(selectedSubscriptionTerm, "selectedSubscriptionTerm");
            this.isUserInitiated = isUserInitiated;
            this.selectedSubscriptionTerm = selectedSubscriptionTerm;
        }

        public final ChoosePlanSubscriptionTerm getSelectedSubscriptionTerm() {
            return this.selectedSubscriptionTerm;
        }

        public final boolean isUserInitiated() {
            return this.isUserInitiated;
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof NavigateToTrialExtensionScreen)) return false;
            NavigateToTrialExtensionScreen that = (NavigateToTrialExtensionScreen)other;
            // The flag is compared first, then the term by identity. For example, (true, Annual)
            // and (false, Annual) are unequal.
            if (this.isUserInitiated != that.isUserInitiated) {
                return false;
            } else {
                return this.selectedSubscriptionTerm == that.selectedSubscriptionTerm;
            }
        }

        public int hashCode() {
            // Boolean hash times 31 plus the term's hash. The flag contributes 1231*31 = 38161
            // when true and 1237*31 = 38347 when false.
            return Boolean.hashCode(this.isUserInitiated) * 31 + this.selectedSubscriptionTerm.hashCode();
        }

        public String toString() {
            return "NavigateToTrialExtensionScreen(isUserInitiated=" + this.isUserInitiated + ", selectedSubscriptionTerm=" + this.selectedSubscriptionTerm + ")";
        }
    }

    /**
     * Carries the billing page URL as a required String.
     */
    public static final class OpenBillingPage implements ChoosePlanEvent {
        private final String billingPageUrl;

        public OpenBillingPage(String billingPageUrl) {
            Intrinsics.checkNotNullParameter(billingPageUrl, "billingPageUrl");
            this.billingPageUrl = billingPageUrl;
        }

        public final String getBillingPageUrl() {
            return this.billingPageUrl;
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof OpenBillingPage)) return false;
            OpenBillingPage that = (OpenBillingPage)other;
            // Equality and hash follow String's own, so two events holding the same URL text are
            // equal even when they are distinct String objects. An empty URL is accepted, since
            // only null is rejected.
            return Intrinsics.areEqual(this.billingPageUrl, that.billingPageUrl);
        }

        public int hashCode() {
            return this.billingPageUrl.hashCode();
        }

        public String toString() {
            return "OpenBillingPage(billingPageUrl=" + this.billingPageUrl + ")";
        }
    }

    /**
     * Pairs the isUserInitiated flag with the subscription type to buy. The type must be non-null.
     */
    public static final class PurchaseProSubscription implements ChoosePlanEvent {
        private final boolean isUserInitiated;
        private final BillingSubscriptionType billingSubscriptionType;

        public PurchaseProSubscription(boolean isUserInitiated, BillingSubscriptionType billingSubscriptionType) {
            Intrinsics.checkNotNullParameter(billingSubscriptionType, "billingSubscriptionType");
            this.isUserInitiated = isUserInitiated;
            this.billingSubscriptionType = billingSubscriptionType;
        }

        public final BillingSubscriptionType getBillingSubscriptionType() {
            return this.billingSubscriptionType;
        }

        public final boolean isUserInitiated() {
            return this.isUserInitiated;
        }

        public boolean equals(Object other){
            if (this == other) return true;
            if (!(other instanceof PurchaseProSubscription)) return false;
            PurchaseProSubscription that = (PurchaseProSubscription)other;
            // The flag is checked before the subscription type, which is compared with equals
            // through Intrinsics.areEqual.
            if (this.isUserInitiated != that.isUserInitiated) {
                return false;
            } else {
                return Intrinsics.areEqual(this.billingSubscriptionType, that.billingSubscriptionType);
            }
        }

        public int hashCode() {
            return Boolean.hashCode(this.isUserInitiated) * 31 + this.billingSubscriptionType.hashCode();
        }

        public String toString() {
            return "PurchaseProSubscription(isUserInitiated=" + this.isUserInitiated + ", billingSubscriptionType=" + this.billingSubscriptionType + ")";
        }
    }
}
