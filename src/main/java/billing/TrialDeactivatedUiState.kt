package billing

import com.server.auditor.ssh.client.ui.chooseplan.data.DeactivateToPlanType

/** The trial-deactivated screen's state: the plan the account now has. */
data class TrialDeactivatedUiState(
    val planType: DeactivateToPlanType,
)
