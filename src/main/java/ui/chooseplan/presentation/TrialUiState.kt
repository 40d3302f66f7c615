package ui.chooseplan.presentation

/** The team-trial-started step's state: the days of access the new team trial grants. */
data class TrialUiState(val trialDays: Int)
