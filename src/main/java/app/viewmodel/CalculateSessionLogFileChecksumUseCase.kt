package app.viewmodel

/** The lock that [ViewModelRetriever] holds while it looks up or creates a view model. */
internal class CalculateSessionLogFileChecksumUseCase
