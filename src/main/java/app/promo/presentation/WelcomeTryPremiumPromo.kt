/*
 * Lays out the welcome page that offers a Premium trial. A full-screen box kept clear of the
 * system bars holds a form column and, drawn after it, a 48 dp row with a Skip button. The column
 * stacks the title, one card per plan with its optional badge, the trial button and the terms
 * line, separated by fixed gaps. Callers pass in the plans and isLoading and receive taps through
 * the callbacks. Nothing is stored here, so a recomposition with a new plan list redraws every
 * card.
 */
package app.promo.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.welcome.AccentButton
import app.welcome.TermsOfServiceView
import app.welcome.WelcomeFlowFormContainer
import colors.TextPrimary
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ui.auth.promo.data.SubscriptionPlan
import theme.AppTheme

/**
 * The welcome try-Premium page's content, as the first commit's previews
 * (WelcomeTryPremiumComposables) call it: a card for each plan (PlanVariantCard, with its badge
 * over it when the plan has one), the free trial button and the terms line; Skip on top.
 */
@Composable
fun WelcomeTryPremiumPromoContent(
    isTablet: Boolean = false,
    plans: List<SubscriptionPlan>,
    isLoading: Boolean,
    onStartTrial: () -> Unit,
    onPlanSelect: (Int) -> Unit = {},
    onSkip: () -> Unit = {},
    onTermsOfServiceClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {}
) {
    // Children of a Box are stacked, so the Skip row that comes after the form is drawn over the
    // form's top edge; the insets padding keeps both out from under the status and navigation
    // bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        WelcomeFlowFormContainer(isTablet) {
            Text(
                text = stringResource(R.string.welcome_try_premium_title),
                color = TextPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
            Spacer(modifier = Modifier.height(30.dp))
            // The index handed to each card is the plan's position in plans, so onPlanSelect
            // reports that position; an empty list draws no cards, only the gaps around them.
            plans.forEachIndexed { index, plan ->
                Box(modifier = Modifier.fillMaxWidth()) {
                    PlanVariantCardKt.PlanVariantCard(
                        plan, isLoading, index, onPlanSelect, isLoading, Modifier, currentComposer, 0, 0
                    )
                    // The badge shares the card's Box and receives its scope (this), so it is
                    // placed over the card; a plan with a null badge shows only the card.
                    plan.badge?.let { WelcomeBadgeKt.WelcomeShiftedBadge(this, it, currentComposer, 0) }
                }
                Spacer(modifier = Modifier.height(15.dp))
            }
            // Together with the 15 dp after every card, this leaves 30 dp between the last card
            // and the trial button.
            Spacer(modifier = Modifier.height(15.dp))
            // The button is enabled only while isLoading is false.
            AccentButton(onStartTrial, Modifier.fillMaxWidth(), !isLoading) {
                Text(text = stringResource(R.string.welcome_try_premium_start_trial))
            }
            Spacer(modifier = Modifier.height(15.dp))
            TermsOfServiceView.termsOfServiceView(onTermsOfServiceClick, onPrivacyPolicyClick, currentComposer, 0, 0)
            Spacer(modifier = Modifier.height(15.dp))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // With SpaceBetween, this 1 dp spacer takes the left end, which pushes the Skip button
            // to the right end of the row.
            Spacer(modifier = Modifier.width(1.dp))
            TextButton(onClick = onSkip, modifier = Modifier.padding(horizontal = 5.dp)) {
                WelcomeTryPremiumComposables.INSTANCE.tryPremiumSkipButtonLambda.invoke(this, currentComposer, 0)
            }
        }
    }
}
