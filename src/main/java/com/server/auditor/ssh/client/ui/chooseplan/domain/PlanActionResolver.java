/*
 * Maps a chosen plan card and the user's situation to the PlanChangeEvent that selecting it would
 * produce. resolvePlanAction sends each plan to its own helper. Each helper has two separate rule
 * sets chosen by isNewPricing: in new-pricing mode only the UserType is read, otherwise only the
 * ExpiredSubscriptionScreenType. A helper returns null when the user has nothing to act on, and
 * resolvePlanAction turns that into NoChange. Prices come from BillingPrices through
 * PriceFormatter, and only the legacy Team and Business rules read the promotion flag from
 * PromotionPreferences.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType;
import com.server.auditor.ssh.client.models.UserType;
import com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm;

import app.billing.plan.BusinessButton;
import plans.NoChange;
import app.billing.plan.PlanChangeEvent;
import app.billing.plan.PlanChangeKind;
import app.billing.plan.PlanType;
import plans.PricedButton;
import app.billing.plan.TeamButtonState;

import app.pricing.BillingPrices;

import app.sync2.PromotionPreferences;

import kotlin.NoWhenBranchMatchedException;

public final class PlanActionResolver {
    /**
     * Fixed per instance; it decides whether every helper reads the UserType or the
     * ExpiredSubscriptionScreenType argument.
     */
    private final boolean isNewPricing;
    private final PriceFormatter priceFormatter;
    private final PromotionPreferences promotionsRepository;

    public PlanActionResolver(boolean isNewPricing, PromotionPreferences promotionsRepository, PriceFormatter priceFormatter) {
        Intrinsics.checkNotNullParameter(promotionsRepository, "promotionsRepository");
        Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
        this.isNewPricing = isNewPricing;
        this.promotionsRepository = promotionsRepository;
        this.priceFormatter = priceFormatter;
    }

    /**
     * Every argument must be non-null, even the one the current mode ignores; proPlanPricing and
     * the term are read only for the Pro plan. Example: with new pricing, a UserType.Starter
     * choosing Pro with Annual gets AnnualPrice wrapping the formatted yearly price.
     */
    public final PlanChangeEvent resolvePlanAction(ChoosePlanSubscriptionTerm selectedSubscriptionTerm, PlanType selectedPlan, BillingPrices proPlanPricing, UserType userType, ExpiredSubscriptionScreenType expiredSubscriptionType) {
        Intrinsics.checkNotNullParameter(selectedSubscriptionTerm, "selectedSubscriptionTerm");
        Intrinsics.checkNotNullParameter(selectedPlan, "selectedPlan");
        Intrinsics.checkNotNullParameter(proPlanPricing, "proPlanPricing");
        Intrinsics.checkNotNullParameter(userType, "userType");
        Intrinsics.checkNotNullParameter(expiredSubscriptionType, "expiredSubscriptionType");
        PlanChangeEvent planChangeEvent;
        if (Intrinsics.areEqual(selectedPlan, PlanType.Starter.INSTANCE)) {
            planChangeEvent = resolveFreeOption(userType, expiredSubscriptionType);
        } else if (Intrinsics.areEqual(selectedPlan, PlanType.Pro.INSTANCE)) {
            planChangeEvent = resolvePricedOption(proPlanPricing, selectedSubscriptionTerm, userType, expiredSubscriptionType);
        } else if (Intrinsics.areEqual(selectedPlan, PlanType.Team.INSTANCE)) {
            planChangeEvent = resolveTeamOption(userType, expiredSubscriptionType);
        } else if (Intrinsics.areEqual(selectedPlan, PlanType.Business.INSTANCE)) {
            planChangeEvent = resolveBusinessOption(userType, expiredSubscriptionType);
        } else {
            // A PlanType other than the four singletons compared above aborts with this exception
            // instead of returning NoChange.
            throw new NoWhenBranchMatchedException();
        }
        // Helpers return null for users who cannot act on a plan, such as team members, so the
        // caller always receives a non-null event.
        return planChangeEvent == null ? NoChange.INSTANCE : planChangeEvent;
    }

    /**
     * Result for the Starter card. In new pricing it is CurrentPlan for a Starter user, Included
     * for Pro, TrialWithPro, TeamOwner, BusinessTeamOwner and GitHubTeacher users, Downgrade for
     * ProTrial, BusinessTrialOwner and GitHubStudent users, and null for members, Enterprise and
     * Undefined users.
     */
    private final PlanChangeKind resolveFreeOption(UserType userType, ExpiredSubscriptionScreenType expiredSubscriptionType) {
        if (this.isNewPricing) {
            if (userType instanceof UserType.Starter) {
                return PlanChangeKind.CurrentPlan.INSTANCE;
            }
            if ((userType instanceof UserType.Pro) || (userType instanceof UserType.TrialWithPro) || (userType instanceof UserType.TeamOwner) || (userType instanceof UserType.BusinessTeamOwner) || (userType instanceof UserType.GitHubTeacher)) {
                return PlanChangeKind.Included.INSTANCE;
            }
            if ((userType instanceof UserType.ProTrial) || (userType instanceof UserType.BusinessTrialOwner) || (userType instanceof UserType.GitHubStudent)) {
                return PlanChangeKind.Downgrade.INSTANCE;
            }
            if ((userType instanceof UserType.TeamMember) || (userType instanceof UserType.BusinessTeamMember) || (userType instanceof UserType.Enterprise) || Intrinsics.areEqual(userType, UserType.Undefined.INSTANCE)) {
                return null;
            }
            // Reached only by a UserType subtype that none of the checks above names; adding a
            // subtype means extending every helper in this class, or the call throws.
            throw new NoWhenBranchMatchedException();
        }
        // Legacy mode: these expired states treat picking Starter as a Downgrade.
        // ExpiredTrialTeamOwner is matched with instanceof rather than equality, so any instance
        // of it counts.
        if (Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredGitHubStudent.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredGitHubTeacher.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredProTrial.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredProPaid.INSTANCE) || (expiredSubscriptionType instanceof ExpiredSubscriptionScreenType.ExpiredTrialTeamOwner)) {
            return PlanChangeKind.Downgrade.INSTANCE;
        }
        if (expiredSubscriptionType instanceof ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner) {
            // ExpiredProPaidAndTrialTeamOwner is the only expired state that shows Starter as
            // Included.
            return PlanChangeKind.Included.INSTANCE;
        }
        if (Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredTeamOwner.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredTeamMember.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.TeamTrialOwnerAwaitingDowngrade.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredEnterprise.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.UndefinedType.INSTANCE)) {
            // Expired team owners and members, owners awaiting downgrade, and enterprise and
            // undefined states get no Starter action.
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Result for the Pro card. In new pricing, Starter, trial and GitHub users see the price for
     * the selected term, Pro and TrialWithPro users see Active, team and business owners see
     * TeamOwner, and members, Enterprise and Undefined users get null.
     */
    private final PricedButton resolvePricedOption(BillingPrices billingPrices, ChoosePlanSubscriptionTerm selectedSubscriptionTerm, UserType userType, ExpiredSubscriptionScreenType expiredSubscriptionType) {
        if (this.isNewPricing) {
            if ((userType instanceof UserType.Starter) || (userType instanceof UserType.ProTrial) || (userType instanceof UserType.BusinessTrialOwner) || (userType instanceof UserType.GitHubStudent) || (userType instanceof UserType.GitHubTeacher)) {
                return resolveTermPrice(billingPrices, selectedSubscriptionTerm);
            }
            // The negated test lets only TrialWithPro and Pro skip the inner block and reach
            // Active; any other type must match one of the inner branches or throw.
            if (!(userType instanceof UserType.TrialWithPro) && !(userType instanceof UserType.Pro)) {
                if ((userType instanceof UserType.TeamOwner) || (userType instanceof UserType.BusinessTeamOwner)) {
                    return PricedButton.TeamOwner.INSTANCE;
                }
                if ((userType instanceof UserType.TeamMember) || (userType instanceof UserType.BusinessTeamMember) || (userType instanceof UserType.Enterprise) || Intrinsics.areEqual(userType, UserType.Undefined.INSTANCE)) {
                    return null;
                }
                throw new NoWhenBranchMatchedException();
            }
            return PricedButton.Active.INSTANCE;
        }
        if (Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredGitHubStudent.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredGitHubTeacher.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredProTrial.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredProPaid.INSTANCE) || (expiredSubscriptionType instanceof ExpiredSubscriptionScreenType.ExpiredTrialTeamOwner) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredTeamOwner.INSTANCE)) {
            // Legacy mode: unlike the Starter card, ExpiredTeamOwner gets a term price here
            // instead of null.
            return resolveTermPrice(billingPrices, selectedSubscriptionTerm);
        }
        if (expiredSubscriptionType instanceof ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner) {
            return PricedButton.TrialTeamOwnerWithPro.INSTANCE;
        }
        if (Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredTeamMember.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.TeamTrialOwnerAwaitingDowngrade.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredEnterprise.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.UndefinedType.INSTANCE)) {
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Result for the Team card. In new pricing, Starter and Pro users get Available(14), trial and
     * GitHub users get Enabled(true), TeamOwner gets Team, BusinessTeamOwner gets Business, and
     * members, Enterprise and Undefined users get null.
     */
    private final TeamButtonState resolveTeamOption(UserType userType, ExpiredSubscriptionScreenType expiredSubscriptionType) {
        if (this.isNewPricing) {
            if ((userType instanceof UserType.Starter) || (userType instanceof UserType.Pro)) {
                return new TeamButtonState.Available(14);
            }
            if ((userType instanceof UserType.ProTrial) || (userType instanceof UserType.BusinessTrialOwner) || (userType instanceof UserType.TrialWithPro) || (userType instanceof UserType.GitHubStudent) || (userType instanceof UserType.GitHubTeacher)) {
                return new TeamButtonState.Enabled(true);
            }
            if (userType instanceof UserType.TeamOwner) {
                return TeamButtonState.Team.INSTANCE;
            }
            if (userType instanceof UserType.BusinessTeamOwner) {
                return TeamButtonState.Business.INSTANCE;
            }
            if ((userType instanceof UserType.TeamMember) || (userType instanceof UserType.BusinessTeamMember) || (userType instanceof UserType.Enterprise) || Intrinsics.areEqual(userType, UserType.Undefined.INSTANCE)) {
                return null;
            }
            throw new NoWhenBranchMatchedException();
        }
        if (Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredProPaid.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredProTrial.INSTANCE)) {
            // Only the two expired Pro states depend on the promotion. For example, ExpiredProPaid
            // gets Available(14) while shouldShowCreateTeamPromo is true, and Enabled(true)
            // otherwise.
            return isPromotionActive() ? new TeamButtonState.Available(14) : new TeamButtonState.Enabled(true);
        }
        if (Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredGitHubStudent.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredGitHubTeacher.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredTeamOwner.INSTANCE) || (expiredSubscriptionType instanceof ExpiredSubscriptionScreenType.ExpiredTrialTeamOwner) || (expiredSubscriptionType instanceof ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner)) {
            return new TeamButtonState.Enabled(true);
        }
        if (Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredTeamMember.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.TeamTrialOwnerAwaitingDowngrade.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredEnterprise.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.UndefinedType.INSTANCE)) {
            // The same four states as on the other cards get no Team action.
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Result for the Business card. In new pricing it offers Available(14) to Starter and Pro
     * users and Upgrade to BusinessTeamOwner, shows Unavailable to trial, GitHub and TeamOwner
     * users, and gives null to members, Enterprise and Undefined users.
     */
    private final BusinessButton resolveBusinessOption(UserType userType, ExpiredSubscriptionScreenType expiredSubscriptionType) {
        if (this.isNewPricing) {
            if ((userType instanceof UserType.Starter) || (userType instanceof UserType.Pro)) {
                return new BusinessButton.Available(14);
            }
            if ((userType instanceof UserType.ProTrial) || (userType instanceof UserType.TrialWithPro) || (userType instanceof UserType.BusinessTrialOwner) || (userType instanceof UserType.TeamOwner) || (userType instanceof UserType.GitHubStudent) || (userType instanceof UserType.GitHubTeacher)) {
                return BusinessButton.Unavailable.INSTANCE;
            }
            if (userType instanceof UserType.BusinessTeamOwner) {
                return BusinessButton.Upgrade.INSTANCE;
            }
            if ((userType instanceof UserType.TeamMember) || (userType instanceof UserType.BusinessTeamMember) || (userType instanceof UserType.Enterprise) || Intrinsics.areEqual(userType, UserType.Undefined.INSTANCE)) {
                return null;
            }
            throw new NoWhenBranchMatchedException();
        }
        if (Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredProTrial.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredProPaid.INSTANCE)) {
            // Mirrors the Team card: an expired Pro user sees Available(14) only while the
            // promotion flag is on, and Unavailable otherwise.
            return isPromotionActive() ? new BusinessButton.Available(14) : BusinessButton.Unavailable.INSTANCE;
        }
        if (Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredGitHubStudent.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredGitHubTeacher.INSTANCE) || (expiredSubscriptionType instanceof ExpiredSubscriptionScreenType.ExpiredTrialTeamOwner) || (expiredSubscriptionType instanceof ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredTeamOwner.INSTANCE)) {
            return BusinessButton.Unavailable.INSTANCE;
        }
        if (Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredTeamMember.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.TeamTrialOwnerAwaitingDowngrade.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.ExpiredEnterprise.INSTANCE) || Intrinsics.areEqual(expiredSubscriptionType, ExpiredSubscriptionScreenType.UndefinedType.INSTANCE)) {
            return null;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Picks the price by enum ordinal, so ChoosePlanSubscriptionTerm must keep Monthly at 0 and
     * Annual at 1; reordering it would swap the prices. The currency symbol comes from
     * getCurrencySymbol called with its default argument.
     */
    private final PricedButton resolveTermPrice(BillingPrices billingPrices, ChoosePlanSubscriptionTerm selectedSubscriptionTerm) {
        switch (selectedSubscriptionTerm.ordinal()) {
            case 0:
                // Example: a Monthly selection formats getMonthlyPrice() with the pricing's
                // currency and symbol, and the resulting string is wrapped in MonthlyPrice.
                return new PricedButton.MonthlyPrice(this.priceFormatter.formatPrice(billingPrices.getCurrency(), BillingPrices.getCurrencySymbol$default(billingPrices, null, 1, null), billingPrices.getMonthlyPrice()));
            case 1:
                return new PricedButton.AnnualPrice(this.priceFormatter.formatPrice(billingPrices.getCurrency(), BillingPrices.getCurrencySymbol$default(billingPrices, null, 1, null), billingPrices.getYearlyPrice()));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Read fresh on every call rather than cached, so a change to the promotion preference shows
     * up in the next resolvePlanAction result.
     */
    private final boolean isPromotionActive() {
        return this.promotionsRepository.shouldShowCreateTeamPromo();
    }
}
